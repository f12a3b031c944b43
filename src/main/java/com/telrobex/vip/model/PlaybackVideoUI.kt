package com.telrobex.vip.model

import java.io.Serializable

/**
 * A playback video ready to play: its id, cover and play address.
 */
class PlaybackVideoUI(val vid: String?, val cover: String?, val url: String?) : Serializable
