/*
 * Binds the columns layout, a ContainerLayout root that holds a RecyclerView. The root doubles as
 * the viewContainer field, so only the RecyclerView is looked up by id. bind returns a complete
 * binding or throws naming the missing id, and both inflate overloads finish in bind.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class AppMainHomeFragmentColumnsBinding implements ViewBinding {
  /**
   * Exposed through getRoot and also stored as viewContainer, so both refer to the same object.
   */
  @NonNull
  private final ContainerLayout rootView;

  @NonNull
  public final ContainerLayout viewContainer;

  @NonNull
  public final RecyclerView viewRecycler;

  private AppMainHomeFragmentColumnsBinding(@NonNull ContainerLayout rootView,
      @NonNull ContainerLayout viewContainer, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeFragmentColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeFragmentColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is added to it below only when
    // attachToParent is true; a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.app_main_home_fragment_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeFragmentColumnsBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The root is reused as viewContainer without a lookup, so this field can never be the
      // missing view; a root of another type throws ClassCastException on this cast.
      ContainerLayout viewContainer = (ContainerLayout) rootView;

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new AppMainHomeFragmentColumnsBinding((ContainerLayout) rootView, viewContainer,
          viewRecycler);
    }
    // The RecyclerView lookup is the only step that can break out, so this message always names
    // viewRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
