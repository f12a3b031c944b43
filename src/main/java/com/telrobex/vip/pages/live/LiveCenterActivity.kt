/*
 * Wires three RecyclerViews to a LiveCenterCondition view model: start-time chips, live cards and
 * past sessions. When livesPlot delivers, start times become chips and the first chip is selected.
 * select filters the cached lives into the card strip and restarts playback through
 * VideoPlayController. It also requests the past sessions of the first shown live, which arrive
 * through playbackPlot.
 */
package com.telrobex.vip.pages.live

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.architecture.ArchitectureUtil
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.vip.LiveCenterCondition
import com.telrobex.vip.R
import com.telrobex.vip.model.LivePlaybackWrapper
import com.telrobex.vip.model.LiveTimeLine
import com.telrobex.vip.model.TodayLiveData

/**
 * The live center (/live-iteration/live-iteration, extra "type"): today's start times, the cards
 * of the lives at the chosen time (the card in the middle plays), and the past sessions of the
 * first of them. A card opens its live page, a past session its session page.
 */
class LiveCenterActivity : BaseActivity() {

    private lateinit var condition: LiveCenterCondition

    private val timeLineAdapter = LiveTimeLineAdapter(true)

    private val cardAdapter = LiveCenterCardAdapter()

    private val playbackAdapter = LivePlaybackAdapter()

    private lateinit var controller: VideoPlayController

    /**
     * Holds the full list from the last livesPlot value, which select filters by start time
     * instead of reloading.
     */
    private var lives: List<TodayLiveData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_center)
        condition = ArchitectureUtil.getActivityViewModel(this, LiveCenterCondition::class.java)

        val rvTimeLine: RecyclerView = findViewById(R.id.rvTimeLine)
        rvTimeLine.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvTimeLine.adapter = timeLineAdapter
        rvTimeLine.onItemClick { _, index -> timeLineAdapter.getItem(index)?.let { select(it) } }

        val rvCard: RecyclerView = findViewById(R.id.rvCard)
        rvCard.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvCard.adapter = cardAdapter
        rvCard.onItemClick { view, index -> LiveNavigator.openLivePage(view.context, cardAdapter.getItem(index)) }
        // The controller is created after the card adapter is attached, and onPause relies on it
        // having been set here.
        controller = VideoPlayController(this, condition, rvCard, cardAdapter)
        rvCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) controller.updateVideoPlaybackState()
            }
        })

        val rvPlayback: RecyclerView = findViewById(R.id.rvPlayback)
        rvPlayback.layoutManager = LinearLayoutManager(this)
        rvPlayback.adapter = playbackAdapter
        rvPlayback.onItemClick { view, index ->
            playbackAdapter.getItem(index)?.let { LiveNavigator.openLiveSession(view.context, it.liveId, it.sessionId) }
        }

        condition.livesPlot.observeCharacter(this, object : Character<List<TodayLiveData>>() {
            override fun onValueReceived(t: List<TodayLiveData>) {
                lives = t
                // Chips keep the order of first appearance with duplicates removed. For example,
                // lives at 09:30, 09:30 and 14:00 give two chips, and a live with no start time
                // gets none.
                val times = t.mapNotNull { it.planStartTimeStr }.distinct().map { LiveTimeLine(it) }
                timeLineAdapter.setNewData(times)
                times.firstOrNull()?.let { select(it) }
            }
        })
        condition.playbackPlot.observeCharacter(this, object : Character<LivePlaybackWrapper>() {
            override fun onValueReceived(t: LivePlaybackWrapper) {
                playbackAdapter.setNewData(t.list)
            }
        })
        // Loading starts only after both observers are registered.
        condition.loadLives(intent.getStringExtra("type"))
    }

    private fun select(time: LiveTimeLine) {
        // Comparing by identity marks exactly the tapped chip as selected, even if two chips have
        // equal text.
        timeLineAdapter.data.forEach { it.isSelected = it === time }
        timeLineAdapter.notifyDataSetChanged()
        val shown = lives.filter { it.planStartTimeStr == time.planStartTimeStr }
        // Players are cleared before the new data because the adapter tracks them by position, and
        // those positions would otherwise point at other cards.
        controller.clearAllPlayback()
        cardAdapter.setNewData(shown)
        // Posted so it runs after the new cards are laid out, since a player can only start at a
        // position whose holder exists.
        findViewById<RecyclerView>(R.id.rvCard).post { controller.updateVideoPlaybackState(true) }
        // With no cards at the chosen time, a null liveId is passed.
        condition.loadPlayback(shown.firstOrNull()?.liveId)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops every card's video.
        controller.resetPlayback()
    }
}
