/*
 * Once set as an interstitial's listener, it shows whatever ad sits in the manager's
 * interstitialAd field, so that field must hold the ad that fired.
 */
package core.base.app;

import com.google.android.gms.ads.AdListener;

/** Shows its manager's interstitial as soon as it has loaded. */
public class InterstitialAdListener extends AdListener {
    public final AdManager adManager;

    public InterstitialAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded() {
        adManager.showInterstitial();
    }
}
