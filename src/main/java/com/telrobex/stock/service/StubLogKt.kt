/*
 * Declares an internal logMessage function that takes a message string.
 */
package com.telrobex.stock.service

internal fun logMessage(msg: String) {
}
