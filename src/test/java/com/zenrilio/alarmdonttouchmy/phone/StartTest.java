/*
 * Checks the start-up chain. The Application built from the manifest must be
 * _NArowal_V_Application, and Audience Network must already be initialized before any activity
 * exists. Once MA is set up it counts as visible, and its button starts MS and then DCC.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.facebook.ads.AudienceNetworkAds;
import com.zenrilio.alarmdonttouchmy.phone.fbads._NArowal_V_Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnMaWhoseButtonArmsTheAlarm() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof _NArowal_V_Application);
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));

        MA ma = Robolectric.buildActivity(MA.class).setup().get();
        assertTrue(_NArowal_V_Application.isAnyActivityVisible());
        Button button = ma.findViewById(R.id.activate);
        assertEquals("Activate", button.getText().toString());

        button.performClick();
        // Robolectric only records started services and activities, so MS and DCC are not actually
        // created here.
        Intent service = shadowOf(ma).getNextStartedService();
        assertEquals(MS.class.getName(), service.getComponent().getClassName());
        assertEquals(DCC.class.getName(), shadowOf(ma).getNextStartedActivity().getComponent().getClassName());
    }
}
