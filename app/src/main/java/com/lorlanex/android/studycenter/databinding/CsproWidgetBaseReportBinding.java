/*
 * Binds the views of the cspro_widget_base_report layout, whose root is cast to LinearLayout, to
 * typed non-null fields: ConstraintLayout sections, a NestedScrollView, a RecyclerView, a
 * TitleBar, two ImageViews and several TextViews. Both inflate overloads end in the three-argument
 * version, which inflates without attaching, adds the root to the parent itself when asked, and
 * then calls bind. bind looks up each view in a fixed order and throws on the first one missing.
 * Only after every view is found does it cast the root and build the instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class CsproWidgetBaseReportBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout answerCardView;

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
  public final TextView tvWrong;

  private CsproWidgetBaseReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout answerCardView, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView ivRobot, @NonNull ConstraintLayout middleLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView rootScrollView,
      @NonNull ImageView shadow, @NonNull TitleBar titleBar, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tv2, @NonNull TextView tvAnalyzeAll, @NonNull TextView tvAnswerCardLabel,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTotalCount,
      @NonNull TextView tvWrong) {
    // References are stored as passed; bind has already rejected any missing view before calling.
    this.rootView = rootView;
    this.answerCardView = answerCardView;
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
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached binding; with no parent, the root's layout attributes from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static CsproWidgetBaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproWidgetBaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies layout params; attaching is done
    // separately by addView, which lets the inflated root itself be returned in both cases.
    View root = inflater.inflate(R.layout.cspro_widget_base_report, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than the parent, so the lookups search only the newly
    // inflated layout.
    return bind(root);
  }

  @NonNull
  public static CsproWidgetBaseReportBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: a failed lookup sets missingId and breaks past the return to the throw; e.g.
    // if title_bar is absent, the seven views before it are found and the eight after it are
    // skipped.
    missingId: {
      id = R.id.answer_card_view;
      ConstraintLayout answerCardView = rootView.findViewById(id);
      if (answerCardView == null) {
        missingId = "answerCardView";
        break missingId;
      }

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

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        missingId = "tvWrong";
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new CsproWidgetBaseReportBinding((LinearLayout) rootView, answerCardView, bottomLayout,
          ivRobot, middleLayout, recyclerView, rootScrollView, shadow, titleBar, topLayout, tv2,
          tvAnalyzeAll, tvAnswerCardLabel, tvRight, tvTips, tvTotalCount, tvWrong);
    }
    // Names the binding field, not the resource ID, e.g. "Missing required view with ID: tvWrong"
    // when tv_wrong is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
