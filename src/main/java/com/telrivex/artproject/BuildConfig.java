package com.telrivex.artproject;

public final class BuildConfig {
  public static final boolean DEBUG=false;

  public static final String APPLICATION_ID="com.telrivex.artproject";

  public static final String BUILD_TYPE="release";

  public static final String VERSION_NAME="1.5";

  public static final int VERSION_CODE=10;
}
