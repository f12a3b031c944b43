/*
 * Keeps a per-user MMKV store. initForUser must run before kv is read, or the lateinit access
 * throws.
 */
package com.telrobex.langya.common

import com.tencent.mmkv.MMKV

object TrackerKv : KvProvider {

    private lateinit var _kv: MMKV

    override val kv: MMKV
        get() = _kv

    private var userId: String? = null

    fun initForUser(userId: String) {
        TrackerKv.userId = userId
        _kv = MMKV.mmkvWithID("Tracker_$userId")
    }
}
