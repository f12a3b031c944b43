/*
 * Maps fragment class names to fragment objects for lookups such as
 * ActivityUtils.getFragmentFromView. Entries are weak references in an android.util.LruCache, so a
 * cached fragment can be garbage-collected. When no live object is found, get builds a new
 * instance through the class's no-argument constructor and caches that instead.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;

import com.networkbench.agent.impl.util.Logger;

import java.lang.ref.WeakReference;

public class FragmentRegistry {

    private static final String TAG = "NBSAgent.FragmentCacheUtil";

    /**
     * With the default size of one per entry, a limit of Integer.MAX_VALUE means entries are in
     * practice never evicted. LruCache exists only from API 12, hence the version checks.
     */
    @SuppressLint("NewApi")
    private static LruCache<String, WeakReference<Object>> cache = new LruCache<>(Integer.MAX_VALUE);

    public static void put(String fragmentClassName,Object fragment){
        if (!TextUtils.isEmpty(fragmentClassName) && fragment != null) {
            // Below API 12 nothing is stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                cache.put(fragmentClassName,new WeakReference<>(fragment));
            }
        }
    }

    public static Object get(String fragmentClassName) {
        try {
            if (!TextUtils.isEmpty(fragmentClassName)) {
                WeakReference<Object> weakReference = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    weakReference = cache.get(fragmentClassName);
                }
                if (weakReference != null) {
                    Object o = weakReference.get();
                    if (o != null) {
                        return o;
                    }
                }
                // The result is a new, separate instance. A class that cannot be found, is
                // abstract or lacks an accessible no-argument constructor throws here, and the
                // warning is logged before null is returned.
                Object o = Class.forName(fragmentClassName).newInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    cache.put(fragmentClassName,new WeakReference<>(o));
                }
                return o;
            }
        }catch (Exception e){
            Logger.warning(TAG,"getFragmentFromCache error:" + e);
        }
        return null;
    }
}
