/*
 * Lists one message category with pull-to-refresh and load-more paging. load stores the paging
 * cursor in lastMsgTime and asks MessageCondition for a page of PAGE_SIZE messages. The single
 * observer on condition.messages reads that same field to decide whether an answer replaces the
 * list or is appended. The next page's cursor is the creation time of the last item shown. A tap
 * marks the item read both locally and on the server, then opens its jump URL through Router.
 */
package com.telrobex.langya.user.messages

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrerio.xggj.R
import com.telrobex.langya.base.LDXFragment
import com.telrobex.langya.databinding.FragmentMessageListBinding
import com.telrobex.langya.user.messages.items.MessageItem
import com.telrobex.langya.user.model.MessageBean
import com.telrobex.platform.architecture.ArchitectureUtil
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.common.Router
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem

/**
 * The messages of one category, newest first, a page at a time; a tapped message is marked read
 * and its link opened.
 */
open class SystemMessageFragment : LDXFragment() {

    /**
     * Subclasses override this to pick the category; it is read again on every load call.
     */
    protected open val messageType: Int = 0 // MessageListActivity.TYPE_SYSTEM

    private val adapter = RecyclerAdapter()
    private lateinit var condition: MessageCondition
    private lateinit var binding: FragmentMessageListBinding
    /**
     * Null means the page in flight is a refresh; any other value is the cursor of a load-more.
     */
    private var lastMsgTime: Long? = null

    override fun getLayoutId(): Int = R.layout.fragment_message_list

    override fun onViewReady(view: View) {
        binding = FragmentMessageListBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        condition = ArchitectureUtil.getFragmentViewModel(this, MessageCondition::class.java)
        condition.messages.observeCharacter(this, object : Character<List<MessageBean>>() {
            override fun onValueReceived(messages: List<MessageBean>) {
                if (lastMsgTime == null) {
                    binding.statesContainer.finishRefresh()
                } else {
                    binding.statesContainer.finishLoadMore()
                }
                // A page shorter than PAGE_SIZE ends paging. For example, 13 messages sets no more
                // data, while exactly 20 allows one more load, which may come back empty.
                binding.statesContainer.setNoMoreData(messages.size < PAGE_SIZE)
                val items = ArrayList<RecyclerItem<*>>()
                for (bean in messages) {
                    items.add(MessageItem(bean).also { it.onItemClickListener = ::openMessage })
                }
                // The first page replaces the list as a whole; later pages are added after the
                // existing rows.
                if (lastMsgTime == null) {
                    adapter.updateWithDiff(ArrayList<RecyclerItem<*>>(items), null)
                } else {
                    adapter.addItems(ArrayList<RecyclerItem<*>>(items))
                }
            }

            override fun onErrorReceived(throwable: Throwable) {
                super.onErrorReceived(throwable)
                // Both finishers get false because the failed request may have been either a
                // refresh or a load-more.
                binding.statesContainer.finishRefresh(false)
                binding.statesContainer.finishLoadMore(false)
            }
        })
        binding.statesContainer.setRefresh { load(null) }
        binding.statesContainer.setLoadMore {
            // Two cases give a null cursor: a last item that is not a MessageBean, or a timestamp
            // that does not parse as a number. load(null) then refreshes from the first page.
            val last = adapter.items.lastOrNull()?.data as? MessageBean
            load(last?.createTimeStamp?.toLongOrNull())
        }
        load(null)
    }

    private fun load(before: Long?) {
        lastMsgTime = before
        condition.loadMessages(before, PAGE_SIZE, messageType)
    }

    private fun openMessage(bean: MessageBean, position: Int) {
        // Only unread messages cost a request; the bean is changed in place and the row redrawn,
        // so the read state shows without reloading.
        if (bean.readStatus != 1) {
            condition.markMessageRead(bean.id)
            bean.readStatus = 1
            adapter.notifyItemChanged(position)
        }
        Router.openUrl(context, bean.jumpUrl)
    }

    companion object {
        const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(): SystemMessageFragment = SystemMessageFragment()
    }
}
