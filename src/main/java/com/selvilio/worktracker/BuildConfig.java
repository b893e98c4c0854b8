package com.selvilio.worktracker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvilio.worktracker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6006;
  public static final String VERSION_NAME = "6.06";
  public static final String API_URL = "https://time.example/";
  public static final Boolean LOCATION = false;
}
