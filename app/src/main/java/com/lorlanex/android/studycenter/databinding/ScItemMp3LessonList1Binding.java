/*
 * Binds the sc_item_mp3_lesson_list_1 layout to its ConstraintLayout root and six typed child
 * references, one of them a DonutProgress. Either inflate overload creates the tree and sends its
 * root through bind. There, the lookups either all succeed and reach the private constructor, or
 * stop at the first missing ID with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.DonutProgress;
import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * binding for sc_item_mp3_lesson_list_1
 */
public final class ScItemMp3LessonList1Binding implements ViewBinding {
  /**
   * Holds the view passed to bind and is what getRoot returns; it is not looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DonutProgress dpMp3StudyProgress;

  @NonNull
  public final ImageView itemMp3LessonIcon;

  @NonNull
  public final TextView tvMp3LessonFinish;

  @NonNull
  public final TextView tvMp3LessonTitle;

  @NonNull
  public final TextView tvMp3PbCenter;

  @NonNull
  public final View vMp3Line;

  private ScItemMp3LessonList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull DonutProgress dpMp3StudyProgress, @NonNull ImageView itemMp3LessonIcon,
      @NonNull TextView tvMp3LessonFinish, @NonNull TextView tvMp3LessonTitle,
      @NonNull TextView tvMp3PbCenter, @NonNull View vMp3Line) {
    this.rootView = rootView;
    this.dpMp3StudyProgress = dpMp3StudyProgress;
    this.itemMp3LessonIcon = itemMp3LessonIcon;
    this.tvMp3LessonFinish = tvMp3LessonFinish;
    this.tvMp3LessonTitle = tvMp3LessonTitle;
    this.tvMp3PbCenter = tvMp3PbCenter;
    this.vMp3Line = vMp3Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemMp3LessonList1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element that depend on a parent are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemMp3LessonList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent; attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.sc_item_mp3_lesson_list_1, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemMp3LessonList1Binding bind(@NonNull View rootView) {
    // Names the view about to be looked up; it is read only by the throw after a break.
    String missingId;
    // With a root that has every ID except tv_mp3_pb_center, the first four lookups pass and the
    // fifth breaks out. The exception then names tvMp3PbCenter, and v_mp3_line is never searched.
    missing: {
      missingId = "dpMp3StudyProgress";
      DonutProgress dpMp3StudyProgress = rootView.findViewById(R.id.dp_mp3_study_progress);
      if (dpMp3StudyProgress == null) {
        break missing;
      }

      missingId = "itemMp3LessonIcon";
      ImageView itemMp3LessonIcon = rootView.findViewById(R.id.item_mp3_lesson_icon);
      if (itemMp3LessonIcon == null) {
        break missing;
      }

      missingId = "tvMp3LessonFinish";
      TextView tvMp3LessonFinish = rootView.findViewById(R.id.tv_mp3_lesson_finish);
      if (tvMp3LessonFinish == null) {
        break missing;
      }

      missingId = "tvMp3LessonTitle";
      TextView tvMp3LessonTitle = rootView.findViewById(R.id.tv_mp3_lesson_title);
      if (tvMp3LessonTitle == null) {
        break missing;
      }

      missingId = "tvMp3PbCenter";
      TextView tvMp3PbCenter = rootView.findViewById(R.id.tv_mp3_pb_center);
      if (tvMp3PbCenter == null) {
        break missing;
      }

      missingId = "vMp3Line";
      View vMp3Line = rootView.findViewById(R.id.v_mp3_line);
      if (vMp3Line == null) {
        break missing;
      }

      // Only reached when all six lookups returned non-null; the cast still requires the root
      // itself to be a ConstraintLayout.
      return new ScItemMp3LessonList1Binding((ConstraintLayout) rootView, dpMp3StudyProgress,
          itemMp3LessonIcon, tvMp3LessonFinish, tvMp3LessonTitle, tvMp3PbCenter, vMp3Line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
