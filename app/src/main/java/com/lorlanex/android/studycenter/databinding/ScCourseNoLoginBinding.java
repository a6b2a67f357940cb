/*
 * Wraps the sc_course_no_login layout, whose LinearLayout root must contain one TextView. inflate
 * routes through bind, which looks that view up by ID and either builds the binding or throws a
 * NullPointerException naming homeCourseLoginView.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScCourseNoLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView homeCourseLoginView;

    private ScCourseNoLoginBinding(@NonNull LinearLayout rootView,
            @NonNull TextView homeCourseLoginView) {
        this.rootView = rootView;
        this.homeCourseLoginView = homeCourseLoginView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScCourseNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScCourseNoLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own top view; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.sc_course_no_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScCourseNoLoginBinding bind(@NonNull View rootView) {
        String missingId;
        // There is a single lookup, so the only possible error message names homeCourseLoginView.
        missingId: {
            missingId = "homeCourseLoginView";
            TextView homeCourseLoginView = rootView.findViewById(R.id.home_course_login_view);
            if (homeCourseLoginView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ScCourseNoLoginBinding((LinearLayout) rootView, homeCourseLoginView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
