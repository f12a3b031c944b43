/*
 * Holds the title and living indicator of an exclusive live room row, found once at construction.
 * imageLiving is kept as a plain View.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.vip.R

/**
 * An exclusive live room of the user card; imageLiving animates while the room is live.
 */
class RightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textTitle: TextView = itemView.findViewById(R.id.textTitle)
    val imageLiving: View = itemView.findViewById(R.id.imageLiving)
}
