package com.net.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalrotia.petbetu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "petbetu";
  public static final int VERSION_CODE = 10110;
  public static final String VERSION_NAME = "1.1.10";
  public static final String apkBuildTime = "202405141637";
}
