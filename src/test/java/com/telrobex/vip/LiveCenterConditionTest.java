/*
 * Checks that LiveCenterCondition loads live lists by type from a local server, orders them by
 * planned start and formats their times. It wires the runtime by hand instead of through
 * LocalStockBackend: the no-op statistics service, a config provider whose only value is a
 * HostDomain map pointing ws_dzh at the server's ws address, the API manager and the quote
 * database. The load helper resets the lives plot, triggers a load and polls until a value
 * appears.
 */
package com.telrobex.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.repository.dazhihui.QuoteFeedTest;
import com.telrobex.stock.repository.dazhihui.StatisticsReporter;
import com.telrobex.vip.model.TodayLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Runs in a sandbox of its own (the instrumented package sets it apart): the stock and VIP
 * repositories are app-wide and keep the API host of the test that first builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrobex.vip")
public class LiveCenterConditionTest {

    /**
     * The plot is reset first so the poll sees null until this load's result arrives, not the
     * previous one; after about 5 s without a value the helper returns null.
     */
    private static List<TodayLiveData> load(LiveCenterCondition condition, String type) throws Exception {
        condition.getLivesPlot().reset();
        condition.loadLives(type);
        for (int i = 0; i < 100 && condition.getLivesPlot().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getLivesPlot().getValue();
    }

    @Test
    public void liveCenterShowsTheTypesLivesInStartOrderWithTheirTimes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = new LocalServer();
        // The VIP repository holds the stock repository, whose quote feed wants these and this machine.
        ServiceLoader.put(StatisticsReporter.StatisticsService.class, "dzh_statistics_service", QuoteFeedTest.NoStatistics.class, true);
        final String feed = server.url("").replace("http", "ws");
        Runtime.getInstance().setConfigProvider(new Runtime.ConfigProvider() {
            public boolean setValue(String key, String value) {
                // Refuses every write; getValue answers only HostDomain and yields null for every
                // other key.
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
        // The elite list arrives out of order, and its times carry milliseconds; the asserts
        // expect 1700000000123 cut to whole seconds, 1700000000000.
        server.bodies.put("/freyja/api/liveRoom/1/video/elite/list", "{\"code\":200,\"data\":["
                + "{\"liveId\":\"late\",\"planStartTime\":1700003600999},{\"liveId\":\"early\",\"planStartTime\":1700000000123}]}");
        server.bodies.put("/freyja/api/liveRoom/1/video/teacher/list", "{\"code\":200,\"data\":[{\"liveId\":\"teacher\"}]}");
        LiveCenterCondition condition = new LiveCenterCondition(app);

        // Type 2 reads the elite list and a null type reads the teacher list, as the two canned
        // paths and their liveIds show.
        List<TodayLiveData> elite = load(condition, "2");
        assertEquals("early", elite.get(0).getLiveId());
        assertEquals(1700000000000L, (long) elite.get(0).getPlanStartTime());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(1700003600000L)),
                elite.get(1).getPlanStartTimeStr());
        assertEquals("teacher", load(condition, null).get(0).getLiveId());
        server.close();
    }
}
