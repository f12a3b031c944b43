/*
 * A single-method callback for an editor's final text.
 */
package com.telrobex.library.emoticons;

/**
 * An editor hands on its text with what ended the edit (send, back, close; each editor numbers
 * its own).
 */
public interface OnEditListener {
    void onEdit(String text, int type);
}
