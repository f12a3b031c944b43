/*
 * Tells ContainerLayout to show its empty state exactly when the paging value reports itself
 * empty.
 */
package com.telrobex.information;

import com.telrobex.information.model.IPaging;
import com.telrobex.platform.common.widgets.ContainerLayout;

/**
 * 资讯分页列表的空状态：一页都没有时显示。
 */
public class ContainerStateCallback extends ContainerLayout.StateConfig<IPaging<?>> {
    @Override
    protected boolean isValid(IPaging<?> data) {
        return data.isEmpty();
    }
}
