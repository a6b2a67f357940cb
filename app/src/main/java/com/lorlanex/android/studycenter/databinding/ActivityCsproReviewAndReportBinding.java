/*
 * Binds the activity_cspro_review_and_report layout, whose root is a RelativeLayout containing a
 * back image, a title-bar frame, a tips ConstraintLayout and four text views. inflate creates the
 * tree from the resource and passes the root to bind. bind fetches the seven required children by
 * ID in declaration order and stops at the first missing one. The returned holder exposes those
 * children as public final fields and the root through getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ActivityCsproReviewAndReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as a TextView, so only TextView methods are available through this field without a cast.
   */
  @NonNull
  public final TextView btnReviewTest;

  @NonNull
  public final ConstraintLayout cocstraintLayoutTips;

  /**
   * Here the title_bar ID resolves to a plain FrameLayout, not the TitleBar widget used by other
   * bindings in this package.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  private ActivityCsproReviewAndReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView btnReviewTest,
      @NonNull ConstraintLayout cocstraintLayoutTips, @NonNull FrameLayout titleBar,
      @NonNull TextView tv2, @NonNull TextView tvName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnReviewTest = btnReviewTest;
    this.cocstraintLayoutTips = cocstraintLayoutTips;
    this.titleBar = titleBar;
    this.tv2 = tv2;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproReviewAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, and the root is added to parent separately only when
   * attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityCsproReviewAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_review_and_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproReviewAndReportBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        missingId = "backIv";
        break missingId;
      }

      id = R.id.btn_review_test;
      TextView btnReviewTest = rootView.findViewById(id);
      if (btnReviewTest == null) {
        missingId = "btnReviewTest";
        break missingId;
      }

      id = R.id.cocstraint_layout_tips;
      ConstraintLayout cocstraintLayoutTips = rootView.findViewById(id);
      if (cocstraintLayoutTips == null) {
        missingId = "cocstraintLayoutTips";
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        missingId = "tv2";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // Example: a layout missing only tv_user_name passes the first six lookups and then throws
      // "Missing required view with ID: tvUserName".
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ActivityCsproReviewAndReportBinding((RelativeLayout) rootView, backIv,
          btnReviewTest, cocstraintLayoutTips, titleBar, tv2, tvName, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
