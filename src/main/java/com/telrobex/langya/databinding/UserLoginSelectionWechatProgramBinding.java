/*
 * Binds the user_login_selection_wechat_program layout: a LinearLayout root with a divider View, a
 * ClearEditText, an ImageView and a TextView. inflate inflates the layout and calls bind, which
 * looks up the four ids in order. bind either returns a binding with every field set or throws,
 * naming the first absent id. Its field names overlap with those of the mobile selection binding,
 * but each class searches only its own root.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.edit.ClearEditText;
import com.dalrerio.xggj.R;

public final class UserLoginSelectionWechatProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, so its lookup fails only if the id is absent.
   */
  @NonNull
  public final View divMobile;

  @NonNull
  public final ClearEditText editMobile;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textTitle;

  private UserLoginSelectionWechatProgramBinding(@NonNull LinearLayout rootView,
      @NonNull View divMobile, @NonNull ClearEditText editMobile, @NonNull ImageView imgLogo,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.divMobile = divMobile;
    this.editMobile = editMobile;
    this.imgLogo = imgLogo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginSelectionWechatProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginSelectionWechatProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the layout's root. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.user_login_selection_wechat_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginSelectionWechatProgramBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divMobile;
      // The order divMobile, editMobile, imgLogo, textTitle decides which id a failure reports.
      // For example, with only imgLogo and textTitle absent, the error names imgLogo.
      View divMobile = ViewBindings.findChildViewById(rootView, id);
      if (divMobile == null) {
        break missingId;
      }

      id = R.id.editMobile;
      ClearEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new UserLoginSelectionWechatProgramBinding((LinearLayout) rootView, divMobile,
          editMobile, imgLogo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
