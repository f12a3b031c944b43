/*
 * Derives every VIP check from the highest grade in levels.
 */
package com.telrobex.vip

import java.io.Serializable

/**
 * The signed-in member as the VIP page shows it: number, name, avatar, the name of the highest
 * grade, every grade in server order, and the paused state of the membership.
 */
class VIPMember(
    val no: String?,
    val name: String?,
    val avatar: String?,
    val label: String?,
    val levels: FloatArray?,
    val pausedStatus: Int?
) : Serializable {

    /**
     * Null or empty levels give 0, so such a member is no VIP and passes no grade check; for
     * example, levels [1, 3] give 3, which passes both level checks below.
     */
    private val maxLevel: Float
        get() = levels?.maxOrNull() ?: 0f

    /**
     * A member holds a grade above 0; with no grades the user is no VIP.
     */
    fun isVip(): Boolean = maxLevel > 0f

    /**
     * The membership is paused (pausedStatus 1); the page then shows it as a VIP's.
     */
    fun isPause(): Boolean = pausedStatus == 1

    fun isVIPLevel2(): Boolean = maxLevel >= 2f

    fun isVIPLevel3(): Boolean = maxLevel >= 3f
}
