package com.telrobex.stock.service

import com.github.mikephil.charting.data.LineDataSet

/**
 * One sub-pool (concept) as the concepts view shows it: varyValue picks its colour, varyText is
 * its change as text.
 */
class Concept4UI(
    val name: String?,
    val code: String,
    val sectorCode: String,
    val varyValue: Float,
    val varyText: String?
)

/**
 * A group's net-value curve beside its index's, with the shared value range and the texts of both
 * total returns, the maximum drawdown and the day's change.
 */
class Compare4UI(
    val dates: List<String>,
    val myDataSet: LineDataSet,
    val myEarning: String,
    val otherDataSet: LineDataSet,
    val otherEarning: String,
    val maxValue: Float,
    val minValue: Float,
    val amplitude: String,
    val earning: String
)

/**
 * A video's cover image and play address.
 */
class Video4UI(val cover: String?, val source: String?)
