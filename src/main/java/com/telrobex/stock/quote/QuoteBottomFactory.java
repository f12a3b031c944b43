/*
 * Separates a quote page from its bottom bar. The page asks a factory for the bar's view and gives
 * it a QuoteBottomCallback, through which the bar asks for room and reads the page's quote, either
 * once or as LiveData.
 */
package com.telrobex.stock.quote;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;

/**
 * Builds the bar at the bottom of a quote page.
 */
public interface QuoteBottomFactory {

    View createView(BaseActivity activity, QuoteCondition condition, boolean isIndex);

    /**
     * What the bar asks of its page: room to expand, and the page's own quote.
     */
    interface QuoteBottomCallback {
        void onExpandChanged(boolean expand);

        /**
         * The page's quote when the symbol is the page's, else null.
         */
        Quote getQuote(Symbol symbol);

        /**
         * Observe this to follow quote updates instead of calling getQuote again; the wildcard
         * allows any subtype of Quote.
         */
        LiveData<? extends Quote> getQuoteLiveData();
    }
}
