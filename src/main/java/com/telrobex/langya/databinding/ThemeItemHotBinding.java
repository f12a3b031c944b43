/*
 * Binds the theme_item_hot layout, a ConstraintLayout with one image and nine text views, to typed
 * public fields. inflate loads the layout and hands its root to bind. bind finds the ten children
 * by id in a fixed order; if all exist it builds the binding, and otherwise it throws with the
 * name of the first absent id. Several fields are named differently from the ids they are found
 * under.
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

public final class ThemeItemHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id imageView1; the constructor parameter keeps that id's name while the field
   * is called image.
   */
  @NonNull
  public final ImageView image;

  /**
   * Filled from the view with id text1, and secondaryText likewise comes from the id text2.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvUndulate;

  /**
   * Private, so a binding exists only after bind has found all ten views; each argument is stored
   * in the field of matching position.
   */
  private ThemeItemHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvEvent,
      @NonNull TextView tvName, @NonNull TextView tvNow, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvUndulate) {
    this.rootView = rootView;
    this.image = imageView1;
    this.primaryText = text1;
    this.secondaryText = text2;
    this.tvEvent = tvEvent;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvUndulate = tvUndulate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind; a true attachToParent
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemHotBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        // The image is looked up first. If it and tv_now are both absent, only imageView1 is named
        // and the nine text lookups never run.
        break missingId;
      }

      id = R.id.text1;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = butterknife.R.id.text2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_undulate;
      TextView tvUndulate = ViewBindings.findChildViewById(rootView, id);
      if (tvUndulate == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ThemeItemHotBinding((ConstraintLayout) rootView, image, primaryText, secondaryText,
          tvEvent, tvName, tvNow, tvTag1, tvTag2, tvTag3, tvUndulate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
