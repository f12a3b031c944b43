package com.telrobex.vip.model

import java.io.Serializable

/**
 * Asks the stream media service for a video's play info from the given source ("ALI").
 */
class PlaybackVideoReq(val source: String, val vodId: String) : Serializable
