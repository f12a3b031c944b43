/*
 * Shows a full-width dialog anchored to the top of the screen that explains a permission about to
 * be requested. onCreate sets the layout, fills the texts, then adjusts the window. The title and
 * body depend on permissionName: call-phone gets its own wording, and every other name gets the
 * photos-and-files wording.
 */
package com.telrobex.platform.common.widgets

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.telrobex.platform.R
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.platform.utils.Panel

class PermissionRequestPanel(context: BaseActivity, val permissionName: String) : Panel(context, R.style.Panel) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.platform_permission_request_panel)

        initView()
        configureWindow()
    }

    private fun configureWindow() {
        window?.apply {
            // The attributes object is edited and then assigned back, because the assignment is
            // what applies the new parameters to the window.
            val params = attributes

            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

            params.width = MATCH_PARENT

            attributes = params
        }
    }

    private fun initView() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val ivClose = findViewById<AppCompatImageView>(R.id.ivClose)

        ivClose?.setOnClickListener { dismiss() }

        tvContent?.let {
            // The title is set inside each branch, so it changes only when tvContent exists; the
            // value of the branch becomes the body text.
            val text = when(permissionName) {
                Manifest.permission.CALL_PHONE -> {
                    tvTitle?.text = "\"${getAppLabel(context)}\"想拨打电话"
                    context.getString(R.string.permission_request_call_phone_tips)
                }
                else -> {
                    tvTitle?.text = "\"${getAppLabel(context)}\"想访问您设备上的照片及文件"
                    context.getString(R.string.permission_request_common_tips)
                }
            }

            it.text = text
        }
    }

    /**
     * Returns the label the system shows for this app, or a hard-coded name if the lookup throws.
     */
    fun getAppLabel(context: Context): String {
        var applicationName = "星投顾"
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationName = applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {

        }

        return applicationName
    }
}
