package com.evrador.yxfx;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.evrador.yxfx";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "hykb";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.0.32";
}
