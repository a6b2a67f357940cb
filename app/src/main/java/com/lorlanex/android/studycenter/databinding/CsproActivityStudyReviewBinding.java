/*
 * Gives typed references to every view of the study review screen layout, so callers avoid
 * repeated lookups. A caller can inflate the layout through either inflate overload, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up thirty child views
 * by resource id in a fixed order and stops at the first one it cannot find, throwing with that
 * view's field name. Only when every lookup succeeds does it call the private constructor. All
 * fields are final and set once, so each keeps the view object found at bind time even if the tree
 * changes later.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProPieChart;
import com.zaltenex.newclass.cspro.widget.MaxHeightRecyclerView;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

/**
 * Implements ViewBinding, whose single method is getRoot; every other view is reached through the
 * public final fields below.
 */
public final class CsproActivityStudyReviewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    /**
     * Like every public field, this is assigned once in the constructor from bind's lookup of the
     * matching id, so it is never null on a constructed binding.
     */
    @NonNull
    public final ConstraintLayout constraintKnowledgeMasterRateContainer;

    /**
     * The field keeps the custom recycler subtype, so callers can use that widget's own API
     * without casting.
     */
    @NonNull
    public final MaxHeightRecyclerView csproTaskRecycleView;

    @NonNull
    public final ConstraintLayout headerTips;

    @NonNull
    public final RoundProgressBar homeworkCountProgressBar;

    @NonNull
    public final RoundProgressBar homeworkRightPercentProgressBar;

    @NonNull
    public final ImageView ivRobot;

    @NonNull
    public final View jumpTodayTaskLine;

    @NonNull
    public final CSProPieChart pieChartView;

    /**
     * rlImproving, rlMastery, rlNotMaster and rlNotStudy are four separate lookups that bind
     * checks in this order, so when several are absent the error names only the first.
     */
    @NonNull
    public final RelativeLayout rlImproving;

    @NonNull
    public final RelativeLayout rlMastery;

    @NonNull
    public final RelativeLayout rlNotMaster;

    @NonNull
    public final RelativeLayout rlNotStudy;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The status view is looked up and cast exactly like the other fields; nothing in this class
     * sets its state.
     */
    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final RoundProgressBar studyTimeProgressBar;

    @NonNull
    public final TextView textBeginReview;

    @NonNull
    public final TextView textHomeworkCount;

    @NonNull
    public final TextView textHomeworkRightPercent;

    @NonNull
    public final TextView textJumpTodayTask;

    @NonNull
    public final TextView textStudyTime;

    @NonNull
    public final TextView textStudyTips;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final FrameLayout titleKnowledgeControl;

    @NonNull
    public final FrameLayout titleStudyData;

    @NonNull
    public final ImageView titleStudyIcon;

    @NonNull
    public final TextView tvKnowledgeCount;

    @NonNull
    public final TextView tvTodayKnowledgeLabel;

    @NonNull
    public final ConstraintLayout viewKnowledgeControl;

    @NonNull
    public final RelativeLayout viewStudyData;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null. bind
     * must pass arguments in this exact order, because reordering one side alone would silently
     * swap views of the same type, such as the TextViews.
     */
    private CsproActivityStudyReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
            @NonNull ConstraintLayout constraintKnowledgeMasterRateContainer,
            @NonNull MaxHeightRecyclerView csproTaskRecycleView, @NonNull ConstraintLayout headerTips,
            @NonNull RoundProgressBar homeworkCountProgressBar,
            @NonNull RoundProgressBar homeworkRightPercentProgressBar, @NonNull ImageView ivRobot,
            @NonNull View jumpTodayTaskLine, @NonNull CSProPieChart pieChartView,
            @NonNull RelativeLayout rlImproving, @NonNull RelativeLayout rlMastery,
            @NonNull RelativeLayout rlNotMaster, @NonNull RelativeLayout rlNotStudy,
            @NonNull NestedScrollView scrollView, @NonNull LoadingDataStatusView statusView,
            @NonNull RoundProgressBar studyTimeProgressBar, @NonNull TextView textBeginReview,
            @NonNull TextView textHomeworkCount, @NonNull TextView textHomeworkRightPercent,
            @NonNull TextView textJumpTodayTask, @NonNull TextView textStudyTime,
            @NonNull TextView textStudyTips, @NonNull FrameLayout titleBar,
            @NonNull FrameLayout titleKnowledgeControl, @NonNull FrameLayout titleStudyData,
            @NonNull ImageView titleStudyIcon, @NonNull TextView tvKnowledgeCount,
            @NonNull TextView tvTodayKnowledgeLabel, @NonNull ConstraintLayout viewKnowledgeControl,
            @NonNull RelativeLayout viewStudyData) {
        // These are plain assignments with no checks; the non-null guarantee rests entirely on
        // bind.
        this.rootView = rootView;
        this.backIv = backIv;
        this.constraintKnowledgeMasterRateContainer = constraintKnowledgeMasterRateContainer;
        this.csproTaskRecycleView = csproTaskRecycleView;
        this.headerTips = headerTips;
        this.homeworkCountProgressBar = homeworkCountProgressBar;
        this.homeworkRightPercentProgressBar = homeworkRightPercentProgressBar;
        this.ivRobot = ivRobot;
        this.jumpTodayTaskLine = jumpTodayTaskLine;
        this.pieChartView = pieChartView;
        this.rlImproving = rlImproving;
        this.rlMastery = rlMastery;
        this.rlNotMaster = rlNotMaster;
        this.rlNotStudy = rlNotStudy;
        this.scrollView = scrollView;
        this.statusView = statusView;
        this.studyTimeProgressBar = studyTimeProgressBar;
        this.textBeginReview = textBeginReview;
        this.textHomeworkCount = textHomeworkCount;
        this.textHomeworkRightPercent = textHomeworkRightPercent;
        this.textJumpTodayTask = textJumpTodayTask;
        this.textStudyTime = textStudyTime;
        this.textStudyTips = textStudyTips;
        this.titleBar = titleBar;
        this.titleKnowledgeControl = titleKnowledgeControl;
        this.titleStudyData = titleStudyData;
        this.titleStudyIcon = titleStudyIcon;
        this.tvKnowledgeCount = tvKnowledgeCount;
        this.tvTodayKnowledgeLabel = tvTodayKnowledgeLabel;
        this.viewKnowledgeControl = viewKnowledgeControl;
        this.viewStudyData = viewStudyData;
    }

    /**
     * Returns the root passed to bind, narrowing the View return type of ViewBinding.getRoot to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must place it in the hierarchy itself.
     */
    @NonNull
    public static CsproActivityStudyReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView would otherwise
     * throw NullPointerException.
     */
    @NonNull
    public static CsproActivityStudyReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attaching, so inflate returns the layout's own
        // root rather than the parent. A non-null parent still supplies layout params for the
        // root. For example, inflate(i, container, true) yields a root carrying container's
        // params, which is then added below.
        View root = inflater.inflate(R.layout.cspro_activity_study_review, parent, false);
        if (attachToParent) {
            // The root is added here by hand so that bind still receives the layout root. Passing
            // true to inflater.inflate would return parent instead, and bind would search and cast
            // the wrong view.
            parent.addView(root);
        }
        // Both overloads end here. When attaching, the root is already in parent before bind runs,
        // so a missing view throws after the view has been added.
        return bind(root);
    }

    /**
     * rootView must itself be a ConstraintLayout, since it is cast when the binding is built.
     * findViewById searches rootView and its descendants, returning a matching view or null for
     * each id.
     */
    @NonNull
    public static CsproActivityStudyReviewBinding bind(@NonNull View rootView) {
        // Each missing view sets its field name and leaves the block to throw below.
        String missingId;
        // In this labeled block, a break skips the return and falls through to the throw. That
        // gives one exit for success and one for failure without nested ifs.
        missingId: {
            // Lookups run in field order, and only the first absent id is reported. For example,
            // if both back_iv and header_tips are missing, the message names backIv and
            // header_tips is never searched.
            ImageView backIv = (ImageView) rootView.findViewById(R.id.back_iv);
            if (backIv == null) {
                missingId = "backIv";
                break missingId;
            }

            ConstraintLayout constraintKnowledgeMasterRateContainer = (ConstraintLayout) rootView.findViewById(R.id.constraint_knowledge_master_rate_container);
            if (constraintKnowledgeMasterRateContainer == null) {
                missingId = "constraintKnowledgeMasterRateContainer";
                break missingId;
            }

            MaxHeightRecyclerView csproTaskRecycleView = (MaxHeightRecyclerView) rootView.findViewById(R.id.cspro_task_recycle_view);
            if (csproTaskRecycleView == null) {
                missingId = "csproTaskRecycleView";
                break missingId;
            }

            ConstraintLayout headerTips = (ConstraintLayout) rootView.findViewById(R.id.header_tips);
            if (headerTips == null) {
                missingId = "headerTips";
                break missingId;
            }

            // The three round progress bars are distinct ids looked up one after another; a
            // missing one reports its own field name.
            RoundProgressBar homeworkCountProgressBar = (RoundProgressBar) rootView.findViewById(R.id.homework_count_progress_bar);
            if (homeworkCountProgressBar == null) {
                missingId = "homeworkCountProgressBar";
                break missingId;
            }

            RoundProgressBar homeworkRightPercentProgressBar = (RoundProgressBar) rootView.findViewById(R.id.homework_right_percent_progress_bar);
            if (homeworkRightPercentProgressBar == null) {
                missingId = "homeworkRightPercentProgressBar";
                break missingId;
            }

            ImageView ivRobot = (ImageView) rootView.findViewById(R.id.iv_robot);
            if (ivRobot == null) {
                missingId = "ivRobot";
                break missingId;
            }

            // There is no cast here, so this lookup can fail only because the view is absent,
            // never because of its type; any view class with this id is accepted.
            View jumpTodayTaskLine = rootView.findViewById(R.id.jump_today_task_line);
            if (jumpTodayTaskLine == null) {
                missingId = "jumpTodayTaskLine";
                break missingId;
            }

            // The found view is cast to the custom pie chart type. If the layout puts another
            // class under this id, the failure is a ClassCastException, not the missing-view
            // NullPointerException.
            CSProPieChart pieChartView = (CSProPieChart) rootView.findViewById(R.id.pie_chart_view);
            if (pieChartView == null) {
                missingId = "pieChartView";
                break missingId;
            }

            RelativeLayout rlImproving = (RelativeLayout) rootView.findViewById(R.id.rl_improving);
            if (rlImproving == null) {
                missingId = "rlImproving";
                break missingId;
            }

            RelativeLayout rlMastery = (RelativeLayout) rootView.findViewById(R.id.rl_mastery);
            if (rlMastery == null) {
                missingId = "rlMastery";
                break missingId;
            }

            RelativeLayout rlNotMaster = (RelativeLayout) rootView.findViewById(R.id.rl_not_master);
            if (rlNotMaster == null) {
                missingId = "rlNotMaster";
                break missingId;
            }

            RelativeLayout rlNotStudy = (RelativeLayout) rootView.findViewById(R.id.rl_not_study);
            if (rlNotStudy == null) {
                missingId = "rlNotStudy";
                break missingId;
            }

            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                missingId = "scrollView";
                break missingId;
            }

            // The status view lookup sits in the middle of the sequence, so its absence stops all
            // later lookups, including the text and title views.
            LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(R.id.status_view);
            if (statusView == null) {
                missingId = "statusView";
                break missingId;
            }

            RoundProgressBar studyTimeProgressBar = (RoundProgressBar) rootView.findViewById(R.id.study_time_progress_bar);
            if (studyTimeProgressBar == null) {
                missingId = "studyTimeProgressBar";
                break missingId;
            }

            TextView textBeginReview = (TextView) rootView.findViewById(R.id.text_begin_review);
            if (textBeginReview == null) {
                missingId = "textBeginReview";
                break missingId;
            }

            TextView textHomeworkCount = (TextView) rootView.findViewById(R.id.text_homework_count);
            if (textHomeworkCount == null) {
                missingId = "textHomeworkCount";
                break missingId;
            }

            TextView textHomeworkRightPercent = (TextView) rootView.findViewById(R.id.text_homework_right_percent);
            if (textHomeworkRightPercent == null) {
                missingId = "textHomeworkRightPercent";
                break missingId;
            }

            TextView textJumpTodayTask = (TextView) rootView.findViewById(R.id.text_jump_today_task);
            if (textJumpTodayTask == null) {
                missingId = "textJumpTodayTask";
                break missingId;
            }

            TextView textStudyTime = (TextView) rootView.findViewById(R.id.text_study_time);
            if (textStudyTime == null) {
                missingId = "textStudyTime";
                break missingId;
            }

            TextView textStudyTips = (TextView) rootView.findViewById(R.id.text_study_tips);
            if (textStudyTips == null) {
                missingId = "textStudyTips";
                break missingId;
            }

            // The three title FrameLayouts are looked up separately. If one is absent, that field
            // name alone is reported, even though the others may be present.
            FrameLayout titleBar = (FrameLayout) rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }

            FrameLayout titleKnowledgeControl = (FrameLayout) rootView.findViewById(R.id.title_knowledge_control);
            if (titleKnowledgeControl == null) {
                missingId = "titleKnowledgeControl";
                break missingId;
            }

            FrameLayout titleStudyData = (FrameLayout) rootView.findViewById(R.id.title_study_data);
            if (titleStudyData == null) {
                missingId = "titleStudyData";
                break missingId;
            }

            ImageView titleStudyIcon = (ImageView) rootView.findViewById(R.id.title_study_icon);
            if (titleStudyIcon == null) {
                missingId = "titleStudyIcon";
                break missingId;
            }

            TextView tvKnowledgeCount = (TextView) rootView.findViewById(R.id.tv_knowledge_count);
            if (tvKnowledgeCount == null) {
                missingId = "tvKnowledgeCount";
                break missingId;
            }

            TextView tvTodayKnowledgeLabel = (TextView) rootView.findViewById(R.id.tv_today_knowledge_label);
            if (tvTodayKnowledgeLabel == null) {
                missingId = "tvTodayKnowledgeLabel";
                break missingId;
            }

            ConstraintLayout viewKnowledgeControl = (ConstraintLayout) rootView.findViewById(R.id.view_knowledge_control);
            if (viewKnowledgeControl == null) {
                missingId = "viewKnowledgeControl";
                break missingId;
            }

            // This is the last lookup; passing it means all thirty child ids were found under
            // rootView.
            RelativeLayout viewStudyData = (RelativeLayout) rootView.findViewById(R.id.view_study_data);
            if (viewStudyData == null) {
                missingId = "viewStudyData";
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast happens here, after the
            // searches, so a root that is not a ConstraintLayout fails with ClassCastException
            // even when all children are present.
            return new CsproActivityStudyReviewBinding((ConstraintLayout) rootView, backIv,
                    constraintKnowledgeMasterRateContainer, csproTaskRecycleView, headerTips,
                    homeworkCountProgressBar, homeworkRightPercentProgressBar, ivRobot,
                    jumpTodayTaskLine, pieChartView, rlImproving, rlMastery, rlNotMaster, rlNotStudy,
                    scrollView, statusView, studyTimeProgressBar, textBeginReview, textHomeworkCount,
                    textHomeworkRightPercent, textJumpTodayTask, textStudyTime, textStudyTips,
                    titleBar, titleKnowledgeControl, titleStudyData, titleStudyIcon, tvKnowledgeCount,
                    tvTodayKnowledgeLabel, viewKnowledgeControl, viewStudyData);
        }
        // missingId is definitely assigned here, because the only way to leave the block without
        // returning is a break that follows an assignment. The message uses the field name, not
        // the resource name: a missing back_iv gives "Missing required view with ID: backIv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
