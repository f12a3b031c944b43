package com.telrobex.watch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telrobex.watch";
  public static final String BUILD_TYPE = "release";
}
