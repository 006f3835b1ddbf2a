package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener (see MobileAds): the events the app hears. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
