/*
 * Binds the actvivty_user_agree layout: inflate builds the tree and bind resolves four required
 * children under the LinearLayout root. Those children are a ContainerLayout, a TextView, a
 * RecyclerView and a Toolbar. Each public field is non-null once the constructor runs, because
 * bind throws on the first missing id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class ActvivtyUserAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is inferred from this ContainerLayout type, so a different view
   * class at layout_states fails with ClassCastException inside bind.
   */
  @NonNull
  public final ContainerLayout layoutStates;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private ActvivtyUserAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLayout layoutStates, @NonNull TextView tvHint,
      @NonNull RecyclerView viewRecycler, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.layoutStates = layoutStates;
    this.tvHint = tvHint;
    this.viewRecycler = viewRecycler;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvivtyUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvivtyUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root while parent still provides layout params.
    View root = inflater.inflate(R.layout.actvivty_user_agree, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvivtyUserAgreeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Checks run in the order layout_states, tv_hint, view_recycler, view_tool; the first one
    // missing is the one named.
    missingId: {
      id = R.id.layout_states;
      ContainerLayout layoutStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutStates == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      // A null result means no descendant of the root has the view_recycler id.
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new ActvivtyUserAgreeBinding((LinearLayout) rootView, layoutStates, tvHint,
          viewRecycler, viewTool);
    }
    // Reached only through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
