/*
 * Binds a LongTouItem2 row showing price, change and industry, then either fund-holding figures or
 * margin and growth figures, depending on isWZJZPage. The operate button takes its selected state
 * from data.addOptional and forwards clicks to switchOptional, which the owner must set. Tapping
 * the row opens the quote screen between paired click-instrumentation calls. Views are looked up
 * by id on every bind.
 */
package com.telrobex.stock.service.ltmx

import android.view.View
import android.widget.TextView

import com.telrobex.platform.common.widgets.states.loading.LoadingButton
import com.telrobex.platform.utils.ViewClickThrottle.setThrottledClickListener
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.quote.QuoteResources
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.widget.StockTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@NBSInstrumented
class WXCZFieldViewHolder(
    val isWZJZPage: Boolean,//是否是外资加仓模块
    itemView: View
) : RecyclerHolder<LongTouItem2>(itemView) {

    // 更新自选
    var switchOptional: ((Int, LongTouItem2) -> Unit)? = null

    /**
     * 打开行情详情
     */
    @SensorsDataInstrumented
    private fun openQuoteDetail(
        view: View,
        stock: QuotingSymbol,
        clickedView: View?
    ) = NBSActionInstrumentation.onClickEventEnter(view).run {
        // Navigates by the symbol string only.
        QuoteUtils.navigateToQuote(
            view.context,
            stock.symbol
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        // Closes the enter call made before the body, so navigation runs between the pair.
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun bindData(
        position: Int,
        item: LongTouItem2
    ) = itemView.run {

        // Every field below reads from data; extendInfo may be null, so each use falls back to
        // "--", 0 or NaN.
        val data = item.data
        val stock = data.quotingSymbol

        // A null change percent sets an empty text, so a recycled row keeps no stale value.
        findViewById<StockTextView>(QuoteResources.ViewIds.textVary).text = stock.varyPercent ?: ""
        findViewById<StockTextView>(QuoteResources.ViewIds.textPrice).apply {
            setAdjust(true)
            text = stock.price
        }

        findViewById<TextView>(QuoteResources.ViewIds.tvIndustry).text =
            data.extendInfo?.industryCategory ?: "--"

        if (isWZJZPage) {
            // Ratios are scaled by 100, e.g. 0.125 becomes 12.5; a missing value passes NaN, with
            // 0f as the first argument.
            findViewById<TextView>(QuoteResources.ViewIds.tvFundHoldingRatio).text =
                QuoteUtils.formatSignedPercent(0f, data.extendInfo?.holdingRatio?.times(100) ?: Float.NaN)
            // A missing count shows 0.
            findViewById<TextView>(QuoteResources.ViewIds.tvHoldingFundNumber).text =
                (data.extendInfo?.fundCount ?: 0).toString()
        } else {
            findViewById<TextView>(QuoteResources.ViewIds.tvGM).text =
                QuoteUtils.formatPercent(data.extendInfo?.npYoy?.times(100) ?: Float.NaN)
            findViewById<TextView>(QuoteResources.ViewIds.tvMLL).text =
                QuoteUtils.formatSignedPercent(0f, data.extendInfo?.grossMargin?.times(100) ?: Float.NaN)
            findViewById<TextView>(QuoteResources.ViewIds.tvHYMLL).text =
                QuoteUtils.formatSignedPercent(0f, data.extendInfo?.midGm?.times(100) ?: Float.NaN)
            // Here the value itself is passed as both arguments, where the fields above pass 0f
            // first.
            findViewById<StockTextView>(QuoteResources.ViewIds.tvYOY).text = QuoteUtils.formatSignedPercent(
                data.extendInfo?.rdExpMarginYoy?.times(100) ?: Float.NaN,
                data.extendInfo?.rdExpMarginYoy?.times(100) ?: Float.NaN
            )
            findViewById<StockTextView>(QuoteResources.ViewIds.tvHYYOY).text = QuoteUtils.formatSignedPercent(
                data.extendInfo?.midRd?.times(100) ?: Float.NaN,
                data.extendInfo?.midRd?.times(100) ?: Float.NaN
            )
        }

        // 添加自选
        findViewById<LoadingButton>(QuoteResources.ViewIds.btnOperate).apply {
            isSelected = data.addOptional
            // Uses an 800 ms throttle window; if switchOptional is null nothing happens, otherwise
            // it gets the position captured at bind time.
            setThrottledClickListener(800L) {
                switchOptional?.invoke(position, item)
            }
        }

        // 点击查看股票详情
        itemView.setOnClickListener { openQuoteDetail(itemView, stock, it) }
    }
}
