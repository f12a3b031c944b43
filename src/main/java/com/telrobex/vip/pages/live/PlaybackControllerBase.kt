/*
 * Picks the one visible card whose horizontal center is nearest the list's center, and asks the
 * subclass's playForSession to start it. Every other position recorded in
 * currentlyPlayingPositions is stopped first. That set is the shared record of what is playing:
 * updateVideoPlaybackState, the reset methods and subclasses all read and change it. Video info is
 * cached in a memory map, backed by PlaybackLocalCache only after initLocalCache has run; reads
 * check memory first, then the local store.
 */
package com.telrobex.vip.pages.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.vip.model.LiveSessionData
import com.telrobex.vip.model.PlaybackVideoUI
import com.telrobex.vip.model.TodayLiveData

/**
 * 回放与直播播放器统一控制器
 *
 * - 根据当前可见区域更新屏幕中央位置的播放状态
 * - 仅维护“屏幕中央一个位置”的播放，其它位置自动停止
 * - 回放视频信息在内存和本地做缓存
 */
abstract class PlaybackControllerBase(
    protected val recyclerView: RecyclerView?,
    protected val adapter: LiveCenterCardAdapter?
) {
    // 当前屏幕中央正在播放的位置（至多一个）
    protected val currentlyPlayingPositions = mutableSetOf<Int>()
    // 播放数据缓存：videoId -> 视频信息
    protected val playbackVideoCache = mutableMapOf<String, PlaybackVideoUI>()
    // 本地缓存
    protected var localCacheManager: PlaybackLocalCache? = null
    // 外部远端拉取的回调：(videoId, positions) -> 加载到数据源
    protected var onNeedLoadVideoById: ((String, Set<Int>) -> Unit)? = null

    /**
     * 初始化本地缓存管理器
     */
    protected fun initLocalCache() {
        // Until this runs, localCacheManager stays null, so saves and reads use only the memory
        // map.
        localCacheManager = PlaybackLocalCache()
    }


    /**
     * 重置播放器
     */
    open fun resetPlayback() {
        // Unlike clearAllPlayback, this keeps playbackVideoCache, so replays resolved earlier can
        // start again without reloading.
        adapter?.resetPlayers()
        currentlyPlayingPositions.clear()

    }
    /**
     * 清除所有播放状态
     */
    open fun clearAllPlayback() {
        adapter?.clearAllPlayers()
        currentlyPlayingPositions.clear()
        // Only the memory map is emptied; use clearCache to empty the local store as well.
        playbackVideoCache.clear()
    }

    /**
     * 更新"屏幕中央"位置的播放状态（公开方法）
     * 根据当前可见区域中“与中心X距离最小”的位置来决定播放
     */
    open fun updateVideoPlaybackState(forcePlay: Boolean = false) {
        // 获取屏幕中央位置
        val centerPosition = findCenterPosition() ?: return
        // A position with no item, or whose item has no session info, leaves every
        // current player untouched.
        val module = adapter?.getItem(centerPosition) ?: return

        val sessionInfo = module.liveSessionSimpleInfoDTO ?: return
        val positionsToPlay = setOf(centerPosition)

        // 先停止非中心位置的播放
        val positionsToStop = currentlyPlayingPositions - positionsToPlay
        // Example: currently playing {2}, center now 3, so positionsToStop is {2}; position 2 is
        // stopped and removed before 3 is started.
        if (positionsToStop.isNotEmpty()) {
            stopPlayingAt(positionsToStop)
            currentlyPlayingPositions.removeAll(positionsToStop)
        }

        // 再处理中心位置的播放
        if (forcePlay || !currentlyPlayingPositions.contains(centerPosition)) {
            // With forcePlay, the center is removed and then re-added after playForSession runs
            // again, so a card that is already playing is restarted.
            if (forcePlay && currentlyPlayingPositions.contains(centerPosition)) {
                currentlyPlayingPositions.remove(centerPosition)
            }
            playForSession(sessionInfo, positionsToPlay, module, centerPosition)
            // The center is marked playing even if playForSession started nothing (a forecast
            // cover or an empty URL), so later non-forced calls skip it.
            currentlyPlayingPositions.add(centerPosition)
        }
    }

    /**
     * 控制器的唯一逻辑：根据当前场次信息设置视频 and 播放状态
     * @param sessionInfo 当前位置的场次信息
     * @param positionsToPlay 需要播放的中心位置
     * @param targetData 当前位置的数据
     */
    protected abstract fun playForSession(
        sessionInfo: LiveSessionData,
        positionsToPlay: Set<Int>,
        targetData: TodayLiveData,
        centerPosition: Int
    )

    /**
     * 停止指定位置的播放
     */
    protected fun stopPlayingAt(positions: Set<Int>) {
        adapter?.stopPlayers(positions)
    }

    /**
     * 计算当前可见区域中“与中心X距离最小”的位置
     * @return 屏幕中央位置索引，如果没有找到返回null
     */
    protected fun findCenterPosition(): Int? {
        val rv = recyclerView ?: return null
        // Any other layout manager yields null, which leaves playback unchanged.
        val lm = rv.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return null
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        if (firstVisible == androidx.recyclerview.widget.RecyclerView.NO_POSITION ||
            lastVisible == androidx.recyclerview.widget.RecyclerView.NO_POSITION
        ) return null

        // Child left values are relative to the RecyclerView, so this midpoint shares their
        // coordinates; padding is ignored here.
        val centerX = rv.width / 2
        var bestPos = androidx.recyclerview.widget.RecyclerView.NO_POSITION
        var minDistance = Int.MAX_VALUE
        for (pos in firstVisible..lastVisible) {
            val child = lm.findViewByPosition(pos) ?: continue
            // Cards lying wholly inside the padding are skipped; a null result also counts as not
            // visible.
            if (isViewVisible(rv, child) != true) continue
            val childCenterX = (child.left + child.width / 2)
            // Example: width 1000 gives centerX 500; a child with left 300 and width 400 has
            // center 500, so distance 0.
            val distance = kotlin.math.abs(childCenterX - centerX)
            // The strict comparison lets the lowest position win a tie.
            if (distance < minDistance) {
                minDistance = distance
                bestPos = pos
            }
        }
        // If no child qualified, the first visible position is used anyway.
        return if (bestPos != androidx.recyclerview.widget.RecyclerView.NO_POSITION) bestPos else firstVisible
    }

    /**
     * Returns null if either argument is null. Otherwise true if any part of the view overlaps the
     * padded content range; e.g. rvLeft 16 and view right 10 gives false.
     */
    fun isViewVisible(recyclerView: RecyclerView?, view: View?): Boolean? {
        if (recyclerView == null || view == null) return null

        val left = view.left
        val right = view.right
        val rvLeft = recyclerView.paddingLeft
        val rvRight = recyclerView.width - recyclerView.paddingRight

        return right > rvLeft && left < rvRight
    }

    /**
     * 缓存视频信息到内存和本地
     */
    protected fun cachePlaybackVideo(videoId: String, data: PlaybackVideoUI) {
        playbackVideoCache[videoId] = data
        localCacheManager?.savePlaybackVideo(videoId, data)
    }

    /**
     * 优先从内存缓存获取，其次读取本地缓存
     */
    protected fun getPlaybackVideo(videoId: String): PlaybackVideoUI? {
        // 先查内存
        playbackVideoCache[videoId]?.let { return it }
        // 再查本地缓存
        val localData = localCacheManager?.getPlaybackVideo(videoId)
        if (localData != null) {
            // A local hit is copied into memory so the next lookup skips the local store.
            playbackVideoCache[videoId] = localData
            return localData
        }
        return null
    }

    /**
     * 清除全部缓存（内存 + 本地）
     */
    fun clearCache() {
        // Players are not stopped here; only cached video info is dropped.
        playbackVideoCache.clear()
        localCacheManager?.clear()
    }
}
