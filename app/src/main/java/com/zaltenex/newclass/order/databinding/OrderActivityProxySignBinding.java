/*
 * Binds the proxy sign layout's LinearLayout root to its loading-status view and title bar. Either
 * inflate overload loads the layout and passes the root to bind, which finds both views by ID in
 * order. bind returns an instance only when both exist and otherwise throws, naming the first one
 * missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityProxySignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Reachable only from bind, so both views have already passed their null checks.
     */
    private OrderActivityProxySignBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingDataStatusView statusView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderActivityProxySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActivityProxySignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived LayoutParams while
        // keeping the returned view the root itself; when asked, it is attached separately below.
        View root = inflater.inflate(R.layout.order_activity_proxy_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderActivityProxySignBinding bind(@NonNull View rootView) {
        // Recording the name before each lookup lets the throw below report which view was
        // missing. If status_view is absent, the error names "statusView" and title_bar is never
        // searched.
        String missingId;
        missingId: {
            missingId = "statusView";
            LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
            if (statusView == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new OrderActivityProxySignBinding((LinearLayout) rootView, statusView, titleBar);
        }
        // Reached only through a break from the labelled block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
