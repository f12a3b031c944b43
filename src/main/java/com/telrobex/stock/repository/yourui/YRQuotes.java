/*
 * Maps a real-time record's trade status and mn_time to a numeric symbol state; isSimpleMode
 * answers true for any symbol.
 */
package com.telrobex.stock.repository.yourui;

import android.text.TextUtils;

import java.io.Serializable;

public class YRQuotes implements Serializable {

    public static boolean isSimpleMode(String symbol) {
        return true;
    }

    public static int toSymbolState(YRStockReal real) {
        int state = 0;

        int mnTime = real.mn_time;
        String tradeStatus = real.trade_status;

        // Under START, mn_time 60 or 180 gives 4, while 0, 120, 240 and above, or negatives leave
        // 0; null or any other status gives 8.
        if (TextUtils.equals(tradeStatus, "START")) {
            // trading only inside the morning or afternoon session minutes
            if (mnTime > 0 && mnTime < 120) {
                state = 4;
            } else if (mnTime > 120 && mnTime < 240) {
                state = 4;
            }
        } else {
            state = 8;
        }

        return state;
    }

}
