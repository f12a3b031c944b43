/*
 * Central dispatch point for fragment lifecycle events. Each static track method first checks that
 * UI monitoring is enabled in AgentContext and that FragmentVisibility.shouldTrack accepts the
 * fragment. It then forwards the event to every registered FragmentCallbacks, such as
 * FragmentLifecycleCallbacks. A failing callback is logged and the rest still run, and an outer
 * Throwable catch keeps errors from reaching the caller. Pause and user-visible-hint events also
 * go to NBSFragmentSession after the callbacks.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.Logger;

import java.util.HashSet;
import java.util.Set;

public class FragmentTrackHelper {
    /**
     * Registered callbacks. A HashSet holds each instance once, but in no guaranteed order, and
     * that order decides the order in which callbacks run.
     */
    private static final Set<FragmentCallbacks> callbacks = new HashSet<>();
    private static final String TAG = "NBSAgent.FragmentTrackHelper";

    private static boolean isUiMonitorEnabled(){
        return AgentContext.getInstance().isUiEnabled();
    }

    public static void addFragmentCallbacks(FragmentCallbacks callbacks){
        // Deduplication relies on the callback's equals and hashCode.
        if (!FragmentTrackHelper.callbacks.contains(callbacks)){
            FragmentTrackHelper.callbacks.add(callbacks);
        }
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        try {
            if (!isUiMonitorEnabled()) {
                Logger.debug(TAG, "ui is close, skip");
                return;
            }
            // Fragments rejected by shouldTrack reach neither the callbacks nor
            // NBSFragmentSession.
            if (!FragmentVisibility.shouldTrack(fragment)){
                return;
            }
            for (FragmentCallbacks callback : callbacks) {
                try {
                    callback.onFragmentViewCreated(fragment,view,savedInstanceState);
                }catch (Exception e){
                    Logger.warning(TAG, "isFragmentVisible error" + e);
                }
            }
        }catch (Throwable e){
            Logger.error(TAG, "onFragmentViewCreated happened",e);
        }
    }

    public static void removeFragmentCallbacks(FragmentCallbacks callbacks){
        FragmentTrackHelper.callbacks.remove(callbacks);
    }

    public static void trackFragmentPause(Object fragment){
        try {
            if (!isUiMonitorEnabled()) {
                Logger.debug(TAG, "ui is close, skip");
                return;
            }
            if (!FragmentVisibility.shouldTrack(fragment)){
                return;
            }
            for (FragmentCallbacks callback : callbacks) {
                try {
                    callback.onFragmentPaused(fragment);
                }catch (Exception e){
                    Logger.warning(TAG, "isFragmentVisible error:" + e);
                }
            }
            // Runs after the callbacks, so FragmentLifecycleCallbacks has already closed the
            // visible span when the session sees the pause.
            NBSFragmentSession.fragmentPause(fragment);
        }catch (Throwable e){
            Logger.error(TAG,"trackFragmentPause",e);
        }
    }

    public static void trackFragmentResume(Object fragment){
        try {
            if (!isUiMonitorEnabled()) {
                Logger.debug(TAG, "ui is close, skip");
                return;
            }
            if (!FragmentVisibility.shouldTrack(fragment)){
                return;
            }
            // Resume goes only to the callbacks, and each callback decides for itself whether the
            // fragment is visible.
            for (FragmentCallbacks callback : callbacks) {
                try {
                    callback.onFragmentResumed(fragment);
                }catch (Exception e){
                    Logger.warning(TAG, "isFragmentVisible error: " + e);
                }
            }
        }catch (Throwable e){
            Logger.error(TAG,"trackFragmentResume error",e);
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser){
        try {
            if (!isUiMonitorEnabled()) {
                Logger.debug(TAG, "ui is close, skip");
                return;
            }
            if (!FragmentVisibility.shouldTrack(fragment)){
                return;
            }
            for (FragmentCallbacks callback : callbacks) {
                try {
                    callback.onFragmentUserVisibleHintChanged(fragment, isVisibleToUser);
                }catch (Exception e){
                    Logger.warning(TAG, "isFragmentVisible error:" + e);
                }
            }
            // The session gets the visibility computed by FragmentVisibility, not the raw
            // isVisibleToUser argument.
            NBSFragmentSession.setUserVisibleHint(FragmentVisibility.isVisible(fragment), fragment.getClass().getName());
        }catch (Throwable e){
            Logger.error(TAG,"trackFragmentSetUserVisibleHint",e);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden){
        try {
            if (!isUiMonitorEnabled()) {
                Logger.debug(TAG, "ui is close, skip");
                return;
            }
            if (!FragmentVisibility.shouldTrack(fragment)) {
                return;
            }
            for (FragmentCallbacks callback : callbacks) {
                try {
                    // Hidden changes go only to the callbacks; NBSFragmentSession is not notified
                    // here.
                    callback.onFragmentHiddenChanged(fragment, hidden);
                }catch (Exception e){
                    Logger.warning(TAG, "isFragmentVisible error:" + e);
                }

            }
        }catch (Throwable e){
            Logger.error(TAG,"trackOnHiddenChanged",e);
        }
    }
}
