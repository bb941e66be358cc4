package com.xm.live.wallpaper.pixel4d.sensors;

/**
 * One tilt reading in degrees: about the device's x axis (tiltX) and its y axis (tiltY), measured
 * from the rest position.
 */
public class TiltSensor {
    private final float tiltX;
    private final float tiltY;

    /**
     * No reading yet: zero on both axes, as at rest.
     */
    public TiltSensor() {
        this(0f, 0f);
    }

    public TiltSensor(float tiltX, float tiltY) {
        this.tiltX = tiltX;
        this.tiltY = tiltY;
    }

    public float getTiltX() {
        return tiltX;
    }

    public float getTiltY() {
        return tiltY;
    }
}
