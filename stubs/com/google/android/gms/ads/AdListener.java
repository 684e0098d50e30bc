package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which is not served here; nothing serves ads. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
