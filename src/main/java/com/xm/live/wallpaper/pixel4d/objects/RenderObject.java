package com.xm.live.wallpaper.pixel4d.objects;

/**
 * How a theme is rendered: fm puts the front layer at the middle layer's depth without sway, mb
 * places the middle layer like the back one, gyro holds the per-layer (back, middle, front)
 * depth factors.
 */
public class RenderObject {
    public boolean fm;
    public boolean mb;
    public boolean allowZoomAnimation = true;
    /**
     * Defaults fall from back to front, so the back layer gets six times the front's factor.
     */
    public float[] gyro = new float[]{0.3f, 0.15f, 0.05f};
}
