/*
 * Runs the 公告 tab end to end. The local stock backend answers the announcement query with one
 * report, the stock page opens from the navigation intent and its second tab is selected. The test
 * polls until the report's title row appears, taps it and inspects the intent the page starts. The
 * recorded requests confirm the query named the stock's code.
 */
package com.telrobex.stock.quote.extras;

import static com.telrobex.langya.ShellBackend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.web.PdfActivity;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A stock page's 公告 tab lists the stock's announcements; a tapped one opens its PDF in
 * the document page, under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncesFragmentTest {

    @Test
    public void aTappedAnnouncementOpensItsPdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalStockBackend.start(app);
        server.bodies.put("/gamma/api/stockReport/1/query/pageQueryStockNewsReport", "{\"code\":200,\"data\":{\"total\":1,\"data\":["
                + "{\"title\":\"2026年第三季度报告\",\"reportDate\":\"2026-10-30\",\"reportUrl\":\"https://files.example/r/600000-q3.pdf\"}]}}");

        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        StockActivity activity = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_extra)).getTabAt(1).select();
        View row = null;
        // Each round sleeps 50 ms of real time and then runs the main looper's pending work, for
        // up to 100 rounds, about 5 s in all.
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            row = find(activity.findViewById(R.id.pager_extra), "2026年第三季度报告");
        }
        // The match is the title's text view, so the tap goes to its nearest clickable ancestor,
        // the row that carries the listener.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The intent is read from the stock page's shadow rather than the application's, since the
        // tap starts the document page from that activity.
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://files.example/r/600000-q3.pdf", pdf.getStringExtra("url"));
        assertEquals("2026年第三季度报告", pdf.getStringExtra("title"));
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("pageQueryStockNewsReport") && r.contains("600000")));
    }
}
