/*
 * Re-exports the shell's generated styleable arrays under fixed names, so custom views can read
 * their attributes without importing this package's R class.
 */
package com.telrobex.langya;

import com.dalrerio.xggj.R;

/**
 * The shell's styleables under the names its custom views read them by.
 */
public final class AppAttrs {

    public static final class Styleable {
        public static final int[] SubscribeView = R.styleable.SubscribeView;
        public static final int[] VerifyButton = R.styleable.VerifyButton;
    }
}
