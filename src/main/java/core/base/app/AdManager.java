/*
 * Each load builds a new ad object from the stored activity context and a request that names the
 * test device only when test is true. The interstitial is kept in a field, so isInterstitialLoaded
 * and showInterstitial act on the ad from the latest loadInterstitial, and a later call replaces
 * it. The banner is not kept; it is only added to its container.
 */
package core.base.app;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a screen's banner and interstitial; the interstitial's events reach the caller's
 * AdCallback.
 */
public class AdManager {
    public static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    public Context context;
    public InterstitialAd interstitialAd;

    public interface AdCallback {
        void onAdLoaded();
        void onAdClosed();
    }

    public AdManager(Activity activity) {
        context = activity;
    }

    /** With test set, the request names the test device, as MySettingsActivity's own does. */
    private AdRequest request(boolean test) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (test) {
            builder.addTestDevice(TEST_DEVICE_ID);
        }
        return builder.build();
    }

    public void loadBanner(ViewGroup container, String adUnitId, boolean test) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        // The view is added before loading, so it sits in the container even when no ad fills it.
        container.addView(adView);
        adView.loadAd(request(test));
    }

    public void loadInterstitial(String adUnitId, boolean test, final AdCallback callback) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }
        });
        interstitialAd.loadAd(request(test));
    }

    public boolean isInterstitialLoaded() {
        // False before any loadInterstitial, so this is the check to make before showInterstitial.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showInterstitial() {
        // Needs loadInterstitial first, because interstitialAd is null until then.
        interstitialAd.show();
    }
}
