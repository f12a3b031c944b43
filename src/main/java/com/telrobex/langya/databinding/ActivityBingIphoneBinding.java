/*
 * Provides typed access to the views of the activity_bing_iphone layout: twelve child views plus
 * the ConstraintLayout root. inflate creates the layout and passes it to bind. bind finds each
 * child by id in a fixed order and hands them all to the private constructor, so a caller either
 * gets a binding with every field set or an exception. A failed lookup stops the search at once
 * and raises a NullPointerException that names the first missing id, so later views are not
 * checked. The root is returned by getRoot.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.edit.ClearEditText;
import com.dalrerio.xggj.R;

public final class ActivityBingIphoneBinding implements ViewBinding {
  /**
   * The root view is private and exposed only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * A second ConstraintLayout nested inside the root. It is found by its own id and is a different
   * view from the root.
   */
  @NonNull
  public final ConstraintLayout clPhoneLayout;

  /**
   * Typed as ClearEditText rather than EditText, so callers get that subtype without casting.
   * edtPhone below is a separate plain EditText with its own id.
   */
  @NonNull
  public final ClearEditText editMobile;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivLoginClose;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvHeadPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The fields are
   * final and never reassigned, so each binding keeps the views of the one layout it was built
   * from.
   */
  private ActivityBingIphoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clPhoneLayout, @NonNull ClearEditText editMobile,
      @NonNull EditText edtPhone, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivLoginClose, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView33, @NonNull TextView textView89, @NonNull TextView tvAreaCode,
      @NonNull TextView tvHeadPhone, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clPhoneLayout = clPhoneLayout;
    this.editMobile = editMobile;
    this.edtPhone = edtPhone;
    this.fragmentContainer = fragmentContainer;
    this.ivLoginClose = ivLoginClose;
    this.relativeLayout = relativeLayout;
    this.textView33 = textView33;
    this.textView89 = textView89;
    this.tvAreaCode = tvAreaCode;
    this.tvHeadPhone = tvHeadPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller decides where the
   * returned root goes.
   */
  @NonNull
  public static ActivityBingIphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBingIphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // equal to the inflated layout. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bing_iphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids. Each lookup uses ViewBindings.findChildViewById
   * on rootView, and all twelve must be found.
   */
  @NonNull
  public static ActivityBingIphoneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a search returns null and breaks out, id still
    // names the failed view. The lookups run in field-name order from btnLogin to tvPhoneNumber,
    // so an error reports the first miss in that order even if several views are missing.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_phone_layout;
      ConstraintLayout clPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneLayout == null) {
        break missingId;
      }

      id = R.id.editMobile;
      ClearEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_login_close;
      ImageView ivLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginClose == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_head_phone;
      TextView tvHeadPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the inflated layout's
      // root to be a ConstraintLayout and would otherwise throw ClassCastException.
      return new ActivityBingIphoneBinding((ConstraintLayout) rootView, btnLogin, clPhoneLayout,
          editMobile, edtPhone, fragmentContainer, ivLoginClose, relativeLayout, textView33,
          textView89, tvAreaCode, tvHeadPhone, tvPhoneNumber);
    }
    // Runs only after a break out of the labelled block. getResourceName turns the failing id into
    // its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
