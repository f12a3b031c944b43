/*
 * Shows a short toast near the bottom of the screen, using a view inflated from an app layout with
 * the message placed in its content text view.
 */
package com.telrobex.langya.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.dalrerio.xggj.R

object CustomToast {
    @JvmStatic
    @SuppressLint("InflateParams")
    fun showToast(context: Context, message: String?) {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.app_custom_toast, null)
        val textView = layout.findViewById<TextView>(R.id.content)
        // The safe call leaves the toast without text if the layout has no such view.
        textView?.text = message
        Toast(context.applicationContext).apply {
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }
}
