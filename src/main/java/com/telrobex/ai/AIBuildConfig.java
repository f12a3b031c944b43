package com.telrobex.ai;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AIBuildConfig {
  /**
   * Generated build flags; edit the build configuration, not this file.
   */
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telrobex.ai";
  public static final String BUILD_TYPE = "release";
}
