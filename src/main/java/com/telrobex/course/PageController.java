/*
 * Contract for page controllers that are bound to a BaseActivity, report a tag, loading state and
 * attachment, and can clear their widgets.
 */
package com.telrobex.course;

import com.telrobex.platform.common.base.BaseActivity;

public interface PageController {

    /**
     * 绑定activity
     */
    void bindActivity(BaseActivity activity);

    /**
     * 获取tag
     */
    String getTag();

    /**
     * 获取加载状态
     */
    boolean isLoading();

    /**
     * view是否被添加到activity中
     */
    boolean isAttached();

    /**
     * 清空widget
     */
    void clear();
}
