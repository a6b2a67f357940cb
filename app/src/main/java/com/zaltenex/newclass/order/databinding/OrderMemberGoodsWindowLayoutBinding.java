/*
 * Binds the order_member_goods_window_layout layout to a holder with a ConstraintLayout root, an
 * ImageView, a RecyclerView and two TextViews. inflate builds the view tree and passes its root to
 * bind. bind resolves close_btn, goods_flowlayout, ok_btn and title in that order and throws on
 * the first one missing; on success the private constructor stores the final references.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderMemberGoodsWindowLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    /**
     * Held as a RecyclerView, so a view with this id of another class fails bind with
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView goodsFlowlayout;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView title;

    /**
     * Private and called only from bind once every lookup is non-null. okBtn and title are both
     * TextViews, so their argument order in bind matters, though a swap would still compile.
     */
    private OrderMemberGoodsWindowLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeBtn, @NonNull RecyclerView goodsFlowlayout,
            @NonNull TextView okBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.goodsFlowlayout = goodsFlowlayout;
        this.okBtn = okBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderMemberGoodsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderMemberGoodsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so bind receives the layout root, not the parent. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.order_member_goods_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderMemberGoodsWindowLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name set for the error message.
        String missingId;
        missingId: {
            missingId = "closeBtn";
            ImageView closeBtn = rootView.findViewById(R.id.close_btn);
            if (closeBtn == null) {
                break missingId;
            }

            missingId = "goodsFlowlayout";
            RecyclerView goodsFlowlayout = rootView.findViewById(R.id.goods_flowlayout);
            if (goodsFlowlayout == null) {
                break missingId;
            }

            missingId = "okBtn";
            TextView okBtn = rootView.findViewById(R.id.ok_btn);
            if (okBtn == null) {
                break missingId;
            }

            missingId = "title";
            // title is checked last, so its name appears in the error only when the other three
            // were found.
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            return new OrderMemberGoodsWindowLayoutBinding((ConstraintLayout) rootView, closeBtn,
                    goodsFlowlayout, okBtn, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
