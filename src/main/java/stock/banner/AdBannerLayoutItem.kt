/*
 * Creates AdBannerLayoutHolder instances for a layout that defaults to stock_service_banner_item.
 * A caller's layoutRes should contain R2.Id.imageView, or the holder leaves the page blank and
 * unclickable.
 */
package stock.banner

import android.view.View
import com.telrobex.stock.service.R2
import com.telrobex.stock.service.model.AdBanner
import com.telrobex.widget.viewpager.extension.BannerView

class AdBannerLayoutItem(val adBanner: AdBanner, val layoutRes:Int = R2.Layout2.stock_service_banner_item):BannerView.BannerHolderCreator() {
    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun createHolder(view: View): AdBannerLayoutHolder {
        return AdBannerLayoutHolder(view, this)
    }
}
