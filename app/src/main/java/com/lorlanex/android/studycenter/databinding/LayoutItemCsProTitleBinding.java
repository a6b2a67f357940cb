/*
 * Binds a title layout whose top-level element is itself a TextView. It exposes that view as the
 * root and, through the text_title lookup, as textTitle.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCsProTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textTitle;

    /**
     * When bind succeeds, both arguments are the same object, as the lookup in bind shows.
     */
    private LayoutItemCsProTitleBinding(@NonNull TextView rootView, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCsProTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCsProTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. When attachToParent is true, addView attaches the view once
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_cs_pro_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCsProTitleBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // A TextView has no children, so findViewById can only match the view itself. The
            // lookup succeeds only when the root carries the text_title ID, and textTitle is then
            // the root.
            TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                missingId = "textTitle";
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a TextView.
            return new LayoutItemCsProTitleBinding((TextView) rootView, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
