/*
 * Checks the interstitial ad gate in Globals, which weighs a count of actions against seconds
 * since the last ad. Each test resets the shared statics before and after it runs. It then either
 * leaves no ad object at all or builds MainActivity, so that the activity creates, loads and
 * listens to the ad that the gate shows.
 */
package com.welbelia.whereis.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class GlobalsTest
{
    /**
     * Runs both before and after each test, so statics changed here cannot carry into other test
     * classes in the same process.
     */
    @Before
    @After
    public void resetGlobals()
    {
        MainActivityTest.resetGlobals();
    }

    @Test
    public void noAdWithoutAnInterstitial()
    {
        assertFalse(Globals.ShowInterstitialAd());
    }

    @Test
    public void adShowsOnTheSixthActionOnceTheGapHasPassed()
    {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 91 s ago is just past the 90 s gap that resetGlobals sets, so only the action count can
        // hold the ad back; with ShowAdAfterActions at 6, actions one to five return false and the
        // sixth returns true.
        Globals.LastAdTime = new Date(new Date().getTime() - 91000);

        for (int action = 1; action < 6; action++)
        {
            assertFalse(Globals.ShowInterstitialAd());
        }
        assertTrue(Globals.ShowInterstitialAd());

        // The listener MainActivity set heard the ad open: both limits start again, 30 s longer.
        assertEquals(0, Globals.ShowAdActionCounter);
        assertEquals(120, Globals.ShowAdAfterSeconds);
        assertTrue(new Date().getTime() - Globals.LastAdTime.getTime() < 5000);
        // ...and close: the next ad is loaded.
        assertTrue(Globals.InterstitialAd.isLoaded());
    }

    @Test
    public void noAdWithinTheGapOfTheLastOne()
    {
        Robolectric.buildActivity(MainActivity.class).setup();
        // 89 s is 1 s short of the gap, so even the sixth action gets no ad: the counter still
        // moves from 5 to 6 and the gap stays at 90.
        Globals.LastAdTime = new Date(new Date().getTime() - 89000);
        Globals.ShowAdActionCounter = 5;

        assertFalse(Globals.ShowInterstitialAd());
        assertEquals(6, Globals.ShowAdActionCounter);
        assertEquals(90, Globals.ShowAdAfterSeconds);
    }
}
