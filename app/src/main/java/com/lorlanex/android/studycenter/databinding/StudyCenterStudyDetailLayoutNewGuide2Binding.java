/*
 * Binds a layout with a ConstraintLayout root holding a GuideLayout and an ImageView. It uses the
 * same R.id.guide_layout as the first guide binding but its own image id, iv_guide2. bind checks
 * guideLayout, then ivGuide2, and builds the binding only when both resolve; otherwise it throws
 * naming the first absent field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuideLayout;

public final class StudyCenterStudyDetailLayoutNewGuide2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GuideLayout guideLayout;

    @NonNull
    public final ImageView ivGuide2;

    private StudyCenterStudyDetailLayoutNewGuide2Binding(@NonNull ConstraintLayout rootView,
            @NonNull GuideLayout guideLayout, @NonNull ImageView ivGuide2) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.ivGuide2 = ivGuide2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCenterStudyDetailLayoutNewGuide2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The root is added before bind runs, so it
     * stays attached if a lookup then fails.
     */
    @NonNull
    public static StudyCenterStudyDetailLayoutNewGuide2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.study_center_study_detail_layout_new_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCenterStudyDetailLayoutNewGuide2Binding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            GuideLayout guideLayout = rootView.findViewById(R.id.guide_layout);
            if (guideLayout == null) {
                missingId = "guideLayout";
                break missingId;
            }

            // Reached only when guideLayout resolved; an absent iv_guide2 yields "Missing required
            // view with ID: ivGuide2".
            ImageView ivGuide2 = rootView.findViewById(R.id.iv_guide2);
            if (ivGuide2 == null) {
                missingId = "ivGuide2";
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown after both lookups succeeded.
            return new StudyCenterStudyDetailLayoutNewGuide2Binding((ConstraintLayout) rootView,
                    guideLayout, ivGuide2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
