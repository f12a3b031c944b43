/*
 * Compile-time build constants: debugging off, release build type, package name.
 */
package com.telrobex.marketing;

public final class MarketingConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.telrobex.marketing";
  public static final String BUILD_TYPE = "release";
}
