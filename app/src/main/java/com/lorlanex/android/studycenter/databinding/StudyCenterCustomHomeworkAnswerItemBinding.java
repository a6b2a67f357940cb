/*
 * Binds the homework answer item layout, whose root is a CanvasClipConst, to nine typed fields so
 * callers reach each child without their own lookups. It covers a Group, two ImageViews, a
 * PicturesView, a CSProItemImageTextView, a DrawableTextView, two TextViews and a plain divider
 * View. Both inflate methods delegate to bind, which checks each id in a fixed order. Bind either
 * returns a fully populated instance or throws on the first missing child.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.customhomework.widget.CSProItemImageTextView;
import com.zaltenex.newclass.studycenter.customhomework.widget.pictures.PicturesView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.DrawableTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterCustomHomeworkAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers can toggle those views through this one field.
   */
  @NonNull
  public final Group groupCorrect;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final ImageView ivOrderNumber;

  @NonNull
  public final PicturesView rvUserPics;

  @NonNull
  public final CSProItemImageTextView tvCorrectContent;

  @NonNull
  public final TextView tvCorrectScore;

  @NonNull
  public final DrawableTextView tvCorrectTitle;

  @NonNull
  public final TextView tvUserAnswer;

  /**
   * Held as a plain View because bind looks it up without a narrower type, so only View methods
   * are reachable through it.
   */
  @NonNull
  public final View viewDivider;

  private StudyCenterCustomHomeworkAnswerItemBinding(@NonNull CanvasClipConst rootView,
      @NonNull Group groupCorrect, @NonNull ImageView ivAnswerIcon,
      @NonNull ImageView ivOrderNumber, @NonNull PicturesView rvUserPics,
      @NonNull CSProItemImageTextView tvCorrectContent, @NonNull TextView tvCorrectScore,
      @NonNull DrawableTextView tvCorrectTitle, @NonNull TextView tvUserAnswer,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.groupCorrect = groupCorrect;
    this.ivAnswerIcon = ivAnswerIcon;
    this.ivOrderNumber = ivOrderNumber;
    this.rvUserPics = rvUserPics;
    this.tvCorrectContent = tvCorrectContent;
    this.tvCorrectScore = tvCorrectScore;
    this.tvCorrectTitle = tvCorrectTitle;
    this.tvUserAnswer = tvUserAnswer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCustomHomeworkAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCustomHomeworkAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps parent-derived
    // layout params while attachment stays under the flag. A true flag with a null parent ends in
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_center_custom_homework_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCustomHomeworkAnswerItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view and leaves the block.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this declared order, so when several ids are absent the exception names the
      // earliest one. For example, if both iv_answer_icon and tv_user_answer are missing, the
      // message ends in "ivAnswerIcon".
      id = R.id.group_correct;
      Group groupCorrect = rootView.findViewById(id);
      if (groupCorrect == null) {
        missingId = "groupCorrect";
        break missingId;
      }

      id = R.id.iv_answer_icon;
      ImageView ivAnswerIcon = rootView.findViewById(id);
      if (ivAnswerIcon == null) {
        missingId = "ivAnswerIcon";
        break missingId;
      }

      id = R.id.iv_order_number;
      ImageView ivOrderNumber = rootView.findViewById(id);
      if (ivOrderNumber == null) {
        missingId = "ivOrderNumber";
        break missingId;
      }

      id = R.id.rv_user_pics;
      // findViewById is generic here, so the result is assigned to PicturesView without a cast. A
      // view with this id of another class would fail with ClassCastException at this assignment
      // rather than reporting a missing view.
      PicturesView rvUserPics = rootView.findViewById(id);
      if (rvUserPics == null) {
        missingId = "rvUserPics";
        break missingId;
      }

      id = R.id.tv_correct_content;
      CSProItemImageTextView tvCorrectContent = rootView.findViewById(id);
      if (tvCorrectContent == null) {
        missingId = "tvCorrectContent";
        break missingId;
      }

      id = R.id.tv_correct_score;
      TextView tvCorrectScore = rootView.findViewById(id);
      if (tvCorrectScore == null) {
        missingId = "tvCorrectScore";
        break missingId;
      }

      id = R.id.tv_correct_title;
      DrawableTextView tvCorrectTitle = rootView.findViewById(id);
      if (tvCorrectTitle == null) {
        missingId = "tvCorrectTitle";
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = rootView.findViewById(id);
      if (tvUserAnswer == null) {
        missingId = "tvUserAnswer";
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        missingId = "viewDivider";
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root cast throws ClassCastException
      // if the tree passed to bind does not start with a CanvasClipConst.
      return new StudyCenterCustomHomeworkAnswerItemBinding((CanvasClipConst) rootView,
          groupCorrect, ivAnswerIcon, ivOrderNumber, rvUserPics, tvCorrectContent, tvCorrectScore,
          tvCorrectTitle, tvUserAnswer, viewDivider);
    }
    // The message carries the field name, not the resource name: a missing view_divider reports
    // "viewDivider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
