/*
 * A BaseQuickAdapter of TodayLiveData cards that also drives one VideoView per card. Playback is
 * addressed by adapter position. Callers pass sets of positions, and the adapter finds their view
 * holders in the attached RecyclerView. The playing set records which positions are running, so
 * rebinding and resetting know what to stop.
 */
package com.telrobex.vip.pages.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrobex.vip.R as ResourceIds
import com.telrobex.vip.model.PlaybackVideoUI
import com.telrobex.vip.model.TodayLiveData

/**
 * One card per live: cover, name, start time and state. A card's player shows over the cover while
 * it plays its live stream or a video.
 */
class LiveCenterCardAdapter : BaseQuickAdapter<TodayLiveData, BaseViewHolder>(ResourceIds.layout.item_live_center_card) {

    /**
     * Set while attached so holderAt can look up holders. While it is null, every play or stop by
     * position does nothing.
     */
    private var recyclerView: RecyclerView? = null

    private val playing = mutableSetOf<Int>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Detaching stops every player and empties the playing set before the RecyclerView
        // reference is dropped.
        clearAllPlayers()
        this.recyclerView = null
    }

    override fun convert(helper: BaseViewHolder, data: TodayLiveData?) {
        val session = data?.liveSessionSimpleInfoDTO
        val ivCover = helper.getView<ImageView>(ResourceIds.id.ivCover)
        // The session's cover takes precedence over the live's own cover, and the title falls back
        // the same way.
        Glide.with(ivCover.context).load(session?.acrossCover ?: data?.acrossCover).centerCrop().into(ivCover)
        helper.getView<TextView>(ResourceIds.id.tvSessionName).text = session?.name ?: data?.liveName
        helper.getView<TextView>(ResourceIds.id.tvTime).text = data?.planStartTimeStr ?: "--:--"
        helper.getView<TextView>(ResourceIds.id.tvState).setText(
            when {
                session?.isLiving == true -> ResourceIds.string.vip_live_living
                session?.isForecast == true -> ResourceIds.string.vip_live_forecast
                session?.isPlayback == true -> ResourceIds.string.vip_live_playback
                else -> ResourceIds.string.vip_live_none
            }
        )
        // A holder reused from a playing card stops its video, unless its new position is itself
        // in playing.
        if (helper.adapterPosition !in playing) stop(helper)
    }

    fun playLiveStream(positions: Set<Int>, url: String) {
        positions.forEach { play(it, url) }
    }

    fun playPlaybackVideo(positions: Set<Int>, video: PlaybackVideoUI) {
        // A video without a URL starts nothing.
        val url = video.url ?: return
        positions.forEach { play(it, url) }
    }

    fun stopPlayers(positions: Set<Int>) {
        positions.forEach { position ->
            playing.remove(position)
            holderAt(position)?.let { stop(it) }
        }
    }

    /**
     * Stops every card's player.
     */
    fun resetPlayers() {
        // A copy is passed because stopPlayers removes entries from playing while it iterates.
        stopPlayers(playing.toSet())
    }

    fun clearAllPlayers() {
        resetPlayers()
        playing.clear()
    }

    private fun play(position: Int, url: String) {
        // A position without a laid-out holder is skipped and is not recorded as playing.
        val holder = holderAt(position) ?: return
        val videoView = holder.getView<VideoView>(ResourceIds.id.videoView)
        playing.add(position)
        videoView.visibility = View.VISIBLE
        videoView.setVideoPath(url)
        videoView.start()
    }

    private fun stop(holder: BaseViewHolder) {
        val videoView = holder.getView<VideoView>(ResourceIds.id.videoView)
        videoView.stopPlayback()
        videoView.visibility = View.GONE
    }

    private fun holderAt(position: Int): BaseViewHolder? =
        recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder
}
