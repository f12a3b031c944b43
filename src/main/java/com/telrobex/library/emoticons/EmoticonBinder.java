/*
 * A static bridge that hands EmoticonsHelper.setupEmoticons a callback. The callback forwards
 * every tap, with the item, position and delete flag unchanged, to an OnEmoticonClickListener.
 */
package com.telrobex.library.emoticons;

import com.telrobex.library.emoticons.EmoticonListeners.OnEmoticonClickListener;

/**
 * Fills an EmoticonsLayout with the emoji set and reports taps to the listener.
 */
public final class EmoticonBinder {

    private EmoticonBinder() {
    }

    public static void bind(EmoticonsLayout layout, OnEmoticonClickListener listener) {
        EmoticonsHelper.setupEmoticons(layout, (item, position, delete) -> listener.onEmoticonClick(item, position, delete));
    }

    /**
     * Does the same as bind under a second name.
     */
    public static void bindEmoticons(EmoticonsLayout layout, OnEmoticonClickListener listener) {
        bind(layout, listener);
    }
}
