/*
 * Holds typed references to the views of the user_login_activity_login layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each required view by id in
 * a fixed order and builds an instance only when every one is found; otherwise it throws, naming
 * the first absent id. The fields are final, so an instance keeps pointing at the views it was
 * bound to.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;

public final class UserLoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnLogin;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout layoutAgreement;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutSelected;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final TextView textAgreementPrivacy;

  @NonNull
  public final Toolbar viewTool;

  private UserLoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnLogin, @NonNull CheckBox checkAgreement,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout layoutAgreement,
      @NonNull ConstraintLayout layoutRoot, @NonNull FrameLayout layoutSelected,
      @NonNull RecyclerView recyclerOther, @NonNull TextView textAgreementPrivacy,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkAgreement = checkAgreement;
    this.fragmentContainer = fragmentContainer;
    this.layoutAgreement = layoutAgreement;
    this.layoutRoot = layoutRoot;
    this.layoutSelected = layoutSelected;
    this.recyclerOther = recyclerOther;
    this.textAgreementPrivacy = textAgreementPrivacy;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the top of the bound view tree.
    return rootView;
  }

  @NonNull
  public static UserLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.user_login_activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree without inflating anything; both inflate overloads delegate
   * here.
   */
  @NonNull
  public static UserLoginActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // The result is cast to the declared type by assignment. A view with this id but another
      // class fails with ClassCastException rather than returning null.
      LoadingButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkAgreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      ConstraintLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. rootView must be a ConstraintLayout, or
      // this throws ClassCastException before the remaining lookups run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutSelected;
      FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.recyclerOther;
      RecyclerView recyclerOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOther == null) {
        break missingId;
      }

      id = R.id.textAgreementPrivacy;
      TextView textAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.viewTool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The same root object is passed both as
      // rootView and as layoutRoot.
      return new UserLoginActivityLoginBinding((ConstraintLayout) rootView, btnLogin, checkAgreement,
          fragmentContainer, layoutAgreement, layoutRoot, layoutSelected, recyclerOther,
          textAgreementPrivacy, viewTool);
    }
    // Example: with btnLogin and checkAgreement present but fragment_container absent, id still
    // holds R.id.fragment_container. The message then ends with that id's full name in
    // package:id/fragment_container form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code guarding against layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
