/*
 * Gives typed access to the views of the course_live_list_frg_layoutv1 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the RecyclerView and the
 * included playing-status layout, and throws a NullPointerException naming the first one it cannot
 * find. bind can also be called directly on a tree that is already inflated.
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

public final class CourseLiveListFrgLayoutv1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView courseLiveRvView;

  @NonNull
  public final ScCoursePlayingLessonLayoutBinding includeScPlayingStatus;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private CourseLiveListFrgLayoutv1Binding(@NonNull RelativeLayout rootView,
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
  public static CourseLiveListFrgLayoutv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLiveListFrgLayoutv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the call returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.course_live_list_frg_layoutv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLiveListFrgLayoutv1Binding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId holds the field name of the lookup in progress. For example, a tree without
      // course_live_rv_view exits through the break and throws "Missing required view with ID:
      // courseLiveRvView".
      missingId = "courseLiveRvView";
      RecyclerView courseLiveRvView = rootView.findViewById(R.id.course_live_rv_view);
      if (courseLiveRvView == null) {
        break missingId;
      }

      missingId = "includeScPlayingStatus";
      View includeScPlayingStatus = rootView.findViewById(R.id.include_sc_playing_status);
      if (includeScPlayingStatus == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, whose bind checks that layout's views
      // in turn.
      ScCoursePlayingLessonLayoutBinding binding_includeScPlayingStatus = ScCoursePlayingLessonLayoutBinding.bind(includeScPlayingStatus);

      return new CourseLiveListFrgLayoutv1Binding((RelativeLayout) rootView, courseLiveRvView,
          binding_includeScPlayingStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
