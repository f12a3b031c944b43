package com.telrobex.vip.module

import java.io.Serializable

/**
 * A research tool of the member: its icon, its name (a string resource) and its page.
 */
class ActionItem(val icon: Int, val title: Int, val url: String) : Serializable
