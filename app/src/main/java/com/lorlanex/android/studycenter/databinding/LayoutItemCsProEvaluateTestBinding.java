/*
 * Binds the evaluation-test item layout, whose top-level element is a ConstraintLayout, to a
 * button, a linear container and three text views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each child by ID and either returns an instance
 * holding them all or throws, naming the first one absent. Callers then use getRoot for the item
 * view and the public fields for its parts.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCsProEvaluateTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBeginTest;

    @NonNull
    public final LinearLayout llImportanceContainer;

    @NonNull
    public final TextView tvEvaluateName;

    @NonNull
    public final TextView tvImportance;

    @NonNull
    public final TextView tvStatus;

    /**
     * Called only from bind, once every lookup has returned non-null.
     */
    private LayoutItemCsProEvaluateTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnBeginTest, @NonNull LinearLayout llImportanceContainer,
            @NonNull TextView tvEvaluateName, @NonNull TextView tvImportance,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnBeginTest = btnBeginTest;
        this.llImportanceContainer = llImportanceContainer;
        this.tvEvaluateName = tvEvaluateName;
        this.tvImportance = tvImportance;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCsProEvaluateTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCsProEvaluateTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false regardless of the argument. The parent only supplies layout
        // params, and the addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_cs_pro_evaluate_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCsProEvaluateTestBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in field order. The first null sets missingId and breaks out to the throw,
        // skipping the remaining checks.
        missingId: {
            Button btnBeginTest = rootView.findViewById(R.id.btn_begin_test);
            if (btnBeginTest == null) {
                missingId = "btnBeginTest";
                break missingId;
            }

            LinearLayout llImportanceContainer = rootView.findViewById(R.id.ll_importance_container);
            if (llImportanceContainer == null) {
                missingId = "llImportanceContainer";
                break missingId;
            }

            TextView tvEvaluateName = rootView.findViewById(R.id.tv_evaluate_name);
            if (tvEvaluateName == null) {
                missingId = "tvEvaluateName";
                break missingId;
            }

            TextView tvImportance = rootView.findViewById(R.id.tv_importance);
            if (tvImportance == null) {
                missingId = "tvImportance";
                break missingId;
            }

            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                missingId = "tvStatus";
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutItemCsProEvaluateTestBinding((ConstraintLayout) rootView, btnBeginTest,
                    llImportanceContainer, tvEvaluateName, tvImportance, tvStatus);
        }
        // Only reachable through a break, so missingId names the first absent view, e.g.
        // btnBeginTest when the button's ID is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
