/*
 * Fills a VIP user header card from a Service: avatar, name, number, level label, level-themed
 * backgrounds and two horizontal lists, one of live entries and one of products. bind styles the
 * header by the member's VIP level, checking level 3 first, then level 2, and using level 1
 * otherwise. It then stores the live list, product list and member in holder fields that the two
 * inner adapters read directly. The product list and member must therefore be set before
 * prodAdapter is notified. Both recyclers get their layout managers and adapters once in init and
 * are reused on every bind.
 */
package com.telrobex.vip.module

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrobex.chat.common.utils.CommonUtils
import com.telrobex.library.widget.shape.ShapeView
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.platform.utils.ColorUtils
import com.telrobex.platform.utils.ViewClickThrottle.setDefaultThrottledClickListener
import com.telrobex.vip.R
import com.telrobex.vip.Service
import com.telrobex.vip.Prod
import com.telrobex.vip.VIPMember
import com.telrobex.vip.ViewUtils
import com.telrobex.vip.ZXLiveData
import com.telrobex.vip.help.VipHelper

/**
 * screenWidth sizes each live item, and module is handed to every product click listener.
 */
class UserModuleHolder(
    itemView: View,
    private val screenWidth: Int,
    private val module: UserModule
) : ModuleHolder<Service>(itemView) {
    /**
     * The nullable views are reached with ?. calls, so bind skips any that the inflated layout
     * does not contain.
     */
    val ivNameTagV: ImageView? = itemView.findViewById(R.id.ivNameTagV)
    val viewTopBg1: ImageView? = itemView.findViewById(R.id.viewTopBg1)
    val viewTopBg2: View? = itemView.findViewById(R.id.viewTopBg2)
    val viewTopBg3: View? = itemView.findViewById(R.id.viewTopBg3)
    val viewAvatar: ImagerView? = itemView.findViewById(R.id.viewAvatar)
    val textName: TextView = itemView.findViewById(R.id.textName)
    val textNo: TextView = itemView.findViewById(R.id.textNo)
    val textLevel: TextView = itemView.findViewById(R.id.textLevel)
    val viewAllAuth: ShapeView? = itemView.findViewById(R.id.viewAllAuth)

    val viewLive: ImageView = itemView.findViewById(R.id.viewLive)
    val viewRecycler: RecyclerView = itemView.findViewById(R.id.viewRecycler)
    val prodRecycler: RecyclerView = itemView.findViewById(R.id.prodRecycler)
    /**
     * These three fields are shared with the adapters below; a null list gives an item count of 0.
     */
    var listZXLiveData: List<ZXLiveData>? = null
    var listProd: List<Prod>? = null
    var vipMember: VIPMember? = null
    /**
     * Adapter for the live strip; it reads listZXLiveData on every count and bind, so it shows
     * whatever bind stored last.
     */
    val rightAdapter = object : RecyclerView.Adapter<RightViewHolder>() {
        private fun onLiveClick(live: ZXLiveData, holder: RightViewHolder, view: View) {
            // An elite package (isCZJYH) opens the live list page with type "2" and
            // ignores its url. The click is tracked in both cases.
            val showLivingIndex = live.isCZJYH
            if (showLivingIndex) {
                Router.newRequest("/live-iteration/live-iteration")
                    .putExtra("type", "2").navigate(holder.itemView.context)
            } else {
                Router.openUrl(view.context, live.url)
            }
            VipHelper.trackClick("尊享直播汇", live.roomId, live.name)
        }

        private fun bindItem(holder: RightViewHolder, position: Int) {
            listZXLiveData?.get(position)?.also { expert ->
                val screenWidth = screenWidth

                holder.textTitle.text = expert.name ?: ""
                holder.imageLiving.also { cardView ->
                    val showLivingIndex = expert.living
                    if (showLivingIndex) {
                        // The animated background is created once per item view and then kept, so
                        // a recycled live item reuses the same drawable and is started only when
                        // it is not already running.
                        if (cardView.background == null) {
                            cardView.background = ColorUtils.getDrawable(
                                holder.itemView.context, R.drawable.vip_right_background_animation
                            )
                        }
                        val drawable = cardView.background
                        val animatable = drawable as? Animatable
                        if (animatable != null && !animatable.isRunning) {
                            animatable.start()
                        }
                    } else {
                        // Clearing the background stops a recycled view from showing the previous
                        // live item's animation; the next live bind creates a fresh drawable.
                        cardView.background = null
                    }
                }

                // The listener is replaced on each bind so it captures the current item, not the
                // one a recycled view showed before.
                holder.itemView.setOnClickListener { onLiveClick(expert, holder, it) }
                (holder.itemView.layoutParams).also { lp ->
                    lp.width = (screenWidth / 4.5f).toInt()
                    holder.itemView.layoutParams = lp
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.vip_user_right, parent, false
            )
            return RightViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return listZXLiveData?.size ?: 0
        }

        override fun onBindViewHolder(holder: RightViewHolder, position: Int) {
            bindItem(holder, position)
        }
    }
    /**
     * Adapter for the product strip; its background choice depends on vipMember as well as
     * listProd.
     */
    val prodAdapter = object : RecyclerView.Adapter<ProdViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProdViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.vip_user_item_prod, parent, false
            )
            return ProdViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return listProd?.size ?: 0
        }

        override fun onBindViewHolder(holder: ProdViewHolder, position: Int) {
            bindItem(holder, position)
        }

        private fun bindItem(holder: ProdViewHolder, position: Int) {
            listProd?.get(position)?.also { prod ->
                if (vipMember?.isVIPLevel3() == true) {
                    holder.viewBackground.setBackgroundResource(R.drawable.vip_level3_top_bg_auth_list)
                } else if (vipMember?.isVIPLevel2() == true) {
                    holder.viewBackground.setBackgroundResource(R.drawable.vip_level2_top_bg_auth_list)
                } else {
                    holder.viewBackground.setBackgroundResource(R.drawable.vip_level1_top_bg_auth_list)
                }
                holder.textName.text = prod.name
                // Permanent products show only the permanent marker, while the others show a
                // formatted expiry date; both visibilities are set each time because views are
                // recycled.
                if (prod.isPermanent) {
                    holder.textExpiry.visibility = View.GONE
                    holder.viewPermanent.visibility = View.VISIBLE
                } else {
                    holder.textExpiry.visibility = View.VISIBLE
                    holder.viewPermanent.visibility = View.GONE
                    holder.textExpiry.text = holder.textExpiry.resources.getString(R.string.vip_user_expiry_date, prod.expiryDate)
                }
                holder.itemView.apply {
                    // Only the last item gets end padding equal to its start padding, and the
                    // others get 0. For three products, position 2 is last. The padding is
                    // rewritten on every bind so a recycled view does not keep the wrong value.
                    val isLast = position == (listProd?.size ?: 0) - 1
                    setPadding(paddingStart, 0, if (isLast) paddingStart else 0, 0)
                }
                // The throttled listener wraps ProdClickListener, which receives this holder, the
                // module, the outer card view and the product.
                holder.itemView.setDefaultThrottledClickListener(
                    ProdClickListener(holder, module, itemView, prod)
                )
            }
        }
    }

    init {
        viewRecycler.also {
            // Vertical scrolling is disabled so vertical gestures on the strip are left to the
            // enclosing list.
            it.layoutManager = object : LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.adapter = rightAdapter
        }
        prodRecycler.also {
            it.layoutManager = object : LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.adapter = prodAdapter
        }
    }

    override fun bind(position: Int, item: ItemModule<Service>) {
        itemView.apply {
            // When item.data is null nothing is updated, so the card keeps whatever the previous
            // bind set.
            item.data?.apply {
                getMember()?.also { member ->
                    viewAvatar?.let { avatar ->
                        avatar.asCircle().setResourceCallback {
                            handleAvatarLoad(avatar, it)
                        }.loadUrl(member.avatar)
                    }
                    textName.text = member.name
                    // The number is the fixed prefix "NO.888" followed by member.no; for example,
                    // no = 12 shows "NO.88812".
                    textNo.text = "NO.888${member.no}"
                    ViewUtils.setLabel(textLevel, member.label)
                    if (member.isVIPLevel3()) {
                        viewTopBg1?.setImageResource(R.drawable.vip_level3_top_bg1)
                        viewTopBg2?.setBackgroundResource(R.drawable.vip_level3_top_bg2)
                        viewTopBg3?.setBackgroundResource(R.drawable.vip_level3_top_bg3)
                        ivNameTagV?.setImageResource(R.drawable.vip_level3_top_v)
                        viewAvatar?.setBackgroundResource(R.drawable.vip_level3_top_portrait_bg)
                        textLevel.setBackgroundResource(R.drawable.vip_level3_label_bg)
                        textLevel.setTextColor(ContextCompat.getColor(itemView.context, R.color.vip_level3_label))
                        // Only level 3 gives the all-auth shape a 1-width stroke in its own
                        // colour; levels 2 and 1 pass a null stroke colour and width 0.
                        viewAllAuth?.setShape(
                            CommonUtils.dipToPx(itemView.context, 12f),
                            ContextCompat.getColor(itemView.context, R.color.vip_level3_all_auth_solid),
                            ContextCompat.getColor(itemView.context, R.color.vip_level3_all_auth_stroke_color),
                            1
                        )
                    } else if (member.isVIPLevel2()) {
                        viewTopBg1?.setImageResource(R.drawable.vip_level2_top_bg1)
                        viewTopBg2?.setBackgroundResource(R.drawable.vip_level2_top_bg2)
                        viewTopBg3?.setBackgroundResource(R.drawable.vip_level2_top_bg3)
                        ivNameTagV?.setImageResource(R.drawable.vip_level2_top_v)
                        viewAvatar?.setBackgroundResource(R.drawable.vip_level2_top_portrait_bg)
                        textLevel.setBackgroundResource(R.drawable.vip_level2_label_bg)
                        textLevel.setTextColor(ContextCompat.getColor(itemView.context, R.color.vip_level2_label))
                        viewAllAuth?.setShape(CommonUtils.dipToPx(itemView.context, 12f),
                            ContextCompat.getColor(itemView.context, R.color.vip_level2_all_auth_solid), null, 0)
                    }else{
                        viewTopBg1?.setImageResource(R.drawable.vip_level1_top_bg1)
                        viewTopBg2?.setBackgroundResource(R.drawable.vip_level1_top_bg2)
                        viewTopBg3?.setBackgroundResource(R.drawable.vip_level1_top_bg3)
                        ivNameTagV?.setImageResource(R.drawable.vip_level1_top_v)
                        viewAvatar?.setBackgroundResource(R.drawable.vip_level1_top_portrait_bg)
                        textLevel.setBackgroundResource(R.drawable.vip_level1_label_bg)
                        textLevel.setTextColor(ContextCompat.getColor(itemView.context, R.color.vip_level1_label))
                        viewAllAuth?.setShape(CommonUtils.dipToPx(itemView.context, 12f),
                            ContextCompat.getColor(itemView.context, R.color.vip_level1_all_auth_solid), null, 0)
                    }
                }
                // The all-auth link is wired even when getMember() returns null, and it opens the
                // Service's allAuthUrl.
                viewAllAuth?.setOnClickListener { openLink(this, it) }
                listZXLiveData = zxLiveDataList
                // An empty or null live list hides both the live title image and its strip, and
                // the adapter is not notified in that case.
                if (listZXLiveData.isNullOrEmpty()) {
                    viewLive.visibility = View.GONE
                    viewRecycler.visibility = View.GONE
                } else {
                    viewLive.visibility = View.VISIBLE
                    viewRecycler.visibility = View.VISIBLE
                    rightAdapter.notifyDataSetChanged()
                }
                listProd = prodList
                // vipMember is stored after listProd and before the notify, because prodAdapter
                // picks each item's background from it.
                vipMember = getMember()
                prodAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Loads the bundled default avatar, cropped to a circle like the remote one.
         */
        private fun setDefaultAvatar(imageView: ImagerView) {
            imageView.asCircle()
                .loadResource(R.drawable.vip_avatar_default)
        }
        /**
         * Returns true after scheduling the fallback when the drawable is null, and false when a
         * drawable arrived.
         */
        private fun handleAvatarLoad(imageView: ImagerView, drawable: Drawable?): Boolean {
            if (drawable == null) {
                // Posting delays the fallback load until the current load callback has returned,
                // instead of starting a new load from inside it.
                imageView.post { setDefaultAvatar(imageView) }
                return true
            }
            return false
        }

        /**
         * Opens the Service's allAuthUrl through Router, using the clicked view's context.
         */
        private fun openLink(service: Service, view: View) {
            Router.openUrl(view.context, service.allAuthUrl)
        }
    }
}
