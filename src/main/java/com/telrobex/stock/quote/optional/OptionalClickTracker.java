/*
 * Sends one analytics event for a button tap in the optional feature, tagged with the page and the
 * button.
 */
package com.telrobex.stock.quote.optional;

import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;

/**
 * 埋点
 */
public class OptionalClickTracker {

    /**
     * Both values go into the event unchanged, under the keys page_name and button_name.
     */
    public static void track(String pageName,String clickName){
        SensorsTracker.trackEventWithExtra("OptionalStandardClick", PropertyBuilder.newBuilder().putString("page_name", pageName).putString("button_name", clickName).getProperties());
    }
}
