/*
 * Wraps the Sensors Data SDK singleton behind static calls. init must run first: it builds the SDK
 * options from a TrackerConfigProvider, registers a property plugin that adds page_code and
 * page_session_id to page-view and page-leave events, starts the SDK, and then registers identity
 * fields as super properties. The other methods forward directly to
 * SensorsDataAPI.sharedInstance(). Only registerSuperProperties and unregisterSuperProperty
 * swallow exceptions.
 */
package com.telrobex.statistics;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.plugin.property.SAPropertyPlugin;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertiesFetcher;
import com.sensorsdata.analytics.android.sdk.plugin.property.beans.SAPropertyFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策统计管理员
 */
public class SensorsTracker {

    /**
     * Any exception from the SDK is discarded here, so a failed registration passes silently.
     */
    public static void registerSuperProperties(JSONObject superProperty) {
        try {
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (Exception e) {
        }
    }

    public static String getAnonymousId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    public static void showUpWebView(WebView webview) {
        SensorsDataAPI.sharedInstance().showUpWebView(webview, true);
    }

    /**
     * The order matters: startWithConfigOptions must run before sharedInstance is used to register
     * super properties and record the install. Any exception along the way is printed and stops
     * the rest of the setup.
     */
    public static void init(Context context, TrackerConfigProvider provider) {

        try {
            SensorsDataAPI.DebugMode debugMode = provider.isDebugMode() ? SensorsDataAPI.DebugMode.DEBUG_AND_TRACK : SensorsDataAPI.DebugMode.DEBUG_OFF;

            SAConfigOptions saConfigOptions = new SAConfigOptions(provider.getServerUrl());
            saConfigOptions.setAutoTrackEventType(11)
                    .enableLog(provider.isDebugMode())
                    .enableTrackPageLeave(true, true)
                    .enableVisualizedAutoTrack(true)
                    .enableVisualizedProperties(true)
                    .registerPropertyPlugin(new SAPropertyPlugin() {
                        // Shared between the two callbacks: isMatchedWithFilter stores each
                        // event's time here, and properties reads it. This relies on the filter
                        // check running for the same event just before its properties are
                        // requested.
                        long time = 0;

                        @Override
                        public boolean isMatchedWithFilter(SAPropertyFilter filter) {
                            // The time is stored even for events that are then rejected, so it
                            // always reflects the latest filter check.
                            time = filter.getTime();
                            // Only page-view and page-leave events reach properties below.
                            return "$AppPageLeave".equals(filter.getEvent())
                                    || "$AppViewScreen".equals(filter.getEvent());
                        }

                        @Override
                        public void properties(SAPropertiesFetcher fetcher) {
                            try {
                                long eventTime = 0;
                                if (fetcher.getProperties().has("event_duration")) {
                                    // event_duration is in seconds, so it is scaled to
                                    // milliseconds and subtracted to get the page's start time.
                                    // For example, with time 10000 and a duration of 2.5,
                                    // eventDuration is 2500 and eventTime is 7500.
                                    int eventDuration = (int) (fetcher.getProperties().getDouble("event_duration") * 1000);
                                    eventTime = time - eventDuration;

                                } else {
                                    eventTime = time;
                                }

                                String screenName = "";
                                if (fetcher.getProperties().has("$title")) {
                                    // This reads $screen_name even though only $title was checked,
                                    // so a missing $screen_name throws a JSONException and skips
                                    // the rest of the method.
                                    screenName = Page.getPageTitle(fetcher.getProperties().getString("$screen_name"));
                                    // When no title is registered for the screen name, the event's
                                    // own $title is used, so page_code always gets a value
                                    // whenever $title is present.
                                    screenName = TextUtils.isEmpty(screenName) ? fetcher.getProperties().getString("$title") : screenName;

                                    fetcher.getProperties().put("page_code", screenName);
                                }

                                if (fetcher.getProperties().has("$screen_name")) {
                                    screenName = fetcher.getProperties().getString("$screen_name");
                                    // The time is cut to whole seconds. A leave event whose
                                    // duration reaches back to the matching view's second gets the
                                    // same string, and so the same page_session_id, as that view.
                                    // A missing $device_id throws here, but a page_code already
                                    // added stays in place.
                                    String string = fetcher.getProperties().getString("$device_id") + screenName + (eventTime / 1000);
                                    fetcher.getProperties().put("page_session_id", HashUtils.hash(string.getBytes()));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);

            // A provider value of null is dropped by put rather than stored. The resulting object
            // is attached to every later event.
            final JSONObject properties = PropertyBuilder.builder()
                    .putString("short_user_code", provider.getShortUserCode())
                    .putString("application_code", provider.getApplicationCode())
                    .putString("terminal_type", provider.getTerminalType())
                    .putString("system_code", provider.getSystemCode())
                    .putString("d_id", provider.getDeviceId())
                    .putString("d_id_type", provider.getDeviceIdType())
                    .getProperties();

            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
            sensorsDataAPI.registerSuperProperties(properties);
            sensorsDataAPI.trackAppInstall();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void login(String userCode) {
        SensorsDataAPI.sharedInstance().login(userCode);
    }

    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void profileSet(JSONObject properties) {
        SensorsDataAPI.sharedInstance().profileSet(properties);
    }

    public static void unregisterSuperProperty(String superProperty) {
        try {
            SensorsDataAPI.sharedInstance().unregisterSuperProperty(superProperty);
        } catch (Exception e) {
        }

    }

    public static void startEventTimer(String eventName) {

    }

    public static void stopEventTimer(String eventName) {

    }

    public static void trackPageLocation(String pageCode, String locationCode) {

    }

    public static void trackClickEvent(String pageCode, String locationCode, String behaviorTypeCode) {

    }

    public static void trackEventWithExtra(String eventName, JSONObject properties) {

    }

    public static void track(String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName);
    }

    public static void trackWithProperties(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void trackTimerEnd(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, properties);
    }

    /**
     * Supplies the server URL, the debug flag, and the identity fields. init reads each of these
     * once, so later changes in the provider do not reach the SDK.
     */
    public interface TrackerConfigProvider {

        String getServerUrl();

        boolean isDebugMode();

        String getSystemCode();

        String getApplicationCode();

        String getShortUserCode();

        String getDeviceId();

        String getDeviceIdType();

        String getTerminalType();
    }

}
