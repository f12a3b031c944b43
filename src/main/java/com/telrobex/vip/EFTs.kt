package com.telrobex.vip

import java.io.Serializable

/**
 * One label of the stock pool with its net value, return and link.
 */
class EFT(val name: String?, val netValue: Double?, val ret: Double?, val url: String?) : Serializable

/**
 * The stock pool's labels and the trade time ("HH:mm:ss") of their values.
 */
class EFTs(val list: List<EFT>, val time: String?) : Serializable
