package com.telrobex.vip

import java.text.SimpleDateFormat
import java.util.Date

/**
 * A millisecond time as "MM-dd HH:mm".
 */
fun Long.toDateTime(): String = SimpleDateFormat("MM-dd HH:mm").format(Date(this))
