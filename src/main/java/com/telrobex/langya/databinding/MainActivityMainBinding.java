/*
 * Binds the main activity layout: a ConstraintLayout root with a FrameLayout and a NavigationView
 * found below it. Inflation and binding follow the same path as the other bindings, with inflate
 * delegating to bind. Only two ids are looked up. The third field, viewRoot, is the root view
 * itself, so getRoot() and viewRoot return the same object.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.langya.main.navigation.NavigationView;
import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class MainActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final ConstraintLayout viewRoot;

    /**
     * rootView and viewRoot receive the same reference from bind.
     */
    private MainActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull NavigationView viewNavigation,
            @NonNull ConstraintLayout viewRoot) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.viewNavigation = viewNavigation;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is not yet attached, so bind can run before or after the optional
        // addView.
        View root = inflater.inflate(R.layout.main_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // frameContainer is checked first, then viewNavigation. If both are absent, the error
        // names frameContainer.
        missingId: {
            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.viewNavigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The lookups search only below rootView. The root's own view is therefore taken by
            // casting rather than looked up, and it needs no null check.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            return new MainActivityMainBinding((ConstraintLayout) rootView, frameContainer,
                    viewNavigation, viewRoot);
        }
        // id holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
