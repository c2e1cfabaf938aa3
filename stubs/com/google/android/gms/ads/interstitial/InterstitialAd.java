package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the AdMob SDK's interstitial: a load fills at once unless MobileAds.noFill; a show
 * reports shown, then dismissed, and fails when the ad was already shown or the activity is
 * finishing.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * Answers before returning; the SDK loads over the network and calls back later.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        if (MobileAds.noFill) {
            loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
        } else {
            loadCallback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown || activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad can't be shown."));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        // Dismissed at once; the SDK waits for the user.
        callback.onAdDismissedFullScreenContent();
    }
}
