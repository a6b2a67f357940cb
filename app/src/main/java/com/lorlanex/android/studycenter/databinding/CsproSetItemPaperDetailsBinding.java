/*
 * Holds typed references to the views of the cspro_set_item_paper_details layout, so callers can
 * read and set them without repeated lookups. Either inflate overload builds the view tree from
 * the layout and hands it to bind, or a caller passes an already inflated tree straight to bind.
 * bind looks up every required child by ID in a fixed order. Only when all of them are found does
 * it pass them to the private constructor, which stores them in final fields that stay fixed for
 * the life of the binding. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Instances can only come from bind, because the constructor is private, and each instance
 * describes exactly one inflated tree.
 */
public final class CsproSetItemPaperDetailsBinding implements ViewBinding {
    /**
     * The top view of the tree, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ID under the root like the other children. findViewById also tests the view it is
     * called on, so this can be the root itself if the root carries that ID.
     */
    @NonNull
    public final ConstraintLayout csproClPaperDetailsRoot;

    @NonNull
    public final View csproVCenterBg;

    /**
     * ConstraintLayout Group helpers apply a change of visibility or elevation to every view they
     * reference, so one call on this field can show or hide several views together.
     */
    @NonNull
    public final Group groupScExamTime;

    @NonNull
    public final Group scExamSecondBt;

    @NonNull
    public final RatingBar scRbDiff;

    /**
     * A Barrier is a helper whose position follows the outer edge of the views it references. It
     * draws nothing itself, so this reference is only useful for reading or adjusting that
     * constraint.
     */
    @NonNull
    public final Barrier scTvExamBarrier;

    @NonNull
    public final TextView scTvExamDetailsCenter;

    @NonNull
    public final TextView scTvExamDetailsLeft;

    @NonNull
    public final TextView scTvExamDetailsRight;

    @NonNull
    public final TextView scTvExamDiff;

    @NonNull
    public final TextView scTvExamFraction;

    @NonNull
    public final TextView scTvExamRecordCount;

    @NonNull
    public final TextView scTvExamTime;

    @NonNull
    public final TextView scTvExamType;

    @NonNull
    public final TextView scTvExamYear;

    @NonNull
    public final TextView scTvFractionUnit;

    @NonNull
    public final TextView scTvTimeUnit;

    @NonNull
    public final View scVCenterLine;

    @NonNull
    public final TextView tvCsproPaperDetailScore;

    @NonNull
    public final TextView tvCsproPaperDetailTime;

    @NonNull
    public final TextView tvScMockTime;

    @NonNull
    public final TextView tvScMockTimeTitle;

    /**
     * Stores the views exactly as bind found them, in the same order as bind's call. It does no
     * null checks of its own and relies on bind having already rejected any missing view.
     */
    private CsproSetItemPaperDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csproClPaperDetailsRoot, @NonNull View csproVCenterBg,
            @NonNull Group groupScExamTime, @NonNull Group scExamSecondBt, @NonNull RatingBar scRbDiff,
            @NonNull Barrier scTvExamBarrier, @NonNull TextView scTvExamDetailsCenter,
            @NonNull TextView scTvExamDetailsLeft, @NonNull TextView scTvExamDetailsRight,
            @NonNull TextView scTvExamDiff, @NonNull TextView scTvExamFraction, @NonNull TextView scTvExamRecordCount,
            @NonNull TextView scTvExamTime, @NonNull TextView scTvExamType, @NonNull TextView scTvExamYear,
            @NonNull TextView scTvFractionUnit, @NonNull TextView scTvTimeUnit, @NonNull View scVCenterLine,
            @NonNull TextView tvCsproPaperDetailScore, @NonNull TextView tvCsproPaperDetailTime,
            @NonNull TextView tvScMockTime, @NonNull TextView tvScMockTimeTitle) {
        this.rootView = rootView;
        this.csproClPaperDetailsRoot = csproClPaperDetailsRoot;
        this.csproVCenterBg = csproVCenterBg;
        this.groupScExamTime = groupScExamTime;
        this.scExamSecondBt = scExamSecondBt;
        this.scRbDiff = scRbDiff;
        this.scTvExamBarrier = scTvExamBarrier;
        this.scTvExamDetailsCenter = scTvExamDetailsCenter;
        this.scTvExamDetailsLeft = scTvExamDetailsLeft;
        this.scTvExamDetailsRight = scTvExamDetailsRight;
        this.scTvExamDiff = scTvExamDiff;
        this.scTvExamFraction = scTvExamFraction;
        this.scTvExamRecordCount = scTvExamRecordCount;
        this.scTvExamTime = scTvExamTime;
        this.scTvExamType = scTvExamType;
        this.scTvExamYear = scTvExamYear;
        this.scTvFractionUnit = scTvFractionUnit;
        this.scTvTimeUnit = scTvTimeUnit;
        this.scVCenterLine = scVCenterLine;
        this.tvCsproPaperDetailScore = tvCsproPaperDetailScore;
        this.tvCsproPaperDetailTime = tvCsproPaperDetailTime;
        this.tvScMockTime = tvScMockTime;
        this.tvScMockTimeTitle = tvScMockTimeTitle;
    }

    @Override
    @NonNull

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. Without a parent, the inflater does not turn
     * the root's layout_ attributes into layout params, and the caller must add the root to a
     * hierarchy itself.
     */
    @NonNull
    public static CsproSetItemPaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsproSetItemPaperDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching is requested. The parent is still used to
        // build the root's layout params, and the returned view is the inflated root rather than
        // the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.cspro_set_item_paper_details, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; the Nullable annotation is not checked at runtime.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsproSetItemPaperDetailsBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is absent
        String missingId;
        // Each lookup sets missingId first, then breaks out of this labeled block on null. This
        // skips the constructor call and reaches the throw with the name of the first absent view.
        // For example, if sc_rb_diff is absent, the four earlier lookups succeed and the message
        // ends with "scRbDiff".
        missingView: {
            missingId = "csproClPaperDetailsRoot";
            ConstraintLayout csproClPaperDetailsRoot = rootView.findViewById(R.id.cspro_cl_paper_details_root);
            if (csproClPaperDetailsRoot == null) {
                break missingView;
            }

            missingId = "csproVCenterBg";
            View csproVCenterBg = rootView.findViewById(R.id.cspro_v_center_bg);
            if (csproVCenterBg == null) {
                break missingView;
            }

            missingId = "groupScExamTime";
            Group groupScExamTime = rootView.findViewById(R.id.group_sc_exam_time);
            if (groupScExamTime == null) {
                break missingView;
            }

            missingId = "scExamSecondBt";
            Group scExamSecondBt = rootView.findViewById(R.id.sc_exam_second_bt);
            if (scExamSecondBt == null) {
                break missingView;
            }

            missingId = "scRbDiff";
            RatingBar scRbDiff = rootView.findViewById(R.id.sc_rb_diff);
            if (scRbDiff == null) {
                break missingView;
            }

            missingId = "scTvExamBarrier";
            Barrier scTvExamBarrier = rootView.findViewById(R.id.sc_tv_exam_barrier);
            if (scTvExamBarrier == null) {
                break missingView;
            }

            missingId = "scTvExamDetailsCenter";
            TextView scTvExamDetailsCenter = rootView.findViewById(R.id.sc_tv_exam_details_center);
            if (scTvExamDetailsCenter == null) {
                break missingView;
            }

            missingId = "scTvExamDetailsLeft";
            TextView scTvExamDetailsLeft = rootView.findViewById(R.id.sc_tv_exam_details_left);
            if (scTvExamDetailsLeft == null) {
                break missingView;
            }

            missingId = "scTvExamDetailsRight";
            TextView scTvExamDetailsRight = rootView.findViewById(R.id.sc_tv_exam_details_right);
            if (scTvExamDetailsRight == null) {
                break missingView;
            }

            missingId = "scTvExamDiff";
            TextView scTvExamDiff = rootView.findViewById(R.id.sc_tv_exam_diff);
            if (scTvExamDiff == null) {
                break missingView;
            }

            missingId = "scTvExamFraction";
            TextView scTvExamFraction = rootView.findViewById(R.id.sc_tv_exam_fraction);
            if (scTvExamFraction == null) {
                break missingView;
            }

            missingId = "scTvExamRecordCount";
            TextView scTvExamRecordCount = rootView.findViewById(R.id.sc_tv_exam_record_count);
            if (scTvExamRecordCount == null) {
                break missingView;
            }

            missingId = "scTvExamTime";
            TextView scTvExamTime = rootView.findViewById(R.id.sc_tv_exam_time);
            if (scTvExamTime == null) {
                break missingView;
            }

            missingId = "scTvExamType";
            TextView scTvExamType = rootView.findViewById(R.id.sc_tv_exam_type);
            if (scTvExamType == null) {
                break missingView;
            }

            missingId = "scTvExamYear";
            TextView scTvExamYear = rootView.findViewById(R.id.sc_tv_exam_year);
            if (scTvExamYear == null) {
                break missingView;
            }

            missingId = "scTvFractionUnit";
            TextView scTvFractionUnit = rootView.findViewById(R.id.sc_tv_fraction_unit);
            if (scTvFractionUnit == null) {
                break missingView;
            }

            missingId = "scTvTimeUnit";
            TextView scTvTimeUnit = rootView.findViewById(R.id.sc_tv_time_unit);
            if (scTvTimeUnit == null) {
                break missingView;
            }

            missingId = "scVCenterLine";
            View scVCenterLine = rootView.findViewById(R.id.sc_v_center_line);
            if (scVCenterLine == null) {
                break missingView;
            }

            missingId = "tvCsproPaperDetailScore";
            TextView tvCsproPaperDetailScore = rootView.findViewById(R.id.tv_cspro_paper_detail_score);
            if (tvCsproPaperDetailScore == null) {
                break missingView;
            }

            missingId = "tvCsproPaperDetailTime";
            TextView tvCsproPaperDetailTime = rootView.findViewById(R.id.tv_cspro_paper_detail_time);
            if (tvCsproPaperDetailTime == null) {
                break missingView;
            }

            missingId = "tvScMockTime";
            TextView tvScMockTime = rootView.findViewById(R.id.tv_sc_mock_time);
            if (tvScMockTime == null) {
                break missingView;
            }

            missingId = "tvScMockTimeTitle";
            TextView tvScMockTimeTitle = rootView.findViewById(R.id.tv_sc_mock_time_title);
            if (tvScMockTimeTitle == null) {
                break missingView;
            }

            // Reached only when all 22 lookups returned a view. The cast still throws
            // ClassCastException if the view passed in is not a ConstraintLayout, even though
            // every child was found.
            return new CsproSetItemPaperDetailsBinding((ConstraintLayout) rootView, csproClPaperDetailsRoot,
                    csproVCenterBg, groupScExamTime, scExamSecondBt, scRbDiff, scTvExamBarrier, scTvExamDetailsCenter,
                    scTvExamDetailsLeft, scTvExamDetailsRight, scTvExamDiff, scTvExamFraction, scTvExamRecordCount,
                    scTvExamTime, scTvExamType, scTvExamYear, scTvFractionUnit, scTvTimeUnit, scVCenterLine,
                    tvCsproPaperDetailScore, tvCsproPaperDetailTime, tvScMockTime, tvScMockTimeTitle);
        }
        // Only reachable through a break, so missingId holds the name set just before the failing
        // lookup. Throwing here, rather than returning null, keeps the NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
