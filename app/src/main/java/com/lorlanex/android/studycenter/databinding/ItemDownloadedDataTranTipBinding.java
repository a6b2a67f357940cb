/*
 * Wraps the item_downloaded_data_tran_tip row, a ConstraintLayout root with one TextView, behind
 * typed fields. inflate produces the view tree and passes it to bind, which looks up textView2 by
 * ID and then either builds the binding or throws.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadedDataTranTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView2;

    private ItemDownloadedDataTranTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadedDataTranTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadedDataTranTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. Attachment happens in the addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_downloaded_data_tran_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadedDataTranTipBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block. A missing textView2 throws
        // straight away with "Missing required view with ID: textView2".
        TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
        if (textView2 == null) {
          String missingId = "textView2";
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast fails with ClassCastException unless the layout root is a
        // ConstraintLayout.
        return new ItemDownloadedDataTranTipBinding((ConstraintLayout) rootView, textView2);
    }
}
