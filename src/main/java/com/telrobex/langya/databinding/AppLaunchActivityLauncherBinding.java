/*
 * Binds the app_launch_activity_launcher layout to typed fields under a ConstraintLayout root: a
 * blank spacer view, two FrameLayout buttons, the skip text, an ImagerView and an ImageButton.
 * inflate creates the tree and calls bind, which looks up the children one by one; the first
 * absent id ends the search and is reported in a NullPointerException. The root is stored twice,
 * as rootView for getRoot and as layoutRoot, because the root itself has that id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppLaunchActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBlankView;

  @NonNull
  public final FrameLayout btnDetail;

  @NonNull
  public final FrameLayout btnSkip;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textSkip;

  @NonNull
  public final ImagerView viewAdvert;

  @NonNull
  public final ImageButton viewFooter;

  private AppLaunchActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBlankView, @NonNull FrameLayout btnDetail, @NonNull FrameLayout btnSkip,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView textSkip,
      @NonNull ImagerView viewAdvert, @NonNull ImageButton viewFooter) {
    this.rootView = rootView;
    this.bottomBlankView = bottomBlankView;
    this.btnDetail = btnDetail;
    this.btnSkip = btnSkip;
    this.layoutRoot = layoutRoot;
    this.textSkip = textSkip;
    this.viewAdvert = viewAdvert;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLaunchActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLaunchActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view, which bind requires. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_launch_activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLaunchActivityLauncherBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order matters only for the error. With bottomBlankView, btnDetail and btnSkip found but
    // textSkip missing, id is R.id.textSkip at the break and the message names textSkip, even if
    // later views are missing too.
    missingId: {
      id = R.id.bottomBlankView;
      View bottomBlankView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlankView == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      FrameLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      FrameLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // layoutRoot is taken from the root by cast instead of a lookup, so it is not checked for
      // null. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.textSkip;
      TextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.viewAdvert;
      ImagerView viewAdvert = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvert == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      ImageButton viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new AppLaunchActivityLauncherBinding((ConstraintLayout) rootView, bottomBlankView,
          btnDetail, btnSkip, layoutRoot, textSkip, viewAdvert, viewFooter);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
