/*
 * A holder that gives other modules named constants for this library's resource ids.
 */
package com.telrobex.library;

/**
 * The library's resources that other modules name through this holder.
 */
public final class LibraryResources {

    /**
     * Holds constants only, so it has no instances.
     */
    private LibraryResources() {
    }

    /**
     * Drawables and Images carry the same mipmap id under two names.
     */
    public static final class Drawables {
        public static final int ic_keyboard = R.mipmap.ic_keyboard;
    }

    public static final class Images {
        public static final int ic_keyboard = R.mipmap.ic_keyboard;
    }

    public static final class Dimens {
        public static final int emoji_keyboard_height = R.dimen.emoji_keyboard_height;
    }
}
