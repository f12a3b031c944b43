package com.telrobex.vip.repository

import java.io.Serializable

/**
 * An agreement to sign: when it last changed and its status.
 */
open class Proto(val updatedTime: Long, val status: Int) : Serializable
