/*
 * Checks the playing state and release of MediaPlayerManager against Robolectric's simulated
 * MediaPlayer. A create listener records the shadow of every player the manager makes, and every
 * sound reports a length of 400 ms, so advancing the main looper past that point ends playback.
 */
package com.welbelia.whereis.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerManagerTest
{
    /**
     * Filled by the create listener with the shadow of each MediaPlayer that the manager creates.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    private MediaPlayerManager mpm;

    @Before
    public void setUp()
    {
        // A device would tell the length of each sound: 400 ms here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        mpm = new MediaPlayerManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown()
    {
        // Releasing after every test stops any player that a failed assertion left running.
        mpm.Release();
    }

    @Test
    public void isPlayingWhileAPlayedSoundRunsAndNotAfter()
    {
        assertFalse(mpm.IsPlaying());

        mpm.Play(R.raw.voice_bear);
        assertTrue(mpm.IsPlaying());

        // 500 ms of looper time passes the 400 ms length, so completion is delivered and IsPlaying
        // turns false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(mpm.IsPlaying());
    }

    @Test
    public void releaseStopsAndForgetsThePlayers()
    {
        mpm.Play(R.raw.applause);
        mpm.Play(R.raw.voice_cat);

        mpm.Release();

        assertFalse(mpm.IsPlaying());
        // Two plays leave two players, so each sound gets its own player, and Release takes every
        // one of them to END, not just the latest.
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players)
        {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}
