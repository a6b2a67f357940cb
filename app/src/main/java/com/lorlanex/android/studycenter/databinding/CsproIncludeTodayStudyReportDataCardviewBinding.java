/*
 * Holds typed references to the views of a card layout with four item views, three image views and
 * a text view, so callers need not look them up. Each inflate overload builds the view tree and
 * hands its root to bind. bind finds nine child views by resource ID in a fixed order and passes
 * them, with the root, to the private constructor. The object then keeps only final references and
 * does no further lookups.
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

import com.zaltenex.newclass.cspro.widget.CSProStudyReportTodayDataItemView;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeTodayStudyReportDataCardviewBinding implements ViewBinding {
  /**
   * The exact view that bind received, cast to CardView; getRoot returns this object, so it is the
   * one to place in a parent or set as content.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewTodayStudyData;

  @NonNull
  public final CSProStudyReportTodayDataItemView item1;

  @NonNull
  public final CSProStudyReportTodayDataItemView item2;

  @NonNull
  public final CSProStudyReportTodayDataItemView item3;

  @NonNull
  public final CSProStudyReportTodayDataItemView item4;

  @NonNull
  public final ImageView ivLeftDotBlue;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivRightDotBlue;

  @NonNull
  public final TextView tvTodayStudy;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private CsproIncludeTodayStudyReportDataCardviewBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewTodayStudyData, @NonNull CSProStudyReportTodayDataItemView item1,
      @NonNull CSProStudyReportTodayDataItemView item2,
      @NonNull CSProStudyReportTodayDataItemView item3,
      @NonNull CSProStudyReportTodayDataItemView item4, @NonNull ImageView ivLeftDotBlue,
      @NonNull ImageView ivLine1, @NonNull ImageView ivRightDotBlue,
      @NonNull TextView tvTodayStudy) {
    this.rootView = rootView;
    this.cardViewTodayStudyData = cardViewTodayStudyData;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.ivLeftDotBlue = ivLeftDotBlue;
    this.ivLine1 = ivLine1;
    this.ivRightDotBlue = ivRightDotBlue;
    this.tvTodayStudy = tvTodayStudy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeTodayStudyReportDataCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is attached nowhere and gets no layout
    // parameters from a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeTodayStudyReportDataCardviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters for the
    // root. Attaching happens through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_include_today_study_report_data_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeTodayStudyReportDataCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Each step stores its field name in missingId before the lookup, so a break carries the name
    // of the view that came back null. For example, if R.id.item3 is absent the block exits
    // holding "item3", and item4 and the later views are not searched.
    missingId: {
      missingId = "cardViewTodayStudyData";
      CardView cardViewTodayStudyData = rootView.findViewById(R.id.card_view_today_study_data);
      if (cardViewTodayStudyData == null) {
        break missingId;
      }

      missingId = "item1";
      CSProStudyReportTodayDataItemView item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "item2";
      CSProStudyReportTodayDataItemView item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      missingId = "item3";
      CSProStudyReportTodayDataItemView item3 = rootView.findViewById(R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      missingId = "item4";
      CSProStudyReportTodayDataItemView item4 = rootView.findViewById(R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      missingId = "ivLeftDotBlue";
      ImageView ivLeftDotBlue = rootView.findViewById(R.id.iv_left_dot_blue);
      if (ivLeftDotBlue == null) {
        break missingId;
      }

      missingId = "ivLine1";
      ImageView ivLine1 = rootView.findViewById(R.id.iv_line1);
      if (ivLine1 == null) {
        break missingId;
      }

      missingId = "ivRightDotBlue";
      ImageView ivRightDotBlue = rootView.findViewById(R.id.iv_right_dot_blue);
      if (ivRightDotBlue == null) {
        break missingId;
      }

      missingId = "tvTodayStudy";
      TextView tvTodayStudy = rootView.findViewById(R.id.tv_today_study);
      if (tvTodayStudy == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new CsproIncludeTodayStudyReportDataCardviewBinding((CardView) rootView,
          cardViewTodayStudyData, item1, item2, item3, item4, ivLeftDotBlue, ivLine1,
          ivRightDotBlue, tvTodayStudy);
    }
    // Reached only through a break, so the message names the first missing view in lookup order,
    // e.g. "Missing required view with ID: item1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
