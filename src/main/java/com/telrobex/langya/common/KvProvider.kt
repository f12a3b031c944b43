/*
 * Implementers hand out the MMKV instance their stored values are read from and written to.
 */
package com.telrobex.langya.common

import com.tencent.mmkv.MMKV

/**
 * An object that keeps its values in one MMKV store.
 */
interface KvProvider {
    val kv: MMKV
}
