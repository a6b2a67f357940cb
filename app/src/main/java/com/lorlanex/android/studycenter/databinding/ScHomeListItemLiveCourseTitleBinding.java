/*
 * Binds the sc_home_list_item_live_course_title layout, exposing the TextViews textLiveCalendar
 * and textTitle under a ConstraintLayout root. The inflate overloads create the tree and delegate
 * to bind, which verifies both views before building the instance. Bind also accepts a tree that
 * other code has already inflated.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScHomeListItemLiveCourseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLiveCalendar;

  @NonNull
  public final TextView textTitle;

  private ScHomeListItemLiveCourseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLiveCalendar, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textLiveCalendar = textLiveCalendar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeListItemLiveCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeListItemLiveCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout parameters. The root joins parent solely
    // through the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_home_list_item_live_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeListItemLiveCourseTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // textLiveCalendar is checked first, so a tree lacking both text_live_calendar and text_title
    // reports 'textLiveCalendar'.
    missingId: {
      TextView textLiveCalendar = rootView.findViewById(R.id.text_live_calendar);
      if (textLiveCalendar == null) {
        missingId = "textLiveCalendar";
        break missingId;
      }
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScHomeListItemLiveCourseTitleBinding((ConstraintLayout) rootView,
          textLiveCalendar, textTitle);
    }
    // Reached only through a break, so missingId is always assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
