/*
 * Checks the 资金 tab's figures against fund-flow answers served by the local stock backend. Both
 * tests open the stock page from the navigation intent, select the third tab and poll the
 * main-inflow text until it loads. The second test uses capitalMainIn to open the page twice,
 * around a change in the token answer, to show that a failed token is not kept. The asserted texts
 * are the served amounts shown in 万 or 亿.
 */
package com.telrobex.stock.quote.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A stock page's 资金 tab shows the day's main and retail inflow and outflow amounts, from
 * the fund flow service, beside the last days' net flows.
 */
@RunWith(RobolectricTestRunner.class)
public class CapitalFragmentTest {

    @Test
    public void theCapitalTabShowsTheMainAndRetailFlows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalStockBackend.start(app);
        // fund_flow carries the day's amounts and fund_flow_date the per-day rows shown beside
        // them. The figures are chosen so each asserted label traces to a served value or sum.
        server.bodies.put("/ytcls/api/level-stock/stock/fund_flow", "{\"code\":200,\"success\":true,\"data\":{\"main_in\":12345.6,"
                + "\"main_out\":9876.5,\"medium_in\":3000,\"little_in\":2000,\"medium_out\":3500,\"little_out\":2600,"
                + "\"percent\":[\"12.5%\",\"8%\",\"6%\",\"4%\",\"10%\",\"7%\",\"6.5%\",\"5%\"]}}");
        server.bodies.put("/ytcls/api/level-stock/stock/fund_flow_date", "{\"code\":200,\"success\":true,\"data\":["
                + "[\"2026-12-10\",\"20000\",\"15000\"],[\"2026-12-11\",\"10000\",\"18000\"]]}");

        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        StockActivity activity = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_extra)).getTabAt(2).select();
        TextView mainIn = activity.findViewById(R.id.text_main_in);
        for (int i = 0; i < 100 && mainIn.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Each expected text traces to the served amounts. main_in 12345.6 reads 1.23亿, because
        // 12345.6万 is 1.23456亿. main_out 9876.5 reads 9876.50万. The sub inflow is medium plus
        // little, 3000 + 2000 = 5000.00万, and the sub outflow is 3500 + 2600 = 6100.00万.
        assertEquals("1.23亿", mainIn.getText().toString());
        assertEquals("9876.50万", ((TextView) activity.findViewById(R.id.text_main_out)).getText().toString());
        assertEquals("5000.00万", ((TextView) activity.findViewById(R.id.text_sub_in)).getText().toString());
        assertEquals("6100.00万", ((TextView) activity.findViewById(R.id.text_sub_out)).getText().toString());
        // The daily series must be requested by POST; the server records each request line
        // starting with its method.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("POST /ytcls/api/level-stock/stock/fund_flow_date")));
    }

    /** A token answer that does not decode is not kept: the stock opened again asks anew and shows the flows. */
    @Test
    public void aTokenThatDoesNotDecodeIsAskedForAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalStockBackend.start(app);
        // The token endpoint answers with code 200, but its data value does not decode as a token.
        server.bodies.put("/aramo/api/tpCredential/1/getEcpAccessToken", "{\"code\":200,\"data\":\"bad\"}");
        server.bodies.put("/ytcls/api/level-stock/stock/fund_flow", "{\"code\":200,\"success\":true,\"data\":{\"main_in\":12345.6,"
                + "\"percent\":[\"12.5%\",\"8%\",\"6%\",\"4%\",\"10%\",\"7%\",\"6.5%\",\"5%\"]}}");
        server.bodies.put("/ytcls/api/level-stock/stock/fund_flow_date", "{\"code\":200,\"success\":true,\"data\":[]}");
        // Without a usable token, the main inflow reads 0.00.
        assertEquals("0.00", capitalMainIn(app, "0.00"));
        // Restores a decodable token answer. The second opening only shows 1.23亿 if the failed
        // answer from the first was not stored.
        LocalStockBackend.serveFeedToken(server);
        assertEquals("1.23亿", capitalMainIn(app, "1.23亿"));
    }

    /** Opens the stock's 资金 tab and gives its main inflow once it reads the expected text, or after 5 s. */
    private static String capitalMainIn(Application app, String expected) throws Exception {
        QuoteUtils.navigateToQuote(app, "600000.SH.0");
        StockActivity activity = Robolectric.buildActivity(StockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_extra)).getTabAt(2).select();
        TextView mainIn = activity.findViewById(R.id.text_main_in);
        // Waits for the exact expected text, since a non-empty text alone could still be 0.00
        // rather than the loaded flows.
        for (int i = 0; i < 100 && !expected.contentEquals(mainIn.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each call finishes its page, so the next navigation builds a fresh one.
        activity.finish();
        return mainIn.getText().toString();
    }
}
