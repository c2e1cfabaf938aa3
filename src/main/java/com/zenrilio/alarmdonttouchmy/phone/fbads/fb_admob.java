package com.zenrilio.alarmdonttouchmy.phone.fbads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrilio.alarmdonttouchmy.phone.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Manages AdMob and Facebook Audience Network ads behind one object, with the Facebook
 * interstitial as a fallback. loadInterstitial loads an AdMob interstitial into mInterstitialAd,
 * and a failed load or failed show calls loadFbInterstitial. That method replaces the shared
 * static Facebook ad and reloads it after each dismissal. Callers show the AdMob ad from
 * getmInterstitialAd and otherwise call showFbInterstitial, which shows only a fully loaded ad.
 * BannerLoader and showBanner load AdMob banners, FBBannerLoader adds a Facebook banner to a
 * layout, and onDestroy releases the Facebook objects.
 */
public class fb_admob {
    String TAG = "Logerror";

    /**
     * Static, so every instance shares one Facebook ad. Each loadFbInterstitial call destroys and
     * replaces it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Holds the most recent Facebook banner so onDestroy can release it.
     */
    private AdView adView;
    /**
     * The AdMob interstitial: null until a load succeeds, after a failed load, and once shown.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    com.google.android.gms.ads.AdView mAdView;
    Context con;

    /**
     * Only stores the context, which later supplies resources, preferences and ad objects; nothing
     * loads until a load method is called.
     */
    public fb_admob(Context con) {
        this.con = con;
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous: the result arrives in the callback below, so a getmInterstitialAd call
        // right after this still sees the previous value.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(con, con.getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        Log.i(TAG, "load");
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Starts the next AdMob load so an ad is ready for the next
                                // request.
                                loadInterstitial();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                // A failed show starts the Facebook fallback. mInterstitialAd is
                                // kept, so the next call tries the same AdMob ad again.
                                loadFbInterstitial();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on show so the same ad is not offered twice.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                        Log.i(TAG, "onAdLoaded");

                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // fall back to the Facebook interstitial
                        loadFbInterstitial();
                        Log.i(TAG, loadAdError.getMessage());
                        Log.i(TAG, "error");
                        mInterstitialAd = null;


                    }
                });

    }

    public com.google.android.gms.ads.interstitial.InterstitialAd getmInterstitialAd() {
        return mInterstitialAd;
    }


    public void FBBannerLoader(LinearLayout bannerContainer) {
        // The ad unit id comes from the fbBanner string resource, and the banner is 50 high.
        adView = new AdView(con, con.getResources().getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.loadAd();
    }

    public void BannerLoader(com.google.android.gms.ads.AdView banner) {
        // Uses the same preference key and default as the application's flag, so a missing value
        // counts as true.
        SharedPreferences preferences = con.getSharedPreferences("HayYaNahe", Context.MODE_PRIVATE);
        Boolean Premium = preferences.getBoolean("value", true);
        // When the flag is false, nothing is loaded and the banner's visibility is left unchanged.
        if (Premium == true) {
            AdRequest adRequest = new AdRequest.Builder().build();
            banner.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // The banner becomes visible only after an ad arrives, and it is hidden again
                    // on a failed load.
                    banner.setVisibility(View.VISIBLE);
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    banner.setVisibility(View.INVISIBLE);
                    super.onAdFailedToLoad(loadAdError);
                }

                public void onAdOpened() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdClosed() {
                }
            });
            banner.loadAd(adRequest);
        }
    }

    public void loadFbInterstitial() {
        // Destroys the previous ad before replacing it. Because the field is static, this also
        // replaces an ad loaded through any other instance.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(con, con.getResources().getString(R.string.fbIntertitial));
        // CacheFlag.ALL requests caching of every ad asset type for this load.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }


            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads a fresh ad after each dismissal so a later showFbInterstitial can succeed.
                loadFbInterstitial();

            }


        }).withCacheFlags(CacheFlag.ALL).build());
    }


    public void showFbInterstitial() {

        // isAdLoaded keeps a pending or failed load from being shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            Log.e("fb ads", "fbInterstitial show ");

        } else {
            Log.e("fb ads", "fbInterstitial show  null");
        }

    }


    public void onDestroy() {
        // Releases the Facebook interstitial and banner; the AdMob objects are not touched.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }

    }


    /**
     * Loads an AdMob banner with a no-op listener. Unlike BannerLoader, it checks no preference
     * and changes no visibility.
     */
    public void showBanner(com.google.android.gms.ads.AdView banner) {
        AdRequest adRequest = new AdRequest.Builder().build();
        banner.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });
        banner.loadAd(adRequest);
    }


}
