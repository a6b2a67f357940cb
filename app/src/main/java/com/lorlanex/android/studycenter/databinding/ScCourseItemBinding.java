/*
 * Holds typed references to the views of the sc_course_item layout, so callers reach each child
 * without repeating lookups. Both inflate overloads end in bind, which looks up every required
 * child by resource ID in a fixed order. At the first child it cannot find, bind throws with that
 * child's field name; otherwise it passes all of them to the private constructor. Every reference
 * is final and set once, and getRoot hands back the top view that bind received.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate; to
 * bind another view tree, call bind again rather than reusing an instance.
 */
public final class ScCourseItemBinding implements ViewBinding {
    /**
     * The top view of the layout, the same object bind received and cast to ConstraintLayout; it
     * is kept apart from the public rootView field, which is a child looked up by the root_view
     * ID.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    /**
     * A Barrier is a ConstraintLayout helper that takes its position from the views it references,
     * so callers use it for layout, not for content.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Like every public field here, this is non-null once constructed, because bind throws instead
     * of passing on a view it could not find.
     */
    @NonNull
    public final ProgressBar csproStudyProgress;

    @NonNull
    public final LinearLayout csproStudyProgressLayout;

    @NonNull
    public final TextView csproStudyProgressText;

    @NonNull
    public final ImageView imageTopState;

    @NonNull
    public final ImageView ivLiveStatus;

    /**
     * Declared as the platform CircleImageView, so the view under live_avatar_view must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final CircleImageView liveAvatarView;

    @NonNull
    public final TextView liveEnterView;

    @NonNull
    public final TextView liveSubTitleView;

    @NonNull
    public final TextView liveTitleView;

    @NonNull
    public final RelativeLayout liveView;

    /**
     * This is the child found by R.id.root_view, not the view getRoot returns; if the layout's top
     * element itself carries that ID, findViewById matches it and both fields hold the same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout studyGoodsBeanContentLayout;

    @NonNull
    public final TextView studyGoodsBeanDistanceExamDateView;

    @NonNull
    public final View studyGoodsBeanDivideView;

    /**
     * Declared as MediumBoldTextView, so the layout must use that class or a subclass under
     * study_goods_bean_goods_name_view.
     */
    @NonNull
    public final MediumBoldTextView studyGoodsBeanGoodsNameView;

    @NonNull
    public final TextView studyGoodsBeanHideTextView;

    @NonNull
    public final TextView studyGoodsBeanHomeworkProgressView;

    @NonNull
    public final View studyGoodsBeanInfoDivideView;

    @NonNull
    public final TextView studyGoodsBeanLiveProgressView;

    @NonNull
    public final TextView studyGoodsBeanPaperProgressView;

    @NonNull
    public final LinearLayout studyGoodsBeanProgressLayout;

    @NonNull
    public final TextView studyGoodsBeanSecondCategoryView;

    @NonNull
    public final ImageView studyGoodsBeanSignImplView;

    @NonNull
    public final LinearLayout studyGoodsBeanSignLayout;

    @NonNull
    public final TextView studyGoodsBeanSignNameView;

    @NonNull
    public final LinearLayout studyGoodsBeanUpLayout;

    @NonNull
    public final TextView studyGoodsBeanVideoProgressView;

    /**
     * Only the view reference is held; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView teachersRecyclerView;

    @NonNull
    public final TextView textChildCourseExpand;

    @NonNull
    public final TextView upView;

    @NonNull
    public final View vScNewLessonTip;

    private ScCourseItemBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier,
            @NonNull ProgressBar csproStudyProgress, @NonNull LinearLayout csproStudyProgressLayout,
            @NonNull TextView csproStudyProgressText, @NonNull ImageView imageTopState,
            @NonNull ImageView ivLiveStatus, @NonNull CircleImageView liveAvatarView,
            @NonNull TextView liveEnterView, @NonNull TextView liveSubTitleView,
            @NonNull TextView liveTitleView, @NonNull RelativeLayout liveView,
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout studyGoodsBeanContentLayout,
            @NonNull TextView studyGoodsBeanDistanceExamDateView,
            @NonNull View studyGoodsBeanDivideView,
            @NonNull MediumBoldTextView studyGoodsBeanGoodsNameView,
            @NonNull TextView studyGoodsBeanHideTextView,
            @NonNull TextView studyGoodsBeanHomeworkProgressView,
            @NonNull View studyGoodsBeanInfoDivideView,
            @NonNull TextView studyGoodsBeanLiveProgressView,
            @NonNull TextView studyGoodsBeanPaperProgressView,
            @NonNull LinearLayout studyGoodsBeanProgressLayout,
            @NonNull TextView studyGoodsBeanSecondCategoryView,
            @NonNull ImageView studyGoodsBeanSignImplView,
            @NonNull LinearLayout studyGoodsBeanSignLayout,
            @NonNull TextView studyGoodsBeanSignNameView,
            @NonNull LinearLayout studyGoodsBeanUpLayout,
            @NonNull TextView studyGoodsBeanVideoProgressView,
            @NonNull RecyclerView teachersRecyclerView,
            @NonNull TextView textChildCourseExpand, @NonNull TextView upView,
            @NonNull View vScNewLessonTip) {
        this.rootView_ = rootView_;
        this.barrier = barrier;
        this.csproStudyProgress = csproStudyProgress;
        this.csproStudyProgressLayout = csproStudyProgressLayout;
        this.csproStudyProgressText = csproStudyProgressText;
        this.imageTopState = imageTopState;
        this.ivLiveStatus = ivLiveStatus;
        this.liveAvatarView = liveAvatarView;
        this.liveEnterView = liveEnterView;
        this.liveSubTitleView = liveSubTitleView;
        this.liveTitleView = liveTitleView;
        this.liveView = liveView;
        // The root_view child, distinct from the top view assigned to rootView_ above.
        this.rootView = rootView;
        this.studyGoodsBeanContentLayout = studyGoodsBeanContentLayout;
        this.studyGoodsBeanDistanceExamDateView = studyGoodsBeanDistanceExamDateView;
        this.studyGoodsBeanDivideView = studyGoodsBeanDivideView;
        this.studyGoodsBeanGoodsNameView = studyGoodsBeanGoodsNameView;
        this.studyGoodsBeanHideTextView = studyGoodsBeanHideTextView;
        this.studyGoodsBeanHomeworkProgressView = studyGoodsBeanHomeworkProgressView;
        this.studyGoodsBeanInfoDivideView = studyGoodsBeanInfoDivideView;
        this.studyGoodsBeanLiveProgressView = studyGoodsBeanLiveProgressView;
        this.studyGoodsBeanPaperProgressView = studyGoodsBeanPaperProgressView;
        this.studyGoodsBeanProgressLayout = studyGoodsBeanProgressLayout;
        this.studyGoodsBeanSecondCategoryView = studyGoodsBeanSecondCategoryView;
        this.studyGoodsBeanSignImplView = studyGoodsBeanSignImplView;
        this.studyGoodsBeanSignLayout = studyGoodsBeanSignLayout;
        this.studyGoodsBeanSignNameView = studyGoodsBeanSignNameView;
        this.studyGoodsBeanUpLayout = studyGoodsBeanUpLayout;
        this.studyGoodsBeanVideoProgressView = studyGoodsBeanVideoProgressView;
        this.teachersRecyclerView = teachersRecyclerView;
        this.textChildCourseExpand = textChildCourseExpand;
        this.upView = upView;
        this.vScNewLessonTip = vScNewLessonTip;
    }

    /**
     * Returns the view bind was given; for the inflate overloads that is the freshly inflated top
     * view, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * No parent is passed, so the inflater has no parent from which to build layout params for the
     * root, and nothing is attached; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static ScCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns the parent instead
        // of the inflated view, and bind would then search and cast the wrong view. Passing the
        // parent still lets the inflater build layout params that suit it.
        View root = inflater.inflate(R.layout.sc_course_item, parent, false);
        // Attaching is done by hand after inflation; a true attachToParent with a null parent
        // makes addView throw a NullPointerException, so callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these IDs, not only one just inflated. The view passed
     * must be a ConstraintLayout, because it is cast to one when the binding is built.
     */
    @NonNull
    public static ScCourseItemBinding bind(@NonNull View rootView) {
        // Each lookup records the field name used in the error if the view is absent.
        String missingId;
        // A labeled block used as a jump target: every break leaves it with missingId naming the
        // failed lookup and falls through to the throw. The path where all lookups succeed returns
        // from inside and never reaches the throw.
        missingId: {
            // Lookups run in field order, so when several views are absent only the first is
            // reported; for example, if both live_view and up_view are missing, the message ends
            // in liveView.
            missingId = "barrier";
            // findViewById searches rootView and all its descendants, so a match may sit at any
            // depth. Its generic result is cast to the declared type at this assignment, so a view
            // of another class under this ID throws ClassCastException here, not the missing-view
            // error.
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            missingId = "csproStudyProgress";
            ProgressBar csproStudyProgress = rootView.findViewById(R.id.cspro_study_progress);
            if (csproStudyProgress == null) {
                break missingId;
            }

            missingId = "csproStudyProgressLayout";
            LinearLayout csproStudyProgressLayout = rootView.findViewById(R.id.cspro_study_progress_layout);
            if (csproStudyProgressLayout == null) {
                break missingId;
            }

            missingId = "csproStudyProgressText";
            TextView csproStudyProgressText = rootView.findViewById(R.id.cspro_study_progress_text);
            if (csproStudyProgressText == null) {
                break missingId;
            }

            missingId = "imageTopState";
            ImageView imageTopState = rootView.findViewById(R.id.image_top_state);
            if (imageTopState == null) {
                break missingId;
            }

            missingId = "ivLiveStatus";
            ImageView ivLiveStatus = rootView.findViewById(R.id.iv_live_status);
            if (ivLiveStatus == null) {
                break missingId;
            }

            missingId = "liveAvatarView";
            CircleImageView liveAvatarView = rootView.findViewById(R.id.live_avatar_view);
            if (liveAvatarView == null) {
                break missingId;
            }

            missingId = "liveEnterView";
            TextView liveEnterView = rootView.findViewById(R.id.live_enter_view);
            if (liveEnterView == null) {
                break missingId;
            }

            missingId = "liveSubTitleView";
            TextView liveSubTitleView = rootView.findViewById(R.id.live_sub_title_view);
            if (liveSubTitleView == null) {
                break missingId;
            }

            missingId = "liveTitleView";
            TextView liveTitleView = rootView.findViewById(R.id.live_title_view);
            if (liveTitleView == null) {
                break missingId;
            }

            missingId = "liveView";
            RelativeLayout liveView = rootView.findViewById(R.id.live_view);
            if (liveView == null) {
                break missingId;
            }

            missingId = "rootView";
            // The local is named rootView2 because the parameter already uses rootView; the error
            // text still says rootView, to match the public field.
            ConstraintLayout rootView2 = rootView.findViewById(R.id.root_view);
            if (rootView2 == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanContentLayout";
            ConstraintLayout studyGoodsBeanContentLayout = rootView.findViewById(R.id.study_goods_bean_content_layout);
            if (studyGoodsBeanContentLayout == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanDistanceExamDateView";
            TextView studyGoodsBeanDistanceExamDateView = rootView.findViewById(R.id.study_goods_bean_distance_exam_date_view);
            if (studyGoodsBeanDistanceExamDateView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanDivideView";
            View studyGoodsBeanDivideView = rootView.findViewById(R.id.study_goods_bean_divide_view);
            if (studyGoodsBeanDivideView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanGoodsNameView";
            // This lookup and the one for live_avatar_view are the only ones typed to custom
            // widget classes; the rest use platform or androidx types.
            MediumBoldTextView studyGoodsBeanGoodsNameView = rootView.findViewById(R.id.study_goods_bean_goods_name_view);
            if (studyGoodsBeanGoodsNameView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanHideTextView";
            TextView studyGoodsBeanHideTextView = rootView.findViewById(R.id.study_goods_bean_hide_text_view);
            if (studyGoodsBeanHideTextView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanHomeworkProgressView";
            TextView studyGoodsBeanHomeworkProgressView = rootView.findViewById(R.id.study_goods_bean_homework_progress_view);
            if (studyGoodsBeanHomeworkProgressView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanInfoDivideView";
            View studyGoodsBeanInfoDivideView = rootView.findViewById(R.id.study_goods_bean_info_divide_view);
            if (studyGoodsBeanInfoDivideView == null) {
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

            missingId = "studyGoodsBeanSecondCategoryView";
            TextView studyGoodsBeanSecondCategoryView = rootView.findViewById(R.id.study_goods_bean_second_category_view);
            if (studyGoodsBeanSecondCategoryView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanSignImplView";
            ImageView studyGoodsBeanSignImplView = rootView.findViewById(R.id.study_goods_bean_sign_impl_view);
            if (studyGoodsBeanSignImplView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanSignLayout";
            LinearLayout studyGoodsBeanSignLayout = rootView.findViewById(R.id.study_goods_bean_sign_layout);
            if (studyGoodsBeanSignLayout == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanSignNameView";
            TextView studyGoodsBeanSignNameView = rootView.findViewById(R.id.study_goods_bean_sign_name_view);
            if (studyGoodsBeanSignNameView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanUpLayout";
            LinearLayout studyGoodsBeanUpLayout = rootView.findViewById(R.id.study_goods_bean_up_layout);
            if (studyGoodsBeanUpLayout == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanVideoProgressView";
            TextView studyGoodsBeanVideoProgressView = rootView.findViewById(R.id.study_goods_bean_video_progress_view);
            if (studyGoodsBeanVideoProgressView == null) {
                break missingId;
            }

            missingId = "teachersRecyclerView";
            RecyclerView teachersRecyclerView = rootView.findViewById(R.id.teachers_recycler_view);
            if (teachersRecyclerView == null) {
                break missingId;
            }

            missingId = "textChildCourseExpand";
            TextView textChildCourseExpand = rootView.findViewById(R.id.text_child_course_expand);
            if (textChildCourseExpand == null) {
                break missingId;
            }

            missingId = "upView";
            TextView upView = rootView.findViewById(R.id.up_view);
            if (upView == null) {
                break missingId;
            }

            missingId = "vScNewLessonTip";
            // This is the last of 32 lookups; passing it means every child was found.
            View vScNewLessonTip = rootView.findViewById(R.id.v_sc_new_lesson_tip);
            if (vScNewLessonTip == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout runs only here, after all 32 lookups have
            // passed, so a wrong root type shows up as a ClassCastException rather than as the
            // missing-view error.
            return new ScCourseItemBinding((ConstraintLayout) rootView, barrier,
                    csproStudyProgress, csproStudyProgressLayout, csproStudyProgressText,
                    imageTopState, ivLiveStatus, liveAvatarView, liveEnterView, liveSubTitleView,
                    liveTitleView, liveView, rootView2, studyGoodsBeanContentLayout,
                    studyGoodsBeanDistanceExamDateView, studyGoodsBeanDivideView,
                    studyGoodsBeanGoodsNameView, studyGoodsBeanHideTextView,
                    studyGoodsBeanHomeworkProgressView, studyGoodsBeanInfoDivideView,
                    studyGoodsBeanLiveProgressView, studyGoodsBeanPaperProgressView,
                    studyGoodsBeanProgressLayout, studyGoodsBeanSecondCategoryView,
                    studyGoodsBeanSignImplView, studyGoodsBeanSignLayout, studyGoodsBeanSignNameView,
                    studyGoodsBeanUpLayout, studyGoodsBeanVideoProgressView, teachersRecyclerView,
                    textChildCourseExpand, upView, vScNewLessonTip);
        }
        // Reached only through a break. The text carries the camelCase field name, for example
        // "Missing required view with ID: upView", not the snake_case resource name up_view used
        // in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
