/*
 * Each test stores font_pos in the default preferences and starts FontListActivity through
 * Robolectric's full setup. It then acts on the list and buttons and reads font_pos back, where -1
 * means the key is gone.
 */
package com.renlerel.namewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontListActivityTest {

    private FontListActivity startWithSaved(int fontPos) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("font_pos", fontPos).commit();
        return Robolectric.buildActivity(FontListActivity.class).setup().get();
    }

    private static int savedPos(FontListActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("font_pos", -1);
    }

    @Test
    public void listsEachFontWithTheSavedOneChecked() {
        FontListActivity activity = startWithSaved(1);
        ListView list = activity.findViewById(R.id.animation_list);
        assertEquals(3, list.getAdapter().getCount());
        // Positions count from 0, so the saved 1 checks the second of the three rows.
        assertEquals(1, list.getCheckedItemPosition());
    }

    @Test
    public void setSavesTheTappedRow() {
        FontListActivity activity = startWithSaved(0);
        ListView list = activity.findViewById(R.id.animation_list);
        // Row 2 is the row drawn in font3.ttf.
        list.performItemClick(null, 2, 2);
        activity.setButton.performClick();
        assertEquals(2, savedPos(activity));
        assertTrue(activity.isFinishing());
        // The loaded interstitial was shown.
        assertFalse(activity.adManager.isInterstitialLoaded());
    }

    @Test
    public void cancelAndUpKeepTheSavedFont() {
        FontListActivity cancelled = startWithSaved(1);
        cancelled.listView.performItemClick(null, 2, 2);
        cancelled.cancelButton.performClick();
        assertEquals(1, savedPos(cancelled));
        assertTrue(cancelled.isFinishing());

        // Nothing is saved again here: this activity finds the 1 that the first one kept, because
        // preferences last for the whole test.
        FontListActivity up = Robolectric.buildActivity(FontListActivity.class).setup().get();
        up.listView.performItemClick(null, 2, 2);
        // Up on the action bar arrives as a menu item with the id android.R.id.home.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertEquals(1, savedPos(up));
        assertTrue(up.isFinishing());
    }
}
