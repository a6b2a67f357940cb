/*
 * Wraps a row built from item_sc_question_set_content and exposes seventeen of its child views.
 * These are one image, eight text views, two ConstraintLayout barriers, three groups and three
 * plain views. Both inflate overloads funnel into bind. bind finds each view by ID in a fixed
 * order, stops at the first one that is absent, and only then builds the binding through the
 * private constructor. All fields are final and set once, so a binding simply caches these lookups
 * for as long as the row lives and can be refilled without searching again.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemScQuestionSetContentBinding implements ViewBinding {
  /**
   * This holds the view given to bind, which must be a ConstraintLayout because the Barrier and
   * Group helpers below only act inside one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScQsPlay;

  /**
   * A Barrier is not drawn. It takes its position from the views it references, so other views in
   * the row can be constrained to the far edge of whichever referenced view is largest.
   */
  @NonNull
  public final Barrier scBarrierBottom;

  @NonNull
  public final Barrier scBarrierRight;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Hiding one of
   * these three fields therefore hides that whole block without touching each child.
   */
  @NonNull
  public final Group scGroupCorrect;

  @NonNull
  public final Group scGroupCount;

  @NonNull
  public final Group scGroupExam;

  @NonNull
  public final TextView tvScQsContentTitle;

  @NonNull
  public final TextView tvScQsCorrectRate;

  @NonNull
  public final TextView tvScQsCount;

  @NonNull
  public final TextView tvScQsExam;

  @NonNull
  public final TextView tvScQsExamStatus;

  @NonNull
  public final TextView tvScQsExamTime;

  @NonNull
  public final TextView tvScQsLeftBt;

  @NonNull
  public final TextView tvScQsRightBt;

  /**
   * These three are typed as plain View, so bind applies no cast to them and accepts any view
   * class under these IDs.
   */
  @NonNull
  public final View vScQsBottomLine;

  @NonNull
  public final View vScQsCountCenterLine;

  @NonNull
  public final View vScQsExamCenterLine;

  /**
   * The constructor is private and fed only by bind, so every argument is a view that was found
   * and, where needed, cast successfully.
   */
  private ItemScQuestionSetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScQsPlay, @NonNull Barrier scBarrierBottom,
      @NonNull Barrier scBarrierRight, @NonNull Group scGroupCorrect, @NonNull Group scGroupCount,
      @NonNull Group scGroupExam, @NonNull TextView tvScQsContentTitle,
      @NonNull TextView tvScQsCorrectRate, @NonNull TextView tvScQsCount,
      @NonNull TextView tvScQsExam, @NonNull TextView tvScQsExamStatus,
      @NonNull TextView tvScQsExamTime, @NonNull TextView tvScQsLeftBt,
      @NonNull TextView tvScQsRightBt, @NonNull View vScQsBottomLine,
      @NonNull View vScQsCountCenterLine, @NonNull View vScQsExamCenterLine) {
    this.rootView = rootView;
    this.ivScQsPlay = ivScQsPlay;
    this.scBarrierBottom = scBarrierBottom;
    this.scBarrierRight = scBarrierRight;
    this.scGroupCorrect = scGroupCorrect;
    this.scGroupCount = scGroupCount;
    this.scGroupExam = scGroupExam;
    this.tvScQsContentTitle = tvScQsContentTitle;
    this.tvScQsCorrectRate = tvScQsCorrectRate;
    this.tvScQsCount = tvScQsCount;
    this.tvScQsExam = tvScQsExam;
    this.tvScQsExamStatus = tvScQsExamStatus;
    this.tvScQsExamTime = tvScQsExamTime;
    this.tvScQsLeftBt = tvScQsLeftBt;
    this.tvScQsRightBt = tvScQsRightBt;
    this.vScQsBottomLine = vScQsBottomLine;
    this.vScQsCountCenterLine = vScQsCountCenterLine;
    this.vScQsExamCenterLine = vScQsExamCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScQuestionSetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToParent is always false, so the parent only supplies
   * layout parameters. The row is then added manually when requested. Attaching requires a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemScQuestionSetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sc_question_set_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScQuestionSetContentBinding bind(@NonNull View rootView) {
    String missingId;
    // Only a null lookup breaks to the throw below. A view that exists but has the wrong type
    // fails earlier: if sc_group_exam were some other view class, the Group cast would throw
    // ClassCastException and the missing-ID message would never be produced.
    missingId: {
      missingId = "ivScQsPlay";
      ImageView ivScQsPlay = (ImageView) rootView.findViewById(R.id.iv_sc_qs_play);
      if (ivScQsPlay == null) {
        break missingId;
      }

      missingId = "scBarrierBottom";
      Barrier scBarrierBottom = (Barrier) rootView.findViewById(R.id.sc_barrier_bottom);
      if (scBarrierBottom == null) {
        break missingId;
      }

      missingId = "scBarrierRight";
      Barrier scBarrierRight = (Barrier) rootView.findViewById(R.id.sc_barrier_right);
      if (scBarrierRight == null) {
        break missingId;
      }

      missingId = "scGroupCorrect";
      Group scGroupCorrect = (Group) rootView.findViewById(R.id.sc_group_correct);
      if (scGroupCorrect == null) {
        break missingId;
      }

      missingId = "scGroupCount";
      Group scGroupCount = (Group) rootView.findViewById(R.id.sc_group_count);
      if (scGroupCount == null) {
        break missingId;
      }

      missingId = "scGroupExam";
      Group scGroupExam = (Group) rootView.findViewById(R.id.sc_group_exam);
      if (scGroupExam == null) {
        break missingId;
      }

      // The eight text views are checked in declaration order. When several are absent, the
      // message reports the first one, which is tvScQsContentTitle if all eight are missing.
      missingId = "tvScQsContentTitle";
      TextView tvScQsContentTitle = (TextView) rootView.findViewById(R.id.tv_sc_qs_content_title);
      if (tvScQsContentTitle == null) {
        break missingId;
      }

      missingId = "tvScQsCorrectRate";
      TextView tvScQsCorrectRate = (TextView) rootView.findViewById(R.id.tv_sc_qs_correct_rate);
      if (tvScQsCorrectRate == null) {
        break missingId;
      }

      missingId = "tvScQsCount";
      TextView tvScQsCount = (TextView) rootView.findViewById(R.id.tv_sc_qs_count);
      if (tvScQsCount == null) {
        break missingId;
      }

      missingId = "tvScQsExam";
      TextView tvScQsExam = (TextView) rootView.findViewById(R.id.tv_sc_qs_exam);
      if (tvScQsExam == null) {
        break missingId;
      }

      missingId = "tvScQsExamStatus";
      TextView tvScQsExamStatus = (TextView) rootView.findViewById(R.id.tv_sc_qs_exam_status);
      if (tvScQsExamStatus == null) {
        break missingId;
      }

      missingId = "tvScQsExamTime";
      TextView tvScQsExamTime = (TextView) rootView.findViewById(R.id.tv_sc_qs_exam_time);
      if (tvScQsExamTime == null) {
        break missingId;
      }

      missingId = "tvScQsLeftBt";
      TextView tvScQsLeftBt = (TextView) rootView.findViewById(R.id.tv_sc_qs_left_bt);
      if (tvScQsLeftBt == null) {
        break missingId;
      }

      missingId = "tvScQsRightBt";
      TextView tvScQsRightBt = (TextView) rootView.findViewById(R.id.tv_sc_qs_right_bt);
      if (tvScQsRightBt == null) {
        break missingId;
      }

      missingId = "vScQsBottomLine";
      // There is no cast here, unlike the lookups above, matching the plain View type of these
      // fields.
      View vScQsBottomLine = rootView.findViewById(R.id.v_sc_qs_bottom_line);
      if (vScQsBottomLine == null) {
        break missingId;
      }

      missingId = "vScQsCountCenterLine";
      View vScQsCountCenterLine = rootView.findViewById(R.id.v_sc_qs_count_center_line);
      if (vScQsCountCenterLine == null) {
        break missingId;
      }

      missingId = "vScQsExamCenterLine";
      View vScQsExamCenterLine = rootView.findViewById(R.id.v_sc_qs_exam_center_line);
      if (vScQsExamCenterLine == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeeded. The root cast is the last
      // check and throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemScQuestionSetContentBinding((ConstraintLayout) rootView, ivScQsPlay,
          scBarrierBottom, scBarrierRight, scGroupCorrect, scGroupCount, scGroupExam,
          tvScQsContentTitle, tvScQsCorrectRate, tvScQsCount, tvScQsExam, tvScQsExamStatus,
          tvScQsExamTime, tvScQsLeftBt, tvScQsRightBt, vScQsBottomLine, vScQsCountCenterLine,
          vScQsExamCenterLine);
    }
    // For example, a layout lacking v_sc_qs_exam_center_line passes every earlier lookup and ends
    // here with "Missing required view with ID: vScQsExamCenterLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
