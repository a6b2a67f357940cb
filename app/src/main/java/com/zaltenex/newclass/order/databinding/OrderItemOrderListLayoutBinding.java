/*
 * Maps the order_item_order_list_layout layout onto a holder with a RelativeLayout root and
 * fourteen child references: a plain View, a TagFlowLayout, a PriceView and eleven TextViews.
 * Either inflate overload inflates the layout, may attach it, and hands its root to bind. bind
 * resolves each id in turn and either returns a fully populated instance or throws, so no partly
 * bound instance exists. All fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class OrderItemOrderListLayoutBinding implements ViewBinding {
    /**
     * Stored with its RelativeLayout type so getRoot can return it without a cast at the call
     * site.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, so only View methods are available on it without a cast, unlike the
     * typed children below.
     */
    @NonNull
    public final View itemOrderBeanBottomDividerView;

    @NonNull
    public final TextView itemOrderBeanGoodsNameView;

    @NonNull
    public final TextView itemOrderBeanOrderPayRemainTimeView;

    @NonNull
    public final TextView itemOrderBeanOrderStatusView;

    @NonNull
    public final TextView itemOrderBeanPayView;

    @NonNull
    public final TextView itemOrderBeanReceiptStatusView;

    @NonNull
    public final TextView itemOrderBeanSecondCategoryView;

    @NonNull
    public final TagFlowLayout itemOrderFlowLayout;

    @NonNull
    public final TextView itemOrderGiftTagView;

    @NonNull
    public final PriceView itemOrderPriceView;

    @NonNull
    public final TextView itemOrderReceiptImplView;

    @NonNull
    public final TextView tvAddAddress;

    @NonNull
    public final TextView tvAddAddressTips;

    @NonNull
    public final TextView tvStudyCardReceiptMessage;

    /**
     * Private and reached only from bind after all fourteen lookups succeed, so no instance has a
     * null field. The arguments in bind's call must stay in this parameter order: many share the
     * TextView type, so a swap would still compile.
     */
    private OrderItemOrderListLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View itemOrderBeanBottomDividerView, @NonNull TextView itemOrderBeanGoodsNameView,
            @NonNull TextView itemOrderBeanOrderPayRemainTimeView,
            @NonNull TextView itemOrderBeanOrderStatusView, @NonNull TextView itemOrderBeanPayView,
            @NonNull TextView itemOrderBeanReceiptStatusView,
            @NonNull TextView itemOrderBeanSecondCategoryView,
            @NonNull TagFlowLayout itemOrderFlowLayout, @NonNull TextView itemOrderGiftTagView,
            @NonNull PriceView itemOrderPriceView, @NonNull TextView itemOrderReceiptImplView,
            @NonNull TextView tvAddAddress, @NonNull TextView tvAddAddressTips,
            @NonNull TextView tvStudyCardReceiptMessage) {
        this.rootView = rootView;
        this.itemOrderBeanBottomDividerView = itemOrderBeanBottomDividerView;
        this.itemOrderBeanGoodsNameView = itemOrderBeanGoodsNameView;
        this.itemOrderBeanOrderPayRemainTimeView = itemOrderBeanOrderPayRemainTimeView;
        this.itemOrderBeanOrderStatusView = itemOrderBeanOrderStatusView;
        this.itemOrderBeanPayView = itemOrderBeanPayView;
        this.itemOrderBeanReceiptStatusView = itemOrderBeanReceiptStatusView;
        this.itemOrderBeanSecondCategoryView = itemOrderBeanSecondCategoryView;
        this.itemOrderFlowLayout = itemOrderFlowLayout;
        this.itemOrderGiftTagView = itemOrderGiftTagView;
        this.itemOrderPriceView = itemOrderPriceView;
        this.itemOrderReceiptImplView = itemOrderReceiptImplView;
        this.tvAddAddress = tvAddAddress;
        this.tvAddAddressTips = tvAddAddressTips;
        this.tvStudyCardReceiptMessage = tvStudyCardReceiptMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a parent; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, when given, is used only for layout params here. Attaching is done separately
        // below, so the returned view is the layout root rather than the parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.order_item_order_list_layout, parent, false);
        // A true attachToParent requires a non-null parent, or this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails the root is already in parent when the
        // exception leaves.
        return bind(root);
    }

    @NonNull
    public static OrderItemOrderListLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its field name set for the error message.
        String missingId;
        missingId: {
            // Lookups run in field order and stop at the first null, so only the earliest missing
            // view is reported. With tv_add_address and tv_study_card_receipt_message both absent,
            // the message names only tvAddAddress.
            missingId = "itemOrderBeanBottomDividerView";
            // findViewById searches the root and its descendants, and the assignment casts to the
            // local's type. A view with this id but another class therefore throws
            // ClassCastException instead of reaching the NullPointerException below.
            View itemOrderBeanBottomDividerView = rootView.findViewById(R.id.item_order_bean_bottom_divider_view);
            if (itemOrderBeanBottomDividerView == null) {
                break missingId;
            }

            missingId = "itemOrderBeanGoodsNameView";
            TextView itemOrderBeanGoodsNameView = rootView.findViewById(R.id.item_order_bean_goods_name_view);
            if (itemOrderBeanGoodsNameView == null) {
                break missingId;
            }

            missingId = "itemOrderBeanOrderPayRemainTimeView";
            TextView itemOrderBeanOrderPayRemainTimeView = rootView.findViewById(R.id.item_order_bean_order_pay_remain_time_view);
            if (itemOrderBeanOrderPayRemainTimeView == null) {
                break missingId;
            }

            missingId = "itemOrderBeanOrderStatusView";
            TextView itemOrderBeanOrderStatusView = rootView.findViewById(R.id.item_order_bean_order_status_view);
            if (itemOrderBeanOrderStatusView == null) {
                break missingId;
            }

            missingId = "itemOrderBeanPayView";
            TextView itemOrderBeanPayView = rootView.findViewById(R.id.item_order_bean_pay_view);
            if (itemOrderBeanPayView == null) {
                break missingId;
            }

            missingId = "itemOrderBeanReceiptStatusView";
            TextView itemOrderBeanReceiptStatusView = rootView.findViewById(R.id.item_order_bean_receipt_status_view);
            if (itemOrderBeanReceiptStatusView == null) {
                break missingId;
            }

            missingId = "itemOrderBeanSecondCategoryView";
            TextView itemOrderBeanSecondCategoryView = rootView.findViewById(R.id.item_order_bean_second_category_view);
            if (itemOrderBeanSecondCategoryView == null) {
                break missingId;
            }

            missingId = "itemOrderFlowLayout";
            // The same cast rule holds for the TagFlowLayout type: a view with this id of another
            // class fails the cast, not the null check.
            TagFlowLayout itemOrderFlowLayout = rootView.findViewById(R.id.item_order_flow_layout);
            if (itemOrderFlowLayout == null) {
                break missingId;
            }

            missingId = "itemOrderGiftTagView";
            TextView itemOrderGiftTagView = rootView.findViewById(R.id.item_order_gift_tag_view);
            if (itemOrderGiftTagView == null) {
                break missingId;
            }

            missingId = "itemOrderPriceView";
            PriceView itemOrderPriceView = rootView.findViewById(R.id.item_order_price_view);
            if (itemOrderPriceView == null) {
                break missingId;
            }

            missingId = "itemOrderReceiptImplView";
            TextView itemOrderReceiptImplView = rootView.findViewById(R.id.item_order_receipt_impl_view);
            if (itemOrderReceiptImplView == null) {
                break missingId;
            }

            missingId = "tvAddAddress";
            TextView tvAddAddress = rootView.findViewById(R.id.tv_add_address);
            if (tvAddAddress == null) {
                break missingId;
            }

            missingId = "tvAddAddressTips";
            TextView tvAddAddressTips = rootView.findViewById(R.id.tv_add_address_tips);
            if (tvAddAddressTips == null) {
                break missingId;
            }

            missingId = "tvStudyCardReceiptMessage";
            TextView tvStudyCardReceiptMessage = rootView.findViewById(R.id.tv_study_card_receipt_message);
            if (tvStudyCardReceiptMessage == null) {
                break missingId;
            }

            // The root cast runs after all lookups, so a root that is not a RelativeLayout throws
            // ClassCastException only once every child was found.
            return new OrderItemOrderListLayoutBinding((RelativeLayout) rootView,
                    itemOrderBeanBottomDividerView, itemOrderBeanGoodsNameView,
                    itemOrderBeanOrderPayRemainTimeView, itemOrderBeanOrderStatusView,
                    itemOrderBeanPayView, itemOrderBeanReceiptStatusView,
                    itemOrderBeanSecondCategoryView, itemOrderFlowLayout, itemOrderGiftTagView,
                    itemOrderPriceView, itemOrderReceiptImplView, tvAddAddress, tvAddAddressTips,
                    tvStudyCardReceiptMessage);
        }
        // Reached only through a break, with missingId holding the field name rather than the
        // resource id. For example, a missing item_order_price_view yields "Missing required view
        // with ID: itemOrderPriceView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
