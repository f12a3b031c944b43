/*
 * Static helpers that link views, fragments and activities for page naming. An Activity is found
 * either by unwrapping a Context's ContextWrapper chain or by reflectively calling a fragment's
 * getActivity. A fragment name comes from the fragment-name tag on a view or, when the window's
 * root view carries that tag, from the nearest tagged ancestor. getFragmentFromView then turns
 * that name into an object through FragmentRegistry. Titles come from the activity title or its
 * manifest label, and errors are logged or swallowed and surface as null or empty results.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.networkbench.R;
import com.networkbench.agent.impl.util.Logger;

import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONObject;

public class ActivityUtils {
    private static final String TAG = "NBSAgent.AopUtil";

    /**
     * Returns the Activity behind a context, or null. Wrappers are peeled through getBaseContext
     * until an Activity or a non-wrapper appears. For example, a ContextThemeWrapper around an
     * Activity resolves in one step, while an Application context ends at a non-Activity base and
     * yields null.
     */
    public static Activity getActivityFromContext(Context context) {
        Activity activity = null;
        try {
            if (context != null) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else if (context instanceof ContextWrapper) {
                    // A null base context also ends the loop, since null is not a ContextWrapper,
                    // and the result stays null.
                    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "error getActivityFromContext", e);
        }
        return activity;
    }

    /**
     * 根据View获取其所属的Fragment名称
     */
    public static String getFragmentNameFromView(View view,Activity activity) {
        String fragmentName = null;
        try {
            if (view != null) {
                //1.先获取View的tag
                fragmentName = (String) view.getTag(R.id.tingyun_tag_view_fragment_name);
                // The view's own tag wins. A tag that is not a String throws ClassCastException,
                // which the catch below turns into a null result.
                if (!TextUtils.isEmpty(fragmentName)) {
                    return fragmentName;//View Tag不为空时，直接传出去使用
                }
                //2.根据View获取其所在的Activity
                if (activity == null){
                    // A caller-supplied activity skips this lookup.
                    activity = getActivityFromContext(view.getContext());
                }
                //3.判断View所在根布局是否有内置TAG
                if (activity == null || activity.getWindow() == null || !activity.getWindow().isActive()) {
                    // Without a live, active window the lookup stops here and returns the view's
                    // own tag value, which is null or empty at this point.
                    return fragmentName;
                }
                // The decor root view's tag acts as a switch: when it is unset, ancestors are not
                // searched at all.
                Object object = activity.getWindow().getDecorView().getRootView().getTag(R.id.tingyun_tag_view_fragment_name);
                if (object == null) {
                    return fragmentName;
                }
                // The ancestor walk starts at the parent, so the view's own tag is not read twice.
                fragmentName = findParentViewTag(view);//向上遍历父布局
                return fragmentName;
            }
        } catch (Exception e) {
            Logger.error(TAG, "error getFragmentFromView", e);
        }
        // Reached for a null view or after any exception.
        return null;
    }


    /**
     * Names a fragment by its class's canonical name, e.g. com.example.HomeFragment. Anonymous and
     * local classes have no canonical name, so null can come back. Any exception, such as from a
     * null fragment, gives an empty string.
     */
    public static String getScreenNameFromFragment(Object fragment, Activity activity) {
        String screenFromNBSTracer = "";
        String screenName = screenFromNBSTracer;
        try {
            if (TextUtils.isEmpty(screenName)) {
                screenName = fragment.getClass().getCanonicalName();
            }
        } catch (Exception e) {
            Logger.error(TAG, "getScreenNameAndTitleFromFragment error", e);
            return "";
        }
        return screenName;
    }

    /**
     * Looks up the activity title and builds a combined page name of the form
     * ActivityCanonicalName|FragmentCanonicalName, resolving the activity from the fragment when
     * none is passed in. For example, com.a.MainActivity hosting com.a.HomeFragment gives
     * com.a.MainActivity|com.a.HomeFragment. A null fragment throws and is only logged.
     */
    public static void fillScreenName(JSONObject itemObject, Object fragment, Activity activity) {
        try {
            String sn = null;
            String at = null;
            String fragmentName = null;
            if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(fragmentName)) {//没有属性可以直接命名的时候
                if (activity == null){
                    // Reflection-based lookup; stays null if the fragment has no public
                    // getActivity or that method returns null.
                    activity = findFragmentActivity(fragment);
                }
                if (activity != null) {
                    if (TextUtils.isEmpty(at)) {
                        at = getActivityTitle(activity);
                    }

                    if (TextUtils.isEmpty(fragmentName)) {
                        String canonicalName = fragment.getClass().getCanonicalName();
                        // Locale.CHINA only sets formatting rules; with two %s arguments the
                        // output is the same in any locale.
                        fragmentName = String.format(Locale.CHINA, "%s|%s", activity.getClass().getCanonicalName(), canonicalName);
                    }
                }
            }
            if (TextUtils.isEmpty(sn)) {
                if (TextUtils.isEmpty(fragmentName)) {
                    if (TextUtils.isEmpty(at)) {
                        fragment.getClass().getCanonicalName();//这个并不被使用
                    }
                } else {
                    activity.getClass().getCanonicalName();//与上个一样并未被使用
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "getScreenNameAndTitleFromFragment error", e);
        }
    }

    /**
     * 根据Fragment获取依附的Activity
     */
    public static Activity findFragmentActivity(Object fragment){
        Activity activity = null;
        // Needs the fragment to expose a public no-argument getActivity, which the platform
        // Fragment (API 11+) and support-library fragments both have; below API 11 null is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            try {
                Method getActivityMethod = fragment.getClass().getMethod("getActivity");
                if (getActivityMethod != null){
                    // A missing method, a failed call or a result that is not an Activity is
                    // swallowed and leaves null.
                    activity = (Activity) getActivityMethod.invoke(fragment);
                }
            } catch (Exception ignored) { }
        }
        return activity;
    }

    /**
     * Returns the activity's title, falling back to its manifest label from PackageManager. It
     * returns null when neither is set or a lookup throws, for example NameNotFoundException.
     */
    public static String getActivityTitle(Activity activity) {
        String t = null;
        if (activity != null) {
            try {
                if (!TextUtils.isEmpty(activity.getTitle())) {
                    t = activity.getTitle().toString();
                }
                if (TextUtils.isEmpty(t)) {
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null) {
                        ActivityInfo actInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                        // loadLabel uses the activity's own label or, if it has none, the
                        // application's.
                        if (!TextUtils.isEmpty(actInfo.loadLabel(packageManager))) {
                            t = actInfo.loadLabel(packageManager).toString();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return t;
    }

    /**
     * 根据View获取其所属的Fragment
     */
    public static Object getFragmentFromView(View view, Activity activity){
        String fragmentName = null;
        try {
            if (view != null) {
                //1.先获取View的tag
                fragmentName = (String) view.getTag(R.id.tingyun_tag_view_fragment_name);
                if (!TextUtils.isEmpty(fragmentName)) {
                    // Maps the tag name to an object through FragmentRegistry, which may create a
                    // fresh instance when no live one is cached.
                    return FragmentRegistry.get(fragmentName);//View Tag不为空时，直接传出去使用
                }
                //2.根据View获取其所在的Activity
                if (activity == null){
                    activity = getActivityFromContext(view.getContext());
                }
                //3.判断View所在根布局是否有内置TAG
                if (activity == null || activity.getWindow() == null || !activity.getWindow().isActive()) {
                    // Same gates as getFragmentNameFromView, but every miss here returns null
                    // rather than the tag value.
                    return null;
                }
                Object object = activity.getWindow().getDecorView().getRootView().getTag(R.id.tingyun_tag_view_fragment_name);
                if (object == null) {
                    return null;
                }
                fragmentName = findParentViewTag(view);//向上遍历父布局
                // If no ancestor is tagged the name is null, and the registry returns null for it.
                return FragmentRegistry.get(fragmentName);
            }
        } catch (Exception e) {
            Logger.error(TAG, "error getFragmentFromView", e);
        }
        return null;
    }

    /**
     * Walks up the parent chain until it finds a non-empty fragment-name tag or reaches a parent
     * that is not a View, as at the root of the hierarchy. It returns null when nothing matches,
     * and an empty string if a tag is not a String or another exception occurs.
     */
    private static String findParentViewTag(View view) {
        try {
            ViewParent viewParent = view.getParent();
            String parentViewTag = null;
            while (TextUtils.isEmpty(parentViewTag) && viewParent instanceof View) {
                parentViewTag = (String) ((View) viewParent).getTag(R.id.tingyun_tag_view_fragment_name);
                viewParent = viewParent.getParent();
            }
            return parentViewTag;
        } catch (Exception e) {
            Logger.error(TAG, "error traverseParentViewTag", e);
            return "";
        }
    }
}
