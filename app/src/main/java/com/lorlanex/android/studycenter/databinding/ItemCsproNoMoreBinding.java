/*
 * Turns the item_cspro_no_more layout into typed references to its tip TextView and tip
 * LinearLayout under a ConstraintLayout root. Both inflate overloads build the view tree and then
 * call bind. bind finds each child by ID and passes the children to the private constructor. A
 * returned instance therefore always holds non-null views taken from one root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * 没有更多的提示
 *
 */
public final class ItemCsproNoMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNoMoreTips;

    @NonNull
    public final LinearLayout viewAllShowTips;

    private ItemCsproNoMoreBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView tvNoMoreTips, @NonNull LinearLayout viewAllShowTips) {
        this.rootView = rootView;
        this.tvNoMoreTips = tvNoMoreTips;
        this.viewAllShowTips = viewAllShowTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. Root layout_ attributes are not turned into
     * LayoutParams until the view is added somewhere.
     */
    @NonNull
    public static ItemCsproNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCsproNoMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed to false still lets parent supply LayoutParams, while the
        // addView below decides attachment. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_cspro_no_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCsproNoMoreBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in a fixed order inside a labeled block. The first missing ID records its
        // field name and breaks out, so the throw reports only that one. For example, a layout
        // without tv_no_more_tips yields "Missing required view with ID: tvNoMoreTips".
        missingId: {
            TextView tvNoMoreTips = (TextView) rootView.findViewById(R.id.tv_no_more_tips);
            if (tvNoMoreTips == null) {
                missingId = "tvNoMoreTips";
                break missingId;
            }

            LinearLayout viewAllShowTips = (LinearLayout) rootView.findViewById(R.id.view_all_show_tips);
            if (viewAllShowTips == null) {
                missingId = "viewAllShowTips";
                break missingId;
            }

            // Runs after every lookup succeeds. The root cast throws ClassCastException if the
            // inflated root is not a ConstraintLayout.
            return new ItemCsproNoMoreBinding((ConstraintLayout) rootView, tvNoMoreTips,
                    viewAllShowTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
