/*
 * One video room card; only a type equal to LIVE (1) makes CardViewHolder show the live tag.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * A video room card: its live state, title, cover, label, time and link.
 */
class Card(
    val type: Int,
    val title: String?,
    val cover: String?,
    val label: String?,
    val time: String?,
    val url: String?,
    val roomId: String?
) : Serializable {
    companion object {
        const val LIVE = 1
    }
}
