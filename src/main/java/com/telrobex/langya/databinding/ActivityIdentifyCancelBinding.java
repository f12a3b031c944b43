/*
 * Binds the inflated tree of one screen to typed fields, covering text inputs, image views,
 * containers, a toolbar and two custom widget types. inflate builds the tree and delegates to
 * bind, which resolves each child id in order and constructs the binding only when all of them are
 * present. The first missing view stops the process with a NullPointerException that names it. The
 * binding keeps no other state, and each public field is final and set once in the constructor.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.langya.common.widget.VerifyButton;
import com.telrobex.platform.common.widgets.edit.ClearEditText;
import com.dalrerio.xggj.R;

public final class ActivityIdentifyCancelBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; getRoot returns it, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom VerifyButton, so the view the layout declares under this id must be of
   * that class, or bind fails on assignment.
   */
  @NonNull
  public final VerifyButton btnCode;

  @NonNull
  public final ConstraintLayout clCodeLayout;

  /**
   * Separate from etCode: looked up under its own id and typed as ClearEditText, so both views
   * must exist in the layout.
   */
  @NonNull
  public final ClearEditText editCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLauncherIcon;

  /**
   * Filled by casting the root, not by a lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout mobileContainer;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCancelIdentify;

  @NonNull
  public final TextView tvCodeFail;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvWechatText;

  @NonNull
  public final Toolbar viewTool;

  @NonNull
  public final ConstraintLayout wechatContainer;

  /**
   * Private, so a binding can only be built by bind after all nineteen references have been
   * resolved.
   */
  private ActivityIdentifyCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyButton btnCode, @NonNull ConstraintLayout clCodeLayout,
      @NonNull ClearEditText editCode, @NonNull EditText etCode, @NonNull ImageView ivHead,
      @NonNull ImageView ivLauncherIcon, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout mobileContainer, @NonNull TextView tvAppName,
      @NonNull TextView tvCancelIdentify, @NonNull TextView tvCodeFail, @NonNull TextView tvCodeText,
      @NonNull TextView tvIdentify, @NonNull TextView tvPhoneText, @NonNull TextView tvSend,
      @NonNull TextView tvWechatText, @NonNull Toolbar viewTool,
      @NonNull ConstraintLayout wechatContainer) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.clCodeLayout = clCodeLayout;
    this.editCode = editCode;
    this.etCode = etCode;
    this.ivHead = ivHead;
    this.ivLauncherIcon = ivLauncherIcon;
    this.layoutRoot = layoutRoot;
    this.mobileContainer = mobileContainer;
    this.tvAppName = tvAppName;
    this.tvCancelIdentify = tvCancelIdentify;
    this.tvCodeFail = tvCodeFail;
    this.tvCodeText = tvCodeText;
    this.tvIdentify = tvIdentify;
    this.tvPhoneText = tvPhoneText;
    this.tvSend = tvSend;
    this.tvWechatText = tvWechatText;
    this.viewTool = viewTool;
    this.wechatContainer = wechatContainer;
  }

  /**
   * Covariant return: callers get the RelativeLayout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityIdentifyCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityIdentifyCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout parameters here; adding the root is done
    // separately so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_identify_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each result is assigned to the field's declared type, so
   * a view found under the right id but of another class raises a ClassCastException instead of
   * the missing-view message. Example: if btnCode and cl_code_layout resolve but editCode does
   * not, id holds editCode's id when the block exits and the message names it.
   */
  @NonNull
  public static ActivityIdentifyCancelBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCode;
      VerifyButton btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.cl_code_layout;
      ConstraintLayout clCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCodeLayout == null) {
        break missingId;
      }

      id = R.id.editCode;
      ClearEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_launcher_icon;
      ImageView ivLauncherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncherIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws here before
      // mobile_container and the later views are searched.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.mobile_container;
      RelativeLayout mobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cancel_identify;
      TextView tvCancelIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelIdentify == null) {
        break missingId;
      }

      id = R.id.tv_code_fail;
      TextView tvCodeFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeFail == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_wechat_text;
      TextView tvWechatText = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatText == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      id = R.id.wechat_container;
      ConstraintLayout wechatContainer = ViewBindings.findChildViewById(rootView, id);
      if (wechatContainer == null) {
        break missingId;
      }

      // All lookups have succeeded at this point, so no constructor argument can be null.
      return new ActivityIdentifyCancelBinding((RelativeLayout) rootView, btnCode, clCodeLayout,
          editCode, etCode, ivHead, ivLauncherIcon, layoutRoot, mobileContainer, tvAppName,
          tvCancelIdentify, tvCodeFail, tvCodeText, tvIdentify, tvPhoneText, tvSend, tvWechatText,
          viewTool, wechatContainer);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
