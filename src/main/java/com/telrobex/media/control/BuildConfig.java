package com.telrobex.media.control;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telrobex.media.control";
  public static final String BUILD_TYPE = "release";
}
