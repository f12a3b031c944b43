/*
 * Binds the collection screen's layout to typed fields. inflate creates the view tree from
 * R.layout.activity_collection, bind resolves seven child views by id in a fixed order, and the
 * private constructor keeps them in final fields alongside the LinearLayout root. A view that
 * cannot be found stops binding and is reported by resource name through a NullPointerException,
 * so a built instance never carries a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ViewPager pagerNews;

  @NonNull
  public final ExtensionsTabLayout tabNews;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Only bind reaches this constructor, after all seven lookups have returned non-null views.
   */
  private ActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout llBottom, @NonNull ViewPager pagerNews,
      @NonNull ExtensionsTabLayout tabNews, @NonNull TextView tvCheckAll,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llBottom = llBottom;
    this.pagerNews = pagerNews;
    this.tabNews = tabNews;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToParent false; the caller must
    // add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root that bind expects. When
    // attaching is requested, it happens through the addView below.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order decides which id is reported. With imgBack and llBottom present but
    // pagerNews absent, id holds R.id.pagerNews when the block exits, and tabNews onward is not
    // searched.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pagerNews;
      ViewPager pagerNews = ViewBindings.findChildViewById(rootView, id);
      if (pagerNews == null) {
        break missingId;
      }

      id = R.id.tabNews;
      ExtensionsTabLayout tabNews = ViewBindings.findChildViewById(rootView, id);
      if (tabNews == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCollectionBinding((LinearLayout) rootView, imgBack, llBottom, pagerNews,
          tabNews, tvCheckAll, tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
