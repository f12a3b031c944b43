/*
 * Turns a list of News into rows of a LinearLayout, each showing title and time and opening
 * news.url through Router when tapped. Every bind discards the old rows and inflates new ones.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.vip.News
import com.telrobex.vip.R

/**
 * The research information list: title and time of each article, which opens its page.
 */
class NewsModule : ItemModule<List<News>>() {

    override fun getLayout() = R.layout.vip_news

    override fun getMaxLevel() = 2.5f

    override fun buildViews(itemView: View): ModuleHolder<List<News>> = object : ModuleHolder<List<News>>(itemView) {
        val viewList: LinearLayout = itemView.findViewById(R.id.viewList)

        override fun bind(position: Int, item: ItemModule<List<News>>) {
            // With null data, bind returns before clearing, so the previous rows stay on screen.
            // An empty list instead clears the block.
            val list = item.data ?: return
            viewList.removeAllViews()
            list.forEach { news ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.vip_news_item, viewList, false)
                row.findViewById<TextView>(R.id.textTitle).text = news.title
                row.findViewById<TextView>(R.id.textTime).text = news.time
                row.setOnClickListener { Router.openUrl(it.context, news.url) }
                viewList.addView(row)
            }
        }
    }
}
