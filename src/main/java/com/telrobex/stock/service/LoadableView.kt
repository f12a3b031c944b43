/*
 * Contract for a component that exposes a typed View and switches its loading and optional states.
 */
package com.telrobex.stock.service

import android.view.View

interface LoadableView<T : View> {
    
    fun getView(): T
    
    fun setLoading(loading: Boolean)
    
    fun setOptional(optional : Boolean)
}
