/*
 * Connects a UserFragment to its inflated view tree. The constructor looks up each required view
 * by ID, stores it in the fragment's fields, and routes clicks on three views to the fragment's
 * onViewClicked through debouncing listeners wrapped in instrumentation enter/exit calls. The
 * views that received listeners are also kept here so that unbind can detach them. unbind clears
 * every field set on the fragment and every listener, and it can succeed only once per binding.
 * The constructor must run after the layout exists, because each required lookup throws for a
 * missing ID.
 */
package com.telrobex.langya.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.library.widget.AvatarView;
import com.telrobex.library.widget.item.OptionView;
import com.telrobex.platform.common.widgets.MsgTipsView;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its being null is how unbind detects a repeated
   * call.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The same view is also stored, cast
   * to OptionView, in target.viewUserID.
   */
  private View viewUserIdView;

  private View viewSuggestView;

  private View userLayoutView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
    // The description names both the field and the method, so the exception thrown for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.view_userid, "field 'viewUserID' and method 'onViewClicked'");
    target.viewUserID = Utils.castView(view, R.id.view_userid, "field 'viewUserID'", OptionView.class);
    viewUserIdView = view;
    // All three listeners call the same onViewClicked, so the fragment must tell the views apart
    // by the clicked view's ID. DebouncingOnClickListener ignores further clicks until its posted
    // reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // The enter/exit pair brackets the fragment's handler so the instrumentation can attribute
        // the work to this click.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_suggest, "field 'viewSuggest' and method 'onViewClicked'");
    target.viewSuggest = Utils.castView(view, R.id.view_suggest, "field 'viewSuggest'", OptionView.class);
    viewSuggestView = view;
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
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", ScrollView.class);
    target.viewBanner = Utils.findRequiredViewAsType(source, R.id.viewBanner, "field 'viewBanner'", DotBannerView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.ll_setting_layout, "field 'settingLayout'", LinearLayout.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.ll_help_layout, "field 'helpLayout'", LinearLayout.class);
    target.agreeLayout = Utils.findRequiredViewAsType(source, R.id.ll_agree_layout, "field 'agreeLayout'", LinearLayout.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.ll_course_layout, "field 'courseLayout'", LinearLayout.class);
    target.bindWechat = Utils.findRequiredViewAsType(source, R.id.iv_unbind_wechat, "field 'bindWechat'", ImageView.class);
    target.msgTips = Utils.findRequiredViewAsType(source, R.id.userMsgTips, "field 'msgTips'", MsgTipsView.class);
    // userLayout gets only a listener and no fragment field, so unbind clears its listener but has
    // no field to null for it.
    view = Utils.findRequiredView(source, R.id.userLayout, "method 'onViewClicked'");
    userLayoutView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // target is nulled before any other step, so a later call fails here instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textName = null;
    target.textMobile = null;
    target.viewUserID = null;
    target.viewSuggest = null;
    target.viewScroll = null;
    target.viewBanner = null;
    target.settingLayout = null;
    target.helpLayout = null;
    target.agreeLayout = null;
    target.courseLayout = null;
    target.bindWechat = null;
    target.msgTips = null;

    // Removing the listeners drops the anonymous classes. They capture the final target parameter,
    // so while attached they keep the fragment reachable from the views.
    viewUserIdView.setOnClickListener(null);
    viewUserIdView = null;
    viewSuggestView.setOnClickListener(null);
    viewSuggestView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
