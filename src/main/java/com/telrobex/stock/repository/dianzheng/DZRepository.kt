/*
 * Each fetch builds a DZIndexRequest from the indicator's code (codeOf) and the stock's symbol,
 * lets DataTransformer unwrap the answer, and hands it to toSource. toSource groups the points of
 * all series by bar time into a CustomIndexSource. The minute fetch picks the minute filter and
 * mapper, and the other two pick the day ones. History first fills the companion's icon caches
 * through the shared tempKey and only then asks for the series.
 */
package com.telrobex.stock.repository.dianzheng

import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.transformer.DataTransformer
import com.telrobex.stock.index.CustomIndexSource
import com.telrobex.stock.model.DZIndexSource
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.quote.widgets.Option
import com.telrobex.stock.repository.dianzheng.model.DZIndexRequest
import com.telrobex.stock.repository.dianzheng.model.DZIndexResponse
import com.telrobex.stock.repository.dianzheng.model.DZResponseData
import com.telrobex.stock.repository.dianzheng.model.DZResponseLines
import com.telrobex.stock.repository.dianzheng.model.DZYZMXIndexIconRequest
import com.telrobex.stock.repository.dianzheng.model.DZYZMXIndexIconResponse
import com.telrobex.stock.repository.dianzheng.model.IndexIconData
import com.telrobex.stock.repository.dianzheng.model.IndexIconRequest
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The premium (电证) indicators: asks the indicator API for an indicator of a stock, real time,
 * by minute or over a span of days, and turns its series into the points the indicator drawings
 * read, keyed by the time of the bar each belongs to (a day's bar at 00:00, a minute's at its
 * minute, market time).
 */
class DZRepository {

    /**
     * Built on first use by ApiManager, once per repository instance.
     */
    private val api: DZIndexApi by lazy { ApiManager.createService(DZIndexApi::class.java) }

    /**
     * The request carries no times, and false makes toSource use the day filter and mapper.
     */
    fun fetchRealTime(activityTag: String?, option: Option?, entrySet: Any?, symbol: Symbol?, key: String?): Observable<CustomIndexSource> {
        return api.getRealIndicator(DZIndexRequest(codeOf(key), symbol?.symbol))
            .compose(DataTransformer<DZIndexResponse>())
            .map { toSource(it, key ?: "", false) }
    }

    /**
     * Same request as fetchRealTime, sent to the minutes endpoint; true makes toSource use the
     * minute filter and mapper.
     */
    fun fetchMinutes(activityTag: String?, entrySet: Any?, symbol: Symbol?, key: String?): Observable<CustomIndexSource> {
        return api.getMinutesIndicator(DZIndexRequest(codeOf(key), symbol?.symbol))
            .compose(DataTransformer<DZIndexResponse>())
            .map { toSource(it, key ?: "", true) }
    }

    /**
     * YZMX and QLZZ also mark days with icons; those are fetched first into the caches the drawings
     * read, and a failure there leaves the icons out but not the indicator.
     */
    fun fetchHistory(activityTag: String?, option: Option?, entrySet: Any?, symbol: Symbol?, key: String?,
                     startTime: Long, endTime: Long): Observable<CustomIndexSource> {
        val stockCode = symbol?.symbol
        // tempKey lives in the companion and is shared by every instance. It is set before the
        // icon request so the YZMX keys built when the icons arrive carry this stock's code.
        tempKey = stockCode ?: ""
        // Other keys skip the icon step with an immediate true, so the history request follows at
        // once.
        val icons: Observable<Boolean> = when (key) {
            "YZMX" -> api.getIndicatorChartData(DZYZMXIndexIconRequest(codeOf(key), stockCode, startTime, endTime))
                .compose(DataTransformer<DZYZMXIndexIconResponse>())
                .map { response ->
                    response.icons?.forEach { icon ->
                        yZMXIconDataCache[getTempKeyWithTime(parseDate(icon.datetime, "YZMX"))] = icon
                    }
                    // The Boolean only marks that the icon step ended; the flatMap below ignores
                    // it.
                    true
                }
            "QLZZ" -> api.getIndexIcons(IndexIconRequest(stockCode, listOf("SP_GROUP_LJS")))
                .compose(DataTransformer<List<IndexIconData>>())
                .map { list ->
                    list.forEach { it.time = parseDate(it.datetime, "QLZZ") }
                    // A new answer for a stock replaces its whole list; a null stock is stored
                    // under the empty string.
                    iconDataCache[stockCode ?: ""] = list
                    true
                }
            else -> Observable.just(true)
        }
        // onErrorReturnItem turns an icon failure into false so flatMap still asks for the series.
        // It sits before the history request, so an error there still reaches the subscriber.
        return icons.onErrorReturnItem(false)
            .flatMap { api.getHistoryIndicator(DZIndexRequest(codeOf(key), stockCode, startTime, endTime)) }
            .compose(DataTransformer<DZIndexResponse>())
            .map { toSource(it, key ?: "", false) }
    }

    /**
     * Every point of every series, at its bar: the sources of a bar in the order of their series,
     * and one row of value1 per bar (NaN where a series has none), bars in time order.
     */
    private fun toSource(response: DZIndexResponse, key: String, minutes: Boolean): CustomIndexSource {
        // A TreeMap iterates in ascending time, which gives the bars their order below.
        val byTime = TreeMap<Long, MutableList<DZIndexSource>>()
        // One row per bar, as wide as the number of series. Each cell is NaN until the series with
        // that index supplies value1.
        val rows = HashMap<Long, FloatArray>()
        val lines: List<DZResponseLines> = response.lines ?: emptyList()
        for ((index, line) in lines.withIndex()) {
            // Both the filter and the mapper are applied per series, and the mapper yields the
            // point, its series and its bar time.
            val points = (line.data ?: emptyList()).filter(if (minutes) DZMinutesDatetimeFilter else DZIndexDatetimeFilter)
            val mapper = if (minutes) DZMinutesTripleMapper(this, key, line) else DZIndexTripleMapper(this, key, line)
            for ((data, lineItem, time) in points.map(mapper)) {
                // Points without a positive time are left out of both maps.
                if (time <= 0) continue
                val item = toIndexSource(data, lineItem, time)
                byTime.getOrPut(time) { mutableListOf() }.add(item)
                // Example: series A (index 0) has points at t1 and t2, and series B (index 1) only
                // at t2. byTime ends as t1→[A], t2→[A, B], and rows as t1→[a, NaN], t2→[a, b]. If
                // one series has two points at the same time, both stay in byTime, but the later
                // value1 overwrites the cell.
                rows.getOrPut(time) { FloatArray(lines.size) { Float.NaN } }[index] = item.value1?.toFloat() ?: Float.NaN
            }
        }
        val source = CustomIndexSource()
        // Every time in byTime was put into rows in the same step, so getValue does not throw, and
        // list gets its rows in the same ascending order.
        for ((time, sources) in byTime) {
            source.dzIndexSourceMap.put(time, sources)
            source.list.add(rows.getValue(time))
        }
        return source
    }

    /**
     * The constructor is positional, so the argument order must follow DZIndexSource's parameters.
     */
    private fun toIndexSource(data: DZResponseData, line: DZResponseLines, time: Long): DZIndexSource {
        return DZIndexSource(line.lName, line.lType, line.lTypeEx, line.kind, line.color, line.titleColor,
            line.areaColors, data.datetime, time, data.value1, data.value1_2, data.loose)
    }

    /**
     * A day, "yyyy-MM-dd" or "yyyyMMdd", at 00:00 market time; 0 when it does not parse.
     */
    fun parseDate(datetime: String?, key: String): Long {
        val text = datetime?.trim() ?: return 0
        // A dashed text uses the dashed pattern and anything else the compact one. Both are cut to
        // 10 characters, and text past the day is left unparsed.
        return parse(text, if (text.contains("-")) "yyyy-MM-dd" else "yyyyMMdd", 10)
    }

    /**
     * A minute, "yyyy-MM-dd HH:mm" or "yyyyMMddHHmm"; seconds are dropped. 0 when it does not parse.
     */
    fun parseTime(datetime: String?, key: String): Long {
        val text = datetime?.trim() ?: return 0
        // Unlike parseDate, each pattern has its own cut: 16 characters for the dashed form and 12
        // for the compact one.
        return if (text.contains("-")) parse(text, "yyyy-MM-dd HH:mm", 16) else parse(text, "yyyyMMddHHmm", 12)
    }

    private fun parse(text: String, pattern: String, length: Int): Long {
        return try {
            // A new SimpleDateFormat per call, since that class is not thread-safe and no instance
            // is shared.
            val format = SimpleDateFormat(pattern, Locale.US)
            // Parsing in the market zone rather than the device's keeps bar times the same on
            // every device.
            format.timeZone = QuoteUtils.getMarketTimeZone(null)
            format.parse(text.take(length))?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    companion object {

        /**
         * The indicators this provider serves, by the key their drawing is made with. Each is asked
         * for by its key as its code; the remote config "IndexKeyMappingCode" can name another
         * code for the authorisation lookup.
         */
        private val KEYS = listOf(
            "BDJM", "BDNX", "CCF", "DBXF", "DKDLZ", "DKWXX", "DYBP", "EGDWX", "FSZJ", "HXFK", "HYS",
            "JCX", "JGQD", "JGYY", "JGZJ", "JJCC", "LHDL", "LJQH", "LNYD", "LTGD", "QLZZ", "QSGZ",
            "QSJY", "SDX", "SJNX", "SXJD", "SXNZ", "XWZJ", "YZMX", "ZJDN", "ZLDX", "ZLFS", "ZLLH",
            "ZLTY", "ZLZZ", "ZLZZ_MINUTES", "ZQXY", "ZSTJ"
        )

        // The time-share chart's indicators, drawn over minutes rather than days.
        private val MINUTES_KEYS = setOf("JGYY", "FSZJ", "ZLZZ_MINUTES")

        /**
         * Every key maps to itself, so codeOf("YZMX") is "YZMX" and isDzCode accepts a key as well
         * as a code.
         */
        private val CODES: Map<String, String> = KEYS.associateWith { it }

        /**
         * These four accessors return the same CODES map, so they always agree.
         */
        @JvmStatic
        val dzIndicatorCodeMap: Map<String, String> get() = CODES

        @JvmStatic
        val indicatorCodeMap: Map<String, String> get() = CODES

        @JvmStatic
        val indexMap: Map<String, String> get() = CODES

        @JvmStatic
        val indexCodes: Map<String, String> get() = CODES

        /**
         * Codes that differ between the test and the production servers; no indicator has one.
         */
        @JvmStatic
        fun getOldIndicatorCodeMap(debug: Boolean): Map<String, String> = emptyMap()

        /**
         * Checks values, which here equal the keys; null gives false.
         */
        @JvmStatic
        fun isDzCode(code: String?): Boolean = code != null && CODES.containsValue(code)

        @JvmStatic
        fun isMinutesIndicator(key: String?): Boolean = key in MINUTES_KEYS

        /**
         * Example: "YZMX" gives true, "JGYY" gives false as a minute indicator, and "XLJ" gives
         * false because it is not in KEYS.
         */
        @JvmStatic
        fun isHistoryEnabled(key: String?): Boolean = key != null && CODES.containsKey(key) && key !in MINUTES_KEYS

        /**
         * A key missing from CODES is sent unchanged as the code; only a null key gives a null
         * code.
         */
        private fun codeOf(key: String?): String? = key?.let { CODES[it] ?: it }

        /** The stock whose history was asked for last; the icon caches are kept under it. */
        @JvmStatic
        var tempKey: String = ""

        /**
         * With tempKey "S" and a day time t, the key is "S-t". Before any history fetch tempKey is
         * empty, so keys start with "-".
         */
        @JvmStatic
        fun getTempKeyWithTime(time: Long): String = "$tempKey-$time"

        /** The YZMX icons, under getTempKeyWithTime of their day. */
        @JvmStatic
        val yZMXIconDataCache: MutableMap<String, IndexIconData> = ConcurrentHashMap()

        /** The stock pool icons of QLZZ, under the stock (tempKey). */
        @JvmStatic
        val iconDataCache: MutableMap<String, List<IndexIconData>> = ConcurrentHashMap()

        @JvmStatic
        fun clearCache() {
            // Empties both icon caches; tempKey keeps the last stock.
            yZMXIconDataCache.clear()
            iconDataCache.clear()
        }
    }
}
