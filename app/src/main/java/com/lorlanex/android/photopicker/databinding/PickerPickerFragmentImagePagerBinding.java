/*
 * Binds the image pager fragment layout, R.layout.__picker_picker_fragment_image_pager: a
 * ConstraintLayout root with eight required children, among them two inner ConstraintLayouts, a
 * CanvasClipTextView and a HackyViewPager. inflate builds the tree and may attach it to a parent.
 * bind looks the children up by ID in field order and stops at the first absent one with a
 * NullPointerException naming it. Because the private constructor is called only after every
 * check, all fields of a returned binding are non-null and belong to the tree that getRoot
 * returns.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class PickerPickerFragmentImagePagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final CanvasClipTextView tvAdd;

    /**
     * Despite its tv prefix this field is typed ImageView, matching the lookup in bind. The view
     * with ID tv_delete must be an ImageView or a subclass, or the assignment there throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvDelete;

    @NonNull
    public final TextView tvTopSelectedImageTips;

    @NonNull
    public final HackyViewPager vpPhotos;

    private PickerPickerFragmentImagePagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivSelected,
            @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
            @NonNull CanvasClipTextView tvAdd, @NonNull ImageView tvDelete,
            @NonNull TextView tvTopSelectedImageTips, @NonNull HackyViewPager vpPhotos) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSelected = ivSelected;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.tvAdd = tvAdd;
        this.tvDelete = tvDelete;
        this.tvTopSelectedImageTips = tvTopSelectedImageTips;
        this.vpPhotos = vpPhotos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerPickerFragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerPickerFragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. The manual addView
        // below then attaches it only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.__picker_picker_fragment_image_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerPickerFragmentImagePagerBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step records the field name first and then searches the root and its descendants.
        // For example, a layout missing only vp_photos still runs the first seven lookups and then
        // fails with a message ending in vpPhotos.
        missingId: {
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivSelected";
            ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
            if (ivSelected == null) {
                break missingId;
            }

            missingId = "layoutBottom";
            ConstraintLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
            if (layoutBottom == null) {
                break missingId;
            }

            missingId = "layoutTop";
            ConstraintLayout layoutTop = rootView.findViewById(R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }

            missingId = "tvAdd";
            CanvasClipTextView tvAdd = rootView.findViewById(R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            missingId = "tvDelete";
            ImageView tvDelete = rootView.findViewById(R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            missingId = "tvTopSelectedImageTips";
            TextView tvTopSelectedImageTips = rootView.findViewById(R.id.tv_top_selected_image_tips);
            if (tvTopSelectedImageTips == null) {
                break missingId;
            }

            missingId = "vpPhotos";
            // The lookup result is assigned to HackyViewPager, so the view with ID vp_photos must
            // be of that type or a subclass.
            HackyViewPager vpPhotos = rootView.findViewById(R.id.vp_photos);
            if (vpPhotos == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the layout root itself must be a
            // ConstraintLayout or this line throws ClassCastException.
            return new PickerPickerFragmentImagePagerBinding((ConstraintLayout) rootView, ivBack,
                    ivSelected, layoutBottom, layoutTop, tvAdd, tvDelete, tvTopSelectedImageTips,
                    vpPhotos);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
