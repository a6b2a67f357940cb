/*
 * Wraps the sc_item_mp3_lesson_list layout: a ConstraintLayout root plus nine child views, seven
 * TextViews, two plain Views and a LinearLayout, each held in a final field. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves every child by ID in declaration
 * order and passes the results to the private constructor. If any ID is not found, bind throws and
 * no instance is returned, so a built binding always has every reference set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * binding for sc_item_mp3_lesson_list
 */
public final class ScItemMp3LessonListBinding implements ViewBinding {
  /**
   * The root given to bind, after the cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the following public fields are final and filled only by the constructor from bind's
   * lookups, so callers can read them without null checks.
   */
  @NonNull
  public final TextView itemCourseRecordDetailDownloadStatusView;

  @NonNull
  public final View itemCourseRecordDetailFirstDivideView;

  @NonNull
  public final TextView itemCourseRecordDetailHomeworkView;

  @NonNull
  public final TextView itemCourseRecordDetailIndexTitleView;

  @NonNull
  public final TextView itemCourseRecordDetailLearnStatusView;

  @NonNull
  public final TextView itemCourseRecordDetailLessonTimeLength;

  @NonNull
  public final TextView itemCourseRecordDetailLessonTitle;

  @NonNull
  public final View itemCourseRecordDetailSecondDivideView;

  @NonNull
  public final LinearLayout itemCourseRecordDetailStatusLayout;

  /**
   * Reachable only from bind, which calls it after all nine lookups succeed, so no argument here
   * is null.
   */
  private ScItemMp3LessonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCourseRecordDetailDownloadStatusView,
      @NonNull View itemCourseRecordDetailFirstDivideView,
      @NonNull TextView itemCourseRecordDetailHomeworkView,
      @NonNull TextView itemCourseRecordDetailIndexTitleView,
      @NonNull TextView itemCourseRecordDetailLearnStatusView,
      @NonNull TextView itemCourseRecordDetailLessonTimeLength,
      @NonNull TextView itemCourseRecordDetailLessonTitle,
      @NonNull View itemCourseRecordDetailSecondDivideView,
      @NonNull LinearLayout itemCourseRecordDetailStatusLayout) {
    this.rootView = rootView;
    this.itemCourseRecordDetailDownloadStatusView = itemCourseRecordDetailDownloadStatusView;
    this.itemCourseRecordDetailFirstDivideView = itemCourseRecordDetailFirstDivideView;
    this.itemCourseRecordDetailHomeworkView = itemCourseRecordDetailHomeworkView;
    this.itemCourseRecordDetailIndexTitleView = itemCourseRecordDetailIndexTitleView;
    this.itemCourseRecordDetailLearnStatusView = itemCourseRecordDetailLearnStatusView;
    this.itemCourseRecordDetailLessonTimeLength = itemCourseRecordDetailLessonTimeLength;
    this.itemCourseRecordDetailLessonTitle = itemCourseRecordDetailLessonTitle;
    this.itemCourseRecordDetailSecondDivideView = itemCourseRecordDetailSecondDivideView;
    this.itemCourseRecordDetailStatusLayout = itemCourseRecordDetailStatusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemMp3LessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attach, so no parent LayoutParams
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemMp3LessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent. A non-null
    // parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.sc_item_mp3_lesson_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the root is added as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so the binding never refers to the
    // parent.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as its root is a ConstraintLayout and
   * all nine IDs are present beneath it.
   */
  @NonNull
  public static ScItemMp3LessonListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when the block is left by break, it names the field
    // whose view was not found.
    String missingId;
    // Lookups run in declaration order and stop at the first null. For example, a root missing
    // only item_course_record_detail_homework_view fails on the third lookup, and the message ends
    // in itemCourseRecordDetailHomeworkView.
    missing: {
      missingId = "itemCourseRecordDetailDownloadStatusView";
      // The generic return of findViewById is cast to TextView on assignment, so a view with this
      // ID of another type throws ClassCastException rather than breaking out.
      TextView itemCourseRecordDetailDownloadStatusView = rootView.findViewById(R.id.item_course_record_detail_download_status_view);
      if (itemCourseRecordDetailDownloadStatusView == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailFirstDivideView";
      // Declared as plain View, so any view type found under this ID is accepted.
      View itemCourseRecordDetailFirstDivideView = rootView.findViewById(R.id.item_course_record_detail_first_divide_view);
      if (itemCourseRecordDetailFirstDivideView == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailHomeworkView";
      TextView itemCourseRecordDetailHomeworkView = rootView.findViewById(R.id.item_course_record_detail_homework_view);
      if (itemCourseRecordDetailHomeworkView == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailIndexTitleView";
      TextView itemCourseRecordDetailIndexTitleView = rootView.findViewById(R.id.item_course_record_detail_index_title_view);
      if (itemCourseRecordDetailIndexTitleView == null) {
        break missing;
      }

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

      missingId = "itemCourseRecordDetailLessonTitle";
      TextView itemCourseRecordDetailLessonTitle = rootView.findViewById(R.id.item_course_record_detail_lesson_title);
      if (itemCourseRecordDetailLessonTitle == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailSecondDivideView";
      View itemCourseRecordDetailSecondDivideView = rootView.findViewById(R.id.item_course_record_detail_second_divide_view);
      if (itemCourseRecordDetailSecondDivideView == null) {
        break missing;
      }

      missingId = "itemCourseRecordDetailStatusLayout";
      LinearLayout itemCourseRecordDetailStatusLayout = rootView.findViewById(R.id.item_course_record_detail_status_layout);
      if (itemCourseRecordDetailStatusLayout == null) {
        break missing;
      }

      // The cast of rootView can still throw ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ScItemMp3LessonListBinding((ConstraintLayout) rootView,
          itemCourseRecordDetailDownloadStatusView, itemCourseRecordDetailFirstDivideView,
          itemCourseRecordDetailHomeworkView, itemCourseRecordDetailIndexTitleView,
          itemCourseRecordDetailLearnStatusView, itemCourseRecordDetailLessonTimeLength,
          itemCourseRecordDetailLessonTitle, itemCourseRecordDetailSecondDivideView,
          itemCourseRecordDetailStatusLayout);
    }
    // Only reached through a break, so missingId always holds a field name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
