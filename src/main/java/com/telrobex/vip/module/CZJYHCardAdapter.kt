/*
 * Binds a TodayLiveData item into a card that shows a cover image, at most one status tag and a
 * session name on a tinted bar. Each bind first hides every tag and stops the living animation. It
 * then loads the cover and picks one state from the session flags. The flags are checked in the
 * order forecast, living, playback, so a session flagged both forecast and living shows only the
 * forecast tag.
 */
package com.telrobex.vip.module

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telrobex.chat.common.utils.CommonUtils
import com.telrobex.library.widget.shape.ShapeView
import com.telrobex.vip.R as ResourceIds
import com.telrobex.vip.model.LiveSessionData
import com.telrobex.vip.model.TodayLiveData
import com.telrobex.vip.pages.live.TopRoundCornerTransformation

class CZJYHCardAdapter : BaseQuickAdapter<TodayLiveData, BaseViewHolder>(ResourceIds.layout.item_vip_home_czjyh_card) {

    override fun convert(helper: BaseViewHolder, data: TodayLiveData?) {
        val ivCover = helper.getView<ImageView>(ResourceIds.id.ivAcrossCover)
        val livingTagView = helper.getView<View>(ResourceIds.id.livingTagView)
        val playbackTagView = helper.getView<View>(ResourceIds.id.playbackTagView)
        val forecastTagView = helper.getView<View>(ResourceIds.id.forecastTagView)
        val nameContainer = helper.getView<ShapeView>(ResourceIds.id.nameContainer)
        val sessionNameView = helper.getView<TextView>(ResourceIds.id.tvSessionName)
        val livingLottie = helper.getView<LottieAnimationView>(ResourceIds.id.livingLottie)
        // Holders are reused, so every tag and the animation are reset here and only the chosen
        // branch below turns one back on.
        livingTagView.visibility = View.GONE
        playbackTagView.visibility = View.GONE
        forecastTagView?.visibility = View.GONE
        livingLottie.cancelAnimation()
        // The session's cover takes priority, and the item's own acrossCover is used only when the
        // session or its cover is null. An empty session cover is kept rather than replaced, so
        // the image is cleared.
        val acrossCover = data?.liveSessionSimpleInfoDTO?.acrossCover ?: data?.acrossCover
        // With no cover URL any pending load is cleared and the image view emptied, so a recycled
        // holder does not keep the previous card's cover.
        if (!acrossCover.isNullOrEmpty() && ivCover != null) {
            Glide.with(ivCover.context)
                    .load(acrossCover)
                    .centerCrop()
                    .transform(TopRoundCornerTransformation(CommonUtils.dipToPx(ivCover.context, 10f)))
                    .into(ivCover)
        } else if (ivCover != null) {
            Glide.with(ivCover.context).clear(ivCover)
            ivCover.setImageDrawable(null)
        }
        val liveSession: LiveSessionData? = data?.liveSessionSimpleInfoDTO
        if (liveSession?.isForecast == true) {
            forecastTagView?.visibility = View.VISIBLE
            sessionNameView.text = liveSession.name ?: ""
            nameContainer.setSolidColor(ContextCompat.getColor(nameContainer.context, ResourceIds.color.vip_czjyh_bottom_solid2))
        } else if (liveSession?.isLiving == true) {
            livingTagView.visibility = View.VISIBLE
            sessionNameView.text = liveSession.name ?: ""
            // The animation plays only in the living state; the reset above cancels it for every
            // other state.
            livingLottie.playAnimation()
            nameContainer.setSolidColor(ContextCompat.getColor(nameContainer.context, ResourceIds.color.vip_czjyh_bottom_solid1))
        } else if (liveSession?.isPlayback == true) {
            playbackTagView.visibility = View.VISIBLE
            sessionNameView.text = liveSession.name ?: ""
            nameContainer.setSolidColor(ContextCompat.getColor(nameContainer.context, ResourceIds.color.vip_czjyh_bottom_solid2))
        } else {
            // This is reached with no session, or with a session that has none of the three flags
            // set: no tag is shown, the name is blank and the bar is transparent.
            sessionNameView.text = ""
            nameContainer.setSolidColor(Color.TRANSPARENT)
        }
    }

}
