/*
 * getLayoutId returns 0, which Android never uses as a resource id, so no layout is named.
 */
package com.telrobex.stock.service

import com.telrobex.platform.common.base.BaseFragment

/**
 * The value-leader pool page (价值龙头). The tree names it only as a key of Http429Handler's
 * rules; the page itself is not in the tree, so it shows nothing.
 */
class JZLTFragment : BaseFragment() {

    override fun getLayoutId(): Int = 0
}
