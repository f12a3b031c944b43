/*
 * Binds the app_activity_hot_topics layout. inflate creates the tree from the layout resource, and
 * bind finds a RecyclerView and a Toolbar under the LinearLayout root. A missing view makes bind
 * throw a NullPointerException that names the first absent id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppActivityHotTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Private; only bind calls it, once both views are found.
   */
  private AppActivityHotTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView viewRecycler, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.app_activity_hot_topics, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityHotTopicsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // view_recycler is checked first, so a layout lacking both views reports view_recycler.
    missingId: {
      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppActivityHotTopicsBinding((LinearLayout) rootView, viewRecycler, viewTool);
    }
    // Reached only through a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
