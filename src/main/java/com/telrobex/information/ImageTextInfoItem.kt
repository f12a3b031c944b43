/*
 * A news list item that pairs the information_item_info_image_text layout with an
 * ImageTextViewHolder built around each row view, inheriting BaseInfoItem's quote helpers.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.InfoUi
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem

class ImageTextInfoItem (ui: InfoUi?) : BaseInfoItem(ui){

    override fun getLayout(): Int {
        return ResourceIds.LayoutRes2.information_item_info_image_text
    }

    override fun buildViewHolder(itemView: View): RecyclerHolder<out RecyclerItem<*>> {
        return ImageTextViewHolder(itemView)
    }

}
