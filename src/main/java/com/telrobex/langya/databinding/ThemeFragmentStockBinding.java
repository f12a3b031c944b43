/*
 * Binds the theme_fragment_stock layout, a LinearLayout root holding a ContainerLayout and a
 * RecyclerView, to typed fields. inflate loads the layout and passes the root to bind. bind finds
 * view_container and then view_recycler, and returns the binding or throws naming the first id it
 * could not find.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class ThemeFragmentStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLayout viewContainer;

  @NonNull
  public final RecyclerView viewRecycler;

  private ThemeFragmentStockBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout viewContainer, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeFragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeFragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the layout root itself. When attachToParent is true, the
    // root is added afterwards by addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.theme_fragment_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeFragmentStockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.view_container;
      ContainerLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        // A missing view_container stops the lookups at once, so view_recycler is not checked and
        // the error names view_container.
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be a LinearLayout.
      return new ThemeFragmentStockBinding((LinearLayout) rootView, viewContainer, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
