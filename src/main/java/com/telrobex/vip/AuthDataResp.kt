/*
 * Turns the server's benefits into Features: a null list gives none, null codes are skipped and
 * duplicates are merged.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * The member's benefits as the server lists them.
 */
class AuthDataResp(val benefitList: List<Benefit>?) : Serializable {

    class Benefit(val code: String?) : Serializable

    fun toServices(): Features = Features(benefitList?.mapNotNull { it.code }?.toSet() ?: emptySet())
}
