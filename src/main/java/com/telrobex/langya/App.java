/*
 * Sets up the whole process in onCreate before any screen runs. MMKV and the platform Runtime come
 * first, with a config provider and an optional HostDomain override, then the tracker and quote
 * databases, preferences, the API manager, the router delegate and the container; the route and
 * service registrars fill the router next, and web, image and live-video settings are installed
 * last. RootApiConfig is the API manager's root configuration, which registers every API and hands
 * its own base URL and request rewriting to the main API.
 */
package com.telrobex.langya;

import android.app.Application;
import android.content.Context;

import com.obrerix.ikvstockchart.compat.PreferenceStore;
import com.telrobex.ai.AiService;
import com.telrobex.langya.base.MainApiConfig;
import com.telrobex.langya.base.PayApiConfig;
import com.telrobex.langya.base.RemoteApiConfig;
import com.telrobex.langya.base.SupportApiConfig;
import com.telrobex.langya.base.UriNavigator;
import com.telrobex.langya.base.exception.LoginRequiredHandler;
import com.telrobex.langya.base.ui.Container;
import com.telrobex.langya.main.model.ConfigForm;
import com.telrobex.langya.base.AppWebConfig;
import com.telrobex.langya.base.PelvadorConfigurations;
import com.telrobex.media.pelvador.PelvadorManager;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.image.DefaultConfigProvider;
import com.telrobex.platform.common.image.GlideConfigurer;
import com.telrobex.web.Webs;
import com.telrobex.platform.utils.DeviceUtils;
import com.telrobex.statistics.tracker_database.TrackerDatabase;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.repository.yourui.QuoteApiConfig;
import com.tencent.mmkv.MMKV;

import okhttp3.Request;

import app.registration.ChatRouteRegistrar;
import app.registration.CourseRouteRegistrar;
import app.registration.DzhRouteRegistrar;
import app.registration.AppServiceRegistrar;
import app.registration.DzhWebServiceRegistrar;
import app.registration.GeneratedUriRouteRegistrarA;
import app.registration.GeneratedUriRouteRegistrarB;
import app.registration.H5yrRouteRegistrar;
import app.registration.InformationRouteRegistrar;
import app.registration.StockDzRouteRegistrar;
import app.registration.StockDzhWebRegistrar;
import app.registration.StockRouteRegistrar;
import app.registration.StockNewsServiceRegistrar;
import app.registration.VipRouteRegistrar;
import app.registration.WatchRouteRegistrar;
import app.registration.WebRouteRegistrar;

/**
 * The application: the process-wide context the code reads as App.instance, and the start-up
 * wiring that has to be in place before the first screen opens.
 */
public class App extends Application {

    public static App instance;

    /**
     * True from the process start until the launch screen has reported the start, so only the
     * first launch of a process counts as a cold start.
     */
    public static boolean ready;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code run by the initializers below can already reach
        // App.instance.
        instance = this;
        // onCreate runs once per process, so every new process starts with this flag true.
        ready = true;

        // MMKV has to be initialized before any of its stores is opened, so it runs ahead of
        // everything below.
        MMKV.initialize(this);
        Runtime runtime = Runtime.getInstance();
        runtime.init(this);
        runtime.setConfigProvider(new ConfigForm());
        // Hosts given to the JVM at start (-DHostDomain={"api_langya":"http://127.0.0.1:8080",…})
        // stand in the remote config's HostDomain map until the remote config answers.
        String hosts = System.getProperty("HostDomain");
        // Without the property nothing is overridden and the remote config's own value is used.
        if (hosts != null) {
            runtime.setConfigValue("HostDomain", hosts);
        }

        TrackerDatabase.init(this);
        QuoteDatabase.initialize(this);
        PreferenceStore.init(this);
        // Installs RootApiConfig below as the root of every API the manager serves.
        ApiManager.init(new RootApiConfig(this));
        // From here on, Router calls are handled by UriNavigator.
        Router.setDelegate(new UriNavigator(this));
        Container.init(this);

        GeneratedUriRouteRegistrarA.register();
        GeneratedUriRouteRegistrarB.register();
        ChatRouteRegistrar.register();
        CourseRouteRegistrar.register();
        DzhRouteRegistrar.register();
        H5yrRouteRegistrar.register();
        InformationRouteRegistrar.register();
        StockDzRouteRegistrar.register();
        StockRouteRegistrar.register();
        VipRouteRegistrar.register();
        WatchRouteRegistrar.register();
        WebRouteRegistrar.register();
        DzhWebServiceRegistrar.register();
        StockDzhWebRegistrar.register();
        AppServiceRegistrar.registerServices();
        // Runs after the registrars above, so any service they registered under AI_service is
        // visible to this lookup.
        com.sankuai.waimai.router.Router.getService(AiService.class, "AI_service").attachFloat(this);
        StockNewsServiceRegistrar.register();

        Webs.setConfig(new AppWebConfig());
        GlideConfigurer.configure(new DefaultConfigProvider(this));
        // The live-video settings read Runtime and the user store each time they are asked, not
        // here.
        PelvadorManager.init(new PelvadorConfigurations(this));
    }

    /**
     * The distribution channel the package was built for, from the manifest's meta-data.
     */
    public String getChannel() {
        return DeviceUtils.getChannel(this);
    }

    /**
     * The API root: a request that names no alias goes to the main host with the main API's
     * headers; the other hosts are reached through their aliases. Every host can be pointed
     * elsewhere by the remote configuration's HostDomain map.
     */
    static class RootApiConfig extends ApiManager.AppApiConfig {

        /**
         * Kept as a field because the root hands its base URL and request rewriting to this same
         * instance.
         */
        private final MainApiConfig main = new MainApiConfig();

        RootApiConfig(Context context) {
            super(context);
            registerApi(main);
            registerApi(new PayApiConfig());
            registerApi(new RemoteApiConfig());
            registerApi(new SupportApiConfig());
            registerApi(new QuoteApiConfig());
            // A plot's code 20002 (login expired) logs the user out and asks for a login again.
            registerExceptionHandler(new LoginRequiredHandler());
            // The Java services and the DZH data API that the services name by alias have no
            // config of their own: each signs as the main API, on HostDomain[alias] or the main host.
            for (String alias : new String[]{"user-java", "cms-java", "cms-api-java", "dazhihui-api"}) {
                // Each alias gets its own anonymous MainApiConfig that differs only in getName;
                // alias is effectively final, so the inner class can capture it.
                registerApi(new MainApiConfig() {
                    @Override
                    public String getName() {
                        return alias;
                    }
                });
            }
        }

        @Override
        public String getBaseUrl() {
            // Delegated on every call, so the root reports whatever base URL the main API reports
            // at that moment.
            return main.getBaseUrl();
        }

        @Override
        public Request interceptRequest(Request request) {
            // Returns whatever the main API's interceptor returns for the request.
            return main.interceptRequest(request);
        }
    }
}
