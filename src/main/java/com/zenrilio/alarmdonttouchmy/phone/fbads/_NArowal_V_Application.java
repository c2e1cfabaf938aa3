package com.zenrilio.alarmdonttouchmy.phone.fbads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Application class that sets up the ad SDKs at startup and gives activities static helpers for
 * showing ads. onCreate stores the instance, reads the "HayYaNahe" flag, and builds one shared
 * fb_admob. Each static helper re-reads the flag through fun() before acting. Interstitial
 * requests try the AdMob ad first and fall back to a Facebook ad, and banners are hidden when the
 * flag is false. The helpers need onCreate to have run, since they use instance and adsManager.
 */
public class _NArowal_V_Application extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    static boolean isPremiumUser;
    static fb_admob adsManager;
    private static boolean isAnyActivityVisible = false;
    private static _NArowal_V_Application instance;


    public static String SHOW_AD = "showAd";

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Must be set before fun(), which reads preferences through instance.
        instance = this;
        AudienceNetworkInitializeHelper.initialize(this);
        fun();
        adsManager = new fb_admob(this);
        registerActivityLifecycleCallbacks(this);

    }

    public static void fun() {
        // Defaults to true when the preference has never been written, so the ad paths run on a
        // fresh install.
        isPremiumUser = instance.getSharedPreferences("HayYaNahe", MODE_PRIVATE).getBoolean("value", true);

        Log.e("TAG", "showInterstitial: " + isPremiumUser);
    }

    public static void showInterstitial(Activity activity) {
        fun();

        Log.e("TAG", "showInterstitial: " + isPremiumUser);

        if (isPremiumUser) {
            // When an AdMob ad is loaded, it is shown. With none loaded, a new AdMob load starts
            // and the Facebook ad is shown if one has already loaded; otherwise nothing shows this
            // time.
            if (adsManager.getmInterstitialAd() != null) {
                Log.e("TAG", "showInterstitial: " + isPremiumUser);
                adsManager.getmInterstitialAd().show(activity);
            } else {
                adsManager.loadInterstitial();
                adsManager.showFbInterstitial();
            }
        }
    }


    public static void showBanner(AdView adView) {
        fun();

        if (!isPremiumUser) {
            // INVISIBLE keeps the banner's layout space.
            adView.setVisibility(View.INVISIBLE);
        } else {
            adsManager.BannerLoader(adView);

        }
    }






    public static void destroyAds() {
        adsManager.onDestroy();
    }

    public static Context getContext() {
        return instance;
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on resume and cleared on pause, so it reflects the last callback rather than a count
        // of visible activities.
        isAnyActivityVisible = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isAnyActivityVisible = false;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public static boolean isAnyActivityVisible() {
        return isAnyActivityVisible;
    }

}
