/*
 * Binds the pager item layout, R.layout.__picker_picker_item_pager, to five typed children under a
 * ConstraintLayout root: a TouchImageView, two ImageViews, a FrameLayout and a ProgressBar.
 * inflate builds the tree and may attach it to a parent, then always passes the root to bind. bind
 * finds each child by ID, in field order, and either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first missing field.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.TouchImageView;
import com.lorlanex.android.photopicker.R;

public final class PickerPickerItemPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TouchImageView ivImage;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final ProgressBar progressView;

    private PickerPickerItemPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TouchImageView ivImage, @NonNull ImageView ivPause,
            @NonNull ImageView ivVideoPlay, @NonNull FrameLayout playerContainer,
            @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivPause = ivPause;
        this.ivVideoPlay = ivVideoPlay;
        this.playerContainer = playerContainer;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerPickerItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerPickerItemPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The root is attached separately so that
        // this method and bind work on the item root, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.__picker_picker_item_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerPickerItemPagerBinding bind(@NonNull View rootView) {
        String missingId;
        // Breaking out of the labeled block skips the return and reaches the throw with missingId
        // still naming the failed field. For example, with iv_image and iv_pause present but
        // iv_video_play absent, the message ends in ivVideoPlay.
        missingId: {
            missingId = "ivImage";
            TouchImageView ivImage = rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "ivPause";
            ImageView ivPause = rootView.findViewById(R.id.iv_pause);
            if (ivPause == null) {
                break missingId;
            }

            missingId = "ivVideoPlay";
            ImageView ivVideoPlay = rootView.findViewById(R.id.iv_video_play);
            if (ivVideoPlay == null) {
                break missingId;
            }

            missingId = "playerContainer";
            // Unlike the other IDs here, this one is written in camel case (playerContainer), so
            // the layout must use that exact ID.
            FrameLayout playerContainer = rootView.findViewById(R.id.playerContainer);
            if (playerContainer == null) {
                break missingId;
            }

            missingId = "progressView";
            ProgressBar progressView = rootView.findViewById(R.id.progress_view);
            if (progressView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new PickerPickerItemPagerBinding((ConstraintLayout) rootView, ivImage, ivPause,
                    ivVideoPlay, playerContainer, progressView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
