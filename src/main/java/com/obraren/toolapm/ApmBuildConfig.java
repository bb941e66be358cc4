package com.obraren.toolapm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ApmBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.0.1";
  public static final int VERSION_CODE = 601;
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.toolapm";
}
