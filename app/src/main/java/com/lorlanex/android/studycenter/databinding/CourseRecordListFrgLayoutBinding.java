/*
 * Gives typed access to the views of the course_record_list_frg_layout layout: a list, a text view
 * and the included playing-status layout. inflate builds the tree and passes it to bind. bind
 * looks up these three in order, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CourseRecordListFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView courseRecordListRecyclerView;

  @NonNull
  public final TextView courseRecordListTypeClassView;

  @NonNull
  public final ScCoursePlayingLessonLayoutBinding includeScPlayingStatus;

  /**
   * The constructor is private, so a binding exists only once bind has found all three views.
   */
  private CourseRecordListFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView courseRecordListRecyclerView,
      @NonNull TextView courseRecordListTypeClassView,
      @NonNull ScCoursePlayingLessonLayoutBinding includeScPlayingStatus) {
    this.rootView = rootView;
    this.courseRecordListRecyclerView = courseRecordListRecyclerView;
    this.courseRecordListTypeClassView = courseRecordListTypeClassView;
    this.includeScPlayingStatus = includeScPlayingStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecordListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecordListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root is returned. When attachToParent is true, the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_record_list_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecordListFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If course_record_list_recycler_view is missing, the break leaves missingId as
      // "courseRecordListRecyclerView", and the throw below reports that name.
      missingId = "courseRecordListRecyclerView";
      RecyclerView courseRecordListRecyclerView = rootView.findViewById(R.id.course_record_list_recycler_view);
      if (courseRecordListRecyclerView == null) {
        break missingId;
      }

      missingId = "courseRecordListTypeClassView";
      TextView courseRecordListTypeClassView = rootView.findViewById(R.id.course_record_list_type_class_view);
      if (courseRecordListTypeClassView == null) {
        break missingId;
      }

      missingId = "includeScPlayingStatus";
      View includeScPlayingStatus = rootView.findViewById(R.id.include_sc_playing_status);
      if (includeScPlayingStatus == null) {
        break missingId;
      }
      // The included layout gets a binding of the same type used for the same ID in the live-list
      // layout. That binding's bind checks its own children and may throw first.
      ScCoursePlayingLessonLayoutBinding binding_includeScPlayingStatus = ScCoursePlayingLessonLayoutBinding.bind(includeScPlayingStatus);

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new CourseRecordListFrgLayoutBinding((RelativeLayout) rootView,
          courseRecordListRecyclerView, courseRecordListTypeClassView,
          binding_includeScPlayingStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
