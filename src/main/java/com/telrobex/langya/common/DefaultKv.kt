/*
 * Holds the default MMKV instance as one shared top-level value.
 */
package com.telrobex.langya.common

import com.tencent.mmkv.MMKV

val kv: MMKV = MMKV.defaultMMKV()
