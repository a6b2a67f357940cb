/*
 * Binds the views of the sc_home_list_item_no_live_course layout to typed fields. inflate builds
 * the view tree and hands it to bind. bind looks up the two required TextViews and returns an
 * instance holding them with the root ConstraintLayout, so callers read fields instead of calling
 * findViewById themselves.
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

public final class ScHomeListItemNoLiveCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLiveCalendar;

  @NonNull
  public final TextView textTitle;

  private ScHomeListItemNoLiveCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static ScHomeListItemNoLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeListItemNoLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // false here and done by addView below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.sc_home_list_item_no_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeListItemNoLiveCourseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so breaking out names the first absent view. For
    // example, if text_title is missing the exception reads "Missing required view with ID:
    // textTitle".
    missingId: {
      missingId = "textLiveCalendar";
      TextView textLiveCalendar = rootView.findViewById(R.id.text_live_calendar);
      if (textLiveCalendar == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException for
      // any other root type.
      return new ScHomeListItemNoLiveCourseBinding((ConstraintLayout) rootView, textLiveCalendar,
          textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
