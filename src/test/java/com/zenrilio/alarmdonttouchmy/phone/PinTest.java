/*
 * Robolectric tests of the PIN flow in DCC and RKP. Results are read through the pincode
 * preference (key value), RB4's count and a count of local broadcasts with the action "quch be".
 * With no saved PIN, DCC shows pinnahehay and stores the first four-digit entry. With one saved,
 * only a matching entry stops MS and returns to MA. RKP changes the PIN only when the current one
 * matches and the new one passes its check. AdsTest reuses enter().
 */
package com.zenrilio.alarmdonttouchmy.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    SharedPreferences pincode;
    /**
     * JUnit makes a new PinTest for every test, so this starts at 0 each time.
     */
    int broadcasts;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        pincode = context.getSharedPreferences("pincode", Context.MODE_PRIVATE);
        // Counts every local broadcast with this action, whichever screen sends it.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts++;
            }
        }, new IntentFilter("quch be"));
    }

    /**
     * Types the text, clicks, then idles the main looper, so that work the click posted (such as
     * local broadcast delivery) has run before the caller asserts.
     */
    static void enter(Activity activity, int box, String text, int button) {
        ((EditText) activity.findViewById(box)).setText(text);
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPinIsSaved() {
        DCC dcc = Robolectric.buildActivity(DCC.class).setup().get();
        assertEquals(View.VISIBLE, dcc.findViewById(R.id.pinnahehay).getVisibility());
        assertEquals(0, RB4.getInstance().count);

        enter(dcc, R.id.pinkabox, "1234", R.id.storekarnaykabutton);
        assertEquals(1234, pincode.getInt("value", 0));
        assertEquals(1, broadcasts);
        assertTrue(dcc.isFinishing());
    }

    @Test
    public void onlyTheSavedPinUnlocks() {
        pincode.edit().putInt("value", 1234).commit();
        DCC dcc = Robolectric.buildActivity(DCC.class).setup().get();
        ShadowActivity shadow = shadowOf(dcc);
        EditText box = dcc.findViewById(R.id.pinkabox);
        assertEquals(View.GONE, dcc.findViewById(R.id.pinnahehay).getVisibility());

        // A three-digit entry sets "Should be 4 digits", and a wrong four-digit PIN leaves no
        // error. None of these entries stops MS, opens a screen, broadcasts or closes DCC.
        enter(dcc, R.id.pinkabox, "123", R.id.storekarnaykabutton);
        assertEquals("Should be 4 digits", box.getError().toString());
        enter(dcc, R.id.pinkabox, "12a4", R.id.storekarnaykabutton);
        enter(dcc, R.id.pinkabox, "4321", R.id.storekarnaykabutton);
        assertNull(box.getError());
        assertEquals(1234, pincode.getInt("value", 0));
        assertNull(shadow.getNextStoppedService());
        assertNull(shadow.getNextStartedActivity());
        assertEquals(0, broadcasts);
        assertFalse(dcc.isFinishing());

        // The three failed entries sent nothing, so the single broadcast counted comes from this
        // matching entry alone.
        enter(dcc, R.id.pinkabox, "1234", R.id.storekarnaykabutton);
        assertEquals(MS.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
        assertEquals(MA.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, RB4.getInstance().count);
        assertEquals(1, broadcasts);
    }

    @Test
    public void changePinNeedsTheCurrentOne() {
        pincode.edit().putInt("value", 1234).commit();
        DCC dcc = Robolectric.buildActivity(DCC.class).setup().get();
        // The settings item opens RKP, and RKP is then built from that same intent, so anything
        // DCC put in it reaches RKP.
        shadowOf(dcc).clickMenuItem(R.id.menu_settings);
        Intent opened = shadowOf(dcc).getNextStartedActivity();
        assertEquals(RKP.class.getName(), opened.getComponent().getClassName());
        RKP rkp = Robolectric.buildActivity(RKP.class, opened).setup().get();
        EditText current = rkp.findViewById(R.id.poranaPincode);
        EditText newPin = rkp.findViewById(R.id.nayapincode);

        // The current PIN is right here, so it is the new PIN that is rejected: empty, 12345 and
        // ab all get the same error.
        current.setText("1234");
        enter(rkp, R.id.nayapincode, "", R.id.newsubmission);
        assertEquals("between 0 and 4", newPin.getError().toString());
        enter(rkp, R.id.nayapincode, "12345", R.id.newsubmission);
        enter(rkp, R.id.nayapincode, "ab", R.id.newsubmission);
        assertEquals("between 0 and 4", newPin.getError().toString());
        // A new PIN that passes the check (42) is still refused while the current PIN is wrong,
        // and RKP stays open.
        current.setText("1111");
        enter(rkp, R.id.nayapincode, "42", R.id.newsubmission);
        assertEquals(1234, pincode.getInt("value", 0));
        assertFalse(rkp.isFinishing());

        // This time the text goes into poranaPincode while nayapincode still holds 42, so this one
        // click saves 42.
        enter(rkp, R.id.poranaPincode, "1234", R.id.newsubmission);
        assertEquals(42, pincode.getInt("value", 0));
        assertEquals(1, broadcasts);
        assertTrue(rkp.isFinishing());
    }
}
