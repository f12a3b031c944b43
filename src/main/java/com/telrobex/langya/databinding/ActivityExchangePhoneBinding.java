/*
 * Binds the phone-change screen's layout to typed fields. inflate builds it from
 * R.layout.activity_exchange_phone, bind finds five child views by id, and the private constructor
 * stores them with the ConstraintLayout root. Binding either yields an instance with every field
 * set or throws a NullPointerException naming the first view that was absent.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityExchangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvExchangeMobile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUnbindMobile;

  @NonNull
  public final Toolbar viewTool;

  private ActivityExchangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPhone, @NonNull TextView tvExchangeMobile,
      @NonNull TextView tvMobile, @NonNull TextView tvUnbindMobile, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.tvExchangeMobile = tvExchangeMobile;
    this.tvMobile = tvMobile;
    this.tvUnbindMobile = tvUnbindMobile;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that its return value is always the layout
    // root, not parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_exchange_phone, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in this order, and the first miss breaks out with id set. For instance, a layout
    // lacking tv_mobile exits with id equal to R.id.tv_mobile, and tv_unbind_mobile and view_tool
    // are never checked.
    missingId: {
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_exchange_mobile;
      TextView tvExchangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_unbind_mobile;
      TextView tvUnbindMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindMobile == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityExchangePhoneBinding((ConstraintLayout) rootView, llPhone,
          tvExchangeMobile, tvMobile, tvUnbindMobile, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
