/*
 * Opens the stock result screen with one condition already in ConditionStore and a canned
 * two-stock reply from the local backend. It checks the found and condition counts, the condition
 * list, and the second row's price once the feed supplies its quote. It also checks that the
 * queryStocks request sent carried the chosen dimension and option codes. Polling loops idle the
 * main looper because the replies arrive on other threads.
 */
package com.telrobex.stock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;
import com.telrobex.media.LocalServer;
import com.telrobex.stock.model.Filters;
import com.telrobex.stock.service.items.ConditionStore;
import com.telrobex.stock.service.items.StockConditionItemViewData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StockResultActivityTest {

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so the next test in the sandbox starts with an empty
        // store.
        ConditionStore.INSTANCE.clear();
    }

    @Test
    public void theResultPageAsksForTheChosenConditionsAndCountsTheStocksFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalStockBackend.start(app);
        // Put after start(), which clears the server's bodies.
        server.bodies.put("/heisenberg/api/strategyStockScreen/1/query/queryStocks", "{\"code\":200,\"data\":["
                + "{\"uniqueCode\":\"600000.SH\",\"name\":\"浦发银行\",\"symbol\":\"600000\",\"market\":\"SH\",\"industryName\":\"银行\"},"
                + "{\"uniqueCode\":\"000001.SZ\",\"name\":\"平安银行\",\"symbol\":\"000001\",\"market\":\"SZ\",\"industryName\":\"银行\",\"ifSelf\":true}]}");
        // What the condition page leaves before it opens the result: the choice and an empty result.
        ConditionStore.INSTANCE.addCondition(new StockConditionItemViewData("技术面", "金叉", new Filters("tech", "a")));
        ConditionStore.INSTANCE.setStockDetails(Collections.emptyList());

        Router.startUri(app, "/stock_result");
        Intent started = shadowOf(app).getNextStartedActivity();
        StockResultActivity activity = Robolectric.buildActivity(StockResultActivity.class, started).setup().get();

        TextView found = activity.findViewById(R.id.selectStockNum);
        RecyclerView labels = activity.findViewById(R.id.stockConditionRv);
        // Polls up to about 5 s until the found text contains a 2 and the condition list has an
        // item.
        for (int i = 0; i < 100 && (!found.getText().toString().contains("2") || labels.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("选出个股 2 只", found.getText().toString());
        assertEquals("选股条件 1 个", ((TextView) activity.findViewById(R.id.selectConditionNum)).getText().toString());
        assertEquals(1, labels.getAdapter().getItemCount());
        // A falling stock's price is shown as its number, coloured, without the sign; "--" until its quote comes.
        RecyclerView stocks = activity.findViewById(R.id.stocksRv);
        // The second row must exist, and its price reads empty or -- until the feed's quote
        // arrives, so the loop waits out all three cases.
        for (int i = 0; i < 100 && (stocks.getChildCount() < 2 || price(stocks, 1).isEmpty() || price(stocks, 1).equals("--")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The price comes from the market that start() had the feed serve.
        assertEquals("12.30", price(stocks, 1));
        // The request log is searched for the queryStocks call; if none was sent, the empty string
        // makes the check below fail with an empty message.
        String query = server.requests.stream().filter(r -> r.contains("queryStocks")).findFirst().orElse("");
        assertTrue(query, query.contains("\"dimensionCode\":\"tech\"") && query.contains("\"optionCode\":\"a\""));
    }

    private static String price(RecyclerView stocks, int row) {
        return ((TextView) stocks.getChildAt(row).findViewById(R.id.tv_stock_price)).getText().toString();
    }
}
