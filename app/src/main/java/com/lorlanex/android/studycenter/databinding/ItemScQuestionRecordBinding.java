/*
 * Wraps a row built from the item_sc_question_record layout and gives callers typed access to its
 * seven text views. Both inflate overloads end in bind, and so does any path that hands over an
 * existing row. bind looks up every child by ID and calls the private constructor only after all
 * of them are found. The binding keeps nothing but these references, so it can stay with the row,
 * for example in a list view holder, and be reused whenever the row is refilled.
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

public final class ItemScQuestionRecordBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. getRoot returns it
   * so the row can be added to a parent or handed to a list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScRecordCenter;

  @NonNull
  public final TextView tvScRecordCount;

  @NonNull
  public final TextView tvScRecordLeft;

  @NonNull
  public final TextView tvScRecordRight;

  @NonNull
  public final TextView tvScRecordTime;

  @NonNull
  public final TextView tvScRecordTip;

  @NonNull
  public final TextView tvScRecordTitle;

  /**
   * The constructor is private, so every instance comes from bind and receives only views that
   * bind actually found under the root.
   */
  private ItemScQuestionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScRecordCenter, @NonNull TextView tvScRecordCount,
      @NonNull TextView tvScRecordLeft, @NonNull TextView tvScRecordRight,
      @NonNull TextView tvScRecordTime, @NonNull TextView tvScRecordTip,
      @NonNull TextView tvScRecordTitle) {
    this.rootView = rootView;
    this.tvScRecordCenter = tvScRecordCenter;
    this.tvScRecordCount = tvScRecordCount;
    this.tvScRecordLeft = tvScRecordLeft;
    this.tvScRecordRight = tvScRecordRight;
    this.tvScRecordTime = tvScRecordTime;
    this.tvScRecordTip = tvScRecordTip;
    this.tvScRecordTitle = tvScRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent set to false, so a parent only supplies
   * layout parameters. The row is then added by hand when requested. Passing true with a null
   * parent fails at addView, so attaching requires a real parent.
   */
  @NonNull
  public static ItemScQuestionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sc_question_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScQuestionRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes its field name into missingId before the lookup. A null result breaks out
    // of this block still carrying the name of the first absent view. For example, a layout
    // without tv_sc_record_time reaches the throw below with missingId set to "tvScRecordTime",
    // while the five earlier lookups have already passed.
    missingId: {
      missingId = "tvScRecordCenter";
      TextView tvScRecordCenter = (TextView) rootView.findViewById(R.id.tv_sc_record_center);
      if (tvScRecordCenter == null) {
        break missingId;
      }

      missingId = "tvScRecordCount";
      TextView tvScRecordCount = (TextView) rootView.findViewById(R.id.tv_sc_record_count);
      if (tvScRecordCount == null) {
        break missingId;
      }

      missingId = "tvScRecordLeft";
      TextView tvScRecordLeft = (TextView) rootView.findViewById(R.id.tv_sc_record_left);
      if (tvScRecordLeft == null) {
        break missingId;
      }

      missingId = "tvScRecordRight";
      TextView tvScRecordRight = (TextView) rootView.findViewById(R.id.tv_sc_record_right);
      if (tvScRecordRight == null) {
        break missingId;
      }

      missingId = "tvScRecordTime";
      TextView tvScRecordTime = (TextView) rootView.findViewById(R.id.tv_sc_record_time);
      if (tvScRecordTime == null) {
        break missingId;
      }

      missingId = "tvScRecordTip";
      TextView tvScRecordTip = (TextView) rootView.findViewById(R.id.tv_sc_record_tip);
      if (tvScRecordTip == null) {
        break missingId;
      }

      missingId = "tvScRecordTitle";
      TextView tvScRecordTitle = (TextView) rootView.findViewById(R.id.tv_sc_record_title);
      if (tvScRecordTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemScQuestionRecordBinding((ConstraintLayout) rootView, tvScRecordCenter,
          tvScRecordCount, tvScRecordLeft, tvScRecordRight, tvScRecordTime, tvScRecordTip,
          tvScRecordTitle);
    }
    // The message is the fixed prefix plus the field name left in missingId, such as "Missing
    // required view with ID: tvScRecordTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
