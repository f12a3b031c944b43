/*
 * Samples battery current and temperature on a background scheduler while the app is in the
 * foreground, grouping readings by the current activity, and later turns them into metrics.
 * Traffic, wake-lock, location and alarm figures are added alongside, read by name from the
 * module's event registry. start schedules the sampling task, which feeds the shared synchronized
 * samples list through addSample. collectMetrics drains that list through extractBattery and reads
 * each registered event once per harvest. stop cancels the task and shuts the executor down, and
 * start builds a new executor when the old one is shut down, so the two can alternate. DeviceBrand
 * caches brand and hardware checks in static tri-state flags.
 */
package com.networkbench.agent.impl.coulometry;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.coulometry.data.metrics.ActivitySamples;
import com.networkbench.agent.impl.coulometry.data.metrics.BatteryMetricsRecorder;
import com.networkbench.agent.impl.coulometry.data.metrics.Metric;
import com.networkbench.agent.impl.coulometry.data.metrics.MetricAttribute;
import com.networkbench.agent.impl.coulometry.data.metrics.MetricSink;
import com.networkbench.agent.impl.coulometry.data.metrics.MetricValue;
import com.networkbench.agent.impl.coulometry.wakelock.CoulometryEvent;
import com.networkbench.agent.impl.coulometry.wakelock.MonitorBase;
import com.networkbench.agent.impl.coulometry.wakelock.TrafficEvent;
import com.networkbench.agent.impl.common.AgentLog;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.StringUtil;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.SafeRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CoulometryCollector {
    /**
     * Default spacing between battery readings; the constructor replaces it only with values above
     * 5.
     */
    private int sampleIntervalMs = 5000;
    private int maxIntervalMs = 600000;
    /**
     * Written by the sampling thread and read and cleared by collectMetrics on the caller's
     * thread, hence the synchronized wrapper. Each entry holds the readings for one uninterrupted
     * stretch of a single activity.
     */
    List<ActivitySamples> samples = Collections.synchronizedList(new ArrayList<ActivitySamples>());
    /**
     * Set by the constructor; start schedules nothing while it is false.
     */
    private boolean enabled = true;
    /**
     * A non-null value means sampling is scheduled, and isRunning relies on exactly that; stop
     * sets it back to null.
     */
    private ScheduledFuture<?> samplingTask;
    private ScheduledExecutorService executor;

    /**
     * Fetched lazily on the first sampling run and reused afterwards.
     */
    BatteryManager batteryManager;

    /**
     * Used when start finds the executor missing or already shut down by stop.
     */
    private void createExecutor() {
        executor = Executors.newScheduledThreadPool(1);
    }

    /**
     * An interval of 5 or less leaves the 5000 ms default, so passing 3 still samples every 5
     * seconds. The boolean argument sets enabled.
     */
    public CoulometryCollector(int sampleIntervalMs, boolean v) {
        if (sampleIntervalMs > 5) {
            this.sampleIntervalMs = sampleIntervalMs;
        }

        this.enabled = v;
        this.executor = Executors.newScheduledThreadPool(2);
    }


    public boolean isRunning() {
        return samplingTask != null;
    }

    /**
     * Synchronized with start so that a stop cannot interleave with a start. The task is cancelled
     * with interrupt and cleared so isRunning turns false. The executor is shut down, which makes
     * the next start create a fresh one. Failures are logged and not rethrown.
     */
    public synchronized void stop() {
        if (!isRunning()) {
            AgentLog.debug("NBSCoulometryService: Attempting to stop when not running");
            return;
        }


        try {
            samplingTask.cancel(true);
            samplingTask = null;
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        } catch (Throwable e) {
            AgentLog.error("HarvestTimer stop  has an error : " + e.getMessage());
        }
    }
    /**
     * The "Location" event is cast to MonitorBase, and its duration is divided by 1000 to report
     * seconds: 4500 ms becomes 4.5 s, stamped with the shared harvest time. If the event is not
     * registered, only a log line is written.
     */
    private void extractLocation(long now, MetricSink metricSink) {

        CoulometryEvent event = CoulometryModuleWrapper.getInstance().getEvent("Location");

        if (event != null) {
            long locationDruation = ((MonitorBase) event).getLocationDuration();

            AgentLog.debug("extractedLocation  locationDruation:" + locationDruation);
            Metric gpsDurationSeconds = new Metric("gps.use_duration", "", "s");

            gpsDurationSeconds.addPoint(buildMetric((float) locationDruation / 1000, now), gpsDurationSeconds.getPoints());

            metricSink.addMetric(gpsDurationSeconds);
        } else {
            AgentLog.debug("event is null");
        }

    }
    /**
     * Unlike the other extractors, this one casts to TrafficEvent and reports the count unchanged
     * under a KB unit. A missing event is skipped silently.
     */
    private void extractTraffic(long now, MetricSink metricSink) {

        CoulometryEvent event = CoulometryModuleWrapper.getInstance().getEvent("network.traffic");

        if (event != null) {
            long trafficCount = ((TrafficEvent) event).getTrafficCount();

            AgentLog.debug("extractedTrafficCount  trafficCount:" + trafficCount);
            Metric networkTraffic = new Metric("network.traffic", "", "KB");

            networkTraffic.addPoint(buildMetric((float) trafficCount, now), networkTraffic.getPoints());

            metricSink.addMetric(networkTraffic);
        }

    }

    /**
     * Does nothing if a task already exists. Sampling is scheduled only when battery metrics are
     * enabled in the config, SDK_INT is at least 21, enabled is true and mainProcessFlag is 0. The
     * first run happens immediately, and later runs follow every sampleIntervalMs.
     */
    public synchronized void start() {
        if (isRunning()) {
            return;
        }


        if (executor == null || executor.isShutdown()) {
            createExecutor();
        }

        if (AgentContext.getInstance().getBatteryConfig().isMetricsEnabled()) {
            AgentLog.debug("NBSGlobalSettings.isMainProcess :" + AgentContext.mainProcessFlag);
            if (Build.VERSION.SDK_INT >= 21 && enabled &&
                    (AgentContext.mainProcessFlag == 0)) {

                samplingTask = executor.scheduleAtFixedRate(new SafeRunnable() {

                    // Holds the first non-zero reading seen by this task and fixes the scale for
                    // all later readings. Example: a cached 250000 exceeds 10000, so a later raw
                    // 180000 is stored as 180. A cached 450 keeps readings raw. Because
                    // readCurrent returns 0 for out-of-range values, the cache is retried until a
                    // usable reading arrives.
                    float cachedCurrent = 0;

                    @Override
                    public void tryCatchRun() {
                        // Readings are taken only while the app is foregrounded; background runs
                        // do nothing.
                        if (Build.VERSION.SDK_INT >= 21 && NBSApplicationStateMonitor.getInstance().isForegrounded()) {

                            if (batteryManager == null) {
                                batteryManager = (BatteryManager) AgentContext.getInstance().getContext().getSystemService(Context.BATTERY_SERVICE);
                            }

                            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                            // Registering a null receiver returns the current sticky battery
                            // intent without keeping any registration.
                            Intent batteryStatus = AgentContext.getInstance().getContext().registerReceiver(null, ifilter);

                            if (batteryStatus != null) {
                                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS,
                                        -1);

                                float electric = 0;
                                int temperature = 0;
                                // While charging or full, electric and temperature stay 0, so the
                                // check below discards the reading.
                                if (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                                        status == BatteryManager.BATTERY_STATUS_FULL) {
                                    // 如果是充电中或者充电完成状态 则数值置零
                                } else {
                                    if (cachedCurrent == 0) {
                                        cachedCurrent = readCurrent(batteryManager);
                                    }

                                    if (cachedCurrent > 10000) {
                                        electric = readCurrent(batteryManager) / 1000;
                                    } else {
                                        electric = readCurrent(batteryManager);
                                    }

                                    temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                                }

                                // A reading is kept only when both values are present, that is,
                                // neither 0 nor -1.
                                if (electric != 0 && electric != -1 && temperature != 0 && temperature != -1) {
                                    addSample(temperature, electric);
                                }
                            }
                        }
                    }
                }, 0, sampleIntervalMs, TimeUnit.MILLISECONDS);
            }
        }
    }
    /**
     * The "WakeLock" event's duration in ms is reported as seconds, for example 12000 becomes
     * 12.0, using the shared harvest timestamp.
     */
    private void extractWakeLock(long now, MetricSink metricSink) {

        CoulometryEvent event = CoulometryModuleWrapper.getInstance().getEvent("WakeLock");

        if (event != null) {
            long wakeLockDruation = ((MonitorBase) event).getWakeLockDuration();

            AgentLog.debug("extractedWakeLock  wakeLockDruation:" + wakeLockDruation);
            Metric wakeLockDurationSeconds = new Metric("wake_lock.duration", "", "s");

            wakeLockDurationSeconds.addPoint(buildMetric((float) wakeLockDruation / 1000, now), wakeLockDurationSeconds.getPoints());

            metricSink.addMetric(wakeLockDurationSeconds);
        } else {
            AgentLog.debug("event is null");
        }

    }

    /**
     * Does nothing unless battery metrics are enabled. The event extractors share one timestamp
     * taken here, while battery points carry each sample's own start time.
     */
    public void collectMetrics(BatteryMetricsRecorder batteryRecorder) {
        if (AgentContext.getInstance().getBatteryConfig().isMetricsEnabled()) {
            long now = System.currentTimeMillis();

            extractBattery(batteryRecorder.getMetricSink());

            extractTraffic(now, batteryRecorder.getMetricSink());
            extractWakeLock(now, batteryRecorder.getMetricSink());
            extractLocation(now, batteryRecorder.getMetricSink());
            extractAlarm(now, batteryRecorder.getMetricSink());
        }
    }
    /**
     * Extends the last entry while Harvest.currentActivity is unchanged and otherwise starts a new
     * entry, so activities A, A, B, A yield three entries. Temperature arrives in tenths of a
     * degree and is divided by 10, so 312 becomes 31.2. Errors are logged and the reading is
     * dropped.
     */
    private void addSample(float temperatureCels, float electric) {
        try {
            ActivitySamples sample;

            if (samples.size() == 0 || samples.get(samples.size() - 1) == null || !samples.get(samples.size() - 1).activityName.equals(Harvest.currentActivity)) {
                sample = new ActivitySamples(Harvest.currentActivity);

                if (temperatureCels != 0 && temperatureCels != -1) {
                    sample.temperatures.add(temperatureCels / 10);
                }

                if (electric != 0 && electric != -1) {
                    sample.electrics.add(electric);
                }

                samples.add(sample);
            } else {
                sample = samples.get(samples.size() - 1);

                if (temperatureCels != 0 && temperatureCels != -1) {
                    sample.temperatures.add(temperatureCels / 10);
                }

                if (electric != 0 && electric != -1) {
                    sample.electrics.add(electric);
                }
            }
        } catch (Throwable e) {
            AgentLog.debug("addTemperatureAndElectric has an error : " + e.getMessage());
        }
    }


    /**
     * The "Alarm" event's count is reported unchanged as a unitless value.
     */
    private void extractAlarm(long now, MetricSink metricSink) {

        CoulometryEvent event = CoulometryModuleWrapper.getInstance().getEvent("Alarm");

        if (event != null) {
            long alarmSetCount = ((MonitorBase) event).getAlarmCount();

            AgentLog.debug("extractedAlarm alarmSetCount:" + alarmSetCount);
            Metric alarmSetCounter = new Metric("alarm_manager.count", "", "");

            alarmSetCounter.addPoint(buildMetric((float) alarmSetCount, now), alarmSetCounter.getPoints());

            metricSink.addMetric(alarmSetCounter);
        } else {
            AgentLog.debug("event is null");
        }
    }
    /**
     * Each sample's calculate runs before its temperature and electric values are read. Zero
     * values produce no point, and each point is tagged with the sample's page name and start
     * time. Both metrics are added even if one has no points. The list is then cleared, so every
     * sample is reported exactly once. An empty list adds nothing.
     */
    private synchronized void extractBattery(MetricSink metricSink) {
        AgentLog.debug("extractedBattery " + samples.size());

        if (samples.size() > 0) {
            Metric batteryTemperatureCelsius = new Metric("battery.temperature", "", "°C");
            Metric batteryCurrentAmperes = new Metric("battery.electric", "", "mA");


            for (ActivitySamples sample : samples) {
                sample.calculate();

                if (sample.getTemperature().floatValue() != 0) {
                    batteryTemperatureCelsius.addPoint(buildPageMetric(sample.getTemperature().floatValue(), sample.startTime, sample.activityName), batteryTemperatureCelsius.getPoints());
                }

                if (sample.getElectric().floatValue() != 0) {
                    batteryCurrentAmperes.addPoint(buildPageMetric(sample.getElectric().floatValue(), sample.startTime, sample.activityName), batteryCurrentAmperes.getPoints());
                }
            }

            metricSink.addMetric(batteryCurrentAmperes);

            metricSink.addMetric(batteryTemperatureCelsius);

            samples.clear();
        }
    }

    /**
     * Callers must be on API 21 or later; the sampling task checks SDK_INT before calling.
     */
    @RequiresApi(
            api = Build.VERSION_CODES.LOLLIPOP
    )
    public static float readCurrent(final BatteryManager manager) {
        // The sign is dropped from in-range values, so -250000 returns 250000; any out-of-range
        // value returns 0.
        float current = (float) manager.getLongProperty(2);
        // readings outside +/-1e7 are treated as invalid
        if (current >= -1.0E7F && current <= 1.0E7F) {
            return Math.abs(current);
        } else {
            return 0.0F;
        }
    }


    /**
     * Builds a point with the given time and value, marked app.on_background "0".
     */
    private MetricValue buildMetric(float detail, long startTime) {
        MetricValue reading = new MetricValue(startTime, detail);
        reading.addAttribute(new MetricAttribute("app.on_background", "0"));
        return reading;
    }

    /**
     * Same as buildMetric, plus a page.name attribute that ties the point to an activity.
     */
    private MetricValue buildPageMetric(float detail, long startTime, String pageName) {
        MetricValue reading = new MetricValue(startTime, detail);
        reading.addAttribute(new MetricAttribute("page.name", pageName));
        reading.addAttribute(new MetricAttribute("app.on_background", "0"));
        return reading;
    }

    /**
     * Each static flag uses 3 for not yet checked, 1 for a match and 0 for no match or an empty
     * Build value. The first call reads the Build field, and later calls return the cached answer.
     */
    public static final class DeviceBrand {

        private static int samsungState = 3;
        private static int hardwareState = 3;
        private static int brandState = 3;
        private static int realmeState = 3;
        /**
         * Matches "oppo" anywhere in Build.BRAND, ignoring case.
         */
        public static boolean isOppo() {
            boolean temp = false;

            if (brandState != 3) {
                temp = brandState == 1;
            } else {

                String deviceBrand = Build.BRAND;


                if (StringUtil.isEmpty(deviceBrand)) {
                    brandState = 0;
                } else if (deviceBrand.toLowerCase().contains("oppo")) {
                    brandState = 1;
                    temp = true;
                } else {
                    brandState = 0;
                }
            }

            return temp;
        }
        /**
         * Matches "realme" anywhere in Build.BRAND, ignoring case.
         */
        public static boolean isRealme() {
            boolean temp = false;

            if (realmeState != 3) {
                temp = realmeState == 1;
            } else {

                String deviceBrand = Build.BRAND;


                if (StringUtil.isEmpty(deviceBrand)) {
                    realmeState = 0;
                } else if (deviceBrand.toLowerCase().contains("realme")) {
                    realmeState = 1;
                    temp = true;
                } else {
                    realmeState = 0;
                }
            }

            return temp;
        }

        /**
         * Checks Build.HARDWARE rather than the brand: any case-insensitive "hi" or "kirin"
         * substring counts, so "kirin980" returns true.
         */
        public static boolean isHuawei() {
            boolean temp = false;
            if (hardwareState != 3) {
                temp = hardwareState == 1;
            } else {

                String deviceHardware = Build.HARDWARE;

                if (StringUtil.isEmpty(deviceHardware)) {
                    hardwareState = 0;
                } else if (deviceHardware.toLowerCase().contains("hi") || deviceHardware.toLowerCase().contains("kirin")) {
                    hardwareState = 1;
                    temp = true;
                } else {
                    hardwareState = 0;
                }
            }

            return temp;
        }

        /**
         * Matches "samsung" anywhere in Build.BRAND, ignoring case.
         */
        public static boolean isSamsung() {
            boolean temp = false;

            if (samsungState != 3) {
                temp = samsungState == 1;
            } else {
                String deviceBrand = Build.BRAND;

                if (StringUtil.isEmpty(deviceBrand)) {
                    samsungState = 0;
                } else if (deviceBrand.toLowerCase().contains("samsung")) {
                    samsungState = 1;
                    temp = true;
                } else {
                    samsungState = 0;
                }
            }

            return temp;
        }

    }
}
