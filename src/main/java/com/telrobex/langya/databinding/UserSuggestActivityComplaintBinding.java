/*
 * Holds typed references to the views of the user_suggest_activity_complaint layout, whose root is
 * a ConstraintLayout holding a LoadingButton, two EditText fields, a RecyclerView, six TextViews,
 * a ContainerLayout, a TextPickerView and a toolbar. The inflate overloads create the view tree
 * and hand it to bind. bind finds each child by ID in the same order as the fields are declared
 * and throws on the first one that is missing. The private constructor is reached only after all
 * thirteen lookups succeed.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.langya.user.suggest.TextPickerView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;

public final class UserSuggestActivityComplaintBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textCallHint;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView tvNumberContent;

  @NonNull
  public final TextView tvNumberImage;

  @NonNull
  public final ContainerLayout viewContainer;

  @NonNull
  public final TextPickerView viewContentPicker;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Private so that bind is the only way to create a binding, which ensures every argument was
   * found and is non-null.
   */
  private UserSuggestActivityComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnCommit, @NonNull EditText etContent, @NonNull EditText etMobile,
      @NonNull RecyclerView rvImages, @NonNull TextView textCall, @NonNull TextView textCallHint,
      @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView tvNumberContent, @NonNull TextView tvNumberImage,
      @NonNull ContainerLayout viewContainer, @NonNull TextPickerView viewContentPicker,
      @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etMobile = etMobile;
    this.rvImages = rvImages;
    this.textCall = textCall;
    this.textCallHint = textCallHint;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.tvNumberContent = tvNumberContent;
    this.tvNumberImage = tvNumberImage;
    this.viewContainer = viewContainer;
    this.viewContentPicker = viewContentPicker;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSuggestActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSuggestActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; a parent,
    // if given, only contributes layout params.
    View root = inflater.inflate(R.layout.user_suggest_activity_complaint, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order. With et_mobile and view_tool both absent, id is et_mobile when the
   * break happens, so only that ID is named.
   */
  @NonNull
  public static UserSuggestActivityComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and leaving id set to the
    // ID that was not found.
    missingId: {
      id = R.id.btn_commit;
      LoadingButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.textCall;
      TextView textCall = ViewBindings.findChildViewById(rootView, id);
      if (textCall == null) {
        break missingId;
      }

      id = R.id.textCallHint;
      TextView textCallHint = ViewBindings.findChildViewById(rootView, id);
      if (textCallHint == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.tv_number_content;
      TextView tvNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContent == null) {
        break missingId;
      }

      id = R.id.tv_number_image;
      TextView tvNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberImage == null) {
        break missingId;
      }

      id = R.id.view_container;
      ContainerLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewContentPicker;
      TextPickerView viewContentPicker = ViewBindings.findChildViewById(rootView, id);
      if (viewContentPicker == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen children were found, so a root of the wrong
      // type fails with ClassCastException instead of the missing-view message.
      return new UserSuggestActivityComplaintBinding((ConstraintLayout) rootView, btnCommit,
          etContent, etMobile, rvImages, textCall, textCallHint, textView29, textView30,
          tvNumberContent, tvNumberImage, viewContainer, viewContentPicker, viewTool);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
