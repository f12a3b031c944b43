package com.telrobex.vip.repository

import java.io.Serializable

/**
 * Asks for every portfolio with its returns.
 */
class RCJYPortfolioReqModel : Serializable
