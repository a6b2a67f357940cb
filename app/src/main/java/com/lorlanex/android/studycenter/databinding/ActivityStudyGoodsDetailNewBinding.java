/*
 * Binds the views of the activity_study_goods_detail_new layout to typed, non-null fields so
 * callers can reach them without their own lookups. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then hand the root to bind. bind finds every view by resource
 * ID in a fixed order and fails fast with a NullPointerException naming the first one it cannot
 * find. A successful bind passes all found views to the private constructor, which stores them in
 * public final fields. getRoot returns the layout's root ConstraintLayout.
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

import com.zaltenex.newclass.widget.RecyclerViewHorizontalIndicator;
import com.zaltenex.newclass.widget.SwipeDisableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

/**
 * Holds references into one inflated view tree. Instances come only from bind, because the
 * constructor is private, and no field changes after construction.
 */
public final class ActivityStudyGoodsDetailNewBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot. The other fields are views found by ID searches
     * that start at this view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once from a lookup in bind. If a view is later removed from
     * the hierarchy or replaced at runtime, the field keeps pointing at the old instance.
     */
    @NonNull
    public final TextView addTeacherView;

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

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCategoryMgr;

    @NonNull
    public final ImageView ivScUpdateDelete;

    @NonNull
    public final View lineView;

    /**
     * Declared as the imported indicator widget. The layout element with this ID must be that
     * class or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerViewHorizontalIndicator recyclerViewIndicator;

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
    public final TextView studyGoodsDetailName;

    @NonNull
    public final TextView studyProView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout tabLayoutContainer;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Read from R.id.top_recycleView, which is mixed case unlike the snake_case IDs used for the
     * other fields. Renaming that ID in the layout requires matching the spelling in bind.
     */
    @NonNull
    public final RecyclerView topRecycleView;

    @NonNull
    public final TextView tvGonggao;

    @NonNull
    public final TextView tvOpenUp;

    @NonNull
    public final TextView tvShareGiftTips;

    /**
     * Same type rule as the indicator: the element with ID view_pager must be a
     * SwipeDisableViewPager or a subclass.
     */
    @NonNull
    public final SwipeDisableViewPager viewPager;

    /**
     * Many parameters share a type, such as the TextView and ConstraintLayout groups. Swapping two
     * of them in the call from bind would still compile but attach the wrong view to a field, so
     * keep the argument order in step with the parameter order.
     */
    private ActivityStudyGoodsDetailNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addTeacherView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout clCsproBottom, @NonNull ConstraintLayout clScUpdate,
            @NonNull ConstraintLayout constraintLayoutMessage, @NonNull Guideline guideLine,
            @NonNull LinearLayout header, @NonNull ImageView ivArrow,
            @NonNull ImageView ivCategoryMgr, @NonNull ImageView ivScUpdateDelete,
            @NonNull View lineView, @NonNull RecyclerViewHorizontalIndicator recyclerViewIndicator,
            @NonNull RecyclerView rvScUpdate, @NonNull View shadowView,
            @NonNull LoadingDataStatusView statusView,
            @NonNull TextView studyGoodsBeanHomeworkProgressView,
            @NonNull TextView studyGoodsBeanLiveProgressView,
            @NonNull TextView studyGoodsBeanPaperProgressView,
            @NonNull LinearLayout studyGoodsBeanProgressLayout,
            @NonNull TextView studyGoodsBeanVideoProgressView,
            @NonNull TextView studyGoodsDetailEffectiveDate, @NonNull TextView studyGoodsDetailName,
            @NonNull TextView studyProView, @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout tabLayoutContainer, @NonNull TitleBar titleBar,
            @NonNull ConstraintLayout topLayout, @NonNull RecyclerView topRecycleView,
            @NonNull TextView tvGonggao, @NonNull TextView tvOpenUp,
            @NonNull TextView tvShareGiftTips, @NonNull SwipeDisableViewPager viewPager) {
        // Stored as received. The cast to ConstraintLayout happens in bind before this constructor
        // runs.
        this.rootView = rootView;
        this.addTeacherView = addTeacherView;
        this.appbar = appbar;
        this.clCsproBottom = clCsproBottom;
        this.clScUpdate = clScUpdate;
        this.constraintLayoutMessage = constraintLayoutMessage;
        this.guideLine = guideLine;
        this.header = header;
        this.ivArrow = ivArrow;
        this.ivCategoryMgr = ivCategoryMgr;
        this.ivScUpdateDelete = ivScUpdateDelete;
        this.lineView = lineView;
        this.recyclerViewIndicator = recyclerViewIndicator;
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
        this.studyProView = studyProView;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.titleBar = titleBar;
        this.topLayout = topLayout;
        this.topRecycleView = topRecycleView;
        this.tvGonggao = tvGonggao;
        this.tvOpenUp = tvOpenUp;
        this.tvShareGiftTips = tvShareGiftTips;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The root therefore gets no layout
     * params from a parent and is returned detached.
     */
    @NonNull
    public static ActivityStudyGoodsDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or the addView call below throws
     * NullPointerException. With a null parent and false, this behaves like the one-argument
     * overload.
     */
    @NonNull
    public static ActivityStudyGoodsDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while forcing attach to false lets LayoutInflater build layout params
        // from the parent but leave the view detached. Attaching inside inflate would make it
        // return the parent, not the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_study_goods_detail_new, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout params produced during
            // inflation.
            parent.addView(root);
        }
        // Both paths bind the same root, so attached and detached inflation give identical
        // bindings.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the IDs below, such as a root inflated elsewhere.
     * findViewById checks the view itself and its descendants. The root must be a
     * ConstraintLayout, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static ActivityStudyGoodsDetailNewBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step sets missingId before its lookup, so a break carries the name of the view that
        // just failed. Lookups run in field order and stop at the first null, so only one missing
        // view is reported. For example, if header and ivArrow are both absent, the lookups
        // through guideLine succeed, header returns null, and the message ends in "header".
        missingId: {
            missingId = "addTeacherView";
            // The generic findViewById return type is taken from the variable's declared type. A
            // view with this ID but a different class throws ClassCastException here rather than
            // producing null.
            TextView addTeacherView = rootView.findViewById(R.id.add_teacher_view);
            if (addTeacherView == null) {
                break missingId;
            }

            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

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
            // A Guideline is checked like any other view, so removing it from the layout makes
            // bind fail even though it only positions other views.
            Guideline guideLine = rootView.findViewById(R.id.guide_line);
            if (guideLine == null) {
                break missingId;
            }

            missingId = "header";
            LinearLayout header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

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
            // Typed as plain View, so any element class with ID line_view passes the lookup.
            View lineView = rootView.findViewById(R.id.line_view);
            if (lineView == null) {
                break missingId;
            }

            missingId = "recyclerViewIndicator";
            RecyclerViewHorizontalIndicator recyclerViewIndicator = rootView.findViewById(R.id.recycler_view_indicator);
            if (recyclerViewIndicator == null) {
                break missingId;
            }

            missingId = "rvScUpdate";
            RecyclerView rvScUpdate = rootView.findViewById(R.id.rv_sc_update);
            if (rvScUpdate == null) {
                break missingId;
            }

            missingId = "shadowView";
            // shadowView is also a plain View, so only the ID's presence matters here, not the
            // element's class.
            View shadowView = rootView.findViewById(R.id.shadow_view);
            if (shadowView == null) {
                break missingId;
            }

            missingId = "statusView";
            // LoadingDataStatusView comes from the platform widgets package and follows the same
            // class-or-subclass rule as the other custom widgets.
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
            TextView studyGoodsDetailName = rootView.findViewById(R.id.study_goods_detail_name);
            if (studyGoodsDetailName == null) {
                break missingId;
            }

            missingId = "studyProView";
            TextView studyProView = rootView.findViewById(R.id.study_pro_view);
            if (studyProView == null) {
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
            // Note the mixed-case resource name top_recycleView, which differs from the field's
            // spelling.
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

            missingId = "viewPager";
            // Last lookup. Reaching the return below means every field variable is non-null, which
            // the @NonNull annotations on the constructor expect.
            SwipeDisableViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when no break ran. The root cast happens here, after all lookups, so a
            // root that is not a ConstraintLayout fails only once every ID has been found.
            return new ActivityStudyGoodsDetailNewBinding((ConstraintLayout) rootView, addTeacherView,
                    appbar, clCsproBottom, clScUpdate, constraintLayoutMessage, guideLine, header,
                    ivArrow, ivCategoryMgr, ivScUpdateDelete, lineView, recyclerViewIndicator,
                    rvScUpdate, shadowView, statusView, studyGoodsBeanHomeworkProgressView,
                    studyGoodsBeanLiveProgressView, studyGoodsBeanPaperProgressView,
                    studyGoodsBeanProgressLayout, studyGoodsBeanVideoProgressView,
                    studyGoodsDetailEffectiveDate, studyGoodsDetailName, studyProView, tabLayout,
                    tabLayoutContainer, titleBar, topLayout, topRecycleView, tvGonggao, tvOpenUp,
                    tvShareGiftTips, viewPager);
        }
        // Reached only through a break. The message names the field, not the resource, for example
        // "clCsproBottom" for R.id.cl_cspro_bottom.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
