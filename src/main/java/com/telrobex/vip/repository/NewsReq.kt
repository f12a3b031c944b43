package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A page of the news on the given stock codes (comma separated).
 */
class NewsReq(val pageNo: Int, val pageSize: Int, val stockCodes: String) : Serializable
