/*
 * Binds the second shortcuts layout: two plain Views, an ImagerView banner and a RecyclerView
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the
 * four children in the order of the fields and returns them in one binding, or throws naming the
 * first missing id.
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

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeShortcuts2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPlaceHolder;

  @NonNull
  public final ImagerView ivBanner2;

  @NonNull
  public final View jgqBg;

  @NonNull
  public final RecyclerView viewRecycler;

  private AppMainHomeShortcuts2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPlaceHolder, @NonNull ImagerView ivBanner2, @NonNull View jgqBg,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.bgPlaceHolder = bgPlaceHolder;
    this.ivBanner2 = ivBanner2;
    this.jgqBg = jgqBg;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeShortcuts2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeShortcuts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent only supplies layout params; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_main_home_shortcuts2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeShortcuts2Binding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups typed as plain View only check that the id is present, since a view of any class
      // satisfies them.
      id = R.id.bgPlaceHolder;
      View bgPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bgPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivBanner2;
      ImagerView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.jgqBg;
      View jgqBg = ViewBindings.findChildViewById(rootView, id);
      if (jgqBg == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new AppMainHomeShortcuts2Binding((ConstraintLayout) rootView, bgPlaceHolder, ivBanner2,
          jgqBg, viewRecycler);
    }
    // If bgPlaceHolder and ivBanner2 resolve but jgqBg does not, id holds jgqBg's id here and
    // viewRecycler is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
