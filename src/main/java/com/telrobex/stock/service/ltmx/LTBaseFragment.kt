/*
 * Base fragment whose subclasses must handle a changed time value.
 */
package com.telrobex.stock.service.ltmx

import com.telrobex.platform.common.base.BaseFragment

abstract class LTBaseFragment : BaseFragment() {

    abstract fun onTimeChanged(time: Long)
}
