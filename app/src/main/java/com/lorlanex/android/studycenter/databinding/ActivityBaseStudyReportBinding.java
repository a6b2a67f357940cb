/*
 * Inflates the activity_base_study_report layout and holds its RelativeLayout root plus six
 * required child views as final fields. inflate creates the tree and passes it to bind, which
 * checks ivBack, ivShare, loadingStatusView, nestedScrollView, topBar and tvTitle in that order.
 * It builds the binding only when all six exist. Any absent ID ends in a NullPointerException
 * naming the first field not found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.homework.widget.CustomScrollView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class ActivityBaseStudyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CustomScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after each of the six lookups has returned a view.
   */
  private ActivityBaseStudyReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull CustomScrollView nestedScrollView, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.loadingStatusView = loadingStatusView;
    this.nestedScrollView = nestedScrollView;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout's own root; when
    // attachToParent is true the root is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_base_study_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseStudyReportBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the field being looked up; break skips the return and reaches the throw
    // with that name, e.g. "nestedScrollView" if R.id.nested_scroll_view is absent.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "nestedScrollView";
      // The declared CustomScrollView type casts whatever has the nested_scroll_view ID, so a view
      // of another class throws ClassCastException here.
      CustomScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "topBar";
      ConstraintLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBaseStudyReportBinding((RelativeLayout) rootView, ivBack, ivShare,
          loadingStatusView, nestedScrollView, topBar, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
