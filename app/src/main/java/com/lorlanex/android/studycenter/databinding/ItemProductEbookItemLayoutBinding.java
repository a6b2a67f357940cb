/*
 * Binds the item_product_ebook_item_layout row to typed fields: a LinearLayout root with an image,
 * a text view, an EBookDownloadRoundProgress and a LinearLayout looked up by its own ID. The
 * inflate methods create the tree and pass it to bind. bind checks the four IDs in order and
 * builds the binding only when all resolve; the binding then just exposes those fixed references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.EBookDownloadRoundProgress;
import com.lorlanex.android.studycenter.R;

public final class ItemProductEbookItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemProductEbookDownloadView;

    @NonNull
    public final TextView itemProductEbookHandoutNameView;

    /**
     * findViewById's generic result is cast to EBookDownloadRoundProgress on assignment in bind,
     * so a view of another class under that ID raises ClassCastException.
     */
    @NonNull
    public final EBookDownloadRoundProgress itemProductEbookProgressCircle;

    /**
     * Found by ID and kept separate from rootView. It is the same object only if the root itself
     * carries item_product_ebook_root_view, since findViewById checks the view it is called on
     * first.
     */
    @NonNull
    public final LinearLayout itemProductEbookRootView;

    private ItemProductEbookItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemProductEbookDownloadView,
            @NonNull TextView itemProductEbookHandoutNameView,
            @NonNull EBookDownloadRoundProgress itemProductEbookProgressCircle,
            @NonNull LinearLayout itemProductEbookRootView) {
        this.rootView = rootView;
        this.itemProductEbookDownloadView = itemProductEbookDownloadView;
        this.itemProductEbookHandoutNameView = itemProductEbookHandoutNameView;
        this.itemProductEbookProgressCircle = itemProductEbookProgressCircle;
        this.itemProductEbookRootView = itemProductEbookRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductEbookItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductEbookItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields the layout's own root with LayoutParams taken from
        // parent. attachToParent true then attaches it via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_ebook_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductEbookItemLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Every lookup first records its field name, so breaking out hands the first missing name
        // to the throw after the block. When all four are found, the return at the block's end
        // skips that throw. If only item_product_ebook_progress_circle is missing, the message
        // ends in itemProductEbookProgressCircle.
        missingId: {
            missingId = "itemProductEbookDownloadView";
            ImageView itemProductEbookDownloadView = rootView.findViewById(R.id.item_product_ebook_download_view);
            if (itemProductEbookDownloadView == null) {
                break missingId;
            }

            missingId = "itemProductEbookHandoutNameView";
            TextView itemProductEbookHandoutNameView = rootView.findViewById(R.id.item_product_ebook_handout_name_view);
            if (itemProductEbookHandoutNameView == null) {
                break missingId;
            }

            missingId = "itemProductEbookProgressCircle";
            EBookDownloadRoundProgress itemProductEbookProgressCircle = rootView.findViewById(R.id.item_product_ebook_progress_circle);
            if (itemProductEbookProgressCircle == null) {
                break missingId;
            }

            missingId = "itemProductEbookRootView";
            LinearLayout itemProductEbookRootView = rootView.findViewById(R.id.item_product_ebook_root_view);
            if (itemProductEbookRootView == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemProductEbookItemLayoutBinding((LinearLayout) rootView,
                    itemProductEbookDownloadView, itemProductEbookHandoutNameView,
                    itemProductEbookProgressCircle, itemProductEbookRootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
