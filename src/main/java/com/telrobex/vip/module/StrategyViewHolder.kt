/*
 * Holds a strategy card's views, found once at construction: the container, the title, subtitle
 * and summary texts, and a badge view.
 */
package com.telrobex.vip.module

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.vip.R

/**
 * A strategy card: the stock's name, code and the reason it was picked, with a badge for today's.
 */
class StrategyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val containerView: View = itemView.findViewById(R.id.containerView)
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitleView)
    val summaryView: TextView = itemView.findViewById(R.id.summaryView)
    val badgeView: View = itemView.findViewById(R.id.badgeView)
}
