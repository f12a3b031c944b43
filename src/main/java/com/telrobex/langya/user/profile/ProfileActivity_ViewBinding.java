/*
 * Connects ProfileActivity's layout to its view fields and sends clicks from seven views to the
 * activity's single onViewClicked handler. The constructor looks each view up by id in the source
 * root, assigns or casts it into the activity's fields, and attaches a debouncing listener that
 * wraps the call in NBSActionInstrumentation enter and exit events. unbind reverses this once: it
 * clears the activity's fields, detaches every listener and drops its own references.
 */
package com.telrobex.langya.user.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * These references are kept apart from the activity's fields so unbind can remove listeners;
   * layout_mobile, layout_wechat, layout_id and layout_cancellation have no activity field, so
   * these are their only handle.
   */
  private View viewTvMobile;

  private View viewLayoutAvatar;

  private View viewLayoutName;

  private View viewLayoutMobile;

  private View viewLayoutWechat;

  private View viewLayoutId;

  private View viewLayoutCancellation;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view,
   * otherwise the required lookups fail.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string passed to each lookup names the field or method and appears in the
   * exception findRequiredView throws when the id is absent from source; a view of the wrong type
   * fails in the typed lookup instead.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImagerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // tv_mobile is both a field and a click source, so it is looked up untyped once, cast into the
    // field, and kept as viewTvMobile for its listener.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    viewTvMobile = view;
    // The DebouncingOnClickListener drops a repeated tap that arrives before the previous click
    // has been cleared, so fast double taps reach onViewClicked once; all seven listeners call the
    // same method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler call sits between the agent's enter and exit events; if onViewClicked
        // throws, the exit event is not sent.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.imgMobileEd = Utils.findRequiredViewAsType(source, R.id.img_mobile_ed, "field 'imgMobileEd'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.imgWechatEd = Utils.findRequiredViewAsType(source, R.id.img_wechat_ed, "field 'imgWechatEd'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivHeadPortraitExamine = Utils.findRequiredViewAsType(source, R.id.ivHeadPortraitExamine, "field 'ivHeadPortraitExamine'", ImageView.class);
    target.ivNickNameExamine = Utils.findRequiredViewAsType(source, R.id.ivNickNameExamine, "field 'ivNickNameExamine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onViewClicked'");
    target.layoutAvatar = view;
    viewLayoutAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = view;
    viewLayoutName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.arrowAvatar = Utils.findRequiredView(source, R.id.arrow_avatar, "field 'arrowAvatar'");
    // From here the views only carry a click handler and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_mobile, "method 'onViewClicked'");
    viewLayoutMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onViewClicked'");
    viewLayoutWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_id, "method 'onViewClicked'");
    viewLayoutId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancellation, "method 'onViewClicked'");
    viewLayoutCancellation = view;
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
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step fails, any further unbind call
    // still throws.
    this.target = null;

    target.layoutRoot = null;
    target.viewTool = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.imgMobileEd = null;
    target.tvWechat = null;
    target.imgWechatEd = null;
    target.tvId = null;
    target.tvCopy = null;
    target.ivWechat = null;
    target.ivHeadPortraitExamine = null;
    target.ivNickNameExamine = null;
    target.layoutAvatar = null;
    target.layoutName = null;
    target.arrowAvatar = null;

    // Listeners are removed through the saved views, since the activity's fields were just nulled;
    // dropping each listener also drops its captured reference to the activity.
    viewTvMobile.setOnClickListener(null);
    viewTvMobile = null;
    viewLayoutAvatar.setOnClickListener(null);
    viewLayoutAvatar = null;
    viewLayoutName.setOnClickListener(null);
    viewLayoutName = null;
    viewLayoutMobile.setOnClickListener(null);
    viewLayoutMobile = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
    viewLayoutId.setOnClickListener(null);
    viewLayoutId = null;
    viewLayoutCancellation.setOnClickListener(null);
    viewLayoutCancellation = null;
  }
}
