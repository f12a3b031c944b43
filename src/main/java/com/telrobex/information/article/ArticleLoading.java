/*
 * Loading dialog for articles, built with the Dialog_Loading style and the article loading layout;
 * touching outside it does not dismiss it.
 */
package com.telrobex.information.article;

import com.telrobex.information.ResourceIds.LayoutRes2;
import com.telrobex.information.ResourceIds.StyleRes2;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

public class ArticleLoading extends Panel {

    public ArticleLoading(BaseActivity activity) {
        super(activity, StyleRes2.Dialog_Loading);
        setContentView(LayoutRes2.dialog_article_loading);
        setCanceledOnTouchOutside(false);
    }

}
