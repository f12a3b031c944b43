package com.telrobex.recycler;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telrobex.recycler";
  public static final String BUILD_TYPE = "release";
}
