/*
 * Binds one news-article row. onBind reads the item's InfoUi data, fills the symbols, title and
 * content views, hides a text view whose text is blank, and builds a stats line from the elapsed
 * time and the view count. The elapsed-time text is stored in formatTimeText by updateFormatTime
 * during onBind, and formatStatsText reads it afterwards. A row click first sends a tracking event
 * with column and article properties, then opens the article's detail URL. Subclasses can change
 * behaviour through bind, onBind, formatStatsText and getColumnInfo.
 */
package com.telrobex.information

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.telrobex.information.model.ColumnData
import com.telrobex.information.model.InfoUi
import com.telrobex.information.model.formatElapsed
import com.telrobex.information.view.SymbolsView
import com.telrobex.platform.common.Router
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.statistics.PropertyBuilder
import com.telrobex.statistics.SensorsTracker

/** 资讯文章条目的 holder 用的名字。 */
typealias BaseArticleViewHolder = BaseViewHolder<Any?>

open class BaseViewHolder<T>(itemView: View) : RecyclerHolder<BaseInfoItem>(itemView) {

    protected val textTitle: TextView = itemView.findViewById(ResourceIds.IdRes.textTitle)
    protected val textContent: TextView = itemView.findViewById(ResourceIds.IdRes.textContent)
    protected val textView: TextView = itemView.findViewById(ResourceIds.IdRes.textView)
    protected val symbolsView: SymbolsView = itemView.findViewById(ResourceIds.IdRes.symbolsView)

    protected val titleView: TextView get() = textTitle
    protected val contentView: TextView get() = textContent
    protected val statsView: TextView get() = textView
    protected val resources2: Resources get() = itemView.resources
    protected val bottomView: View get() = itemView.findViewById(ResourceIds.IdRes.bottomView)
    protected val actionView: View get() = itemView.findViewById(ResourceIds.IdRes.actionView)

    // Elapsed-time text for the item bound last. It is null until updateFormatTime runs, and
    // getFormatTimeText turns null into an empty string.
    private var formatTimeText: String? = null

    protected open fun formatStatsText(info: InfoUi): String {
        val builder = StringBuilder()
        // The time appears only when authOrigin is non-null and isOutside is true. Four spaces
        // separate it from the count, and trim drops them when the count is empty.
        builder.append(if (info.authOrigin?.isOutside == true) "${getFormatTimeText()}    " else "")
        builder.append(formatViewCount(info.viewNum) ?: "")
        return "$builder".trim()
    }

    protected fun getFormatTimeText(): String {
        return formatTimeText ?: ""
    }

    protected fun formatNumber(number: Int?, resId: Int): String? {
        if (number == null) {
            return null
        }
        // Example: 20,000,000 gives "2000w" through integer division, and 12,345 gives "1.2w".
        // Zero or a negative number gives the string resource resId.
        if (number > 10000000) return "${number / 10000}w"
        if (number > 9999) return String.format("%.1fw", number.toFloat() / 10000)
        return if (number > 0) "$number" else textView.resources.getString(resId)
    }

    protected fun formatViewCount(number: Int?): String?{
        if (number == null) {
            return null
        }
        // Counts of 500 or less give an empty string, so the stats line can be empty. For example,
        // 600 gives the view label followed by "600".
        if (number > 10000000) return "${number / 10000}w"
        if (number > 9999) return String.format("%s%.1fw", textView.resources.getString(ResourceIds.StringRes2.information_view), number.toFloat() / 10000)
        return if (number > 500) textView.resources.getString(ResourceIds.StringRes2.information_view) + number else ""
    }
    /**[0] columnCode [1] name*/
    protected open fun getColumnInfo(data: ColumnData?): Array<String?>{
        return arrayOf(data?.columnCode, data?.name)
    }

    // Binding goes from bindData to bind and then to onBind, so an override at either level still
    // runs on every bind.
    override fun bindData(position: Int, item: BaseInfoItem) = bind(position, item)

    /** 子类在绑定前后加自己的内容时覆盖 bind 或 onBind，并调用 super。 */
    open fun bind(position: Int, item: BaseInfoItem) = onBind(position, item)

    open fun onBind(position: Int, item: BaseInfoItem) {
        // When item.data is null, nothing is set, so the views keep whatever they showed before.
        item.data?.let {
            // This has to run before formatStatsText below, which reads the cached time text.
            updateFormatTime(it.formatTime)

            symbolsView.setSymbols(it.symbolList)
            textTitle.text = it.titleText
            textTitle.visibility = if (textTitle.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            textContent.text = it.contentText
            textContent.visibility = if (textContent.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            textView.text = formatStatsText(it)
            // Each bind replaces the listener, so a click always refers to the item bound last.
            itemView.setOnClickListener { view -> handleItemClick(view, item, it) }
        }

    }

    protected fun updateFormatTime(pair: Pair<Int, String>?) {
        formatTimeText = formatElapsed(itemView.context, pair)
    }

    private fun handleItemClick(view: View, item: BaseInfoItem, data: InfoUi) {
        trackArticleClick(item)
        Router.openUrl(view.context, data.detailUrl)
    }

    protected fun trackArticleClick(item: BaseInfoItem) {
        item.data?.let {
            // isSimpleMode chooses between the two event names.
            val eventName = if (item.isSimpleMode) "interactive_click_topnewspage_article" else "interactive_click_zixunnewspage_article"
            // Index 0 is the column code and index 1 is the name. A null fromColumn gives two
            // nulls.
            val values = getColumnInfo(it.fromColumn)
            SensorsTracker.trackWithProperties(eventName, PropertyBuilder.newBuilder()
                    .putString("column_code", values[0])
                    .putString("column_name", values[1])
                    .putString("article_ID", it.infoId)
                    .putString("article_title", it.titleText)
                    .putString("article_type", it.articleType)
                    .properties)
        }
    }
}
