package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the AdMob SDK's entry point (no ad server here). Ads of this stand-in fill at once,
 * on the calling thread, unless a test sets noFill.
 */
public class MobileAds {
    /** Set by tests: every AdMob load then fails with no fill. */
    public static boolean noFill;

    /**
     * Completes at once; the SDK calls back after starting up.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
