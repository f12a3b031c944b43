/*
 * Binds one ad banner page when constructed: it finds the banner image, rounds its corners, loads
 * the AdBanner image and sends clicks to openAdUrl. The click handler opens the banner URL through
 * Router, between paired instrumentation enter and exit calls.
 */
package stock.banner

import android.view.View
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.stock.service.R2
import com.telrobex.widget.viewpager.extension.BannerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@NBSInstrumented
class AdBannerHolder(view: View, source: AdBannerItem) : BannerView.BannerHolder<AdBannerItem>(view, source) {
    init {
        // The !! throws if the inflated layout lacks img_banner, so AdBannerItem's layout must
        // contain it.
        val imageView = view.findViewById<ImagerView>(R2.Id.img_banner)!!
            imageView.roundCorners(imageView.resources.getDimensionPixelOffset(R2.Dimension.cardCorner))
                .loadUrl(source.adBanner.image)
            // The lambda's it is the clicked view, handed on as the view to route from and to
            // track.
            imageView.setOnClickListener { openAdUrl(source, it as View) }
    }

    @SensorsDataInstrumented
    private fun openAdUrl(source: AdBannerItem, v:View){
        NBSActionInstrumentation.onClickEventEnter(v)
        Router.openUrl(v.context, source.adBanner.url)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }
}
