/*
 * Wraps the inflated toast layout and keeps typed references to its LinearLayout root and the one
 * TextView inside it. Both inflate overloads build the view tree and then call bind. Code that
 * already has a tree can call bind directly. bind looks the text view up once and throws a
 * NullPointerException naming the id when the view is absent.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textToast;

    private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView textToast) {
        this.rootView = rootView;
        this.textToast = textToast;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets parent supply layout params for the
        // root. Attaching is then done by hand, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to the shared error path below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.text_toast;
            TextView textToast = ViewBindings.findChildViewById(rootView, id);
            if (textToast == null) {
                break missingId;
            }

            return new LayoutToastBinding((LinearLayout) rootView, textToast);
        }
        // Converts the numeric id to its resource name, so the exception message shows the
        // layout's id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
