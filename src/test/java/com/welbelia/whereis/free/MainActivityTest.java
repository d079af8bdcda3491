/*
 * Drives MainActivity through Robolectric and checks its ad set-up, which tiles it shows, and the
 * Intents its tiles start. The helpers resetGlobals and install are shared with the other test
 * classes. install adds an app with a launcher activity to the simulated package manager, so the
 * picture book tile can find it.
 */
package com.welbelia.whereis.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Package names of the picture book apps; install(FREE) and install(PAID) put them on the
     * simulated device.
     */
    static final String PAID = "com.welbelia.picturebook.paid";
    static final String FREE = "com.welbelia.picturebook.free";

    /** Globals holds statics that outlive an activity: each test starts from the program's values. */
    static void resetGlobals()
    {
        Globals.InterstitialAd = null;
        // Setting the last ad time to now means the 90 s gap has not passed, so a test that wants
        // an ad must set an older time.
        Globals.LastAdTime = new Date();
        Globals.ShowAdAfterActions = 6;
        Globals.ShowAdActionCounter = 0;
        Globals.ShowAdAfterSeconds = 90;
    }

    /** An app with a launcher activity, as the picture book app is on a device. */
    static void install(String packageName) throws Exception
    {
        // The class name after the package is arbitrary, because the tests check only the package
        // of the started Intent.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Robolectric's package manager answers launch lookups from these entries; without the
        // launcher filter, the app would be present but have no activity to start.
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(component);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    @Before
    public void setUp()
    {
        resetGlobals();
    }

    @Test
    public void mainScreenSetsUpTheAdAndHidesThePictureBookWhenItIsNotInstalled()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // With no picture book app installed, setup alone creates and loads the shared ad, and
        // only the picture book tile and its label are hidden, as INVISIBLE rather than GONE.
        assertNotNull(Globals.InterstitialAd);
        assertTrue(Globals.InterstitialAd.isLoaded());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewFree).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView_animals).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageView_picturebook).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView_picturebook).getVisibility());
    }

    @Test
    public void mainScreenShowsThePictureBookWhenTheFreeOneIsInstalled() throws Exception
    {
        install(FREE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView_picturebook).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_picturebook).getVisibility());
    }

    @Test
    public void categoryTileDimsAndStartsTheGameWithItsList()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View tile = activity.findViewById(R.id.imageView_fruits);

        tile.performClick();

        // The clicked tile dims to half alpha, and the game receives the category as the ordinal
        // of PictureListsEnum under the key PictureItemList, with no entry left in the back stack.
        assertEquals(0.5f, tile.getAlpha(), 0f);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhereIsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PictureItemLists.PictureListsEnum.Fruits.ordinal(), started.getIntExtra("PictureItemList", -1));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // A pause followed by a resume restores full alpha, so returning from a game shows the
        // tile undimmed.
        controller.pause().resume();
        assertEquals(1.0f, tile.getAlpha(), 0f);
    }

    @Test
    public void pictureBookTilePrefersThePaidAppThenTheFreeOne() throws Exception
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = activity.findViewById(R.id.imageView_picturebook);

        // With neither app installed, the click starts nothing; once FREE is present, the click
        // launches it; once PAID is added as well, PAID wins even though FREE is still there.
        tile.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        install(FREE);
        tile.performClick();
        assertEquals(FREE, shadowOf(activity).getNextStartedActivity().getPackage());

        install(PAID);
        tile.performClick();
        assertEquals(PAID, shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void settingsTileOpensTheSettingsScreen()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.imageView_settings).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        // Builds the settings screen from the very Intent the tile made, which checks that the
        // Intent resolves, and then reads its title back as the text Settings.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
    }
}
