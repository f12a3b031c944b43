/*
 * Binds the VIP screen layout, whose root is a ContainerLayout holding a FrameLayout named
 * vipFrame. bind reuses the root as containerView and looks up only the frame, so getRoot and
 * containerView return the same object. If the frame is absent, the resource name of its id goes
 * into the thrown exception.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public final class AppMainFragmentVipBinding implements ViewBinding {
  @NonNull
  private final ContainerLayout rootView;

  @NonNull
  public final ContainerLayout containerView;

  @NonNull
  public final FrameLayout vipFrame;

  private AppMainFragmentVipBinding(@NonNull ContainerLayout rootView,
      @NonNull ContainerLayout containerView, @NonNull FrameLayout vipFrame) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.vipFrame = vipFrame;
  }

  @Override
  @NonNull
  public ContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the view is added below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_main_fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentVipBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ContainerLayout fails with
    // ClassCastException even when vipFrame exists.
    ContainerLayout containerView = (ContainerLayout) rootView;

    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches only below the root, which is why the root itself is cast
      // rather than looked up.
      FrameLayout vipFrame = ViewBindings.findChildViewById(rootView, R.id.vipFrame);
      if (vipFrame == null) {
        id = R.id.vipFrame;
        break missingId;
      }

      return new AppMainFragmentVipBinding((ContainerLayout) rootView, containerView, vipFrame);
    }
    // Reached only when vipFrame is null; the message ends with its package:id/name, for example
    // ":id/vipFrame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
