/*
 * Drives MainActivity through Robolectric: the name field and its enter button, more_apps with its
 * interstitial, the back key and the banner container. The tests check prefs, adManager and the
 * intents recorded by the activity's shadow.
 */
package com.renlerel.namewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void blankNameIsRejectedAndANameIsSavedAndPreviewed() {
        // Saved before start, so the field's prefill from "name" can be checked.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("name", "Old").commit();
        MainActivity activity = start();
        EditText edit = activity.findViewById(R.id.edit);
        assertEquals("Old", edit.getText().toString());

        // Spaces alone count as blank: the error is set, the saved name stays "Old" and nothing is
        // started.
        edit.setText("   ");
        activity.findViewById(R.id.enter).performClick();
        assertEquals("Please enter name", edit.getError().toString());
        assertEquals("Old", activity.prefs.getString("name", null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        edit.setText("Anna");
        activity.findViewById(R.id.enter).performClick();
        assertEquals("Anna", activity.prefs.getString("name", null));
        // Each getNextStartedActivity call takes one recorded intent, and the blank attempt left
        // none, so this intent comes from the second click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        // The chooser is preset to this app's own service through the component extra.
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void moreAppsStartsSettingsAndShowsTheLoadedInterstitial() {
        MainActivity activity = start();
        // InterstitialAd.loadAd posts its load to the main looper, which has run by the time
        // setup() returns.
        assertTrue(activity.adManager.isInterstitialLoaded());
        activity.findViewById(R.id.more_apps).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySettingsActivity.class.getName(), started.getComponent().getClassName());
        // The lookup defaults to true, so false proves the extra was set to false.
        assertFalse(started.getBooleanExtra("showad", true));
        assertFalse(activity.adManager.isInterstitialLoaded());
    }

    @Test
    public void backFinishes() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerSitsInItsContainer() {
        RelativeLayout container = start().findViewById(R.id.banner_container);
        // Index 0: the AdView from loadBanner is the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
