/*
 * Wraps the view tree inflated from the activity_material_group_list layout, exposing a tab
 * layout, a pager and a title bar as final fields. Both inflate overloads end in bind, which finds
 * the three children by id in a fixed order and creates the binding only if all exist. Otherwise
 * it stops at the first missing one and throws a NullPointerException naming that field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityMaterialGroupListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout materialGroupFrgTabLayout;

    @NonNull
    public final HackyViewPager materialGroupViewPager;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; instances come only from bind, with all three views already found.
     */
    private ActivityMaterialGroupListBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout materialGroupFrgTabLayout,
            @NonNull HackyViewPager materialGroupViewPager, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.materialGroupFrgTabLayout = materialGroupFrgTabLayout;
        this.materialGroupViewPager = materialGroupViewPager;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaterialGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaterialGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent. The addView below attaches it when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_material_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaterialGroupListBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so the error names the first missing view.
        String missingId;
        // Any null lookup breaks out of this labeled block, skipping the constructor and reaching
        // the throw.
        missingId: {
            missingId = "materialGroupFrgTabLayout";
            TabLayout materialGroupFrgTabLayout = rootView.findViewById(R.id.material_group_frg_tab_layout);
            if (materialGroupFrgTabLayout == null) {
                break missingId;
            }

            missingId = "materialGroupViewPager";
            HackyViewPager materialGroupViewPager = rootView.findViewById(R.id.material_group_view_pager);
            if (materialGroupViewPager == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMaterialGroupListBinding((LinearLayout) rootView,
                    materialGroupFrgTabLayout, materialGroupViewPager, titleBar);
        }
        // For example, without material_group_view_pager the tab layout is found, the title bar is
        // never looked up and the message ends with materialGroupViewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
