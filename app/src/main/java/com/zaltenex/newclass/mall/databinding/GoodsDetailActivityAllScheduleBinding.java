/*
 * Binds the goods_detail_activity_all_schedule layout. It looks up the same six view IDs, with the
 * same types and in the same order, as the all-course-schedule binding, but inflates a different
 * layout resource. inflate builds the tree and passes it to bind. bind checks each child in turn
 * and either returns a binding with every field filled or throws an exception naming the missing
 * one. The binding gives direct access to the RelativeLayout root and its children without
 * repeated findViewById calls.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class GoodsDetailActivityAllScheduleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconMore;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RelativeLayout viewTab;

    private GoodsDetailActivityAllScheduleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconMore, @NonNull LoadingDataStatusView statusView,
            @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager,
            @NonNull RelativeLayout viewTab) {
        this.rootView = rootView;
        this.iconMore = iconMore;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
        this.viewTab = viewTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsDetailActivityAllScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; the addView call below does when asked. So parent
        // may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.goods_detail_activity_all_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsDetailActivityAllScheduleBinding bind(@NonNull View rootView) {
        String missingId;
        // A failed lookup breaks out of this labeled block with missingId set to that field's
        // name. For example, if R.id.view_pager is absent, bind throws "Missing required view with
        // ID: viewPager" and viewTab is never searched.
        missingId: {
            missingId = "iconMore";
            ImageView iconMore = rootView.findViewById(R.id.icon_more);
            if (iconMore == null) {
                break missingId;
            }

            missingId = "statusView";
            // The type comes from the assignment, so a view of another class under this ID throws
            // ClassCastException instead of being reported as missing.
            LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
            if (statusView == null) {
                break missingId;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            missingId = "viewTab";
            RelativeLayout viewTab = rootView.findViewById(R.id.view_tab);
            if (viewTab == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, otherwise this cast throws ClassCastException.
            return new GoodsDetailActivityAllScheduleBinding((RelativeLayout) rootView, iconMore,
                    statusView, tabLayout, titleBar, viewPager, viewTab);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
