// Stand-in for the ad service's SDK, which no registry reached here serves: not the real library.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
