/*
 * Nests the server's cover and play-address list; every level may be null, so readers must check
 * each one.
 */
package com.telrobex.vip.model

import java.io.Serializable

/**
 * A video's base info (its cover) and its play addresses.
 */
class PlaybackVideoResp(val vodMediaBaseInfo: MediaBaseInfo?, val vodPlayInfoList: List<PlayInfo>?) : Serializable {

    class MediaBaseInfo(val coverURL: String?) : Serializable

    class PlayInfo(val playUrl: String?) : Serializable
}
