/*
 * Wraps the view tree of course_schedule_list_frg_layout so callers reach its list view through a
 * field rather than repeated lookups. Both inflate overloads build the tree and pass it to bind.
 * bind can also be called on its own with a tree inflated elsewhere.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.courseschedule.adapter.CourseScheduleListView;
import com.lorlanex.android.studycenter.R;

public final class CourseScheduleListFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CourseScheduleListView courseRecordListRecyclerView;

  private CourseScheduleListFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CourseScheduleListView courseRecordListRecyclerView) {
    this.rootView = rootView;
    this.courseRecordListRecyclerView = courseRecordListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseScheduleListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScheduleListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout params. Attaching
    // is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.course_schedule_list_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseScheduleListFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw, with missingId naming the
    // view. A successful lookup returns from inside the block, so the throw is reached only
    // through a break.
    missingId: {
      missingId = "courseRecordListRecyclerView";
      CourseScheduleListView courseRecordListRecyclerView = rootView.findViewById(R.id.course_record_list_recycler_view);
      if (courseRecordListRecyclerView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CourseScheduleListFrgLayoutBinding((RelativeLayout) rootView, courseRecordListRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
