/*
 * Pairs the teachers layout with `TeachersHolder`, and raises the inherited maximum level by 0.4.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.vip.R
import com.telrobex.vip.Teacher

class TeachersModule : ItemModule<List<Teacher>>() {

    override fun buildViews(itemView: View): ModuleHolder<List<Teacher>> {
        return TeachersHolder(itemView)
    }

    override fun getLayout() = R.layout.vip_teachers

    override fun getMaxLevel() = super.getMaxLevel() + 0.4f
}
