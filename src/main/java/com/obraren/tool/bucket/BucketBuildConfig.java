/*
 * Fixed release build constants for the bucket package; ToolCore.getSdkVersion and
 * getSdkVersionCode return versionName and versionCode from here.
 */
package com.obraren.tool.bucket;

public final class BucketBuildConfig {
  public static final boolean isDebug = false;
  public static final String buildType = "release";
  public static final String versionName = "6.1.1";
  public static final int versionCode = 611000;
  public static final String packageName = "com.obraren.tool.bucket";
}
