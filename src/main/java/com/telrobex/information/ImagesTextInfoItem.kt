/*
 * A news list item that pairs the information_item_info_images_text layout with an
 * ImagesTextViewHolder built around each row view, inheriting BaseInfoItem's quote helpers.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.InfoUi
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem

class ImagesTextInfoItem(ui: InfoUi?) : BaseInfoItem(ui) {
    override fun getLayout(): Int {
        return ResourceIds.LayoutRes2.information_item_info_images_text
    }

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
        return ImagesTextViewHolder(itemView)
    }

}
