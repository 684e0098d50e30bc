package com.unity3d.ads.properties;

/** Stand-in for the Unity Ads SDK, which is not served here; nothing serves ads. */
public class SdkProperties {
    private static boolean initialized;

    /**
     * Ignored here, unlike Unity Ads.
     */
    public static void setTestMode(boolean testMode) {
    }

    /** Set by UnityAds.initialize. */
    public static void setInitialized(boolean initialized) {
        SdkProperties.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
