/*
 * Holds typed references to the seven child views of a card layout with a text label, a tips text
 * view and four image views, plus its CardView root. Each inflate overload builds the tree and
 * passes its root to bind. bind looks up each child by ID in order and either returns a complete
 * object or throws naming the first absent view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproIncludeTodayStudyReportTipsCardviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView and returned as is by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewTodayStudyTips;

  @NonNull
  public final ImageView ivLeftDotGray2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final ImageView ivRightDotGray2;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final TextView tvStudyTipsLabel;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so an instance exists only after bind has found all seven views.
   */
  private CsproIncludeTodayStudyReportTipsCardviewBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewTodayStudyTips, @NonNull ImageView ivLeftDotGray2,
      @NonNull ImageView ivLine3, @NonNull ImageView ivRightDotGray2, @NonNull ImageView ivRobot,
      @NonNull TextView tvStudyTipsLabel, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cardViewTodayStudyTips = cardViewTodayStudyTips;
    this.ivLeftDotGray2 = ivLeftDotGray2;
    this.ivLine3 = ivLine3;
    this.ivRightDotGray2 = ivRightDotGray2;
    this.ivRobot = ivRobot;
    this.tvStudyTipsLabel = tvStudyTipsLabel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeTodayStudyReportTipsCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for adding the returned root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeTodayStudyReportTipsCardviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is left to addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_include_today_study_report_tips_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeTodayStudyReportTipsCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Each step sets missingId to its field name before the lookup, so a null result breaks out
    // with that name. Views later in the order are never searched once one is missing.
    missingId: {
      missingId = "cardViewTodayStudyTips";
      CardView cardViewTodayStudyTips = rootView.findViewById(R.id.card_view_today_study_tips);
      if (cardViewTodayStudyTips == null) {
        break missingId;
      }

      missingId = "ivLeftDotGray2";
      ImageView ivLeftDotGray2 = rootView.findViewById(R.id.iv_left_dot_gray2);
      if (ivLeftDotGray2 == null) {
        break missingId;
      }

      missingId = "ivLine3";
      ImageView ivLine3 = rootView.findViewById(R.id.iv_line3);
      if (ivLine3 == null) {
        break missingId;
      }

      missingId = "ivRightDotGray2";
      ImageView ivRightDotGray2 = rootView.findViewById(R.id.iv_right_dot_gray2);
      if (ivRightDotGray2 == null) {
        break missingId;
      }

      missingId = "ivRobot";
      ImageView ivRobot = rootView.findViewById(R.id.iv_robot);
      if (ivRobot == null) {
        break missingId;
      }

      missingId = "tvStudyTipsLabel";
      TextView tvStudyTipsLabel = rootView.findViewById(R.id.tv_study_tips_label);
      if (tvStudyTipsLabel == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded; the cast throws ClassCastException when the root is
      // not a CardView.
      return new CsproIncludeTodayStudyReportTipsCardviewBinding((CardView) rootView,
          cardViewTodayStudyTips, ivLeftDotGray2, ivLine3, ivRightDotGray2, ivRobot,
          tvStudyTipsLabel, tvTips);
    }
    // For example, a layout without R.id.iv_robot but with the four views before it ends here with
    // "Missing required view with ID: ivRobot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
