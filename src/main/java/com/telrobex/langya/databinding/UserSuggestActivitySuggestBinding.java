/*
 * Binds the views of the user_suggest_activity_suggest layout: a ConstraintLayout root holding a
 * LoadingButton, two EditText fields, a RecyclerView, four TextViews, a ContainerLayout and a
 * toolbar. Either inflate overload builds the tree and hands it to bind. bind resolves the ten
 * children by ID and returns a binding only when all of them exist, otherwise it throws naming the
 * first missing ID.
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

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;

public final class UserSuggestActivitySuggestBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot as a ConstraintLayout.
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
  public final Toolbar viewTool;

  /**
   * Reached only from bind once every child is found, so all fields are non-null.
   */
  private UserSuggestActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnCommit, @NonNull EditText etContent, @NonNull EditText etMobile,
      @NonNull RecyclerView rvImages, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView tvNumberContent, @NonNull TextView tvNumberImage,
      @NonNull ContainerLayout viewContainer, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etMobile = etMobile;
    this.rvImages = rvImages;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.tvNumberContent = tvNumberContent;
    this.tvNumberImage = tvNumberImage;
    this.viewContainer = viewContainer;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSuggestActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSuggestActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.user_suggest_activity_suggest, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a root lacking rv_images, the lookups pass btn_commit, et_content and et_mobile, then fail
   * at rv_images. The message names rv_images, and the later IDs are never tried.
   */
  @NonNull
  public static UserSuggestActivitySuggestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here, skipping the return with id left on the ID that was not found.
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

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a root of the wrong type fails with
      // ClassCastException, not the missing-view message.
      return new UserSuggestActivitySuggestBinding((ConstraintLayout) rootView, btnCommit, etContent,
          etMobile, rvImages, textView29, textView30, tvNumberContent, tvNumberImage, viewContainer,
          viewTool);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
