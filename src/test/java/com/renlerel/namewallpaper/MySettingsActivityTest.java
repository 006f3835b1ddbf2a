/*
 * Covers MySettingsActivity's settingsFragment: the keys it holds and their defaults, the colour
 * listener, the image pick round trip and the font entry. activity and prefs are fields, so every
 * test gets a newly built activity. Picker results are fed back through the activity's shadow.
 */
package com.renlerel.namewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MySettingsActivityTest {
    private final MySettingsActivity activity = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    /** Clicks the entry as its row in the screen's list does. */
    private void click(String key) {
        activity.settingsFragment.findPreference(key).performClick();
    }

    @Test
    public void showsTheWallpaperKeysAndUpGoesBack() {
        for (String key : new String[] {"name_count", "text_size", "speed", "bg_type", "bg_color", "bg_image", "font"}) {
            assertNotNull(key, activity.settingsFragment.findPreference(key));
        }
        // The default count is held as the string "3", the form a ListPreference stores.
        assertEquals("3", activity.settingsFragment.<ListPreference>findPreference("name_count").getValue());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingAColourSavesAnInt() {
        Preference colour = activity.settingsFragment.findPreference("bg_color");
        // The listener is called directly with the list's string value, so only its putInt is
        // tested. The fallback 0 can't match, because the parsed colour has full alpha.
        colour.getOnPreferenceChangeListener().onPreferenceChange(colour, "#0b3d1e");
        assertEquals(Color.parseColor("#0b3d1e"), prefs.getInt("bg_color", 0));
    }

    @Test
    public void pickedImageIsSavedAtScreenSizeAndACancelledOneIsNot() throws Exception {
        click("bg_image");
        // SettingsFragment starts the picker through its activity, so the activity's shadow holds
        // it, and its intent is reused to send back the results.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File saved = new File(activity.getFilesDir(), "bgimage.jpg");

        // A cancel carries no data and must write neither the file nor bg_time.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(saved.exists());
        assertFalse(prefs.contains("bg_time"));

        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 4x3 image, so matching the display size below shows that the aspect ratio is
            // dropped.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The content resolver opens file: URIs itself, so no provider is needed.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Matching the display size shows that the activity gives SettingsFragment the screen's
        // pixel size.
        assertEquals(metrics.widthPixels, image.getWidth());
        assertEquals(metrics.heightPixels, image.getHeight());
        assertTrue(prefs.contains("bg_time"));
    }

    @Test
    public void fontEntryStartsFontList() {
        click("font");
        assertEquals(FontListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
