// Stand-in for the ad service's SDK, which no registry reached here serves: not the real library.
// A loaded ad is shown as one that the viewer closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /** Uses the load up; the listener hears the ad open and then close. */
    public void show()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        if (adListener != null)
        {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
