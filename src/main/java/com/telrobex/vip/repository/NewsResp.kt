/*
 * Shapes of the news response: a list of items, each with an article whose tickers and tags are
 * nested lists and whose publish time stays as text until formatted.
 */
package com.telrobex.vip.repository

import com.telrobex.information.InformationHelper
import java.io.Serializable

class NewsResp(val data: List<NewsData>) : Serializable

/**
 * A news item on the user's stocks; sourceId is the article's id.
 */
class NewsData(val content: NewsContent?, val detailStatus: Int?, val sourceId: String?) : Serializable {
    /**
     * InformationHelper builds the detail address from sourceId.
     */
    fun getUrl(): String = InformationHelper.detailUrl(sourceId)
}

/**
 * The article: title, summary, the stocks it names (tickers), its tags and its publish time
 * ("yyyy-MM-dd HH:mm:ss").
 */
class NewsContent(
    val title: String?,
    val description: String?,
    val tickers: List<Ticker>?,
    val tags: List<Tag>?,
    val publishTime: String?
) : Serializable {

    /**
     * formatNewsTime receives the raw publish text. A null time gives null without calling it.
     */
    fun getTime(): String? = publishTime?.let { formatNewsTime(it) }

    /**
     * "MM-dd" of the publish time.
     */
    fun getMonthAndDay(): String? = publishTime?.takeIf { it.length >= 10 }?.substring(5, 10)
}

class Ticker(val tickerCode: String?) : Serializable

class Tag(val name: String?) : Serializable
