/*
 * Brings up one local HTTP server and quote feed per sandbox and points the app's runtime at them
 * before each stock-service test. start() clears both fakes' canned replies and request logs,
 * serves the feed token, and installs a config provider whose HostDomain value is built from the
 * server and feed addresses. It then initialises the API manager, images, the quote database and
 * the router, and waits until the symbol table has loaded. It also forces the repository's
 * long-lived quote client to reconnect by reaching its private fields through reflection. Tests
 * call start() first and put their own bodies afterwards, because start() empties the body map.
 */
package com.telrobex.stock.service;

import android.app.Application;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.image.DefaultConfigProvider;
import com.telrobex.platform.common.image.GlideConfigurer;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.StockRepository;
import com.telrobex.stock.repository.dazhihui.DZHStockRepository;
import com.telrobex.stock.repository.dazhihui.QuoteFeedTest;
import com.telrobex.stock.repository.dazhihui.StatisticsReporter;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.registration.StockRouteRegistrar;

/**
 * The stock-service tests' backend on this machine, shared by them, with the wiring the app's start gives the
 * screens: the API hosts and the quote feed's address point at it (the feed's token from the
 * quote API), the quote database, images, and the stock routes.
 */
public final class LocalStockBackend {

    private LocalStockBackend() {
    }

    /** One server for all the tests: the stock repository keeps the address it was first given. */
    private static LocalServer server;
    /** The quote feed, answering as each test sets it. */
    public static LocalQuoteFeed feed;

    /** The feed's token, handed out encrypted as the quote API does, for this device. */
    public static void serveFeedToken(LocalServer server) {
        // The token's expiry is one hour (3600000 ms) after now, so it stays valid for a whole
        // run; at a clock of 1,000 ms it would read 3,601,000.
        String token = "{\"token\":\"t1\",\"expire\":" + (System.currentTimeMillis() + 3600000) + "}";
        // The token JSON is Base64-encoded without line wrapping, then passed through
        // CryptoUtil.encrypt, and placed as the data string of a code-200 reply under the
        // credential path.
        server.bodies.put("/aramo/api/tpCredential/1/getEcpAccessToken", "{\"code\":200,\"data\":\""
                + CryptoUtil.encrypt(Base64.encodeToString(token.getBytes(), Base64.NO_WRAP)) + "\"}");
        Runtime.getInstance().putCustomValue("D-Id", "device-1");
    }

    public static LocalServer start(Application app) throws Exception {
        // Both fakes are created only on the first call and reused afterwards, so addresses
        // already held by app-wide singletons keep working.
        if (server == null) {
            server = new LocalServer();
        }
        if (feed == null) {
            feed = new LocalQuoteFeed();
        }
        // Clearing both fakes means each test starts with no canned bodies or answers and an empty
        // request log; anything a test needs must be put after this method returns.
        server.bodies.clear();
        server.requests.clear();
        feed.answers.clear();
        feed.requests.clear();
        serveFeedToken(server);
        // Replaces the statistics service with the no-op implementation from QuoteFeedTest, so the
        // feed client's reporting goes nowhere.
        ServiceLoader.put(StatisticsReporter.StatisticsService.class, "dzh_statistics_service", QuoteFeedTest.NoStatistics.class, true);
        final String feedUrl = feed.url();
        // Values written through setValue are kept here and read back by getValue, except
        // HostDomain, which is always rebuilt from the server and feed addresses and so cannot be
        // overwritten.
        Map<String, String> values = new ConcurrentHashMap<>();
        Runtime.getInstance().setConfigProvider(new Runtime.ConfigProvider() {
            public boolean setValue(String key, String value) {
                values.put(key, value);
                return true;
            }

            public <T> T getValue(String key, TypeToken<T> typeToken) {
                String json = "HostDomain".equals(key) ? server.hostDomains(feedUrl) : values.get(key);
                // Every value passes through Gson; a key never set gives null JSON, and Gson
                // returns null for it.
                return new Gson().fromJson(json, typeToken.getType());
            }
        });
        // Services made before this (by another test, through the app's own config) find it by these hosts.
        Runtime.getInstance().markHostDomainsStale();
        ApiManager.AppApiConfig config = new ApiManager.AppApiConfig(app) {
        };
        config.putUrl(Runtime.Environment.RELEASE, server.url("/"));
        ApiManager.init(config);
        GlideConfigurer.configure(new DefaultConfigProvider(app));
        QuoteDatabase.initialize(app);
        feed.serveMarket();
        // The symbol-search body is served only while the loop below waits for the table, and it
        // is removed afterwards.
        server.bodies.put("/gamma/api/stockBase/1/query/stockIntegrationSearch", LocalQuoteFeed.symbolTable());
        // The launcher loads the symbol table; the screens wait for nothing, so the test does.
        QuoteUtils.initTimeZoneLabels(app);
        ExecutorService io = Executors.newSingleThreadExecutor();
        // Polls up to 100 times, 50 ms apart (about 5 s), resolving 600000.SH.0 on a separate
        // thread until its name is non-null; each result is awaited with get(), and if the name
        // never arrives the loop simply ends.
        for (int i = 0; i < 100 && io.submit(() -> StockRepository.getInstance().resolveSymbol(Symbol.build("600000.SH.0")).blockingFirst().name == null).get(); i++) {
            Thread.sleep(50);
        }
        io.shutdown();
        server.bodies.remove("/gamma/api/stockBase/1/query/stockIntegrationSearch");
        // The quote feed's client outlives a test, while Robolectric drops the main looper's tasks (its
        // heartbeat, reconnects and each request's 3 s wait for an answer) after each one. A request an
        // earlier test left unanswered would hold back the same request here, so the client connects anew,
        // as its restart task does (no token, restart): the new socket sends every waiting request again.
        Field repository = StockRepository.class.getDeclaredField("dazhihuiRepository");
        // Reaches the private dazhihuiRepository field and then its wsClient; renaming either
        // field makes this fail at run time with NoSuchFieldException.
        repository.setAccessible(true);
        Field client = DZHStockRepository.class.getDeclaredField("wsClient");
        client.setAccessible(true);
        WebSocketClient quotes = (WebSocketClient) client.get(repository.get(StockRepository.getInstance()));
        Field token = WebSocketClient.class.getDeclaredField("token");
        token.setAccessible(true);
        token.set(quotes, null);
        quotes.restart();
        // Routes are registered before the router is initialised, and the router is rebuilt with
        // this application on every call.
        StockRouteRegistrar.register();
        Router.init(new DefaultRootUriHandler(app));
        return server;
    }
}
