package com.telrobex.library.emoticons;

/**
 * The editors' back listener, under the name they use for BackListener.
 */
public interface OnBackListener extends BackListener {
}
