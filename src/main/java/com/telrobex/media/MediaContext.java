/*
 * A single, eagerly created instance that hands out MediaManager's current host. It stores nothing
 * itself, so each call reflects whatever host is attached at that moment.
 */
package com.telrobex.media;

/**
 * The media library's configurations: the host that MediaManager was attached to.
 */
public class MediaContext {

    private static final MediaContext INSTANCE = new MediaContext();

    public static MediaContext getInstance() {
        return INSTANCE;
    }

    public MediaManager.ApplicationHost getConfigurations() {
        return MediaManager.getInstance().getHost();
    }

    private MediaContext() {
    }
}
