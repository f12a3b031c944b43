/*
 * Binds the app_service_expression_error layout: an image, an error text and a retry text inside a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which checks imgError,
 * textError and textRetry in that order and then fills the holder. The field viewEmpty refers to
 * the root itself, not a separate child.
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

public final class AppServiceExpressionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textRetry;

  /**
   * Same object as rootView; bind assigns the root to both fields, so this is not a separate
   * container under it.
   */
  @NonNull
  public final ConstraintLayout viewEmpty;

  private AppServiceExpressionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgError, @NonNull TextView textError, @NonNull TextView textRetry,
      @NonNull ConstraintLayout viewEmpty) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.textError = textError;
    this.textRetry = textRetry;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppServiceExpressionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppServiceExpressionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the inflater returns the layout root itself, which
    // bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.app_service_expression_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppServiceExpressionErrorBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    // A break leaves this block and skips the return, so the only way past it is the error path
    // below.
    missingId: {
      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Checked last; if textError and textRetry are both absent, the message names textError, the
      // earlier lookup.
      id = R.id.textRetry;
      TextView textRetry = ViewBindings.findChildViewById(rootView, id);
      if (textRetry == null) {
        break missingId;
      }

      ConstraintLayout viewEmpty = (ConstraintLayout) rootView;

      return new AppServiceExpressionErrorBinding((ConstraintLayout) rootView, imgError, textError,
          textRetry, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
