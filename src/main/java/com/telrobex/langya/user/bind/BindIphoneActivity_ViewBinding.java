/*
 * Connects BindIphoneActivity to its layout. Each required view is found under the source view,
 * cast, and stored in the activity's fields. The close and login views get click listeners that
 * call onViewClicked between NBS click enter and exit hooks. Those two views are also kept here so
 * unbind can remove their listeners after clearing the activity fields; a second unbind throws.
 */
package com.telrobex.langya.user.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * BindIphoneActivity 的视图绑定
 */
public class BindIphoneActivity_ViewBinding implements Unbinder {
  private BindIphoneActivity target;

  private View loginCloseView;

  private View loginButtonView;

  @UiThread
  public BindIphoneActivity_ViewBinding(BindIphoneActivity target) {
    // Uses the window decor view as the root, so the content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindIphoneActivity_ViewBinding(final BindIphoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'ivLoginClose' and method 'onViewClicked'");
    target.ivLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'ivLoginClose'", ImageView.class);
    // Kept only so unbind can detach the click listener later.
    loginCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIphoneActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginClose = null;
    target.edtPhone = null;
    target.editMobile = null;
    target.btnLogin = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
