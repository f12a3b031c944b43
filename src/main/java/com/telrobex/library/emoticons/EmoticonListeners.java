/*
 * Holds the panel's listener interfaces under one outer type.
 */
package com.telrobex.library.emoticons;

/**
 * The listeners of the emoticon panel.
 */
public final class EmoticonListeners {

    /**
     * A namespace only, never instantiated.
     */
    private EmoticonListeners() {
    }

    /**
     * A tap on an emoticon cell: the emoticon (an EmojiItem for the emoji set), its position, and
     * whether it was the delete cell (then the emoticon may be null).
     */
    public interface OnEmoticonClickListener {
        void onEmoticonClick(Object emoticon, int position, boolean delete);
    }
}
