/*
 * Fixed release build constants for the base package: debug off, version name, version code and
 * package name.
 */
package com.obraren.tool.base;

public final class BaseBuildConfig {
  public static final boolean isDebug = false;
  public static final String buildType = "release";
  public static final String versionName = "3.0.9";
  public static final int versionCode = 309;
  public static final String packageName = "com.obraren.tool.base";
}
