/*
 * The grades arrive as a list of UserLevel, each pairing a Float vipLevel with its display name.
 */
package com.telrobex.vip.repository

import java.io.Serializable

/**
 * The member: number, nickname, every VIP grade held, and the paused state.
 */
class UserResp(
    val shortUserCode: String?,
    val nickname: String?,
    val userLevelDTOList: List<UserLevel>?,
    val pausedStatus: Int?
) : Serializable

class UserLevel(val vipLevel: Float, val vipLevelName: String?) : Serializable
