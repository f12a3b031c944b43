/*
 * Declares the header card's layout and hands view building to UserModuleHolder. It passes the
 * holder the screen width in pixels and this module, whose condition and service the holder's code
 * can read.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.vip.R
import com.telrobex.vip.Service
import com.telrobex.vip.VipCondition

/**
 * The member's header card: who they are, their level, exclusive live rooms and products. It
 * comes first on the page.
 */
class UserModule(val condition: VipCondition) : ItemModule<Service>() {

    override fun getLayout() = R.layout.vip_user

    override fun getMaxLevel() = 0f

    override fun buildViews(itemView: View): ModuleHolder<Service> =
        UserModuleHolder(itemView, itemView.resources.displayMetrics.widthPixels, this)
}
