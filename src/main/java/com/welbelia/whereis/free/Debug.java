/*
 * Holds three constant boolean flags, each fixed at false, for other code to read.
 */
package com.welbelia.whereis.free;

public class Debug
{
	public static final boolean debugMode = false;
	public static final boolean hideFree = false;
	public static final boolean hideAds = false;
}
