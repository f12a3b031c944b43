/*
 * Binds the app_service_expression_empty layout, an image and a text inside a ConstraintLayout
 * root. inflate builds the tree and bind looks up imgEmpty and textEmpty. If either is absent,
 * bind fails with a NullPointerException that names whichever is absent first. The root serves
 * both as getRoot and as the viewEmpty field.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class AppServiceExpressionEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView textEmpty;

  /**
   * Holds the same object as rootView, since bind assigns the root to both; a change made through
   * one shows through the other.
   */
  @NonNull
  public final ConstraintLayout viewEmpty;

  private AppServiceExpressionEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEmpty, @NonNull TextView textEmpty,
      @NonNull ConstraintLayout viewEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.textEmpty = textEmpty;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppServiceExpressionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppServiceExpressionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then attached by addView only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_service_expression_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppServiceExpressionEmptyBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // viewEmpty is not looked up but taken as the root itself, so it can never be the missing
      // view and bind does not check for it.
      ConstraintLayout viewEmpty = (ConstraintLayout) rootView;

      return new AppServiceExpressionEmptyBinding((ConstraintLayout) rootView, imgEmpty, textEmpty,
          viewEmpty);
    }
    // Here id is R.id.imgEmpty or R.id.textEmpty, because the root assignment never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
