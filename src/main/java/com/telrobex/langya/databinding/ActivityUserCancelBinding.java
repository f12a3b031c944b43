/*
 * Binds the activity_user_cancel layout: inflate creates the tree and bind gathers seven required
 * children plus the root. The root appears twice, as the private rootView returned by getRoot and
 * as the public layoutRoot field. Both refer to the same RelativeLayout object. vWarmPrompt is
 * typed as a plain View, so callers must cast it to reach any subclass methods.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityUserCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWarmPrompt;

  @NonNull
  public final TextView tvWarnings;

  @NonNull
  public final View vWarmPrompt;

  @NonNull
  public final Toolbar viewTool;

  /**
   * Private; bind supplies every argument only after all seven lookups succeed.
   */
  private ActivityUserCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvSure, @NonNull TextView tvWarmPrompt, @NonNull TextView tvWarnings,
      @NonNull View vWarmPrompt, @NonNull Toolbar viewTool) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvWarmPrompt = tvWarmPrompt;
    this.tvWarnings = tvWarnings;
    this.vWarmPrompt = vWarmPrompt;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent set layout params, and inflate returns the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_user_cancel, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCancelBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // layoutRoot is the root itself, which a child search would not find, so it is cast directly
      // and never causes a break; a root of another type fails here with ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // Lookups run in this order; for a layout missing both tv_sure and view_tool, id still holds
      // R.id.tv_sure at the break, so that name is reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt;
      TextView tvWarmPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmPrompt == null) {
        break missingId;
      }

      id = R.id.tv_warnings;
      TextView tvWarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnings == null) {
        break missingId;
      }

      id = R.id.v_warm_prompt;
      // Requested as View, so any view type carrying this id passes the lookup.
      View vWarmPrompt = ViewBindings.findChildViewById(rootView, id);
      if (vWarmPrompt == null) {
        break missingId;
      }

      id = R.id.view_tool;
      Toolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as layoutRoot.
      return new ActivityUserCancelBinding((RelativeLayout) rootView, layoutRoot, tvCancel,
          tvContent, tvSure, tvWarmPrompt, tvWarnings, vWarmPrompt, viewTool);
    }
    // Reached only through a break; the message names the resource that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
