package com.rsa.digitalguru;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.rsa.digitalguru";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.78";
  public static final int VERSION_CODE = 79;
}
