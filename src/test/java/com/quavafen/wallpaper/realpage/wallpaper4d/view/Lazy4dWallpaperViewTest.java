/*
 * Runs the renderer of Lazy4dWallpaperView without a GL context, by shadowing GLES20 and GLUtils
 * so their calls are recorded instead of drawn. The test writes blank layer images to the cache
 * directory, sets a theme, and steps the renderer by hand through surface creation, sizing and
 * frames. It feeds rotation-vector events straight to the view's sensor listener. It then checks
 * the uploaded texture sizes, the number of draws, the gyro offset uniform, and that a theme set
 * later loads on the next frame.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.xm.live.wallpaper.pixel4d.Parallax4DRenderer;
import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = {Lazy4dWallpaperViewTest.RecordingGLES20.class, Lazy4dWallpaperViewTest.RecordingGLUtils.class})
public class Lazy4dWallpaperViewTest {

    /** GL stays a no-op; the uniforms and draws the renderer sends are kept. */
    @Implements(GLES20.class)
    public static class RecordingGLES20 {
        /**
         * Each glUniform2fv call adds the two floats found at offset. The list is static and never
         * cleared, so it holds totals since the class started.
         */
        static final List<float[]> gyro = new ArrayList<>();
        /**
         * Raised by one for every glDrawArrays call.
         */
        static int draws;

        @Implementation
        protected static void glUniform2fv(int location, int count, float[] v, int offset) {
            gyro.add(new float[]{v[offset], v[offset + 1]});
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            draws++;
        }
    }

    /** Keeps the size of every bitmap uploaded as a texture. */
    @Implements(GLUtils.class)
    public static class RecordingGLUtils {
        static final List<int[]> uploads = new ArrayList<>();

        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            uploads.add(new int[]{bitmap.getWidth(), bitmap.getHeight()});
        }
    }

    // Writes a fully transparent size-by-size PNG to file, whatever the file's extension.
    private static void image(File file, int size) throws Exception {
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), "png", file);
    }

    @Test
    public void showsThemeLayersDecodedAndTilted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getCacheDir();
        image(new File(dir, "lake_back.webp"), 1100);
        image(new File(dir, "lake_backMsk.webp"), 1100);
        image(new File(dir, "lake_middle.webp"), 64);
        // lake_front.webp is missing: that layer gets no texture, the theme still shows
        ThemesListObject theme = new ThemesListObject();
        // lake.rno itself is never written; only the lake_ layer images exist in that directory.
        theme.realThemeFile = new File(dir, "lake.rno").getPath();
        theme.includedMiddle = true;
        theme.includedFront = true;
        theme.backIs4D = true;
        RenderObject render = new RenderObject();
        render.gyro = new float[]{0.4f, 0.2f, 0.1f};

        Lazy4dWallpaperView view = new Lazy4dWallpaperView(context);
        view.getSettings().setQuality(0);
        view.getSettings().setAnimStrength(0);
        view.setTheme(theme, render);
        Parallax4DRenderer renderer = view.getRenderer();
        // Called in the order GLSurfaceView uses: created, then changed, then frames.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);

        assertTrue(renderer.isReady());
        // back, middle, back mask; the 1100px images halved to fit the 512px cap of quality 0
        assertEquals(3, RecordingGLUtils.uploads.size());
        assertArrayEquals(new int[]{550, 550}, RecordingGLUtils.uploads.get(0));
        assertArrayEquals(new int[]{64, 64}, RecordingGLUtils.uploads.get(1));
        assertArrayEquals(new int[]{550, 550}, RecordingGLUtils.uploads.get(2));

        // the device at rest, then turned 10 degrees about its x axis
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR);
        // A 10-degree turn about x is the unit quaternion (sin 5°, 0, 0, cos 5°), so half holds 5
        // degrees in radians.
        double half = Math.toRadians(5);
        // The identity quaternion first, giving the rest pose that the later tilt is measured
        // from.
        view.getSensorListener().onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{0f, 0f, 0f, 1f}).build());
        view.getSensorListener().onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{(float) Math.sin(half), 0f, 0f, (float) Math.cos(half)}).build());
        renderer.onDrawFrame(null);

        assertEquals(3, RecordingGLES20.draws);
        // only the back layer is 4D: its shift is tilt * 1.1 * |0.4| / 2 * 0.012 / 1.5
        assertEquals(1, RecordingGLES20.gyro.size());
        // A turn about x alone leaves the first offset component at zero.
        assertEquals(0f, RecordingGLES20.gyro.get(0)[0], 1e-6f);
        // Worked: 10 * 1.1 * 0.2 * 0.012 / 1.5 = 0.0176. Only the size is checked, not the sign.
        assertEquals(10 * 1.1f * 0.2f * 0.012f / 1.5f, Math.abs(RecordingGLES20.gyro.get(0)[1]), 1e-5f);

        // another theme while the wallpaper shows: the next frame loads its layer and draws it
        ThemesListObject flat = new ThemesListObject();
        flat.realThemeFile = new File(dir, "lake.rno").getPath();
        // flat sets none of the middle, front or 4D flags and reuses the same theme path.
        view.setTheme(flat, render);
        renderer.onDrawFrame(null);
        assertTrue(renderer.isReady());
        // Uploads and draws both go from 3 to 4, so this frame uploaded and drew exactly one
        // layer.
        assertEquals(4, RecordingGLUtils.uploads.size());
        assertEquals(4, RecordingGLES20.draws);
    }
}
