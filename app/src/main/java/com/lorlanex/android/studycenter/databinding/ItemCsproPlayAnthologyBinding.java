/*
 * Wraps the item_cspro_play_anthology row layout in typed public fields for nine child views under
 * a ConstraintLayout root. The inflate overloads build the view tree and then call bind. bind
 * resolves every child by ID under that root and hands them to the private constructor, so callers
 * read views from the fields instead of searching again. bind throws on the first ID it cannot
 * find, so no partly filled instance is ever returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * 播放列表视频目录
 *
 */
public final class ItemCsproPlayAnthologyBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed through getRoot as the view to place in a
     * list or parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root with its own ID, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Group is a ConstraintLayout helper, so setting its visibility applies to every view it
     * references rather than to the Group alone.
     */
    @NonNull
    public final Group groupLevel1;

    @NonNull
    public final Group groupLevel3;

    @NonNull
    public final ImageView ivLearnStatus;

    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final TextView tvAnthologyLevel1;

    @NonNull
    public final TextView tvAnthologyLevel2;

    @NonNull
    public final TextView tvAnthologyLevel3;

    /**
     * Typed as plain View because its lookup does no cast, so any widget class with this ID
     * satisfies bind.
     */
    @NonNull
    public final View vAnthologyTip;

    private ItemCsproPlayAnthologyBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout container, @NonNull Group groupLevel1,
                                          @NonNull Group groupLevel3, @NonNull ImageView ivLearnStatus,
                                          @NonNull ImageView ivPlaying, @NonNull TextView tvAnthologyLevel1,
                                          @NonNull TextView tvAnthologyLevel2, @NonNull TextView tvAnthologyLevel3,
                                          @NonNull View vAnthologyTip) {
        this.rootView = rootView;
        this.container = container;
        this.groupLevel1 = groupLevel1;
        this.groupLevel3 = groupLevel3;
        this.ivLearnStatus = ivLearnStatus;
        this.ivPlaying = ivPlaying;
        this.tvAnthologyLevel1 = tvAnthologyLevel1;
        this.tvAnthologyLevel2 = tvAnthologyLevel2;
        this.tvAnthologyLevel3 = tvAnthologyLevel3;
        this.vAnthologyTip = vAnthologyTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ItemCsproPlayAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCsproPlayAnthologyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false during inflation, and attachment is done by addView below.
        // That call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cspro_play_anthology, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCsproPlayAnthologyBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup assigns its field name and leaves the labeled block, so only the
        // first missing ID in this order is reported. For example, if both group_level_1 and
        // iv_playing were absent, the message names groupLevel1.
        missingId: {
            // findViewById searches rootView and its descendants. A found view of another class
            // fails the cast with ClassCastException before this null check.
            ConstraintLayout container = (ConstraintLayout) rootView.findViewById(R.id.container);
            if (container == null) {
                missingId = "container";
                break missingId;
            }

            Group groupLevel1 = (Group) rootView.findViewById(R.id.group_level_1);
            if (groupLevel1 == null) {
                missingId = "groupLevel1";
                break missingId;
            }

            Group groupLevel3 = (Group) rootView.findViewById(R.id.group_level_3);
            if (groupLevel3 == null) {
                missingId = "groupLevel3";
                break missingId;
            }

            ImageView ivLearnStatus = (ImageView) rootView.findViewById(R.id.iv_learn_status);
            if (ivLearnStatus == null) {
                missingId = "ivLearnStatus";
                break missingId;
            }

            ImageView ivPlaying = (ImageView) rootView.findViewById(R.id.iv_playing);
            if (ivPlaying == null) {
                missingId = "ivPlaying";
                break missingId;
            }

            TextView tvAnthologyLevel1 = (TextView) rootView.findViewById(R.id.tv_anthology_level_1);
            if (tvAnthologyLevel1 == null) {
                missingId = "tvAnthologyLevel1";
                break missingId;
            }

            TextView tvAnthologyLevel2 = (TextView) rootView.findViewById(R.id.tv_anthology_level_2);
            if (tvAnthologyLevel2 == null) {
                missingId = "tvAnthologyLevel2";
                break missingId;
            }

            TextView tvAnthologyLevel3 = (TextView) rootView.findViewById(R.id.tv_anthology_level_3);
            if (tvAnthologyLevel3 == null) {
                missingId = "tvAnthologyLevel3";
                break missingId;
            }

            View vAnthologyTip = rootView.findViewById(R.id.v_anthology_tip);
            if (vAnthologyTip == null) {
                missingId = "vAnthologyTip";
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root itself must be a
            // ConstraintLayout or the cast throws.
            return new ItemCsproPlayAnthologyBinding((ConstraintLayout) rootView, container,
                    groupLevel1, groupLevel3, ivLearnStatus, ivPlaying, tvAnthologyLevel1,
                    tvAnthologyLevel2, tvAnthologyLevel3, vAnthologyTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
