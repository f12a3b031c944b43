/*
 * Adapts one RCJYRespModel into a recycler item that inflates the vip_rcjy_item layout.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.vip.R
import com.telrobex.vip.repository.RCJYRespModel

class RCJYItem(rCJYData: RCJYRespModel) : RecyclerItem<RCJYRespModel>(rCJYData) {
    override fun getLayout(): Int {
        return R.layout.vip_rcjy_item
    }

    /**
     * Each inflated view gets its own RCJYWrapperViewHolder, so this never returns null despite
     * the nullable type.
     */
    override fun buildViewHolder(itemView: View): RecyclerHolder<*>? {
        return RCJYWrapperViewHolder(itemView)
    }
}
