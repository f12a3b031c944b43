/*
 * Robolectric tests for the sector list opened through the router and its industry page, fed by
 * LocalStockBackend. The first test finds the industry "银行" on the industries tab, taps its row
 * and checks the intent it starts. It then builds the industry page from that intent and waits for
 * a stock in its list and the feed request for that industry's block. The second test answers the
 * industry ranks with one entry and reads its leading stock through StockRepository. await polls a
 * lookup while running the main looper.
 */
package com.telrobex.stock.quote.module;

import static com.telrobex.langya.ShellBackend.find;
import static com.telrobex.stock.service.LocalQuoteFeed.price;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorleto.proto.LorletoStkdata;
import com.lorleto.proto.LorletoTopicinvest;
import com.sankuai.waimai.router.Router;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.repository.StockRepository;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorleto.MSGOuterClass;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * The sector list (/stock/sectorList) shows the industries the quote feed ranks;
 * a tapped industry opens its page, named after it, listing its stocks.
 */
@RunWith(RobolectricTestRunner.class)
public class SectorListActivityTest {

    @Test
    public void aTappedIndustryOpensItsPageWithItsStocks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalStockBackend.start(app);

        Router.startUri(app, "/stock/sectorList");
        SectorListActivity list = Robolectric.buildActivity(SectorListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView tab = (TextView) ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView();
        // Converts 14 sp to pixels through scaledDensity, so the tab text must be at least 14 sp.
        assertTrue(tab.getTextSize() >= 14 * app.getResources().getDisplayMetrics().scaledDensity);
        // The industries' tab: the concepts' page beside it may list the same names.
        View industries = list.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof IndustriesListFragment).findFirst().get().getView();
        // A null from await would make the next line fail, so a missing industry surfaces here.
        View industry = await(() -> find(industries, "银行"));
        // The matching text view itself may not be clickable, so the click goes to its nearest
        // clickable ancestor, the row.
        while (!industry.isClickable()) {
            industry = (View) industry.getParent();
        }
        industry.performClick();
        // The activity may start after further looper work, so the intent is awaited rather than
        // read once.
        Intent started = await(() -> shadowOf(list).getNextStartedActivity());
        assertEquals(IndustryStocksActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("991001.BK", started.getStringExtra("uniqueCode"));

        IndustryStocksActivity page = Robolectric.buildActivity(IndustryStocksActivity.class, started).setup().get();
        assertEquals("银行", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertNotNull(await(() -> find(page.findViewById(R.id.view_recycler), "平安银行")));
        // The industry page asks the feed for the stocks of the "板块/行业/银行" block, and the request
        // log keeps the query path.
        assertNotNull(LocalStockBackend.feed.requests.stream().filter(r -> r.startsWith("/quote/stkdata?block=板块/行业/银行")).findFirst().orElse(null));
    }

    /** An industry's leading stock comes with its own price, as the feed gives it in the leader's entry. */
    @Test
    public void anIndustrysLeaderComesWithItsOwnPrice() throws Exception {
        LocalStockBackend.start(RuntimeEnvironment.getApplication());
        // The feed answers by request path. One rank entry, "B$991001", carries a leading stock
        // with its own latest price and change.
        LocalStockBackend.feed.answers.put("/quote/stkdata?block=股票/大智慧自定义/行业板块", MSGOuterClass.MSG.newBuilder()
                .addRepDataStkData(LorletoStkdata.StkData.newBuilder().setObj("B$991001").setZhongWenJianCheng("银行").setZhangFu(price(5))
                        .setLingZhangGu(LorletoTopicinvest.LingZhangGuShuJu.newBuilder().setObj("SZ000001")
                                .setZhongWenJianCheng("平安银行").setZuiXinJia(price(12.30)).setZhangFu(price(2.5)))).build());

        // Takes the first emission of page 1 with 20 rows; the first row's top field is the
        // industry's leader.
        Quote leader = StockRepository.getInstance().queryIndustryRanks(false, 1, 20).blockingFirst().list.get(0).top;
        assertEquals("平安银行", leader.getName());
        // The price is compared as a float within 0.001, because 12.30 is not exact in binary.
        assertEquals(12.30f, leader.price, 0.001f);
    }

    /**
     * Returns the first non-null result. It tries once, then up to 100 more rounds of 50 ms real
     * sleep plus 100 ms of looper time, and returns null if nothing turns up.
     */
    private static <T> T await(Supplier<T> found) throws Exception {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            value = found.get();
        }
        return value;
    }
}
