/*
 * Binds the ten named views of the user_login_selection_mobile layout under a LinearLayout root:
 * two ClearEditText inputs, a VerifyButton, two plain View dividers, an image and four text views.
 * inflate creates the tree and hands it to bind. bind checks the ids one after another and throws
 * on the first absent one, so a returned instance has every field set.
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

import com.telrobex.langya.common.widget.VerifyButton;
import com.telrobex.platform.common.widgets.edit.ClearEditText;
import com.dalrerio.xggj.R;

public final class UserLoginSelectionMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyButton btnCode;

  /**
   * This field is typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divCode;

  @NonNull
  public final View divMobile;

  @NonNull
  public final ClearEditText editCode;

  @NonNull
  public final ClearEditText editMobile;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhoneNumber;

  private UserLoginSelectionMobileBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyButton btnCode, @NonNull View divCode, @NonNull View divMobile,
      @NonNull ClearEditText editCode, @NonNull ClearEditText editMobile, @NonNull ImageView imgLogo,
      @NonNull TextView textSubTitle, @NonNull TextView textTitle, @NonNull TextView tvAreaCode,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.divCode = divCode;
    this.divMobile = divMobile;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.imgLogo = imgLogo;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.tvAreaCode = tvAreaCode;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginSelectionMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container to take layout params from and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginSelectionMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root.
    // Attachment is done by hand below, so the returned root is the one that gets bound.
    View root = inflater.inflate(R.layout.user_login_selection_mobile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginSelectionMobileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCode;
      VerifyButton btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.divCode;
      // Because the target type is View, this lookup can fail only when the id is absent, never on
      // a class mismatch.
      View divCode = ViewBindings.findChildViewById(rootView, id);
      if (divCode == null) {
        break missingId;
      }

      id = R.id.divMobile;
      View divMobile = ViewBindings.findChildViewById(rootView, id);
      if (divMobile == null) {
        break missingId;
      }

      id = R.id.editCode;
      // editCode and editMobile share the ClearEditText class and are told apart only by id.
      // Swapping the ids in the layout would silently swap the fields.
      ClearEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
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

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The layout ids here use underscores (tv_area_code, tv_phone_number) while the fields are
      // camel case, so search the layout by the underscored names.
      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Built only after all ten lookups pass. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new UserLoginSelectionMobileBinding((LinearLayout) rootView, btnCode, divCode,
          divMobile, editCode, editMobile, imgLogo, textSubTitle, textTitle, tvAreaCode,
          tvPhoneNumber);
    }
    // Example: if only tv_phone_number is absent, every earlier lookup succeeds and the message
    // names tv_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
