/*
 * Binds the collection screen layout, exposing a ContainerLayout, a loading view and a
 * RecyclerView as final fields. The inflate overloads create the tree and delegate to bind, which
 * is also the entry point for an already inflated root. Bind checks each id in turn and throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerLayout container;

  /**
   * Declared as plain View, so whatever view type sits under viewLoading is accepted.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerLayout container, @NonNull View loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the layout root; attaching is then done by hand, and
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is viewContainer, viewLoading, viewRecycler; if viewLoading is missing, id is
    // R.id.viewLoading at the break and viewRecycler is not searched.
    missingId: {
      id = R.id.viewContainer;
      ContainerLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentCollectionBinding((RelativeLayout) rootView, container, loadingView,
          recyclerView);
    }
    // The resource name comes out as package:id/name and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
