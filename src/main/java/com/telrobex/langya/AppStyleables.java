/*
 * Exposes one generated styleable array through a fixed nested class, so a view can read it
 * without importing this package's R.
 */
package com.telrobex.langya;

import com.dalrerio.xggj.R;

/**
 * The dashed line's styleable under the name TimeLineLayout reads it by.
 */
public final class AppStyleables {

    public static final class DashViewStyleable {
        public static final int[] DashView = R.styleable.DashView;
    }
}
