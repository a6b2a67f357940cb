/*
 * Wraps the cast_activity_play_control layout in an object holding its ConstraintLayout root and
 * fifteen child views: buttons, image buttons, image views, a TextView, a MediumBoldTextView, a
 * TitleBar and two nested ConstraintLayout containers. The inflate overloads build the tree and
 * pass it to bind, which can also be used on an existing tree. bind looks up each child by ID in a
 * fixed order that mirrors the field order, and calls the private constructor only after all
 * fifteen are found. Every field is final, so the holder stays tied to the one tree it was bound
 * from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class CastActivityPlayControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDefinition;

    @NonNull
    public final Button btnDevice;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageButton btnPrev;

    @NonNull
    public final Button btnRate;

    @NonNull
    public final ImageButton btnVolumeAdd;

    @NonNull
    public final ImageButton btnVolumeMinus;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivTipClose;

    @NonNull
    public final ImageView ivTipInfo;

    /**
     * playLayout and tipLayout are containers inside the root rather than the root itself; the
     * root is kept separately in rootView.
     */
    @NonNull
    public final ConstraintLayout playLayout;

    @NonNull
    public final ConstraintLayout tipLayout;

    @NonNull
    public final MediumBoldTextView title;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The constructor is private, so instances come only from bind, whose lookups guarantee none
     * of these arguments is null.
     */
    private CastActivityPlayControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDefinition, @NonNull Button btnDevice, @NonNull ImageButton btnNext,
            @NonNull ImageButton btnPlay, @NonNull ImageButton btnPrev, @NonNull Button btnRate,
            @NonNull ImageButton btnVolumeAdd, @NonNull ImageButton btnVolumeMinus,
            @NonNull TextView content, @NonNull ImageView ivTipClose, @NonNull ImageView ivTipInfo,
            @NonNull ConstraintLayout playLayout, @NonNull ConstraintLayout tipLayout,
            @NonNull MediumBoldTextView title, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnDefinition = btnDefinition;
        this.btnDevice = btnDevice;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrev = btnPrev;
        this.btnRate = btnRate;
        this.btnVolumeAdd = btnVolumeAdd;
        this.btnVolumeMinus = btnVolumeMinus;
        this.content = content;
        this.ivTipClose = ivTipClose;
        this.ivTipInfo = ivTipInfo;
        this.playLayout = playLayout;
        this.tipLayout = tipLayout;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CastActivityPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller is responsible for putting
        // getRoot() into a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CastActivityPlayControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, shapes only the root's layout parameters; the inflater never
        // attaches, and addView does so below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cast_activity_play_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CastActivityPlayControlBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId holds the name of the field whose lookup runs next, so breaking out of this
        // labelled block passes exactly that name to the throw.
        missingId: {
            missingId = "btnDefinition";
            Button btnDefinition = rootView.findViewById(R.id.btn_definition);
            if (btnDefinition == null) {
                break missingId;
            }

            missingId = "btnDevice";
            Button btnDevice = rootView.findViewById(R.id.btn_device);
            if (btnDevice == null) {
                break missingId;
            }

            missingId = "btnNext";
            ImageButton btnNext = rootView.findViewById(R.id.btn_next);
            if (btnNext == null) {
                break missingId;
            }

            missingId = "btnPlay";
            ImageButton btnPlay = rootView.findViewById(R.id.btn_play);
            if (btnPlay == null) {
                break missingId;
            }

            missingId = "btnPrev";
            ImageButton btnPrev = rootView.findViewById(R.id.btn_prev);
            if (btnPrev == null) {
                break missingId;
            }

            missingId = "btnRate";
            Button btnRate = rootView.findViewById(R.id.btn_rate);
            if (btnRate == null) {
                break missingId;
            }

            missingId = "btnVolumeAdd";
            ImageButton btnVolumeAdd = rootView.findViewById(R.id.btn_volume_add);
            if (btnVolumeAdd == null) {
                break missingId;
            }

            missingId = "btnVolumeMinus";
            ImageButton btnVolumeMinus = rootView.findViewById(R.id.btn_volume_minus);
            if (btnVolumeMinus == null) {
                break missingId;
            }

            missingId = "content";
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "ivTipClose";
            ImageView ivTipClose = rootView.findViewById(R.id.iv_tip_close);
            if (ivTipClose == null) {
                break missingId;
            }

            missingId = "ivTipInfo";
            ImageView ivTipInfo = rootView.findViewById(R.id.iv_tip_info);
            if (ivTipInfo == null) {
                break missingId;
            }

            missingId = "playLayout";
            // The two nested containers are looked up like any other child; findViewById searches
            // the whole subtree of rootView, so views placed inside them are reached the same way.
            ConstraintLayout playLayout = rootView.findViewById(R.id.play_layout);
            if (playLayout == null) {
                break missingId;
            }

            missingId = "tipLayout";
            ConstraintLayout tipLayout = rootView.findViewById(R.id.tip_layout);
            if (tipLayout == null) {
                break missingId;
            }

            missingId = "title";
            // Looked up by R.id.title and kept apart from titleBar below; both must exist in the
            // layout.
            MediumBoldTextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups returned non-null views; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new CastActivityPlayControlBinding((ConstraintLayout) rootView, btnDefinition,
                    btnDevice, btnNext, btnPlay, btnPrev, btnRate, btnVolumeAdd, btnVolumeMinus,
                    content, ivTipClose, ivTipInfo, playLayout, tipLayout, title, titleBar);
        }
        // Only the first missing view is reported: with btn_play and title_bar both absent, the
        // message ends in btnPlay and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
