/*
 * Holds one news line for the watch list and the research block. symbols and tags are filled in
 * after construction and stay null otherwise. A null detailStatus, the default, makes clickable
 * false.
 */
package com.telrobex.vip

import com.telrobex.stock.model.QuotingSymbol
import java.io.Serializable

/**
 * One news line: title, summary, time and link, with the user's stocks it names and its tags.
 */
class News(
    val title: String?,
    val summary: String?,
    val time: String?,
    val url: String?,
    val label: String? = null,
    val detailStatus: Int? = null,
    val sourceId: String? = null
) : Serializable {

    var symbols: List<QuotingSymbol>? = null

    var tags: List<String?>? = null

    /**
     * Only news whose detail page exists (detailStatus 1) opens on a tap.
     */
    val clickable: Boolean
        get() = detailStatus == 1
}
