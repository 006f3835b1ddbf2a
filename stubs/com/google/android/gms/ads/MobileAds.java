package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the mobile ads SDK, which no registry serves: ads are not rebuilt here. Only
 * the members that the app calls; every ad "loads" at once, without a network.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        // Nothing to set up: the stand-in's ads need no network.
    }
}
