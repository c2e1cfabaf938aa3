/*
 * Robolectric tests of how DCC and RKP handle ads. The static switches MobileAds.noFill,
 * AudienceNetworkAds.noFill and Waxes_IabHelper.bought decide whether ads fill and whether a
 * purchase is paid. The tests read the outcome from view visibility, the HayYaNahe preference and
 * log lines. tearDown resets every one of these statics, and fb_admob's interstitialAd, since
 * static fields would otherwise carry one test's fill or purchase state into the next.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.zenrilio.alarmdonttouchmy.phone.fbads.fb_admob;
import com.zenrilio.alarmdonttouchmy.phone.util.Waxes_IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    SharedPreferences ads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The key value reads true, its default, while ads are on; a paid purchase is expected to
        // write false.
        ads = context.getSharedPreferences("HayYaNahe", Context.MODE_PRIVATE);
        // With a PIN already saved, DCC opens in unlock mode, so entering 4321 counts as a wrong
        // PIN.
        context.getSharedPreferences("pincode", Context.MODE_PRIVATE).edit().putInt("value", 1234).commit();
    }

    @After
    public void tearDown() {
        MobileAds.noFill = false;
        AudienceNetworkAds.noFill = false;
        Waxes_IabHelper.bought.clear();
        fb_admob.interstitialAd = null;
    }

    /**
     * Builds a fresh DCC and submits one wrong PIN; enter idles the main looper, so work the click
     * posted has run before the caller asserts.
     */
    DCC wrongPin() {
        DCC dcc = Robolectric.buildActivity(DCC.class).setup().get();
        PinTest.enter(dcc, R.id.pinkabox, "4321", R.id.storekarnaykabutton);
        return dcc;
    }

    static boolean logged(String tag, String message) {
        // The whole message must match exactly, so a longer log line with the same start doesn't
        // count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void purchaseRemovesAdsOnlyWhenPaid() {
        DCC dcc = Robolectric.buildActivity(DCC.class).setup().get();
        // The SKU is not in bought, so the purchase is answered as not paid and ads stay on.
        shadowOf(dcc).clickMenuItem(R.id.inapp);
        assertTrue(ads.getBoolean("value", true));

        // Once paid, the purchase goes through and is consumed, which empties bought again.
        Waxes_IabHelper.bought.add(DCC.ITEM_SKU);
        shadowOf(dcc).clickMenuItem(R.id.inapp);
        assertFalse(ads.getBoolean("value", true));
        assertTrue(Waxes_IabHelper.bought.isEmpty());

        // With ads off, even two wrong entries show no interstitial from either network, and both
        // banners stay hidden.
        dcc = wrongPin();
        PinTest.enter(dcc, R.id.pinkabox, "4321", R.id.storekarnaykabutton);
        assertEquals(View.INVISIBLE, dcc.findViewById(R.id.adb).getVisibility());
        assertFalse(logged("TAG", "The ad was shown."));
        assertTrue(ShadowLog.getLogsForTag("fb ads").isEmpty());
        RKP rkp = Robolectric.buildActivity(RKP.class).setup().get();
        assertEquals(View.INVISIBLE, rkp.findViewById(R.id.adc).getVisibility());
    }

    @Test
    public void bannerShowsOnlyWhenFilled() {
        // Banner visibility follows the AdMob load result: a fill makes adc visible, and a failed
        // load leaves adb invisible.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(RKP.class).setup().get()
                .findViewById(R.id.adc).getVisibility());
        MobileAds.noFill = true;
        assertEquals(View.INVISIBLE, Robolectric.buildActivity(DCC.class).setup().get()
                .findViewById(R.id.adb).getVisibility());
    }

    @Test
    public void interstitialFromAdMobOnceLoaded() {
        // After one wrong PIN nothing is shown yet; the second wrong PIN shows the AdMob ad, and
        // Audience Network is never used.
        DCC dcc = wrongPin();
        assertFalse(logged("TAG", "The ad was shown."));
        PinTest.enter(dcc, R.id.pinkabox, "4321", R.id.storekarnaykabutton);
        assertTrue(logged("TAG", "The ad was shown."));
        assertFalse(logged("fb ads", "fbInterstitial show "));
    }

    @Test
    public void interstitialFromAudienceNetworkWhenAdMobDoesNotFill() {
        // With AdMob unable to fill, a single wrong PIN already shows the Audience Network
        // interstitial instead.
        MobileAds.noFill = true;
        wrongPin();
        assertTrue(logged("fb ads", "fbInterstitial show "));
        assertFalse(logged("TAG", "The ad was shown."));
    }
}
