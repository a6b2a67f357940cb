/*
 * Wraps the view tree inflated from the activity_material_detail_list layout. A swipe-refresh
 * container, a recycler view, a loading status view, a title bar, a bottom layout and two buttons
 * are reached through final typed fields. Callers get an instance from inflate, which creates the
 * tree and delegates to bind, or call bind directly on a tree they already have. bind checks seven
 * children in a fixed order and only then calls the private constructor, so every field of a
 * returned instance is non-null. The first absent child aborts binding with a NullPointerException
 * that carries that field's name.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * Holds one reference per looked-up view plus the root; none of the fields change after
 * construction.
 */
public final class ActivityMaterialDetailListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOption1;

    @NonNull
    public final Button btnOption2;

    @NonNull
    public final LinearLayout materialDetailListDownloadBottomLayout;

    @NonNull
    public final LoadingDataStatusView materialDetailListLoadingStatusView;

    @NonNull
    public final RecyclerView materialDetailListRecyclerView;

    @NonNull
    public final SwipeRefreshLayout materialDetailListSwipeRefreshLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private ActivityMaterialDetailListBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnOption1, @NonNull Button btnOption2,
            @NonNull LinearLayout materialDetailListDownloadBottomLayout,
            @NonNull LoadingDataStatusView materialDetailListLoadingStatusView,
            @NonNull RecyclerView materialDetailListRecyclerView,
            @NonNull SwipeRefreshLayout materialDetailListSwipeRefreshLayout,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnOption1 = btnOption1;
        this.btnOption2 = btnOption2;
        this.materialDetailListDownloadBottomLayout = materialDetailListDownloadBottomLayout;
        this.materialDetailListLoadingStatusView = materialDetailListLoadingStatusView;
        this.materialDetailListRecyclerView = materialDetailListRecyclerView;
        this.materialDetailListSwipeRefreshLayout = materialDetailListSwipeRefreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaterialDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added with
     * parent.addView after inflating.
     */
    @NonNull
    public static ActivityMaterialDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_material_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a LinearLayout containing views with the
     * seven expected ids. findViewById searches the root and its descendants.
     */
    @NonNull
    public static ActivityMaterialDetailListBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so the error names the first missing view.
        String missingId;
        missingId: {
            missingId = "btnOption1";
            Button btnOption1 = rootView.findViewById(R.id.btn_option_1);
            if (btnOption1 == null) {
                break missingId;
            }

            missingId = "btnOption2";
            Button btnOption2 = rootView.findViewById(R.id.btn_option_2);
            if (btnOption2 == null) {
                break missingId;
            }

            // The bottom layout must resolve to a LinearLayout. A view of another type under this
            // id would fail at this assignment with ClassCastException.
            missingId = "materialDetailListDownloadBottomLayout";
            LinearLayout materialDetailListDownloadBottomLayout = rootView.findViewById(R.id.material_detail_list_download_bottom_layout);
            if (materialDetailListDownloadBottomLayout == null) {
                break missingId;
            }

            missingId = "materialDetailListLoadingStatusView";
            LoadingDataStatusView materialDetailListLoadingStatusView = rootView.findViewById(R.id.material_detail_list_loading_status_view);
            if (materialDetailListLoadingStatusView == null) {
                break missingId;
            }

            missingId = "materialDetailListRecyclerView";
            RecyclerView materialDetailListRecyclerView = rootView.findViewById(R.id.material_detail_list_recycler_view);
            if (materialDetailListRecyclerView == null) {
                break missingId;
            }

            missingId = "materialDetailListSwipeRefreshLayout";
            SwipeRefreshLayout materialDetailListSwipeRefreshLayout = rootView.findViewById(R.id.material_detail_list_swipe_refresh_layout);
            if (materialDetailListSwipeRefreshLayout == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityMaterialDetailListBinding((LinearLayout) rootView, btnOption1,
                    btnOption2, materialDetailListDownloadBottomLayout,
                    materialDetailListLoadingStatusView, materialDetailListRecyclerView,
                    materialDetailListSwipeRefreshLayout, titleBar);
        }
        // For example, if btn_option_2 is absent, the message ends with btnOption2 and the five
        // later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
