/*
 * A RecyclerItem holding one tag string, drawn with the watch tag layout in a news row's strip.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.vip.R

/**
 * A tag of a news item, shown before its stocks.
 */
class TagItem(tag: String?) : RecyclerItem<String>(tag) {

    override fun getLayout(): Int = R.layout.vip_watch_item_tag

    override fun buildViewHolder(itemView: View): RecyclerHolder<TagItem> = object : RecyclerHolder<TagItem>(itemView) {
        val textTag: TextView = itemView.findViewById(R.id.textTag)

        override fun bindData(position: Int, item: TagItem) {
            // A null tag sets null text, which a TextView shows as empty.
            textTag.text = item.data
        }
    }
}
