/*
 * Holds typed references to the views of the question-set content item layout, so callers can
 * reach them without repeated lookups. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view tree that already exists. bind looks up
 * each of the seventeen child views by ID in a fixed order and fails on the first one that is
 * absent. Only after every lookup succeeds does the private constructor store the views in final
 * fields, so a returned binding never holds a null view.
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

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproSetQtypeItemQuestionSetContentBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind fills it by casting the
   * view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScQsPlay;

  @NonNull
  public final Barrier scBarrierBottom;

  @NonNull
  public final Barrier scBarrierRight;

  /**
   * Barrier and Group entries are ConstraintLayout helper objects, not drawn content. A Group's
   * visibility is applied to every view it references, so changing one of these three groups shows
   * or hides a whole block at once.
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

  /**
   * Typed as CanvasClipTextView rather than TextView, so callers get that subclass's API without a
   * cast.
   */
  @NonNull
  public final CanvasClipTextView tvScQsRightBt;

  @NonNull
  public final View vScQsBottomLine;

  @NonNull
  public final View vScQsCountCenterLine;

  @NonNull
  public final View vScQsExamCenterLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CsproSetQtypeItemQuestionSetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScQsPlay, @NonNull Barrier scBarrierBottom,
      @NonNull Barrier scBarrierRight, @NonNull Group scGroupCorrect, @NonNull Group scGroupCount,
      @NonNull Group scGroupExam, @NonNull TextView tvScQsContentTitle,
      @NonNull TextView tvScQsCorrectRate, @NonNull TextView tvScQsCount,
      @NonNull TextView tvScQsExam, @NonNull TextView tvScQsExamStatus,
      @NonNull TextView tvScQsExamTime, @NonNull TextView tvScQsLeftBt,
      @NonNull CanvasClipTextView tvScQsRightBt, @NonNull View vScQsBottomLine,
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

  /**
   * Inflates with no parent, so the root element's layout attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static CsproSetQtypeItemQuestionSetContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproSetQtypeItemQuestionSetContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it, but attachToRoot
    // is false. Attaching is done separately below, so the returned root is always the inflated
    // view and never the parent.
    View root = inflater.inflate(R.layout.cspro_set_qtype_item_question_set_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CsproSetQtypeItemQuestionSetContentBinding bind(@NonNull View rootView) {
    // Set to the field name just before each search. When a search fails, the break below leaves
    // that name here for the exception message.
    String missingId;
    // Labelled block: any break jumps past the return to the throw, giving one exit for every
    // failed lookup.
    missingView: {
      missingId = "ivScQsPlay";
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view with this ID but an incompatible type throws
      // ClassCastException instead of breaking out.
      ImageView ivScQsPlay = rootView.findViewById(R.id.iv_sc_qs_play);
      if (ivScQsPlay == null) {
        break missingView;
      }

      // Lookups run in field order and stop at the first absent ID. For example, if iv_sc_qs_play
      // is found but sc_barrier_bottom is not, the message ends in scBarrierBottom and no later
      // IDs are checked.
      missingId = "scBarrierBottom";
      Barrier scBarrierBottom = rootView.findViewById(R.id.sc_barrier_bottom);
      if (scBarrierBottom == null) {
        break missingView;
      }

      missingId = "scBarrierRight";
      Barrier scBarrierRight = rootView.findViewById(R.id.sc_barrier_right);
      if (scBarrierRight == null) {
        break missingView;
      }

      missingId = "scGroupCorrect";
      Group scGroupCorrect = rootView.findViewById(R.id.sc_group_correct);
      if (scGroupCorrect == null) {
        break missingView;
      }

      missingId = "scGroupCount";
      Group scGroupCount = rootView.findViewById(R.id.sc_group_count);
      if (scGroupCount == null) {
        break missingView;
      }

      missingId = "scGroupExam";
      Group scGroupExam = rootView.findViewById(R.id.sc_group_exam);
      if (scGroupExam == null) {
        break missingView;
      }

      missingId = "tvScQsContentTitle";
      TextView tvScQsContentTitle = rootView.findViewById(R.id.tv_sc_qs_content_title);
      if (tvScQsContentTitle == null) {
        break missingView;
      }

      missingId = "tvScQsCorrectRate";
      TextView tvScQsCorrectRate = rootView.findViewById(R.id.tv_sc_qs_correct_rate);
      if (tvScQsCorrectRate == null) {
        break missingView;
      }

      missingId = "tvScQsCount";
      TextView tvScQsCount = rootView.findViewById(R.id.tv_sc_qs_count);
      if (tvScQsCount == null) {
        break missingView;
      }

      missingId = "tvScQsExam";
      TextView tvScQsExam = rootView.findViewById(R.id.tv_sc_qs_exam);
      if (tvScQsExam == null) {
        break missingView;
      }

      missingId = "tvScQsExamStatus";
      TextView tvScQsExamStatus = rootView.findViewById(R.id.tv_sc_qs_exam_status);
      if (tvScQsExamStatus == null) {
        break missingView;
      }

      missingId = "tvScQsExamTime";
      TextView tvScQsExamTime = rootView.findViewById(R.id.tv_sc_qs_exam_time);
      if (tvScQsExamTime == null) {
        break missingView;
      }

      missingId = "tvScQsLeftBt";
      TextView tvScQsLeftBt = rootView.findViewById(R.id.tv_sc_qs_left_bt);
      if (tvScQsLeftBt == null) {
        break missingView;
      }

      missingId = "tvScQsRightBt";
      CanvasClipTextView tvScQsRightBt = rootView.findViewById(R.id.tv_sc_qs_right_bt);
      if (tvScQsRightBt == null) {
        break missingView;
      }

      missingId = "vScQsBottomLine";
      View vScQsBottomLine = rootView.findViewById(R.id.v_sc_qs_bottom_line);
      if (vScQsBottomLine == null) {
        break missingView;
      }

      missingId = "vScQsCountCenterLine";
      View vScQsCountCenterLine = rootView.findViewById(R.id.v_sc_qs_count_center_line);
      if (vScQsCountCenterLine == null) {
        break missingView;
      }

      missingId = "vScQsExamCenterLine";
      View vScQsExamCenterLine = rootView.findViewById(R.id.v_sc_qs_exam_center_line);
      if (vScQsExamCenterLine == null) {
        break missingView;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CsproSetQtypeItemQuestionSetContentBinding((ConstraintLayout) rootView,
          ivScQsPlay, scBarrierBottom, scBarrierRight, scGroupCorrect, scGroupCount, scGroupExam,
          tvScQsContentTitle, tvScQsCorrectRate, tvScQsCount, tvScQsExam, tvScQsExamStatus,
          tvScQsExamTime, tvScQsLeftBt, tvScQsRightBt, vScQsBottomLine, vScQsCountCenterLine,
          vScQsExamCenterLine);
    }
    // The NullPointerException carries the field name, not the resource ID name, of the first view
    // that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
