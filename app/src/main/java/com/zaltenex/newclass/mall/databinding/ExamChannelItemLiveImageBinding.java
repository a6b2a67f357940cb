/*
 * Binds the exam_channel_item_live_image layout, rooted at a ConstraintLayout, to final fields for
 * ten child views. Either inflate overload builds the tree and passes it to bind. bind resolves
 * every ID before calling the private constructor; if any view is missing it raises
 * NullPointerException and returns no binding. Its IDs overlap with those of the item_live and
 * item_live_video bindings, but each class looks up only its own layout's views and casts the root
 * itself.
 */
package com.zaltenex.newclass.mall.databinding;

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

import com.zaltenex.newclass.mall.R;

/**
 * Fields are public and final, so callers read the child views directly; getRoot exposes the root
 * typed as ConstraintLayout rather than View.
 */
public final class ExamChannelItemLiveImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final ImageView imageLiveGif;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textAlias;

  @NonNull
  public final TextView textOnLiveNumber;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final LinearLayout viewLiveGif;

  private ExamChannelItemLiveImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView courseName,
      @NonNull ImageView defaultImage, @NonNull ImageView imageLiveGif, @NonNull View line,
      @NonNull TextView textAlias, @NonNull TextView textOnLiveNumber, @NonNull TextView textState,
      @NonNull TextView textTeacherName, @NonNull LinearLayout viewLiveGif) {
    this.rootView = rootView;
    this.content = content;
    this.courseName = courseName;
    this.defaultImage = defaultImage;
    this.imageLiveGif = imageLiveGif;
    this.line = line;
    this.textAlias = textAlias;
    this.textOnLiveNumber = textOnLiveNumber;
    this.textState = textState;
    this.textTeacherName = textTeacherName;
    this.viewLiveGif = viewLiveGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached, and adding it to a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the root pick up layout parameters from
    // parent without the inflater attaching it. The optional addView below is then the only attach
    // step, so the view is never added twice.
    View root = inflater.inflate(R.layout.exam_channel_item_live_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemLiveImageBinding bind(@NonNull View rootView) {
    // Each lookup is followed by its own null check, in field order. With content and courseName
    // present but defaultImage missing, the message reads "Missing required view with ID:
    // defaultImage" and the remaining lookups never run.
    ConstraintLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("content"));
    }

    TextView courseName = rootView.findViewById(R.id.course_name);
    if (courseName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("courseName"));
    }

    ImageView defaultImage = rootView.findViewById(R.id.default_image);
    if (defaultImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("defaultImage"));
    }

    ImageView imageLiveGif = rootView.findViewById(R.id.image_live_gif);
    if (imageLiveGif == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imageLiveGif"));
    }

    View line = rootView.findViewById(R.id.line);
    if (line == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("line"));
    }

    TextView textAlias = rootView.findViewById(R.id.text_alias);
    if (textAlias == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textAlias"));
    }

    TextView textOnLiveNumber = rootView.findViewById(R.id.text_on_live_number);
    if (textOnLiveNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textOnLiveNumber"));
    }

    TextView textState = rootView.findViewById(R.id.text_state);
    if (textState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textState"));
    }

    TextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
    if (textTeacherName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textTeacherName"));
    }

    // viewLiveGif is typed LinearLayout, so the view under view_live_gif must be a LinearLayout,
    // or the implicit cast on assignment fails with ClassCastException.
    LinearLayout viewLiveGif = rootView.findViewById(R.id.view_live_gif);
    if (viewLiveGif == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewLiveGif"));
    }

    return new ExamChannelItemLiveImageBinding((ConstraintLayout) rootView, content, courseName,
        defaultImage, imageLiveGif, line, textAlias, textOnLiveNumber, textState, textTeacherName,
        viewLiveGif);
  }
}
