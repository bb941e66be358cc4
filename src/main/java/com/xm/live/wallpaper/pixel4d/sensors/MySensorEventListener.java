package com.xm.live.wallpaper.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device's rotation (game rotation vector, else rotation vector) and tells how far it
 * is tilted from a rest position.
 */
public class MySensorEventListener implements SensorEventListener {
    private final SensorManager sensorManager;
    private final float[] rotation = new float[9];
    private final float[] rest = new float[9];
    private final float[] angles = new float[3];
    private boolean hasRotation;
    private boolean hasRest;

    public MySensorEventListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void register() {
        // The game rotation vector leaves out the magnetometer; the plain rotation vector is the
        // fallback for devices without it.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }
        // With neither sensor present nothing is registered, and readTilt keeps returning a zero
        // tilt.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        hasRotation = true;
        // The first reading after start or reset becomes the rest position.
        if (!hasRest) {
            System.arraycopy(rotation, 0, rest, 0, rotation.length);
            hasRest = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The tilt from the rest position; with atRest true the current position becomes the rest
     * position first, so the reading is zero.
     */
    public synchronized TiltSensor readTilt(boolean atRest) {
        if (atRest && hasRotation) {
            System.arraycopy(rotation, 0, rest, 0, rotation.length);
            hasRest = true;
        }
        // Before any reading arrives the tilt is zero on both axes.
        if (!hasRotation || !hasRest) {
            return new TiltSensor();
        }
        // Rotation from rest to now in radians; index 1 is about the x axis and index 2 about the
        // y axis.
        SensorManager.getAngleChange(angles, rotation, rest);
        return new TiltSensor((float) Math.toDegrees(angles[1]), (float) Math.toDegrees(angles[2]));
    }

    /** Forgets the readings: the next one becomes the rest position. */
    public synchronized void reset() {
        hasRotation = false;
        hasRest = false;
    }
}
