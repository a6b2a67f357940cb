/*
 * Binds the sc_activity_course_schedule_detail screen: a LinearLayout root with a TitleBar,
 * category and course name TextViews, a view beside the course name, a RecyclerView, a
 * LoadingDataStatusView and an included mp3 audition play view. bind finds each view by ID in
 * order. For the included view, it converts the found view into an ScMp3AuditionPlayViewBinding
 * before continuing. inflate creates the layout and delegates to bind, so one missing ID anywhere
 * aborts with a NullPointerException naming that field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ScActivityCourseScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the included view, not the view itself, so the included
   * layout is reached through that object.
   */
  @NonNull
  public final ScMp3AuditionPlayViewBinding mp3IncludeAuditionPlayView;

  @NonNull
  public final TextView scheduleDetailCategoryName;

  @NonNull
  public final TextView scheduleDetailCourseName;

  @NonNull
  public final View scheduleDetailCourseNameLeftView;

  @NonNull
  public final RecyclerView scheduleDetailRecyclerView;

  @NonNull
  public final LoadingDataStatusView scheduleLoadingStatusLayout;

  @NonNull
  public final TitleBar titleBar;

  private ScActivityCourseScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScMp3AuditionPlayViewBinding mp3IncludeAuditionPlayView,
      @NonNull TextView scheduleDetailCategoryName, @NonNull TextView scheduleDetailCourseName,
      @NonNull View scheduleDetailCourseNameLeftView,
      @NonNull RecyclerView scheduleDetailRecyclerView,
      @NonNull LoadingDataStatusView scheduleLoadingStatusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mp3IncludeAuditionPlayView = mp3IncludeAuditionPlayView;
    this.scheduleDetailCategoryName = scheduleDetailCategoryName;
    this.scheduleDetailCourseName = scheduleDetailCourseName;
    this.scheduleDetailCourseNameLeftView = scheduleDetailCourseNameLeftView;
    this.scheduleDetailRecyclerView = scheduleDetailRecyclerView;
    this.scheduleLoadingStatusLayout = scheduleLoadingStatusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityCourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityCourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating against parent, so the binding's root is
    // always the inflated view; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sc_activity_course_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityCourseScheduleDetailBinding bind(@NonNull View rootView) {
    // The first missing view's field name is reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.mp3_include_audition_play_view;
      // Fetched as a plain View whose presence is checked before it is handed on, so an absent
      // include is reported as mp3IncludeAuditionPlayView.
      View mp3IncludeAuditionPlayView = rootView.findViewById(id);
      if (mp3IncludeAuditionPlayView == null) {
        missingId = "mp3IncludeAuditionPlayView";
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from
      // ScMp3AuditionPlayViewBinding.bind surfaces before later IDs such as title_bar are checked.
      ScMp3AuditionPlayViewBinding mp3IncludeAuditionPlayViewBinding = ScMp3AuditionPlayViewBinding.bind(mp3IncludeAuditionPlayView);

      id = R.id.schedule_detail_category_name;
      TextView scheduleDetailCategoryName = rootView.findViewById(id);
      if (scheduleDetailCategoryName == null) {
        missingId = "scheduleDetailCategoryName";
        break missingId;
      }

      id = R.id.schedule_detail_course_name;
      TextView scheduleDetailCourseName = rootView.findViewById(id);
      if (scheduleDetailCourseName == null) {
        missingId = "scheduleDetailCourseName";
        break missingId;
      }

      id = R.id.schedule_detail_course_name_left_view;
      View scheduleDetailCourseNameLeftView = rootView.findViewById(id);
      if (scheduleDetailCourseNameLeftView == null) {
        missingId = "scheduleDetailCourseNameLeftView";
        break missingId;
      }

      id = R.id.schedule_detail_recycler_view;
      RecyclerView scheduleDetailRecyclerView = rootView.findViewById(id);
      if (scheduleDetailRecyclerView == null) {
        missingId = "scheduleDetailRecyclerView";
        break missingId;
      }

      id = R.id.schedule_loading_status_layout;
      LoadingDataStatusView scheduleLoadingStatusLayout = rootView.findViewById(id);
      if (scheduleLoadingStatusLayout == null) {
        missingId = "scheduleLoadingStatusLayout";
        break missingId;
      }

      // Last lookup: for a layout lacking both the recycler view and the title bar, the message
      // names scheduleDetailRecyclerView, the earlier of the two.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast demands a LinearLayout root, matching the type getRoot returns.
      return new ScActivityCourseScheduleDetailBinding((LinearLayout) rootView,
          mp3IncludeAuditionPlayViewBinding, scheduleDetailCategoryName, scheduleDetailCourseName,
          scheduleDetailCourseNameLeftView, scheduleDetailRecyclerView, scheduleLoadingStatusLayout,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
