/*
 * Binds and releases AssistantView's three child views for ButterKnife. The constructor looks each
 * one up by id in the source view and stores it in the target's package-visible fields, and unbind
 * clears them again.
 */
package com.telrobex.langya.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrerio.xggj.R;

public class AssistantView_ViewBinding implements Unbinder {
    private AssistantView target;

    @UiThread
    public AssistantView_ViewBinding(AssistantView target) {
        // A view binds to itself, so it serves as both the target and the source of its children.
        this(target, target);
    }

    @UiThread
    public AssistantView_ViewBinding(AssistantView target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type, so a layout change fails at bind time.
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.textExplain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'textExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistantView target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgError = null;
        target.progressLoading = null;
        target.textExplain = null;
    }
}
