package com.telrobex.vip.repository

import java.io.Serializable

/**
 * How long the member has held a grade of a product.
 */
class LevelMembershipDuration : Serializable
