/*
 * Wraps the view_text_picker_list layout: inflate builds the view tree, and bind finds a masking
 * view and a RecyclerView by id. The constructor stores them with the ConstraintLayout root. The
 * masking view is typed as plain View, so any widget at that id binds, while the recycler id must
 * hold a RecyclerView or a subclass. Missing ids throw a NullPointerException naming the first one
 * absent, with the masking id checked first.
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

import com.dalrerio.xggj.R;

public final class ViewTextPickerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View maskingView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewTextPickerListBinding(@NonNull ConstraintLayout rootView, @NonNull View maskingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.maskingView = maskingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_text_picker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextPickerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.viewMasking;
      View maskingView = ViewBindings.findChildViewById(rootView, id);
      if (maskingView == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      // The generic lookup casts to the variable's type, so a widget at this id that is not a
      // RecyclerView throws ClassCastException instead of reaching the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new ViewTextPickerListBinding((ConstraintLayout) rootView, maskingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
