/*
 * Declares how to obtain an integer inset for a given activity.
 */
package com.telrobex.stock.quote.simulatedTrading;

import android.app.Activity;

public interface ActivityInsetProvider {
    int getInset(Activity activity);
}
