package com.telrobex.stock.quote.module;

import static com.telrobex.langya.ShellBackend.find;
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
import com.sankuai.waimai.router.Router;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.service.LocalStockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertTrue(tab.getTextSize() >= 14 * app.getResources().getDisplayMetrics().scaledDensity);
        // The industries' tab: the concepts' page beside it may list the same names.
        View industries = list.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof IndustriesListFragment).findFirst().get().getView();
        View industry = await(() -> find(industries, "银行"));
        while (!industry.isClickable()) {
            industry = (View) industry.getParent();
        }
        industry.performClick();
        Intent started = await(() -> shadowOf(list).getNextStartedActivity());
        assertEquals(IndustryStocksActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("991001.BK", started.getStringExtra("uniqueCode"));

        IndustryStocksActivity page = Robolectric.buildActivity(IndustryStocksActivity.class, started).setup().get();
        assertEquals("银行", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertNotNull(await(() -> find(page.findViewById(R.id.view_recycler), "平安银行")));
        assertNotNull(LocalStockBackend.feed.requests.stream().filter(r -> r.startsWith("/quote/stkdata?block=板块/行业/银行")).findFirst().orElse(null));
    }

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
