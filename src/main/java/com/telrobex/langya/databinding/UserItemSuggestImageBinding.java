/*
 * Binds the user_item_suggest_image layout, giving typed access to its ib_remove button and its
 * iv_selected ImagerView under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind. bind returns a binding only when both children are found, and otherwise throws with the
 * first missing id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class UserItemSuggestImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id ib_remove. selectedImage below comes from iv_selected, so the field names do not
   * follow the ids.
   */
  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ImagerView selectedImage;

  private UserItemSuggestImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRemove, @NonNull ImagerView ivSelected) {
    this.rootView = rootView;
    this.removeButton = ibRemove;
    this.selectedImage = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSuggestImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSuggestImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attachment is a separate addView
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_suggest_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSuggestImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ib_remove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      // The result is assigned to ImagerView, so a view of another class under iv_selected fails
      // with ClassCastException instead of reaching the null check.
      ImagerView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      return new UserItemSuggestImageBinding((ConstraintLayout) rootView, ibRemove, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
