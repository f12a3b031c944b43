/*
 * Connects a NewLoginActivity to its views. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up every required view by ID,
 * assigns it to the activity's fields, and wires six views to the activity's single onViewClicked
 * through debouncing listeners wrapped in instrumentation enter/exit calls. Each view that got a
 * listener is also kept here so that unbind can detach it. unbind nulls the activity's fields and
 * those listeners, and it can succeed only once.
 */
package com.telrobex.langya.user.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * Holds the close view itself. unbind calls setOnClickListener(null) on it; the other five
   * fields below work the same way for their views.
   */
  private View closeClickListener;

  private View loginClickListener;

  private View wechatClickListener;

  private View useAgreementClickListener;

  private View privacyAgreementClickListener;

  private View carrierClickListener;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // The content view must already be set, since the lookups search the decor view.
    // NewLoginActivity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, naming the field and method from this string;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'ivLoginClose' and method 'onViewClicked'");
    target.ivLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'ivLoginClose'", ImageView.class);
    closeClickListener = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        // Every wired view funnels into this one method, which switches on the view's ID.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Fields with no click handling need only a typed lookup.
    target.tvHeadPhone = Utils.findRequiredViewAsType(source, R.id.tv_head_phone, "field 'tvHeadPhone'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", LoadingButton.class);
    loginClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechat'", LinearLayout.class);
    wechatClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_use, "field 'tvAgreementUse' and method 'onViewClicked'");
    target.tvAgreementUse = Utils.castView(view, R.id.tv_agreement_use, "field 'tvAgreementUse'", TextView.class);
    useAgreementClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy' and method 'onViewClicked'");
    target.tvAgreementPrivacy = Utils.castView(view, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
    privacyAgreementClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_cc, "field 'relativeLayoutCc' and method 'onViewClicked'");
    target.relativeLayoutCc = Utils.castView(view, R.id.relativeLayout_cc, "field 'relativeLayoutCc'", RelativeLayout.class);
    carrierClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.imgCC = Utils.findRequiredViewAsType(source, R.id.img_cc, "field 'imgCC'", ImageView.class);
    // checkBox and edtPhone get no listeners here; the activity adds its own checked-change
    // listener and text watcher after binding.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners. After both, neither the activity nor this binding
    // holds the views.
    target.ivLoginClose = null;
    target.tvHeadPhone = null;
    target.edtPhone = null;
    target.relativeLayout = null;
    target.btnLogin = null;
    target.tvOne = null;
    target.llWechat = null;
    target.tvAgreementUse = null;
    target.tvAgreementPrivacy = null;
    target.relativeLayoutCc = null;
    target.imgCC = null;
    target.checkBox = null;

    closeClickListener.setOnClickListener(null);
    closeClickListener = null;
    loginClickListener.setOnClickListener(null);
    loginClickListener = null;
    wechatClickListener.setOnClickListener(null);
    wechatClickListener = null;
    useAgreementClickListener.setOnClickListener(null);
    useAgreementClickListener = null;
    privacyAgreementClickListener.setOnClickListener(null);
    privacyAgreementClickListener = null;
    carrierClickListener.setOnClickListener(null);
    carrierClickListener = null;
  }
}
