package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's load error. */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
