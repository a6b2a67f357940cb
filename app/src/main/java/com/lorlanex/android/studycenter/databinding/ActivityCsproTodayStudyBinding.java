/*
 * Gives typed access to the fourteen child views of the today-study layout, whose root is a
 * ConstraintLayout. The inflate overloads load R.layout.activity_cspro_today_study and call bind,
 * which resolves each child by ID in declaration order. bind either constructs the binding with
 * every reference non-null or throws a NullPointerException naming the first child it could not
 * find. The children include widgets from AndroidX libraries, such as SwipeRefreshLayout, a
 * ConstraintLayout Group and RecyclerView, and a custom empty-state view, all resolved the same
 * way.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomeTaskEmptyView;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproTodayStudyBinding implements ViewBinding {
    /**
     * The ConstraintLayout returned by getRoot. It is obtained by casting bind's argument, not by
     * an ID lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnReview;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
     * of the views it references, so it is used through that effect rather than shown directly.
     */
    @NonNull
    public final Group gRobot;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRobot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CSProHomeTaskEmptyView studyPlanTaskEmpty;

    @NonNull
    public final ProgressBar studyProgressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Here titleBar is a plain ConstraintLayout, unlike the TitleBar widget used in the
     * study-schedule and study-style bindings. Code that handles these bindings together cannot
     * treat the fields as the same type.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvDownlaod;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStudyReport;

    /**
     * Private, so every instance passes through bind's null checks first. The constructor only
     * stores the references.
     */
    private ActivityCsproTodayStudyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnReview, @NonNull Group gRobot, @NonNull ImageView ivBack,
            @NonNull ImageView ivRobot, @NonNull RecyclerView recyclerView,
            @NonNull CSProHomeTaskEmptyView studyPlanTaskEmpty,
            @NonNull ProgressBar studyProgressBar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout titleBar,
            @NonNull ConstraintLayout topBar, @NonNull TextView tvChat, @NonNull TextView tvDownlaod,
            @NonNull TextView tvProgress, @NonNull TextView tvStudyReport) {
        this.rootView = rootView;
        this.btnReview = btnReview;
        this.gRobot = gRobot;
        this.ivBack = ivBack;
        this.ivRobot = ivRobot;
        this.recyclerView = recyclerView;
        this.studyPlanTaskEmpty = studyPlanTaskEmpty;
        this.studyProgressBar = studyProgressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.topBar = topBar;
        this.tvChat = tvChat;
        this.tvDownlaod = tvDownlaod;
        this.tvProgress = tvProgress;
        this.tvStudyReport = tvStudyReport;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use constraint-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsproTodayStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsproTodayStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params while
        // still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_cspro_today_study, parent, false);
        // When this flag is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsproTodayStudyBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The label lets each null check jump straight to the single throw below. The success path
        // returns inside the block, so the throw runs only after a break.
        missingId: {
            id = R.id.btn_review;
            Button btnReview = rootView.findViewById(id);
            if (btnReview == null) {
                missingId = "btnReview";
                break missingId;
            }

            id = R.id.g_robot;
            // A Group is found by ID like any other view. If that ID belongs to a view of another
            // class, the implicit cast from findViewById throws ClassCastException.
            Group gRobot = rootView.findViewById(id);
            if (gRobot == null) {
                missingId = "gRobot";
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }

            id = R.id.iv_robot;
            ImageView ivRobot = rootView.findViewById(id);
            if (ivRobot == null) {
                missingId = "ivRobot";
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            id = R.id.study_plan_task_empty;
            CSProHomeTaskEmptyView studyPlanTaskEmpty = rootView.findViewById(id);
            if (studyPlanTaskEmpty == null) {
                missingId = "studyPlanTaskEmpty";
                break missingId;
            }

            id = R.id.study_progress_bar;
            ProgressBar studyProgressBar = rootView.findViewById(id);
            if (studyProgressBar == null) {
                missingId = "studyProgressBar";
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // The lookup is matched to SwipeRefreshLayout, so the ID must sit on that widget
            // itself and not on a wrapper around it.
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                missingId = "swipeRefreshLayout";
                break missingId;
            }

            id = R.id.title_bar;
            // The ID title_bar must belong to a ConstraintLayout in this layout. The same ID name
            // resolves to a TitleBar in other bindings here, and a different class would fail the
            // implicit cast.
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                missingId = "titleBar";
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                missingId = "topBar";
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = rootView.findViewById(id);
            if (tvChat == null) {
                missingId = "tvChat";
                break missingId;
            }

            id = R.id.tv_downlaod;
            TextView tvDownlaod = rootView.findViewById(id);
            if (tvDownlaod == null) {
                missingId = "tvDownlaod";
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                missingId = "tvProgress";
                break missingId;
            }

            id = R.id.tv_study_report;
            TextView tvStudyReport = rootView.findViewById(id);
            if (tvStudyReport == null) {
                missingId = "tvStudyReport";
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The arguments follow the constructor's
            // order, where four TextViews and three ConstraintLayouts could be swapped without a
            // compile error.
            return new ActivityCsproTodayStudyBinding((ConstraintLayout) rootView, btnReview, gRobot,
                    ivBack, ivRobot, recyclerView, studyPlanTaskEmpty, studyProgressBar,
                    swipeRefreshLayout, titleBar, topBar, tvChat, tvDownlaod, tvProgress,
                    tvStudyReport);
        }
        // For example, if the first seven views exist but R.id.swipe_refresh_layout does not, the
        // lookup stops there and the message ends in swipeRefreshLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
