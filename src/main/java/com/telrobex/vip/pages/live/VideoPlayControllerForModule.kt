/*
 * Decides what the center card plays from its session state: a live stream URL, a replay video, or
 * a forecast warm-up video. Replay and warm-up ids are resolved through the base-class cache. On a
 * miss, condition.loadPlaybackVideos is observed for owner's lifecycle, and the result is cached
 * and then played in a block posted to the RecyclerView. The local cache is enabled at
 * construction.
 */
package com.telrobex.vip.pages.live

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.utils.LogHelper
import com.telrobex.vip.VipCondition
import com.telrobex.vip.model.LiveSessionData
import com.telrobex.vip.model.PlaybackVideoUI
import com.telrobex.vip.model.TodayLiveData

class VideoPlayControllerForModule (
    private val owner: LifecycleOwner?,
    private val condition: VipCondition?,
    private val rvCard: RecyclerView?,
    private val liveAdapter: LiveCenterCardAdapter?
):PlaybackControllerBase(rvCard,liveAdapter) {
    init {
        // Enabling the local cache here means every lookup from playVideoById can fall back to
        // PlaybackLocalCache.
        initLocalCache()
    }

    private fun playVideoById(videoId: String, positionsToPlay: Set<Int>) {
        // 检查是否已有缓存的信息
        val cachedInfo = getPlaybackVideo(videoId)
        // A cache hit starts playback right away, inside the current update call.
        if (cachedInfo != null) {
            // 已有缓存，直接使用
            adapter?.playPlaybackVideo(positionsToPlay, cachedInfo)
            currentlyPlayingPositions.addAll(positionsToPlay)
        } else if (owner != null) {
            // 没有缓存，需要调用接口，先缓存一个空对象防止重复请求
            val emptyInfo = PlaybackVideoUI(null, null, null)
            // 使用特殊键标记请求中，防止重复请求
            val requestKey = "req_$videoId"
            // The placeholder sits under the prefixed key, so getPlaybackVideo(videoId) never
            // returns this empty object.
            playbackVideoCache[requestKey] = emptyInfo

            // 请求视频信息，并在 owner 的生命周期内观察结果
            val live = condition?.loadPlaybackVideos(videoId)
            live?.observe(owner, object : Character<PlaybackVideoUI>() {
                override fun onValueReceived(data: PlaybackVideoUI) {
                    // 缓存加载到的真实数据
                    cachePlaybackVideo(videoId, data)
                    // The marker is dropped only after the real data is cached under the plain
                    // videoId.
                    playbackVideoCache.remove(requestKey)
                    // 通过 recyclerView.post 更新播放
                    rvCard?.post {
                        // A card scrolled away from meanwhile is no longer marked playing.
                        if (!currentlyPlayingPositions.containsAll(positionsToPlay)) return@post
                        // The check above relies on the base class having added these positions
                        // after playForSession returned.
                        adapter?.playPlaybackVideo(positionsToPlay, data)
                        currentlyPlayingPositions.addAll(positionsToPlay)
                    }
                }

                override fun onErrorReceived(e: Throwable?) {
                    // On failure, nothing is played, but the base class has already marked the
                    // position playing, so only a forced update retries it.
                    super.onErrorReceived(e)
                    // 请求失败，清除请求标记
                    playbackVideoCache.remove(requestKey)
                }

            })

        }
    }


    /**
     * 控制器的唯一逻辑：根据当前场次信息设置视频 and 播放状态
     * @param sessionInfo 当前位置的场次信息
     * @param positionsToPlay 需要播放的中心位置
     * @param targetData 当前位置的数据
     */
    override fun playForSession(
        sessionInfo: LiveSessionData,
        positionsToPlay: Set<Int>,
        targetData: TodayLiveData,
        centerPosition: Int
    ) {
        // Branches are tested in order: a session flagged living is never treated as playback or
        // forecast, and one matching none of the three flags plays nothing.
        when {
            // 情况1：直播中，使用直播流地址
            sessionInfo.isLiving -> {
                val sourceUrl = sessionInfo.liveStreamAddress
                LogHelper.debugWithTag("视频播放", "直播中，流地址: $sourceUrl")
                // An empty stream address starts no player.
                if (sourceUrl.isNotEmpty()) {
                    liveAdapter?.playLiveStream(positionsToPlay, sourceUrl)
                    // The set already ignores duplicates, so this add and the base class's later
                    // add leave one entry.
                    currentlyPlayingPositions.addAll(positionsToPlay)
                }
            }
            // 情况2：回放中，使用回放视频信息
            sessionInfo.isPlayback -> {
                val videoId = sessionInfo.playbackVideoBaseInfoDTO?.videoId
                // A null or empty videoId starts nothing.
                if (!videoId.isNullOrEmpty()) {
                    LogHelper.debugWithTag("视频播放", "回放需要videoId: $videoId")
                    playVideoById(videoId, positionsToPlay)
                }
            }
            // 情况3：预告状态，检查warmUp状态
            sessionInfo.isForecast -> {
                val warmUp = sessionInfo.warmUp
                // Any warmUp value other than 1 shows only the cover and starts no player.
                if (warmUp != 1) {
                    // warmUp不等于1，展示封面
                    LogHelper.debugWithTag("视频播放", "预告状态，warmUp=${sessionInfo.warmUp}，展示封面")
                } else {
                    // warmUp=1，检查warmUpVideoId
                    val warmUpVideoId = sessionInfo.warmUpVideoId
                    if (!warmUpVideoId.isNullOrEmpty()) {
                        LogHelper.debugWithTag("视频播放", "预告暖场视频，videoId: $warmUpVideoId")
                        playVideoById(warmUpVideoId, positionsToPlay)
                    }
                }
            }
        }
    }
}
