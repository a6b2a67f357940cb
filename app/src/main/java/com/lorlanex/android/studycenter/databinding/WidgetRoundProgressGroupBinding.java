/*
 * Binds a layout made of two text views and a RoundProgressBar. inflate adds these views directly
 * into a required parent and binds against that parent, so the binding's root is the caller's
 * container. bind looks up the three IDs in order. It builds the binding only when all are
 * present, and otherwise throws, naming the first missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.studycenter.R;

public final class WidgetRoundProgressGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView lessonProcessString;

  @NonNull
  public final TextView lessonTextNotice;

  @NonNull
  public final RoundProgressBar myProgressbar;

  private WidgetRoundProgressGroupBinding(@NonNull View rootView,
      @NonNull TextView lessonProcessString, @NonNull TextView lessonTextNotice,
      @NonNull RoundProgressBar myProgressbar) {
    this.rootView = rootView;
    this.lessonProcessString = lessonProcessString;
    this.lessonTextNotice = lessonTextNotice;
    this.myProgressbar = myProgressbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoundProgressGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the annotation alone does not prevent one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent when parent is non-null, so the returned
    // view is ignored.
    inflater.inflate(R.layout.widget_round_progress_group, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRoundProgressGroupBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.lesson_process_string;
      TextView lessonProcessString = rootView.findViewById(id);
      if (lessonProcessString == null) {
        missingId = "lessonProcessString";
        break missingId;
      }

      id = R.id.lesson_text_notice;
      TextView lessonTextNotice = rootView.findViewById(id);
      if (lessonTextNotice == null) {
        missingId = "lessonTextNotice";
        break missingId;
      }

      id = R.id.my_progressbar;
      // The lookup is typed as RoundProgressBar, so a view with this ID of another type fails with
      // ClassCastException, not with the missing-view message.
      RoundProgressBar myProgressbar = rootView.findViewById(id);
      if (myProgressbar == null) {
        missingId = "myProgressbar";
        break missingId;
      }

      // Reached only when all three lookups return non-null views.
      return new WidgetRoundProgressGroupBinding(rootView, lessonProcessString, lessonTextNotice,
          myProgressbar);
    }
    // For example, a missing progress bar yields a message ending in myProgressbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
