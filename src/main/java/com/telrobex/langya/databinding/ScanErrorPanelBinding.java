/*
 * Gives typed access to the scan_error_panel layout: a ConstraintLayout root with two Buttons,
 * four TextViews and one view held as a plain View. inflate builds the tree and passes it to bind,
 * which looks up all seven ids in order and either returns a binding with every field set or
 * throws naming the first id not found. Fields are final and assigned only by the private
 * constructor.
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

public final class ScanErrorPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScanCancel;

  @NonNull
  public final Button btnScanSure;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvScanContent;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View tvScanLine;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvScanTitle;

  private ScanErrorPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScanCancel, @NonNull Button btnScanSure, @NonNull TextView textView16,
      @NonNull TextView tvScanContent, @NonNull View tvScanLine, @NonNull TextView tvScanTip,
      @NonNull TextView tvScanTitle) {
    this.rootView = rootView;
    this.btnScanCancel = btnScanCancel;
    this.btnScanSure = btnScanSure;
    this.textView16 = textView16;
    this.tvScanContent = tvScanContent;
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
  public static ScanErrorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanErrorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true; a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_error_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanErrorPanelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Seven lookups run in the order of the fields; if tvScanContent is missing, the three views
    // before it were found, id holds R.id.tvScanContent at the break, and tvScanLine, tvScanTip
    // and tvScanTitle are never checked.
    missingId: {
      id = R.id.btnScanCancel;
      Button btnScanCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCancel == null) {
        break missingId;
      }

      id = R.id.btnScanSure;
      Button btnScanSure = ViewBindings.findChildViewById(rootView, id);
      if (btnScanSure == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvScanContent;
      TextView tvScanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScanContent == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ScanErrorPanelBinding((ConstraintLayout) rootView, btnScanCancel, btnScanSure,
          textView16, tvScanContent, tvScanLine, tvScanTip, tvScanTitle);
    }
    // The int id becomes its readable resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
