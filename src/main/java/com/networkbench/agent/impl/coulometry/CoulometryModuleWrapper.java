/*
 * Acts as the battery-monitoring agent module, reached through a lazy singleton. On API 21 and
 * later, initModule creates the metric and abnormal-data recorders and the sampler, registers
 * traffic, location, wake-lock and alarm events by name, and swaps proxies into ServiceManager's
 * binder cache for the location, wake-lock and alarm services. getModuleData is the harvest entry
 * point: it refreshes the events, then returns abnormal data alone or, once the metric interval
 * has passed or the app went to the background, the formatted battery metrics as well, clearing
 * the counters afterward. CoulometryCollector reads the events through getEvent.
 */
package com.networkbench.agent.impl.coulometry;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import com.networkbench.agent.impl.coulometry.data.abnormal.AbnormalDataRecorder;
import com.networkbench.agent.impl.coulometry.data.metrics.BatteryMetricsRecorder;
import com.networkbench.agent.impl.coulometry.hook.HookedService;
import com.networkbench.agent.impl.coulometry.hook.ServiceHandler;
import com.networkbench.agent.impl.coulometry.wakelock.AlarmEvent;
import com.networkbench.agent.impl.coulometry.wakelock.CoulometryEvent;
import com.networkbench.agent.impl.coulometry.wakelock.CoulometrySampler;
import com.networkbench.agent.impl.coulometry.wakelock.EventManager;
import com.networkbench.agent.impl.coulometry.wakelock.LocationEvent;
import com.networkbench.agent.impl.coulometry.wakelock.TrafficEvent;
import com.networkbench.agent.impl.coulometry.wakelock.WakeLockMonitor;
import com.networkbench.agent.impl.common.AgentConfig;
import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestData;
import com.networkbench.agent.impl.harvest.deviceinfo.HarvestSender;
import com.networkbench.agent.impl.modules.AgentModule;
import com.networkbench.agent.impl.util.AgentContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class CoulometryModuleWrapper implements AgentModule {
    private static CoulometryModuleWrapper instance;
    /**
     * Passed to the metric recorder and also sets the minimum spacing between metric outputs, here
     * 295 seconds.
     */
    private int intervalSeconds = 300;
    BatteryMetricsRecorder batteryMetrics;
    AbnormalDataRecorder abnormalData;
    CoulometrySampler sampler;
    /**
     * Set through setApplicationBackgrounded; while true, the next getModuleData emits metrics
     * regardless of the interval and then resets it.
     */
    private boolean applicationBackgrounded = false;
    /**
     * Set in initModule and after each metric output; it is the reference point for the interval
     * check.
     */
    private long lastGetTime;

    private CoulometryModuleWrapper() {
    }

    HarvestSender harvest;
    /**
     * Holds the named events that the hooks and CoulometryCollector share.
     */
    volatile EventManager eventManager = new EventManager();

    /**
     * ServiceManager.getService and the static sCache field are looked up once and reused for all
     * three services. A failure during that lookup leaves every service unhooked, while
     * hookService handles failures per service.
     */
    private void hookServiceManager(
            HookedService locationService,
            HookedService wakeLockService,
            HookedService alarmService) {

        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
            Field cacheField = serviceManagerClass.getDeclaredField("sCache");
            cacheField.setAccessible(true);

            hookService(serviceManagerClass, getServiceMethod, cacheField, locationService);
            hookService(serviceManagerClass, getServiceMethod, cacheField, wakeLockService);
            hookService(serviceManagerClass, getServiceMethod, cacheField, alarmService);
        } catch (Throwable error) {
            AgentLog.debug("CoulometryModuleWrapper hookManager error:" + error.getMessage());
        }
    }

    public static synchronized CoulometryModuleWrapper getInstance() {
        if (instance == null) {
            instance = new CoulometryModuleWrapper();
        }

        return instance;
    }

    @Override
    public String getModuleName() {
        return "nbs_module_coulometry";
    }

    /**
     * Called right after metrics are formatted, so counters gathered for one period are not
     * reported again.
     */
    public void clearCount() {
        if (eventManager != null) {
            eventManager.clear();
        }
    }

    /**
     * Names must match those registered in initModule: "network.traffic", "Location", "WakeLock"
     * and "Alarm".
     */
    public synchronized CoulometryEvent getEvent(String eventName) {

        if (eventManager == null) {
            AgentLog.debug("CoulometryModuleWrapper getEvent eventManager is null");
        }

        return eventManager.getEvent(eventName);
    }

    /**
     * Returns "" until initModule has created both recorders, which never happens below API 21.
     * With intervalSeconds at 300, a call 120 s after lastGetTime while foregrounded returns
     * abnormal data only, whereas a call at 296 s also returns metrics.
     */
    @Override
    public String getModuleData() {
        String otelMetricData = "";
        String abnormalData = "";

        if (this.abnormalData != null && batteryMetrics != null) {
            // Events are refreshed before anything is read, with the background flag passed
            // through.
            processForgetData(applicationBackgrounded);

            if (AgentContext.getInstance().getBatteryConfig().isMetricsEnabled()) {
                if (System.currentTimeMillis() - lastGetTime < (intervalSeconds - 5) * 1000) {
                    AgentLog.debug("CoulometryModuleWrapper get otelMetricData  interval is not enough");

                    AgentLog.debug("applicationBackgrounded :" + applicationBackgrounded);

                    if (!applicationBackgrounded) {
                        abnormalData = collectAbnormalData();
                        AgentLog.debug("CoulometryModuleWrapper getModuleData  otelMetricData: abnormalData:" + abnormalData);
                        return otelMetricData + abnormalData;
                    }
                }


                abnormalData = collectAbnormalData();
                // Metrics are collected before clearCount, because the extractors read the event
                // counters that clearCount then clears.
                sampler.getCollector().collectMetrics(batteryMetrics);
                batteryMetrics.getScope().refresh();
                otelMetricData = batteryMetrics.formatInfo();
                clearCount();
                batteryMetrics.reset();

                // Updated only when metrics were emitted, so abnormal-only calls do not push back
                // the next metric output.
                lastGetTime = System.currentTimeMillis();
            } else {
                abnormalData = collectAbnormalData();
            }

            AgentLog.debug("CoulometryModuleWrapper getModuleData  otelMetricData:" + otelMetricData + " abnormalData:" + abnormalData);
            // Consumes the flag so that only one forced metric output follows a background signal.
            applicationBackgrounded = false;
            return otelMetricData + abnormalData;
        }


        AgentLog.debug("CoulometryModuleWrapper not initModule !");
        return "";
    }

    @Override
    public void harvestRestart() {
        // The sampler is created only in initModule on API 21+, so it may still be null here.
        if (sampler != null) {
            sampler.start();
        }
    }

    @Override
    public void harvestStop() {
        if (sampler != null) {
            sampler.stop();
        }
    }

    /**
     * Below API 21 nothing is created, so the module stays inert. harvestData must be a
     * HarvestSender, since it is cast. Any exception is swallowed, which can leave the module
     * partly initialized.
     */
    @Override
    public void initModule(final Context context, final AgentConfig agentConfig, final HarvestData harvestData, final int appDataStatus) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AgentLog.debug("CoulometryModuleWrapper initModule");
                lastGetTime = System.currentTimeMillis();
                harvest = (HarvestSender) harvestData;
                batteryMetrics = new BatteryMetricsRecorder("batteryMetrics", intervalSeconds);
                abnormalData = new AbnormalDataRecorder("batteryAbnormal", (int) AgentContext.getInstance().getAbnormalInterval());
                sampler = new CoulometrySampler(true);
                eventManager.registerEvent("network.traffic", new TrafficEvent());

                LocationEvent locationManager = new LocationEvent(abnormalData, harvest);
                WakeLockMonitor wakeLockMonitor = new WakeLockMonitor(abnormalData, harvest);
                AlarmEvent alarmReporter = new AlarmEvent(abnormalData, harvest);

                hookServiceManager(
                        locationManager.getHookedService(),
                        wakeLockMonitor.getHookedService(),
                        alarmReporter.getHookedService()
                );

                eventManager.registerEvent("Location", locationManager);
                eventManager.registerEvent("WakeLock", wakeLockMonitor);
                eventManager.registerEvent("Alarm", alarmReporter);
            }
        } catch (Throwable exc) {
        }
    }


    /**
     * Refreshes the events only when abnormal reporting or metrics are enabled.
     */
    public void processForgetData(boolean isInterval) {
        if (AgentContext.getInstance().getBatteryConfig().isAbnormalEnabled() ||
                AgentContext.getInstance().getBatteryConfig().isMetricsEnabled()) {
            if (eventManager != null) {
                eventManager.refresh(isInterval);
            }

        }
    }

    public void setApplicationBackgrounded(boolean applicationBackgrounded) {
        this.applicationBackgrounded = applicationBackgrounded;
    }

    /**
     * Fetches the real binder, wraps it in a dynamic IBinder proxy built around that binder and
     * the HookedService, and stores the proxy in the cache under the same name, so later cached
     * lookups in this process receive it. A failure is logged and leaves that service unhooked.
     */
    private void hookService(Class<?> serviceManagerClass, Method getServiceMethod, Field cacheField, HookedService hookedService) {
        try {
            IBinder rawService = (IBinder) getServiceMethod.invoke(null, hookedService.getServiceName());
            IBinder proxy =
                    (IBinder) Proxy.newProxyInstance(
                            serviceManagerClass.getClassLoader(),
                            new Class[]{
                                    IBinder.class
                            },
                            new ServiceHandler(rawService, hookedService)
                    );

            cacheField.setAccessible(true);
            Map<String, IBinder> cache = (Map<String, IBinder>) cacheField.get(null);
            cache.put(hookedService.getServiceName(), proxy);
        } catch (Throwable exc) {
            AgentLog.debug("CoulometryModuleWrapper extracted error:" + exc.getMessage());
        }
    }

    /**
     * Returns "" when abnormal reporting is disabled. Otherwise it formats the data and then
     * resets and clears the recorder, so each record is sent once.
     */
    private String collectAbnormalData() {
        String abnormalData = "";
        boolean needSend = AgentContext.getInstance().getBatteryConfig().isAbnormalEnabled();
        if (needSend) {
            abnormalData = this.abnormalData.formatInfo();
            this.abnormalData.reset();
            this.abnormalData.clearRecords();
        }

        return abnormalData;
    }

}
