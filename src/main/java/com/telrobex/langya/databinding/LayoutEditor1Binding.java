/*
 * Binds an editor layout whose RelativeLayout root holds an EmoticonsLayout. The inflate overloads
 * delegate to bind, which finds layout_emoticons and exposes the root twice, as getRoot and as
 * rootLayout.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.library.emoticons.EmoticonsLayout;
import com.dalrerio.xggj.R;

public final class LayoutEditor1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmoticonsLayout emoticonsView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private LayoutEditor1Binding(@NonNull RelativeLayout rootView,
      @NonNull EmoticonsLayout emoticonsView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.emoticonsView = emoticonsView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so root is the layout root, not the parent; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_editor1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditor1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only layout_emoticons is searched, so it is the sole id that can be reported missing.
    missingId: {
      id = R.id.layout_emoticons;
      EmoticonsLayout emoticonsView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsView == null) {
        break missingId;
      }

      // One cast serves both the root and rootLayout; it throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new LayoutEditor1Binding(rootLayout, emoticonsView, rootLayout);
    }
    // The message carries the package:id/name of layout_emoticons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
