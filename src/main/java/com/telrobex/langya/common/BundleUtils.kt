/*
 * Adds a generic Bundle put that picks the typed put call from the value's runtime type, so
 * callers need no per-type code.
 */
package com.telrobex.langya.common

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Stores [o] under [key] using the put method matching its runtime type. */
fun <T> Bundle.putValue(key: String, o: T?) {
    // Branch order matters: String and Bundle are tested before CharSequence and Parcelable, which
    // they also match. A null value matches no branch and throws, like any unlisted type.
    when (o) {
        is Boolean -> putBoolean(key, o)
        is String -> putString(key, o)
        is Int -> putInt(key, o)
        is Long -> putLong(key, o)
        is Byte -> putByte(key, o)
        is ByteArray -> putByteArray(key, o)
        is Char -> putChar(key, o)
        is CharArray -> putCharArray(key, o)
        is CharSequence -> putCharSequence(key, o)
        is Int -> putInt(key, o)
        is Short -> putShort(key, o)
        is Long -> putLong(key, o)
        is Float -> putFloat(key, o)
        is Double -> putDouble(key, o)
        is Bundle -> putBundle(key, o)
        is Parcelable -> putParcelable(key, o)
        is Serializable -> putSerializable(key, o)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}
