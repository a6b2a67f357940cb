/*
 * Binds the goods_detail_course_schedule_tab layout inside a container the caller supplies.
 * inflate inflates the layout into parent and then binds against parent itself, so getRoot returns
 * that container rather than a new view.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailCourseScheduleTabBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tabText;

    private GoodsDetailCourseScheduleTabBinding(@NonNull View rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailCourseScheduleTabBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because it becomes the binding's root. A null parent is rejected with
        // a NullPointerException whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, because parent is
        // non-null.
        inflater.inflate(R.layout.goods_detail_course_schedule_tab, parent);
        return bind(parent);
    }

    @NonNull
    public static GoodsDetailCourseScheduleTabBinding bind(@NonNull View rootView) {
        TextView tabText = rootView.findViewById(R.id.tab_text);
        if (tabText == null) {
            String missingId = "tabText";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No cast is needed because the root is kept as a plain View.
        return new GoodsDetailCourseScheduleTabBinding(rootView, tabText);
    }
}
