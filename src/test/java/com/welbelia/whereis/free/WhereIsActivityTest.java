/*
 * Plays the where-is game from start to finish. A tile on a real MainActivity builds the Intent,
 * WhereIsActivity shows four pictures and speaks a prompt, and the tests check each click against
 * the sounds that follow. The game works on its own threads and posts to the main looper, so the
 * tests sleep in real time while they idle the looper. Every sound opened is recorded in order,
 * and the asked-for picture is found by matching its voice to the tag of an image.
 */
package com.welbelia.whereis.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WhereIsActivityTest
{
    /**
     * Index 0 to 3 names the same place in IMAGES and in WRONG; WRONG holds the overlay shown over
     * a wrongly tapped picture.
     */
    private static final int[] IMAGES = {R.id.imageView_ImageA, R.id.imageView_ImageB, R.id.imageView_ImageC, R.id.imageView_ImageD};
    private static final int[] WRONG = {R.id.imageView_ImageA_Wrong, R.id.imageView_ImageB_Wrong, R.id.imageView_ImageC_Wrong, R.id.imageView_ImageD_Wrong};

    /** The sounds the game plays, in order; the game's own threads add to it. */
    private final List<DataSource> played = new CopyOnWriteArrayList<>();
    private ActivityController<WhereIsActivity> controller;

    @Before
    public void setUp()
    {
        MainActivityTest.resetGlobals();
        // A device would tell the length of each sound: 400 ms here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The provider is asked each time a sound is opened, so played records applause and
            // voices alike, in the order they are opened.
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(400, 0);
        });
    }

    @After
    public void tearDown() throws InterruptedException
    {
        stopGame();
        MainActivityTest.resetGlobals();
    }

    private void stopGame() throws InterruptedException
    {
        if (controller != null)
        {
            // Fully tearing the activity down lets the game see that it has stopped before the
            // next start builds a fresh one.
            controller.pause().stop().destroy();
            controller = null;
            // Lets a round's thread that is still in its first second see stop and end.
            idle(1300);
        }
    }

    /** Starts the game with the Intent that the main screen's tile builds. */
    private WhereIsActivity start(int tileId) throws InterruptedException
    {
        // Each start ends the previous game first, so one test can start two categories in turn.
        stopGame();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tileId).performClick();
        // The Intent the tile started carries the category extra and its flags, so the game is set
        // up exactly as a tap would set it up.
        controller = Robolectric.buildActivity(WhereIsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return controller.get();
    }

    /** Real time passes in short steps while the main looper runs what the game's threads post. */
    private static void idle(int millis) throws InterruptedException
    {
        // Each 50 ms step both sleeps, giving the game's threads real time, and advances the
        // looper clock by the same amount, so anything they posted with a delay comes due; for
        // example, 1300 ms takes 26 steps.
        for (int waited = 0; waited < millis; waited += 50)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        // Tries up to 100 times at 50 ms each, about 5 s in all, then asserts, so a condition that
        // never holds fails the test instead of hanging it.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
        {
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What MediaPlayer.create opens for a raw resource. */
    private static DataSource sound(int rawId)
    {
        // Builds the resource URI from the package name and the numeric id, so a voice id from a
        // PictureItem can be compared with a recorded DataSource.
        return DataSource.toDataSource("android.resource://com.welbelia.whereis.free/" + rawId);
    }

    private static PictureItem picture(WhereIsActivity activity, int image)
    {
        // Each image view's tag holds the PictureItem it shows.
        return (PictureItem) activity.findViewById(IMAGES[image]).getTag();
    }

    /** The asked-for picture's place on screen, found by the voice that asked for it. */
    private static int askedImage(WhereIsActivity activity, DataSource voice)
    {
        for (int image = 0; image < 4; image++)
        {
            if (sound(picture(activity, image).VoiceId).equals(voice))
            {
                return image;
            }
        }
        // Returns -1 when no picture on screen has a matching voice, which waitForPrompt treats as
        // a failure.
        return -1;
    }

    private static CharSequence prompt(WhereIsActivity activity)
    {
        RelativeLayout mainLayout = activity.findViewById(R.id.mainLayout);
        for (int i = 0; i < mainLayout.getChildCount(); i++)
        {
            View child = mainLayout.getChildAt(i);
            // The prompt box is found as a RelativeLayout child of mainLayout with no id, with its
            // text in its first child; until such a box is added, the method returns null.
            if (child.getId() == View.NO_ID && child instanceof RelativeLayout)
            {
                return ((TextView) ((RelativeLayout) child).getChildAt(0)).getText();
            }
        }
        return null;
    }

    /** Waits for the round's prompt and voice; clicks count from then on. Gives the asked-for picture's place. */
    private int waitForPrompt(WhereIsActivity activity) throws InterruptedException
    {
        waitFor(() -> prompt(activity) != null && !played.isEmpty());
        // A further 100 ms lets the round begin taking clicks after its voice starts;
        // played.get(0) is the first round's voice.
        idle(100);
        int asked = askedImage(activity, played.get(0));
        assertNotEquals(-1, asked);
        return asked;
    }

    private static String compareName(WhereIsActivity activity, PictureItem item)
    {
        String name = activity.getResources().getResourceEntryName(item.DrawableId);
        // Drops the resource name up to its first underscore, then all digits, so a name such as
        // animals_cat2 becomes cat.
        return name.substring(name.indexOf('_') + 1).replaceAll("[0-9]", "");
    }

    @Test
    public void roundShowsFourDifferentPicturesAndAsksForOne() throws InterruptedException
    {
        WhereIsActivity activity = start(R.id.imageView_animals);

        for (int a = 0; a < 4; a++)
        {
            PictureItem item = picture(activity, a);
            assertTrue(PictureItemLists.AnimalList.Items.contains(item));
            assertEquals(View.VISIBLE, activity.findViewById(IMAGES[a]).getVisibility());
            for (int b = a + 1; b < 4; b++)
            {
                String nameA = compareName(activity, item);
                String nameB = compareName(activity, picture(activity, b));
                // No two pictures in a round may be variants of one thing, such as cat and cat2,
                // and no name may lie inside another.
                assertFalse(nameA + " / " + nameB, nameA.contains(nameB) || nameB.contains(nameA));
            }
        }

        int asked = waitForPrompt(activity);
        // The prompt text is the string named by the asked picture's TextId.
        assertEquals(activity.getString(picture(activity, asked).TextId), prompt(activity).toString());
    }

    @Test
    public void tappingTheAskedForPictureBringsApplauseAndANewRound() throws InterruptedException
    {
        WhereIsActivity activity = start(R.id.imageView_vehicles);
        int asked = waitForPrompt(activity);
        DataSource firstVoice = played.get(0);

        activity.findViewById(IMAGES[asked]).performClick();

        // A right tap plays applause as the second sound, then a new round's voice as the third;
        // that voice differs from the first and belongs to a picture now on screen.
        waitFor(() -> played.size() >= 3);
        assertEquals(sound(R.raw.applause), played.get(1));
        DataSource nextVoice = played.get(2);
        assertNotEquals(firstVoice, nextVoice);
        assertNotEquals(-1, askedImage(activity, nextVoice));
    }

    @Test
    public void tappingAnotherPictureFlashesItAsWrongAndAsksAgain() throws InterruptedException
    {
        WhereIsActivity activity = start(R.id.imageView_fruits);
        int askedPlace = waitForPrompt(activity);
        DataSource firstVoice = played.get(0);
        PictureItem asked = picture(activity, askedPlace);
        // The next place around the four, with 3 wrapping to 0, is always a picture other than the
        // asked one.
        int other = (askedPlace + 1) % 4;
        ImageView overlay = activity.findViewById(WRONG[other]);
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        activity.findViewById(IMAGES[other]).performClick();

        waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        waitFor(() -> played.size() >= 2);
        // A wrong tap repeats the same voice and leaves the same PictureItem in the asked place,
        // so the round itself does not change.
        assertEquals(firstVoice, played.get(1));
        assertSame(asked, picture(activity, askedPlace));
    }

    @Test
    public void shapesShowOnWhiteAndFitTheOthersFillOnBlack() throws InterruptedException
    {
        ImageView shape = start(R.id.imageView_shapes).findViewById(R.id.imageView_ImageA);
        // Shapes sit on white and are scaled to fit with their aspect kept, while colours fill the
        // whole view on black.
        assertEquals(Color.WHITE, ((ColorDrawable) shape.getBackground()).getColor());
        assertEquals(ImageView.ScaleType.FIT_CENTER, shape.getScaleType());
        assertNotNull(shape.getDrawable());

        ImageView colour = start(R.id.imageView_colors).findViewById(R.id.imageView_ImageA);
        assertEquals(Color.BLACK, ((ColorDrawable) colour.getBackground()).getColor());
        assertEquals(ImageView.ScaleType.FIT_XY, colour.getScaleType());
    }
}
