/*
 * Binds the five child views of R.layout.cspro_video_play_completion_layout to final fields, so
 * callers reach them without calling findViewById. inflate inflates the layout and hands its root
 * to bind. bind looks up each child by ID, throws a NullPointerException naming the first one it
 * cannot find, and otherwise builds the instance through the private constructor; getRoot returns
 * the ConstraintLayout root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproVideoPlayCompletionLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView courseVideoCompletionHomeworkEnterView;

    /**
     * Found by ID under the root, so it is the root itself only if the root carries this ID;
     * otherwise it is a separate container, held apart from rootView.
     */
    @NonNull
    public final ConstraintLayout courseVideoCompletionRootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView subscript;

    @NonNull
    public final ConstraintLayout videoCompletionTipsView;

    /**
     * Only stores references; bind has already checked each argument for null.
     */
    private CsproVideoPlayCompletionLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView courseVideoCompletionHomeworkEnterView,
            @NonNull ConstraintLayout courseVideoCompletionRootView, @NonNull ImageView icon,
            @NonNull ImageView subscript, @NonNull ConstraintLayout videoCompletionTipsView) {
        this.rootView = rootView;
        this.courseVideoCompletionHomeworkEnterView = courseVideoCompletionHomeworkEnterView;
        this.courseVideoCompletionRootView = courseVideoCompletionRootView;
        this.icon = icon;
        this.subscript = subscript;
        this.videoCompletionTipsView = videoCompletionTipsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CsproVideoPlayCompletionLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CsproVideoPlayCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get LayoutParams and never attaches there, so bind
        // receives the layout's own root; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.cspro_video_play_completion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CsproVideoPlayCompletionLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, naming it in the exception below.
        String missingId;
        missingId: {
            missingId = "courseVideoCompletionHomeworkEnterView";
            TextView courseVideoCompletionHomeworkEnterView = rootView.findViewById(R.id.course_video_completion_homework_enter_view);
            if (courseVideoCompletionHomeworkEnterView == null) {
                break missingId;
            }

            missingId = "courseVideoCompletionRootView";
            ConstraintLayout courseVideoCompletionRootView = rootView.findViewById(R.id.course_video_completion_root_view);
            if (courseVideoCompletionRootView == null) {
                break missingId;
            }

            // findViewById returns the first view with this ID in the tree under rootView, so for
            // short IDs such as icon and subscript, the match comes from whatever part of the tree
            // holds that ID first.
            missingId = "icon";
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "subscript";
            ImageView subscript = rootView.findViewById(R.id.subscript);
            if (subscript == null) {
                break missingId;
            }

            missingId = "videoCompletionTipsView";
            ConstraintLayout videoCompletionTipsView = rootView.findViewById(R.id.video_completion_tips_view);
            if (videoCompletionTipsView == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException even when all five children were found.
            return new CsproVideoPlayCompletionLayoutBinding((ConstraintLayout) rootView,
                    courseVideoCompletionHomeworkEnterView, courseVideoCompletionRootView, icon,
                    subscript, videoCompletionTipsView);
        }
        // The message uses the field name, for example "Missing required view with ID: subscript"
        // when R.id.subscript is absent and the first three lookups succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
