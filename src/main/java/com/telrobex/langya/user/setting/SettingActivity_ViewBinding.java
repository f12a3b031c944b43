/*
 * Wires SettingActivity's annotated fields and its click handler to the inflated views, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For every id in the activity's onClick list it installs a debouncing listener that
 * forwards to target.onClick. Views that get a listener are also kept in private fields so that
 * unbind can detach them after clearing the activity's view fields. The binding needs the
 * activity's content view to be set first, and unbind can run only once.
 */
package com.telrobex.langya.user.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * Each view field below holds a view that received a click listener and is kept only so that
   * unbind can remove it.
   */
  private View viewSignOut;

  private View viewPush;

  private View viewCancellation;

  private View viewMessageNoticeManage;

  private View viewCache;

  private View viewAbout;

  private View viewResurfacing;

  private View viewDisclaimer;

  private View viewPrivacy;

  private View viewPermit;

  private View viewPermissionManage;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.viewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'viewTool'", Toolbar.class);
    target.textCache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'textCache'", TextView.class);
    // One local variable is reused for every view that also gets a listener.
    View view;
    // The description string names both the field and the method, so a missing view is reported
    // with both.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onClick'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    viewSignOut = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run on
    // the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These NBS hooks wrap target.onClick, which calls the same hooks itself, so each click is
        // bracketed twice.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The push checkbox follows the same pattern: it is cast to CheckBox and its click forwards to
    // onClick, where the toggled state is read.
    view = Utils.findRequiredView(source, R.id.cb_push, "field 'cbPush' and method 'onClick'");
    target.cbPush = Utils.castView(view, R.id.cb_push, "field 'cbPush'", CheckBox.class);
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cancellation, "field 'layoutCancel' and method 'onClick'");
    target.layoutCancel = Utils.castView(view, R.id.layout_cancellation, "field 'layoutCancel'", RelativeLayout.class);
    viewCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_notice_manage, "field 'layoutMessageNoticeManage' and method 'onClick'");
    target.layoutMessageNoticeManage = Utils.castView(view, R.id.layout_message_notice_manage, "field 'layoutMessageNoticeManage'", RelativeLayout.class);
    viewMessageNoticeManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These three views only get fields. The click listener for websiteRecordNumberView is set by
    // the activity in onCreate.
    target.textPermissionManage = Utils.findRequiredViewAsType(source, R.id.text_permission_manage, "field 'textPermissionManage'", TextView.class);
    target.textResurfacing = Utils.findRequiredViewAsType(source, R.id.textResurfacing, "field 'textResurfacing'", TextView.class);
    target.websiteRecordNumberView = Utils.findRequiredView(source, R.id.websiteRecordNumberView, "field 'websiteRecordNumberView'");
    // From here on the views have no field in the activity. They are looked up only to attach the
    // onClick listener and are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.layout_cache, "method 'onClick'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutResurfacing, "method 'onClick'");
    viewResurfacing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_disclaimer, "method 'onClick'");
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_permit, "method 'onClick'");
    viewPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_permission_manage, "method 'onClick'");
    viewPermissionManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Releases the bindings. The activity's fields are cleared before the listeners are detached,
   * and a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means clearCache's worker sees a null textCache once the binding is
    // released.
    target.layoutRoot = null;
    target.viewTool = null;
    target.textCache = null;
    target.btnSignOut = null;
    target.cbPush = null;
    target.layoutCancel = null;
    target.layoutMessageNoticeManage = null;
    target.textPermissionManage = null;
    target.textResurfacing = null;
    target.websiteRecordNumberView = null;

    // Each stored view loses its listener, so the anonymous class, which captures the activity, is
    // no longer reachable from the view.
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewCancellation.setOnClickListener(null);
    viewCancellation = null;
    viewMessageNoticeManage.setOnClickListener(null);
    viewMessageNoticeManage = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewResurfacing.setOnClickListener(null);
    viewResurfacing = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewPermit.setOnClickListener(null);
    viewPermit = null;
    viewPermissionManage.setOnClickListener(null);
    viewPermissionManage = null;
  }
}
