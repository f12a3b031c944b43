/*
 * Declares one method that returns a BaseFragment for a caller to show.
 */
package com.telrobex.stock.quote.extras;

import com.telrobex.platform.common.base.BaseFragment;

public interface FragmentProvider
{
	BaseFragment getFragment();
}
