/*
 * A Gson TypeToken subclass that keeps the List<IndexOnlineConfig> element type, which erasure
 * would otherwise drop.
 */
package com.telrobex.stock.repository.dianzheng

import com.google.gson.reflect.TypeToken
import com.telrobex.stock.model.IndexOnlineConfig

class IndexOnlineConfigListToken : TypeToken<List<IndexOnlineConfig>>()
