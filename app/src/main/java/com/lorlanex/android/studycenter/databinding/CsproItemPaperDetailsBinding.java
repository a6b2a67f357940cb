/*
 * Binds the paper details item layout, a ConstraintLayout whose holder exposes eighteen child
 * views: thirteen text views, a rating bar, a constraint Group, two plain Views and a
 * ConstraintLayout. inflate produces the tree and passes its root to bind, which looks each view
 * up by id in the same order as the fields, stops at the first one not found and otherwise creates
 * the holder through the private constructor. Every field is final and non-null once bind returns,
 * so callers can use the views directly. The layout must contain every id bind looks up.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemPaperDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id, so it may be any ConstraintLayout in the tree, including the root itself if
   * the root carries that id.
   */
  @NonNull
  public final ConstraintLayout csproClPaperDetailsRoot;

  /**
   * Typed as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View csproVCenterBg;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references, so changing its visibility affects those views rather than drawing anything
   * itself.
   */
  @NonNull
  public final Group groupTwoBt;

  @NonNull
  public final RatingBar scRbDiff;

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
   * Like csproVCenterBg, bound as a plain View with no type requirement.
   */
  @NonNull
  public final View scVCenterLine;

  @NonNull
  public final TextView tvCsproPaperDetailScore;

  @NonNull
  public final TextView tvCsproPaperDetailTime;

  /**
   * Parameter order matches the argument order in bind; swapping two parameters of the same type
   * would still compile but assign views to the wrong fields.
   */
  private CsproItemPaperDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csproClPaperDetailsRoot, @NonNull View csproVCenterBg,
      @NonNull Group groupTwoBt, @NonNull RatingBar scRbDiff,
      @NonNull TextView scTvExamDetailsCenter, @NonNull TextView scTvExamDetailsLeft,
      @NonNull TextView scTvExamDetailsRight, @NonNull TextView scTvExamDiff,
      @NonNull TextView scTvExamFraction, @NonNull TextView scTvExamRecordCount,
      @NonNull TextView scTvExamTime, @NonNull TextView scTvExamType,
      @NonNull TextView scTvExamYear, @NonNull TextView scTvFractionUnit,
      @NonNull TextView scTvTimeUnit, @NonNull View scVCenterLine,
      @NonNull TextView tvCsproPaperDetailScore, @NonNull TextView tvCsproPaperDetailTime) {
    this.rootView = rootView;
    this.csproClPaperDetailsRoot = csproClPaperDetailsRoot;
    this.csproVCenterBg = csproVCenterBg;
    this.groupTwoBt = groupTwoBt;
    this.scRbDiff = scRbDiff;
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
    this.tvCsproPaperDetailScore = tvCsproPaperDetailScore;
    this.tvCsproPaperDetailTime = tvCsproPaperDetailTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemPaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemPaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through the addView below
    // when attachToParent is set, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.cspro_item_paper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemPaperDetailsBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a failed lookup can report it.
    String missingId;
    // Each lookup assigns missingId first and breaks on null, so the first of the eighteen ids
    // absent from the layout is the one reported. For example, a layout lacking sc_rb_diff passes
    // the first three lookups and then fails with "Missing required view with ID: scRbDiff", and
    // the remaining fourteen ids are not checked.
    missingId: {
      missingId = "csproClPaperDetailsRoot";
      ConstraintLayout csproClPaperDetailsRoot = rootView.findViewById(R.id.cspro_cl_paper_details_root);
      if (csproClPaperDetailsRoot == null) {
        break missingId;
      }

      missingId = "csproVCenterBg";
      View csproVCenterBg = rootView.findViewById(R.id.cspro_v_center_bg);
      if (csproVCenterBg == null) {
        break missingId;
      }

      missingId = "groupTwoBt";
      // findViewById is generic, so the assignment infers the Group type; a view of another class
      // under this id throws ClassCastException here instead of returning null.
      Group groupTwoBt = rootView.findViewById(R.id.group_two_bt);
      if (groupTwoBt == null) {
        break missingId;
      }

      missingId = "scRbDiff";
      RatingBar scRbDiff = rootView.findViewById(R.id.sc_rb_diff);
      if (scRbDiff == null) {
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

      missingId = "tvCsproPaperDetailScore";
      TextView tvCsproPaperDetailScore = rootView.findViewById(R.id.tv_cspro_paper_detail_score);
      if (tvCsproPaperDetailScore == null) {
        break missingId;
      }

      missingId = "tvCsproPaperDetailTime";
      TextView tvCsproPaperDetailTime = rootView.findViewById(R.id.tv_cspro_paper_detail_time);
      if (tvCsproPaperDetailTime == null) {
        break missingId;
      }

      // All eighteen lookups succeeded; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new CsproItemPaperDetailsBinding((ConstraintLayout) rootView, csproClPaperDetailsRoot,
          csproVCenterBg, groupTwoBt, scRbDiff, scTvExamDetailsCenter, scTvExamDetailsLeft,
          scTvExamDetailsRight, scTvExamDiff, scTvExamFraction, scTvExamRecordCount, scTvExamTime,
          scTvExamType, scTvExamYear, scTvFractionUnit, scTvTimeUnit, scVCenterLine,
          tvCsproPaperDetailScore, tvCsproPaperDetailTime);
    }
    // Reached only via a break, after which the partly collected locals are discarded; no holder
    // is created for a partially bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
