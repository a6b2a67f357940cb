/*
 * Holds the views of a goods detail activity section: a root ConstraintLayout with an anchor view,
 * a guideline, tip texts, and day, hour, minute and second text views inside a time row. Both
 * inflate overloads build R.layout.mall_layout_goods_detail_activity_view and hand its root to
 * bind. bind resolves the ten children by ID in field order and passes them to the private
 * constructor. The binding only stores references and leaves filling the texts to callers; a
 * binding exists only when every child was found.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLayoutGoodsDetailActivityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this ID.
   */
  @NonNull
  public final View anchorView;

  /**
   * A ConstraintLayout helper, yet bind still requires it to be present, like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textActivityTips;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDayTips;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textTips;

  /**
   * The view found under this ID must be a LinearLayout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout viewTime;

  private MallLayoutGoodsDetailActivityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull Guideline guideline,
      @NonNull TextView textActivityTips, @NonNull TextView textDay,
      @NonNull TextView textDayTips, @NonNull TextView textHour, @NonNull TextView textMinute,
      @NonNull TextView textSecond, @NonNull TextView textTips,
      @NonNull LinearLayout viewTime) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.guideline = guideline;
    this.textActivityTips = textActivityTips;
    this.textDay = textDay;
    this.textDayTips = textDayTips;
    this.textHour = textHour;
    this.textMinute = textMinute;
    this.textSecond = textSecond;
    this.textTips = textTips;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutGoodsDetailActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutGoodsDetailActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_layout_goods_detail_activity_view, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutGoodsDetailActivityViewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    String missingId;
    // Ten lookups run in field order; for example, if textHour and textSecond are both absent,
    // textDay and textDayTips are found first and the miss on textHour breaks out, so the message
    // names textHour.
    missingId: {
      View anchorView = rootView.findViewById(R.id.anchor_view);
      if (anchorView == null) {
        missingId = "anchorView";
        break missingId;
      }

      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        missingId = "guideline";
        break missingId;
      }

      TextView textActivityTips = rootView.findViewById(R.id.text_activity_tips);
      if (textActivityTips == null) {
        missingId = "textActivityTips";
        break missingId;
      }

      TextView textDay = rootView.findViewById(R.id.text_day);
      if (textDay == null) {
        missingId = "textDay";
        break missingId;
      }

      TextView textDayTips = rootView.findViewById(R.id.text_day_tips);
      if (textDayTips == null) {
        missingId = "textDayTips";
        break missingId;
      }

      TextView textHour = rootView.findViewById(R.id.text_hour);
      if (textHour == null) {
        missingId = "textHour";
        break missingId;
      }

      TextView textMinute = rootView.findViewById(R.id.text_minute);
      if (textMinute == null) {
        missingId = "textMinute";
        break missingId;
      }

      TextView textSecond = rootView.findViewById(R.id.text_second);
      if (textSecond == null) {
        missingId = "textSecond";
        break missingId;
      }

      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        missingId = "textTips";
        break missingId;
      }

      LinearLayout viewTime = rootView.findViewById(R.id.view_time);
      if (viewTime == null) {
        missingId = "viewTime";
        break missingId;
      }

      // Every argument is non-null here, since any null lookup would have left the block; the cast
      // also requires the root to be a ConstraintLayout.
      return new MallLayoutGoodsDetailActivityViewBinding((ConstraintLayout) rootView, anchorView,
          guideline, textActivityTips, textDay, textDayTips, textHour, textMinute, textSecond,
          textTips, viewTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
