/*
 * Builds a typed holder for the views of the activity_login_wechat layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind finds the six required children by id in a
 * fixed order and calls the private constructor only after all six are found. Every instance
 * therefore has non-null, final references to the root and all six children. A layout that lacks
 * any of them makes bind throw instead of returning a partly filled holder.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;

public final class ActivityLoginWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnLogin;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final TextView tvAgreementPrivacy;

  @NonNull
  public final TextView tvAgreementUse;

  private ActivityLoginWechatBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton btnLogin, @NonNull CheckBox check, @NonNull ImageView ivLoginClose,
      @NonNull LinearLayout linearAgree, @NonNull TextView tvAgreementPrivacy,
      @NonNull TextView tvAgreementUse) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.check = check;
    this.ivLoginClose = ivLoginClose;
    this.linearAgree = linearAgree;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementUse = tvAgreementUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below makes inflate return the layout's own root,
    // not the parent. A parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_login_wechat, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWechatBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches rootView's children and their descendants but never rootView
      // itself. It returns null when nothing matches instead of throwing.
      LoadingButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_login_close;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.linear_agree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement_privacy;
      TextView tvAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement_use;
      TextView tvAgreementUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementUse == null) {
        break missingId;
      }

      return new ActivityLoginWechatBinding((LinearLayout) rootView, btnLogin, check, ivLoginClose,
          linearAgree, tvAgreementPrivacy, tvAgreementUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_login and check are found but iv_login_close is not, id still holds
    // R.id.iv_login_close, and the message ends with that id's resource name in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
