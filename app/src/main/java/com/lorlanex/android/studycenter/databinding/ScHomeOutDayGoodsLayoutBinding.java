/*
 * Holds typed references to the views of the sc_home_out_day_goods_layout layout: an ImageView,
 * four TextViews and an inner ConstraintLayout, plus the root. Either inflate overload creates the
 * tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind checks the
 * six ids in field order and builds the instance only when all are found.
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

public final class ScHomeOutDayGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView dismissTimeView;

  /**
   * Typed as ConstraintLayout, so the view at goods_continue_learn_layout_view must be one, or the
   * assignment of the lookup result throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout goodsContinueLearnLayoutView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView lessonNameView;

  @NonNull
  public final TextView lookGoodsView;

  private ScHomeOutDayGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView dismissTimeView,
      @NonNull ConstraintLayout goodsContinueLearnLayoutView, @NonNull TextView goodsNameView,
      @NonNull TextView lessonNameView, @NonNull TextView lookGoodsView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.dismissTimeView = dismissTimeView;
    this.goodsContinueLearnLayoutView = goodsContinueLearnLayoutView;
    this.goodsNameView = goodsNameView;
    this.lessonNameView = lessonNameView;
    this.lookGoodsView = lookGoodsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeOutDayGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeOutDayGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the return value the
    // inflated root rather than the parent, while the parent still supplies layout params. A null
    // parent is only valid when attachToParent is false, since addView would otherwise be called
    // on null.
    View root = inflater.inflate(R.layout.sc_home_out_day_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeOutDayGoodsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets any failed lookup jump past the constructor to the throw. missingId
    // holds the field name of the lookup just tried, so with close_view present but
    // dismiss_time_view absent the message ends in dismissTimeView and later ids are never
    // searched.
    missingId: {
      missingId = "closeView";
      ImageView closeView = rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "dismissTimeView";
      TextView dismissTimeView = rootView.findViewById(R.id.dismiss_time_view);
      if (dismissTimeView == null) {
        break missingId;
      }

      missingId = "goodsContinueLearnLayoutView";
      ConstraintLayout goodsContinueLearnLayoutView =
          rootView.findViewById(R.id.goods_continue_learn_layout_view);
      if (goodsContinueLearnLayoutView == null) {
        break missingId;
      }

      missingId = "goodsNameView";
      TextView goodsNameView = rootView.findViewById(R.id.goods_name_view);
      if (goodsNameView == null) {
        break missingId;
      }

      missingId = "lessonNameView";
      TextView lessonNameView = rootView.findViewById(R.id.lesson_name_view);
      if (lessonNameView == null) {
        break missingId;
      }

      missingId = "lookGoodsView";
      TextView lookGoodsView = rootView.findViewById(R.id.look_goods_view);
      if (lookGoodsView == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The cast assumes the layout's
      // root is a ConstraintLayout, and a different root type throws ClassCastException here.
      return new ScHomeOutDayGoodsLayoutBinding((ConstraintLayout) rootView, closeView,
          dismissTimeView, goodsContinueLearnLayoutView, goodsNameView, lessonNameView,
          lookGoodsView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
