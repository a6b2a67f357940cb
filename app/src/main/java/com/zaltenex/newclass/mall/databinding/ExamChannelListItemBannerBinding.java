/*
 * Wraps the exam_channel_list_item_banner layout, a ConstraintLayout root holding three banner
 * image views, in one object with typed fields. Both inflate overloads lead into bind, which finds
 * every view by ID up front, so each binding it returns has all three fields set.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

/**
 * 考试频道页面 内容为 banner 的 recycler item
 */
public final class ExamChannelListItemBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView banner1;

    @NonNull
    public final ImageView banner2;

    @NonNull
    public final ImageView banner3;

    private ExamChannelListItemBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView banner1, @NonNull ImageView banner2, @NonNull ImageView banner3) {
        this.rootView = rootView;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamChannelListItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamChannelListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params, and attaching happens separately
        // below. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.exam_channel_list_item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamChannelListItemBannerBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup first records its field name, then breaks out to the single throw if the
        // view is absent. For example, if banner_2 is missing, the message ends in "banner2".
        missingId: {
            missingId = "banner1";
            ImageView banner1 = rootView.findViewById(R.id.banner_1);
            if (banner1 == null) {
                break missingId;
            }

            missingId = "banner2";
            ImageView banner2 = rootView.findViewById(R.id.banner_2);
            if (banner2 == null) {
                break missingId;
            }

            missingId = "banner3";
            ImageView banner3 = rootView.findViewById(R.id.banner_3);
            if (banner3 == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast requires the root to be a
            // ConstraintLayout, otherwise it throws ClassCastException.
            return new ExamChannelListItemBannerBinding((ConstraintLayout) rootView, banner1,
                    banner2, banner3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
