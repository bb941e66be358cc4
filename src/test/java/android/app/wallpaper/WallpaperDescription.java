// Test-only stand-in for the Android 16 framework class android.app.wallpaper.WallpaperDescription:
// Robolectric's ShadowWallpaperManager names it in its method signatures, and the SDK 35 android-all
// jar these tests run on lacks it, so WallpaperManager could not load at all.
package android.app.wallpaper;

/**
 * Needs no members; the class only has to exist for loading.
 */
public final class WallpaperDescription {
}
