/*
 * Fixed build constants for the media library: a release build with debug off.
 */
package com.telrobex.media;

public final class MediaBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.telrobex.media";
    public static final String BUILD_TYPE = "release";
}
