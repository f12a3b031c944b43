/*
 * Reuses the base binding for a stock news row but hides its content and symbols views; a tap
 * opens the detail URL through the /h5 route.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.information.model.InfoUi
import com.telrobex.platform.common.Router
import com.telrobex.recycler.RecyclerItem

class StockNewsHolder(itemView: View) : BaseViewHolder<RecyclerItem<InfoUi>>(itemView) {

    override fun bind(position: Int, item: BaseInfoItem) {
        super.bind(position,item)
        contentView.visibility = View.GONE
        symbolsView.visibility = View.GONE
        itemView.setOnClickListener {
            val data = item.data
            // Rows with no data ignore taps.
            if (data!=null){
                Router.newRequest("/h5").param("url", data.detailUrl).open(itemView.context)
            }
        }
    }

}
