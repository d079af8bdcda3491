// Stand-in for the ad service's SDK, which no registry reached here serves: not the real library.
package com.google.android.gms.ads.initialization;

public class InitializationStatus
{
}
