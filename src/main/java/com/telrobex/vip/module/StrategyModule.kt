/*
 * Shows a list of Strategy entries as a horizontal strip of cards inside one ItemModule.
 * buildViews makes a holder whose nested adapter reads the holder's strategyList field. bind
 * copies the module's data into that field and redraws the strip, so cards appear only after bind
 * runs with non-null data. Tapping a card opens its url through Router and records a tracking
 * event.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.common.Router
import com.telrobex.vip.R
import com.telrobex.vip.Strategy
import com.telrobex.vip.ViewUtils
import com.telrobex.vip.help.VipHelper

class StrategyModule: ItemModule<List<Strategy>>() {

    override fun getLayout(): Int {
        return R.layout.vip_strategy
    }

    override fun getMaxLevel(): Float {
        return 3f
    }

    override fun buildViews(itemView: View): ModuleHolder<List<Strategy>> {

        return object: ModuleHolder<List<Strategy>>(itemView) {

            val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)

            var strategyList: List<Strategy>? = null

            init {
                // This is a horizontal layout that reports it cannot scroll vertically, so the
                // strip never consumes vertical drags.
                this.viewRecycler.layoutManager = object: LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                this.viewRecycler.adapter = object: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder {
                        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vip_strategy_item_symbol, parent, false)
                        return StrategyViewHolder(itemView)
                    }

                    override fun getItemCount(): Int {
                        return strategyList?.size ?: 0
                    }

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        // Nothing binds until bind supplies a list, since getItemCount is 0 while
                        // it is null. The cast holds because onCreateViewHolder only creates
                        // StrategyViewHolder.
                        strategyList?.let {
                            (holder as StrategyViewHolder).bindItem(position, it)
                        }
                    }
                }
            }

            private fun StrategyViewHolder.bindItem(position: Int, strategyList: List<Strategy>) {

                val strategy = strategyList[position]

                this.titleView.text = strategy.title
                this.subtitleView.text = strategy.subtitle
                this.summaryView.text = strategy.summary

                // Only the first card can show the badge, and only when tagged is exactly true,
                // with null counting as false. That card also gets a medium left padding. Every
                // other card is reset to zero padding and a hidden badge because recycled holders
                // keep their earlier state.
                if (position == 0) {
                    ViewUtils.setVisible(this.badgeView, strategy.tagged == true)
                    this.containerView.setPadding(this.badgeView.resources.getDimensionPixelSize(R.dimen.vip_space_medium), 0, 0, 0)
                } else {
                    ViewUtils.setVisible(this.badgeView, false)
                    this.containerView.setPadding(0, 0, 0, 0)
                }

                // A tap first opens the strategy's url and then sends a tracking event with a
                // fixed label.
                this.containerView.setOnClickListener {
                    Router.openUrl(it.context, strategy.url)

                    VipHelper.track("精股策略")

                }
            }

            override fun bind(position: Int, t: ItemModule<List<Strategy>>) {
                // Null data keeps the previously shown list. Non-null data replaces it and rebinds
                // every card.
                t.data?.let {
                    this.strategyList = it
                    this.viewRecycler.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
