package com.telrobex.stock.service.ltmx

/**
 * The dragon-head pool page (龙头模型). The tree names it only as a key of Http429Handler's
 * rules; the page itself is not in the tree, so it shows nothing.
 */
class LTMXFragment : LTBaseFragment() {

    override fun getLayoutId(): Int = 0

    override fun onTimeChanged(time: Long) {}
}
