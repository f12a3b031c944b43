/*
 * Binds the toolbar field of UserCancelActivity and routes taps on tv_sure and tv_cancel to its
 * onClick; unbind reverses both. The two click views are not fields of the activity and are kept
 * here only so their listeners can be removed. The listeners wrap onClick in the same
 * instrumentation enter and exit calls that onClick makes itself, so the calls nest on each tap.
 */
package com.telrobex.langya.user.cancellation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UserCancelActivity_ViewBinding implements Unbinder {

    private UserCancelActivity target;
    /**
     * Stored only for unbind, since these views are bound for their click alone.
     */
    private View sureView;
    private View cancelView;

    @UiThread
    public UserCancelActivity_ViewBinding(UserCancelActivity target) {
        // Searches from the window's decor view, covering the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        UserCancelActivity target = this.target;
        // target is cleared first, so any later call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTool = null;

        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }

    @UiThread
    public UserCancelActivity_ViewBinding(final UserCancelActivity target, View source) {
        this.target = target;
        target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);

        // The description names only the method, because this view is not assigned to any field
        // and so is never cast.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
