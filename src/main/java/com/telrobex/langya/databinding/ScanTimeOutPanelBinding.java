/*
 * Binds the scan_time_out_panel layout: a ConstraintLayout root with one Button, one plain View
 * and two TextViews. Its ids btnScanSure, tvScanLine, tvScanTip and tvScanTitle are also used in
 * ScanErrorPanelBinding, but this layout has no cancel button, content text or textView16. inflate
 * passes the tree to bind, which checks the four ids in order and returns a fully set binding or
 * throws naming the first missing id.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrerio.xggj.R;

public final class ScanTimeOutPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScanSure;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvScanLine;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvScanTitle;

  private ScanTimeOutPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScanSure, @NonNull View tvScanLine, @NonNull TextView tvScanTip,
      @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.btnScanSure = btnScanSure;
    this.tvScanLine = tvScanLine;
    this.tvScanTip = tvScanTip;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTimeOutPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanTimeOutPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added when attachToParent is true; that path requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_time_out_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTimeOutPanelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run btnScanSure, tvScanLine, tvScanTip, tvScanTitle; a layout missing only
    // tvScanTitle passes three checks and breaks with id set to R.id.tvScanTitle.
    missingId: {
      id = R.id.btnScanSure;
      Button btnScanSure = ViewBindings.findChildViewById(rootView, id);
      if (btnScanSure == null) {
        break missingId;
      }

      id = R.id.tvScanLine;
      View tvScanLine = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLine == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ScanTimeOutPanelBinding((ConstraintLayout) rootView, btnScanSure, tvScanLine,
          tvScanTip, tvScanTitle);
    }
    // getResourceName turns the failing int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
