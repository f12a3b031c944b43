package com.telrobex.stock.quote.extras;

import com.telrobex.stock.model.Symbol;

/**
 * Callback for a change of the current stock symbol.
 */
public interface SymbolListener
{
	/**
	 * 切换股票代码
	 * @param symbol 股票
	 */
	void onSymbolChanged(Symbol symbol);
}
