/*
 * Binds the study-style layout, whose root is a LinearLayout, to seven typed child references.
 * inflate loads R.layout.activity_cspro_study_style and passes the new view to bind. bind looks up
 * the children in order, then either returns a fully populated binding or throws a
 * NullPointerException naming the first child it did not find. Nothing is looked up again after
 * construction, so every field refers to the view that was found at bind time.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproStudyStyleBinding implements ViewBinding {
    /**
     * The top-level LinearLayout that getRoot returns. bind gets it by casting its argument rather
     * than by an ID lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView csProKgReviewRecyclerView;

    @NonNull
    public final LoadingDataStatusView csproReviewDataStatusView;

    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final ImageView shadow;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so a binding is created only after bind has found every argument. The parameter
     * order is what bind's final call relies on.
     */
    private ActivityCsproStudyStyleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView csProKgReviewRecyclerView,
            @NonNull LoadingDataStatusView csproReviewDataStatusView,
            @NonNull FrameLayout flHeader, @NonNull View lineView, @NonNull LinearLayout llData,
            @NonNull ImageView shadow, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.csProKgReviewRecyclerView = csProKgReviewRecyclerView;
        this.csproReviewDataStatusView = csproReviewDataStatusView;
        this.flHeader = flHeader;
        this.lineView = lineView;
        this.llData = llData;
        this.shadow = shadow;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsproStudyStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsproStudyStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root itself, which
        // bind expects. The parent only supplies layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_cspro_study_style, parent, false);
        // Only a non-null parent works here, since addView is called on it unconditionally when
        // the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsproStudyStyleBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Any failed lookup sets missingId and breaks to the throw after the block. A full pass
        // returns from inside the block, so the throw is never reached on success.
        missingId: {
            id = R.id.cs_pro_kg_review_recycler_view;
            RecyclerView csProKgReviewRecyclerView = rootView.findViewById(id);
            if (csProKgReviewRecyclerView == null) {
                missingId = "csProKgReviewRecyclerView";
                break missingId;
            }

            id = R.id.cspro_review_data_status_view;
            LoadingDataStatusView csproReviewDataStatusView = rootView.findViewById(id);
            if (csproReviewDataStatusView == null) {
                missingId = "csproReviewDataStatusView";
                break missingId;
            }

            id = R.id.fl_header;
            FrameLayout flHeader = rootView.findViewById(id);
            if (flHeader == null) {
                missingId = "flHeader";
                break missingId;
            }

            id = R.id.line_view;
            // The target type is plain View, so this lookup can fail only because the ID is
            // absent, never because of a class mismatch.
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                missingId = "lineView";
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = rootView.findViewById(id);
            if (llData == null) {
                missingId = "llData";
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

            // A root that is not a LinearLayout makes this cast throw ClassCastException, even
            // when every child was found.
            return new ActivityCsproStudyStyleBinding((LinearLayout) rootView,
                    csProKgReviewRecyclerView, csproReviewDataStatusView, flHeader, lineView,
                    llData, shadow, titleBar);
        }
        // For example, if only R.id.fl_header is missing, the first two lookups succeed and the
        // message ends in flHeader, the field name rather than the XML ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
