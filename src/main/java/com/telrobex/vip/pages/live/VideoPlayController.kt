/*
 * Decides what video to play on card positions for a session and hands it to LiveCenterCardAdapter
 * through a post on the RecyclerView. A live session plays its stream address directly; playback
 * and warm-up sessions need a PlaybackVideoUI, taken from the inherited cache or fetched through
 * LiveCenterCondition and then cached. Each playForSession call bumps playGeneration, and every
 * posted or async callback compares the generation it captured, so only the latest request may
 * start playback; reset bumps it too and clears the played positions and cache.
 */
package com.telrobex.vip.pages.live

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.utils.LogHelper
import com.telrobex.vip.LiveCenterCondition
import com.telrobex.vip.model.LiveSessionData
import com.telrobex.vip.model.PlaybackVideoUI
import com.telrobex.vip.model.TodayLiveData

/**
 * 视频播放控制器
 */
class VideoPlayController(private val lifecycleOwner: LifecycleOwner?, private val liveCenterCondition: LiveCenterCondition?, private val rvCard: RecyclerView?, private val liveAdapter: LiveCenterCardAdapter?) : PlaybackControllerBase(rvCard, liveAdapter) {

    /**
     * Play-request counter; a callback whose captured value differs from it is stale and does
     * nothing. Example: two calls giving generations 1 then 2 before the first 100ms delay ends
     * make the first callback see 1 != 2 and return.
     */
    private var playGeneration = 0

    init {
        initLocalCache()
    }

    /**
     * 播放回放视频：先查缓存，无缓存时通过liveCenterCondition请求视频信息
     */
    private fun playPlaybackVideo(videoId: String, positionsToPlay: Set<Int>) {
        val playbackVideo = getPlaybackVideo(videoId)
        // Read but not incremented here, because this call belongs to the request that
        // playForSession already numbered.
        val generation = playGeneration
        if (playbackVideo != null) {
            // A cached video starts after 100ms, and the positions are recorded as playing only
            // once the adapter has been told to play them.
            rvCard?.postDelayed({
                if (generation != playGeneration) return@postDelayed
                liveAdapter?.playPlaybackVideo(positionsToPlay, playbackVideo)
                currentlyPlayingPositions.addAll(positionsToPlay)
            }, 100L)
        } else {
            // 缓存没有时请求接口
            if (lifecycleOwner != null) {
                // Without a lifecycle owner nothing is fetched and nothing plays. Otherwise an
                // empty entry is stored under a "req_" key, separate from the video id, while the
                // fetch is pending and is removed when a value arrives.
                val reqTag = "req_$videoId"
                playbackVideoCache[reqTag] = PlaybackVideoUI(null, null, null)
                val downPlot = liveCenterCondition?.fetchPlaybackVideo(videoId)
                downPlot?.observeCharacter(
                    lifecycleOwner,
                    object : Character<PlaybackVideoUI>() {
                        override fun onValueReceived(t: PlaybackVideoUI) {
                            val playbackVideo = t
                            // The result is cached under the video id before the generation check,
                            // so a later request for the same id takes the cached branch even if
                            // this one has gone stale.
                            cachePlaybackVideo(videoId, playbackVideo)
                            playbackVideoCache.remove(reqTag)
                            // Unlike the cached branch, this play step is posted with no delay,
                            // but it still checks the generation.
                            rvCard?.post {
                                if (generation != playGeneration) return@post
                                liveAdapter?.playPlaybackVideo(positionsToPlay, playbackVideo)
                                currentlyPlayingPositions.addAll(positionsToPlay)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 按场次状态播放直播流、回放或暖场视频
     */
    override fun playForSession(sessionInfo: LiveSessionData, positionsToPlay: Set<Int>, targetData: TodayLiveData, centerPosition: Int) {
        // Incremented before branching, so even a session that plays nothing (empty stream,
        // missing id, forecast without warm-up) cancels the callbacks of earlier calls.
        val generation = ++playGeneration
        when {
            sessionInfo.isLiving -> {
                val streamUrl = sessionInfo.liveStreamAddress
                LogHelper.debugWithTag("视频播放", "直播中，流地址: $streamUrl")
                // An empty stream address plays nothing.
                if (streamUrl.isNotEmpty()) {
                    rvCard?.postDelayed({
                        if (generation != playGeneration) return@postDelayed
                        liveAdapter?.playLiveStream(positionsToPlay, streamUrl)
                        currentlyPlayingPositions.addAll(positionsToPlay)
                    }, 100L)
                }
            }

            sessionInfo.isPlayback -> {
                val videoId = sessionInfo.playbackVideoBaseInfoDTO?.videoId
                if (videoId != null && videoId.isNotEmpty()) {
                    LogHelper.debugWithTag("视频播放", "回放需要videoId: $videoId")
                    playPlaybackVideo(videoId, positionsToPlay)
                }
            }

            sessionInfo.isForecast -> {
                // Only warmUp == 1 plays the warm-up video, through the same cache-or-fetch path
                // as playback; any other value just logs that the cover is shown.
                if (sessionInfo.warmUp == 1) {
                    val warmUpVideoId = sessionInfo.warmUpVideoId
                    if (warmUpVideoId != null && warmUpVideoId.isNotEmpty()) {
                        LogHelper.debugWithTag("视频播放", "预告暖场视频，videoId: $warmUpVideoId")
                        playPlaybackVideo(warmUpVideoId, positionsToPlay)
                    }
                } else {
                    LogHelper.debugWithTag("视频播放", "预告状态，warmUp=${sessionInfo.warmUp}，展示封面")
                }
            }
        }
    }

    fun reset() {
        // Bumping the generation drops any pending posted or fetched play; then the played
        // positions and the video cache are emptied.
        playGeneration++
        currentlyPlayingPositions.clear()
        playbackVideoCache.clear()
    }
}
