/*
 * Turns the order_item_member_goods layout into a holder with a CanvasClipConst root and one
 * TextView, found by the text_name id. Both inflate overloads end in bind, and bind can also take
 * a root that was inflated elsewhere. bind resolves the child, casts the root and passes both to
 * the private constructor, so every instance holds non-null references into one view tree.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

public final class OrderItemMemberGoodsBinding implements ViewBinding {
    @NonNull
    private final CanvasClipConst rootView;

    @NonNull
    public final TextView textName;

    private OrderItemMemberGoodsBinding(@NonNull CanvasClipConst rootView, @NonNull TextView textName) {
        this.rootView = rootView;
        this.textName = textName;
    }

    @Override
    @NonNull
    public CanvasClipConst getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemMemberGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemMemberGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view by hand lets the parent supply layout params
        // while bind still gets the layout's own root instead of the parent.
        View root = inflater.inflate(R.layout.order_item_member_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemMemberGoodsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name set for the error message.
        String missingId;
        missingId: {
            missingId = "textName";
            TextView textName = rootView.findViewById(R.id.text_name);
            if (textName == null) {
                break missingId;
            }

            return new OrderItemMemberGoodsBinding((CanvasClipConst) rootView, textName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
