package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the AdMob SDK, which is not served here; nothing serves ads. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    /** Only a test's own call marks the ad loaded. */
    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded video is shown once and watched to its end, which rewards the user. */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                // Only onRewarded is called. AdMob also calls opened, started and closed.
                listener.onRewarded(new RewardItem() {
                });
            }
        }
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
    }
}
