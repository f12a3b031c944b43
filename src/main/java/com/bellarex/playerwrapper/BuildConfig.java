package com.bellarex.playerwrapper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bellarex.playerwrapper";
  public static final String BUILD_TYPE = "release";
}
