/*
 * Binds a layout with a LinearLayout root holding an ImageView and a nested LinearLayout, found by
 * the ids iv_guide_tips and ll_guide_container. Both inflate overloads hand the layout root to
 * bind, which checks ivGuideTips before llGuideContainer and throws on the first one absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterStudyDetailGuidePopwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGuideTips;

    @NonNull
    public final LinearLayout llGuideContainer;

    /**
     * Private, so only bind can create an instance, and only after both lookups succeed.
     */
    private StudyCenterStudyDetailGuidePopwindowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGuideTips, @NonNull LinearLayout llGuideContainer) {
        this.rootView = rootView;
        this.ivGuideTips = ivGuideTips;
        this.llGuideContainer = llGuideContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCenterStudyDetailGuidePopwindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCenterStudyDetailGuidePopwindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than parent, so bind receives the
        // layout's own root; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.study_center_study_detail_guide_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCenterStudyDetailGuidePopwindowBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            ImageView ivGuideTips = rootView.findViewById(R.id.iv_guide_tips);
            if (ivGuideTips == null) {
                // The reported name is the field name, not the id: an absent iv_guide_tips yields
                // "Missing required view with ID: ivGuideTips".
                missingId = "ivGuideTips";
                break missingId;
            }

            LinearLayout llGuideContainer = rootView.findViewById(R.id.ll_guide_container);
            if (llGuideContainer == null) {
                missingId = "llGuideContainer";
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout, even when both
            // children were found.
            return new StudyCenterStudyDetailGuidePopwindowBinding((LinearLayout) rootView,
                    ivGuideTips, llGuideContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
