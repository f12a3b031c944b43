/*
 * Binds one ad banner page like AdBannerHolder, but with the medium corner dimension and a layout
 * chosen by AdBannerLayoutItem. A click opens the banner URL through Router, between paired
 * instrumentation enter and exit calls.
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
class AdBannerLayoutHolder(view: View, source: AdBannerLayoutItem) : BannerView.BannerHolder<AdBannerLayoutItem>(view, source) {

    init {
        // The lookup may return null for a custom layout without imageView; then let skips
        // everything, so the page shows no image and ignores clicks rather than throwing.
        val imageView = view.findViewById<ImagerView>(R2.Id.imageView)
        imageView?.let {
            it.roundCorners(it.resources.getDimensionPixelOffset(R2.Dimension.corner_medium))
                    .loadUrl(source.adBanner.image)
            // Inside this lambda it is shadowed and means the clicked view, not the outer
            // ImagerView.
            it.setOnClickListener { openAdUrl(source, it as View) }
        }
    }

    @SensorsDataInstrumented
    private fun openAdUrl(source: AdBannerLayoutItem, v:View){
        NBSActionInstrumentation.onClickEventEnter(v)
        Router.openUrl(v.context, source.adBanner.url)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }
}
