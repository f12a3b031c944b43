/*
 * Loads live center data from VipRepository on the io scheduler into Plots that the page observes.
 * livesPlot and playbackPlot are long-lived, and each load cancels the previous subscription, so
 * only the newest request reaches them. fetchPlaybackVideo makes a fresh Plot for each video
 * instead, so fetches for different videos do not cancel each other.
 */
package com.telrobex.vip

import android.app.Application
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import com.telrobex.vip.model.LivePlaybackWrapper
import com.telrobex.vip.model.PlaybackVideoUI
import com.telrobex.vip.model.TodayLiveData
import com.telrobex.vip.repository.VipRepository
import io.reactivex.schedulers.Schedulers

/**
 * The live center's data: today's lives, a live's past sessions and the play info of a playback
 * video.
 */
class LiveCenterCondition(application: Application) : Condition(application) {

    private val repository = VipRepository.getInstance()

    val livesPlot = Plot<List<TodayLiveData>>()

    val playbackPlot = Plot<LivePlaybackWrapper>()

    /**
     * Type "2" is the elite lives (财智精英荟), any other the teachers' lives.
     */
    fun loadLives(type: String?) {
        livesPlot.cancelSubscription()
        // Any type other than exactly "2", null included, loads the teachers' lives.
        val lives = if (type == TYPE_ELITE) repository.getEliteLiveRoomsRaw() else repository.getTeacherLiveRoomsRaw()
        livesPlot.subscribeSingle(lives.subscribeOn(Schedulers.io()))
    }

    fun loadPlayback(liveId: String?) {
        playbackPlot.cancelSubscription()
        // Always asks for page 1 with PLAYBACK_PAGE_SIZE sessions.
        playbackPlot.subscribeSingle(repository.getLivePlayback(liveId, 1, PLAYBACK_PAGE_SIZE).subscribeOn(Schedulers.io()))
    }

    /**
     * A new plot on each call; the caller owns it.
     */
    fun fetchPlaybackVideo(videoId: String): Plot<PlaybackVideoUI> {
        val plot = Plot<PlaybackVideoUI>()
        plot.subscribeSingle(repository.loadPlaybackVideo(videoId).subscribeOn(Schedulers.io()))
        return plot
    }

    companion object {
        const val TYPE_ELITE = "2"
        private const val PLAYBACK_PAGE_SIZE = 20
    }
}
