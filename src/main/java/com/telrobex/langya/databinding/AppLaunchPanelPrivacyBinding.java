/*
 * Binds the app_launch_panel_privacy layout to typed fields under a ConstraintLayout root: a
 * guideline, title, content, positive and negative text views, a LinearLayout and a ScrollView.
 * Callers either inflate the layout or pass an existing view to bind. bind resolves seven children
 * by id in order and throws on the first one that is missing, so every field of a returned binding
 * is set.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppLaunchPanelPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNegative;

  @NonNull
  public final TextView textPositive;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ScrollView viewScroll;

  private AppLaunchPanelPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline g1, @NonNull TextView textContent, @NonNull TextView textNegative,
      @NonNull TextView textPositive, @NonNull TextView textTitle,
      @NonNull LinearLayout viewContent, @NonNull ScrollView viewScroll) {
    this.rootView = rootView;
    this.guideline = g1;
    this.textContent = textContent;
    this.textNegative = textNegative;
    this.textPositive = textPositive;
    this.textTitle = textTitle;
    this.viewContent = viewContent;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLaunchPanelPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLaunchPanelPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind, and the parent only
    // lends layout params. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.app_launch_panel_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLaunchPanelPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With guideline and textContent found but textNegative missing, id equals R.id.textNegative
    // at the break and the message names that id. Views after it are never looked up.
    missingId: {
      // The guideline field is looked up under R.id.g1, not an id matching the field name, so
      // renaming that id in the layout must be mirrored here.
      id = R.id.g1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textNegative;
      TextView textNegative = ViewBindings.findChildViewById(rootView, id);
      if (textNegative == null) {
        break missingId;
      }

      id = R.id.textPositive;
      TextView textPositive = ViewBindings.findChildViewById(rootView, id);
      if (textPositive == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      ScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other top element throws ClassCastException
      // rather than the missing-view error.
      return new AppLaunchPanelPrivacyBinding((ConstraintLayout) rootView, guideline, textContent,
          textNegative, textPositive, textTitle, viewContent, viewScroll);
    }
    // getResourceName turns the id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
