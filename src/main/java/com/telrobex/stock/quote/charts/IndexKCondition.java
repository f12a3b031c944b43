/*
 * Adds nothing to KCondition; it is its own view-model type, which IndexKFragment obtains per
 * fragment.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;

import androidx.annotation.NonNull;

public class IndexKCondition extends KCondition {

    public IndexKCondition(@NonNull Application application) {
        super(application);
    }
}
