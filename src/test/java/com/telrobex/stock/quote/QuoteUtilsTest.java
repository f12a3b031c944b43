/*
 * Opens quote pages from feed codes that carry no type. QuoteUtils must look each code up in the
 * symbol table and start the stock, index or ETF activity accordingly. For the ETF, the started
 * intent must also carry the unique code. The lookup finishes asynchronously, so open polls for
 * the started intent.
 */
package com.telrobex.stock.quote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A code given without its type (its feed code, as the feed and web pages name it) opens the quote
 * page that its type in the symbol table names: a stock, an index or an ETF.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteUtilsTest {

    @Test
    public void aCodeOpensThePageOfItsTypeInTheSymbolTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);

        // The three codes resolve to the three page types through their entries in the symbol
        // table.
        assertEquals(StockActivity.class.getName(), open(app, "SH600000").getComponent().getClassName());
        assertEquals(IndexActivity.class.getName(), open(app, "SH000001").getComponent().getClassName());
        Intent etf = open(app, "SH510300");
        assertEquals(ETFActivity.class.getName(), etf.getComponent().getClassName());
        // The feed code "SH510300" becomes the unique code "510300.SH".
        assertEquals("510300.SH", etf.getStringExtra("uniqueCode"));
    }

    /**
     * Tries immediately, then up to 100 more times 20 ms apart, idling the main looper each round.
     * It returns null if nothing was started, and the caller's getComponent then fails.
     */
    private static Intent open(Application app, String code) throws Exception {
        QuoteUtils.navigateToQuote(app, code);
        Intent started = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
