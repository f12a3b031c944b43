package com.telrobex.stock.service;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.service.ServiceLoader;
import com.telrobex.media.LocalServer;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.image.DefaultConfigProvider;
import com.telrobex.platform.common.image.GlideConfigurer;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.repository.dazhihui.QuoteFeedTest;
import com.telrobex.stock.repository.dazhihui.StatisticsReporter;

import java.util.Collections;

import app.registration.StockRouteRegistrar;

/**
 * The stock-service tests' backend on this machine, shared by them, with the wiring the app's start gives the
 * screens: the API hosts and the quote feed's address point at it, the quote database, images,
 * and the stock routes.
 */
public final class LocalStockBackend {

    private LocalStockBackend() {
    }

    /** One server for all the tests: the stock repository keeps the address it was first given. */
    private static LocalServer server;

    public static LocalServer start(Application app) throws Exception {
        if (server == null) {
            server = new LocalServer();
        }
        server.bodies.clear();
        server.requests.clear();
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
        GlideConfigurer.configure(new DefaultConfigProvider(app));
        QuoteDatabase.initialize(app);
        StockRouteRegistrar.register();
        Router.init(new DefaultRootUriHandler(app));
        return server;
    }
}
