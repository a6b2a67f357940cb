/*
 * Wraps the activity_wrong_question_set layout in an object that holds its ConstraintLayout root
 * and seven child views as typed final fields. Both inflate overloads create the view tree and
 * pass its root to bind, which can also be called directly on a tree that already exists. bind
 * looks up the children by ID one after another and calls the private constructor only once all of
 * them are found, so an instance never holds a null view. A missing ID stops binding with a
 * NullPointerException that names the field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityWrongQuestionSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivScWqsDelete;

    @NonNull
    public final ImageView ivScWqsSetting;

    @NonNull
    public final TitleBar scWqsTitleBar;

    @NonNull
    public final View scWqsTopLine;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView viewCategoryMgr;

    @NonNull
    public final HackyViewPager viewPager;

    private ActivityWrongQuestionSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivScWqsDelete, @NonNull ImageView ivScWqsSetting,
            @NonNull TitleBar scWqsTitleBar, @NonNull View scWqsTopLine, @NonNull TabLayout tabLayout,
            @NonNull ImageView viewCategoryMgr, @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.ivScWqsDelete = ivScWqsDelete;
        this.ivScWqsSetting = ivScWqsSetting;
        this.scWqsTitleBar = scWqsTitleBar;
        this.scWqsTopLine = scWqsTopLine;
        this.tabLayout = tabLayout;
        this.viewCategoryMgr = viewCategoryMgr;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWrongQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller must place getRoot() in a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWrongQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only for the root's layout parameters; attaching happens
        // through addView below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wrong_question_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWrongQuestionSetBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break out of this labelled block carries the
        // name of the field that was not found to the throw.
        missingId: {
            missingId = "ivScWqsDelete";
            ImageView ivScWqsDelete = rootView.findViewById(R.id.iv_sc_wqs_delete);
            if (ivScWqsDelete == null) {
                break missingId;
            }

            missingId = "ivScWqsSetting";
            ImageView ivScWqsSetting = rootView.findViewById(R.id.iv_sc_wqs_setting);
            if (ivScWqsSetting == null) {
                break missingId;
            }

            missingId = "scWqsTitleBar";
            TitleBar scWqsTitleBar = rootView.findViewById(R.id.sc_wqs_title_bar);
            if (scWqsTitleBar == null) {
                break missingId;
            }

            missingId = "scWqsTopLine";
            View scWqsTopLine = rootView.findViewById(R.id.sc_wqs_top_line);
            if (scWqsTopLine == null) {
                break missingId;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "viewCategoryMgr";
            ImageView viewCategoryMgr = rootView.findViewById(R.id.view_category_mgr);
            if (viewCategoryMgr == null) {
                break missingId;
            }

            missingId = "viewPager";
            HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityWrongQuestionSetBinding((ConstraintLayout) rootView, ivScWqsDelete,
                    ivScWqsSetting, scWqsTitleBar, scWqsTopLine, tabLayout, viewCategoryMgr,
                    viewPager);
        }
        // Only the first absent view is named: if iv_sc_wqs_setting is missing, the message ends
        // in ivScWqsSetting and the five later IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
