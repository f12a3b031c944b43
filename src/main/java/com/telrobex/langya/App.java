package com.telrobex.langya;

import android.app.Application;
import android.content.Context;

import com.telrobex.langya.base.MainApiConfig;
import com.telrobex.langya.base.PayApiConfig;
import com.telrobex.langya.base.RemoteApiConfig;
import com.telrobex.langya.base.SupportApiConfig;
import com.telrobex.langya.main.model.ConfigForm;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.utils.DeviceUtils;
import com.telrobex.statistics.tracker_database.TrackerDatabase;
import com.tencent.mmkv.MMKV;

import okhttp3.Request;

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
        instance = this;
        ready = true;

        MMKV.initialize(this);
        Runtime runtime = Runtime.getInstance();
        runtime.init(this);
        runtime.setConfigProvider(new ConfigForm());

        TrackerDatabase.init(this);
        ApiManager.init(new RootApiConfig(this));
    }

    /**
     * The API root: a request that names no alias goes to the main host with the main API's
     * headers; the other hosts are reached through their aliases. Every host can be pointed
     * elsewhere by the remote configuration's HostDomain map.
     */
    static class RootApiConfig extends ApiManager.AppApiConfig {

        private final MainApiConfig main = new MainApiConfig();

        RootApiConfig(Context context) {
            super(context);
            registerApi(main);
            registerApi(new PayApiConfig());
            registerApi(new RemoteApiConfig());
            registerApi(new SupportApiConfig());
        }

        @Override
        public String getBaseUrl() {
            return main.getBaseUrl();
        }

        @Override
        public Request interceptRequest(Request request) {
            return main.interceptRequest(request);
        }
    }

    /**
     * The distribution channel the package was built for, from the manifest's meta-data.
     */
    public String getChannel() {
        return DeviceUtils.getChannel(this);
    }
}
