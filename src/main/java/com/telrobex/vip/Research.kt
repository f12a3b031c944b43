/*
 * Gathers the research block's parts, all nullable and set after construction.
 */
package com.telrobex.vip

import com.telrobex.vip.module.ActionItem
import java.io.Serializable

/**
 * The research block: the latest circle post, the top strategy column, the information list with
 * its more-link, and the research tools the member holds.
 */
class Research : Serializable {

    var circle: News? = null

    var top: RTop? = null

    var information: List<News>? = null

    var informationMore: String? = null

    var actions: List<ActionItem>? = null

    fun getNews(): List<News>? = information

    /**
     * A null information list and an empty one both count as no news.
     */
    fun isNewsEmpty(): Boolean = information.isNullOrEmpty()

    /**
     * The information list is not counted here, so a block holding only news is still
     * research-empty; isNewsEmpty checks the news separately.
     */
    fun isResearchEmpty(): Boolean = circle == null && top == null && actions.isNullOrEmpty()
}

/**
 * The top strategy column: its name and page, and its latest message and that message's page.
 */
class RTop(val title: String?, val titleUrl: String, val content: String, val contentUrl: String?) : Serializable
