package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's interstitial ad: loadAd loads nothing, so isLoaded is never
 * true and show is never reached.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Fixed at false, unlike the SDK, which reports true once a requested ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
