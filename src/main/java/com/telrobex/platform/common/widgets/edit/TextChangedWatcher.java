/*
 * Gives empty bodies to beforeTextChanged and onTextChanged so subclasses implement only
 * afterTextChanged, which stays abstract.
 */
package com.telrobex.platform.common.widgets.edit;

import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only want afterTextChanged.
 */
public abstract class TextChangedWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
