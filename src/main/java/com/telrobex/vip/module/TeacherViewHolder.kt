/*
 * Holds a teacher row's avatar image view and name text, looked up once when the holder is
 * created.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.vip.R

class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewAvatar: ImagerView = itemView.findViewById(R.id.viewAvatar)
    val textName: TextView = itemView.findViewById(R.id.textName)
}
