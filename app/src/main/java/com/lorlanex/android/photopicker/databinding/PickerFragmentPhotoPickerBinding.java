/*
 * Binds the photo picker fragment layout, R.layout.__picker_fragment_photo_picker, to typed
 * references for five child views under a ConstraintLayout root. inflate builds the view tree and
 * may attach it to a parent, then hands it to bind, which looks up each child by ID and passes
 * them to the private constructor. On a returned binding, getRoot and every public field are
 * non-null views in the same tree. A missing ID makes bind throw a NullPointerException that names
 * the field, and a root that is not a ConstraintLayout makes its cast throw.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class PickerFragmentPhotoPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final CanvasClipTextView tvAdd;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvSwitch;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private PickerFragmentPhotoPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutBottom, @NonNull RecyclerView rvPhotos,
            @NonNull CanvasClipTextView tvAdd, @NonNull TextView tvPreview,
            @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.rvPhotos = rvPhotos;
        this.tvAdd = tvAdd;
        this.tvPreview = tvPreview;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets layout params suited to it. Attaching is
        // done by hand below because inflating with attach set to true would return the parent
        // rather than the layout root that bind needs. With attachToParent true the parent must
        // not be null, or addView throws.
        View root = inflater.inflate(R.layout.__picker_fragment_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerFragmentPhotoPickerBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so breaking out leaves the field name of the first
        // view not found. For example, if layout_bottom, rv_photos and tv_add exist but tv_preview
        // does not, the message ends in tvPreview.
        missingId: {
            missingId = "layoutBottom";
            ConstraintLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
            if (layoutBottom == null) {
                break missingId;
            }

            missingId = "rvPhotos";
            RecyclerView rvPhotos = rootView.findViewById(R.id.rv_photos);
            if (rvPhotos == null) {
                break missingId;
            }

            missingId = "tvAdd";
            CanvasClipTextView tvAdd = rootView.findViewById(R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            missingId = "tvPreview";
            TextView tvPreview = rootView.findViewById(R.id.tv_preview);
            if (tvPreview == null) {
                break missingId;
            }

            missingId = "tvSwitch";
            TextView tvSwitch = rootView.findViewById(R.id.tv_switch);
            if (tvSwitch == null) {
                break missingId;
            }

            return new PickerFragmentPhotoPickerBinding((ConstraintLayout) rootView, layoutBottom,
                    rvPhotos, tvAdd, tvPreview, tvSwitch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
