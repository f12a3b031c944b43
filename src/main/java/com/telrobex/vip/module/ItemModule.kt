/*
 * Base for recycler items that carry a Service along with their data and build their own view
 * holder. withService stores both and returns the item so calls can be chained. buildViewHolder
 * wraps the subclass's ModuleHolder in a holder that forwards a bind only on change. The level
 * helpers read the member's levels through the stored service.
 */
package com.telrobex.vip.module

import android.view.View

import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.vip.Service

abstract class ItemModule<T> : RecyclerItem<T>() {

    var service: Service? = null

    /**
     * Until this is called, service stays null and the level helpers return their defaults.
     */
    fun withService(service: Service, data: T): ItemModule<T> {
        this.service = service
        this.setData(data)
        return this
    }

    protected abstract fun buildViews(itemView: View): ModuleHolder<T>

    /**
     Rebind when the data changes.
     */
    override fun buildViewHolder(itemView: View): RecyclerHolder<out ItemModule<T>> {
        return object : RecyclerHolder<ItemModule<T>>(itemView) {

            /**
             * Skips rebinding when the same module instance is bound again with the same data; a
             * different instance or new data always rebinds.
             */
            var currentItem: ItemModule<T>? = null
            var currentData: T? = null

            /**
             * Built once per holder by the subclass and reused for every later bind.
             */
            val delegate = buildViews(itemView)

            override fun bindData(position: Int, data: ItemModule<T>) {
                if (currentItem != data || currentData != data.data) {
                    currentItem = data
                    currentData = data.data
                    delegate.bind(position, data)
                }
            }

        }
    }

    open fun getMaxLevel(): Float {
        // Returns 0 when the service, member or levels is missing or the list is empty; for
        // example, levels [1, 3, 2] give 3.
        return service?.getMember()?.levels?.maxOrNull() ?: 0f
    }

    open fun hasOtherLevel(): Boolean {
        // True only when some level equals exactly 1, 2 or 3; false when the service, member or
        // levels is missing.
        return service?.getMember()?.levels?.any { it == 1f || it == 2f || it == 3f } ?: false
    }

}
