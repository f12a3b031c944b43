/*
 * Inflates the course-section layout and binds its five children to final fields under a
 * ConstraintLayout root: a "more" TextView, a title image, a title text, a card view and a
 * RecyclerView. Both inflate overloads end in bind. bind looks each child up by id in a fixed
 * order, so callers get either a binding with every field set or an exception naming the first
 * child that was not found.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

public final class AppMainHomeCourseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImagerView imgTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewCard;

  @NonNull
  public final RecyclerView viewRecycler;

  private AppMainHomeCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMore,
      @NonNull ImagerView imgTitle, @NonNull TextView textTitle, @NonNull View viewCard,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.imgTitle = imgTitle;
    this.textTitle = textTitle;
    this.viewCard = viewCard;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMainHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching the view; attaching
    // happens below only on request, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_main_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainHomeCourseBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImagerView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewCard;
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppMainHomeCourseBinding((ConstraintLayout) rootView, btnMore, imgTitle, textTitle,
          viewCard, viewRecycler);
    }
    // Reached only through a break, so id holds the first lookup that failed: if btnMore is found
    // but imgTitle is not, the message names imgTitle in the package:type/entry form from
    // getResourceName, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
