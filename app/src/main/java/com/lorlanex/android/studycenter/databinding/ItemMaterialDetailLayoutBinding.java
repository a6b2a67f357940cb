/*
 * Binds the item_material_detail_layout row to typed fields: a checkbox, an image and five text
 * views inside a LinearLayout root. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child by ID and only then builds the object through the private constructor. The binding
 * holds nothing beyond these view references, which never change once set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemMaterialDetailLayoutBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the supplied root to that type; getRoot returns this
     * same reference.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field here, this is set once by the constructor from a lookup that
     * bind has already checked against null, so it is never null on a built binding.
     */
    @NonNull
    public final CheckBox itemMaterialDetailCbSelect;

    @NonNull
    public final TextView itemMaterialDetailDownloadFuncView;

    @NonNull
    public final TextView itemMaterialDetailDownloadPercentView;

    @NonNull
    public final TextView itemMaterialDetailDownloadStateView;

    @NonNull
    public final ImageView itemMaterialDetailImgView;

    @NonNull
    public final TextView itemMaterialDetailNameView;

    @NonNull
    public final TextView itemMaterialDetailUseType;

    /**
     * Private so that instances only come from bind, which guarantees every argument was found.
     */
    private ItemMaterialDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox itemMaterialDetailCbSelect,
            @NonNull TextView itemMaterialDetailDownloadFuncView,
            @NonNull TextView itemMaterialDetailDownloadPercentView,
            @NonNull TextView itemMaterialDetailDownloadStateView,
            @NonNull ImageView itemMaterialDetailImgView,
            @NonNull TextView itemMaterialDetailNameView, @NonNull TextView itemMaterialDetailUseType) {
        this.rootView = rootView;
        this.itemMaterialDetailCbSelect = itemMaterialDetailCbSelect;
        this.itemMaterialDetailDownloadFuncView = itemMaterialDetailDownloadFuncView;
        this.itemMaterialDetailDownloadPercentView = itemMaterialDetailDownloadPercentView;
        this.itemMaterialDetailDownloadStateView = itemMaterialDetailDownloadStateView;
        this.itemMaterialDetailImgView = itemMaterialDetailImgView;
        this.itemMaterialDetailNameView = itemMaterialDetailNameView;
        this.itemMaterialDetailUseType = itemMaterialDetailUseType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container-specific LayoutParams are made for the root and
        // it is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's LayoutParams match that container. Attaching
        // stays false here because inflate would otherwise return the parent, and bind needs the
        // layout's own root.
        View root = inflater.inflate(R.layout.item_material_detail_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialDetailLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // missingId is set before each lookup, so a break leaves it naming the view just missed.
        // The block ends in a return, so the throw below is reached only through a break. For
        // example, if the checkbox is found but the download-func view is not, the message ends
        // with itemMaterialDetailDownloadFuncView.
        missingId: {
            missingId = "itemMaterialDetailCbSelect";
            // findViewById searches rootView and its descendants; the order of these seven lookups
            // decides which name is reported when several views are absent.
            CheckBox itemMaterialDetailCbSelect = rootView.findViewById(R.id.item_material_detail_cb_select);
            if (itemMaterialDetailCbSelect == null) {
                break missingId;
            }

            missingId = "itemMaterialDetailDownloadFuncView";
            TextView itemMaterialDetailDownloadFuncView = rootView.findViewById(R.id.item_material_detail_download_func_view);
            if (itemMaterialDetailDownloadFuncView == null) {
                break missingId;
            }

            missingId = "itemMaterialDetailDownloadPercentView";
            TextView itemMaterialDetailDownloadPercentView = rootView.findViewById(R.id.item_material_detail_download_percent_view);
            if (itemMaterialDetailDownloadPercentView == null) {
                break missingId;
            }

            missingId = "itemMaterialDetailDownloadStateView";
            TextView itemMaterialDetailDownloadStateView = rootView.findViewById(R.id.item_material_detail_download_state_view);
            if (itemMaterialDetailDownloadStateView == null) {
                break missingId;
            }

            missingId = "itemMaterialDetailImgView";
            ImageView itemMaterialDetailImgView = rootView.findViewById(R.id.item_material_detail_img_view);
            if (itemMaterialDetailImgView == null) {
                break missingId;
            }

            missingId = "itemMaterialDetailNameView";
            TextView itemMaterialDetailNameView = rootView.findViewById(R.id.item_material_detail_name_view);
            if (itemMaterialDetailNameView == null) {
                break missingId;
            }

            missingId = "itemMaterialDetailUseType";
            TextView itemMaterialDetailUseType = rootView.findViewById(R.id.item_material_detail_use_type);
            if (itemMaterialDetailUseType == null) {
                break missingId;
            }

            // Every view was found at this point; a root that is not a LinearLayout fails here
            // with ClassCastException instead of the missing-view message.
            return new ItemMaterialDetailLayoutBinding((LinearLayout) rootView,
                    itemMaterialDetailCbSelect, itemMaterialDetailDownloadFuncView,
                    itemMaterialDetailDownloadPercentView, itemMaterialDetailDownloadStateView,
                    itemMaterialDetailImgView, itemMaterialDetailNameView,
                    itemMaterialDetailUseType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
