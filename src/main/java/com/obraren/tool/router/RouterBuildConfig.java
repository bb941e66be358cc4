package com.obraren.tool.router;

public final class RouterBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.2.6";

  public static final int VERSION_CODE = 326;

  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.router";
}
