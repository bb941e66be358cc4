package com.xm.live.wallpaper.pixel4d.objects;

import android.content.Context;
import android.os.PowerManager;
import android.util.Pair;

/**
 * The 4D wallpaper's settings: the theme shown (and the one for the lock screen), the sway
 * animation, the parallax strength and the texture quality (0: 512, 1: 1024, 2: 2048 pixels).
 */
public class SettingsObject {
    private final Context context;
    private Pair<ThemesListObject, RenderObject> currentTheme;
    private Pair<ThemesListObject, RenderObject> currentThemeLock;
    private int animStrength = 1;
    private int animationType;
    private int parallaxStrength = 12;
    /**
     * Default 1, the 1024-pixel quality.
     */
    private int quality = 1;

    public SettingsObject(Context context) {
        // Used only for the power-service lookup in isOnBatterySaveMode.
        this.context = context;
    }

    public Pair<ThemesListObject, RenderObject> getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(ThemesListObject theme, RenderObject renderObject) {
        // A null theme clears it; a null renderObject is kept inside the pair.
        currentTheme = theme == null ? null : new Pair<>(theme, renderObject);
    }

    public Pair<ThemesListObject, RenderObject> getCurrentThemeLock() {
        return currentThemeLock;
    }

    public int getAnimStrength() {
        return animStrength;
    }

    public void setAnimStrength(int animStrength) {
        this.animStrength = animStrength;
    }

    /** The sway's depth amplitude: a tenth of the strength level. */
    public float getAnimStrengthF() {
        // Example: the default level 1 gives 0.1.
        return animStrength / 10f;
    }

    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    /** The strength level in thousandths, as the renderer multiplies it with degrees. */
    public float getParallaxStrengthScaled() {
        // Example: the default 12 gives 0.012.
        return parallaxStrength / 1000f;
    }

    public void setParallaxStrength(int parallaxStrength) {
        this.parallaxStrength = parallaxStrength;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public boolean isOnBatterySaveMode() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // False when the power service is unavailable.
        return powerManager != null && powerManager.isPowerSaveMode();
    }
}
