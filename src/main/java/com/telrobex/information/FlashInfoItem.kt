/*
 * A flash-news list item that supplies the information_item_info_flash layout and wraps each row
 * view in a FlashViewHolder, inheriting BaseInfoItem's quote helpers.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.InfoUi
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem

/**
 * 快讯 资讯item
 */
class FlashInfoItem(ui: InfoUi?) : BaseInfoItem(ui) {

    override fun getLayout() = ResourceIds.LayoutRes2.information_item_info_flash

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
        return FlashViewHolder(itemView)
    }
}
