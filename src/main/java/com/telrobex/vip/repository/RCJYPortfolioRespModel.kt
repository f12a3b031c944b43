package com.telrobex.vip.repository

import java.io.Serializable

/**
 * A portfolio; viewStatus 0 is one the member may see.
 */
class RCJYPortfolioRespModel(val viewStatus: Int, val strategyName: String?, val strategyCode: String?) : Serializable
