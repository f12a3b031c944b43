/*
 * Binds an assistant layout with an error image, a loading progress bar and an explanation text
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind, which
 * finds the three children by id and either builds the binding or throws naming the first missing
 * view.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class LayoutAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView explainText;

  private LayoutAssistantBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
      @NonNull ProgressBar loadingProgress, @NonNull TextView explainText) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.loadingProgress = loadingProgress;
    this.explainText = explainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the layout root bind needs; attaching by hand
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run img_error, progress_loading, text_explain; if progress_loading is absent, id
    // holds it at the break and text_explain is not searched.
    missingId: {
      id = R.id.img_error;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LayoutAssistantBinding((LinearLayout) rootView, errorImage, loadingProgress,
          explainText);
    }
    // getResourceName gives package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
