/*
 * Renders the courses as inflated rows in one LinearLayout and rebuilds every row on each bind.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.vip.Course
import com.telrobex.vip.R

/**
 * The member's courses, in the order VipCondition sorted them; each opens its page.
 */
class BoutiqueCourseModule : ItemModule<List<Course>>() {

    override fun getLayout() = R.layout.vip_course

    override fun getMaxLevel() = 11f

    override fun buildViews(itemView: View): ModuleHolder<List<Course>> = object : ModuleHolder<List<Course>>(itemView) {
        val viewList: LinearLayout = itemView.findViewById(R.id.viewList)

        override fun bind(position: Int, item: ItemModule<List<Course>>) {
            // Null data leaves the previous rows in place, while an empty list clears them.
            val list = item.data ?: return
            // Holders are reused, so without clearing first a rebind would append a second copy of
            // every row.
            viewList.removeAllViews()
            list.forEach { course ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.vip_course_item, viewList, false)
                row.findViewById<TextView>(R.id.textTitle).text = course.name
                row.setOnClickListener { Router.openUrl(it.context, course.url) }
                viewList.addView(row)
            }
        }
    }
}
