/*
 * Declares a single no-argument callback, onBack, for implementers to handle.
 */
package com.telrobex.library.emoticons;

public interface BackListener {

    void onBack();

}
