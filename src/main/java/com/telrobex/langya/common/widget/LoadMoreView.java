/*
 * Load-more footer that adds nothing to ClassicsFooter beyond a context-only constructor.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class LoadMoreView extends ClassicsFooter {
    public LoadMoreView(Context context) {
        super(context);
    }
}
