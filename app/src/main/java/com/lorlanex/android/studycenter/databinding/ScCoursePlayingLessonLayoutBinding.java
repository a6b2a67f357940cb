/*
 * Wraps the sc_course_playing_lesson_layout layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, an ImageView, a TextView and a plain View. The inflate overloads inflate
 * without attaching, optionally add the view to the parent, and then call bind. bind looks up the
 * four children in field order and throws a NullPointerException naming the first one it cannot
 * find, or builds the binding.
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

public final class ScCoursePlayingLessonLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a child found by R.id.sc_cl_bg_root, separate from the root returned by getRoot,
     * unless the top element itself carries that ID, in which case findViewById returns the root.
     */
    @NonNull
    public final ConstraintLayout scClBgRoot;

    @NonNull
    public final ImageView scIvPlaying;

    @NonNull
    public final TextView tvBackPlayText;

    /**
     * A plain View, so callers get only base View methods without casting.
     */
    @NonNull
    public final View vPlayBg;

    private ScCoursePlayingLessonLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout scClBgRoot, @NonNull ImageView scIvPlaying,
            @NonNull TextView tvBackPlayText, @NonNull View vPlayBg) {
        this.rootView = rootView;
        this.scClBgRoot = scClBgRoot;
        this.scIvPlaying = scIvPlaying;
        this.tvBackPlayText = tvBackPlayText;
        this.vPlayBg = vPlayBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScCoursePlayingLessonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScCoursePlayingLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated view rather than the parent;
        // attaching is done afterwards, and with attachToParent true a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.sc_course_playing_lesson_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScCoursePlayingLessonLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // Any break jumps past the return to the throw, with missingId still naming the lookup
        // that failed; for example, a layout without v_play_bg yields "Missing required view with
        // ID: vPlayBg".
        missingId: {
            missingId = "scClBgRoot";
            ConstraintLayout scClBgRoot = rootView.findViewById(R.id.sc_cl_bg_root);
            if (scClBgRoot == null) {
                break missingId;
            }

            missingId = "scIvPlaying";
            ImageView scIvPlaying = rootView.findViewById(R.id.sc_iv_playing);
            if (scIvPlaying == null) {
                break missingId;
            }

            missingId = "tvBackPlayText";
            TextView tvBackPlayText = rootView.findViewById(R.id.tv_back_play_text);
            if (tvBackPlayText == null) {
                break missingId;
            }

            missingId = "vPlayBg";
            View vPlayBg = rootView.findViewById(R.id.v_play_bg);
            if (vPlayBg == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed, so a root
            // of another type fails with ClassCastException, not the missing-view error.
            return new ScCoursePlayingLessonLayoutBinding((ConstraintLayout) rootView, scClBgRoot,
                    scIvPlaying, tvBackPlayText, vPlayBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
