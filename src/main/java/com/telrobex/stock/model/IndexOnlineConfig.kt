package com.telrobex.stock.model

/**
 * One entry of the remote config "IndexKeyMappingCode": the server code and display name of the
 * indicator with this key.
 */
data class IndexOnlineConfig(val key: String?, val code: String?, val name: String?)
