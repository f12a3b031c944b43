/*
 * Compile-time constants for this build: debug is off, release type, and the application id.
 */
package com.telrobex.information;

public final class InformationBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telrobex.information";
  public static final String BUILD_TYPE = "release";
}
