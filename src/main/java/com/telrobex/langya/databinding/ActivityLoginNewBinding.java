/*
 * Gives typed access to the views of a tree rooted at a ConstraintLayout: a loading button, a
 * checkbox, a phone input, images, containers and text views. inflate creates the tree and passes
 * its root to bind; bind resolves sixteen child ids one after another and builds the binding only
 * if every one is found. Otherwise it throws a NullPointerException naming the first id that is
 * absent. Fields are final and never reassigned, so a binding reflects the tree it was made from.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * The root is held only here; no separate public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the custom LoadingButton, so the view under this id must be of that class.
   */
  @NonNull
  public final LoadingButton btnLogin;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgCc;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutCc;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView tvAgreementPrivacy;

  @NonNull
  public final TextView tvAgreementUse;

  @NonNull
  public final TextView tvHeadPhone;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private: only bind calls it, once every argument has been found non-null.
   */
  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnLogin, @NonNull CheckBox check, @NonNull EditText edtPhone,
      @NonNull ImageView imgCc, @NonNull ImageView ivLoginClose, @NonNull LinearLayout linearAgree,
      @NonNull LinearLayout llWechatLogin, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayoutCc, @NonNull TextView textView33,
      @NonNull TextView textView89, @NonNull TextView tvAgreementPrivacy,
      @NonNull TextView tvAgreementUse, @NonNull TextView tvHeadPhone, @NonNull TextView tvOne,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.check = check;
    this.edtPhone = edtPhone;
    this.imgCc = imgCc;
    this.ivLoginClose = ivLoginClose;
    this.linearAgree = linearAgree;
    this.llWechatLogin = llWechatLogin;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutCc = relativeLayoutCc;
    this.textView33 = textView33;
    this.textView89 = textView89;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementUse = tvAgreementUse;
    this.tvHeadPhone = tvHeadPhone;
    this.tvOne = tvOne;
    this.tvWechat = tvWechat;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout parameters for the root while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in turn; id is updated before every search,
   * so after a failed search it identifies the missing view. Example: if btn_login, check and
   * edt_phone are found but img_cc is not, the message names img_cc and nothing after it is
   * searched. A view of the wrong class under a valid id fails with a ClassCastException on
   * assignment.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_login;
      LoadingButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_cc;
      ImageView imgCc = ViewBindings.findChildViewById(rootView, id);
      if (imgCc == null) {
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

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout_cc;
      RelativeLayout relativeLayoutCc = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCc == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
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

      id = R.id.tv_head_phone;
      TextView tvHeadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPhone == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the root is cast to ConstraintLayout
      // here, so a root of another type fails at this point with a ClassCastException.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, btnLogin, check, edtPhone,
          imgCc, ivLoginClose, linearAgree, llWechatLogin, relativeLayout, relativeLayoutCc,
          textView33, textView89, tvAgreementPrivacy, tvAgreementUse, tvHeadPhone, tvOne, tvWechat);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
