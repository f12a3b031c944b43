/*
 * Defines request and answer shapes for pool groups: stock info, net value curves, pool info and
 * pool descriptions. All are serializable, and the answer side is nullable with null defaults.
 */
package com.telrobex.stock.service.repository

import java.io.Serializable

/**
 * Names a pool group, and one pool of it when spCode is set.
 */
class GroupReq(val spGroupCode: String? = null, val spCode: String? = null) : Serializable

/**
 * A stock of a pool, with its industry nested as an object rather than a plain string.
 */
class StockInfo(
    val uniqueCode: String? = null,
    val name: String? = null,
    val symbol: String? = null,
    val industry: Industry? = null,
    val ifSelf: Boolean? = null
) : Serializable {

    class Industry(val sectorName: String? = null) : Serializable
}

/**
 * Unlike GroupReq, the group code here is required and cannot be null.
 */
class NetValuesReq(val spGroupCode: String) : Serializable

/**
 * A group's daily net values beside those of the index it is compared with; ratios are fractions.
 */
class NetValuesResp(
    val indexName: String? = null,
    val compareIndex: String? = null,
    val totalReturn: Float? = null,
    val compareIndexTotalReturn: Float? = null,
    val maxDrawDown: Float? = null,
    val pctChg: Float? = null,
    val netValuePoints: List<NetValuePoint?>? = null
) : Serializable {

    /** tradeDate is yyyyMMdd. */
    class NetValuePoint(
        val tradeDate: String? = null,
        val netValue: Float? = null,
        val indexNetValue: Float? = null
    ) : Serializable
}

/**
 * One pool of a group, with its change as pctChg.
 */
class PoolInfo(
    val pname: String? = null,
    val pcode: String? = null,
    val sectorCode: String? = null,
    val pctChg: Float? = null
) : Serializable

class PoolDesc(val blockName: String? = null, val analysis: String? = null) : Serializable
