/*
 * Wraps the view_editor1 layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree, and bind finds the send button, the text
 * field, the toggle image and the toggle container by id. The private constructor then stores them
 * as final fields beside the LinearLayout root, which getRoot returns. bind fails at once with a
 * NullPointerException naming the first id it cannot find, so dropping or renaming one of these
 * ids in the layout breaks at bind time rather than at first use.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.library.widget.TimeButton;
import com.dalrerio.xggj.R;

public final class ViewEditor1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeButton btnSend;

  @NonNull
  public final EditText editEmoticons;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final LinearLayout layoutToggle;

  private ViewEditor1Binding(@NonNull LinearLayout rootView, @NonNull TimeButton btnSend,
      @NonNull EditText editEmoticons, @NonNull ImageView imgToggle,
      @NonNull LinearLayout layoutToggle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editEmoticons = editEmoticons;
    this.imgToggle = imgToggle;
    this.layoutToggle = layoutToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; the view is
    // added by hand below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_editor1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditor1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_send;
      // findChildViewById is generic and takes its type from the variable, so a view of another
      // class at this id fails with ClassCastException rather than returning null.
      TimeButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_emoticons;
      EditText editEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (editEmoticons == null) {
        break missingId;
      }

      id = R.id.img_toggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      LinearLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewEditor1Binding((LinearLayout) rootView, btnSend, editEmoticons, imgToggle,
          layoutToggle);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
