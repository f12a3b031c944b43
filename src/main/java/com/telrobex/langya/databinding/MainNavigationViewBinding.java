/*
 * Binds the navigation view layout: a FrameLayout root containing a FrameLayout and a
 * LinearLayout. Both inflate overloads end in bind, which requires both children and otherwise
 * throws a NullPointerException naming the first id not found. The three references are final and
 * fixed when the object is built.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class MainNavigationViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout menuLayout;

    /**
     * frameLayout is a child found by id, separate from the root even though both are
     * FrameLayouts.
     */
    private MainNavigationViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout menuLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.menuLayout = menuLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is added to the parent only when attachToParent is true, so a true
        // flag with a null parent cannot work.
        View root = inflater.inflate(R.layout.main_navigation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainNavigationViewBinding bind(@NonNull View rootView) {
        int id;
        // frameLayout is looked up before menuLayout. If both are absent, only frameLayout is
        // named in the error.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Reached only when frameLayout was found, and id is overwritten so a failure here
            // reports menuLayout.
            id = R.id.menuLayout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast. Otherwise a ClassCastException is
            // thrown after both lookups have succeeded.
            return new MainNavigationViewBinding((FrameLayout) rootView, frameLayout, menuLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
