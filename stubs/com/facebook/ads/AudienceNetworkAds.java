package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's entry point (no ad server here). Ads of this stand-in
 * fill at once, on the calling thread, unless a test sets noFill.
 */
public class AudienceNetworkAds {
    /** Set by tests: every Audience Network load then fails with no fill. */
    public static boolean noFill;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /**
     * Only sets a flag; the SDK starts its own setup.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
