/*
 * Wraps the sc_item_homework_first_node layout: a ConstraintLayout root with two ImageViews, two
 * TextViews and one plain View, all reachable as final public fields. Both inflate overloads end
 * in bind, which can also be used on its own with a view inflated elsewhere. bind looks up the
 * five ids in declaration order and returns an instance only when all are present. Otherwise it
 * throws, naming the first one that is absent.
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

public final class ScItemHomeworkFirstNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScQsHomeworkRight;

  @NonNull
  public final ImageView ivScQsHomeworkType;

  @NonNull
  public final TextView tvScQsHomeworkFinish;

  @NonNull
  public final TextView tvScQsHomeworkTitle;

  /**
   * Typed as View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View vScQsHomeworkBottomLine;

  private ScItemHomeworkFirstNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScQsHomeworkRight, @NonNull ImageView ivScQsHomeworkType,
      @NonNull TextView tvScQsHomeworkFinish, @NonNull TextView tvScQsHomeworkTitle,
      @NonNull View vScQsHomeworkBottomLine) {
    this.rootView = rootView;
    this.ivScQsHomeworkRight = ivScQsHomeworkRight;
    this.ivScQsHomeworkType = ivScQsHomeworkType;
    this.tvScQsHomeworkFinish = tvScQsHomeworkFinish;
    this.tvScQsHomeworkTitle = tvScQsHomeworkTitle;
    this.vScQsHomeworkBottomLine = vScQsHomeworkBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemHomeworkFirstNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemHomeworkFirstNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_item_homework_first_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemHomeworkFirstNodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "ivScQsHomeworkRight";
      // Assigning to ImageView checks the found view's class, so a different view type under this
      // id throws ClassCastException instead of reaching the missing-view message.
      ImageView ivScQsHomeworkRight = rootView.findViewById(R.id.iv_sc_qs_homework_right);
      if (ivScQsHomeworkRight == null) {
        break missingId;
      }

      missingId = "ivScQsHomeworkType";
      ImageView ivScQsHomeworkType = rootView.findViewById(R.id.iv_sc_qs_homework_type);
      if (ivScQsHomeworkType == null) {
        break missingId;
      }

      missingId = "tvScQsHomeworkFinish";
      TextView tvScQsHomeworkFinish = rootView.findViewById(R.id.tv_sc_qs_homework_finish);
      if (tvScQsHomeworkFinish == null) {
        break missingId;
      }

      missingId = "tvScQsHomeworkTitle";
      TextView tvScQsHomeworkTitle = rootView.findViewById(R.id.tv_sc_qs_homework_title);
      if (tvScQsHomeworkTitle == null) {
        break missingId;
      }

      missingId = "vScQsHomeworkBottomLine";
      View vScQsHomeworkBottomLine = rootView.findViewById(R.id.v_sc_qs_homework_bottom_line);
      if (vScQsHomeworkBottomLine == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a root of any other class throws ClassCastException
      // here.
      return new ScItemHomeworkFirstNodeBinding((ConstraintLayout) rootView, ivScQsHomeworkRight,
          ivScQsHomeworkType, tvScQsHomeworkFinish, tvScQsHomeworkTitle, vScQsHomeworkBottomLine);
    }
    // Example: if v_sc_qs_homework_bottom_line is absent, the first four lookups pass, the fifth
    // breaks, and the message ends in vScQsHomeworkBottomLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
