/*
 * Binds one lesson row of the goods_detail_course_schedule_item_lesson layout: a ConstraintLayout
 * root with five text views, an image view and a plain view. inflate builds the row and passes it
 * to bind. bind finds the seven children in field order and stops at the first one absent, so a
 * returned binding never has a null field. The binding keeps those references for the life of the
 * row, so later code does not need to search the tree.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailCourseScheduleItemLessonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView index;

    @NonNull
    public final TextView lessonExtendInfo;

    @NonNull
    public final TextView lessonName;

    @NonNull
    public final ImageView lessonSign;

    @NonNull
    public final TextView lessonType;

    @NonNull
    public final View line;

    @NonNull
    public final TextView testListen;

    private GoodsDetailCourseScheduleItemLessonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView index, @NonNull TextView lessonExtendInfo,
            @NonNull TextView lessonName, @NonNull ImageView lessonSign,
            @NonNull TextView lessonType, @NonNull View line, @NonNull TextView testListen) {
        this.rootView = rootView;
        this.index = index;
        this.lessonExtendInfo = lessonExtendInfo;
        this.lessonName = lessonName;
        this.lessonSign = lessonSign;
        this.lessonType = lessonType;
        this.line = line;
        this.testListen = testListen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailCourseScheduleItemLessonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates the row detached. Since no container is given, the root's layout_ attributes
        // are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsDetailCourseScheduleItemLessonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.goods_detail_course_schedule_item_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsDetailCourseScheduleItemLessonBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in field order, and the first miss breaks here with missingId still naming
        // it. For example, a layout without R.id.lesson_sign throws "Missing required view with
        // ID: lessonSign" before lessonType, line and testListen are searched.
        missingId: {
            missingId = "index";
            TextView index = rootView.findViewById(R.id.index);
            if (index == null) {
                break missingId;
            }

            missingId = "lessonExtendInfo";
            TextView lessonExtendInfo = rootView.findViewById(R.id.lesson_extend_info);
            if (lessonExtendInfo == null) {
                break missingId;
            }

            missingId = "lessonName";
            TextView lessonName = rootView.findViewById(R.id.lesson_name);
            if (lessonName == null) {
                break missingId;
            }

            missingId = "lessonSign";
            ImageView lessonSign = rootView.findViewById(R.id.lesson_sign);
            if (lessonSign == null) {
                break missingId;
            }

            missingId = "lessonType";
            TextView lessonType = rootView.findViewById(R.id.lesson_type);
            if (lessonType == null) {
                break missingId;
            }

            missingId = "line";
            // The field is typed as View, so the lookup for this ID succeeds whatever widget class
            // the layout uses.
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "testListen";
            // A view under this ID that is not a TextView throws ClassCastException at this
            // assignment instead of reaching the missing-view throw.
            TextView testListen = rootView.findViewById(R.id.test_listen);
            if (testListen == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new GoodsDetailCourseScheduleItemLessonBinding((ConstraintLayout) rootView,
                    index, lessonExtendInfo, lessonName, lessonSign, lessonType, line, testListen);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
