package com.telrobex.stock.repository.dianzheng.model

/**
 * The indicator provider's own envelope, which some strategy answers carry inside the app's
 * HttpResult.
 */
data class DZHttpResult<T>(val code: Int?, val msg: String?, val data: T?)
