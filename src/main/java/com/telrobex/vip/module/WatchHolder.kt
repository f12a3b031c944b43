/*
 * Shows a vertical list of news entries within a module item, with an empty-state view and a title
 * row that opens the monitoring screen. `bind` stores the module's news list, refreshes the
 * adapter and shows `viewEmpty` only when the list is empty. Each row fills in its title, summary
 * and label. It builds tag and stock chips only when the news has symbols, hides the divider on
 * the first row, and opens the article in a fullscreen web page when the news is clickable. Both
 * click paths also log a tracking event through `VipHelper`.
 */
package com.telrobex.vip.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrobex.platform.common.Router
import com.telrobex.vip.News
import com.telrobex.vip.R
import com.telrobex.vip.ViewUtils
import com.telrobex.vip.help.VipHelper
import com.telrobex.web.Webs

class WatchHolder(itemView: View) : ModuleHolder<List<News>>(itemView) {

    val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)
    val titleLayout: LinearLayout = itemView.findViewById(R.id.ll_layout_title)
    val viewEmpty: View = itemView.findViewById(R.id.viewEmpty)

    init {
        // Vertical scrolling is turned off, so this inner list never scrolls on its own.
        viewRecycler.layoutManager = object: LinearLayoutManager(viewRecycler.context) {
            override fun canScrollVertically() = false
        }
        viewRecycler.adapter = object: RecyclerView.Adapter<NewsViewHolder>() {

            override fun getItemCount() = newsList?.size ?: 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vip_watch_item_content, parent, false)
                return NewsViewHolder(itemView)
            }

            override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
                val news = newsList?.get(position) ?: return
                holder.textTitle.text = news.title
                holder.textSummary.text = news.summary
                ViewUtils.setLabel(holder.viewLabel, news.label)
                // Chips are shown only when symbols exist; a news item with tags but no symbols
                // shows no chips at all.
                if (news.symbols.isNullOrEmpty()) {
                    holder.viewStocks.visibility = View.GONE
                }
                else {
                    // The holder's list is reused across binds, so it is cleared first; otherwise
                    // chips from earlier news would pile up. Tags come before stocks, so 2 tags
                    // and 1 symbol give tag, tag, stock.
                    holder.items.clear()
                    holder.viewStocks.visibility = View.VISIBLE
                    news.tags?.forEach {
                        holder.items.add(TagItem(it))
                    }
                    news.symbols?.forEach {
                        holder.items.add(StockItem(it, true))
                    }
                    holder.itemsAdapter.setItems(holder.items)
                }
                // The divider appears only between rows, never above the first one.
                holder.viewDivider.visibility = if (position == 0) {
                    View.GONE
                }
                else {
                    View.VISIBLE
                }
                // A null `clickable` counts as not clickable.
                if (news.clickable == true) {
                    holder.itemView.setOnClickListener {
                        // The article path carries `sourceId` plus `barHidden=1`, and that full
                        // URL is passed as the `url` parameter of the fullscreen route.
                        val uri = Router.newRequest("/h5/fullscreen")
                            .param("url", Webs.concatBaseUrl("/ldx/article/${news.sourceId}?barHidden=1"))
                            .buildUrl()
                        Router.openUrl(it.context, uri)
                        VipHelper.trackEvent("智能盯盘")
                    }
                }
                else {
                    // Clears any listener left over from an earlier bind of this recycled view.
                    holder.itemView.setOnClickListener(null)
                }
            }
        }
        titleLayout.setOnClickListener {
            Router.newRequest("/monitoringDisk").open(titleLayout.context)
            VipHelper.trackEvent("智能盯盘-更多")
        }
    }

    var newsList: List<News>? = null

    override fun bind(position: Int, item: ItemModule<List<News>>) {
        // Null data returns before the refresh, so the old list and empty-state visibility stay.
        // An empty list is still stored and shows `viewEmpty`.
        this.newsList = item.getData() ?: return
        viewRecycler.adapter?.notifyDataSetChanged()
        // This runs after the refresh and checks the list that was just stored.
        ViewUtils.setVisible(viewEmpty, newsList.isNullOrEmpty())
    }
}
