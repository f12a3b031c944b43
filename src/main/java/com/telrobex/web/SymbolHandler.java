/*
 * Single-method contract for opening something identified by a code string within a Context.
 */
package com.telrobex.web;

import android.content.Context;

public interface SymbolHandler {

    void openSymbol(Context context, String code);
}
