/*
 * Binds the message list layout, whose ConstraintLayout root holds a ContainerLayout and a
 * RecyclerView. Both inflate overloads end in bind, which finds the two children by id and returns
 * an instance or throws naming the missing one.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed ConstraintLayout, so bind's cast needs the layout root to be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerLayout statesContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerLayout statesContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statesContainer = statesContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so the returned view is the layout root, not the parent;
    // the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // layout_states is checked before view_recycler; if layout_states is missing, id holds that
    // value and view_recycler is never looked up.
    missingId: {
      id = R.id.layout_states;
      ContainerLayout statesContainer = ViewBindings.findChildViewById(rootView, id);
      if (statesContainer == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((ConstraintLayout) rootView, statesContainer,
          recyclerView);
    }
    // The message carries the full package:id/name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
