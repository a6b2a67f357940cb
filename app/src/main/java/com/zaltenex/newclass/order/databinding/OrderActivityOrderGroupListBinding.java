/*
 * Binds the order group list layout's LinearLayout root to its tab layout, view pager and title
 * bar, each looked up once by ID so callers can use typed fields. Inflation loads the layout and
 * delegates to bind. bind checks the three views in order and throws on the first missing one, so
 * an instance exists only when all three were found.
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
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class OrderActivityOrderGroupListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout orderGroupFrgTabLayout;

    @NonNull
    public final HackyViewPager orderGroupViewPager;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so only bind constructs it, after all three lookups have returned non-null views.
     */
    private OrderActivityOrderGroupListBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout orderGroupFrgTabLayout,
            @NonNull HackyViewPager orderGroupViewPager, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.orderGroupFrgTabLayout = orderGroupFrgTabLayout;
        this.orderGroupViewPager = orderGroupViewPager;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderActivityOrderGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActivityOrderGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams; attaching happens on the next
        // lines so that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.order_activity_order_group_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderActivityOrderGroupListBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so if view_pager were absent the error would name
        // "orderGroupViewPager" and title_bar would not be searched.
        missingId: {
            missingId = "orderGroupFrgTabLayout";
            TabLayout orderGroupFrgTabLayout = rootView.findViewById(R.id.order_group_frg_tab_layout);
            if (orderGroupFrgTabLayout == null) {
                break missingId;
            }

            missingId = "orderGroupViewPager";
            HackyViewPager orderGroupViewPager = rootView.findViewById(R.id.order_group_view_pager);
            if (orderGroupViewPager == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new OrderActivityOrderGroupListBinding((LinearLayout) rootView,
                    orderGroupFrgTabLayout, orderGroupViewPager, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
