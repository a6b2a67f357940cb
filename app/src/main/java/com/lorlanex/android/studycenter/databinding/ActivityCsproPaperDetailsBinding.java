/*
 * Binds the activity_cspro_paper_details layout, a ConstraintLayout root with a title bar, a
 * paper-name text view, two image views and a RecyclerView. inflate builds the tree from the
 * layout resource, optionally attaches it to a parent, and delegates to bind. bind resolves all
 * five children by ID and either returns a holder of final references or throws naming the first
 * absent view. The static methods cache nothing, so each call to inflate or bind yields a new
 * holder.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproPaperDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCsproPaperDetailReport;

  @NonNull
  public final ImageView ivCsproPaperDetailTop;

  @NonNull
  public final RecyclerView rvCsproPaperDetail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPaperName;

  /**
   * Private so instances come only from bind, which ensures every argument is non-null.
   */
  private ActivityCsproPaperDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCsproPaperDetailReport, @NonNull ImageView ivCsproPaperDetailTop,
      @NonNull RecyclerView rvCsproPaperDetail, @NonNull TitleBar titleBar,
      @NonNull TextView tvPaperName) {
    this.rootView = rootView;
    this.ivCsproPaperDetailReport = ivCsproPaperDetailReport;
    this.ivCsproPaperDetailTop = ivCsproPaperDetailTop;
    this.rvCsproPaperDetail = rvCsproPaperDetail;
    this.titleBar = titleBar;
    this.tvPaperName = tvPaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproPaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent for layout params even when attachToParent is false. addView runs
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityCsproPaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_paper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproPaperDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_cspro_paper_detail_report;
      ImageView ivCsproPaperDetailReport = rootView.findViewById(id);
      if (ivCsproPaperDetailReport == null) {
        missingId = "ivCsproPaperDetailReport";
        break missingId;
      }

      id = R.id.iv_cspro_paper_detail_top;
      ImageView ivCsproPaperDetailTop = rootView.findViewById(id);
      if (ivCsproPaperDetailTop == null) {
        missingId = "ivCsproPaperDetailTop";
        break missingId;
      }

      id = R.id.rv_cspro_paper_detail;
      RecyclerView rvCsproPaperDetail = rootView.findViewById(id);
      if (rvCsproPaperDetail == null) {
        missingId = "rvCsproPaperDetail";
        break missingId;
      }

      // The ID title_bar is looked up as a TitleBar. If the layout uses an incompatible view class
      // at that ID, the assignment fails with ClassCastException rather than being reported as
      // missing.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = rootView.findViewById(id);
      if (tvPaperName == null) {
        missingId = "tvPaperName";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityCsproPaperDetailsBinding((ConstraintLayout) rootView,
          ivCsproPaperDetailReport, ivCsproPaperDetailTop, rvCsproPaperDetail, titleBar,
          tvPaperName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
