package com.telrobex.langya.base;

import com.telrobex.platform.common.base.BaseFragment;

/**
 * Base of the shell's fragments.
 */
public abstract class LDXFragment extends BaseFragment {
}
