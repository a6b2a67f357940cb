/*
 * Binds the ImageView, RecyclerView and TextView of the study_center_related_issues_popup layout
 * to public final fields on a ConstraintLayout root. Callers either inflate the layout or pass an
 * existing tree to bind. bind searches each id once and fails fast on the first absent one;
 * otherwise it returns a binding whose fields never change.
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

import com.lorlanex.android.studycenter.R;

public final class StudyCenterRelatedIssuesPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRelatedIssues;

  /**
   * rvIssues is exposed as found; this class sets no adapter or layout manager on it, so both are
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvIssues;

  @NonNull
  public final TextView tvTitle;

  private StudyCenterRelatedIssuesPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseRelatedIssues, @NonNull RecyclerView rvIssues,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseRelatedIssues = ivCloseRelatedIssues;
    this.rvIssues = rvIssues;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterRelatedIssuesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterRelatedIssuesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so the inflater only takes layout params from parent. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.study_center_related_issues_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterRelatedIssuesPopupBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks to the throw, with missingId naming the field, such as rvIssues,
    // rather than the id rv_issues.
    missing: {
      ImageView ivCloseRelatedIssues = rootView.findViewById(R.id.iv_close_related_issues);
      if (ivCloseRelatedIssues == null) {
        missingId = "ivCloseRelatedIssues";
        break missing;
      }

      RecyclerView rvIssues = rootView.findViewById(R.id.rv_issues);
      if (rvIssues == null) {
        missingId = "rvIssues";
        break missing;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missing;
      }

      return new StudyCenterRelatedIssuesPopupBinding((ConstraintLayout) rootView,
          ivCloseRelatedIssues, rvIssues, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
