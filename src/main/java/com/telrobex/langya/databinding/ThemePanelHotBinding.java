/*
 * Holds typed references to the views of the theme_panel_hot layout. inflate builds the view tree
 * and hands its root to bind, which looks up the tv_event child and wraps both in a binding, or
 * throws if that child is absent. Callers either inflate a fresh tree or call bind on one already
 * inflated.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ThemePanelHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventView;

  private ThemePanelHotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventView) {
    this.rootView = rootView;
    this.eventView = eventView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePanelHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePanelHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching is done below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.theme_panel_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePanelHotBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_event;
      TextView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root fails
      // here with ClassCastException.
      return new ThemePanelHotBinding((RelativeLayout) rootView, eventView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
