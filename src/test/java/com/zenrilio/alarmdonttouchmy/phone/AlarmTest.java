/*
 * Drives MS with made-up accelerometer readings through Robolectric's ShadowSensorManager and
 * checks the ringtone it keeps. setUp must run before the service is created, since MS looks the
 * sensor up in onCreate. It registers media info for the default alarm URI so the shadow media
 * player can play it. It also raises the alarm volume, because Ringtone.play does nothing on a
 * stream whose volume is zero. reading() sends one event to every registered listener, so it only
 * reaches MS while MS is registered.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    ShadowSensorManager sensors;
    Sensor accelerometer;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The device: an accelerometer, the default alarm sound and the alarm volume up.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
    }

    void reading(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void shakeRingsUntilTheServiceStops() {
        // create registers the listener, and startCommand takes the same started-service path that
        // MA uses.
        ServiceController<MS> controller = Robolectric.buildService(MS.class).create().startCommand(0, 1);
        MS ms = controller.get();
        assertTrue(sensors.hasListener(ms, accelerometer));

        // The first reading only sets the base; x then jumps by 6, giving force 6 > 3, so it
        // rings.
        reading(0, 0, 9.8f);
        reading(6, 0, 9.8f);
        Ringtone ringtone = ms.ringtone;
        assertTrue(ringtone.isPlaying());
        // Going back is another jump of 6 and so another shake, but the playing check keeps the
        // same Ringtone.
        reading(0, 0, 9.8f);
        assertSame(ringtone, ms.ringtone);

        // destroy runs onDestroy, which both silences the sound and unregisters.
        controller.destroy();
        assertFalse(ringtone.isPlaying());
        assertFalse(sensors.hasListener(ms, accelerometer));
    }

    @Test
    public void smallChangesDoNotRing() {
        MS ms = Robolectric.buildService(MS.class).create().get();
        // The steps are (1,1,0), giving √2 ≈ 1.41, and then (1,1,1), giving √3 ≈ 1.73; both are
        // under 3, so no Ringtone is ever made.
        reading(0, 0, 9.8f);
        reading(1, 1, 9.8f);
        reading(2, 0, 8.8f);
        assertTrue(ms.ringtone == null);
    }
}
