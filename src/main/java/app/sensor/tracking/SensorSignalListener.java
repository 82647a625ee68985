/*
 * Collects per-trip tracking data: each location fix becomes a LocationStat appended to
 * locationStats, and accelerometer-style events feed a low-pass gravity estimate whose residual
 * magnitude raises peakAcceleration. start must run before any callback, since it creates the list
 * and the gravity array that onLocation and onSensorChanged use. Provider, accuracy and
 * signal-strength callbacks are accepted but ignored.
 */
package app.sensor.tracking;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import receivers.ReceiverDelegate;

import app.location.LocationCallback;
import app.location.LocationFix;
import app.location.LocationProvider;

import app.navigation.NavigationManager;

import app.route.LocationStat;

import lifecycle.ComponentLifecycle;

import java.util.ArrayList;

import org.apache.thrift.EncodingUtils;

public final class SensorSignalListener extends PhoneStateListener implements ComponentLifecycle, LocationCallback, SensorEventListener {

    /**
     * Only grows; nothing in the shown code resets it, so it holds the largest value since the
     * object was created.
     */
    public float peakAcceleration;
    /**
     * Low-pass gravity estimate for the three axes, starting at zero when start runs.
     */
    public float[] gravity;
    /**
     * A record of each location fix, in the order the fixes came.
     */
    public ArrayList locationStats;
    
    @Override
    public void start(Context context) {

        new ReceiverDelegate(this);
        this.locationStats = new ArrayList();
        new ArrayList();
        this.gravity = new float[3];
    }

    @Override
    public void stop(Context context) {
        
    }

    @Override
    public void onProviderSelected(LocationProvider provider) {
    
    }

    @Override
    public void onProviderReset() {
    
    }

    @Override
    public void onLocation(LocationFix fix, LocationProvider provider)
    {
        // Each field is paired with its bit in __isset_bitfield, bits 0 to 7 in order. Altitude,
        // bearing and accuracy are truncated, e.g. 123.9 gives 123, and values outside the short
        // range wrap.
        LocationStat dto = new LocationStat();
        // True for any state other than 1.
        dto.navigating = NavigationManager.INSTANCE.state != 1;
        // Starts from an empty bitfield, so only the bits set below are marked.
        dto.__isset_bitfield = (byte)EncodingUtils.setBit(0, 0, true);
        dto.lat = fix.point.latitude;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 1, true);
        dto.lon = fix.point.longitude;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 2, true);
        dto.speed = fix.speed;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 3, true);
        dto.altitude = (short)fix.altitude;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 4, true);
        dto.bearing = (short)fix.bearing;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 5, true);
        dto.accuracy = (short)fix.accuracy;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 6, true);
        dto.time = fix.time;
        dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 7, true);
        this.locationStats.add(dto);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength strength) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Expects event.values to hold at least three entries.
        float[] linear_acceleration = new float[3];
        float[] values = event.values;
        // Each axis keeps 80% of the old gravity estimate and takes 20% of the new reading. From
        // zero with a z reading of 9.8, gravity z becomes 1.96 and the residual is 7.84; the same
        // reading again gives 3.528 and 6.272, so the first samples of a stationary device report
        // a large spike until the filter settles.
        float alpha = 0.8f;
        gravity[0] = alpha * gravity[0] + (1 - alpha) * values[0];
        gravity[1] = alpha * gravity[1] + (1 - alpha) * values[1];
        gravity[2] = alpha * gravity[2] + (1 - alpha) * values[2];
        linear_acceleration[0] = event.values[0] - gravity[0];
        linear_acceleration[1] = event.values[1] - gravity[1];
        linear_acceleration[2] = event.values[2] - gravity[2];
        // Euclidean length of the gravity-free acceleration vector, in the sensor's units.
        float norm_Of_g = (float) Math.sqrt(linear_acceleration[0] * linear_acceleration[0] + linear_acceleration[1] * linear_acceleration[1] + linear_acceleration[2] * linear_acceleration[2]);
        if (norm_Of_g > peakAcceleration) {
            peakAcceleration = norm_Of_g;
        }
    }
}
