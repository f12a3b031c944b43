/*
 * Base fragment whose subclasses must handle a long-touch callback carrying milliseconds.
 */
package com.telrobex.stock.service

import com.telrobex.platform.common.base.BaseFragment

abstract class BaseLongTouFragment : BaseFragment() {

    abstract fun onLongTouch(timeMillis: Long)

}
