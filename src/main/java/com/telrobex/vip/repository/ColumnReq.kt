package com.telrobex.vip.repository

import java.io.Serializable

/**
 * Asks for the public strategy columns, or for one column by its id.
 */
class ColumnReq(val columnId: String? = null) : Serializable
