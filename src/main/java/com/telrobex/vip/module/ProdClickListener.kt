/*
 * A function-typed click handler. It reports the tap with the product's level and name through
 * VipHelper.trackClick, then opens the service's allAuthUrl. Navigation is skipped when
 * module.service is null.
 */
package com.telrobex.vip.module

import android.view.View
import com.telrobex.platform.common.Router
import com.telrobex.vip.Prod
import com.telrobex.vip.help.VipHelper

/**
 * A tap on one of the member's products opens the page of the member's rights.
 */
class ProdClickListener(
    private val holder: ProdViewHolder,
    private val module: UserModule,
    private val itemView: View,
    private val prod: Prod
) : (View) -> Unit {

    override fun invoke(view: View) {
        VipHelper.trackClick("产品", prod.level, prod.name)
        module.service?.let { Router.openUrl(view.context, it.allAuthUrl) }
    }
}
