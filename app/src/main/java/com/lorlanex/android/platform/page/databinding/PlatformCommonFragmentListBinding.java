/*
 * Binds R.layout.platform_common_fragment_list to typed fields. bind looks up the refresh layout
 * and the status view by id and fails at once if either is absent, so the fields are never null.
 * The inflate forms inflate the layout and then go through bind.
 */
package com.lorlanex.android.platform.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

/**
 * Typed handles to the views of R.layout.platform_common_fragment_list: a pull-to-refresh list
 * under a full-screen status view.
 */
public final class PlatformCommonFragmentListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HqwxRefreshLayout smartRefreshLayout;

    @NonNull
    public final LoadingDataStatusView statusView;

    private PlatformCommonFragmentListBinding(@NonNull FrameLayout rootView, @NonNull HqwxRefreshLayout smartRefreshLayout,
                                              @NonNull LoadingDataStatusView statusView) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlatformCommonFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have no parent to build
        // layout params from and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlatformCommonFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, with parent only supplying layout params; it is added
        // afterwards only when asked, so bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.platform_common_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlatformCommonFragmentListBinding bind(@NonNull View rootView) {
        HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
        // Both ids must exist in the given view tree; a missing one ends binding here instead of
        // failing later on use.
        if (smartRefreshLayout == null || statusView == null) {
            throw new NullPointerException("Missing required view in platform_common_fragment_list");
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new PlatformCommonFragmentListBinding((FrameLayout) rootView, smartRefreshLayout, statusView);
    }
}
