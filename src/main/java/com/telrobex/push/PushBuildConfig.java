/*
 * Fixed build constants for the push module: release build, debugging off.
 */
package com.telrobex.push;

public final class PushBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telrobex.push";
  public static final String BUILD_TYPE = "release";
}
