/*
 * Provides typed references to the sc_item_mp3_lesson_list_new layout: a ConstraintLayout root and
 * eight children, five TextViews, an ImageView, a LinearLayout and one plain View. Both inflate
 * overloads inflate the layout and route its root into bind. bind finds each child by ID in a
 * fixed order and builds the instance only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * binding for sc_item_mp3_lesson_list_new
 */
public final class ScItemMp3LessonListNewBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once from a lookup in bind that returned a view, so
   * it is never null after construction.
   */
  @NonNull
  public final TextView itemCourseRecordDetailLearnStatusView;

  @NonNull
  public final TextView itemCourseRecordDetailLessonTimeLength;

  @NonNull
  public final LinearLayout itemCourseRecordDetailStatusLayout;

  @NonNull
  public final View itemCourseRecordDetailZeroDivideView;

  @NonNull
  public final TextView ivCourseRecordPlayStatus;

  @NonNull
  public final ImageView ivMp3Playing;

  @NonNull
  public final TextView tvMp3LessonTitle;

  @NonNull
  public final TextView tvMp3LessonTitleIndexTitleView;

  /**
   * Private; bind calls it only after all eight lookups return views.
   */
  private ScItemMp3LessonListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCourseRecordDetailLearnStatusView,
      @NonNull TextView itemCourseRecordDetailLessonTimeLength,
      @NonNull LinearLayout itemCourseRecordDetailStatusLayout,
      @NonNull View itemCourseRecordDetailZeroDivideView,
      @NonNull TextView ivCourseRecordPlayStatus, @NonNull ImageView ivMp3Playing,
      @NonNull TextView tvMp3LessonTitle, @NonNull TextView tvMp3LessonTitleIndexTitleView) {
    this.rootView = rootView;
    this.itemCourseRecordDetailLearnStatusView = itemCourseRecordDetailLearnStatusView;
    this.itemCourseRecordDetailLessonTimeLength = itemCourseRecordDetailLessonTimeLength;
    this.itemCourseRecordDetailStatusLayout = itemCourseRecordDetailStatusLayout;
    this.itemCourseRecordDetailZeroDivideView = itemCourseRecordDetailZeroDivideView;
    this.ivCourseRecordPlayStatus = ivCourseRecordPlayStatus;
    this.ivMp3Playing = ivMp3Playing;
    this.tvMp3LessonTitle = tvMp3LessonTitle;
    this.tvMp3LessonTitleIndexTitleView = tvMp3LessonTitleIndexTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemMp3LessonListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so root-element layout attributes needing a parent's LayoutParams are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemMp3LessonListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. With true, LayoutInflater would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.sc_item_mp3_lesson_list_new, parent, false);
    // Calls addView on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers rootView and its descendants. Each typed assignment throws
   * ClassCastException if the view found has an incompatible type.
   */
  @NonNull
  public static ScItemMp3LessonListNewBinding bind(@NonNull View rootView) {
    // Holds the name for the lookup in progress; after a break it identifies the missing view.
    String missingId;
    // For example, a root that lacks iv_mp3_playing passes the first five lookups, breaks on the
    // sixth, and reports ivMp3Playing; the last two IDs are never searched.
    missing: {
      missingId = "itemCourseRecordDetailLearnStatusView";
      TextView itemCourseRecordDetailLearnStatusView = rootView.findViewById(R.id.item_course_record_detail_learn_status_view);
      if (itemCourseRecordDetailLearnStatusView == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailLessonTimeLength";
      TextView itemCourseRecordDetailLessonTimeLength = rootView.findViewById(R.id.item_course_record_detail_lesson_time_length);
      if (itemCourseRecordDetailLessonTimeLength == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailStatusLayout";
      LinearLayout itemCourseRecordDetailStatusLayout = rootView.findViewById(R.id.item_course_record_detail_status_layout);
      if (itemCourseRecordDetailStatusLayout == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailZeroDivideView";
      // Typed as plain View, so any view under this ID satisfies the check.
      View itemCourseRecordDetailZeroDivideView = rootView.findViewById(R.id.item_course_record_detail_zero_divide_view);
      if (itemCourseRecordDetailZeroDivideView == null) {
        break missing;
      }

      missingId = "ivCourseRecordPlayStatus";
      TextView ivCourseRecordPlayStatus = rootView.findViewById(R.id.iv_course_record_play_status);
      if (ivCourseRecordPlayStatus == null) {
        break missing;
      }

      missingId = "ivMp3Playing";
      ImageView ivMp3Playing = rootView.findViewById(R.id.iv_mp3_playing);
      if (ivMp3Playing == null) {
        break missing;
      }

      missingId = "tvMp3LessonTitle";
      TextView tvMp3LessonTitle = rootView.findViewById(R.id.tv_mp3_lesson_title);
      if (tvMp3LessonTitle == null) {
        break missing;
      }

      missingId = "tvMp3LessonTitleIndexTitleView";
      TextView tvMp3LessonTitleIndexTitleView = rootView.findViewById(R.id.tv_mp3_lesson_title_index_title_view);
      if (tvMp3LessonTitleIndexTitleView == null) {
        break missing;
      }

      // The root cast can still fail with ClassCastException after all eight children were found.
      return new ScItemMp3LessonListNewBinding((ConstraintLayout) rootView,
          itemCourseRecordDetailLearnStatusView, itemCourseRecordDetailLessonTimeLength,
          itemCourseRecordDetailStatusLayout, itemCourseRecordDetailZeroDivideView,
          ivCourseRecordPlayStatus, ivMp3Playing, tvMp3LessonTitle, tvMp3LessonTitleIndexTitleView);
    }
    // Only reachable via break, so missingId always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
