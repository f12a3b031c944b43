/*
 * A single-method factory that builds a View for a given Context.
 */
package com.telrobex.ai;

import android.content.Context;
import android.view.View;

public interface ViewCreator {
    View create(Context context);
}
