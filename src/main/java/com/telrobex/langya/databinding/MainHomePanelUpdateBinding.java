/*
 * Binds the update panel: a RelativeLayout root and eleven views below it. The views are buttons,
 * two nested layouts, a progress bar, three text views and two divider views. inflate delegates to
 * bind, which looks up each id in declaration order and builds the object only when every one is
 * present. A single absent view fails the whole bind, so all eleven ids must stay in the layout.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class MainHomePanelUpdateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final LinearLayout layoutDownload;

    @NonNull
    public final RelativeLayout layoutOperation;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final TextView textDownload;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textUpdate;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider1;

    /**
     * The parameter order matches the field order and the order bind passes the views, so adding a
     * view means changing all three together.
     */
    private MainHomePanelUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnCancel, @NonNull Button btnUpdate,
            @NonNull LinearLayout layoutDownload, @NonNull RelativeLayout layoutOperation,
            @NonNull LinearLayout linearContent, @NonNull ProgressBar progressDownload,
            @NonNull TextView textDownload, @NonNull TextView textTitle,
            @NonNull TextView textUpdate, @NonNull View viewDivider, @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.layoutDownload = layoutDownload;
        this.layoutOperation = layoutOperation;
        this.linearContent = linearContent;
        this.progressDownload = progressDownload;
        this.textDownload = textDownload;
        this.textTitle = textTitle;
        this.textUpdate = textUpdate;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomePanelUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHomePanelUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.main_home_panel_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHomePanelUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below first overwrites id. For example, if btn_cancel and btn_update are
        // both present but layout_download is absent, the break leaves id at layout_download, and
        // the remaining eight lookups are skipped.
        missingId: {
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_update;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.layout_download;
            LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layout_operation;
            RelativeLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperation == null) {
                break missingId;
            }

            id = R.id.linear_content;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            // Declared as ProgressBar, so a child with this id of another view type fails with a
            // ClassCastException rather than reaching the missing-view path.
            id = R.id.progress_download;
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            id = R.id.text_download;
            TextView textDownload = ViewBindings.findChildViewById(rootView, id);
            if (textDownload == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.text_update;
            TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
            if (textUpdate == null) {
                break missingId;
            }

            // The dividers are typed as plain View, so any view class with these ids satisfies the
            // lookup.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Last lookup. The error message reports a missing view_divider1 only when all ten
            // earlier views were found.
            id = R.id.view_divider1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            // The cast needs the panel's top element to be a RelativeLayout. The root has no id
            // field of its own here, unlike layouts whose root is exposed as a field.
            return new MainHomePanelUpdateBinding((RelativeLayout) rootView, btnCancel, btnUpdate,
                    layoutDownload, layoutOperation, linearContent, progressDownload, textDownload,
                    textTitle, textUpdate, viewDivider, viewDivider1);
        }
        // id still holds the failed lookup's id, because nothing changes it after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
