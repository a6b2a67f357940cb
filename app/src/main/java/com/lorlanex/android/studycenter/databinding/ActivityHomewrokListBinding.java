/*
 * Wraps the view tree inflated from the activity_homewrok_list layout. It exposes a tab strip, a
 * pager, a title bar and an error area made of an image, a description text and a no-data
 * container. inflate builds the tree and hands it to bind, which resolves six children by resource
 * id in declaration order and constructs the binding only if all are found. A missing child stops
 * the lookups at that point and raises a NullPointerException naming the field. Fields are final,
 * so one instance refers to one inflated tree for its whole life.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityHomewrokListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivErrorPage;

    @NonNull
    public final HackyViewPager pager;

    @NonNull
    public final RelativeLayout rlNoData;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvErrorPageDesc;

    private ActivityHomewrokListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivErrorPage, @NonNull HackyViewPager pager,
            @NonNull RelativeLayout rlNoData, @NonNull TabLayout tabs,
            @NonNull TitleBar titleBar, @NonNull TextView tvErrorPageDesc) {
        this.rootView = rootView;
        this.ivErrorPage = ivErrorPage;
        this.pager = pager;
        this.rlNoData = rlNoData;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.tvErrorPageDesc = tvErrorPageDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomewrokListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the root detached and without layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomewrokListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because the explicit addView below does the
        // attaching. The parent is still passed so the root gets matching layout params.
        View root = inflater.inflate(R.layout.activity_homewrok_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomewrokListBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so the error names the first missing view.
        String missingId;
        // The labeled block lets any failed lookup break straight to the throw below, skipping the
        // remaining lookups and the constructor.
        missingId: {
            missingId = "ivErrorPage";
            ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
            if (ivErrorPage == null) {
                break missingId;
            }

            missingId = "pager";
            HackyViewPager pager = rootView.findViewById(R.id.pager);
            if (pager == null) {
                break missingId;
            }

            missingId = "rlNoData";
            RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
            if (rlNoData == null) {
                break missingId;
            }

            missingId = "tabs";
            TabLayout tabs = rootView.findViewById(R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvErrorPageDesc";
            TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
            if (tvErrorPageDesc == null) {
                break missingId;
            }

            return new ActivityHomewrokListBinding((RelativeLayout) rootView, ivErrorPage, pager,
                    rlNoData, tabs, titleBar, tvErrorPageDesc);
        }
        // For example, if the tabs view is absent, ivErrorPage, pager and rlNoData are found first
        // and the message ends with tabs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
