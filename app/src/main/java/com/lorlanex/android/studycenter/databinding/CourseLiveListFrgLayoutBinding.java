/*
 * Binds the live-lesson list fragment layout: a RecyclerView plus an included sub-layout, under a
 * RelativeLayout root. bind finds the list, then finds the include's root view by id and hands it
 * to ScCoursePlayingLessonLayoutBinding.bind. This binding therefore holds a nested binding, not a
 * raw view, for the included part.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CourseLiveListFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView courseLiveRvView;

  /**
   * Holds the nested binding; the included part's views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ScCoursePlayingLessonLayoutBinding includeScPlayingStatus;

  private CourseLiveListFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView courseLiveRvView,
      @NonNull ScCoursePlayingLessonLayoutBinding includeScPlayingStatus) {
    this.rootView = rootView;
    this.courseLiveRvView = courseLiveRvView;
    this.includeScPlayingStatus = includeScPlayingStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseLiveListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLiveListFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_live_list_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLiveListFrgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.course_live_rv_view;
      RecyclerView courseLiveRvView = rootView.findViewById(id);
      if (courseLiveRvView == null) {
        missingId = "courseLiveRvView";
        break missingId;
      }

      id = R.id.include_sc_playing_status;
      // The include's root is fetched as a plain View, so any container class matches here; its
      // typing is left to the nested bind.
      View includeScPlayingStatus = rootView.findViewById(id);
      if (includeScPlayingStatus == null) {
        missingId = "includeScPlayingStatus";
        break missingId;
      }
      // This call sits outside any null branch and is not caught, so anything the nested bind
      // throws leaves this method directly instead of through the missing-view exception below.
      ScCoursePlayingLessonLayoutBinding binding_includeScPlayingStatus = ScCoursePlayingLessonLayoutBinding.bind(includeScPlayingStatus);

      return new CourseLiveListFrgLayoutBinding((RelativeLayout) rootView, courseLiveRvView,
          binding_includeScPlayingStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
