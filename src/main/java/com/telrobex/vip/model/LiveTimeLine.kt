package com.telrobex.vip.model

import java.io.Serializable

/**
 * A start time ("HH:mm") of the live centre's time line; the selected one shows its lives.
 */
class LiveTimeLine(val planStartTimeStr: String?, var isSelected: Boolean = false) : Serializable
