/*
 * Binds a Research into three parts of one layout: a LinearLayout of inflated action buttons, a
 * circle post row and a top strategy section, each opening its page through Router.openUrl. On
 * every bind, the circle and top parts are shown or hidden according to whether their data is
 * present.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telrobex.platform.common.Router
import com.telrobex.vip.R
import com.telrobex.vip.Research
import com.telrobex.vip.ViewUtils

/**
 * The research block: the member's research tools, the latest circle post and the top strategy
 * column; a part without data is hidden.
 */
class ResearchModule : ItemModule<Research>() {

    override fun getLayout() = R.layout.vip_research

    override fun getMaxLevel() = 2f

    override fun buildViews(itemView: View): ModuleHolder<Research> = object : ModuleHolder<Research>(itemView) {
        val viewActions: LinearLayout = itemView.findViewById(R.id.viewActions)
        val viewCircle: View = itemView.findViewById(R.id.viewCircle)
        val textCircle: TextView = itemView.findViewById(R.id.textCircle)
        val viewTop: View = itemView.findViewById(R.id.viewTop)
        val textTopTitle: TextView = itemView.findViewById(R.id.textTopTitle)
        val textTopContent: TextView = itemView.findViewById(R.id.textTopContent)

        override fun bind(position: Int, item: ItemModule<Research>) {
            val research = item.data ?: return
            // The actions are rebuilt from scratch on each bind, so a reused holder never keeps
            // earlier buttons. Null actions leave the strip empty.
            viewActions.removeAllViews()
            research.actions?.forEach { action ->
                val view = LayoutInflater.from(itemView.context).inflate(R.layout.vip_research_action, viewActions, false)
                view.findViewById<ImageView>(R.id.imageIcon).setImageResource(action.icon)
                view.findViewById<TextView>(R.id.textTitle).setText(action.title)
                view.setOnClickListener { Router.openUrl(it.context, action.url) }
                viewActions.addView(view)
            }
            val circle = research.circle
            // Visibility is set on every bind, not only when hiding, because a recycled holder may
            // still show this part from earlier data.
            ViewUtils.setVisible(viewCircle, circle != null)
            // When circle is null, its old click listener stays attached, but the view is hidden.
            if (circle != null) {
                textCircle.text = circle.title
                viewCircle.setOnClickListener { Router.openUrl(it.context, circle.url) }
            }
            val top = research.top
            ViewUtils.setVisible(viewTop, top != null)
            if (top != null) {
                textTopTitle.text = top.title
                // The title and the content carry separate URLs, so the two texts open different
                // pages.
                textTopTitle.setOnClickListener { Router.openUrl(it.context, top.titleUrl) }
                textTopContent.text = top.content
                textTopContent.setOnClickListener { Router.openUrl(it.context, top.contentUrl) }
            }
        }
    }
}
