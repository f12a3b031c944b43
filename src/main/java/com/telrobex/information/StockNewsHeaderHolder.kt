/*
 * Turns a list of StockNewsInfo into pages of an auto-playing dot banner. Each news entry becomes
 * a BannerItem, which supplies the page layout and creates a BannerHolder for that page. The
 * holder loads the entry's image with rounded corners, shows or hides the overlay layout from the
 * load result, and opens the entry's URL on tap.
 */
package com.telrobex.information

import android.view.View
import android.widget.RelativeLayout
import com.telrobex.information.model.StockNewsInfo
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView
import com.telrobex.recycler.RecyclerHolder
import com.telrobex.recycler.RecyclerItem
import com.telrobex.widget.viewpager.extension.BannerView

class StockNewsHeaderHolder(itemView: View)
    : RecyclerHolder<RecyclerItem<List<StockNewsInfo>>>(itemView) {

    override fun bindData(position: Int, item: RecyclerItem<List<StockNewsInfo>>) {
        val data = item.data
        // Sized to the list length up front, with one BannerItem per news entry in list order.
        val dataList = ArrayList<BannerItem>(data.size).apply {
            for (newsInfo in data) add(BannerItem(newsInfo))
        }

        itemView.findViewById<DotBannerView>(ResourceIds.IdRes.viewBanner).apply {
            setDataList(dataList)
            setAutoPlay(true)
        }
    }

    inner class BannerItem(var adBean: StockNewsInfo?) : BannerView.BannerHolderCreator() {

        override fun getLayoutId(): Int {
            return ResourceIds.LayoutRes2.stock_news_header_banner
        }

        override fun createHolder(itemView: View): BannerView.BannerHolder<*> {
            return BannerHolder(itemView,this)
        }
    }

    inner class BannerHolder(view: View, bannerItem: BannerItem?) : BannerView.BannerHolder<BannerItem?>(view,bannerItem) {

        /**
         * The !! makes construction throw if the banner page layout lacks either view.
         */
        private val imgBanner = view.findViewById<ImagerView>(ResourceIds.IdRes.img_banner)!!
        private val relativeLayout = view.findViewById<RelativeLayout>(ResourceIds.IdRes.relayout_banner)!!

        init {
            // bannerItem must be non-null: the !! on loadUrl throws otherwise, and that check lets
            // the click listener below use bannerItem without another null test.
            imgBanner.roundCorners(imgBanner.resources.getDimensionPixelOffset(ResourceIds.Dimens.cardCorner))
                    .setResourceCallback {
                        // Hide the overlay layout until an image has loaded
                        if (it == null) {
                            relativeLayout.visibility = View.INVISIBLE
                            false
                        } else {
                            relativeLayout.visibility = View.VISIBLE
                            false
                        }
                    }.loadUrl(bannerItem!!.adBean?.image)

            imgBanner.setOnClickListener {
                // A null adBean passes a null URL to Router.openUrl.
                Router.openUrl(it.context,bannerItem.adBean?.url)

            }
        }

    }

}
