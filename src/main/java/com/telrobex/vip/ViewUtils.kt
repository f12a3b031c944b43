/*
 * Visibility helpers that accept null views; hidden always means GONE, not INVISIBLE, so the view
 * frees its space.
 */
package com.telrobex.vip

import android.view.View
import android.widget.TextView

object ViewUtils {

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the label's text, and hides the view when there is none.
     */
    @JvmStatic
    fun setLabel(view: TextView?, label: String?) {
        view ?: return
        view.text = label
        setVisible(view, !label.isNullOrEmpty())
    }
}

/**
 * Setting false also yields GONE, and reading treats INVISIBLE as not visible.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = ViewUtils.setVisible(this, value)
