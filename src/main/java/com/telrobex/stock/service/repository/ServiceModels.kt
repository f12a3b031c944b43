/*
 * Defines serializable request and answer shapes for video play info and service authorization
 * checks.
 */
package com.telrobex.stock.service.repository

import java.io.Serializable

/**
 * Play info request of one video from the given storage platform.
 */
class VideoReq(val platformType: String, val vid: String) : Serializable

/**
 * A video's cover and its list of play addresses; either part may be missing.
 */
class VideoResp(
    val vodMediaBaseInfo: MediaBaseInfo? = null,
    val vodPlayInfoList: List<PlayInfo>? = null
) : Serializable {

    class MediaBaseInfo(val coverURL: String? = null) : Serializable

    class PlayInfo(val playUrl: String? = null) : Serializable
}

/**
 * Asks whether the user holds the service serviceType of the item referNo.
 */
class ServiceAuthReq(val referNo: String, val serviceType: String) : Serializable

/**
 * The answer repeats referNo and serviceType, both nullable.
 */
class ServiceAuth(val referNo: String? = null, val serviceType: String? = null) : Serializable
