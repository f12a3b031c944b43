/*
 * The member's products arrive as a list from the new system and a single item from the old one,
 * and each item can check whether it is still in force.
 */
package com.telrobex.vip.repository

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The member's products: those of the new system (roomAndProductList) and the old one
 * (roomAndProduct).
 */
class ProdsResp(val roomAndProductList: List<ProdItem>?, val roomAndProduct: ProdItem?) : Serializable

/**
 * A product the member bought, valid until endTime ("yyyy-MM-dd HH:mm:ss"; none: permanent).
 */
data class ProdItem(
    val productName: String?,
    val endTime: String?,
    val productLevel: String?,
    val pausedStatus: Int?
) : Serializable {

    /**
     * Not filled by parsing, so it stays false until the caller sets it.
     */
    var isNewSystem = false

    /**
     * The product is in force: permanent, or its end time not yet passed. An end time that can't
     * be read counts as passed.
     */
    fun isAuthing(): Boolean {
        if (endTime.isNullOrEmpty()) return true
        val end = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime)
        } catch (e: Exception) {
            null
        }
        // Compares against the device's current time, with the text parsed in its default time
        // zone, so the answer flips once the clock passes endTime.
        return end != null && end.after(Date())
    }
}
