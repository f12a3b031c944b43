package com.telrobex.langya;

import android.app.Application;

import com.telrobex.langya.main.model.ConfigForm;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.utils.DeviceUtils;
import com.telrobex.statistics.tracker_database.TrackerDatabase;
import com.tencent.mmkv.MMKV;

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
    }

    /**
     * The distribution channel the package was built for, from the manifest's meta-data.
     */
    public String getChannel() {
        return DeviceUtils.getChannel(this);
    }
}
