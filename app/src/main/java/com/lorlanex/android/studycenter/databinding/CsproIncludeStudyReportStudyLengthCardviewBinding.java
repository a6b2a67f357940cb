/*
 * Binds the study length card: a CardView root with a CSProStudyReportStudyLengthBottomLayout
 * widget and three TextViews. inflate turns the layout resource into a view, optionally adds it to
 * a parent, and always finishes through bind. bind resolves the four children by ID and throws a
 * NullPointerException naming the first absent one. The data layout binding uses bind on its
 * included card to build this object.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProStudyReportStudyLengthBottomLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeStudyReportStudyLengthCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CSProStudyReportStudyLengthBottomLayout studyLengthBottomLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSumStudyLength;

  private CsproIncludeStudyReportStudyLengthCardviewBinding(@NonNull CardView rootView,
      @NonNull CSProStudyReportStudyLengthBottomLayout studyLengthBottomLayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvSumStudyLength) {
    this.rootView = rootView;
    this.studyLengthBottomLayout = studyLengthBottomLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSumStudyLength = tvSumStudyLength;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeStudyReportStudyLengthCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent. The card gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeStudyReportStudyLengthCardviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_include_study_report_study_length_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeStudyReportStudyLengthCardviewBinding bind(@NonNull View rootView) {
    // Each step records the field name so the exception can report which view is missing.
    String missingId;
    missingId: {
      missingId = "studyLengthBottomLayout";
      CSProStudyReportStudyLengthBottomLayout studyLengthBottomLayout = rootView.findViewById(R.id.study_length_bottom_layout);
      if (studyLengthBottomLayout == null) {
        break missingId;
      }

      missingId = "tv1";
      // Lookups stop at the first failure. If tv_1 and tv_2 were both absent, the exception would
      // name tv1, because it is checked first.
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tvSumStudyLength";
      TextView tvSumStudyLength = rootView.findViewById(R.id.tv_sum_study_length);
      if (tvSumStudyLength == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast requires the root to be a CardView.
      return new CsproIncludeStudyReportStudyLengthCardviewBinding((CardView) rootView,
          studyLengthBottomLayout, tv1, tv2, tvSumStudyLength);
    }
    // The message names the field, for example "Missing required view with ID: tvSumStudyLength"
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
