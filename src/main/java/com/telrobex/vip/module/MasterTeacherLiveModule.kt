/*
 * Shows today's lives as a horizontal RecyclerView fed by LiveCenterCardAdapter. A
 * VideoPlayControllerForModule shares that RecyclerView and adapter and decides which cards play.
 * Scrolling re-evaluates playback only once the strip settles, and each bind stops the players
 * before swapping in the new list.
 */
package com.telrobex.vip.module

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.vip.R
import com.telrobex.vip.VipCondition
import com.telrobex.vip.model.TodayLiveData
import com.telrobex.vip.pages.live.LiveCenterCardAdapter
import com.telrobex.vip.pages.live.LiveNavigator
import com.telrobex.vip.pages.live.VideoPlayControllerForModule
import com.telrobex.vip.pages.live.onItemClick

/**
 * The teachers' live rooms (名师直播): a horizontal strip of cards; the card in the middle plays
 * its stream or video once the strip comes to rest, and a tap opens the live page.
 */
class MasterTeacherLiveModule(val condition: VipCondition) : ItemModule<List<TodayLiveData>>() {

    override fun getLayout() = R.layout.vip_master_teacher_live

    override fun getMaxLevel() = 6f

    override fun buildViews(itemView: View): ModuleHolder<List<TodayLiveData>> = object : ModuleHolder<List<TodayLiveData>>(itemView) {
        val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)
        val cardAdapter = LiveCenterCardAdapter()
        val controller = VideoPlayControllerForModule(condition.lifecycleOwner, condition, viewRecycler, cardAdapter)

        init {
            viewRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            viewRecycler.adapter = cardAdapter
            viewRecycler.onItemClick { view, index -> LiveNavigator.openLivePage(view.context, cardAdapter.getItem(index)) }
            viewRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) controller.updateVideoPlaybackState()
                }
            })
        }

        override fun bind(position: Int, item: ItemModule<List<TodayLiveData>>) {
            val lives = item.data ?: return
            // Players must stop before the data changes because the adapter tracks playing cards
            // by position. Otherwise a position would keep its video while showing a different
            // live.
            controller.clearAllPlayback()
            cardAdapter.setNewData(lives)
            // Posted so it runs after the new data is laid out. The adapter only starts a player
            // at a position whose view holder already exists.
            viewRecycler.post { controller.updateVideoPlaybackState(true) }
        }
    }
}
