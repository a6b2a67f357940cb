/*
 * Binds the exam_channel_item_live layout, rooted at a ConstraintLayout, to typed fields for its
 * ten child views. The inflate overloads create the view tree and hand it to bind. bind resolves
 * every child by ID and fails on the first one not found; only after all are found does it run the
 * private constructor, so a binding object never holds a null field. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

/**
 * Holds one final reference per bound child, assigned once in the constructor; because the
 * constructor is private, instances come only from bind.
 */
public final class ExamChannelItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textAlias;

  @NonNull
  public final TextView textCourseTime;

  @NonNull
  public final TextView textNumberOfReservation;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTeacherName;

  private ExamChannelItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView courseName, @NonNull View dividerLine,
      @NonNull ImageView image, @NonNull View line, @NonNull TextView textAlias,
      @NonNull TextView textCourseTime, @NonNull TextView textNumberOfReservation,
      @NonNull TextView textState, @NonNull TextView textTeacherName) {
    this.rootView = rootView;
    this.content = content;
    this.courseName = courseName;
    this.dividerLine = dividerLine;
    this.image = image;
    this.line = line;
    this.textAlias = textAlias;
    this.textCourseTime = textCourseTime;
    this.textNumberOfReservation = textNumberOfReservation;
    this.textState = textState;
    this.textTeacherName = textTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root has no parent to build layout
    // parameters from and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens in the next step through addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exam_channel_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemLiveBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first missing view, so when both content and
    // courseName are absent the exception names only content. The search starts at rootView
    // itself, so a root carrying one of these IDs would also match.
    ConstraintLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("content"));
    }

    TextView courseName = rootView.findViewById(R.id.course_name);
    if (courseName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("courseName"));
    }

    View dividerLine = rootView.findViewById(R.id.divider_line);
    if (dividerLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("dividerLine"));
    }

    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("image"));
    }

    View line = rootView.findViewById(R.id.line);
    if (line == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("line"));
    }

    TextView textAlias = rootView.findViewById(R.id.text_alias);
    if (textAlias == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textAlias"));
    }

    TextView textCourseTime = rootView.findViewById(R.id.text_course_time);
    if (textCourseTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textCourseTime"));
    }

    TextView textNumberOfReservation = rootView.findViewById(R.id.text_number_of_reservation);
    if (textNumberOfReservation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textNumberOfReservation"));
    }

    TextView textState = rootView.findViewById(R.id.text_state);
    if (textState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textState"));
    }

    TextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
    if (textTeacherName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textTeacherName"));
    }

    // The cast assumes the layout's root is a ConstraintLayout. A view of another type passed to
    // bind throws ClassCastException here, after all the lookups have passed.
    return new ExamChannelItemLiveBinding((ConstraintLayout) rootView, content, courseName,
        dividerLine, image, line, textAlias, textCourseTime, textNumberOfReservation, textState,
        textTeacherName);
  }
}
