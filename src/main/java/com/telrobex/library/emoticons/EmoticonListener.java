/*
 * An OnEditListener whose onEdit forwards everything to onEmoticonClick.
 */
package com.telrobex.library.emoticons;

/**
 * An OnEditListener that names its callback onEmoticonClick.
 */
public interface EmoticonListener extends OnEditListener {

    void onEmoticonClick(String text, int type);

    /**
     * An empty default, and nothing in this interface calls it.
     */
    default void onEmoticonDelete() {
    }

    @Override
    default void onEdit(String text, int type) {
        onEmoticonClick(text, type);
    }
}
