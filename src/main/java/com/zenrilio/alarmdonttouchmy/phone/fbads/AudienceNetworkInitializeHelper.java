/*
 * Checks isInitialized before calling initialize, so a later call, with the SDK already up, does
 * nothing.
 */
package com.zenrilio.alarmdonttouchmy.phone.fbads;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK once, however often it is called.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
