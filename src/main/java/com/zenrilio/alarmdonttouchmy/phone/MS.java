/*
 * Turns accelerometer readings into a looping alarm. onCreate registers for the default
 * accelerometer, and each reading is compared with the previous one axis by axis. The length of
 * that change is tested against SHAKE_THRESHOLD, and a shake starts the default alarm sound. The
 * fields last and ringtone carry state from one sensor callback to the next. onDestroy both
 * unregisters and stops any sound, so no reading can ring after it.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.IBinder;

/**
 * Alarm service: while it runs it listens to the accelerometer, and a shake rings the default
 * alarm sound, looping, until the service is stopped.
 */
public class MS extends Service implements AL, SensorEventListener {
    /** A change of acceleration, in m/s², above which the phone counts as moved. */
    public static final float SHAKE_THRESHOLD = 3f;

    SensorManager sensorManager;
    Ringtone ringtone;
    float[] last;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The copy is needed because the framework may reuse an event object for later events;
        // keeping event.values itself as last could make every later difference zero.
        float[] now = event.values.clone();
        // The first reading only sets the base the next ones are measured from.
        if (last != null) {
            onAccelerationChanged(Math.abs(now[0] - last[0]), Math.abs(now[1] - last[1]),
                    Math.abs(now[2] - last[2]));
        }
        last = now;
    }

    @Override
    public void onAccelerationChanged(float dx, float dy, float dz) {
        // Only differences are used, so steady gravity cancels out. For example, (0,0,9.8) then
        // (6,0,9.8) gives dx=6 and force 6 > 3, which is a shake; (0,0,9.8) then (1,1,9.8) gives
        // √2 ≈ 1.41, which is not.
        float force = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (force > SHAKE_THRESHOLD) {
            onShake(force);
        }
    }

    @Override
    public void onShake(float force) {
        // Shakes while the alarm already plays keep the same Ringtone, so sounds neither restart
        // nor stack; once it isn't playing, the next shake builds a new one.
        if (ringtone != null && ringtone.isPlaying()) {
            return;
        }
        ringtone = RingtoneManager.getRingtone(this,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // Alarm usage puts the sound on the alarm stream, so the alarm volume decides how loud it
        // is.
        ringtone.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM).build());
        ringtone.setLooping(true);
        ringtone.play();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        // Still null if no shake ever happened.
        if (ringtone != null) {
            ringtone.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound: null refuses binding.
        return null;
    }
}
