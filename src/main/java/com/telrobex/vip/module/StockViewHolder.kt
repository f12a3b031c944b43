/*
 * Holds the name, change and arrow views of a stock in a news row, found once at construction.
 * StockItem's holder fills them on each bind.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.stock.widget.StockTextView
import com.telrobex.vip.R

/**
 * A stock of a news row: its name, change and rise or fall arrow.
 */
class StockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.nameView)
    val varyView: StockTextView = itemView.findViewById(R.id.varyView)
    val iconView: ImageView = itemView.findViewById(R.id.iconView)
}
