/*
 * Loads a page of news for the user's optional symbols, links each item to the matching stocks and
 * attaches quote snapshots. The symbols come from StockRepository, and their codes go in one
 * request to VipApiService. The reply is unwrapped by HttpResultTransformer and extractData, then
 * passed through attachSymbols and attachQuotes. Having no symbols, or failing to load them or the
 * news, gives an empty list rather than an error.
 */
package com.telrobex.vip.repository

import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.transformer.HttpResultTransformer
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.repository.StockRepository
import com.telrobex.vip.News
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class NewsRepository {

    val vipApi: VipApiService = ApiManager.createService(VipApiService::class.java)
    val quoteApi: StockRepository = StockRepository.getInstance()

    /**
     * pageNo and pageSize are passed unchanged into NewsReq.
     */
    fun loadNews(pageNo: Int, pageSize: Int): Observable<List<News>> {
        return quoteApi.queryOptionalSymbols()
                // 1.错误或空数据情况下的 symbols
                .onErrorResumeNext(Function { onLoadOptionalsError(it) })
                // 2.查询此symbols对应的新闻
                .flatMap { queryNewsForOptionals(pageNo, pageSize, it) }
                .onErrorResumeNext(Function { onNewsError(it) })
    }

    /**
     * The empty symbol list makes queryNewsForOptionals return at once, with no news request.
     */
    private fun onLoadOptionalsError(e: Throwable): Observable<List<Symbol>> {
        return Observable.just(listOf())
    }


    private fun queryNewsForOptionals(
            pageNo: Int,
            pageSize: Int,
            optionals: List<Symbol>
    ): Observable<List<News>> {
        if (optionals.isEmpty()) {
            return Observable.just(emptyList())
        }
        // joinToString uses its default ", " separator, so codes A and B become "A, B".
        val symbolsString = optionals.map { it.getCode() }.joinToString()
        return vipApi.getSelfSelectionNews(NewsReq(pageNo, pageSize, symbolsString))
                .compose(HttpResultTransformer())
                .map(::extractData)
                .flatMap { attachSymbols(optionals, it) }
    }

    private fun attachSymbols(
            optionals: List<Symbol>,
            list: List<NewsData>
    ): Observable<List<News>> {
        // 只保留股票
        val om = optionals.filter { it.type == "0" }.associateBy { it.getCode() }
        return Observable.just(list)
                .map { toNewsList(om, it) }
                .flatMap { attachQuotes(it) }
    }

    // As VipRepository.getOptionals: a quote failure or a wait over 3 seconds leaves the news without quotes.
    private fun attachQuotes(newsList: List<News>): Observable<List<News>> {
        // The symbols of every item go into one snapshot request, so the same symbol may appear
        // more than once.
        val allSymbols = newsList.flatMap { it.symbols ?: emptyList() }.toTypedArray()
        if (allSymbols.isEmpty()) {
            return Observable.just(newsList)
        }
        // The quotes map is keyed by symbol; onEach sets quotes on the same News objects, and a
        // symbol missing from the map gets a null quote.
        return quoteApi.queryQuotesSnapshot(*allSymbols)
                .timeout(3, TimeUnit.SECONDS)
                .onErrorReturnItem(emptyMap())
                .map { quotes -> newsList.onEach { news -> news.symbols?.forEach { it.quote = quotes[it.symbol] } } }
    }

    private fun toNewsList(om: Map<String, Symbol>, newsData: List<NewsData>): List<News> {
        return newsData
                .map {
                    // Tickers without a matching stock in om are dropped, and duplicates by symbol
                    // are removed. The final filter then discards items left with no symbols.
                    News(
                        it.content?.title,
                        it.content?.description,
                        it.content?.getTime(),
                        it.getUrl(),
                        it.content?.getMonthAndDay(),
                        detailStatus = it.detailStatus,
                        sourceId = it.sourceId
                    )
                            .also { news ->
                                news.symbols = it.content?.tickers
                                        ?.mapNotNull { om[it.tickerCode] }
                                        ?.distinctBy { it.symbol }
                                        ?.map { QuotingSymbol.from(it) }
                                // Only tag names that contain the marker text are kept; tags with
                                // a null name are dropped.
                                news.tags = it.content?.tags
                                        ?.filter { itTags -> itTags.name?.contains("重大利") ?: false }
                                        ?.map { itTags -> itTags.name }
                            }
                }
                .filter { !it.symbols.isNullOrEmpty() }
    }

    private fun extractData(resp: NewsResp): List<NewsData> {
        return resp.data
    }

    private fun onNewsError(e: Throwable): Observable<List<News>> {
        return Observable.just(listOf())
    }
}
