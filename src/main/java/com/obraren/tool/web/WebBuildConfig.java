package com.obraren.tool.web;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class WebBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.7";
  public static final int VERSION_CODE = 307;
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.web";
}
