/*
 * Holds the jzlt route path and forwards navigate calls to a private handler.
 */
package com.telrobex.stock.service

const val jzltPath = "/stock/jzlt"

internal fun navigate(path: String) {
    handleNavigate(path)
}

private fun handleNavigate(path: String) {
}
