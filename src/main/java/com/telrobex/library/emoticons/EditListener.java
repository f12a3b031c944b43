/*
 * A callback contract; only onShow has a default, so implementers must supply onInput and
 * onDismiss.
 */
package com.telrobex.library.emoticons;

/**
 * The comment editor's listener: the text with what ended the edit, the editor shown, and the
 * editor gone.
 */
public interface EditListener {

    void onInput(String text, int source);

    void onDismiss();

    default void onShow() {
    }
}
