/*
 * Holds direct references to the six child views of the item_downloaded_phase layout: a nested
 * ConstraintLayout, an image view, a plain view and three text views. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one missing. bind casts both the root and the
 * nested view to ConstraintLayout, so both must be of that type.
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

public final class ItemDownloadedPhaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout: bind casts the view found under the id linearLayout to that class,
   * so a view of any other class there raises ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View spaceLine;

  @NonNull
  public final TextView taskNumber;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemDownloadedPhaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView rightArrow,
      @NonNull View spaceLine, @NonNull TextView taskNumber, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rightArrow = rightArrow;
    this.spaceLine = spaceLine;
    this.taskNumber = taskNumber;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; with a null parent the inflater builds no LayoutParams for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root for bind, with the parent
    // used only for LayoutParams; attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.item_downloaded_phase, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedPhaseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any null lookup stores the field name and breaks out of this block to the throw; only a
    // complete layout reaches the return inside.
    missingId: {
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = (ConstraintLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        missingId = "linearLayout";
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        missingId = "rightArrow";
        break missingId;
      }

      id = R.id.space_line;
      View spaceLine = rootView.findViewById(id);
      if (spaceLine == null) {
        missingId = "spaceLine";
        break missingId;
      }

      id = R.id.task_number;
      TextView taskNumber = (TextView) rootView.findViewById(id);
      if (taskNumber == null) {
        missingId = "taskNumber";
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        missingId = "timeText";
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        missingId = "titleText";
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemDownloadedPhaseBinding((ConstraintLayout) rootView, linearLayout, rightArrow,
          spaceLine, taskNumber, timeText, titleText);
    }
    // The checks run in field order, so if both space_line and title_text were absent, the message
    // would name spaceLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
