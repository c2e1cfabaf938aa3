package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's banner listener. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
