/*
 * getAuths reads MMKV only while the memory copy is null, so after the first load only setAuths
 * changes what it returns. setAuths touches only memory and saveAuths only storage, so changing
 * both needs both calls.
 */
package com.telrobex.stock.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telrobex.stock.repository.model.IndexAuth
import com.tencent.mmkv.MMKV

/**
 * The user's indicator authorisations: kept in memory for this run and saved in the default MMKV,
 * so a later start has them before the server answers.
 */
object IndexCache {

    private const val AUTHS_KEY = "KEY_INDEX_AUTHS"

    private var auths: List<IndexAuth>? = null

    // Reads the saved list on first use; null when nothing was ever saved.
    fun getAuths(): List<IndexAuth>? {
        if (auths == null) {
            val json = MMKV.defaultMMKV().decodeString(AUTHS_KEY, null)
            if (!json.isNullOrEmpty()) {
                // A saved null list is the text null, which Gson reads back as null, so the next
                // call reads MMKV again.
                auths = Gson().fromJson(json, object : TypeToken<List<IndexAuth>>() {}.type)
            }
        }
        return auths
    }

    fun setAuths(list: List<IndexAuth>?) {
        auths = list
    }

    fun saveAuths(list: List<IndexAuth>?) {
        MMKV.defaultMMKV().encode(AUTHS_KEY, Gson().toJson(list))
    }
}
