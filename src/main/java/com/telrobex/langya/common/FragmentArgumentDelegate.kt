/*
 * Backs a fragment property with its arguments Bundle, keyed by the property's name.
 */
package com.telrobex.langya.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return thisRef.arguments?.get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates the Bundle on the first write so that later reads and writes share it. putValue
        // throws for unsupported types.
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        val name = property.name
        thisRef.arguments?.run { putValue(name, value) }
    }
}
