/*
 * Home screen that sets up ads for the free package and hides the picture-book tile when no
 * companion app is installed. Each tile click goes to WhereIsActivity with a PictureListsEnum
 * ordinal, to the settings screen, or to the external app. A clicked tile is dimmed to alpha 0.5
 * and onResume sets all eight tiles back to 1.0, so the dimming lasts only until this screen
 * returns.
 */
package com.welbelia.whereis.free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MainActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ImageView imageView = findViewById(R.id.imageViewFree);
        // Only a package name ending in .free keeps the free badge visible and creates the shared
        // interstitial; otherwise no interstitial is assigned here and ShowInterstitialAd stops at
        // its null check.
        if (!getPackageName().endsWith(".free")) {
            imageView.setVisibility(View.INVISIBLE);
        }
        else
        {
            Globals.InterstitialAd = new InterstitialAd(this);
            Globals.InterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            Globals.InterstitialAd.loadAd(new AdRequest.Builder().build());
            Globals.InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    Globals.LastAdTime = new Date();
                    Globals.ShowAdActionCounter = 0;
                    Globals.ShowAdAfterSeconds += 30;
                }
                @Override
                public void onAdClosed() {
                    // Requests a fresh ad after each close so that a later ShowInterstitialAd
                    // finds isLoaded true again.
                    Globals.InterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
        if (getPackageName().endsWith(".test"))
        {
            Toast toast = Toast.makeText(this, "Test", Toast.LENGTH_SHORT);
            toast.show();
        }

        Intent i = null;
        PackageManager pm = this.getPackageManager();
        // Prefers the paid picture-book app and falls back to the free one; when neither has a
        // launch intent, both the icon and its label are hidden.
        String packageName = "com.welbelia.picturebook.paid";
        i = pm.getLaunchIntentForPackage(packageName);
        if (i == null)
        {
            packageName = "com.welbelia.picturebook.free";
            i = pm.getLaunchIntentForPackage(packageName);
        }

        if (i == null)
        {
            findViewById(R.id.imageView_picturebook).setVisibility(View.INVISIBLE);
            findViewById(R.id.textView_picturebook).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // SetViewAlpha throws if an id is missing from the layout; the empty catch then silently
        // skips the remaining resets.
        try {
            SetViewAlpha(R.id.imageView_vehicles, 1.0f);
            SetViewAlpha(R.id.imageView_animals, 1.0f);
            SetViewAlpha(R.id.imageView_colors, 1.0f);
            SetViewAlpha(R.id.imageView_shapes, 1.0f);
            SetViewAlpha(R.id.imageView_fruits, 1.0f);
            SetViewAlpha(R.id.imageViewFree, 1.0f);
            SetViewAlpha(R.id.imageView_settings, 1.0f);
            SetViewAlpha(R.id.imageView_picturebook, 1.0f);
        }
        catch (Exception ex)
        {}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so no menu items are added.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the list as its enum ordinal under the key PictureItemList, so the value depends on
     * the declaration order of PictureListsEnum. Any exception is swallowed, leaving the tile
     * dimmed until onResume.
     */
    private void StartWhereIsActivity(PictureItemLists.PictureListsEnum PictureList)
    {
        try
        {
            System.gc(); // Force garbage collection before activity start
            Intent intent = new Intent(this, WhereIsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("PictureItemList", PictureList.ordinal());
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); // Don't keep activity
            startActivity(intent);
            System.gc(); // Force garbage collection after activity start
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Each tile handler dims its own image before launching; onResume restores the alpha when the
     * user comes back.
     */
    public void Vehicles_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_vehicles, 0.5f);
        StartWhereIsActivity(PictureItemLists.PictureListsEnum.Vehicles);
    }

    public void Animals_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_animals, 0.5f);
        StartWhereIsActivity(PictureItemLists.PictureListsEnum.Animals);
    }

    public void Colors_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_colors, 0.5f);
        StartWhereIsActivity(PictureItemLists.PictureListsEnum.Colors);
    }

    public void Shapes_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_shapes, 0.5f);
        StartWhereIsActivity(PictureItemLists.PictureListsEnum.Shapes);
    }

    public void Fruits_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_fruits, 0.5f);
        StartWhereIsActivity(PictureItemLists.PictureListsEnum.Fruits);
    }

    /**
     * Repeats the paid-then-free lookup from onCreate; if neither app is installed, nothing
     * starts.
     */
    public void Picturebook_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_picturebook, 0.5f);
        Intent i = null;
        PackageManager pm = this.getPackageManager();

        String packageName = "com.welbelia.picturebook.paid";
        i = pm.getLaunchIntentForPackage(packageName);
        if (i == null)
        {
            packageName = "com.welbelia.picturebook.free";
            i = pm.getLaunchIntentForPackage(packageName);
        }
        if (i != null)
        {
            startActivity(i);
        }
    }

    public void Settings_OnClick(View view)
    {
        SetViewAlpha(R.id.imageView_settings, 0.5f);
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); // Don't keep activity
        startActivity(intent);
    }

    /**
     * findViewById returns null for an id absent from the current layout, so setAlpha then throws
     * a NullPointerException to the caller.
     */
    public void SetViewAlpha(int id, float value)
    {
        View v = findViewById(id);
        v.setAlpha(value);
    }
}
