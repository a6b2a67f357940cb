/*
 * Gives typed access to the views of the exam details layout: a title bar, a list, a status view
 * and an exam name label, all under a ConstraintLayout root. Calls flow from either inflate method
 * into bind, which resolves four ids under the root and builds the binding only when it finds
 * every one of them. A missing id ends bind with a NullPointerException naming the field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityExamDetailsBinding implements ViewBinding {
  /**
   * The same view that bind received; the cast in bind requires the layout's top view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar scExamTitleBar;

  @NonNull
  public final RecyclerView scRvExamDetail;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvExamName;

  private ActivityExamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar scExamTitleBar, @NonNull RecyclerView scRvExamDetail,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView tvExamName) {
    this.rootView = rootView;
    this.scExamTitleBar = scExamTitleBar;
    this.scRvExamDetail = scRvExamDetail;
    this.statusView = statusView;
    this.tvExamName = tvExamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; the parent only supplies layout
    // params, and the optional addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_exam_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamDetailsBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block to throw below.
    String missingId;
    missingId: {
      // The lookup order fixes which name is reported. For example, if status_view is absent while
      // sc_exam_title_bar and sc_rv_exam_detail exist, bind throws with statusView.
      TitleBar scExamTitleBar = (TitleBar) rootView.findViewById(R.id.sc_exam_title_bar);
      if (scExamTitleBar == null) {
        missingId = "scExamTitleBar";
        break missingId;
      }

      RecyclerView scRvExamDetail = (RecyclerView) rootView.findViewById(R.id.sc_rv_exam_detail);
      if (scRvExamDetail == null) {
        missingId = "scRvExamDetail";
        break missingId;
      }

      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      TextView tvExamName = (TextView) rootView.findViewById(R.id.tv_exam_name);
      if (tvExamName == null) {
        missingId = "tvExamName";
        break missingId;
      }

      // Reached only after all four lookups return non-null views; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityExamDetailsBinding((ConstraintLayout) rootView, scExamTitleBar,
          scRvExamDetail, statusView, tvExamName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
