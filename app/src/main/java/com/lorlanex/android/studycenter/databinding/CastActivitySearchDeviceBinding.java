/*
 * Wraps the cast_activity_search_device layout in an object holding its ConstraintLayout root, a
 * RecyclerView, a TitleBar and a TextView. inflate creates the tree and hands the root to bind,
 * which finds the three children by ID and constructs the holder only when all are present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class CastActivitySearchDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvWifiInfo;

    private CastActivitySearchDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycleView, @NonNull TitleBar titleBar,
            @NonNull TextView tvWifiInfo) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
        this.tvWifiInfo = tvWifiInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CastActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the returned root is unattached, leaving its placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CastActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater; addView below does it, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cast_activity_search_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CastActivitySearchDeviceBinding bind(@NonNull View rootView) {
        String missingId;
        // Each null result breaks out of this labelled block to the throw, carrying the field name
        // stored just before that lookup.
        missingId: {
            missingId = "recycleView";
            RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
            if (recycleView == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvWifiInfo";
            TextView tvWifiInfo = rootView.findViewById(R.id.tv_wifi_info);
            if (tvWifiInfo == null) {
                break missingId;
            }

            // Reached only when recycle_view, title_bar and tv_wifi_info were all found; a root
            // that is not a ConstraintLayout fails the cast.
            return new CastActivitySearchDeviceBinding((ConstraintLayout) rootView, recycleView,
                    titleBar, tvWifiInfo);
        }
        // If title_bar alone is absent, the message ends in titleBar and tv_wifi_info is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
