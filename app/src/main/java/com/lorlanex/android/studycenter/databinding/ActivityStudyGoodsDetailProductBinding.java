/*
 * Wraps the inflated activity_study_goods_detail_product layout in an object whose final fields
 * point straight at its views, so callers reach each view without their own findViewById calls.
 * Instances come only from bind. bind can be called directly on an existing view tree, or reached
 * through the two inflate methods, which inflate the layout and then pass its root to bind. bind
 * resolves every listed ID against that root, builds a nested skeleton binding for the included
 * layout, and hands all results to the private constructor in one call. If any ID is not found, no
 * object is created and a NullPointerException names the first missing field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.SwipeDisableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * Holds one reference per view ID, fixed at construction and never reassigned, so a binding stays
 * tied to the view tree it was bound to; a fresh tree needs a fresh bind call.
 */
public final class ActivityStudyGoodsDetailProductBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clCsproBottom;

  @NonNull
  public final ConstraintLayout clScUpdate;

  @NonNull
  public final ConstraintLayout constraintLayoutMessage;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout header;

  /**
   * Unlike the other fields this holds a binding rather than a view: bind passes the view found
   * under include_skeleton_layout to StudyCenterSkeletonGoodsDetailsBinding.bind and keeps the
   * result.
   */
  @NonNull
  public final StudyCenterSkeletonGoodsDetailsBinding includeSkeletonLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryMgr;

  @NonNull
  public final ImageView ivScUpdateDelete;

  @NonNull
  public final View lineView;

  @NonNull
  public final CoordinatorLayout productGoodsDetailsContent;

  @NonNull
  public final RecyclerView rvScUpdate;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView studyGoodsBeanHomeworkProgressView;

  @NonNull
  public final TextView studyGoodsBeanLiveProgressView;

  @NonNull
  public final TextView studyGoodsBeanPaperProgressView;

  @NonNull
  public final LinearLayout studyGoodsBeanProgressLayout;

  @NonNull
  public final TextView studyGoodsBeanVideoProgressView;

  @NonNull
  public final TextView studyGoodsDetailEffectiveDate;

  @NonNull
  public final MediumBoldTextView studyGoodsDetailName;

  @NonNull
  public final ImageView studyHelpTv;

  @NonNull
  public final TextView studyProView;

  @NonNull
  public final TextView studyProgressText;

  @NonNull
  public final View studyTextLineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Looked up as R.id.top_recycleView, whose mixed case differs from the snake_case of the other
   * IDs; a missing-view message still reports it by this field name.
   */
  @NonNull
  public final RecyclerView topRecycleView;

  @NonNull
  public final TextView tvGonggao;

  @NonNull
  public final TextView tvOpenUp;

  @NonNull
  public final TextView tvShareGiftTips;

  @NonNull
  public final TextView tvTitleGoodsName;

  @NonNull
  public final ImageView upIv;

  @NonNull
  public final SwipeDisableViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance; arguments arrive in field declaration
   * order and each is stored as passed.
   */
  private ActivityStudyGoodsDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout clCsproBottom,
      @NonNull ConstraintLayout clScUpdate, @NonNull ConstraintLayout constraintLayoutMessage,
      @NonNull Guideline guideLine, @NonNull LinearLayout header,
      @NonNull StudyCenterSkeletonGoodsDetailsBinding includeSkeletonLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCategoryMgr,
      @NonNull ImageView ivScUpdateDelete, @NonNull View lineView,
      @NonNull CoordinatorLayout productGoodsDetailsContent, @NonNull RecyclerView rvScUpdate,
      @NonNull View shadowView, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView studyGoodsBeanHomeworkProgressView,
      @NonNull TextView studyGoodsBeanLiveProgressView,
      @NonNull TextView studyGoodsBeanPaperProgressView,
      @NonNull LinearLayout studyGoodsBeanProgressLayout,
      @NonNull TextView studyGoodsBeanVideoProgressView,
      @NonNull TextView studyGoodsDetailEffectiveDate,
      @NonNull MediumBoldTextView studyGoodsDetailName, @NonNull ImageView studyHelpTv,
      @NonNull TextView studyProView, @NonNull TextView studyProgressText,
      @NonNull View studyTextLineView, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout tabLayoutContainer, @NonNull TitleBar titleBar,
      @NonNull ConstraintLayout topLayout, @NonNull RecyclerView topRecycleView,
      @NonNull TextView tvGonggao, @NonNull TextView tvOpenUp, @NonNull TextView tvShareGiftTips,
      @NonNull TextView tvTitleGoodsName, @NonNull ImageView upIv,
      @NonNull SwipeDisableViewPager viewPager) {
    // No null checks here because bind has already checked every view before calling; the cast
    // root and the nested binding are also resolved by then.
    this.rootView = rootView;
    this.appbar = appbar;
    this.clCsproBottom = clCsproBottom;
    this.clScUpdate = clScUpdate;
    this.constraintLayoutMessage = constraintLayoutMessage;
    this.guideLine = guideLine;
    this.header = header;
    this.includeSkeletonLayout = includeSkeletonLayout;
    this.ivArrow = ivArrow;
    this.ivCategoryMgr = ivCategoryMgr;
    this.ivScUpdateDelete = ivScUpdateDelete;
    this.lineView = lineView;
    this.productGoodsDetailsContent = productGoodsDetailsContent;
    this.rvScUpdate = rvScUpdate;
    this.shadowView = shadowView;
    this.statusView = statusView;
    this.studyGoodsBeanHomeworkProgressView = studyGoodsBeanHomeworkProgressView;
    this.studyGoodsBeanLiveProgressView = studyGoodsBeanLiveProgressView;
    this.studyGoodsBeanPaperProgressView = studyGoodsBeanPaperProgressView;
    this.studyGoodsBeanProgressLayout = studyGoodsBeanProgressLayout;
    this.studyGoodsBeanVideoProgressView = studyGoodsBeanVideoProgressView;
    this.studyGoodsDetailEffectiveDate = studyGoodsDetailEffectiveDate;
    this.studyGoodsDetailName = studyGoodsDetailName;
    this.studyHelpTv = studyHelpTv;
    this.studyProView = studyProView;
    this.studyProgressText = studyProgressText;
    this.studyTextLineView = studyTextLineView;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.topRecycleView = topRecycleView;
    this.tvGonggao = tvGonggao;
    this.tvOpenUp = tvOpenUp;
    this.tvShareGiftTips = tvShareGiftTips;
    this.tvTitleGoodsName = tvTitleGoodsName;
    this.upIv = upIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout, so callers get the
    // layout's top element, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityStudyGoodsDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and the inflater has no parent
    // from which to build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyGoodsDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false: parent only supplies the root's layout parameters.
    // Attaching is done below so that bind always receives the layout's own root, since inflate
    // would otherwise return parent itself.
    View root = inflater.inflate(R.layout.activity_study_goods_detail_product, parent, false);
    // With attachToParent true, parent must be non-null; a null parent reaches parent.addView and
    // throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true and a view is missing, the layout
    // is already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is the ConstraintLayout holding these IDs; findViewById searches
   * the root and all its descendants, so views nested at any depth are found.
   */
  @NonNull
  public static ActivityStudyGoodsDetailProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // Labeled block: each break skips the return at its end and lands on the throw below, with
    // missingId still holding the name set just before the failed lookup.
    missingId: {
      // Lookups follow field order, so when several views are absent only the earliest is
      // reported; with both ivArrow and viewPager gone, the message names ivArrow.
      missingId = "appbar";
      // findViewById returns a generic type, so each assignment casts to the declared local type;
      // an element of the wrong class under a known ID throws ClassCastException here, not the
      // missing-view exception.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      // missingId holds field names, not resource names: an absent R.id.cl_cspro_bottom is
      // reported as clCsproBottom.
      missingId = "clCsproBottom";
      CoordinatorLayout clCsproBottom = rootView.findViewById(R.id.cl_cspro_bottom);
      if (clCsproBottom == null) {
        break missingId;
      }

      missingId = "clScUpdate";
      ConstraintLayout clScUpdate = rootView.findViewById(R.id.cl_sc_update);
      if (clScUpdate == null) {
        break missingId;
      }

      missingId = "constraintLayoutMessage";
      ConstraintLayout constraintLayoutMessage = rootView.findViewById(R.id.constraint_layout_message);
      if (constraintLayoutMessage == null) {
        break missingId;
      }

      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "header";
      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "includeSkeletonLayout";
      // Only this view's presence is checked here; whatever
      // StudyCenterSkeletonGoodsDetailsBinding.bind throws propagates out unchanged, since nothing
      // catches it and missingId plays no part.
      View includeSkeletonLayout = rootView.findViewById(R.id.include_skeleton_layout);
      if (includeSkeletonLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside the nested bind stops the method
      // before ivArrow and every later view is checked.
      StudyCenterSkeletonGoodsDetailsBinding binding_includeSkeletonLayout = StudyCenterSkeletonGoodsDetailsBinding.bind(includeSkeletonLayout);

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivCategoryMgr";
      ImageView ivCategoryMgr = rootView.findViewById(R.id.iv_category_mgr);
      if (ivCategoryMgr == null) {
        break missingId;
      }

      missingId = "ivScUpdateDelete";
      ImageView ivScUpdateDelete = rootView.findViewById(R.id.iv_sc_update_delete);
      if (ivScUpdateDelete == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "productGoodsDetailsContent";
      CoordinatorLayout productGoodsDetailsContent = rootView.findViewById(R.id.product_goods_details_content);
      if (productGoodsDetailsContent == null) {
        break missingId;
      }

      missingId = "rvScUpdate";
      // No adapter or layout manager is set on this RecyclerView or on topRecycleView; bind only
      // finds them, and configuring them is left to the caller.
      RecyclerView rvScUpdate = rootView.findViewById(R.id.rv_sc_update);
      if (rvScUpdate == null) {
        break missingId;
      }

      missingId = "shadowView";
      View shadowView = rootView.findViewById(R.id.shadow_view);
      if (shadowView == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanHomeworkProgressView";
      TextView studyGoodsBeanHomeworkProgressView = rootView.findViewById(R.id.study_goods_bean_homework_progress_view);
      if (studyGoodsBeanHomeworkProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanLiveProgressView";
      TextView studyGoodsBeanLiveProgressView = rootView.findViewById(R.id.study_goods_bean_live_progress_view);
      if (studyGoodsBeanLiveProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanPaperProgressView";
      TextView studyGoodsBeanPaperProgressView = rootView.findViewById(R.id.study_goods_bean_paper_progress_view);
      if (studyGoodsBeanPaperProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanProgressLayout";
      LinearLayout studyGoodsBeanProgressLayout = rootView.findViewById(R.id.study_goods_bean_progress_layout);
      if (studyGoodsBeanProgressLayout == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanVideoProgressView";
      TextView studyGoodsBeanVideoProgressView = rootView.findViewById(R.id.study_goods_bean_video_progress_view);
      if (studyGoodsBeanVideoProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsDetailEffectiveDate";
      TextView studyGoodsDetailEffectiveDate = rootView.findViewById(R.id.study_goods_detail_effective_date);
      if (studyGoodsDetailEffectiveDate == null) {
        break missingId;
      }

      missingId = "studyGoodsDetailName";
      MediumBoldTextView studyGoodsDetailName = rootView.findViewById(R.id.study_goods_detail_name);
      if (studyGoodsDetailName == null) {
        break missingId;
      }

      missingId = "studyHelpTv";
      ImageView studyHelpTv = rootView.findViewById(R.id.study_help_tv);
      if (studyHelpTv == null) {
        break missingId;
      }

      missingId = "studyProView";
      TextView studyProView = rootView.findViewById(R.id.study_pro_view);
      if (studyProView == null) {
        break missingId;
      }

      missingId = "studyProgressText";
      TextView studyProgressText = rootView.findViewById(R.id.study_progress_text);
      if (studyProgressText == null) {
        break missingId;
      }

      missingId = "studyTextLineView";
      View studyTextLineView = rootView.findViewById(R.id.study_text_line_view);
      if (studyTextLineView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tabLayoutContainer";
      ConstraintLayout tabLayoutContainer = rootView.findViewById(R.id.tab_layout_container);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "topLayout";
      ConstraintLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "topRecycleView";
      // The ID spelling must match top_recycleView exactly; a snake_case top_recycle_view in the
      // layout would not be found and would be reported as topRecycleView.
      RecyclerView topRecycleView = rootView.findViewById(R.id.top_recycleView);
      if (topRecycleView == null) {
        break missingId;
      }

      missingId = "tvGonggao";
      TextView tvGonggao = rootView.findViewById(R.id.tv_gonggao);
      if (tvGonggao == null) {
        break missingId;
      }

      missingId = "tvOpenUp";
      TextView tvOpenUp = rootView.findViewById(R.id.tv_open_up);
      if (tvOpenUp == null) {
        break missingId;
      }

      missingId = "tvShareGiftTips";
      TextView tvShareGiftTips = rootView.findViewById(R.id.tv_share_gift_tips);
      if (tvShareGiftTips == null) {
        break missingId;
      }

      missingId = "tvTitleGoodsName";
      TextView tvTitleGoodsName = rootView.findViewById(R.id.tv_title_goods_name);
      if (tvTitleGoodsName == null) {
        break missingId;
      }

      missingId = "upIv";
      ImageView upIv = rootView.findViewById(R.id.up_iv);
      if (upIv == null) {
        break missingId;
      }

      missingId = "viewPager";
      // Last lookup; reaching the return below means all 37 lookups succeeded and the included
      // skeleton was bound.
      SwipeDisableViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so if an ID is missing the
      // NullPointerException is thrown first, even when the root is not a ConstraintLayout.
      return new ActivityStudyGoodsDetailProductBinding((ConstraintLayout) rootView, appbar,
          clCsproBottom, clScUpdate, constraintLayoutMessage, guideLine, header,
          binding_includeSkeletonLayout, ivArrow, ivCategoryMgr, ivScUpdateDelete, lineView,
          productGoodsDetailsContent, rvScUpdate, shadowView, statusView,
          studyGoodsBeanHomeworkProgressView, studyGoodsBeanLiveProgressView,
          studyGoodsBeanPaperProgressView, studyGoodsBeanProgressLayout,
          studyGoodsBeanVideoProgressView, studyGoodsDetailEffectiveDate, studyGoodsDetailName,
          studyHelpTv, studyProView, studyProgressText, studyTextLineView, tabLayout,
          tabLayoutContainer, titleBar, topLayout, topRecycleView, tvGonggao, tvOpenUp,
          tvShareGiftTips, tvTitleGoodsName, upIv, viewPager);
    }
    // Reached only through a break; when view_pager is absent, for example, the message reads
    // "Missing required view with ID: viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
