/*
 * Binds ComplaintActivity's view fields by resource id and routes commit-button clicks to
 * onViewClicked; unbind clears them again. The constructor expects every listed view to exist with
 * the stated type, and unbind may run only once per binding.
 */
package com.telrobex.langya.user.suggest;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View commitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_number_content, "field 'tvNumberContent'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvNumberImage = Utils.findRequiredViewAsType(source, R.id.tv_number_image, "field 'tvNumberImage'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", LoadingButton.class);
    // Kept so unbind can detach the click listener later.
    commitView = view;
    // The debouncing listener ignores taps that follow one another too closely, then calls
    // onViewClicked between the agent's click hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewContentPicker = Utils.findRequiredViewAsType(source, R.id.viewContentPicker, "field 'viewContentPicker'", TextPickerView.class);
    target.textCallHint = Utils.findRequiredViewAsType(source, R.id.textCallHint, "field 'textCallHint'", TextView.class);
    target.textCall = Utils.findRequiredViewAsType(source, R.id.textCall, "field 'textCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTool = null;
    target.etContent = null;
    target.tvNumberContent = null;
    target.rvImages = null;
    target.tvNumberImage = null;
    target.etMobile = null;
    target.btnCommit = null;
    target.viewContentPicker = null;
    target.textCallHint = null;
    target.textCall = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
