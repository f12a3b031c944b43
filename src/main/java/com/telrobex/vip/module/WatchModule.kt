/*
 * Pairs the watch layout with `WatchHolder`, and uses a fixed maximum level of 12 instead of the
 * inherited value.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.vip.News
import com.telrobex.vip.R

class WatchModule : ItemModule<List<News>>() {

    override fun buildViews(itemView: View): ModuleHolder<List<News>> {
        return WatchHolder(itemView)
    }

    override fun getLayout() = R.layout.vip_watch

    override fun getMaxLevel() = 12.0f
}
