/*
 * Holds the tczz route path and writes messages through LogUtils with a "[TCZZ] " prefix.
 */
package com.telrobex.stock.service

import com.telrobex.platform.utils.LogUtils

const val tczzPath = "/stock/tczz"

internal fun logTczz(msg: String) {
    logTczzMessage(msg)
}

private fun logTczzMessage(msg: String) {
    LogUtils.logDefault("[TCZZ] $msg")
}
