package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ads SDK's banner (see MobileAds): a blank view. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // In this stub the ID only sets the content description, while the SDK's banner loads ads
        // for it.
        setContentDescription(adUnitId);
    }

    public void loadAd(AdRequest request) {
        // No network: the banner stays blank.
    }
}
