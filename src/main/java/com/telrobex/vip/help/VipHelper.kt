/*
 * Sends VIP page events through SensorsTracker and refreshes the indicator rights. Module clicks
 * and item clicks share the event name VipModuleClick and differ only in the properties they
 * carry; the user report is a separate VipUser event. instance is the one shared helper for the
 * instance methods, while the click trackers are static.
 */
package com.telrobex.vip.help

import android.annotation.SuppressLint
import android.content.Context
import com.telrobex.statistics.PropertyBuilder
import com.telrobex.statistics.SensorsTracker
import com.telrobex.stock.repository.StockRepository
import com.telrobex.vip.VIPMember
import io.reactivex.schedulers.Schedulers

/**
 * The VIP page's statistics (module clicks, the VIP user) and the indicator trial check.
 */
class VipHelper {

    /**
     * Reloads the user's indicator rights from the server; StockRepository caches them, so an
     * indicator whose trial has ended is locked again. It grants nothing itself.
     */
    @SuppressLint("CheckResult")
    fun checkTrialExpire(context: Context) {
        // Runs on the io scheduler; the result and any error are both discarded, so only the
        // fetch's own effects inside StockRepository count.
        StockRepository.getInstance().fetchIndexAuths()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * Reports the VIP user shown on the VIP page.
     */
    fun reportUser(member: VIPMember) {
        // is_vip is sent as the string "true" or "false", not as a boolean.
        SensorsTracker.trackWithProperties("VipUser", PropertyBuilder.newBuilder()
            .putString("vip_no", member.no)
            .putString("is_vip", member.isVip().toString())
            .getProperties())
    }

    companion object {
        @JvmField
        val instance = VipHelper()

        /** A click on a VIP module, by its name. */
        @JvmStatic
        fun track(module: String) = trackEvent(module)

        /** A click on an item of a VIP module. */
        @JvmStatic
        fun trackClick(module: String, id: String?, title: String?) {
            SensorsTracker.trackWithProperties("VipModuleClick", PropertyBuilder.newBuilder()
                .putString("module_name", module)
                .putString("item_id", id)
                .putString("item_title", title)
                .getProperties())
        }

        @JvmStatic
        fun trackEvent(module: String) {
            // Sends the same event as trackClick, without the item properties.
            SensorsTracker.trackWithProperties("VipModuleClick", PropertyBuilder.newBuilder()
                .putString("module_name", module)
                .getProperties())
        }
    }
}
