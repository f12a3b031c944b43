/*
 * Writes debug messages to the Android log under the tag "KJ".
 */
package com.telrobex.stock.service

import android.util.Log

internal fun log(msg : String) {
	Log.d("KJ", msg)
}
