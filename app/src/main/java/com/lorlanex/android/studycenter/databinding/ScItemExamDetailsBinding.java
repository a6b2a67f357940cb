/*
 * Holds typed references to the twenty views of the sc_item_exam_details layout, so callers reach
 * them through fields instead of doing their own lookups. Both inflate overloads build the layout
 * from the resource and end in bind, which also accepts a view inflated elsewhere. bind looks up
 * each id under the root in a fixed order. Only when every lookup succeeds does it pass all
 * results to the private constructor, so each public field of a returned instance is set. The root
 * is kept privately and exposed through getRoot, as the ViewBinding interface requires.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemExamDetailsBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references,
   * which the layout resource lists.
   */
  @NonNull
  public final Group groupScExamTime;

  /**
   * findViewById also tests rootView itself, so if the root carries sc_cl_exam_details_root, this
   * field and getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final Group scExamSecondBt;

  @NonNull
  public final RatingBar scRbDiff;

  /**
   * A Barrier is positioned from the views it references and draws nothing itself.
   */
  @NonNull
  public final Barrier scTvExamBarrier;

  @NonNull
  public final TextView scTvExamDetailsCenter;

  @NonNull
  public final TextView scTvExamDetailsLeft;

  @NonNull
  public final TextView scTvExamDetailsRight;

  @NonNull
  public final TextView scTvExamDiff;

  @NonNull
  public final TextView scTvExamFraction;

  @NonNull
  public final TextView scTvExamRecordCount;

  @NonNull
  public final TextView scTvExamTime;

  @NonNull
  public final TextView scTvExamType;

  @NonNull
  public final TextView scTvExamYear;

  @NonNull
  public final TextView scTvFractionUnit;

  @NonNull
  public final TextView scTvTimeUnit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View scVCenterLine;

  @NonNull
  public final View scVTopBg;

  @NonNull
  public final TextView tvScMockTime;

  @NonNull
  public final TextView tvScMockTimeTitle;

  /**
   * Private, so bind is the only way to obtain an instance; it stores its arguments as given and
   * checks nothing, relying on bind having already rejected missing views.
   */
  private ScItemExamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupScExamTime, @NonNull ConstraintLayout scClExamDetailsRoot,
      @NonNull Group scExamSecondBt, @NonNull RatingBar scRbDiff, @NonNull Barrier scTvExamBarrier,
      @NonNull TextView scTvExamDetailsCenter, @NonNull TextView scTvExamDetailsLeft,
      @NonNull TextView scTvExamDetailsRight, @NonNull TextView scTvExamDiff,
      @NonNull TextView scTvExamFraction, @NonNull TextView scTvExamRecordCount,
      @NonNull TextView scTvExamTime, @NonNull TextView scTvExamType, @NonNull TextView scTvExamYear,
      @NonNull TextView scTvFractionUnit, @NonNull TextView scTvTimeUnit,
      @NonNull View scVCenterLine, @NonNull View scVTopBg, @NonNull TextView tvScMockTime,
      @NonNull TextView tvScMockTimeTitle) {
    this.rootView = rootView;
    this.groupScExamTime = groupScExamTime;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.scExamSecondBt = scExamSecondBt;
    this.scRbDiff = scRbDiff;
    this.scTvExamBarrier = scTvExamBarrier;
    this.scTvExamDetailsCenter = scTvExamDetailsCenter;
    this.scTvExamDetailsLeft = scTvExamDetailsLeft;
    this.scTvExamDetailsRight = scTvExamDetailsRight;
    this.scTvExamDiff = scTvExamDiff;
    this.scTvExamFraction = scTvExamFraction;
    this.scTvExamRecordCount = scTvExamRecordCount;
    this.scTvExamTime = scTvExamTime;
    this.scTvExamType = scTvExamType;
    this.scTvExamYear = scTvExamYear;
    this.scTvFractionUnit = scTvFractionUnit;
    this.scTvTimeUnit = scTvTimeUnit;
    this.scVCenterLine = scVCenterLine;
    this.scVTopBg = scVTopBg;
    this.tvScMockTime = tvScMockTime;
    this.tvScMockTimeTitle = tvScMockTimeTitle;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root gets no parent-derived
   * layout params and is not attached anywhere.
   */
  @NonNull
  public static ScItemExamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemExamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root. attachToRoot stays
    // false so the call returns the new root rather than parent, and the new root is what bind
    // must search.
    View root = inflater.inflate(R.layout.sc_item_exam_details, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemExamDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    // Any break leaves this block and skips the return, landing on the throw below with missingId
    // holding the last name assigned.
    missingId: {
      missingId = "groupScExamTime";
      // findViewById searches rootView and its descendants. The result is checked against Group on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // breaking to the message.
      Group groupScExamTime = rootView.findViewById(R.id.group_sc_exam_time);
      if (groupScExamTime == null) {
        break missingId;
      }

      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      missingId = "scExamSecondBt";
      Group scExamSecondBt = rootView.findViewById(R.id.sc_exam_second_bt);
      if (scExamSecondBt == null) {
        break missingId;
      }

      missingId = "scRbDiff";
      RatingBar scRbDiff = rootView.findViewById(R.id.sc_rb_diff);
      if (scRbDiff == null) {
        break missingId;
      }

      missingId = "scTvExamBarrier";
      Barrier scTvExamBarrier = rootView.findViewById(R.id.sc_tv_exam_barrier);
      if (scTvExamBarrier == null) {
        break missingId;
      }

      missingId = "scTvExamDetailsCenter";
      TextView scTvExamDetailsCenter = rootView.findViewById(R.id.sc_tv_exam_details_center);
      if (scTvExamDetailsCenter == null) {
        break missingId;
      }

      missingId = "scTvExamDetailsLeft";
      TextView scTvExamDetailsLeft = rootView.findViewById(R.id.sc_tv_exam_details_left);
      if (scTvExamDetailsLeft == null) {
        break missingId;
      }

      missingId = "scTvExamDetailsRight";
      TextView scTvExamDetailsRight = rootView.findViewById(R.id.sc_tv_exam_details_right);
      if (scTvExamDetailsRight == null) {
        break missingId;
      }

      missingId = "scTvExamDiff";
      TextView scTvExamDiff = rootView.findViewById(R.id.sc_tv_exam_diff);
      if (scTvExamDiff == null) {
        break missingId;
      }

      missingId = "scTvExamFraction";
      TextView scTvExamFraction = rootView.findViewById(R.id.sc_tv_exam_fraction);
      if (scTvExamFraction == null) {
        break missingId;
      }

      missingId = "scTvExamRecordCount";
      TextView scTvExamRecordCount = rootView.findViewById(R.id.sc_tv_exam_record_count);
      if (scTvExamRecordCount == null) {
        break missingId;
      }

      missingId = "scTvExamTime";
      TextView scTvExamTime = rootView.findViewById(R.id.sc_tv_exam_time);
      if (scTvExamTime == null) {
        break missingId;
      }

      missingId = "scTvExamType";
      TextView scTvExamType = rootView.findViewById(R.id.sc_tv_exam_type);
      if (scTvExamType == null) {
        break missingId;
      }

      missingId = "scTvExamYear";
      TextView scTvExamYear = rootView.findViewById(R.id.sc_tv_exam_year);
      if (scTvExamYear == null) {
        break missingId;
      }

      missingId = "scTvFractionUnit";
      TextView scTvFractionUnit = rootView.findViewById(R.id.sc_tv_fraction_unit);
      if (scTvFractionUnit == null) {
        break missingId;
      }

      missingId = "scTvTimeUnit";
      TextView scTvTimeUnit = rootView.findViewById(R.id.sc_tv_time_unit);
      if (scTvTimeUnit == null) {
        break missingId;
      }

      missingId = "scVCenterLine";
      View scVCenterLine = rootView.findViewById(R.id.sc_v_center_line);
      if (scVCenterLine == null) {
        break missingId;
      }

      missingId = "scVTopBg";
      View scVTopBg = rootView.findViewById(R.id.sc_v_top_bg);
      if (scVTopBg == null) {
        break missingId;
      }

      missingId = "tvScMockTime";
      TextView tvScMockTime = rootView.findViewById(R.id.tv_sc_mock_time);
      if (tvScMockTime == null) {
        break missingId;
      }

      missingId = "tvScMockTimeTitle";
      TextView tvScMockTimeTitle = rootView.findViewById(R.id.tv_sc_mock_time_title);
      if (tvScMockTimeTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a root of any other class throws
      // ClassCastException here even after all twenty lookups have passed.
      return new ScItemExamDetailsBinding((ConstraintLayout) rootView, groupScExamTime,
          scClExamDetailsRoot, scExamSecondBt, scRbDiff, scTvExamBarrier, scTvExamDetailsCenter,
          scTvExamDetailsLeft, scTvExamDetailsRight, scTvExamDiff, scTvExamFraction,
          scTvExamRecordCount, scTvExamTime, scTvExamType, scTvExamYear, scTvFractionUnit,
          scTvTimeUnit, scVCenterLine, scVTopBg, tvScMockTime, tvScMockTimeTitle);
    }
    // Reached only through a break. Example: if sc_rb_diff is absent, the fourth lookup breaks
    // with missingId equal to scRbDiff, the sixteen later lookups never run, and the message ends
    // in scRbDiff.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
