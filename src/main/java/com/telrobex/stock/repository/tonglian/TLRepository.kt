/*
 * fetchHistory sends the indicator's code, the stock and the span, and lets DataTransformer unwrap
 * a list of days. It keys each day's configs by its bar time in a TreeMap, then copies them out in
 * time order into a CustomIndexSource with one value row per day.
 */
package com.telrobex.stock.repository.tonglian

import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.transformer.DataTransformer
import com.telrobex.stock.index.CustomIndexSource
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.quote.widgets.Option
import com.telrobex.stock.repository.tonglian.model.IndexChartConfig
import com.telrobex.stock.repository.tonglian.model.TLIndexRequest
import com.telrobex.stock.repository.tonglian.model.TLXLJResponseData
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap

/**
 * The dragon (通联) indicators: asks the indicator API for one over a span of days and keys what
 * it draws by the day's bar (00:00 market time), one row of values per day in time order.
 */
class TLRepository {

    private val api: DragonIndicatorApi by lazy { ApiManager.createService(DragonIndicatorApi::class.java) }

    fun fetchHistory(activityTag: String?, option: Option?, entrySet: Any?, symbol: Symbol?, key: String?,
                     startTime: Long, endTime: Long): Observable<CustomIndexSource> {
        // A key missing from CODES is sent unchanged as its code.
        return api.queryDragonIndicator(TLIndexRequest(key?.let { CODES[it] ?: it }, symbol?.symbol, startTime, endTime))
            .compose(DataTransformer<List<TLXLJResponseData>>())
            .map { days ->
                val byTime = TreeMap<Long, List<IndexChartConfig>>()
                for (day in days) {
                    val time = parseDay(day.datetime)
                    // A day whose date does not parse, or that draws nothing, is skipped; two
                    // entries for the same day leave the later one.
                    if (time > 0 && !day.configs.isNullOrEmpty()) byTime[time] = day.configs
                }
                val source = CustomIndexSource()
                for ((time, configs) in byTime) {
                    source.tlIndexSourceMap.put(time, configs)
                    source.list.add(FloatArray(configs.size) {
                        (configs[it].lineData?.value ?: configs[it].barData?.high ?: configs[it].iconData?.value)?.toFloat() ?: Float.NaN
                    })
                }
                source
            }
    }

    /**
     * Same rules as DZRepository.parseDate: null or unparseable text gives 0, and text past the
     * day is left unparsed.
     */
    private fun parseDay(datetime: String?): Long {
        val text = datetime?.trim() ?: return 0
        return try {
            val format = SimpleDateFormat(if (text.contains("-")) "yyyy-MM-dd" else "yyyyMMdd", Locale.US)
            format.timeZone = QuoteUtils.getMarketTimeZone(null)
            format.parse(text.take(10))?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    companion object {

        /** The dragon indicators by drawing key; each is asked for by its key as its code. */
        private val CODES: Map<String, String> = mapOf("XLJ" to "XLJ")

        @JvmStatic
        val codeMap: Map<String, String> get() = CODES

        @JvmStatic
        val tlIndicatorCodeMap: Map<String, String> get() = CODES

        @JvmStatic
        fun isTlCode(code: String?): Boolean = code != null && CODES.containsValue(code)
    }
}
