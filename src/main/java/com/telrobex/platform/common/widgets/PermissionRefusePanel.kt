/*
 * Shows a dialog telling the user a permission was refused and offering to open this app's system
 * settings page. onCreate sets the layout before initView, because the view lookups depend on it.
 * Close and cancel only dismiss, while confirm launches settings and then dismisses. The message
 * text is chosen from permissionName.
 */
package com.telrobex.platform.common.widgets

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.telrobex.platform.R
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.platform.utils.Panel
import com.telrobex.platform.utils.ViewClickThrottle.setDefaultThrottledClickListener

class PermissionRefusePanel(context: BaseActivity, val permissionName: String?) : Panel(context, R.style.Panel) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.platform_permission_refuse_prompt_panel)

        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.ivClose)?.let {
            it.setDefaultThrottledClickListener {
                dismiss()
            }
        }

        findViewById<View>(R.id.tvCancel)?.let {
            it.setDefaultThrottledClickListener {
                dismiss()
            }
        }

        findViewById<View>(R.id.tvConfirm)?.let {
            it.setDefaultThrottledClickListener {
                openAppSettings()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvContent)?.let {
            // Camera and call-phone each get their own message; any other name, including null,
            // falls back to the album message.
            val text= when(permissionName){
                Manifest.permission.CAMERA -> context.getString(R.string.permission_denied_camera_tips)
                Manifest.permission.CALL_PHONE -> context.getString(R.string.permission_denied_call_phone_tips)
                else -> context.getString(R.string.permission_denied_album_tips)
            }
            it.text = text
        }
    }

    /**
     * Opens the application-details settings screen for this package.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName?:"", null)
        // If the first launch throws, the same action is retried with a URI parsed from a
        // "package:" string. A failure in that second launch is not caught and reaches the click
        // handler.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${context.packageName?:""}")
            })
        }
    }
}
