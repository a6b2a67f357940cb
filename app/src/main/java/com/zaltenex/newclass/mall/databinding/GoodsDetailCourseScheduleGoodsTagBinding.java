/*
 * Binds the goods_detail_course_schedule_goods_tag layout, a LinearLayout root holding one
 * TextView. Because only one view is required, bind checks it directly instead of using a labeled
 * block, and both inflate overloads lead to it.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

/**
 * 商品详情页 -> 商品课表 标签
 */
public final class GoodsDetailCourseScheduleGoodsTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemSecondCategoryNameView;

    private GoodsDetailCourseScheduleGoodsTagBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemSecondCategoryNameView) {
        this.rootView = rootView;
        this.itemSecondCategoryNameView = itemSecondCategoryNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailCourseScheduleGoodsTagBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates the layout detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsDetailCourseScheduleGoodsTagBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so it returns the inflated LinearLayout itself. addView then
        // attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.goods_detail_course_schedule_goods_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsDetailCourseScheduleGoodsTagBinding bind(@NonNull View rootView) {
        TextView itemSecondCategoryNameView = rootView.findViewById(R.id.item_second_category_name_view);
        if (itemSecondCategoryNameView == null) {
            // The message carries the field name, not the resource name
            // item_second_category_name_view.
            String missingId = "itemSecondCategoryNameView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException unless the root is a LinearLayout.
        return new GoodsDetailCourseScheduleGoodsTagBinding((LinearLayout) rootView,
                itemSecondCategoryNameView);
    }
}
