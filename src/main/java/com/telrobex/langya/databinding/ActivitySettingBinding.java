/*
 * Gives typed, final access to the views of the activity_setting layout, whose LinearLayout root
 * holds a Button, a CheckBox, a Switch, a Toolbar and many RelativeLayout rows with TextViews.
 * inflate builds the layout and passes its root to bind. bind resolves 23 children by id one after
 * another and builds the binding only if none is null; any absent child stops binding with a
 * NullPointerException naming its id. The root is not looked up: it is cast and stored both as
 * rootView and as rootView2.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final CheckBox cbPush;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutCache;

  @NonNull
  public final RelativeLayout layoutCancellation;

  @NonNull
  public final RelativeLayout layoutDisclaimer;

  @NonNull
  public final RelativeLayout layoutFloat;

  @NonNull
  public final RelativeLayout layoutMessageNoticeManage;

  @NonNull
  public final RelativeLayout layoutPermissionManage;

  @NonNull
  public final RelativeLayout layoutPermit;

  @NonNull
  public final RelativeLayout layoutPrivacy;

  @NonNull
  public final RelativeLayout layoutPush;

  @NonNull
  public final RelativeLayout layoutResurfacing;

  /**
   * Same object as rootView: bind fills it by casting the root instead of finding a child by id.
   */
  @NonNull
  public final LinearLayout rootView2;

  @NonNull
  public final Switch switchFloat;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textCache;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textPermissionManage;

  @NonNull
  public final TextView textPermit;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textResurfacing;

  @NonNull
  public final Toolbar viewTool;

  @NonNull
  public final TextView websiteRecordNumberView;

  /**
   * The layoutRoot parameter is stored in rootView2. Many parameters share the RelativeLayout or
   * TextView type, so the argument order in bind must match this list exactly; a swap would still
   * compile but bind the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignOut,
      @NonNull CheckBox cbPush, @NonNull RelativeLayout layoutAbout,
      @NonNull RelativeLayout layoutCache, @NonNull RelativeLayout layoutCancellation,
      @NonNull RelativeLayout layoutDisclaimer, @NonNull RelativeLayout layoutFloat,
      @NonNull RelativeLayout layoutMessageNoticeManage,
      @NonNull RelativeLayout layoutPermissionManage, @NonNull RelativeLayout layoutPermit,
      @NonNull RelativeLayout layoutPrivacy, @NonNull RelativeLayout layoutPush,
      @NonNull RelativeLayout layoutResurfacing, @NonNull LinearLayout layoutRoot,
      @NonNull Switch switchFloat, @NonNull TextView textAbout, @NonNull TextView textCache,
      @NonNull TextView textDisclaimer, @NonNull TextView textPermissionManage,
      @NonNull TextView textPermit, @NonNull TextView textPrivacy,
      @NonNull TextView textResurfacing, @NonNull Toolbar viewTool,
      @NonNull TextView websiteRecordNumberView) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.cbPush = cbPush;
    this.layoutAbout = layoutAbout;
    this.layoutCache = layoutCache;
    this.layoutCancellation = layoutCancellation;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutFloat = layoutFloat;
    this.layoutMessageNoticeManage = layoutMessageNoticeManage;
    this.layoutPermissionManage = layoutPermissionManage;
    this.layoutPermit = layoutPermit;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutPush = layoutPush;
    this.layoutResurfacing = layoutResurfacing;
    this.rootView2 = layoutRoot;
    this.switchFloat = switchFloat;
    this.textAbout = textAbout;
    this.textCache = textCache;
    this.textDisclaimer = textDisclaimer;
    this.textPermissionManage = textPermissionManage;
    this.textPermit = textPermit;
    this.textPrivacy = textPrivacy;
    this.textResurfacing = textResurfacing;
    this.viewTool = viewTool;
    this.websiteRecordNumberView = websiteRecordNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; true would return the parent, and bind
    // would then search the wrong view. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Lookups go in order, and the first null breaks out with id still naming that view, so later
    // views are never searched. Example: if btn_sign_out is found but cb_push is missing, the
    // message names cb_push even if other views are also absent.
    missingId: {
      id = R.id.btn_sign_out;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.cb_push;
      // The generic result of findChildViewById is cast on assignment, so a view with this id that
      // is not a CheckBox throws ClassCastException rather than reaching the null check.
      CheckBox cbPush = ViewBindings.findChildViewById(rootView, id);
      if (cbPush == null) {
        break missingId;
      }

      id = R.id.layout_about;
      RelativeLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_cache;
      RelativeLayout layoutCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutCache == null) {
        break missingId;
      }

      id = R.id.layout_cancellation;
      RelativeLayout layoutCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellation == null) {
        break missingId;
      }

      id = R.id.layout_disclaimer;
      RelativeLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.layout_float;
      RelativeLayout layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }

      id = R.id.layout_message_notice_manage;
      RelativeLayout layoutMessageNoticeManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageNoticeManage == null) {
        break missingId;
      }

      id = R.id.layout_permission_manage;
      RelativeLayout layoutPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionManage == null) {
        break missingId;
      }

      id = R.id.layout_permit;
      RelativeLayout layoutPermit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermit == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      RelativeLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_push;
      RelativeLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      // This id and textResurfacing are in camel case, unlike most ids here; the view in the
      // layout must carry this exact id to be found.
      id = R.id.layoutResurfacing;
      RelativeLayout layoutResurfacing = ViewBindings.findChildViewById(rootView, id);
      if (layoutResurfacing == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here before any later lookup runs.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.switch_float;
      // The view under switch_float must be an android.widget.Switch or a subclass, or the
      // assignment cast fails.
      Switch switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.text_about;
      TextView textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.text_cache;
      TextView textCache = ViewBindings.findChildViewById(rootView, id);
      if (textCache == null) {
        break missingId;
      }

      id = R.id.text_disclaimer;
      TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_permission_manage;
      TextView textPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionManage == null) {
        break missingId;
      }

      id = R.id.text_permit;
      TextView textPermit = ViewBindings.findChildViewById(rootView, id);
      if (textPermit == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textResurfacing;
      TextView textResurfacing = ViewBindings.findChildViewById(rootView, id);
      if (textResurfacing == null) {
        break missingId;
      }

      id = R.id.view_tool;
      // The Toolbar type here is androidx.appcompat's, so a platform android.widget.Toolbar under
      // this id would fail the cast.
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      id = R.id.websiteRecordNumberView;
      TextView websiteRecordNumberView = ViewBindings.findChildViewById(rootView, id);
      if (websiteRecordNumberView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootView2 in the place of
      // layoutRoot; the root appears twice, once as rootView and once as rootView2.
      return new ActivitySettingBinding((LinearLayout) rootView, btnSignOut, cbPush, layoutAbout,
          layoutCache, layoutCancellation, layoutDisclaimer, layoutFloat, layoutMessageNoticeManage,
          layoutPermissionManage, layoutPermit, layoutPrivacy, layoutPush, layoutResurfacing,
          rootView2, switchFloat, textAbout, textCache, textDisclaimer, textPermissionManage,
          textPermit, textPrivacy, textResurfacing, viewTool, websiteRecordNumberView);
    }
    // Runs only after a lookup failed; getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message names the missing view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
