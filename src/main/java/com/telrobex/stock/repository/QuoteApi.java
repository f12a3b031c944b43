/*
 * Declares the quote data operations, each returning an RxJava Observable so results arrive
 * asynchronously and callers choose threads and error handling. Implementations receive an Android
 * Context through initialize. Many queries take a single Symbol, and the time-based ones also take
 * an offset and a baseTime long. Two accept several symbols as varargs and return a map of quotes
 * keyed by string. Others cover market lists, boards, rankings, counts, announcements and a custom
 * index source.
 */
package com.telrobex.stock.repository;

import android.content.Context;

import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.model.Capital;
import com.telrobex.stock.model.ConceptRanks;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.IndustryRanks;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.model.Transaction;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QuoteApi {

    void initialize(Context context);

    Observable<F10> queryF10(Symbol symbol);

    /**
     * K-line queries take the widest parameter set: besides the symbol and the offset and baseTime
     * pair, four ints named tense, range, span and count shape the request.
     */
    Observable<KQuotes> queryKQuotes(Symbol symbol, long offset, long baseTime, int tense, int range, int span,
                                     int count);

    Observable<TimeQuotes> queryTimeQuotes(Symbol symbol, long offset, long baseTime);

    Observable<StockQuote> queryStockQuote(Symbol symbol, long offset, long baseTime);

    /**
     * Unlike queryQuotes, this variant also carries the offset and baseTime pair; as a varargs
     * method it can be called with no symbols at all.
     */
    Observable<Map<String, Quote>> queryQuotesInRange(long offset, long baseTime, Symbol... symbols);

    Observable<IndexQuote> queryIndexQuote(Symbol symbol, long offset, long baseTime);

    Observable<ETFQuote> queryEtfQuote(Symbol symbol, long offset, long baseTime);

    Observable<Symbol> resolveSymbol(Symbol symbol);

    Observable<List<Transaction>> queryTransactions(Symbol symbol, long offset, long baseTime);

    Observable<Capital> queryCapital(Symbol symbol);

    Observable<Map<String, Quote>> queryQuotes(Symbol... symbol);

    Observable<List<Quote>> queryQuoteList(String market, int direction, boolean boardstock);

    Observable<List<Quote>> queryQuoteBoard(String latest, int direction, boolean boardstock);

    Observable<List<Quote>> queryQuotesByMarket(String market, int count, boolean ascending, int sort, int daily);

    Observable<CustomIndexSource> queryCustomIndex(Symbol symbol, String stockArgs, int period, int type, int span);

    Observable<List<TimeQuotes.Node>> queryTimeNodes(Symbol symbol, long offset, long baseTime);

    Observable<Counts> queryCounts();

    Observable<IndustryRanks> queryIndustryRanks(boolean ascending, int sort, int daily);

    Observable<ConceptRanks> queryConceptRanks(boolean ascending, int sort, int daily);

    Observable<List<Announce>> queryAnnounces(Symbol symbol);
}
