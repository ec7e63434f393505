/*
 * Ties a chat screen to device events across its lifecycle. The headset and phone-state receiver
 * lives from onCreate to onDestroy, while the proximity listener is attached only between onResume
 * and onPause. Subclasses supply onSensorChanged and the two abstract handlers.
 */
package com.brarilin.tourism.common.basecall.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.brarilin.framework.base.BaseSelectPictureActivity;

/**
 * Base of the chat screens: pictures are picked through BaseSelectPictureActivity; while the
 * screen shows, the proximity sensor reports to onSensorChanged; a headset plugged in or out
 * reaches erjiStateStatusChange (1 plugged, 0 unplugged) and a phone call that rings or is taken
 * reaches hangupImBecauseTelephone.
 */
public abstract class BaseIMActivity extends BaseSelectPictureActivity implements SensorEventListener {
    public SensorManager mSensorManager;

    public BroadcastReceiver mImStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the state extra counts as 0, unplugged.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                erjiStateStatusChange(intent.getIntExtra("state", 0));
            } else if (!TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
                hangupImBecauseTelephone();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(mImStateReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Devices without a proximity sensor return null and simply get no sensor events.
        Sensor proximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximity != null) {
            mSensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from every sensor; when nothing was attached there is nothing to
        // remove.
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver stays attached until this point.
        unregisterReceiver(mImStateReceiver);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public abstract void hangupImBecauseTelephone();

    public abstract void erjiStateStatusChange(int erjiStateStatus);
}
