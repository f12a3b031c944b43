/*
 * Binds one RCJYItem into a list row and shows it in one of two modes, chosen by lastResType: a
 * tappable title only, or a one-line message with a nested list of stock rows. The nested
 * RecyclerView and its adapter are created once per holder and reused on every bind. A shared list
 * is rebuilt for each item. The title and message taps open contentUrl, the header tap opens
 * titleUrl, and each tap records the same tracking event.
 */
package com.telrobex.vip.module

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.common.Router
import com.telrobex.platform.utils.ViewClickThrottle.setDefaultThrottledClickListener
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.vip.R
import com.telrobex.vip.isVisible
import com.telrobex.vip.help.VipHelper
import com.telrobex.vip.repository.RCJYRespModel

class RCJYWrapperViewHolder(itemView: View) : RecyclerHolder<RCJYItem>(itemView) {

    val itemViewBg: View = itemView.findViewById<View>(R.id.itemViewBg)
    val groupClickView: View = itemView.findViewById<View>(R.id.topBgView)
    val messageClickView: View = itemView.findViewById<View>(R.id.messageClickView)
    val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
    val tvDate: TextView = itemView.findViewById<TextView>(R.id.tvDate)
    val tvMsg: TextView = itemView.findViewById<TextView>(R.id.tvMsg)
    val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tvTitle)
    val ivIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.ivPic1)
    val rvStocks: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvStocks)

    /**
     * Holder-owned and refilled on each bind; clearing it first keeps stocks from a previously
     * bound item out of this row.
     */
    val innerItemList = mutableListOf<RecyclerItem<*>>()
    val stockAdapter = RecyclerAdapter()

    init {
        rvStocks.apply {
            layoutManager = object : LinearLayoutManager(context){
                override fun canScrollVertically(): Boolean {
                    return super.canScrollVertically()
                }
            }
            adapter = stockAdapter
        }
    }

    /**
     * Shared by the title tap and the message tap, so both open the same page.
     */
    private fun openContent(context: Context, model: RCJYRespModel) {
        Router.openUrl(context, model.contentUrl)
        VipHelper.track("\u777f\u7b56\u7cbe\u7814")
    }

    override fun bindData(position: Int, item: RCJYItem) {
        super.bindData(position, item)

        // Alternates by parity, so position 0 gets the uneven drawable and position 1 the even
        // one.
        val backgroundRes = if (position % 2 == 0) R.drawable.vip_rcjy_item_uneven_background else R.drawable.vip_rcjy_item_even_background
        itemViewBg.setBackgroundResource(backgroundRes)

        // The background is set before this early return. With null data, the texts, icon and
        // listeners keep whatever the previous item put there.
        val model = item.data ?: return
        tvName.text = model.name
        ivIcon.setImageResource(model.itemIcon)
        tvDate.text = model.formatCreateTime()

        // lastResType 为 1 时只显示标题，否则显示消息内容和股票列表
        if (model.lastResType == 1) {
            // INVISIBLE hides the stock list but still reserves its layout space.
            rvStocks.visibility = View.INVISIBLE
            tvTitle.isVisible = true
            messageClickView.isVisible = false
            tvMsg.isVisible = false

            tvTitle.text = model.title ?: ""
            tvTitle.setDefaultThrottledClickListener { openContent(it.context, model) }
        } else {
            rvStocks.visibility = View.VISIBLE
            tvTitle.isVisible = false
            messageClickView.isVisible = true
            tvMsg.isVisible = true

            // Only the first holding's content is shown, with newlines flattened so "a\nb" becomes
            // "a b". It falls back to empty text when any link in the chain is null.
            tvMsg.text = model.lastAdjHoldList?.getOrNull(0)?.dynamicContent?.replace("\n", " ") ?: ""
            val itemList = model.lastAdjHoldList
            // Emptiness is judged on lastAdjHoldList, but the rows come from symbols. A non-empty
            // hold list with null symbols therefore shows an empty list.
            if (itemList.isNullOrEmpty()) {
                rvStocks.isVisible = false
            } else {
                rvStocks.isVisible = true
                innerItemList.clear()
                model.symbols?.forEach { symbol -> innerItemList.add(RCJYStockItem(symbol)) }
                stockAdapter.setItems(innerItemList)
            }

            messageClickView.setDefaultThrottledClickListener { openContent(it.context, model) }
        }

        // Uses titleUrl rather than contentUrl. It is rebound in both modes so the tap always
        // follows the current model.
        groupClickView.setDefaultThrottledClickListener {
            Router.openUrl(context, model.titleUrl)
            VipHelper.track("\u777f\u7b56\u7cbe\u7814")
        }
    }

}
