package com.quavafen.wallpaper.realpage.wallpaper4d.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.xm.live.wallpaper.pixel4d.Parallax4DRenderer;
import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.SettingsObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;
import com.xm.live.wallpaper.pixel4d.sensors.MySensorEventListener;

/**
 * Shows a 4D theme: a GLSurfaceView running a Parallax4DRenderer with its settings and a sensor
 * listener that follows the device's tilt while the view is attached. The theme set is loaded
 * when the surface comes up.
 */
public class Lazy4dWallpaperView extends GLSurfaceView {
    private final SettingsObject settings;
    private final MySensorEventListener sensorListener;
    private final Parallax4DRenderer renderer;

    public Lazy4dWallpaperView(Context context) {
        this(context, null);
    }

    public Lazy4dWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = new SettingsObject(context);
        sensorListener = new MySensorEventListener(context);
        renderer = new Parallax4DRenderer(context, settings);
        renderer.setSensorListener(sensorListener);
        // Must come before setRenderer: GLSurfaceView throws if the client version is set once a
        // renderer is in place, and the shaders need an OpenGL ES 2 context.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
    }

    public void setTheme(ThemesListObject theme, RenderObject renderObject) {
        settings.setCurrentTheme(theme, renderObject);
        // The settings change on the caller's thread; the renderer only learns of it through this
        // flag.
        renderer.setThemeChanged(true);
    }

    public SettingsObject getSettings() {
        return settings;
    }

    public MySensorEventListener getSensorListener() {
        return sensorListener;
    }

    public Parallax4DRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so the sensor is only listened to while
        // the view is attached.
        sensorListener.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        sensorListener.unregister();
        // the GL context goes with the window: the next surface loads the textures again
        renderer.setReloadRequested(true);
        // Called last so the flag is already set when GLSurfaceView stops its GL thread.
        super.onDetachedFromWindow();
    }
}
