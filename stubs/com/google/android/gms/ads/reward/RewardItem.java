package com.google.android.gms.ads.reward;

/** Stand-in for the AdMob SDK, which is not served here; nothing serves ads. */
public interface RewardItem {
}
