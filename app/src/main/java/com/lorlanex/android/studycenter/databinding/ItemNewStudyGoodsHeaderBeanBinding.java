/*
 * Binds the item_new_study_goods_header_bean layout, whose RelativeLayout root holds two image
 * views and a RelativeLayout found by ID, to typed fields. inflate builds the view tree and hands
 * it to bind. bind resolves the three IDs in order and creates the binding only when none is
 * missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemNewStudyGoodsHeaderBeanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView studyGoodsBeanHeaderPrivateDefaultView;

    @NonNull
    public final ImageView studyGoodsBeanHeaderPrivateEnterView;

    /**
     * This is looked up by ID rather than taken from the root, so it is a separate field from
     * rootView. It is the root itself only if the root carries this ID, since findViewById checks
     * the view it is called on first.
     */
    @NonNull
    public final RelativeLayout studyGoodsBeanHeaderRootView;

    private ItemNewStudyGoodsHeaderBeanBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView studyGoodsBeanHeaderPrivateDefaultView,
            @NonNull ImageView studyGoodsBeanHeaderPrivateEnterView,
            @NonNull RelativeLayout studyGoodsBeanHeaderRootView) {
        this.rootView = rootView;
        this.studyGoodsBeanHeaderPrivateDefaultView = studyGoodsBeanHeaderPrivateDefaultView;
        this.studyGoodsBeanHeaderPrivateEnterView = studyGoodsBeanHeaderPrivateEnterView;
        this.studyGoodsBeanHeaderRootView = studyGoodsBeanHeaderRootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewStudyGoodsHeaderBeanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStudyGoodsHeaderBeanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to inflate, which would return parent instead of the layout
        // root. addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_new_study_goods_header_bean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStudyGoodsHeaderBeanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // missingId is overwritten before every lookup, so a break exits with the name of the
        // first view not found and falls through to the throw; if all three exist, the return
        // skips it. A layout without study_goods_bean_header_private_enter_view reports
        // studyGoodsBeanHeaderPrivateEnterView.
        missingId: {
            missingId = "studyGoodsBeanHeaderPrivateDefaultView";
            ImageView studyGoodsBeanHeaderPrivateDefaultView = rootView.findViewById(R.id.study_goods_bean_header_private_default_view);
            if (studyGoodsBeanHeaderPrivateDefaultView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanHeaderPrivateEnterView";
            ImageView studyGoodsBeanHeaderPrivateEnterView = rootView.findViewById(R.id.study_goods_bean_header_private_enter_view);
            if (studyGoodsBeanHeaderPrivateEnterView == null) {
                break missingId;
            }

            missingId = "studyGoodsBeanHeaderRootView";
            RelativeLayout studyGoodsBeanHeaderRootView = rootView.findViewById(R.id.study_goods_bean_header_root_view);
            if (studyGoodsBeanHeaderRootView == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException for any other root
            // type.
            return new ItemNewStudyGoodsHeaderBeanBinding((RelativeLayout) rootView,
                    studyGoodsBeanHeaderPrivateDefaultView, studyGoodsBeanHeaderPrivateEnterView,
                    studyGoodsBeanHeaderRootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
