/*
 * Keeps app-wide activity counters from lifecycle callbacks: register hooks an Application so
 * creations and destructions move createdCount, starts and stops move startedCount. The most
 * recently started BaseActivity is held weakly as the current activity. Each start or stop
 * recomputes isForeground and posts it to foregroundLiveData when it changes. A separate list of
 * string tags, changed through setTag, is published to tagsLiveData, and observers attach with or
 * without a LifecycleOwner.
 */
package com.telrobex.platform.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {

    public static void log(String format, Object... arguments) {
        LogUtils.logDefault(format, arguments);
    }

    protected int createdCount, startedCount;
    protected WeakReference<BaseActivity> currentActivity;

    protected final List<String> tags = new ArrayList<>();
    protected final MutableLiveData<List<String>> tagsLiveData = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> foregroundLiveData = new MutableLiveData<>();

    /**
     * Each call registers another callback, so calling it twice counts every lifecycle event
     * twice.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            private BaseActivity getActivity() {
                return currentActivity != null ? currentActivity.get() : null;
            }
            // Names the tracked current activity, not the activity whose callback is running.
            protected String activityName() {
                BaseActivity activity = getActivity();
                return activity != null ? activity.getClass().getSimpleName() : "NULL";
            }
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdCount++;
            }
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                updateForeground();
                if (activity instanceof BaseActivity) {
                    currentActivity = new WeakReference<>((BaseActivity) activity);
                }
                log("Application-Lifecycle:started top[%s] exist:%s active:%s", activityName(), createdCount, startedCount);
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                updateForeground();
                // Clears only when the stopped activity is the tracked one: if A starts, then B
                // starts and A stops, B stays current.
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity.clear();
                    currentActivity = null;
                }
                log("Application-Lifecycle:stopped top[%s] exist:%s active:%s", activityName(), createdCount, startedCount);
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                createdCount--;
                log("Application-Lifecycle:destroy top[%s] exist:%s active:%s", activityName(), createdCount, startedCount);
            }
        });
    }

    protected void updateForeground() {
        boolean exist = isForeground();
        // A missing value counts as false, so nothing is posted until isForeground first returns
        // true.
        boolean last = foregroundLiveData.getValue() != null ? foregroundLiveData.getValue() : false;
        if (exist != last) {
            foregroundLiveData.postValue(exist);
        }
    }

    public int getStartedCount() {
        return startedCount;
    }

    public int getCreatedCount() {
        return createdCount;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public boolean isForeground() {
        return createdCount > 0 && startedCount == 0;
    }

    /**
     * Adding a tag already present or removing an absent one posts nothing; observers receive the
     * tracker's own list object, which later calls change.
     */
    public void setTag(String tag, boolean active) {
        if (active && !tags.contains(tag)) {
            tags.add(tag);
            tagsLiveData.postValue(tags);
        }
        else if (!active && tags.contains(tag)) {
            tags.remove(tag);
            tagsLiveData.postValue(tags);
        }
    }

    /**
     * Without an owner the observer stays attached until removeTagObserver is called with it.
     */
    public void observeTags(LifecycleOwner owner, Observer<List<String>> observer) {
        if (owner != null) {
            tagsLiveData.observe(owner, observer);
        }
        else {
            tagsLiveData.observeForever(observer);
        }
    }

    /**
     * Same owner rule as observeTags; an observer added without an owner needs
     * removeForegroundObserver.
     */
    public void observeForeground(LifecycleOwner owner, Observer<Boolean> observer) {
        if (owner != null) {
            foregroundLiveData.observe(owner, observer);
        }
        else {
            foregroundLiveData.observeForever(observer);
        }
    }

    public void removeTagObserver(Observer<List<String>> observer) {
        tagsLiveData.removeObserver(observer);
    }

    public void removeForegroundObserver(Observer<Boolean> observer) {
        foregroundLiveData.removeObserver(observer);
    }

}
