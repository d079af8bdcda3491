package com.welbelia.whereis.free;

import android.app.Activity;
import android.os.Bundle;

/**
 * No code reads a setting yet, so the screen holds no control; its title comes from the manifest.
 */
public class SettingsActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
