package com.obraren.wallpapersdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class WallpaperBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.wallpapersdk";
}
