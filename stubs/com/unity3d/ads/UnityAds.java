package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.properties.SdkProperties;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Unity Ads SDK, which is not served here; nothing serves ads. */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    private static final Set<String> READY = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        SdkProperties.setInitialized(true);
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    /** Only a test's own call makes a placement ready. */
    public static void markReady(String placementId) {
        READY.add(placementId);
    }

    public static boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    /** A ready placement is shown once and played to its end. */
    public static void show(Activity activity, String placementId) {
        // onUnityAdsStart is never called, though Unity Ads calls it before the finish.
        if (READY.remove(placementId) && listener != null) {
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
