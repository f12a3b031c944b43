/*
 * Build-time constants naming the application package and marking this a non-debug release build.
 */
package com.telrobex.course;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.telrobex.course";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
}
