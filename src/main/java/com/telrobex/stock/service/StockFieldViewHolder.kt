/*
 * Binds one stock row: price, changes over several periods, two counts and a selectable operate
 * button driven by the data's optional flag. bindData reads every value from the item's data and
 * clears the button's loading state on each bind. Button clicks go to the item's operate action,
 * and row clicks open the quote screen for the row's symbol.
 */
package com.telrobex.stock.service

import android.view.View
import android.widget.TextView
import com.telrobex.platform.common.widgets.states.loading.LoadingButton
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.stock.quote.QuoteResources
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.widget.StockTextView

class StockFieldViewHolder(itemView: View) : RecyclerHolder<StockFieldItem>(itemView) {

    private val textRiseCount: TextView = itemView.findViewById<TextView>(QuoteResources.Id.textRiseCount)
    private val textPurple2Num: TextView = itemView.findViewById<TextView>(QuoteResources.Id.textPurple2Num)

    private val textPrice: StockTextView = itemView.findViewById<StockTextView>(QuoteResources.Id.textPrice)
        .apply { setAdjust(true) }
    private val textVary: StockTextView = itemView.findViewById<StockTextView>(QuoteResources.Id.textVary)
    private val textVaryWeek: StockTextView = itemView.findViewById<StockTextView>(QuoteResources.Id.textVaryWeek)
    private val textVaryMonth: StockTextView = itemView.findViewById<StockTextView>(QuoteResources.Id.textVaryMonth)
    private val textVaryYear: StockTextView = itemView.findViewById<StockTextView>(QuoteResources.Id.textVaryYear)

    private val btnOperate: LoadingButton = itemView.findViewById<LoadingButton>(QuoteResources.Id.btnOperate)

    /**
     * The views are exposed through getters, and bindData also writes through them.
     */
    fun getTextRiseCount() = this.textRiseCount
    fun getTextPurple2Num() = this.textPurple2Num
    fun getTextPrice() = this.textPrice
    fun getTextVary() = this.textVary
    fun getTextVaryWeek() = this.textVaryWeek
    fun getTextVaryMonth() = this.textVaryMonth
    fun getTextVaryYear() = this.textVaryYear

    fun getBtnOperate() = this.btnOperate

    override fun bindData(position: Int, item: StockFieldItem) {
        // With no data, the method returns before touching any view, so a recycled holder keeps
        // the previous row's text and listeners.
        val data = item.getData() ?: return
        getTextRiseCount().text = data.getRiseCount().toString()
        getTextPurple2Num().text = data.getPurple2Num().toString()

        getTextPrice().text = data.getPriceText()
        getTextVary().text = data.getVaryText()
        getTextVaryWeek().text = data.getVaryWeekText()
        getTextVaryMonth().text = data.getVaryMonthText()
        getTextVaryYear().text = data.getVaryYearText()

        //自选操作按钮
        getBtnOperate().stopLoadingWithEnabled(true)
        getBtnOperate().isSelected = data.getOptional()
        // The listener is set again on every bind, so a reused holder runs only the current item's
        // action.
        getBtnOperate().setOnClickListener {
            // After a click, the button stays loading and disabled until the next bind calls
            // stopLoadingWithEnabled(true).
            getBtnOperate().startLoadingWithEnabled(false)
            item.getOperateAction().run()
        }
        // The quote screen is opened with the symbol's value taken from the data captured at bind
        // time.
        itemView.setOnClickListener { QuoteUtils.navigateToQuote(it.context, data.getSymbol().getValue()) }
    }
}
