/*
 * Binds one flash-news row: a dashed divider, a publish time, an image grid, a tappable row of
 * theme names and text that folds to five lines. onBind first fills the images and time, then lets
 * the base holder bind the shared views, then overrides the title, bottom bar, stats text and
 * content for this layout. Taps go to private companion functions that receive the holder and
 * item. The expand state and a one-time tracking flag are written back onto the item data, so a
 * later bind can read them.
 */
package com.telrobex.information

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telrobex.information.article.ArticleStockHelper
import com.telrobex.information.model.InfoUi
import com.telrobex.information.view.ImagesView
import com.telrobex.library.widget.ExpandableTextView
import com.telrobex.library.widget.line.DashView
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.platform.common.image.ImageViewer
import com.telrobex.platform.common.image.ImagerView
import com.scwang.smartrefresh.layout.util.DensityUtil

class FlashViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {


    protected val imagesView: ImagesView = itemView.findViewById(R.id.imagesView)
    protected val publishTime: TextView = itemView.findViewById(R.id.tv_publish_time)
    protected val dashView: DashView = itemView.findViewById(R.id.flash_dash_line)

    override fun onBind(position: Int, obj: BaseInfoItem) {

        (dashView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Only the first row (position 0) gets a 12dp gap above the dash line; every other row
            // gets 0, so a recycled view does not keep the first row's margin.
            it.topMargin = if (position == 0) DensityUtil.dp2px(12f) else 0
            // Assigning layoutParams again makes the view apply the changed margin.
            dashView.layoutParams = it
        }

        obj.data?.let {

            imagesView.setImages(it.flashImages)

            publishTime.text = it.hourMinute
        }

        // The lines after this run once the base binding is done, so the values they set on the
        // title, bottom, stats and content views are the ones that stay.
        super.onBind(position, obj)

        titleView.visibility = View.GONE
        // INVISIBLE, unlike GONE, keeps the bottom view's space in the layout.
        bottomView.visibility = View.INVISIBLE

        // 设置主题信息
        val builder = SpannableStringBuilder()
        val themeInfoList = obj.data.themeInfoList
        themeInfoList?.forEachIndexed { index, info ->
            if (info == null) return@forEachIndexed
            val name = info.name ?: return@forEachIndexed

            // Each name's span covers exactly the characters just appended, from the length before
            // the append to the length after it.
            val start = builder.length
            builder.append(name)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Router.openUrl(itemView.context, info.buildUrl())
                }

                // Theme links are drawn in the hint color with no underline instead of the default
                // link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(itemView.context, R.color.text_hint)
                    ds.isUnderlineText = false
                }

            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Three spaces go between names but not after the entry at the last index.
            if (index < themeInfoList.size - 1) {
                builder.append("   ")
            }

        }

        statsView.text = builder
        // ClickableSpans receive taps only with LinkMovementMethod; the transparent highlight
        // hides the tap background.
        statsView.movementMethod = LinkMovementMethod.getInstance()
        statsView.highlightColor = Color.TRANSPARENT

        // 点击事件
        itemView.setOnClickListener {
            onItemClick(it)
        }

        actionView.setOnClickListener {
            onInfoClick(obj, this, it)
        }


        contentView.let {
            it.text = obj.data.contentFlash
            // contentRed() selects the red color resource; otherwise the main text color is used.
            val color = if (obj.data.contentRed()) R.color.DC222F else R.color.text_main
            it.setTextColor(ContextCompat.getColor(it.context, color))

            val view = it as ExpandableTextView
            // A collapsed item shows at most five lines; the saved flag restores the expanded
            // state when the row is bound again.
            view.maxLines = if (obj.data.isContentExpand) Int.MAX_VALUE else 5
            view.setSelectedListener { selected ->
                onExpandChanged(obj, view, this, selected)
            }
        }

        imagesView.setOnItemClickListener { view, url, idx ->
            openImagePreview(this, obj, view, url, idx)
        }

    }


    companion object {

        @JvmStatic
        private fun onItemClick(itemView: View) {
            // The item itself is clickable but opens nothing.
        }

        @JvmStatic
        private fun onInfoClick(obj: BaseInfoItem, holder: FlashViewHolder, it: View) {
            // Looks up the ArticleStockHelper registered under the key info_service and hands it
            // the item data with the holder's context.
            com.sankuai.waimai.router.Router.getService(ArticleStockHelper::class.java, "info_service").bindArticle(obj.data, holder.itemView.context)
        }

        @JvmStatic
        private fun onExpandChanged(obj: BaseInfoItem, expandableTextView: ExpandableTextView, holder: FlashViewHolder, selected: Boolean) {
            // The view's own selected state is stored, not the selected argument.
            obj.data.isContentExpand = expandableTextView.isSelected
            // trackEventFlag makes the article click count only on the first expansion of each
            // item.
            if (expandableTextView.isSelected && !obj.data.trackEventFlag) {
                holder.trackArticleClick(obj)
                obj.data.trackEventFlag = true
            }
        }

        @JvmStatic
        private fun openImagePreview(holder: FlashViewHolder, item: BaseInfoItem, view: ImagerView, url: String?, idx: Int) {
            // The cast requires the holder's context to be a BaseActivity; the viewer opens the
            // flash image list at the tapped index, starting from the tapped view, with a
            // save-to-album overlay.
            ImageViewer(holder.context as BaseActivity)
                .sourceView(view)
                .images((item.data as InfoUi).flashImages)
                .position(idx)
                .overlayView(createSaveAlbumView(holder.context))
                .show();
        }

    }

}
