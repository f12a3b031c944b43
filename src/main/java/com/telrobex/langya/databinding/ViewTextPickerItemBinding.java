/*
 * Wraps view_text_picker_item, whose root TextView is also the only bound view, so textContent and
 * getRoot return the same object. No child lookup happens, so bind fails only on a null root or on
 * a root that is not a TextView.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrerio.xggj.R;

public final class ViewTextPickerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textContent;

  private ViewTextPickerItemBinding(@NonNull TextView rootView, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextPickerItemBinding bind(@NonNull View rootView) {
    // Without an id lookup nothing else would reject a null root before the cast, so the check is
    // made explicitly and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the content view; if the layout's root is not a TextView, this throws
    // ClassCastException.
    TextView textContent = (TextView) rootView;

    return new ViewTextPickerItemBinding((TextView) rootView, textContent);
  }
}
