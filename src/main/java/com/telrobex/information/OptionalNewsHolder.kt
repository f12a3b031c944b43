/*
 * A list holder that adds nothing to the base binding and always reports the same fixed column key
 * and title, whatever data it is given.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.ColumnData

class OptionalNewsHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

    override fun onBind(position: Int, obj: BaseInfoItem) {
        super.onBind(position, obj)
    }

    override fun getColumnInfo(data: ColumnData?): Array<String?> {
        return arrayOf("zixuan", "自选新闻")
    }


}
