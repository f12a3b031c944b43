/*
 * Reads a boolean runtime config flag, so a missing or non-true value counts as false.
 */
package com.telrobex.platform.common.helper

import com.google.gson.reflect.TypeToken
import com.telrobex.platform.Runtime

object OnlineParamsConfig {
    fun isPublishing() = Runtime.getInstance().getConfigValue("isPublishing.Local",object : TypeToken<Boolean>(){}) == true
}
