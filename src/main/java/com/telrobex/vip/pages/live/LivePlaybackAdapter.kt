/*
 * Binds each playback item in the list: loads its cover with rounded corners through Glide, shows
 * its name and a formatted start time, and gives the last row extra bottom padding.
 */
package com.telrobex.vip.pages.live

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrobex.chat.common.utils.CommonUtils
import com.telrobex.vip.R as ResourceIds
import com.telrobex.vip.model.LivePlaybackData

/**
 * 直播回放列表适配器
 */
class LivePlaybackAdapter : BaseQuickAdapter<LivePlaybackData, BaseViewHolder>(ResourceIds.layout.item_live_center_play_back) {
    override fun convert(helper: BaseViewHolder, data: LivePlaybackData?) {
        val ivCover = helper.getView<ImageView>(ResourceIds.id.ivCover)
        // The 4f radius goes through CommonUtils.dipToPx before reaching RoundedCorners, which
        // takes a pixel radius.
        val requestOption =
            RequestOptions().transform(RoundedCorners(CommonUtils.dipToPx(helper.itemView.context, 4f)))
        // data may be null; the safe calls pass null on to load and to the text fields rather than
        // returning early.
        Glide.with(helper.itemView.context).load(data?.acrossCover).apply(requestOption).into(ivCover)
        helper.getView<TextView>(ResourceIds.id.tvSessionName).text = data?.name

        val tvPlanStartTime = helper.getView<TextView>(ResourceIds.id.tvPlanStartTime)
        tvPlanStartTime.text = formatTimestamp(data?.startTime)

        // The last row is found by comparing the holder position with the adapter's own list
        // (this.data), not with the bound item; that row gets 8dp below it.
        if (helper.layoutPosition == this.data.size - 1) {
            helper.itemView.setPadding(0, 0, 0, CommonUtils.dipToPx(helper.itemView.context, 8f))
        }
    }
}
