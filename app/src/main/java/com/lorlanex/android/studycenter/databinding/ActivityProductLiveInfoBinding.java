/*
 * Gives typed access to the activity_product_live_info layout: a LinearLayout root holding a title
 * bar plus text, layout and plain views. inflate creates the tree and calls bind, which looks up
 * nine children by ID in a fixed order. It stops at the first absent one and throws a
 * NullPointerException that carries the field name. When all are found, the private constructor
 * stores them in final fields, so each binding instance reflects exactly one inflated tree.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityProductLiveInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout liveInfoAskLayout;

  @NonNull
  public final TextView liveInfoEnterView;

  @NonNull
  public final RelativeLayout liveInfoEvaluateLayout;

  @NonNull
  public final TextView liveInfoEvaluateTextView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View liveInfoHaveEvaluateView;

  @NonNull
  public final TextView liveInfoLearnTag;

  @NonNull
  public final TextView liveInfoNameView;

  @NonNull
  public final TextView liveInfoTimeStatusView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this constructor, after confirming each view argument is non-null.
   */
  private ActivityProductLiveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout liveInfoAskLayout, @NonNull TextView liveInfoEnterView,
      @NonNull RelativeLayout liveInfoEvaluateLayout, @NonNull TextView liveInfoEvaluateTextView,
      @NonNull View liveInfoHaveEvaluateView, @NonNull TextView liveInfoLearnTag,
      @NonNull TextView liveInfoNameView, @NonNull TextView liveInfoTimeStatusView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.liveInfoAskLayout = liveInfoAskLayout;
    this.liveInfoEnterView = liveInfoEnterView;
    this.liveInfoEvaluateLayout = liveInfoEvaluateLayout;
    this.liveInfoEvaluateTextView = liveInfoEvaluateTextView;
    this.liveInfoHaveEvaluateView = liveInfoHaveEvaluateView;
    this.liveInfoLearnTag = liveInfoLearnTag;
    this.liveInfoNameView = liveInfoNameView;
    this.liveInfoTimeStatusView = liveInfoTimeStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view object that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityProductLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. The parent, if given,
    // only shapes layout params, and addView then attaches, which fails with a null parent.
    View root = inflater.inflate(R.layout.activity_product_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductLiveInfoBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    // The name is set before each lookup so that a break leaves the name of the failed view. For
    // instance, a tree that lacks live_info_learn_tag but holds the five views checked before it
    // ends with "Missing required view with ID: liveInfoLearnTag".
    missingId: {
      missingId = "liveInfoAskLayout";
      RelativeLayout liveInfoAskLayout = rootView.findViewById(R.id.live_info_ask_layout);
      if (liveInfoAskLayout == null) {
        break missingId;
      }

      missingId = "liveInfoEnterView";
      TextView liveInfoEnterView = rootView.findViewById(R.id.live_info_enter_view);
      if (liveInfoEnterView == null) {
        break missingId;
      }

      missingId = "liveInfoEvaluateLayout";
      RelativeLayout liveInfoEvaluateLayout = rootView.findViewById(R.id.live_info_evaluate_layout);
      if (liveInfoEvaluateLayout == null) {
        break missingId;
      }

      missingId = "liveInfoEvaluateTextView";
      TextView liveInfoEvaluateTextView = rootView.findViewById(R.id.live_info_evaluate_text_view);
      if (liveInfoEvaluateTextView == null) {
        break missingId;
      }

      missingId = "liveInfoHaveEvaluateView";
      // Declared as View, so any view type with this ID passes the lookup.
      View liveInfoHaveEvaluateView = rootView.findViewById(R.id.live_info_have_evaluate_view);
      if (liveInfoHaveEvaluateView == null) {
        break missingId;
      }

      missingId = "liveInfoLearnTag";
      TextView liveInfoLearnTag = rootView.findViewById(R.id.live_info_learn_tag);
      if (liveInfoLearnTag == null) {
        break missingId;
      }

      missingId = "liveInfoNameView";
      TextView liveInfoNameView = rootView.findViewById(R.id.live_info_name_view);
      if (liveInfoNameView == null) {
        break missingId;
      }

      missingId = "liveInfoTimeStatusView";
      TextView liveInfoTimeStatusView = rootView.findViewById(R.id.live_info_time_status_view);
      if (liveInfoTimeStatusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityProductLiveInfoBinding((LinearLayout) rootView, liveInfoAskLayout,
          liveInfoEnterView, liveInfoEvaluateLayout, liveInfoEvaluateTextView, liveInfoHaveEvaluateView,
          liveInfoLearnTag, liveInfoNameView, liveInfoTimeStatusView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
