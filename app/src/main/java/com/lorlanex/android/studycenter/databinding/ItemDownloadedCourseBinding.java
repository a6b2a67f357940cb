/*
 * Binds the item_downloaded_course row, whose ConstraintLayout root holds a count text and a
 * course name text. Both inflate overloads inflate that layout and call bind. bind finds the two
 * TextViews by ID and throws a NullPointerException naming the first missing one, so a returned
 * instance always holds non-null views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadedCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCourseName;

    private ItemDownloadedCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
            @NonNull TextView tvCourseName) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvCourseName = tvCourseName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the row is detached and its root layout_ attributes are not applied
        // yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadedCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so parent only supplies LayoutParams. The addView
        // below attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_downloaded_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadedCourseBinding bind(@NonNull View rootView) {
        String missingId;
        // tv_count is checked before tv_course_name, so if both are missing the message names
        // tvCount.
        missingId: {
            TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
                missingId = "tvCount";
                break missingId;
            }

            TextView tvCourseName = (TextView) rootView.findViewById(R.id.tv_course_name);
            if (tvCourseName == null) {
                missingId = "tvCourseName";
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemDownloadedCourseBinding((ConstraintLayout) rootView, tvCount,
                    tvCourseName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
