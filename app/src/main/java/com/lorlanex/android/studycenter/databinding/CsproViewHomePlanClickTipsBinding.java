/*
 * Binds the two children of R.layout.cspro_view_home_plan_click_tips, an ImageView and a TextView,
 * to final fields of an object that also keeps the ConstraintLayout root. Callers get an instance
 * from inflate, which inflates the layout and delegates to bind, or from bind on an existing view.
 * bind throws a NullPointerException naming the first child it cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproViewHomePlanClickTipsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCsproHomeClose;

    @NonNull
    public final TextView tvPlanTipsTitle;

    /**
     * Only stores references; bind checks both children for null before calling in.
     */
    private CsproViewHomePlanClickTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCsproHomeClose, @NonNull TextView tvPlanTipsTitle) {
        this.rootView = rootView;
        this.ivCsproHomeClose = ivCsproHomeClose;
        this.tvPlanTipsTitle = tvPlanTipsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CsproViewHomePlanClickTipsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsproViewHomePlanClickTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams at this step. Attaching happens afterwards and needs a
        // non-null parent, and bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.cspro_view_home_plan_click_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsproViewHomePlanClickTipsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, naming it in the exception below.
        String missingId;
        missingId: {
            missingId = "ivCsproHomeClose";
            ImageView ivCsproHomeClose = rootView.findViewById(R.id.iv_cspro_home_close);
            if (ivCsproHomeClose == null) {
                break missingId;
            }

            // Checked only after ivCsproHomeClose is found, so if both views are absent the
            // exception names ivCsproHomeClose.
            missingId = "tvPlanTipsTitle";
            TextView tvPlanTipsTitle = rootView.findViewById(R.id.tv_plan_tips_title);
            if (tvPlanTipsTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown even though both children were found.
            return new CsproViewHomePlanClickTipsBinding((ConstraintLayout) rootView,
                    ivCsproHomeClose, tvPlanTipsTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
