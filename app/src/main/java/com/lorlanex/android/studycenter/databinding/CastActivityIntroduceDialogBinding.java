/*
 * Holds the FrameLayout root of the cast_activity_introduce_dialog layout together with its one
 * required child, the btnConfirm Button; inflate creates the tree and bind finds the button by ID
 * before constructing the holder.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CastActivityIntroduceDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnConfirm;

    private CastActivityIntroduceDialogBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CastActivityIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CastActivityIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the parent's layout parameters are used here; if attachToParent is true the root is
        // added by addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.cast_activity_introduce_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CastActivityIntroduceDialogBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "btnConfirm";
            Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
            if (btnConfirm == null) {
                break missingId;
            }

            // Returned only when btn_confirm is found; otherwise the break leads to a
            // NullPointerException ending in btnConfirm, and a root that is not a FrameLayout
            // causes a ClassCastException.
            return new CastActivityIntroduceDialogBinding((FrameLayout) rootView, btnConfirm);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
