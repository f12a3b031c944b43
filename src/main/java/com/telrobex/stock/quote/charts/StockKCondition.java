/*
 * Stock K-line condition that uses KCondition's loading and indicator scheduling unchanged.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;

import androidx.annotation.NonNull;

public class StockKCondition extends KCondition
{
    public StockKCondition(@NonNull Application application) {
        super(application);
    }
}
