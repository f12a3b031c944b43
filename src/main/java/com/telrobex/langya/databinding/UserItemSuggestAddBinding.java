/*
 * Binds the user_item_suggest_add layout. bind looks up the ib_add button and the tv_hint text
 * under the ConstraintLayout root and wraps them; inflate creates the tree and then calls bind. A
 * missing child ends bind with an exception naming that id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class UserItemSuggestAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id ib_add. The public field names differ from the ids, and the constructor
   * renames them on assignment.
   */
  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView hintText;

  private UserItemSuggestAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAdd, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.addButton = ibAdd;
    this.hintText = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSuggestAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSuggestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Attaching is done next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_item_suggest_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSuggestAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If ib_add is absent the block is left at once, so tv_hint is not checked and the message
    // names ib_add.
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new UserItemSuggestAddBinding((ConstraintLayout) rootView, ibAdd, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
