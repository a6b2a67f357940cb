/*
 * Binds a stage-group row from the goods_detail_course_schedule_item_stage_group layout. It looks
 * up the same four IDs, with the same types and in the same order, as the stage row binding, but
 * for a different layout resource. inflate builds the tree and passes it to bind, which either
 * returns a binding with all four fields set or throws an exception naming the first missing view.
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

/**
 * 商品课表 阶段分组展示样式
 */
public final class GoodsDetailCourseScheduleItemStageGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final View sign;

    @NonNull
    public final TextView stageName;

    private GoodsDetailCourseScheduleItemStageGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomDivider, @NonNull ImageView expandIcon, @NonNull View sign,
            @NonNull TextView stageName) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.expandIcon = expandIcon;
        this.sign = sign;
        this.stageName = stageName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailCourseScheduleItemStageGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Builds the row detached. With no container, the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsDetailCourseScheduleItemStageGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView rather than the inflater, so the root passed to bind
        // stays the inflated row. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.goods_detail_course_schedule_item_stage_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsDetailCourseScheduleItemStageGroupBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup leaves the block with missingId set to that field. For example, a
        // layout lacking R.id.stage_name throws "Missing required view with ID: stageName" after
        // the first three lookups succeed.
        missingId: {
            missingId = "bottomDivider";
            View bottomDivider = rootView.findViewById(R.id.bottom_divider);
            if (bottomDivider == null) {
                break missingId;
            }

            missingId = "expandIcon";
            // A view under this ID that is not an ImageView throws ClassCastException at this
            // assignment instead of the missing-view error.
            ImageView expandIcon = rootView.findViewById(R.id.expand_icon);
            if (expandIcon == null) {
                break missingId;
            }

            missingId = "sign";
            View sign = rootView.findViewById(R.id.sign);
            if (sign == null) {
                break missingId;
            }

            missingId = "stageName";
            TextView stageName = rootView.findViewById(R.id.stage_name);
            if (stageName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new GoodsDetailCourseScheduleItemStageGroupBinding((ConstraintLayout) rootView,
                    bottomDivider, expandIcon, sign, stageName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
