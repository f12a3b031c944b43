/*
 * MarketRepository fetches market data through StockApi and turns each reply into models for the
 * UI and for quoting. Each public loader builds its request, passes the stream through
 * HttpResultTransformer, then maps the payload with one of the private companion converters. The
 * stock-list converters are extensions on MarketRepository so they can reach the instance's
 * private stock2QuotingSymbol. The only state is the API service, which all loaders share.
 */
package com.telrobex.stock.service.repository

import api.StockApi
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.transformer.HttpResultTransformer
import com.telrobex.stock.model.Quote
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.service.Compare4UI
import com.telrobex.stock.service.Concept4UI
import com.telrobex.stock.service.model.AdBanner
import com.telrobex.stock.service.model.AdBannerReq
import com.telrobex.stock.service.model.AdBannerResp

class MarketRepository {

    /**
     * Created once per repository instance and reused by every loader.
     */
    val mApi = ApiManager.createService(StockApi::class.java)

    fun loadAdBanners(position: String) =
        mApi.loadAdBanner(AdBannerReq(position)).compose(HttpResultTransformer()).map(::toAdBanners)

    fun loadAllStocks(groupCode: String) =
        mApi.loadAllStocks(GroupReq(spGroupCode = groupCode)).compose(HttpResultTransformer()).map { toAllStockSymbols(it) }

    fun loadNetValues(code: String) =
        mApi.loadNetValues(NetValuesReq(code)).compose(HttpResultTransformer()).map { it.toCompare4UI() }

    /**
     * A null poolCode is sent as a null spCode in the request.
     */
    fun loadPools(groupCode: String, poolCode: String?) =
        mApi.loadPools(GroupReq(spGroupCode = groupCode, spCode = poolCode)).compose(HttpResultTransformer()).map { it.toConcepts() }

    fun loadStocks(groupCode: String, poolCode: String) =
        mApi.loadStocks(GroupReq(spGroupCode = groupCode, spCode = poolCode)).compose(HttpResultTransformer()).map { toPoolStockSymbols(it) }

    fun loadPoolDesc(poolCode: String) =
        mApi.queryPoolDesc(poolCode).compose(HttpResultTransformer()).map { it.toPoolDescPair() }

    private companion object {

        fun toAdBanners(adBanners: List<AdBannerResp>): List<AdBanner> {
            return adBanners.map {
                AdBanner().apply {
                    image = it.advImageUrl
                    description = it.advImageName
                    url = it.advJumpUrl
                    advPositionId = it.advPositionId
                    advPositionName = it.advPositionName
                }
            }
        }

        /**
         * Keeps the order of the input list, with one symbol per stock.
         */
        fun MarketRepository.toAllStockSymbols(stocks: List<StockInfo>): List<QuotingSymbol> {
            return mutableListOf<QuotingSymbol>().also { list ->
                stocks.forEach { stock ->
                    stock2QuotingSymbol(stock)?.also {
                        list.add(it)
                    }
                }
            }
        }

        fun NetValuesResp.toCompare4UI(): Compare4UI {
            // running minimum and maximum over both series
            val mmv = arrayOf(Float.MAX_VALUE, -Float.MAX_VALUE)

            val mvl = mutableListOf<Entry>()
            val ovl = mutableListOf<Entry>()
            val dl = mutableListOf<String>()
            netValuePoints?.forEachIndexed { index, nv ->
                nv?.apply {
                    // x is the point's position in netValuePoints, and a missing value is plotted
                    // and ranged as 0.
                    val x = index * 1f
                    val ym = netValue?:0f
                    val yo = indexNetValue?:0f
                    mmv[0] = mmv[0].coerceAtMost(ym).coerceAtMost(yo)
                    mmv[1] = mmv[1].coerceAtLeast(ym).coerceAtLeast(yo)
                    mvl.add(Entry(x, ym))
                    ovl.add(Entry(x, yo))
                    // yyyyMMdd -> yyyy-MM-dd
                    dl.add(tradeDate?.let {
                        "${it.take(4)}-${it.substring(4, 6)}-${it.substring(6, 8)}"
                    }?:"")
                }
            }

            // Ratios are scaled by 100 before formatting, so 0.125 becomes 12.5. Max drawdown is
            // formatted here as "12.50%", and any missing ratio shows as "--". The maximum is
            // passed before the minimum.
            return Compare4UI(
                dl,
                LineDataSet(mvl.toList(), indexName ?: ""),
                totalReturn?.let { QuoteUtils.formatPercent(it * 100) } ?: "--",
                LineDataSet(ovl.toList(), compareIndex ?: ""),
                compareIndexTotalReturn?.let { QuoteUtils.formatPercent(it * 100) } ?: "--",
                mmv[1], mmv[0],
                maxDrawDown?.let { "${String.format("%.2f", it * 100)}%" } ?: "--",
                pctChg?.let { QuoteUtils.formatPercent(it * 100) } ?: "--")
        }

        /**
         * A null pctChg sorts as 0 but leaves the display text null.
         */
        fun List<PoolInfo>.toConcepts(): List<Concept4UI> {
            return mapNotNull {
                Concept4UI(it.pname ?: "", it.pcode ?: "", it.sectorCode ?: "", it.pctChg
                        ?: 0f, it.pctChg?.let { QuoteUtils.formatPercent(it * 100) })
            }
        }

        fun MarketRepository.toPoolStockSymbols(stocks: List<StockInfo>): List<QuotingSymbol> {
            return mutableListOf<QuotingSymbol>().also { list ->
                stocks.forEach { stock ->
                    stock2QuotingSymbol(stock)?.also {
                        list.add(it)
                    }
                }
            }
        }

        /**
         * Missing block name or analysis becomes an empty string.
         */
        fun PoolDesc.toPoolDescPair() = Pair(blockName ?: "", analysis ?: "")
    }

    /**
     * Returns null only for a null info. Price and varyPercent start as NaN rather than 0,
     * classification is null when there is no industry, and a null ifSelf means not optional.
     */
    private fun stock2QuotingSymbol(info: StockInfo?) = info?.let {
        QuotingSymbol.from(Symbol.build(it.uniqueCode)).apply {
            name = it.name
            code = it.symbol
            classification = info.industry?.sectorName
            quote = Quote().apply {
                price = Float.NaN
                varyPercent = Float.NaN
            }
            isOptional = it.ifSelf ?: false
        }
    }
}
