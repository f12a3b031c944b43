/*
 * Binds each time-line entry as a pill-shaped ShapeTextView whose size, left margin, font, colours
 * and outline depend on the liveCenter flag, the row position and whether the entry is selected.
 * Each row is sized first, then given its margin, then styled, and the divider after the label is
 * hidden only on the last row.
 */
package com.telrobex.vip.pages.live

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrobex.chat.common.utils.CommonUtils
import com.telrobex.library.widget.shape.ShapeTextView
import com.telrobex.vip.R as ResourceIds
import com.telrobex.vip.model.LiveTimeLine

/**
 * 时间轴适配器
 */
class LiveTimeLineAdapter(private val liveCenter: Boolean) : BaseQuickAdapter<LiveTimeLine, BaseViewHolder>(ResourceIds.layout.item_live_center_time_line) {
    override fun convert(helper: BaseViewHolder, data: LiveTimeLine?) {
        val tvTime = helper.getView<ShapeTextView>(ResourceIds.id.tvTime)
        // The cast is nullable, so if the params are not MarginLayoutParams the width, height and
        // margin changes are skipped.
        var layoutParams = tvTime.layoutParams as? ViewGroup.MarginLayoutParams
        // Live-center labels are 70x32dp and others 64x29dp, both converted to pixels.
        layoutParams?.width = CommonUtils.dipToPx(helper.itemView.context, if (isLiveCenter()) 70f else 64f)
        layoutParams?.height = CommonUtils.dipToPx(helper.itemView.context, if (isLiveCenter()) 32f else 29f)
        tvTime.layoutParams = layoutParams
        // A missing item or a null time shows the "--:--" placeholder.
        tvTime.text = data?.planStartTimeStr ?: "--:--"

        layoutParams = tvTime.layoutParams as? ViewGroup.MarginLayoutParams
        // The first row has no left margin and every later row gets 5dp, so gaps appear only
        // between entries.
        var margin = if (helper.layoutPosition == 0) {
            0
        } else {
            CommonUtils.dipToPx(helper.itemView.context, 5f)
        }
        layoutParams?.setMargins(margin, 0, 0, 0)
        tvTime.layoutParams = layoutParams

        // Only an explicit true counts as selected; null data or a null flag falls through to the
        // unselected style.
        if (data?.isSelected == true) {
            tvTime.typeface = ResourcesCompat.getFont(helper.itemView.context, ResourceIds.font.number_medium_bold)
            tvTime.setTextColor(ContextCompat.getColor(helper.itemView.context, ResourceIds.color.white))
            tvTime.setShape(CommonUtils.dipToPx(helper.itemView.context, 16f), ContextCompat.getColor(helper.itemView.context, ResourceIds.color.DC222F))
        } else {
            tvTime.typeface = ResourcesCompat.getFont(helper.itemView.context, ResourceIds.font.number)
            tvTime.setTextColor(ContextCompat.getColor(helper.itemView.context, ResourceIds.color.text_main))
            // Unselected labels keep a 16dp white fill; outside the live center they also get a
            // 1dp border in the unselected time-line colour, while in the live center both border
            // arguments are null.
            tvTime.setShape(CommonUtils.dipToPx(helper.itemView.context, 16f), ContextCompat.getColor(helper.itemView.context, ResourceIds.color.white), if (isLiveCenter()) null else ContextCompat.getColor(helper.itemView.context, ResourceIds.color.vip_czjyh_time_line_unselected), if (!isLiveCenter()) CommonUtils.dipToPx(helper.itemView.context, 1f) else null)
        }

        val dividerView = helper.getView<View>(ResourceIds.id.dividerView)
        // Both branches set the visibility because holders are reused, so a view that was once
        // last must get its divider back.
        if (helper.layoutPosition == this.data.size - 1) {
            dividerView.visibility = View.GONE
        } else {
            dividerView.visibility = View.VISIBLE
        }
    }

    fun isLiveCenter(): Boolean {
        return liveCenter
    }
}
