/*
 * Binds views in an IdentifyCancelActivity layout to the activity's fields and routes taps on
 * three of them to the activity's onClick; unbind undoes all of it. The one-argument constructor
 * searches the whole window, and the two-argument one does the lookups and listener setup. Each id
 * is looked up as required, so a layout without one of them fails at binding time, not at first
 * use. The three clickable views are kept in fields only so unbind can detach their listeners.
 * unbind may run once per binding; a second call throws.
 */
package com.telrobex.langya.user.cancellation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.langya.common.widget.VerifyButton;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class IdentifyCancelActivity_ViewBinding implements Unbinder {

    private IdentifyCancelActivity target;

    /**
     * Held only so unbind can reach these views after the lookup locals are gone.
     */
    private View sendView;
    private View identifyView;
    private View cancelIdentifyView;
    @UiThread
    public IdentifyCancelActivity_ViewBinding(IdentifyCancelActivity target) {
        // Uses the window's decor view as the search root, so every view in the window is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        IdentifyCancelActivity target = this.target;
        // Clearing target before the field resets is what makes a repeated unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneText = null;
        target.tvSend = null;
        target.layoutRoot = null;
        target.viewTool = null;
        target.etCode = null;
        target.editCode = null;
        target.tvIdentify = null;
        target.btnCode = null;
        target.codeFail = null ;
        target.tvCancelIdentify = null;


        target.viewMobile = null;
        target.viewWechat = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer reference the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        identifyView.setOnClickListener(null);
        identifyView = null;
        cancelIdentifyView.setOnClickListener(null);
        cancelIdentifyView = null;
    }

    @UiThread
    public IdentifyCancelActivity_ViewBinding(final IdentifyCancelActivity target, View source) {
        this.target = target;
        target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);

        // The view is looked up once and then used both as the typed field and as the click
        // source; the description string appears in the error if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation enter and exit calls bracket the activity's handler, so its
                // time is measured as part of the click.
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.layoutRoot =  Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
        target.etCode =  Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.editCode =  Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);

        View view2 = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify' and method 'onClick'");
        target.tvIdentify = Utils.castView(view2, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        identifyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        target.btnCode =  Utils.findRequiredViewAsType(source, R.id.btnCode, "field 'btnCode'", VerifyButton.class);
        target.codeFail = Utils.findRequiredViewAsType(source, R.id.tv_code_fail, "field 'codeFail'", TextView.class);

        View view3 = Utils.findRequiredView(source, R.id.tv_cancel_identify, "field 'tvCancelIdentify' and method 'onClick'");
        target.tvCancelIdentify = Utils.castView(view3, R.id.tv_cancel_identify, "field 'tvCancelIdentify'", TextView.class);
        cancelIdentifyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // These two are bound as plain View, with no cast, so any view type in the layout is
        // accepted.
        target.viewMobile = Utils.findRequiredView(source, R.id.mobile_container, "field 'viewMobile'");
        target.viewWechat = Utils.findRequiredView(source, R.id.wechat_container, "field 'viewWechat'");

    }
}
