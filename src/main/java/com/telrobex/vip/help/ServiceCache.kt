/*
 * One process-wide slot; @Volatile makes a write visible to reads on other threads.
 */
package com.telrobex.vip.help

import com.telrobex.vip.Service

/**
 * The member's service of the last load, shown at once by the next one while it reloads.
 */
class ServiceCache {
    companion object {
        @Volatile
        var cachedService: Service? = null
    }
}
