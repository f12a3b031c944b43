/*
 * Loads a font file from app assets as the TextView's typeface.
 */
package com.telrobex.stock.service.widget

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setFontFromAsset(fontPath: String) {
    typeface = Typeface.createFromAsset(context.assets, fontPath)
}
