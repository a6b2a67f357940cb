/*
 * Wraps the view tree inflated from the activity_homework_course_list layout and exposes its
 * recycler view, status view and title bar as typed final fields. Both inflate overloads lead into
 * bind. bind looks up each child by resource id in a fixed order and builds the instance only when
 * every lookup succeeds; otherwise it throws a NullPointerException. The instance holds no other
 * state: callers reach views through its fields, and getRoot() returns the top LinearLayout the
 * tree was inflated as.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityHomeworkCourseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so instances come only from bind, which has already checked each view for null.
     */
    private ActivityHomeworkCourseListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LoadingDataStatusView statusView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeworkCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets layout params suited to that parent, but attaches
     * it in a separate step. When attachToParent is true, parent must be non-null, because addView
     * is called on it.
     */
    @NonNull
    public static ActivityHomeworkCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_homework_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeworkCourseListBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so the error names the first missing view.
        String missingId;
        missingId: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityHomeworkCourseListBinding((LinearLayout) rootView, recyclerView,
                    statusView, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
