/*
 * Shows today's elite lives as a horizontal RecyclerView strip inside one module row. The holder
 * sets up its layout manager, adapter and click handler once in init, and each bind only swaps the
 * adapter's data. A tap is resolved by index against the adapter's current items and handed to
 * LiveNavigator.
 */
package com.telrobex.vip.module

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.vip.R
import com.telrobex.vip.model.TodayLiveData
import com.telrobex.vip.pages.live.LiveNavigator
import com.telrobex.vip.pages.live.onItemClick

/**
 * The elite live rooms (财智精英荟): a horizontal strip of cards, each opening its live page.
 */
class CZJYHModule : ItemModule<List<TodayLiveData>>() {

    override fun getLayout() = R.layout.vip_czjyh

    override fun getMaxLevel() = 7f

    override fun buildViews(itemView: View): ModuleHolder<List<TodayLiveData>> = object : ModuleHolder<List<TodayLiveData>>(itemView) {
        val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)
        val cardAdapter = CZJYHCardAdapter()

        init {
            viewRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            viewRecycler.adapter = cardAdapter
            viewRecycler.onItemClick { view, index -> LiveNavigator.openLivePage(view.context, cardAdapter.getItem(index)) }
        }

        override fun bind(position: Int, item: ItemModule<List<TodayLiveData>>) {
            // Null data keeps the cards already shown.
            item.data?.let { cardAdapter.setNewData(it) }
        }
    }
}
