/*
 * Counts a result as successful only when its code equals 200.
 */
package com.telrobex.course.repository.model;

import com.telrobex.platform.common.api.HttpResult;

public class LYHttpResult<T> extends HttpResult<T> {

    @Override
    public boolean isSuccess() {
        return code == 200;
    }
}
