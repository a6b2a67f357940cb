/*
 * Inflates the study_center_dialog_course_characteristics layout, or wraps a root that is already
 * inflated, and hands out typed references to its close image, list and title views. Both inflate
 * overloads end in bind. bind looks up each child by ID once and either returns a binding that
 * holds all of them or throws, naming the first child it could not find, so no field is ever null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterDialogCourseCharacteristicsBinding implements ViewBinding {
  /**
   * Held as CanvasClipConst because bind casts the root to that type, so a layout whose top view
   * is another class fails there with a ClassCastException.
   */
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView scDialogIvClose;

  @NonNull
  public final RecyclerView scDialogRvCourseCharacteristics;

  @NonNull
  public final TextView scDialogTvTitle;

  private StudyCenterDialogCourseCharacteristicsBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView scDialogIvClose, @NonNull RecyclerView scDialogRvCourseCharacteristics,
      @NonNull TextView scDialogTvTitle) {
    this.rootView = rootView;
    this.scDialogIvClose = scDialogIvClose;
    this.scDialogRvCourseCharacteristics = scDialogRvCourseCharacteristics;
    this.scDialogTvTitle = scDialogTvTitle;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterDialogCourseCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterDialogCourseCharacteristicsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens next only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.study_center_dialog_course_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterDialogCourseCharacteristicsBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and the first null breaks out to the throw. For example, a
    // layout lacking sc_dialog_iv_close yields "Missing required view with ID: scDialogIvClose"
    // even if other views are also absent.
    missingId: {
      ImageView scDialogIvClose = (ImageView) rootView.findViewById(R.id.sc_dialog_iv_close);
      if (scDialogIvClose == null) {
        missingId = "scDialogIvClose";
        break missingId;
      }

      RecyclerView scDialogRvCourseCharacteristics =
          (RecyclerView) rootView.findViewById(R.id.sc_dialog_rv_course_characteristics);
      if (scDialogRvCourseCharacteristics == null) {
        missingId = "scDialogRvCourseCharacteristics";
        break missingId;
      }

      TextView scDialogTvTitle = (TextView) rootView.findViewById(R.id.sc_dialog_tv_title);
      if (scDialogTvTitle == null) {
        missingId = "scDialogTvTitle";
        break missingId;
      }

      return new StudyCenterDialogCourseCharacteristicsBinding((CanvasClipConst) rootView,
          scDialogIvClose, scDialogRvCourseCharacteristics, scDialogTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
