/*
 * Binds the cspro_widget_paragraph_report layout, whose RelativeLayout root holds nineteen
 * required child views, to public final typed fields. Both inflate methods inflate the layout
 * without attaching it and optionally add it to the parent. Both then delegate to bind, which is
 * also the entry point for a view inflated elsewhere. bind searches the children in a fixed order
 * and gives up at the first absent ID. Callers therefore get either a fully populated binding or a
 * NullPointerException naming the missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class CsproWidgetParagraphReportBinding implements ViewBinding {
  /**
   * Returned by getRoot and never a child lookup; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ImageView shadow;

  /**
   * Typed as the TitleBar widget, so the view under R.id.title_bar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAnalyzeAll;

  @NonNull
  public final TextView tvAnswerCardLabel;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnanswered;

  @NonNull
  public final TextView tvWrong;

  /**
   * The three v*View fields are typed as plain View, so any kind of view carrying these IDs
   * satisfies bind.
   */
  @NonNull
  public final View vRightView;

  @NonNull
  public final View vUnansweredView;

  @NonNull
  public final View vWrongView;

  /**
   * Only bind calls this, and only with references it has already checked for null.
   */
  private CsproWidgetParagraphReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView ivRobot,
      @NonNull ConstraintLayout middleLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView rootScrollView, @NonNull ImageView shadow,
      @NonNull TitleBar titleBar, @NonNull ConstraintLayout topLayout, @NonNull TextView tv2,
      @NonNull TextView tvAnalyzeAll, @NonNull TextView tvAnswerCardLabel,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTotalCount,
      @NonNull TextView tvUnanswered, @NonNull TextView tvWrong, @NonNull View vRightView,
      @NonNull View vUnansweredView, @NonNull View vWrongView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivRobot = ivRobot;
    this.middleLayout = middleLayout;
    this.recyclerView = recyclerView;
    this.rootScrollView = rootScrollView;
    this.shadow = shadow;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.tv2 = tv2;
    this.tvAnalyzeAll = tvAnalyzeAll;
    this.tvAnswerCardLabel = tvAnswerCardLabel;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTotalCount = tvTotalCount;
    this.tvUnanswered = tvUnanswered;
    this.tvWrong = tvWrong;
    this.vRightView = vRightView;
    this.vUnansweredView = vUnansweredView;
    this.vWrongView = vWrongView;
  }

  /**
   * Gives back the RelativeLayout handed to bind, the view to insert into a hierarchy when inflate
   * was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; layout params on the root
   * element are dropped because no parent is available to build them.
   */
  @NonNull
  public static CsproWidgetParagraphReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproWidgetParagraphReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so this call always returns
    // the inflated root; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.cspro_widget_paragraph_report, parent, false);
    // Requires a non-null parent; passing null with true reaches parent.addView and fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproWidgetParagraphReportBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the current search and missingId the field name reported if it
    // fails.
    int id;
    String missingId;
    // Every null result sets missingId and breaks to the throw after this block, so at most one
    // missing view is ever reported. For example, if both tv_right and tv_wrong are absent, the
    // search stops at tvRight and tv_wrong is never examined.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "bottomLayout";
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = rootView.findViewById(id);
      if (ivRobot == null) {
        missingId = "ivRobot";
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        missingId = "middleLayout";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = rootView.findViewById(id);
      if (rootScrollView == null) {
        missingId = "rootScrollView";
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        missingId = "shadow";
        break missingId;
      }

      id = R.id.title_bar;
      // findViewById casts its result to the variable's type, so a view of the wrong class here
      // fails with ClassCastException rather than the missing-view message.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        missingId = "topLayout";
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        missingId = "tv2";
        break missingId;
      }

      id = R.id.tv_analyze_all;
      TextView tvAnalyzeAll = rootView.findViewById(id);
      if (tvAnalyzeAll == null) {
        missingId = "tvAnalyzeAll";
        break missingId;
      }

      id = R.id.tv_answer_card_label;
      TextView tvAnswerCardLabel = rootView.findViewById(id);
      if (tvAnswerCardLabel == null) {
        missingId = "tvAnswerCardLabel";
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        missingId = "tvTotalCount";
        break missingId;
      }

      id = R.id.tv_unanswered;
      TextView tvUnanswered = rootView.findViewById(id);
      if (tvUnanswered == null) {
        missingId = "tvUnanswered";
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        missingId = "tvWrong";
        break missingId;
      }

      id = R.id.v_right_view;
      View vRightView = rootView.findViewById(id);
      if (vRightView == null) {
        missingId = "vRightView";
        break missingId;
      }

      id = R.id.v_unanswered_view;
      View vUnansweredView = rootView.findViewById(id);
      if (vUnansweredView == null) {
        missingId = "vUnansweredView";
        break missingId;
      }

      id = R.id.v_wrong_view;
      View vWrongView = rootView.findViewById(id);
      if (vWrongView == null) {
        missingId = "vWrongView";
        break missingId;
      }

      // All nineteen views were found; the cast of the root throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new CsproWidgetParagraphReportBinding((RelativeLayout) rootView, bottomLayout, ivRobot,
          middleLayout, recyclerView, rootScrollView, shadow, titleBar, topLayout, tv2,
          tvAnalyzeAll, tvAnswerCardLabel, tvRight, tvTips, tvTotalCount, tvUnanswered, tvWrong,
          vRightView, vUnansweredView, vWrongView);
    }
    // Only reachable through a break, so missingId is always set here, e.g. "Missing required view
    // with ID: tvRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
