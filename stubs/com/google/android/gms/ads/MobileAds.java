package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the AdMob SDK, which is not served here; nothing serves ads. */
public class MobileAds {
    private static final RewardedVideoAd REWARDED_VIDEO_AD = new RewardedVideoAd();

    /**
     * Does nothing here, unlike AdMob, which sets up the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /** One rewarded video ad for the whole app. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return REWARDED_VIDEO_AD;
    }
}
