/*
 * Holds the root LinearLayout of the mall_activity_course_schedule_detail layout and six of its
 * children: two text views, a plain View, a RecyclerView, a LoadingDataStatusView and a TitleBar.
 * Both inflate overloads hand the inflated root to bind. bind resolves the six ids in a fixed
 * order and calls the private constructor only once all are present, so every field of a built
 * instance is non-null. No other state is kept.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * @description
 * 课程表详情
 */
public final class MallActivityCourseScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleDetailCategoryName;

  @NonNull
  public final TextView scheduleDetailCourseName;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup; callers get no
   * methods beyond those of View.
   */
  @NonNull
  public final View scheduleDetailCourseNameLeftView;

  @NonNull
  public final RecyclerView scheduleDetailRecyclerView;

  @NonNull
  public final LoadingDataStatusView scheduleLoadingStatusLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reached only through bind, which has already checked each argument for null.
   */
  private MallActivityCourseScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scheduleDetailCategoryName, @NonNull TextView scheduleDetailCourseName,
      @NonNull View scheduleDetailCourseNameLeftView, @NonNull RecyclerView scheduleDetailRecyclerView,
      @NonNull LoadingDataStatusView scheduleLoadingStatusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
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
    // The root is typed LinearLayout because bind casts the inflated view to that class.
    return rootView;
  }

  @NonNull
  public static MallActivityCourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityCourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params and the inflater returns the
    // layout root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.mall_activity_course_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityCourseScheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // Each failed check breaks to the throw below, carrying the field name assigned just before
    // it.
    missingId: {
      missingId = "scheduleDetailCategoryName";
      TextView scheduleDetailCategoryName = rootView.findViewById(R.id.schedule_detail_category_name);
      if (scheduleDetailCategoryName == null) {
        break missingId;
      }

      missingId = "scheduleDetailCourseName";
      TextView scheduleDetailCourseName = rootView.findViewById(R.id.schedule_detail_course_name);
      if (scheduleDetailCourseName == null) {
        break missingId;
      }

      missingId = "scheduleDetailCourseNameLeftView";
      // Since the variable is a plain View, this lookup fails only when the id is absent; the
      // typed lookups around it can also fail with ClassCastException when the id is on a view of
      // another class.
      View scheduleDetailCourseNameLeftView = rootView.findViewById(R.id.schedule_detail_course_name_left_view);
      if (scheduleDetailCourseNameLeftView == null) {
        break missingId;
      }

      missingId = "scheduleDetailRecyclerView";
      RecyclerView scheduleDetailRecyclerView = rootView.findViewById(R.id.schedule_detail_recycler_view);
      if (scheduleDetailRecyclerView == null) {
        break missingId;
      }

      missingId = "scheduleLoadingStatusLayout";
      LoadingDataStatusView scheduleLoadingStatusLayout = rootView.findViewById(R.id.schedule_loading_status_layout);
      if (scheduleLoadingStatusLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new MallActivityCourseScheduleDetailBinding((LinearLayout) rootView,
          scheduleDetailCategoryName, scheduleDetailCourseName, scheduleDetailCourseNameLeftView,
          scheduleDetailRecyclerView, scheduleLoadingStatusLayout, titleBar);
    }
    // Only the first absent view is named: if both the recycler view and the title bar are
    // missing, the message is "Missing required view with ID: scheduleDetailRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
