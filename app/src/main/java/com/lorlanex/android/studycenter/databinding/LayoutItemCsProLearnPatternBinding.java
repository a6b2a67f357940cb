/*
 * Binds the learn-pattern item layout, rooted at a CardView, to an ImageView and two text views.
 * inflate creates the tree from the layout resource. bind finds each child by ID, returning an
 * instance or throwing for the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCsProLearnPatternBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvLearn;

    @NonNull
    public final TextView tvResourceName;

    /**
     * Called only from bind, after all three lookups have returned non-null.
     */
    private LayoutItemCsProLearnPatternBinding(@NonNull CardView rootView,
            @NonNull ImageView ivType, @NonNull TextView tvLearn, @NonNull TextView tvResourceName) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.tvLearn = tvLearn;
        this.tvResourceName = tvResourceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCsProLearnPatternBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCsProLearnPatternBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true, addView attaches the root once
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_cs_pro_learn_pattern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCsProLearnPatternBinding bind(@NonNull View rootView) {
        String missingId;
        // Order is ivType, tvLearn, tvResourceName. The first null sets missingId and breaks to
        // the throw, skipping later checks.
        missingId: {
            ImageView ivType = rootView.findViewById(R.id.iv_type);
            if (ivType == null) {
                missingId = "ivType";
                break missingId;
            }

            TextView tvLearn = rootView.findViewById(R.id.tv_learn);
            if (tvLearn == null) {
                missingId = "tvLearn";
                break missingId;
            }

            TextView tvResourceName = rootView.findViewById(R.id.tv_resource_name);
            if (tvResourceName == null) {
                missingId = "tvResourceName";
                break missingId;
            }

            // Throws ClassCastException if the view given is not a CardView.
            return new LayoutItemCsProLearnPatternBinding((CardView) rootView, ivType, tvLearn,
                    tvResourceName);
        }
        // Reached only by a break, e.g. "Missing required view with ID: tvLearn" when tv_learn is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
