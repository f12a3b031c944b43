/*
 * Counts activities across the app's lifecycle callbacks to tell when the app goes to or returns
 * from the background, and when its first activity is created or its last one destroyed. Start and
 * stop move startedCount and notify each VisibleListener on the 0→1 and 1→0 edges. Create and
 * destroy do the same with createdCount for each AliveListener. currentActivity follows the latest
 * started or resumed activity. The monitor must be registered with the Application before it
 * receives any callbacks.
 */
package com.telrobex.media.extra;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Both lists keep insertion order, and the add methods reject null and duplicates, so each
     * listener hears a given edge only once.
     */
    private final List<VisibleListener> visibleListeners = new ArrayList<>();
    private final List<AliveListener> aliveListeners = new ArrayList<>();

    private Activity currentActivity;
    /**
     * Counts activities between onStart and onStop; zero means the app is in the background.
     */
    private int startedCount = 0;
    /**
     * Counts activities between onCreate and onDestroy; zero means none is alive.
     */
    private int createdCount = 0;

    public void addVisibleListener(VisibleListener visibleListener) {
        if (visibleListener == null) {
            return;
        }
        if (!visibleListeners.contains(visibleListener)) {
            visibleListeners.add(visibleListener);
        }
    }

    public void addAliveListener(AliveListener aliveListener) {
        if (aliveListener == null) {
            return;
        }
        if (!aliveListeners.contains(aliveListener)) {
            aliveListeners.add(aliveListener);
        }
    }

    public int getStartedCount() {
        return startedCount;
    }

    public int getCreatedCount() {
        return createdCount;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isInBackground() {
        return startedCount == 0;
    }

    public boolean isAllDestroyed() {
        return createdCount == 0;
    }

    public void removeVisibleListener(VisibleListener visibleListener) {
        if (visibleListener == null) {
            return;
        }
        if (visibleListeners.contains(visibleListener)) {
            visibleListeners.remove(visibleListener);
        }
    }

    public void removeAliveListener(AliveListener aliveListener) {
        if (aliveListener == null) {
            return;
        }
        if (aliveListeners.contains(aliveListener)) {
            aliveListeners.remove(aliveListener);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement comes first, so only the stop that takes the count from 1 to 0 reports
        // toBackground=true; with two started activities, the first stop leaves 1 and returns.
        if (--startedCount != 0) {
            return;
        }
        if (visibleListeners.isEmpty()) {
            return;
        }
        for (VisibleListener listener : visibleListeners) {
            listener.onVisibilityChanged(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The increment comes after the comparison, which sees the old value, so only the first
        // creation (count 0 becoming 1) reports alive=true.
        if (createdCount++ != 0) {
            return;
        }
        if (aliveListeners.isEmpty()) {
            return;
        }
        for (AliveListener listener : aliveListeners) {
            listener.onAliveChanged(true);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (--createdCount != 0) {
            return;
        }
        // Cleared only when no created activity remains, before the alive listeners hear false.
        currentActivity = null;
        if (aliveListeners.isEmpty()) {
            return;
        }
        for (AliveListener listener : aliveListeners) {
            listener.onAliveChanged(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Also set on resume, so an activity that resumes without a fresh start still becomes
        // current.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        //不在后台时不执行
        if (startedCount++ != 0) {
            return;
        }
        if (visibleListeners.isEmpty()) {
            return;
        }
        for (VisibleListener listener : visibleListeners) {
            listener.onVisibilityChanged(false);
        }
    }

    /**
     * Receives true when the last started activity stops, and false when the first one starts.
     */
    public interface VisibleListener {
        void onVisibilityChanged(boolean toBackground);
    }

    /**
     * Receives true when the first activity is created, and false when the last one is destroyed.
     */
    public interface AliveListener {
        void onAliveChanged(boolean alive);
    }
}
