/*
 * Binds EFTs into an update time and a LinearLayout of fund rows. Each row shows the fund's name,
 * net value and return, and a tap opens eft.url. All rows are rebuilt on every bind.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.stock.widget.StockTextView
import com.telrobex.vip.EFTs
import com.telrobex.vip.R
import java.util.Locale

/**
 * The stock pool: each fund's net value and return; VipCondition keeps one instance and polls it.
 */
class StockModule : ItemModule<EFTs>() {

    override fun getLayout() = R.layout.vip_stocks

    override fun getMaxLevel() = 1f

    override fun buildViews(itemView: View): ModuleHolder<EFTs> = object : ModuleHolder<EFTs>(itemView) {
        val textTime: TextView = itemView.findViewById(R.id.textTime)
        val viewList: LinearLayout = itemView.findViewById(R.id.viewList)

        override fun bind(position: Int, item: ItemModule<EFTs>) {
            val efts = item.data ?: return
            textTime.text = efts.time
            viewList.removeAllViews()
            efts.list.forEach { eft ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.vip_stocks_item, viewList, false)
                row.findViewById<TextView>(R.id.textName).text = eft.name
                // The net value gets four decimals, and Locale.US keeps the separator a dot. For
                // example, 1.23456 becomes "1.2346", and null shows "--".
                row.findViewById<TextView>(R.id.textValue).text = eft.netValue?.let { String.format(Locale.US, "%.4f", it) } ?: "--"
                row.findViewById<StockTextView>(R.id.textReturn).apply {
                    // ret is a fraction, so 0.0123 shows as "1.23%" with rise styling. Null or
                    // non-positive values take the non-rise style.
                    setAdjust((eft.ret ?: 0.0) > 0)
                    text = eft.ret?.let { String.format(Locale.US, "%.2f%%", it * 100) } ?: "--"
                }
                row.setOnClickListener { Router.openUrl(it.context, eft.url) }
                viewList.addView(row)
            }
        }
    }
}
