package com.torravel.health;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravanex.tian";
  public static final String BUILD_TYPE = "release";
  public static final boolean logEnable = false;
  public static final boolean LOG_DEBUG = false;
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "2.4.0";
}
