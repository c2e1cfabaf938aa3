package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the AdMob SDK's banner view: a load fills at once unless MobileAds.noFill. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers at once; the SDK's loadAd calls back later.
     */
    public void loadAd(AdRequest adRequest) {
        if (MobileAds.noFill) {
            adListener.onAdFailedToLoad(new LoadAdError("No fill."));
        } else {
            adListener.onAdLoaded();
        }
    }
}
