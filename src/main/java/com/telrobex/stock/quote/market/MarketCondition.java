/*
 * Loads and holds the data for the market page: index quotes, rise/fall counts, top industry and
 * concept rankings, and a shortcuts list. Each is published through its own Plot for the fragment
 * to observe. refresh cancels the pending index request, starts a new one on the io scheduler and
 * starts the four other loaders; each loader cancels its own earlier request before subscribing.
 * The index, industry and concept lists are built once and their objects are updated in place, so
 * observers keep seeing the same items. loadCount controls reloading from index results, and reset
 * clears it.
 */
package com.telrobex.stock.quote.market;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.Concept;
import com.telrobex.stock.model.ConceptRanks;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.model.Index;
import com.telrobex.stock.model.Industry;
import com.telrobex.stock.model.IndustryRanks;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.QuotesCondition;
import com.telrobex.stock.repository.MarketConstants;
import com.telrobex.stock.repository.ShortcutRepository;
import com.telrobex.stock.repository.StockRepository;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MarketCondition extends QuotesCondition implements MarketConstants {

    //请求行业，概念个数
    private final int count = 3;
    /**
     * Filled once in the constructor from QuoteUtils.getIndexSymbols and never replaced; the
     * fragment's adapter holds this same list.
     */
    private final List<IndexItem> indexItems = new ArrayList<>(6);
    private final ShortcutRepository repository = new ShortcutRepository();
    private final StockRepository quoteRepository = StockRepository.getInstance();

    public final Plot<List<IndexItem>> indexPlot = new Plot<>();
    public final Plot<List<IndustryItem>> industryPlot = new Plot<>();
    public final Plot<List<ConceptItem>> conceptPlot = new Plot<>();
    public final Plot<Counts> countsPlot = new Plot<>();
    public final Plot<List<String[]>> shortcutPlot = new Plot<>();

    /**
     * Counts how many index results have passed doOnNext since construction or the last reset.
     * Only the first such result is excluded from reloading.
     */
    private long loadCount = 0;

    public MarketCondition(@NonNull Application application) {
        super(application);
        for (Symbol symbol : QuoteUtils.getIndexSymbols()) {
            indexItems.add(new IndexItem(new Index(symbol)));
        }
        // Three placeholder slots with null data are published at once, so each module can draw
        // its layout before any ranking arrives. The loaders later write into these same objects.
        List<IndustryItem> industries = new ArrayList<>(count);
        for (int i = 0; i < count; i ++) {
            industries.add(new IndustryItem(null));
        }
        industryPlot.setValue(industries);
        List<ConceptItem> concepts = new ArrayList<>(count);
        for (int i = 0; i < count; i ++) {
            concepts.add(new ConceptItem(null));
        }
        conceptPlot.setValue(concepts);
    }

    public List<IndexItem> getIndexItems() {
        return indexItems;
    }

    public void refresh(){
        // Drops the earlier index request so two responses cannot race to update the same items.
        indexPlot.cancelSubscription();
        Observable<List<IndexItem>> index = Observable.just(indexItems).flatMap(new Function<List<IndexItem>, ObservableSource<? extends List<IndexItem>>>() {
            @Override
            public ObservableSource<? extends List<IndexItem>> apply(List<IndexItem> indexItems) throws Exception {
                int count = indexItems.size();
                // Each item's Index is passed as its Symbol to the snapshot query.
                Symbol[] symbols = new Symbol[count];
                for (int i = 0; i < count; i ++) {
                    symbols[i] = indexItems.get(i).getData();
                }
                return quoteRepository.queryQuotesSnapshot(symbols)
                        .map(new Function<Map<String, Quote>, List<IndexItem>>() {
                            @Override
                            public List<IndexItem> apply(Map<String, Quote> response) throws Exception {
                                for (IndexItem indexItem : indexItems) {
                                    Index index = indexItem.getData();
                                    // Quotes are matched by symbol key. An index missing from the
                                    // response keeps its previous name, price and changes.
                                    Quote quote = response.get(index.getSymbol());
                                    if (quote != null){
                                        index.name = quote.getName();
                                        index.price = quote.price;
                                        index.varyValue = quote.varyValue;
                                        index.varyPercent = quote.varyPercent;
                                        indexItem.setData(index);
                                    }
                                }
                                return indexItems;
                            }
                        });
            }
        }).doOnNext(new Consumer<List<IndexItem>>() {
            @Override
            public void accept(List<IndexItem> indexItems) throws Exception {
                //首次只出指数，之后每次指数刷新时再重新加载沪深涨跌、概念和行业
                if (loadCount++ > 0) {
                    loadCounts();
                    loadConcepts();
                    loadIndustries();
                }
            }
        }).subscribeOn(Schedulers.io());
        indexPlot.subscribeSingle(index);
        // These loads start together with the index request, not after it. Shortcuts are loaded
        // only here, never from doOnNext.
        loadCounts();
        loadShortcuts();
        loadConcepts();
        loadIndustries();
    }

    /**
     * Sets loadCount back to 0 and cancels the index, industry, concept and counts requests; the
     * shortcuts request is left running.
     */
    public void reset(){
        loadCount = 0;
        indexPlot.cancelSubscription();
        industryPlot.cancelSubscription();
        conceptPlot.cancelSubscription();
        countsPlot.cancelSubscription();
    }

    public void loadConcepts(){
        conceptPlot.cancelSubscription();
        // Requests the concept rankings, passing count (3) as the last argument.
        Observable<List<ConceptItem>> concepts = quoteRepository.queryConceptRanks(true, 1, count)
                .map(new Function<ConceptRanks, List<Concept>>() {
                    @Override
                    public List<Concept> apply(ConceptRanks data) throws Exception {
                        return data.list;
                    }
                })
                .map(new Function<List<Concept>, List<ConceptItem>>() {
                    @Override
                    public List<ConceptItem> apply(List<Concept> list) throws Exception {
                        // Writes into the placeholder items the plot already holds. A response
                        // with more than count entries would fail at items.get. A shorter one
                        // leaves the remaining slots with their earlier data.
                        List<ConceptItem> items = conceptPlot.getValue();
                        for (int i = 0; i < list.size(); i ++) {
                            ConceptItem item = items.get(i);
                            item.setData(list.get(i));
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io());
        conceptPlot.subscribeSingle(concepts);
    }
    public void loadCounts(){
        countsPlot.cancelSubscription();
        Observable<Counts> request = quoteRepository.queryCounts()
                .subscribeOn(Schedulers.io());
        countsPlot.subscribeSingle(request);
    }
    public void loadIndustries(){
        industryPlot.cancelSubscription();
        // Same in-place pattern as loadConcepts, here for industry rankings.
        Observable<List<IndustryItem>> industries = quoteRepository.queryIndustryRanks(true, 1, count)
                .map(new Function<IndustryRanks, List<Industry>>() {
                    @Override
                    public List<Industry> apply(IndustryRanks data) throws Exception {
                        return data.list;
                    }
                })
                .map(new Function<List<Industry>, List<IndustryItem>>() {
                    @Override
                    public List<IndustryItem> apply(List<Industry> list) throws Exception {
                        List<IndustryItem> items = industryPlot.getValue();
                        for (int i = 0; i < list.size(); i ++) {
                            IndustryItem item = items.get(i);
                            item.setData(list.get(i));
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io());
        industryPlot.subscribeSingle(industries);
    }

    //加载快捷模块
    public void loadShortcuts(){
        shortcutPlot.cancelSubscription();
        Observable<List<String[]>> shortcuts = Observable.just(com.telrobex.platform.Runtime.getInstance())
                .flatMap(new Function<com.telrobex.platform.Runtime, ObservableSource<? extends List<String[]>>>() {
                    @Override
                    public ObservableSource<? extends List<String[]>> apply(com.telrobex.platform.Runtime runtime) throws Exception {
                        // When the local config flag reads true, the exception is thrown on
                        // purpose so that onErrorReturn below turns it into an empty list. A
                        // missing flag counts as false.
                        Boolean isPublishing = runtime.getConfigValue("isPublishing.Local", new TypeToken<Boolean>(){});
                        if (isPublishing != null && isPublishing) {
                            throw new IllegalStateException("isPublishing state, ignore");
                        }
                        return repository.getShortcuts("quote_zhongjia_1");
                    }
                })
                .onErrorReturn(new Function<Throwable, List<String[]>>() {
                    @Override
                    public List<String[]> apply(Throwable e) throws Exception {
                        // Any failure, from the flag or from the repository, ends as an empty
                        // list, which the fragment takes as the signal to hide the shortcuts row.
                        return Collections.emptyList();
                    }
                })
                .subscribeOn(Schedulers.io());
        shortcutPlot.subscribeSingle(shortcuts);
    }
}
