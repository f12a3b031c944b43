/*
 * Measures how long each fragment stays visible, keyed by the fragment's hashCode. Resume,
 * hidden-state and user-visible-hint events ask FragmentVisibility whether the fragment is
 * visible. If it is, a start entry holding SystemClock.elapsedRealtime is stored; otherwise, and
 * on pause, the entry is removed and FragmentPageTracker is told the page was left. The startTimes
 * map is the only state and ties the two halves together, so a leave without a prior start does
 * nothing.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.util.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLifecycleCallbacks implements FragmentCallbacks{
    private static final String TAG = "NBSAgent.FragmentLifecycleCallbacks";

    private static final String TEMP_START_TIME_KEY = "temp_start_time";

    /**
     * Maps a fragment's hashCode to a JSON object holding its start time; fragments with equal
     * hashCodes share one entry.
     */
    private final HashMap<Integer, JSONObject> startTimes = new HashMap<>();

    /**
     * 离开页面时移除记录的开始时间
     */
    private void trackPageLeave(Object fragment) {
        try {
            int key = fragment.hashCode();
            JSONObject startTimeJSON;
            if (startTimes.containsKey(key)) {
                startTimeJSON = startTimes.get(key);
                // Removing before reporting means a second leave for the same fragment finds no
                // entry and is ignored.
                startTimes.remove(key);
                if (startTimeJSON != null) {
                    reportPageLeave(startTimeJSON);
                    // The page is reported by canonical class name, which is null for anonymous
                    // classes.
                    FragmentPageTracker.onPageLeave(fragment.getClass().getCanonicalName());
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "trackAppPageLeave", e);
        }
    }

    private void reportPageLeave(JSONObject startTimeJSON){

    }

    private void trackPageStart(Object fragment) {
        try {
            JSONObject itemObject = new JSONObject();
            // elapsedRealtime is monotonic and counts deep sleep, so changes to the wall clock do
            // not skew the span.
            itemObject.put(TEMP_START_TIME_KEY, SystemClock.elapsedRealtime());
            String screenName = ActivityUtils.getScreenNameFromFragment(fragment,null);
            // Only the first start of a span updates the current fragment name. A repeated start,
            // e.g. a resume after a hidden-change start, just overwrites the start time.
            if (!startTimes.containsKey(fragment.hashCode())) {
                Logger.debug(TAG, "trackFragmentStart curentFragment name is:" + screenName);
                // A null name, as for an anonymous class, is stored as an empty string.
                ScreenNameManager.setCurrentFragmentName(screenName == null ? "" : screenName);
            }
            startTimes.put(fragment.hashCode(), itemObject);
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        } catch (Exception e) {
            Logger.error(TAG, "exception", e);
        }
    }

    @Override
    public void onFragmentDetached(Object fragment) {

    }

    @Override
    public void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {

    }

    @Override
    public void onFragmentStarted(Object fragment) {

    }

    @Override
    public void onFragmentDestroyed(Object fragment) {

    }

    @Override
    public void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        Logger.debug(TAG,fragment.getClass().getName() + " FragmentPageLeaveCallbacks onHiddenChanged:" + hidden);
        // Visibility is re-evaluated through FragmentVisibility rather than read from the hidden
        // flag alone.
        if (FragmentVisibility.isVisible(fragment)){
            trackPageStart(fragment);
        }else{
            trackPageLeave(fragment);
        }
    }

    @Override
    public void onFragmentUserVisibleHintChanged(Object fragment, boolean isVisibleToUser) {
        Logger.debug(TAG,fragment.getClass().getName() + " FragmentPageLeaveCallbacks setUserVisibleHint:" + isVisibleToUser);
        if (FragmentVisibility.isVisible(fragment)){
            trackPageStart(fragment);
        }else{
            trackPageLeave(fragment);
        }
    }

    @Override
    public void onFragmentResumed(Object fragment) {
        // A fragment that resumes while not visible does not start a span.
        if (FragmentVisibility.isVisible(fragment)){
            Logger.debug(TAG,"fragment visible");
            trackPageStart(fragment);
        }
    }

    @Override
    public void onFragmentPaused(Object fragment) {
        try {
            Logger.debug(TAG,"FragmentPageLeaveCallbacks onPause:" + fragment.getClass().getName());
            int key = fragment.hashCode();
            // Pausing ends any open span whatever the fragment's visibility.
            if (startTimes.containsKey(key)) {
                trackPageLeave(fragment);
            }
        } catch (Exception e) {
            Logger.error(TAG, "onPause", e);
        }
    }
}
