/*
 * Renders one message row in a recycler list. MessageItem wraps a MessageBean, names the
 * message_system_item layout and builds a MessageViewHolder, which finds the row's views once and
 * fills them on each bindData call. Taps are passed back through the item's onItemClickListener
 * with the bound position.
 */
package com.telrobex.langya.user.messages.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telrobex.chat.common.utils.TimeUtils
import com.telrobex.langya.user.model.MessageBean
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.dalrerio.xggj.R

class MessageItem : RecyclerItem<MessageBean> {
    constructor() : this(null)
    constructor(bean: MessageBean?) : super(bean) {}

    override fun getLayout(): Int {
        return R.layout.message_system_item
    }

    override fun buildViewHolder(view: View): RecyclerHolder<MessageItem?> {
        return MessageViewHolder(view)
    }

    /**
     * When this is null, tapping the row does nothing.
     */
    var onItemClickListener: ((MessageBean, Int) -> Unit)? = null

    private class MessageViewHolder(itemView: View) : RecyclerHolder<MessageItem?>(itemView) {
        private val messageTitle: TextView = itemView.findViewById(R.id.tv_message_title)
        private val messageContent: TextView = itemView.findViewById(R.id.tv_message_content)
        private val readStatus: View = itemView.findViewById(R.id.read_status)
        private val textTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvGoDetail: TextView = itemView.findViewById(R.id.tv_go_detail)
        private val ivDetailArrow: ImageView = itemView.findViewById(R.id.iv_detail_arrow)
        private val divider: View = itemView.findViewById(R.id.divider_line)

        override fun bindData(position: Int, item: MessageItem) {
            val bean = item.data
            messageTitle.text = bean?.title
            // Line breaks are dropped so the content shows as one run, e.g. "a\nb" becomes "ab".
            messageContent.text = bean?.content?.replace("\n", "")
            // A null timestamp leaves the time text null; otherwise the value is converted to Long
            // and formatted as year, month, day, hour and minute.
            textTime.text = bean?.createTimeStamp?.let {
                TimeUtils.formatTime(it.toLong(), "yyyy年M月d日 HH:mm")
            }
            // Types 0 and 1 set the same views; any other type or a null bean leaves the
            // visibilities unchanged.
            when (bean?.msgType) {
                0 -> {
                    // readStatus 1 hides the unread marker; any other value, null included, shows
                    // it.
                    readStatus.visibility = if (bean?.readStatus == 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    tvGoDetail.visibility = View.VISIBLE
                    ivDetailArrow.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
                1 -> {
                    readStatus.visibility = if (bean?.readStatus == 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    tvGoDetail.visibility = View.VISIBLE
                    ivDetailArrow.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
            }

            // The listener is read at tap time, so one set after binding still fires with this
            // position.
            itemView.setOnClickListener {
                item.onItemClickListener?.invoke(bean, position)
            }
        }
    }
}
