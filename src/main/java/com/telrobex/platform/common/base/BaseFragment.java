/*
 * Visibility tracking rests on shown, the last state reported, and on dispatchShown, which runs on
 * every change that can alter visibility: resume, pause, hide, and the pager's user-visible hint.
 * A child's visibility depends on its parent, so each dispatch walks down the child fragments; a
 * nested page only hears onCurrent once its parent is visible too. viewReady follows the view's
 * lifetime for pages that update views from callbacks.
 */
package com.telrobex.platform.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's pages. It inflates getLayoutId() and hands the view to onViewReady, and it
 * tells the page when it becomes the one the user sees (onCurrent) and when it stops being so
 * (onBackward): resumed, not hidden, and inside a parent page that is itself current.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Builds the fragment a pager shows for an item id.
     */
    public interface FragmentFactory {
        Fragment create(long itemId);
    }

    /**
     * Set only in onAttach, and only when the host is a BaseActivity; otherwise it stays null.
     */
    protected BaseActivity activity;
    /**
     * The same host as activity, under the name some pages read.
     */
    protected BaseActivity hostActivity;
    protected View rootView;

    private String title;
    private boolean viewReady;
    /**
     * The last state reported to onCurrent or onBackward. It starts false, so the first visible
     * dispatch always calls onCurrent.
     */
    private boolean shown;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            hostActivity = activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 falls back to Fragment's own view creation, which covers pages built
        // with a layout in the constructor or with no view.
        rootView = layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored again because a subclass may override onCreateView and never set the field.
        rootView = view;
        viewReady = true;
        onViewReady(view);
    }

    /**
     * Called once the page's view exists; the views are looked up here.
     */
    protected void onViewReady(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming can make the page visible. dispatchShown decides from isVisibleToUser, not from
        // which callback ran.
        dispatchShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the fragment is attached, when getChildFragmentManager cannot
        // be used yet; the onResume dispatch covers that case later.
        if (isAdded()) {
            dispatchShown();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    /**
     * Calls onCurrent or onBackward when the page's shown state changes, then lets the child
     * pages check theirs, since they follow their parent.
     */
    private void dispatchShown() {
        boolean visible = isVisibleToUser();
        // Example: on pause, visible becomes false while shown is true, so onBackward runs once. A
        // later hide, with visible still false, calls nothing.
        if (visible != shown) {
            shown = visible;
            if (visible) {
                onCurrent();
            }
            else {
                onBackward();
            }
        }
        // Children are rechecked each time, whether or not this page changed. Each one compares
        // against its own shown, so a repeat call reports nothing twice.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).dispatchShown();
                }
            }
        }
    }

    /**
     * The page has become the one the user sees.
     */
    public void onCurrent() {
    }

    /**
     * The page is no longer the one the user sees.
     */
    public void onBackward() {
    }

    /**
     * Whether the page is current: onCurrent was the last of the two called.
     */
    public boolean isShown() {
        return shown;
    }

    /**
     * Whether the page can be seen now: resumed, not hidden, and its parent page likewise.
     */
    public boolean isVisibleToUser() {
        // The hint covers pagers that mark off-screen pages with it instead of pausing them.
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).isVisibleToUser();
        }
        // A parent that is not a BaseFragment is judged by Fragment.isVisible. With no parent,
        // only this page's own state counts.
        return parent == null || parent.isVisible();
    }

    /**
     * Whether the view exists, between onViewReady and onDestroyView.
     */
    public boolean isViewReady() {
        return viewReady;
    }

    /**
     * The owner for observing data shown in the view: the view's lifecycle while it exists.
     */
    public LifecycleOwner asLifecycleOwner() {
        // getViewLifecycleOwner throws while there is no view, so the fragment itself stands in
        // before the view exists and after it is gone.
        return getView() != null ? getViewLifecycleOwner() : this;
    }

    public BaseFragment getSelf() {
        return this;
    }

    /**
     * Tells pages apart in pagers and tab containers: one key per page class and title.
     */
    public long getKey() {
        // Example: two pages of the same class titled A and B get different keys. An untitled page
        // uses the text null in place of a title. The int hash is widened to long.
        return (getClass().getName() + ":" + title).hashCode();
    }

    public String getTitle() {
        return title;
    }

    public BaseFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Puts a string into the fragment's arguments, making them when it has none yet.
     */
    public BaseFragment putArgument(String key, String value) {
        // A new bundle is set only when none exists yet. setArguments cannot be called once the
        // fragment's state has been saved.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(key, value);
        return this;
    }
}
