/*
 * Gives BannerView a fixed layout id and makes an AdBannerHolder for each inflated view, passing
 * itself so the holder can read adBanner.
 */
package stock.banner

import android.view.View
import com.telrobex.stock.service.R2
import com.telrobex.stock.service.model.AdBanner
import com.telrobex.widget.viewpager.extension.BannerView

class AdBannerItem(val adBanner: AdBanner) : BannerView.BannerHolderCreator() {
    override fun getLayoutId(): Int {
        return R2.Layout2.stock_service_ad_banner
    }

    override fun createHolder(view: View): AdBannerHolder {
        return AdBannerHolder(view, this)
    }
}
