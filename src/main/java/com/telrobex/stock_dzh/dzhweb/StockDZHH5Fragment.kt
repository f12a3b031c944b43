/*
 * Shows a stock web page in a WebView and keeps its themeStyleVs parameter in step with day or
 * night mode. create stores the page address as the originUrl argument, appendNightTheme rewrites
 * that address's theme pair, and loadUrl appends a market-plus-code suffix. Links clicked inside
 * the page go through H5DZHWeb. It either opens the native quote screen for stock links, or sends
 * the link to the "/dzh_h5" route, adding a theme parameter first for listed prefixes.
 */
package com.telrobex.stock_dzh.dzhweb

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.telrobex.platform.common.Router
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.quote.QuoteUtils
import com.telrobex.stock.quote.extras.H5Fragment
import com.telrobex.stock.quote.extras.StockSelectH5Fragment
import com.telrobex.stock.repository.dzh.DZHQuotes
import com.telrobex.stock.repository.dzh.UrlNormalizer
import com.telrobex.web.Webs
import java.net.URISyntaxException
import java.net.URLEncoder
import kotlin.jvm.JvmStatic

/**
 * DZH H5 页面的 webview fragment。
 */
class StockDZHH5Fragment() : StockSelectH5Fragment() {

    /**
     * While an activity is attached, the passed url is ignored and the result is rebuilt from
     * originUrl. With no activity, the passed url comes back unchanged.
     */
    override fun appendNightTheme(url: String?): String? {
        var realUrl = url
        var mActivity = activity
        if (mActivity != null) {
            realUrl = if (mActivity.isNight()) {
                replaceThemeParam(THEME_NIGHT, THEME_DAY)
            } else {
                replaceThemeParam(THEME_DAY, THEME_NIGHT)
            }
        }
        return realUrl
    }

    /**
     * Matches the whole "themeStyleVs=x" text and replaces every occurrence. A url without that
     * pair is returned as is, and null is returned when originUrl is unset.
     */
    private fun replaceThemeParam(newTheme: String, lastTheme: String): String? {
        val url = originUrl ?: return null
        return if (url.contains(lastTheme)) {
            url.replace(lastTheme, newTheme)
        } else {
            url
        }
    }

    override fun createWebs(webView: WebView?): Webs? {
        return H5DZHWeb(webView)
    }


    private inner class H5DZHWeb (view: WebView?):H5Fragment.H5Web(view){
        /**
         * Always returns true, so the WebView never loads a clicked link itself.
         */
        override fun shouldOverrideUrl(view: WebView?, url: String):Boolean {
            Log.d("Tess","shouldOverrideUrlLoading url:$url")
           //判断是不是个股地址，是则跳内部股票详情
            val uri = try {
                Uri.parse(UrlNormalizer.normalizeUrl(url))
            } catch (e: URISyntaxException) {
                Uri.parse(url)
            }
            val encodeUrl = URLEncoder.encode(url,"UTF-8")
            val host = uri?.path
            (host?.let {
                // A path containing any of these three markers counts as a stock link. The code
                // comes from the code query parameter, or else from the text after the first "="
                // in the path.
                if(host.contains("dzh_browser_url")||host.contains("/lhb/@min")||host.contains("/lhbldx/@min")){
                    val code = uri.getQueryParameter("code")?:host.substringAfter("=")
                    // Once a marker matches, the H5 route is skipped even when parseFullCode
                    // returns null, because the empty lambda after the elvis is non-null.
                    DZHQuotes.parseFullCode(code)?.let {
                        QuoteUtils.navigateToQuote(this@StockDZHH5Fragment.activity, it.value)
                    } ?: {}
                }
                else null
            })
            ?: run {
                //跳转H5页面
                var finalUrl = url
                //增加style样式
                val need = needAddThemeStyleUrls.any {
                    url.startsWith(it)
                }
                // Only links starting with an entry of needAddThemeStyleUrls get a theme parameter
                // before routing.
                if(need){
                    finalUrl = checkAndAddThemeStyleVs(url)
                }
                val encodeUl = Uri.encode(finalUrl,"UTF-8")
                Router.newRequest("/dzh_h5")
                    .putParam("url", encodeUl)
                    .navigate(context)
            }
            return true
        }

        /**
         * 增加当前模式的theme参数。
         */
       fun checkAndAddThemeStyleVs(
            originalUrl: String, // 原始URL，可以包含或不包含themeStyleVs
        ): String {
            // For hash-routed pages, the theme goes into the query after "#", and an existing
            // themeStyleVs there is kept. With no fragment, the outer query is rewritten instead.
            // Example at night: "p.html#!/shTable?a=1" becomes
            // "p.html#!/shTable?a=1&themeStyleVs=0".
            val baseUrl = originalUrl.substringBefore('#')

            val uri = Uri.parse(originalUrl)
            val themeValue = if (this@StockDZHH5Fragment.activity.isNight()) "0" else "1"
            val fragment = uri.fragment ?: return applyThemeToQuery(originalUrl, themeValue)

            val (fragmentPath, fragmentQuery) = fragment.split("?", limit = 2).let {
                it[0] to (it.getOrElse(1) { "" })
            }

            // Keeps pair order. A repeated key keeps its last value, and a pair without "=" gets
            // an empty value and is rebuilt as "key=".
            val fragmentParams = fragmentQuery.split("&")
                .filter { it.isNotEmpty() }
                .associate { param ->
                    param.split("=", limit = 2).let { it[0] to (it.getOrElse(1) { "" }) }
                }.toMutableMap()

            if (!fragmentParams.containsKey("themeStyleVs")) {
                fragmentParams["themeStyleVs"] = themeValue
            }

            val newQuery = fragmentParams.entries.joinToString("&") { "${it.key}=${it.value}" }
            return "$baseUrl#" + if (newQuery.isNotEmpty()) "$fragmentPath?$newQuery" else fragmentPath
        }

        /**
         * Unlike the fragment path, this overwrites any existing themeStyleVs. Each name keeps
         * only its first value, appendQueryParameter re-encodes the query, and any exception
         * returns the url untouched.
         */
        fun applyThemeToQuery(originalUrl: String, targetValue: String = "1"): String {
            return try {
                val uri = Uri.parse(originalUrl)
                val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
                    .toMutableMap()
                queryParams["themeStyleVs"] = targetValue

                uri.buildUpon()
                    .clearQuery()
                    .apply { queryParams.forEach { (k, v) -> appendQueryParameter(k, v) } }
                    .build()
                    .toString()
            } catch (e: Exception) {
                originalUrl
            }
        }
    }
    override fun loadUrl(url :String,symbol: Symbol){
       // The suffix is appended with no separator. For example, market "SZ" and code "000001" add
       // "SZ000001".
       val url = String.format("%s%s", url,toQuoteCode(symbol))
       webs.loadUrlWithoutHook(url)
    }

    private fun toQuoteCode(symbol: Symbol): String {
        // Every branch yields the market text unchanged, so any market becomes its own prefix.
        val prefix = when(symbol.market) {
            "SH" -> "SH"
            "SZ" -> "SZ"
            "BJ" -> "BJ"
            else -> symbol.market
        }
        return "$prefix${symbol.code}"
    }

    /**
     * These are whole key=value pairs matched by replaceThemeParam. 0 means night and 1 means day,
     * the same values checkAndAddThemeStyleVs uses.
     */
    val THEME_NIGHT = "themeStyleVs=0"
    val THEME_DAY = "themeStyleVs=1"

    val TAG = StockDZHH5Fragment::class.simpleName

    /**
     * Clicked links are compared to these with startsWith, so a link must begin with the whole
     * concatenated string.
     */
    val needAddThemeStyleUrls = arrayListOf<String>(
        Webs.concatUrl(4,"/wap/style/stock/cwzb/index.html#!/shTable"),
        Webs.concatUrl(4,"/wap/data/ipad/stock/"),
        Webs.concatUrl(3,"/Gqzy/stock.html?"),
        Webs.concatUrl(2,"/more/cgmx.html?")
    )

    companion object{
        @JvmStatic
        fun create(title: String, url: String): StockDZHH5Fragment {
            // The url is only stored as an argument under the key originUrl here, not loaded.
            val fragment = StockDZHH5Fragment()
            fragment.setTitle(title)
            fragment.putArgument("originUrl",url)
            return fragment
        }
    }
}
