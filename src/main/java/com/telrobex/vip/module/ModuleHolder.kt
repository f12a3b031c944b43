/*
 * Base holder for module views; bind does nothing unless a subclass overrides it.
 */
package com.telrobex.vip.module

import android.view.View

open class ModuleHolder<T>(val itemView: View) {
    open fun bind(position: Int, item: ItemModule<T>) {

    }
}
