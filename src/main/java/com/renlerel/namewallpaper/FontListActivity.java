/*
 * Lets the user pick one font from a single-choice list and saves its row index under "font_pos"
 * in the default shared preferences, where the wallpaper engine turns it into an asset path. The
 * stored row is checked on entry, tapping a row only moves selectedPos, and only the set button
 * writes it back; cancel closes without saving. An interstitial is requested in onCreate and shown
 * after a save if it has finished loading.
 */
package com.renlerel.namewallpaper;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import core.base.app.AdManager;
import core.base.app.FontListAdapter;

public class FontListActivity extends AppCompatActivity
{
    public Button setButton, cancelButton;
    public ListView listView;
    /**
     * savedPos is the index stored on entry; selectedPos is the pending choice and starts equal to
     * savedPos, so pressing set without tapping a row writes the same value back.
     */
    public int savedPos, selectedPos;
    public AdManager adManager;
    @Override
    public void onCreate(Bundle onSavedInstance)
    {
        super.onCreate(onSavedInstance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Font");
        setContentView(R.layout.activity_font_list);

        listView = findViewById(R.id.animation_list);
        setButton = findViewById(R.id.set_animation);
        cancelButton = findViewById(R.id.cancel_animation);

        savedPos = PreferenceManager.getDefaultSharedPreferences(this).getInt("font_pos", 0);
        selectedPos = savedPos;

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // commit writes synchronously, so the new index is stored before finish is called.
                PreferenceManager.getDefaultSharedPreferences(FontListActivity.this).edit().putInt("font_pos", selectedPos).commit();
                FontListActivity.this.finish();
                if(adManager.isInterstitialLoaded())
                    adManager.showInterstitial();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FontListActivity.this.finish();
            }
        });

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new FontListAdapter(this));
        // With no "font_pos" stored yet this checks row 0, matching the default the wallpaper
        // engine uses.
        listView.setItemChecked(savedPos, true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                selectedPos = position;
            }
        });

        // adManager is assigned only here, after the click listeners; the set button reads it only
        // when clicked, which happens after onCreate has returned.
        adManager = new AdManager(this);
        adManager.loadInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID", true, new AdManager.AdCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, closing the screen without saving.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
