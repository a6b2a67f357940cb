/*
 * Wraps the base_study_report_share_content_layout layout in an object holding its
 * ConstraintLayout root and seven children, among them a FrameLayout, two CircleImageView fields
 * and three TextView fields. inflate builds the tree and delegates to bind; bind finds each child
 * by ID in declaration order and constructs the holder only when none is missing. The fields are
 * final and public, so callers reach the views directly but cannot rebind an instance to another
 * tree.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class BaseStudyReportShareContentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout clContainer;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final CircleImageView ivCode;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCategoryName;

    @NonNull
    public final TextView tvUsername;

    private BaseStudyReportShareContentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout clContainer, @NonNull CircleImageView ivAvatar,
            @NonNull CircleImageView ivCode, @NonNull ImageView ivLine, @NonNull TextView tv1,
            @NonNull TextView tvCategoryName, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivAvatar = ivAvatar;
        this.ivCode = ivCode;
        this.ivLine = ivLine;
        this.tv1 = tv1;
        this.tvCategoryName = tvCategoryName;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseStudyReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the root is returned unattached and its layout
        // parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseStudyReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the root is added by addView below
        // instead, which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.base_study_report_share_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseStudyReportShareContentLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw with missingId still naming that field.
        missingId: {
            missingId = "clContainer";
            // findViewById also searches nested descendants of rootView, so clContainer need not
            // be a direct child.
            FrameLayout clContainer = rootView.findViewById(R.id.cl_container);
            if (clContainer == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivCode";
            CircleImageView ivCode = rootView.findViewById(R.id.iv_code);
            if (ivCode == null) {
                break missingId;
            }

            missingId = "ivLine";
            ImageView ivLine = rootView.findViewById(R.id.iv_line);
            if (ivLine == null) {
                break missingId;
            }

            missingId = "tv1";
            TextView tv1 = rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tvCategoryName";
            TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
            if (tvCategoryName == null) {
                break missingId;
            }

            missingId = "tvUsername";
            TextView tvUsername = rootView.findViewById(R.id.tv_username);
            if (tvUsername == null) {
                break missingId;
            }

            // The cast to ConstraintLayout assumes the layout's root element is one; bind on any
            // other root view throws ClassCastException here.
            return new BaseStudyReportShareContentLayoutBinding((ConstraintLayout) rootView,
                    clContainer, ivAvatar, ivCode, ivLine, tv1, tvCategoryName, tvUsername);
        }
        // For example, a root lacking both iv_avatar and tv_username reports only ivAvatar, since
        // lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
