/*
 * Opens a stock's quote page and checks the bottom bar. The bar must name three tools: 相似K线, 排雷
 * and 诊股. A click on 相似K线 must start the web activity with a URL that contains the similar K-line
 * path and the stock's code.
 */
package com.telrobex.stock.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrobex.stock.service.LocalStockBackend;
import com.telrobex.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stock page's bottom bar names its tools (similar K-lines, early warning, diagnosis);
 * 相似K线 opens the similar K-line web page for the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteBottomPanelTest {

    @Test
    public void theBottomBarNamesItsToolsAndOpensTheSimilarKLines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);

        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        // The page is built from the intent that navigateToQuote started.
        StockActivity activity = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView same = activity.findViewById(R.id.btnSame);
        assertEquals("相似K线", same.getText().toString());
        assertEquals("排雷", ((TextView) activity.findViewById(R.id.btnWarn)).getText().toString());
        assertEquals("诊股", ((TextView) activity.findViewById(R.id.btnDiagnosis)).getText().toString());
        // A positive height shows that the bar is laid out, not merely inflated.
        assertTrue(same.getHeight() > 0);

        same.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL carries the code without its type suffix, "600000.SH"; the full URL is the
        // failure message.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/ldx/stock/similar-kline?") && web.getStringExtra("url").contains("600000.SH"));
    }
}
