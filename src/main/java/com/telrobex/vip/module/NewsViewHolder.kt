/*
 * Caches the views of a news row and owns a horizontal RecyclerView whose RecyclerAdapter shows
 * the row's tags and stocks. The items list and the adapter live as long as the holder.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.vip.R

/**
 * A news row of the watch list: title, summary, label, and a strip of its tags and stocks.
 */
class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textTitle: TextView = itemView.findViewById(R.id.textTitle)
    val textSummary: TextView = itemView.findViewById(R.id.textSummary)
    val viewLabel: TextView = itemView.findViewById(R.id.viewLabel)
    val viewStocks: RecyclerView = itemView.findViewById(R.id.viewStocks)
    val viewDivider: View = itemView.findViewById(R.id.viewDivider)
    val items = mutableListOf<RecyclerItem<*>>()
    val itemsAdapter = RecyclerAdapter()

    init {
        // The layout manager and adapter are attached once here, so binding a new news item only
        // needs to change the adapter's items.
        viewStocks.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        viewStocks.adapter = itemsAdapter
    }
}
