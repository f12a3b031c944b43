/*
 * Data access for the search screens, combining a local history table with remote search calls.
 * History methods wrap QuoteDatabase DAO calls in Observables, so the database work runs when a
 * caller subscribes, on whatever scheduler that caller picks, since none is set here. The three
 * integrated-search methods post a SearchReq with a fixed page size of 50 and different type
 * codes, unwrap the response through DataTransformer, and convert its items into an SPaging whose
 * page, pageCount, pageSize and allCount come from the request and the reported total.
 */
package com.telrobex.langya.search.repository;

import android.text.SpannableString;

import com.telrobex.langya.search.model.Constituent;
import com.telrobex.langya.search.model.Essay;
import com.telrobex.langya.search.model.SPaging;
import com.telrobex.langya.search.model.SearchReq;
import com.telrobex.langya.search.model.SearchResp;
import com.telrobex.langya.search.model.Security;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.database.table.SearchHistory;
import com.telrobex.stock.repository.StockRepository;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SearchRepository {
    /**
     * Retrofit service created once per repository instance by ApiManager.
     */
    private SearchApi api;

    public SearchRepository() {
        this.api = ApiManager.createService(SearchApi.class);
    }

    /**
     * Converts the stock to a history row and inserts it; the result is true when the insert
     * returns a value above zero. Any error along the way, including database failures, becomes
     * false instead of an error signal.
     */
    public Observable<Boolean> saveHistory(Security stock) {
        return Observable
                .just(stock)
                .map(new Function<Security, SearchHistory>() {
                    @Override
                    public SearchHistory apply(Security stock) throws Exception {
                        return stock.toHistory();
                    }
                })
                .map(new Function<SearchHistory, Boolean>() {
                    @Override
                    public Boolean apply(SearchHistory stock) throws Exception {
                        return QuoteDatabase.getInstance().searchHistoryDao().insert(stock) > 0;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                        return Observable.just(false);
                    }
                });
    }

    /**
     * Emits whether the history table has at least one row; database errors pass through to the
     * subscriber unchanged.
     */
    public Observable<Boolean> hasHistory() {
        return Observable
                .just(0)
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer integer) throws Exception {
                        return QuoteDatabase.getInstance().searchHistoryDao().count() > 0;
                    }
                });
    }

    /**
     * Asks the DAO's findRecent for rows of category "symbol" with the given limit, then parses
     * each into a Security with plain SpannableString display fields.
     */
    public Observable<List<Security>> loadHistory(final int limit) {
        return Observable
                .just(limit)
                .flatMap(new Function<Integer, ObservableSource<List<SearchHistory>>>() {
                    @Override
                    public ObservableSource<List<SearchHistory>> apply(Integer integer) throws Exception {
                        return QuoteDatabase.getInstance().searchHistoryDao().findRecent("symbol", limit);
                    }
                })
                .map(new Function<List<SearchHistory>, List<Security>>() {
                    @Override
                    public List<Security> apply(List<SearchHistory> histories) throws Exception {
                        int size = histories.size();
                        List<Security> results = new ArrayList<>(size);
                        for(int i = 0; i < size; i++){
                            Security stock = new Security();
                            stock.from(histories.get(i));
                            // Entries that failed to parse keep null code or name and are skipped.
                            if (stock.code == null || stock.name == null) {
                                continue;
                            }
                            stock.displayCode =  new SpannableString(stock.code);
                            stock.displayName = new SpannableString(stock.name);
                            results.add(stock);
                        }
                        return results;
                    }
                });
    }

    /**
     * Delegates unchanged to StockRepository.isOptional.
     */
    public Observable<Boolean> fetchOptionalStatus(Security security) {
        return StockRepository.getInstance().isOptional(security);
    }

    /**
     * Article search by keyword and page; the transformer turns the wrapped result into its
     * SPaging payload.
     */
    public Observable<SPaging<Essay>> searchEssays(String key, int page) {
        return this.api
                .searchArticles(key, page)
                .compose(new DataTransformer<>());
    }

    /**
     * Requests type code 2, industry boards per SearchReq's mapping, and maps each item with
     * Constituent.from.
     */
    public Observable<SPaging<Constituent>> searchConstituents(String key, int page) {
        final int pageSize = 50;
        return this.api
                .integrationSearch(new SearchReq(key, page, pageSize, new int[]{Integer.parseInt("2")}))
                .compose(new DataTransformer<>())
                .map(new Function<SearchResp, SPaging<Constituent>>() {
                    @Override
                    public SPaging<Constituent> apply(SearchResp searchResp) throws Exception {
                        SPaging<Constituent> list = new SPaging<>();
                        // An empty or missing data list leaves list.list null, so isEmpty and
                        // isAll report true.
                        if (searchResp.data != null && !searchResp.data.isEmpty()) {
                            list.list = new ArrayList<>();
                            for (SearchResp.Item item : searchResp.data) {
                                list.list.add(Constituent.from(item));
                            }
                        }

                        list.page = page;
                        // Rounds up: a total of 120 at 50 per page gives ceil(2.4) = 3 pages, and
                        // a total of 0 gives 0, which makes isAll true.
                        list.pageCount = (int) Math.ceil(searchResp.total * 1.0 / pageSize);
                        list.pageSize = pageSize;
                        list.allCount = searchResp.total;

                        return list;
                    }
                });
    }

    /**
     * Requests type code 3, concept boards per SearchReq's mapping, and maps each item with
     * Security.from, which keeps the item's symbol as code.
     */
    public Observable<SPaging<Security>> searchSecurities(String key, int page) {
        final int pageSize = 50;
        return this.api
                .integrationSearch(new SearchReq(key, page, pageSize, new int[]{Integer.parseInt("3")}))
                .compose(new DataTransformer<>())
                .map(new Function<SearchResp, SPaging<Security>>() {
                         @Override
                         public SPaging<Security> apply(SearchResp resp) throws Exception {
                             SPaging<Security> list = new SPaging<>();
                             if (resp.data != null && !resp.data.isEmpty()) {
                                 list.list = new ArrayList<>();
                                 for (SearchResp.Item item : resp.data) {
                                     list.list.add(Security.from(item));
                                 }
                             }

                             list.page = page;
                             list.pageCount = (int) Math.ceil(resp.total * 1.0 / pageSize);
                             list.pageSize = pageSize;
                             list.allCount = resp.total;

                             return list;
                         }
                     });
    }

    /**
     * Requests type codes 0 and 1, A shares and Hong Kong stocks per SearchReq's mapping,
     * converted to Security the same way as searchSecurities.
     */
    public Observable<SPaging<Security>> searchStocks(String key, int page) {
        final int pageSize = 50;
        return this.api
                .integrationSearch(new SearchReq(key, page, pageSize, new int[]{Integer.parseInt("0"), Integer.parseInt("1")}))
                .compose(new DataTransformer<>())
                .map(new Function<SearchResp, SPaging<Security>>() {
                    @Override
                    public SPaging<Security> apply(SearchResp info) throws Exception {
                        SPaging<Security> list = new SPaging<>();
                        if (info.data != null && !info.data.isEmpty()) {
                            list.list = new ArrayList<>();
                            for (SearchResp.Item item : info.data) {
                                list.list.add(Security.from(item));
                            }
                        }

                        // page echoes the request argument rather than a response field, so
                        // getNext counts on from the page that was asked for.
                        list.page = page;
                        list.pageCount = (int) Math.ceil(info.total * 1.0 / pageSize);
                        list.pageSize = pageSize;
                        list.allCount = info.total;

                        return list;
                    }
                });
    }
}
