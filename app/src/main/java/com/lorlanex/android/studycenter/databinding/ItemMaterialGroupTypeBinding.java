/*
 * Binds the item_material_group_type layout, a RelativeLayout root holding one image and three
 * text views, to typed fields. Both inflate methods funnel into bind, which resolves each child by
 * ID. It builds the binding through the private constructor only when all four are present;
 * afterwards the object just exposes those fixed references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemMaterialGroupTypeBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to it; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemMaterialGroupDescView;

    @NonNull
    public final ImageView itemMaterialGroupImgView;

    @NonNull
    public final TextView itemMaterialGroupNameView;

    @NonNull
    public final TextView itemMaterialSecondCategoryView;

    private ItemMaterialGroupTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemMaterialGroupDescView,
            @NonNull ImageView itemMaterialGroupImgView,
            @NonNull TextView itemMaterialGroupNameView,
            @NonNull TextView itemMaterialSecondCategoryView) {
        this.rootView = rootView;
        this.itemMaterialGroupDescView = itemMaterialGroupDescView;
        this.itemMaterialGroupImgView = itemMaterialGroupImgView;
        this.itemMaterialGroupNameView = itemMaterialGroupNameView;
        this.itemMaterialSecondCategoryView = itemMaterialSecondCategoryView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, leaving the root detached and
        // without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. When attaching is asked for, addView does it, and that needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_material_group_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialGroupTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Each step records the field name before looking it up, so breaking out of this block
        // carries the first absent name to the throw; with all four found, the return leaves
        // before it. For example, a layout lacking item_material_group_name_view yields "Missing
        // required view with ID: itemMaterialGroupNameView".
        missingId: {
            missingId = "itemMaterialGroupDescView";
            TextView itemMaterialGroupDescView = rootView.findViewById(R.id.item_material_group_desc_view);
            if (itemMaterialGroupDescView == null) {
                break missingId;
            }

            missingId = "itemMaterialGroupImgView";
            ImageView itemMaterialGroupImgView = rootView.findViewById(R.id.item_material_group_img_view);
            if (itemMaterialGroupImgView == null) {
                break missingId;
            }

            missingId = "itemMaterialGroupNameView";
            TextView itemMaterialGroupNameView = rootView.findViewById(R.id.item_material_group_name_view);
            if (itemMaterialGroupNameView == null) {
                break missingId;
            }

            missingId = "itemMaterialSecondCategoryView";
            TextView itemMaterialSecondCategoryView = rootView.findViewById(R.id.item_material_second_category_view);
            if (itemMaterialSecondCategoryView == null) {
                break missingId;
            }

            // A root of any class other than RelativeLayout fails this cast with
            // ClassCastException.
            return new ItemMaterialGroupTypeBinding((RelativeLayout) rootView,
                    itemMaterialGroupDescView, itemMaterialGroupImgView, itemMaterialGroupNameView,
                    itemMaterialSecondCategoryView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
