/*
 * Request and answer of one group authorisation check; isOK holds only when authFlag is exactly 1,
 * so a missing flag fails.
 */
package com.telrobex.stock.service

import java.io.Serializable

/**
 * Asks whether the user holds the stock-pool group spGroupCode.
 */
class AuthReq(val spGroupCode: String?) : Serializable

class AuthResp(val spGroupCode: String? = null, val authFlag: Int? = null) : Serializable {

    fun isOK(): Boolean = authFlag == 1
}
