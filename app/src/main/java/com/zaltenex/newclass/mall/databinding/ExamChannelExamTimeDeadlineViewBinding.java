/*
 * Wraps the exam_channel_exam_time_deadline_view layout, whose root is a single TextView, as a
 * ViewBinding. Both inflate overloads create the view and pass it to bind, which looks up
 * exam_time and builds the binding; callers may also pass an existing view to bind directly.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ExamChannelExamTimeDeadlineViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView examTime;

  private ExamChannelExamTimeDeadlineViewBinding(@NonNull TextView rootView,
      @NonNull TextView examTime) {
    this.rootView = rootView;
    this.examTime = examTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelExamTimeDeadlineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelExamTimeDeadlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_channel_exam_time_deadline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelExamTimeDeadlineViewBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the view it is called on, and a plain TextView has no
    // children, so this succeeds only when the root itself carries exam_time, making examTime and
    // rootView the same object.
    TextView examTime = rootView.findViewById(R.id.exam_time);
    if (examTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("examTime"));
    }

    return new ExamChannelExamTimeDeadlineViewBinding((TextView) rootView, examTime);
  }
}
