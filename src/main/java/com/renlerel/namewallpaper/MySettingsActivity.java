/*
 * Hosts SettingsFragment as the whole content, built with the display's pixel width and height,
 * and forwards activity results to it. When the caller's "showad" extra is true or absent, it also
 * builds and loads an interstitial directly on an AdManager's fields and attaches an
 * InterstitialAdListener.
 */
package com.renlerel.namewallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import core.base.app.AdManager;
import core.base.app.InterstitialAdListener;
import core.base.app.SettingsFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MySettingsActivity extends AppCompatActivity
{
    /**
     * Kept so onActivityResult can pass results to the fragment; stays null until onCreate has
     * run.
     */
    public SettingsFragment settingsFragment;
    public boolean showAd = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (settingsFragment != null) {
            settingsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults to true, so launching without the extra loads the ad.
        showAd = getIntent().getBooleanExtra("showad", true);

        if(showAd)
        {
            AdManager adManager = new AdManager(this);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            // The interstitial is set up through adManager's public fields, not through
            // loadInterstitial as on the other screens.
            adManager.interstitialAd = new InterstitialAd(adManager.context);
            adManager.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            adManager.interstitialAd.loadAd(adRequest);
            adManager.interstitialAd.setAdListener(new InterstitialAdListener(adManager));
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The pixel width and height read here are passed to the fragment's constructor.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Display the fragment as the main content.
        settingsFragment = new SettingsFragment(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // replace, not add, on android.R.id.content puts the fragment in the activity's root
        // without a layout of its own, and on re-creation it swaps out the restored fragment
        // instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, settingsFragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and closes the screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
