/*
 * Binds the knowledge-detail item layout, rooted at a ConstraintLayout, to a Barrier and three
 * text views. inflate turns the layout resource into views and passes the root to bind. bind
 * fetches each child by ID and either returns an instance holding all four or throws, naming the
 * first one not found. The Barrier is a ConstraintLayout helper that positions other views rather
 * than showing content of its own, but it is looked up and required like the rest.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCsProKnowledgeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier buyBarrier;

    @NonNull
    public final TextView tvDohomework;

    @NonNull
    public final TextView tvResourceName;

    @NonNull
    public final TextView tvVideoLength;

    /**
     * Only bind calls this, after all four lookups succeed, so every field is non-null.
     */
    private LayoutItemCsProKnowledgeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier buyBarrier, @NonNull TextView tvDohomework,
            @NonNull TextView tvResourceName, @NonNull TextView tvVideoLength) {
        this.rootView = rootView;
        this.buyBarrier = buyBarrier;
        this.tvDohomework = tvDohomework;
        this.tvResourceName = tvResourceName;
        this.tvVideoLength = tvVideoLength;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCsProKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCsProKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only provides layout params. Attaching
        // happens in the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_cs_pro_knowledge_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCsProKnowledgeDetailBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run as buyBarrier, tvDohomework, tvResourceName, tvVideoLength. A missing
        // buy_barrier is reported even if the text views are also absent.
        missingId: {
            Barrier buyBarrier = rootView.findViewById(R.id.buy_barrier);
            if (buyBarrier == null) {
                missingId = "buyBarrier";
                break missingId;
            }

            TextView tvDohomework = rootView.findViewById(R.id.tv_dohomework);
            if (tvDohomework == null) {
                missingId = "tvDohomework";
                break missingId;
            }

            TextView tvResourceName = rootView.findViewById(R.id.tv_resource_name);
            if (tvResourceName == null) {
                missingId = "tvResourceName";
                break missingId;
            }

            TextView tvVideoLength = rootView.findViewById(R.id.tv_video_length);
            if (tvVideoLength == null) {
                missingId = "tvVideoLength";
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutItemCsProKnowledgeDetailBinding((ConstraintLayout) rootView,
                    buyBarrier, tvDohomework, tvResourceName, tvVideoLength);
        }
        // Only a break reaches this line, so missingId always holds the first absent field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
