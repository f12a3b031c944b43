/*
 * Renders an InvestmentAuthData as a vertical LinearLayout of inflated rows, one per entry of
 * queryAuthInfoDetailsDTOList, each showing cardName and cardDesc. Tapping a row passes that
 * card's getUrl() to Router.openUrl. buildViews runs once per item view, and bind rebuilds every
 * row each time it is called.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.vip.InvestmentAuthData
import com.telrobex.vip.R

/**
 * The investment think tank: a card per column, which opens the column page.
 */
class InvestmentModule : ItemModule<InvestmentAuthData>() {

    override fun getLayout() = R.layout.vip_investment

    override fun getMaxLevel() = 9f

    override fun buildViews(itemView: View): ModuleHolder<InvestmentAuthData> = object : ModuleHolder<InvestmentAuthData>(itemView) {
        val viewList: LinearLayout = itemView.findViewById(R.id.viewList)

        override fun bind(position: Int, item: ItemModule<InvestmentAuthData>) {
            val data = item.data ?: return
            // Clearing first keeps a rebind from stacking a second set of rows under the old ones.
            // A null card list leaves the block empty.
            viewList.removeAllViews()
            data.queryAuthInfoDetailsDTOList?.forEach { card ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.vip_investment_item, viewList, false)
                row.findViewById<TextView>(R.id.textTitle).text = card.cardName
                row.findViewById<TextView>(R.id.textSummary).text = card.cardDesc
                row.setOnClickListener { Router.openUrl(it.context, card.getUrl()) }
                viewList.addView(row)
            }
        }
    }
}
