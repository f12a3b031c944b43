package com.telrobex.stock.quote.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.overly.OverlyCondition;
import com.telrobex.stock.quote.widgets.KEXTChartView;
import com.telrobex.stock.repository.dazhihui.QuoteFeedTest;
import com.telrobex.stock.repository.dazhihui.StatisticsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The K chart's overlay: a stock picked in the overlay panel (kept in the screen's
 * OverlyCondition) reaches the K chart page, whose condition then loads that stock's series with
 * the chart's; the quote backend is on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class KChartOverlayTest {

    @Test
    public void aPickedStockIsLoadedAsTheOverlayAndClearingDropsIt() throws Exception {
        pointTheQuoteBackendAtThisMachine(RuntimeEnvironment.getApplication());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class)
                .setSymbol(Symbol.build("浦发银行", "600000", "0", "SH"));
        StockKFragment page = StockKFragment.newInstance(null, "日K", 1, 1000);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        page.kCondition.entrySetPlot.cancelSubscription();

        OverlyCondition overly = ArchitectureUtil.getActivityViewModel(activity, OverlyCondition.class);
        overly.setSelected(QuotingSymbol.from(Symbol.build("平安银行", "000001", "0", "SZ")));
        shadowOf(Looper.getMainLooper()).idle();
        KCondition.SeriesLoader loader = page.kCondition.overlyLoader;
        assertEquals("000001.SZ.0", loader.symbol.getSymbol());
        // The chart keeps the picked stock and reads it back with its name, code and type.
        QuotingSymbol saved = ((KEXTChartView) page.getView().findViewById(QuoteResources.Id.viewKEXT)).getChart().getOverlyStock();
        assertEquals("平安银行 000001 0", saved.getName() + " " + saved.getCode() + " " + saved.getType());
        // The chart's reset reloads the K lines, now with the overlay's.
        assertTrue(page.kCondition.entrySetPlot.hasSubscription());

        // The same stock again (from search, say) keeps the loaded overlay.
        overly.setSelected(QuotingSymbol.from(Symbol.build("平安银行", "000001", "0", "SZ")));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loader, page.kCondition.overlyLoader);

        // Tapping the picked stock again in the panel hands on null, which clears the overlay.
        overly.setSelected(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.kCondition.overlyLoader);
    }

    private static void pointTheQuoteBackendAtThisMachine(Application app) throws Exception {
        LocalServer server = new LocalServer();
        ServiceLoader.put(StatisticsReporter.StatisticsService.class, "dzh_statistics_service", QuoteFeedTest.NoStatistics.class, true);
        final String feed = server.url("").replace("http", "ws");
        Runtime.getInstance().setConfigProvider(new Runtime.ConfigProvider() {
            public boolean setValue(String key, String value) {
                return false;
            }

            public <T> T getValue(String key, TypeToken<T> typeToken) {
                String json = "HostDomain".equals(key) ? new Gson().toJson(Collections.singletonMap("ws_dzh", feed)) : null;
                return new Gson().fromJson(json, typeToken.getType());
            }
        });
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        QuoteDatabase.initialize(app);
    }
}
