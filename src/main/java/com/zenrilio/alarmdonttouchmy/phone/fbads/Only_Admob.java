/*
 * Keeps one AdMob interstitial loaded and loads AdMob banners. The constructor starts the first
 * load, and the load callback stores the ad in mInterstitialAd, which getmInterstitialAd exposes.
 * Showing the ad clears the field, and dismissing it starts the next load, so each loaded ad is
 * offered once. A failed load clears the field, and nothing retries until loadInterstitial is
 * called again.
 */
package com.zenrilio.alarmdonttouchmy.phone.fbads;

import android.app.Application;
import android.util.Log;

import com.zenrilio.alarmdonttouchmy.phone.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Only_Admob {
    private static final String TAG = "AdsManager";
    /**
     * Null before the first successful load, after a failed load, and once the ad has been shown.
     */
    InterstitialAd mInterstitialAd;
    Application application;

    public Only_Admob(Application application) {
        this.application = application;

        loadInterstitial();
    }

    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads asynchronously; the ad unit id comes from the interstitial_id string resource.
        InterstitialAd.load(application, application.getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.i(TAG, "load");
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Reloads after dismissal so a fresh ad is ready for the next
                                // request.
                                loadInterstitial();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The ad is not cleared here, so getmInterstitialAd still returns
                                // it.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as it shows so the same ad object is not shown
                                // twice.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                        Log.i(TAG, "onAdLoaded");
                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        Log.i(TAG, "error");
                        mInterstitialAd = null;


                    }
                });

    }

    public InterstitialAd getmInterstitialAd(){
        return  mInterstitialAd;
    }


    /**
     * Loads a banner with a default request; the listener does nothing, so the banner's visibility
     * is left as it is.
     */
    public void showBanner(AdView banner){
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.setAdListener(new AdListener(){
            public void onAdLoaded() {
            }
            public void onAdFailedToLoad(int errorCode) {
            }
            public void onAdOpened() { }

            public void onAdLeftApplication() { }

            public void onAdClosed() { }
        });
        banner.loadAd(adRequest);
    }



    public static void displayInterstitial() {
        }


    public void BannerLoader(AdView adViewAdMob) {
    }

}
