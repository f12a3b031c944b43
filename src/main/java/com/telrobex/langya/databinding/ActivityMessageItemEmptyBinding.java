/*
 * Builds a holder for the activity_message_item_empty layout: its root LinearLayout plus one
 * ImageView and one TextView found beneath it. The inflate overloads create the tree and hand it
 * to bind. bind requires both children before it calls the private constructor, so an instance
 * never holds a null reference.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ActivityMessageItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView textView5;

  private ActivityMessageItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTop, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached, without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the call return the layout root itself. The parent, if
    // any, only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.activity_message_item_empty, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageItemEmptyBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first required view that was not found.
    int id;
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ActivityMessageItemEmptyBinding((LinearLayout) rootView, imgTop, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides what is reported. If img_top is absent, the message names img_top
    // even when textView5 is also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
