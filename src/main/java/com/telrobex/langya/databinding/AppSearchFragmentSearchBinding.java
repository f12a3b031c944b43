/*
 * Binds the search results fragment layout, a ContainerLayout root holding one RecyclerView.
 * inflate builds the tree and passes it to bind. bind reuses the root as viewContainer and looks
 * up viewRecycler by id, throwing a NullPointerException that names that id if it is absent.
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

public final class AppSearchFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ContainerLayout rootView;

  /**
   * Refers to the same ContainerLayout as the private root; it is never looked up as a child.
   */
  @NonNull
  public final ContainerLayout viewContainer;

  @NonNull
  public final RecyclerView viewRecycler;

  private AppSearchFragmentSearchBinding(@NonNull ContainerLayout rootView,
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
  public static AppSearchFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.app_search_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchFragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast comes before any id is assigned; this compiles because the one break below
      // follows the assignment to id, so id is always set when the exception is built.
      ContainerLayout viewContainer = (ContainerLayout) rootView;

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new AppSearchFragmentSearchBinding((ContainerLayout) rootView, viewContainer,
          viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
