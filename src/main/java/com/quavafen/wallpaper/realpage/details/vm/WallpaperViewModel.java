package com.quavafen.wallpaper.realpage.details.vm;

import androidx.appcompat.app.AppCompatActivity;

/**
 * State of the wallpaper detail page for the activity that shows it.
 */
public class WallpaperViewModel {

    private final AppCompatActivity activity;
    private final int wallpaperType;

    /**
     * wallpaperType is fixed for the life of the instance.
     */
    public WallpaperViewModel(AppCompatActivity activity, int wallpaperType) {
        this.activity = activity;
        this.wallpaperType = wallpaperType;
    }
}
