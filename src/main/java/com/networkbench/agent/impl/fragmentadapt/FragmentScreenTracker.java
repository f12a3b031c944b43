/*
 * Tracks which fragments are on screen and turns them into mask rectangles. Lifecycle callbacks
 * keep a shared set of visible fragments. Resume, a true visible hint or un-hiding adds a fragment
 * once it passes shouldTrack. Pause, a false hint or hiding removes it. onResume also records each
 * non-null resumed fragment in a short queue of weak references, and onViewCreated tags the
 * fragment's view tree with its class name before registering it. collectMaskRects reads both the
 * set and the queue to build rectangles for fragments that match a page name or a mask type.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.networkbench.R;
import com.networkbench.agent.impl.session.screen.NBSMaskViewRect;
import com.networkbench.agent.impl.session.screen.NBSMaskViewType;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class FragmentScreenTracker implements FragmentCallbacks {

    protected static final String LOG_TAG = "NBSAgent.FragmentLifecycleCallbacks";
    private static final int MAX_RESUMED_FRAGMENTS = 5;
    public static FragmentScreenTracker INSTANCE = new FragmentScreenTracker();
    /**
     * Fragments currently counted as on screen; shouldTrack refuses members already present, so
     * each is added once until a pause, false hint or hide removes it.
     */
    private final Set<Object> visibleFragments = new IdentitySet<>();
    /**
     * Recently resumed fragments, oldest at the head; weak references let a queued fragment be
     * garbage-collected, and collectMaskRects skips cleared entries.
     */
    private final Queue<WeakReference<Object>> resumedFragments = new LinkedList<>();

    /**
     * Admits a fragment only if it is non-null, is not the one class named by the string, is not
     * already in visibleFragments, and FragmentVisibility reports it visible, checked in that
     * order.
     */
    private boolean shouldTrack(Object fragment) {
        if (fragment == null) {
            Logger.debug(LOG_TAG, "fragment is null,return");
            return false;
        }
        if ("com.bumptech.glide.manager.SupportRequestManagerFragment".equals(fragment.getClass().getCanonicalName())) {
            Logger.debug(LOG_TAG, "fragment is SupportRequestManagerFragment,return");
            return false;
        }
        if (visibleFragments.contains(fragment)) {
            Logger.debug(LOG_TAG, "pageFragment contains,return");
            return false;
        }
        if (!FragmentVisibility.isVisible(fragment)) {
            Logger.debug(LOG_TAG, "fragment is not visible,return");
            return false;
        }
        return true;
    }

    private void rememberResumed(Object fragment) {
        if (fragment == null) {
            return;
        }
        // The head is dropped only when size already exceeds the limit, so the queue tops out at
        // six: at six entries the oldest goes and the new one makes six again.
        if (resumedFragments.size() > MAX_RESUMED_FRAGMENTS) {
            resumedFragments.remove();
        }
        // Added even when shouldTrack rejected the fragment in onResume, so the second pass of
        // collectMaskRects can still reach it.
        resumedFragments.add(new WeakReference<>(fragment));
    }

    @Override
    public void onFragmentAttached(Object fragment) {
    }

    @Override
    public void onViewCreated(Object fragment, View v, Bundle savedInstanceState) {
        try {
            String fragmentClassName = fragment.getClass().getName();
            // Same tag key that tagChildViews sets on every descendant, so any view in the
            // fragment's tree carries the fragment's class name.
            v.setTag(R.id.tingyun_tag_view_fragment_name, fragmentClassName);
            Logger.debug(LOG_TAG, "onViewCreated:" + fragmentClassName);

            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                tagChildViews(fragmentClassName, viewGroup);
                Logger.debug(LOG_TAG, "traverseView end");
            }

            // The activity's root view is cleared so it is not attributed to this fragment
            Activity activity = ActivityUtils.getActivity( v.getContext());
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.getDecorView().getRootView().setTag(R.id.tingyun_tag_view_fragment_name, "");
                }
            }
            // Registered last, after tagging; any Throwable on the way, such as from a null view,
            // is logged and skips the registration.
            FragmentRegistry.put(fragmentClassName, fragment);
        } catch (Throwable throwable) {
            Logger.error(LOG_TAG, "onViewCreated", throwable);
        }
    }

    @Override
    public void onFragmentDetached(Object fragment) {

    }

    @Override
    public void onFragmentDestroyed(Object fragment) {

    }

    @Override
    public void onUserVisibleHint(Object obj, boolean isVisibleToUser) {
        try {
            if (obj == null) {
                Logger.debug(LOG_TAG, "object is null");
                return;
            }
            Logger.debug(LOG_TAG, "setUserVisibleHint:" + obj.getClass().getName() + ", isVisibleToUser" + isVisibleToUser);

            // A false hint only removes and returns; it never adds, even for a fragment that would
            // pass shouldTrack.
            if (!isVisibleToUser) {
                visibleFragments.remove(obj);
                Logger.debug(LOG_TAG, "fragment isVisibleToUser is false,return");
                return;
            }
            if (shouldTrack(obj)) {
                visibleFragments.add(obj);
            }

        } catch (Throwable e) {
            Logger.debug(LOG_TAG, "setUserVisibleHint", e);
        }
    }

    @Override
    public void onResume(Object obj) {
        try {
            // A null obj throws here and is caught below, so nothing is added to the set or
            // remembered.
            Logger.debug(LOG_TAG, "onResume on FragmentViewScreenCallbacks:" + obj.getClass().getName() + ", obj:" + obj);
            if (shouldTrack(obj)) {
                visibleFragments.add(obj);
            }
            rememberResumed(obj);
        } catch (Throwable e) {
            Logger.error(LOG_TAG, "onResume", e);
        }
    }

    @Override
    public void onPause(Object obj) {
        try {
            Logger.debug(LOG_TAG, "onPause on FragmentViewScreenCallbacks:" + obj.getClass().getName());
            // Pausing a fragment that is not in the set leaves the set unchanged.
            visibleFragments.remove(obj);
        } catch (Throwable e) {
            Logger.error(LOG_TAG, "onPause", e);
        }
    }

    @Override
    public void onHiddenChanged(Object fragment, boolean hidden) {
        try {
            if (fragment == null) {
                Logger.debug(LOG_TAG, "fragment is null,return");
                return;
            }

            Logger.debug(LOG_TAG, "onHiddenChanged on FragmentViewScreenCallbacks:" + fragment.getClass().getName() + ", hidden:" + hidden);
            // Hiding mirrors a false visible hint by removing and returning; showing again must
            // pass shouldTrack before the fragment is re-added.
            if (hidden) {
                visibleFragments.remove(fragment);
                Logger.debug(LOG_TAG, "fragment hidden is true,return");
                return;
            }
            if (shouldTrack(fragment)) {
                visibleFragments.add(fragment);
            }

        } catch (Throwable e) {
            Logger.error(LOG_TAG, "onHiddenChanged", e);
        }
    }

    // Tags all descendants with the fragment name; list, grid, spinner and radio groups are tagged but not descended into
    private static void tagChildViews(String rootName, ViewGroup rootViews) {
        try {
            // An empty name or null group ends the walk; each recursive call has its own catch, so
            // an error inside a nested group is logged and the parent loop goes on with the next
            // sibling.
            if (TextUtils.isEmpty(rootName) || rootViews == null) {
                return;
            }
            int childCount = rootViews.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = rootViews.getChildAt(i);
                childAt.setTag(R.id.tingyun_tag_view_fragment_name, rootName);
                if (childAt instanceof ViewGroup) {
                    if (childAt instanceof ListView
                            || childAt instanceof GridView
                            || childAt instanceof Spinner
                            || childAt instanceof RadioGroup) {
                        continue;
                    }
                    tagChildViews(rootName, (ViewGroup) childAt);
                }
            }
        } catch (Throwable throwable) {
            Logger.error(LOG_TAG, "traverseView error", throwable);
        }
    }

    /**
     * Gathers rectangles in two passes; other must be non-empty, and maskTypeList must be non-null
     * for any fragment whose class name is not found in other.
     */
    public List<NBSMaskViewRect> collectMaskRects(String other, Set<Class<?>> maskTypeList) throws NullPointerException {

        List<NBSMaskViewRect> result = new ArrayList<>();
        if (StringUtils.isEmpty(other)) {
            return result;
        }

        for (Object fragment : this.visibleFragments) {
            if (fragment != null) {
                Logger.debug(LOG_TAG, "getFragmentRect obj: " + fragment.getClass().getName());
                if (this.matchesTarget(fragment, other, maskTypeList)) {
                    Rect rect = FragmentVisibility.getVisibleRect(fragment);
                    // A null rectangle from FragmentVisibility leaves the fragment out of the
                    // result.
                    if (rect != null) {
                        Logger.debug(LOG_TAG, "mPageFragments find rect:" + rect);
                        result.add(new NBSMaskViewRect(rect, NBSMaskViewType.FRAGMENT, fragment.getClass().getName()));
                    }
                }
            }
        }

        // Covers resumed fragments that shouldTrack kept out of the set, skipping set members so
        // no fragment is reported twice.
        for (WeakReference<Object> ref : this.resumedFragments) {
            Object fragment = ref.get();
            if (fragment != null) {
                Logger.debug(LOG_TAG, "allResumeFragments obj: " + fragment.getClass().getName());
                if (!this.visibleFragments.contains(fragment) && this.matchesTarget(fragment, other, maskTypeList)) {
                    Rect rect = FragmentVisibility.getVisibleRect(fragment);
                    if (rect != null) {
                        Logger.debug(LOG_TAG, "allResumeFragments find rect:" + rect);
                        result.add(new NBSMaskViewRect(rect, NBSMaskViewType.FRAGMENT, fragment.getClass().getName()));
                    }
                }
            }
        }

        return result;
    }

    private boolean matchesTarget(Object target, String pageName, Set<Class<?>> typeSet) {
        if (target == null) {
            return false;
        } else if (pageName.contains(target.getClass().getName())) {
            return true;
        } else {
            // Otherwise the fragment matches if it is an instance of any listed type, subclasses
            // included.
            for (Class<?> clazz : typeSet) {
                if (clazz.isInstance(target)) {
                    return true;
                }
            }

            return false;
        }
    }
}
