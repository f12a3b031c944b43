/*
 * Holds three Plots for the quote screen's overlay choice. Two are lists a picker can show, each
 * filled on demand from the repository and turned into QuotingSymbol values on the io scheduler.
 * The third is the current pick.
 */
package com.telrobex.stock.quote.overly;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuotesCondition;
import com.telrobex.stock.repository.MarketConstants;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * The stocks a K line can be overlaid with: the market's stocks by change, or the watchlist, and
 * the one picked (none while null). It lives in the quote screen, so the pick outlasts the panel.
 */
public class OverlyCondition extends QuotesCondition {

    /**
     * The count passed as the range query's last argument.
     */
    private static final int SYMBOL_COUNT = 100;

    /**
     * Each list has its own Plot, so the market list and the watchlist can be loaded and observed
     * apart.
     */
    private final Plot<List<QuotingSymbol>> symbolsPlot = new Plot<>();
    private final Plot<List<QuotingSymbol>> optionalsPlot = new Plot<>();
    /** The pick, which the screen's K charts observe and overlay (null clears it). */
    public final Plot<QuotingSymbol> selectedPlot = new Plot<>();

    public OverlyCondition(@NonNull Application application) {
        super(application);
    }

    public QuotingSymbol getSelectedSymbol() {
        return selectedPlot.getValue();
    }

    public void setSelected(QuotingSymbol symbol) {
        selectedPlot.setValue(symbol);
    }

    /**
     * Starts the query on every call and returns the Plot at once, before any data arrives;
     * callers observe it to get the list.
     */
    public Plot<List<QuotingSymbol>> loadSymbols() {
        symbolsPlot.subscribeSingle(repository.queryQuoteRange(MarketConstants.MARKET_SHSZ, 0, false, 0, SYMBOL_COUNT)
                .map(quotes -> {
                    List<QuotingSymbol> list = new ArrayList<>();
                    for (Quote quote : quotes) list.add(QuotingSymbol.from(quote));
                    return list;
                })
                .subscribeOn(Schedulers.io()));
        return symbolsPlot;
    }

    public Plot<List<QuotingSymbol>> loadOptionals() {
        optionalsPlot.subscribeSingle(repository.queryOptionalSymbols()
                .map(symbols -> {
                    List<QuotingSymbol> list = new ArrayList<>();
                    // Symbols are converted one by one, so the list keeps the repository's order,
                    // and an empty watchlist gives an empty list.
                    for (Symbol symbol : symbols) list.add(QuotingSymbol.from(symbol));
                    return list;
                })
                .subscribeOn(Schedulers.io()));
        return optionalsPlot;
    }
}
