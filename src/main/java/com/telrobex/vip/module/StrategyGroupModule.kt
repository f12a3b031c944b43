/*
 * Flattens a list of SGModel portfolios into one LinearLayout. Each portfolio gets a title
 * TextView followed by one row per adjustment, so titles and rows interleave in the same parent.
 * Every bind removes everything and inflates it again.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.vip.R
import com.telrobex.vip.SGModel

/**
 * The strategy portfolios: each portfolio's name, then its last adjustments (stock, ratio, time);
 * a tap opens the portfolio's or the adjustment's page.
 */
class StrategyGroupModule : ItemModule<List<SGModel>>() {

    override fun getLayout() = R.layout.vip_strategy_group

    override fun getMaxLevel() = 10f

    override fun buildViews(itemView: View): ModuleHolder<List<SGModel>> = object : ModuleHolder<List<SGModel>>(itemView) {
        val viewList: LinearLayout = itemView.findViewById(R.id.viewList)

        override fun bind(position: Int, item: ItemModule<List<SGModel>>) {
            val list = item.data ?: return
            // The inflater is looked up once per bind and reused for every title and row.
            val inflater = LayoutInflater.from(itemView.context)
            viewList.removeAllViews()
            list.forEach { group ->
                val title = inflater.inflate(R.layout.vip_strategy_group_title, viewList, false) as TextView
                title.text = group.name
                title.setOnClickListener { Router.openUrl(it.context, group.detailUrl) }
                viewList.addView(title)
                // A portfolio with a null list still gets its title, just with no rows beneath it.
                group.list?.forEach { symbol ->
                    val row = inflater.inflate(R.layout.vip_strategy_group_item, viewList, false)
                    row.findViewById<TextView>(R.id.textName).text = symbol.name
                    row.findViewById<TextView>(R.id.textRatio).text = symbol.ratio
                    row.findViewById<TextView>(R.id.textTime).text = symbol.time
                    row.setOnClickListener { Router.openUrl(it.context, symbol.detailUrl) }
                    viewList.addView(row)
                }
            }
        }
    }
}
