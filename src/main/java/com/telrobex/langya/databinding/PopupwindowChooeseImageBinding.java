/*
 * Binds the popupwindow_chooese_image layout, a LinearLayout root holding three TextViews for
 * camera, photo and cancel choices. Both inflate overloads feed bind, which looks up the three ids
 * in a fixed order and constructs the binding only when all are present; otherwise it throws
 * naming the first id not found.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class PopupwindowChooeseImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPhoto;

  private PopupwindowChooeseImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCamera, @NonNull TextView btnCancel, @NonNull TextView btnPhoto) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowChooeseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowChooeseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, since the
    // null is passed straight through.
    View root = inflater.inflate(R.layout.popupwindow_chooese_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowChooeseImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Checked in the order btn_camera, btn_cancel, btn_photo; a layout missing only btn_photo
    // passes two lookups and then breaks with id set to R.id.btn_photo.
    missingId: {
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      TextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new PopupwindowChooeseImageBinding((LinearLayout) rootView, btnCamera, btnCancel,
          btnPhoto);
    }
    // getResourceName converts the failing int id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
