/*
 * Holds typed references to the five child views of the study_center_title_bar_menu_popwindow
 * layout and to its ConstraintLayout root, so callers avoid repeated id lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each child by id and
 * either builds the binding or throws. A returned instance therefore has every field filled, and
 * getRoot gives back the root that bind received.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterTitleBarMenuPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarView;

  @NonNull
  public final TextView downloadView;

  @NonNull
  public final TextView learnRecordView;

  @NonNull
  public final View toolbarHeaderMorePointView;

  @NonNull
  public final ImageView viewTriangle;

  private StudyCenterTitleBarMenuPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarView, @NonNull TextView downloadView,
      @NonNull TextView learnRecordView, @NonNull View toolbarHeaderMorePointView,
      @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.downloadView = downloadView;
    this.learnRecordView = learnRecordView;
    this.toolbarHeaderMorePointView = toolbarHeaderMorePointView;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTitleBarMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTitleBarMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater, with attaching forced off, so layout params suited to
    // that parent are built; any attaching happens below instead.
    View root = inflater.inflate(R.layout.study_center_title_bar_menu_popwindow, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTitleBarMenuPopwindowBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw, with missingId naming that
    // view; the return runs only when all five are found. If calendar_view exists but
    // download_view does not, the block exits holding "downloadView".
    missingId: {
      missingId = "calendarView";
      TextView calendarView = (TextView) rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "downloadView";
      TextView downloadView = (TextView) rootView.findViewById(R.id.download_view);
      if (downloadView == null) {
        break missingId;
      }

      missingId = "learnRecordView";
      TextView learnRecordView = (TextView) rootView.findViewById(R.id.learn_record_view);
      if (learnRecordView == null) {
        break missingId;
      }

      missingId = "toolbarHeaderMorePointView";
      View toolbarHeaderMorePointView = rootView.findViewById(R.id.toolbar_header_more_point_view);
      if (toolbarHeaderMorePointView == null) {
        break missingId;
      }

      missingId = "viewTriangle";
      ImageView viewTriangle = (ImageView) rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after every
      // child was found.
      return new StudyCenterTitleBarMenuPopwindowBinding((ConstraintLayout) rootView, calendarView,
          downloadView, learnRecordView, toolbarHeaderMorePointView, viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
