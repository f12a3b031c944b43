/*
 * Static helpers that attach or detach lifecycle observers on a context and fetch Condition view
 * models scoped to a fragment or an activity through ViewModelProviders.
 */
package com.telrobex.platform.architecture;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

/**
 * 架构工具类, 主要存静态方法啥的
 */
public final class ArchitectureUtil {

    /**
     * 添加页面生命周期观察者
     *
     * @param context  这里要Activity
     */
    public static void addLifecycleObserver(Context context, LifecycleObserver observer) {
        // Contexts that are not lifecycle owners, such as an Application, are ignored silently,
        // and the observer is never added.
        if (!(context instanceof LifecycleOwner)) {
            return;
        }

        LifecycleOwner owner = (LifecycleOwner) context;
        owner.getLifecycle().addObserver(observer);
    }

    /**
     * 获取Fragment的ViewModel
     */
    public static <T extends Condition> T getFragmentViewModel(Fragment fragment, Class<T> viewModelClazz) {
        // Returns the instance already stored for this class in the fragment's scope, or creates
        // one, so repeated calls share it.
        return ViewModelProviders.of(fragment).get(viewModelClazz);
    }

    /**
     * Alias of getActivityViewModel; the instance lives in the activity's scope and is shared with
     * every fragment of that activity that requests the same class this way.
     */
    public static <T extends Condition> T obtain(FragmentActivity fragmentActivity, Class<T> viewModelClazz) {
        return getActivityViewModel(fragmentActivity, viewModelClazz);
    }

    /**
     * 获取Activity的ViewModel
     */
    public static <T extends Condition> T getActivityViewModel(FragmentActivity fragmentActivity, Class<T> viewModelClazz) {
        return ViewModelProviders.of(fragmentActivity).get(viewModelClazz);
    }

    /**
     * 移除页面生命周期观察者
     *
     * @param context  这里要Activity
     */
    public static void removeLifecycleObserver(Context context, LifecycleObserver observer) {
        // Non-owner contexts are ignored here too, matching addLifecycleObserver.
        if (!(context instanceof LifecycleOwner)) {
            return;
        }

        LifecycleOwner owner = (LifecycleOwner) context;
        owner.getLifecycle().removeObserver(observer);
    }

}
