package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK, which is not served here; nothing serves ads. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing, unlike AdMob. isLoaded stays false until markLoaded.
     */
    public void loadAd(AdRequest request) {
    }

    /** Only a test's own call marks the ad loaded. */
    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is shown once and closed at once, as the user closing it would. */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
