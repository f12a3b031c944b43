/*
 * Shows notification settings in a RecyclerView as section titles and switchable rows.
 * getItemViewType maps each entry's itemType to one of two view types, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it from the same dataList entry. Each row shows
 * its switch as selected or unselected based on status. Taps on the switch go to the callback set
 * through setOnSwitchClickListener.
 */
package com.telrobex.langya.user.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.langya.user.setting.model.NoticeSettingResponse
import com.telrobex.platform.utils.ViewClickThrottle.setDefaultThrottledClickListener
import com.dalrerio.xggj.R

class NotificationManagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Assigning this does not refresh the list on its own, and a null list gives an item count of
     * zero.
     */
    var dataList : List<NoticeSettingResponse> ? = null

    companion object{
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }

    class TitleViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        val tvTitle : TextView = itemView.findViewById(R.id.tvTitle)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Only an itemType equal to TYPE_TITLE gives a title row; null or any other value, such as 2
     * or 5, gives TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {

        dataList?.let {
            val itemType = it[position]?.itemType
            return if (null == itemType) {
                TYPE_ITEM
            } else if (itemType == TYPE_TITLE) {
                TYPE_TITLE
            } else {
                TYPE_ITEM
            }
        }

        return TYPE_ITEM
    }

    /**
     * This is read when the switch is tapped, not when the row is bound, so a callback set after
     * binding still reaches rows already on screen.
     */
    private var listener : ((NoticeSettingResponse?) -> Unit) ?= null

    fun setOnSwitchClickListener(listener : ((NoticeSettingResponse?) -> Unit) ?) {
        this.listener = listener
    }

    class ContentViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle : TextView = itemView.findViewById(R.id.textTitle)
        val textDesc : TextView = itemView.findViewById(R.id.textDesc)
        val switchLayout : View = itemView.findViewById(R.id.switchLayout)
        val ivSubscribe : View = itemView.findViewById(R.id.ivSubscribe)
        val tvSubscribe : TextView = itemView.findViewById(R.id.tvSubscribe)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val data = dataList?.get(position)
        // The safe casts mean a holder of an unexpected class is left unbound instead of throwing.
        if (holder.itemViewType == TYPE_TITLE) {
            (holder as? TitleViewHolder)?.tvTitle?.text = data?.switchName
        } else if (holder.itemViewType == TYPE_ITEM) {
            val contentHolder = holder as? ContentViewHolder
            contentHolder?.tvTitle?.text = data?.switchName
            contentHolder?.textDesc?.text = data?.switchDescription

            // Only status 0 counts as off; a null entry or a null status fails this test, so the
            // row is shown selected with the icon hidden.
            if (data?.status == 0) {
                contentHolder?.switchLayout?.isSelected = false
                contentHolder?.ivSubscribe?.visibility = View.VISIBLE
                contentHolder?.tvSubscribe?.text = "订阅"
                holder.itemView.context?.let {
                    contentHolder?.tvSubscribe?.setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))
                }

            } else {
                contentHolder?.switchLayout?.isSelected = true
                contentHolder?.ivSubscribe?.visibility = View.GONE
                contentHolder?.tvSubscribe?.text = "已订阅"
                holder.itemView.context?.let {
                    contentHolder?.tvSubscribe?.setTextColor(ContextCompat.getColor(it, R.color.sub_title_color))
                }

            }

            contentHolder?.let {
                // The lambda captures the entry bound at this position, so the callback receives
                // that row's item.
                it.switchLayout.setDefaultThrottledClickListener {
                    listener?.invoke(data)
                }
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Unknown view types fall back to the content layout, which matches the TYPE_ITEM default
        // in getItemViewType.
        return when(viewType) {
            TYPE_TITLE -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_manage_title, parent, false))

            TYPE_ITEM -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_manage_content, parent, false))
            else -> ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_manage_content, parent, false))
        }

    }
}
