/*
 * Shared static state that throttles interstitial ads: ShowInterstitialAd counts each call and
 * shows the ad only after enough calls and enough seconds since LastAdTime, while the listener
 * that MainActivity attaches resets these values when an ad opens.
 */
package com.welbelia.whereis.free;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

public class Globals
{
    public static InterstitialAd InterstitialAd;
    public static Date LastAdTime = new Date();
    public static int ShowAdAfterActions = 6;
    public static int ShowAdActionCounter = 0;
    public static int ShowAdAfterSeconds = 90;

    public static boolean ShowInterstitialAd()
    {
        if (InterstitialAd == null)
        {
            return false;
        }

        // The counter is incremented before the check: with ShowAdAfterActions 6, the first five
        // calls return false and the sixth passes; it keeps growing until onAdOpened sets it back
        // to 0.
        if (++Globals.ShowAdActionCounter < Globals.ShowAdAfterActions)
        {
            return false;
        }

        Date now = new Date();
        // Example: with ShowAdAfterSeconds 90, at least 90000 ms must have passed since
        // LastAdTime, which starts at class load, so the first ad cannot show sooner than 90 s
        // after that.
        if (now.getTime() - Globals.LastAdTime.getTime() < (Globals.ShowAdAfterSeconds * 1000))
        {
            return false;
        }

        if (InterstitialAd.isLoaded()) {
            InterstitialAd.show();
            return true;
        }

        return false;
    }
}
