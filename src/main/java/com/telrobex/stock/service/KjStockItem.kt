/*
 * Recycler list item that wraps a QuotingSymbol. It declares the stock_service_kj_stock layout and
 * builds a KJStockViewHolder for that item's view.
 */
package com.telrobex.stock.service

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.QuotingSymbol

class KjStockItem(symbol: QuotingSymbol) :
	RecyclerItem<QuotingSymbol>(symbol) {
	
	override fun getLayout(): Int {
		return R2.Layout2.stock_service_kj_stock
	}
	
	override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
		return KJStockViewHolder(itemView)
	}
}
