/*
 * Entry screen where the user types a name, which is saved under "name" for the wallpaper service,
 * and is then sent to the system's live-wallpaper screen. A second button opens the settings
 * screen and tells it whether to load its own interstitial, based on whether the one here is
 * ready. The ads SDK is initialized, a banner is loaded and an interstitial is requested during
 * onCreate.
 */
package com.renlerel.namewallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import core.base.app.AdManager;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public Button enterButton;
    public EditText nameEdit;
    public Button moreAppsButton;
    public SharedPreferences prefs;
    public AdManager adManager;

    @Override
    public void onBackPressed()
    {
        // Sends back presses through the dispatcher so any callbacks registered with it receive
        // them.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.enter:
            {
                // Clears the earlier error first so a valid retry does not keep the old message.
                nameEdit.setError(null);
                // Trimming makes whitespace-only input count as empty, so "   " is rejected.
                if(nameEdit.getText().toString().trim().equalsIgnoreCase("")) {
                    nameEdit.setError("Please enter name");
                    return;
                }

                // The untrimmed text is saved, so " Ann " is drawn with its spaces; commit stores
                // it before the wallpaper screen is started.
                prefs.edit ().putString ("name", nameEdit.getText().toString ()).commit ();

                Intent intent = new Intent();

                // On API 16 and above the intent opens a preview of this exact service; older
                // versions get the generic chooser, with a toast telling the user which entry to
                // pick.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    // ComponentName takes the package name and the full class name, both read from
                    // the service class.
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
                            LiveWallpaperService.class.getPackage().getName(), LiveWallpaperService.class.getCanonicalName()));
                } else {
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    Resources res = getResources();
                    Toast.makeText(MainActivity.this,
                            res.getString(R.string.picker_toast_prefix) + res.getString(R.string.lwp_name)
                                    + res.getString(R.string.picker_toast_suffix), Toast.LENGTH_LONG).show();
                }

                startActivity(intent);
                break;
            }
            case R.id.more_apps:
            {
                Intent intent = new Intent(this, MySettingsActivity.class);
                // The extra is true only when no interstitial is ready here, so the settings
                // screen loads one itself; when one is ready, it is shown here over the screen
                // being launched instead. Either way only one of the two screens handles an
                // interstitial.
                intent.putExtra("showad", !adManager.isInterstitialLoaded());
                startActivity(intent);
                if(adManager.isInterstitialLoaded())
                    adManager.showInterstitial();
                break;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main);

        // Initializes the Mobile Ads SDK before the banner and interstitial requests below.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        prefs = PreferenceManager.getDefaultSharedPreferences (this);

        adManager = new AdManager(this);
        RelativeLayout layout = findViewById(R.id.banner_container);
        adManager.loadBanner(layout, "YOUR_BANNER_AD_UNIT_ID", false);
        adManager.loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID", true, new AdManager.AdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });

        nameEdit = findViewById (R.id.edit);
		// Pre-fills the last saved name, or leaves the field empty on first run.
		nameEdit.setText(prefs.getString("name", ""));

        enterButton = findViewById (R.id.enter);
        moreAppsButton = findViewById (R.id.more_apps);

        enterButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
    }
}
