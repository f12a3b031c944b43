/*
 * A list item that wraps an optional InfoUi, inflating the optional-news layout and binding it
 * through an OptionalNewsHolder built over that view.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.InfoUi
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem

class OptionalNewsItem(info: InfoUi?)
    : BaseInfoItem(info) {

    override fun getLayout(): Int {
        return ResourceIds.LayoutRes2.information_item_optional_news
    }

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
        return OptionalNewsHolder(itemView)
    }
}
