package com.telrobex.vip

import java.io.Serializable

/**
 * A public column's latest position change, as VipApiService's column query answers it.
 */
class RCJYData : Serializable
