/*
 * onCreatePreferences hooks in two listeners: bg_color stores its "#RRGGBB" string as an int, and
 * bg_image opens the system content picker. The picked image comes back in onActivityResult, which
 * decodes it, stretches it to the constructor's width and height and writes it as a JPEG, and only
 * then writes bg_time.
 */
package core.base.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.renlerel.namewallpaper.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The wallpaper's settings. A picked background image is scaled to the screen size given here and
 * saved as bgimage.jpg in the files folder, where the wallpaper reads it.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Request code shared by the picker launch and onActivityResult; results with any other code
     * are ignored.
     */
    public static final int PICK_IMAGE = 1;

    public final int width, height;

    public SettingsFragment(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);

        // The wallpaper reads bg_color as an int, so the chosen "#RRGGBB" is saved as one.
        findPreference("bg_color").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Color.parseColor turns "#0b3d1e" into 0xFF0B3D1E, adding full alpha, and throws
                // IllegalArgumentException on text that is not a colour.
                getPreferenceManager().getSharedPreferences().edit()
                        .putInt("bg_color", Color.parseColor((String) newValue)).apply();
                return true;
            }
        });

        // Started through the activity, so the result reaches MySettingsActivity.onActivityResult.
        findPreference("bg_image").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                getActivity().startActivityForResult(intent, PICK_IMAGE);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancels, other request codes and results without a URI leave the old image and bg_time
        // untouched.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Activity activity = getActivity();
        try {
            InputStream in = activity.getContentResolver().openInputStream(data.getData());
            Bitmap picked = BitmapFactory.decodeStream(in);
            in.close();
            // The aspect ratio is not kept: a 4x3 pick becomes exactly width by height. A zero
            // size throws, and the catch below takes it.
            Bitmap scaled = Bitmap.createScaledBitmap(picked, width, height, true);
            OutputStream out = activity.openFileOutput("bgimage.jpg", Activity.MODE_PRIVATE);
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // A new value, so a running wallpaper hears the change and reloads the image.
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putLong("bg_time", System.currentTimeMillis()).apply();
        } catch (Exception e) {
            // Any failure, including a null bitmap from an undecodable stream, is only logged, and
            // bg_time is then not written.
            e.printStackTrace();
        }
    }
}
