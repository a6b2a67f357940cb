/*
 * Wraps the inflated order detail layout in a holder with one typed, final reference per listed
 * view, so callers read fields instead of searching by ID. Both inflate paths load the layout
 * resource and pass its root to bind. bind looks up every required view in a fixed order and stops
 * at the first one that is absent. The constructor runs only after all lookups succeed, so no
 * field is ever null. The root is kept private and exposed through getRoot.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayoutNew;
import com.zaltenex.newclass.order.widget.OrderLogisticsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.zaltenex.newclass.order.widget.OrderSimplePackageLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

/**
 * Instances never change after creation: every view is assigned once in the private constructor,
 * and bind is the only code that creates one.
 */
public final class OrderActivityOrderDetailBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; it is reached only through
     * getRoot rather than as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout orderConsultLayout;

    @NonNull
    public final OrderContactsLayout orderContactsLayout;

    @NonNull
    public final OrderGoodsInfoLayoutNew orderGoodsInfoLayout;

    @NonNull
    public final OrderSimplePackageLayout orderGoodsPackageLayout;

    @NonNull
    public final OrderLogisticsInfoLayout orderLogisticsInfoLayout;

    @NonNull
    public final LinearLayout orderNoLayout;

    @NonNull
    public final OrderPriceInfoLayout orderPriceInfoLayout;

    @NonNull
    public final LinearLayout pintuanInfo;

    @NonNull
    public final TagFlowLayout problemFlowLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvHelpCenter;

    @NonNull
    public final TextView tvOrderConfirmTime;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPayBalance;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvPintuanState;

    @NonNull
    public final TextView tvProblemSectionTitle;

    @NonNull
    public final TextView tvShowPintuanDetail;

    /**
     * Private so that bind is the only caller, which guarantees every argument has already passed
     * its null check; the body only stores the nineteen views.
     */
    private OrderActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout orderConsultLayout,
            @NonNull OrderContactsLayout orderContactsLayout,
            @NonNull OrderGoodsInfoLayoutNew orderGoodsInfoLayout,
            @NonNull OrderSimplePackageLayout orderGoodsPackageLayout,
            @NonNull OrderLogisticsInfoLayout orderLogisticsInfoLayout,
            @NonNull LinearLayout orderNoLayout,
            @NonNull OrderPriceInfoLayout orderPriceInfoLayout,
            @NonNull LinearLayout pintuanInfo, @NonNull TagFlowLayout problemFlowLayout,
            @NonNull TitleBar titleBar, @NonNull TextView tvHelpCenter,
            @NonNull TextView tvOrderConfirmTime, @NonNull TextView tvOrderNo,
            @NonNull TextView tvPayBalance, @NonNull TextView tvPayStatus,
            @NonNull TextView tvPintuanState, @NonNull TextView tvProblemSectionTitle,
            @NonNull TextView tvShowPintuanDetail) {
        this.rootView = rootView;
        this.orderConsultLayout = orderConsultLayout;
        this.orderContactsLayout = orderContactsLayout;
        this.orderGoodsInfoLayout = orderGoodsInfoLayout;
        this.orderGoodsPackageLayout = orderGoodsPackageLayout;
        this.orderLogisticsInfoLayout = orderLogisticsInfoLayout;
        this.orderNoLayout = orderNoLayout;
        this.orderPriceInfoLayout = orderPriceInfoLayout;
        this.pintuanInfo = pintuanInfo;
        this.problemFlowLayout = problemFlowLayout;
        this.titleBar = titleBar;
        this.tvHelpCenter = tvHelpCenter;
        this.tvOrderConfirmTime = tvOrderConfirmTime;
        this.tvOrderNo = tvOrderNo;
        this.tvPayBalance = tvPayBalance;
        this.tvPayStatus = tvPayStatus;
        this.tvPintuanState = tvPintuanState;
        this.tvProblemSectionTitle = tvProblemSectionTitle;
        this.tvShowPintuanDetail = tvShowPintuanDetail;
    }

    /**
     * Returns the same instance that was given to bind, typed as ConstraintLayout rather than View
     * so callers can use its methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot() to the hierarchy itself.
     */
    @NonNull
    public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent without adding it. The add is done separately below so that bind always
        // receives the inflated root, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.order_activity_order_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws before bind is
        // reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup writes its own name into missingId before searching. A break out of the
        // labelled block therefore leaves the name of the first absent view, and later views are
        // not searched. For example, if the layout lacked order_no_layout, the first five lookups
        // succeed, missingId becomes "orderNoLayout", and the error reads "Missing required view
        // with ID: orderNoLayout".
        String missingId;
        missingId: {
            missingId = "orderConsultLayout";
            // findViewById searches rootView and all of its descendants and returns the first
            // match. Its result is cast implicitly to the declared type, so a view of another
            // class under this ID fails here with ClassCastException instead of taking the null
            // path.
            ConstraintLayout orderConsultLayout = rootView.findViewById(R.id.order_consult_layout);
            if (orderConsultLayout == null) {
                break missingId;
            }

            missingId = "orderContactsLayout";
            OrderContactsLayout orderContactsLayout = rootView.findViewById(R.id.order_contacts_layout);
            if (orderContactsLayout == null) {
                break missingId;
            }

            missingId = "orderGoodsInfoLayout";
            OrderGoodsInfoLayoutNew orderGoodsInfoLayout = rootView.findViewById(R.id.order_goods_info_layout);
            if (orderGoodsInfoLayout == null) {
                break missingId;
            }

            missingId = "orderGoodsPackageLayout";
            OrderSimplePackageLayout orderGoodsPackageLayout = rootView.findViewById(R.id.order_goods_package_layout);
            if (orderGoodsPackageLayout == null) {
                break missingId;
            }

            missingId = "orderLogisticsInfoLayout";
            OrderLogisticsInfoLayout orderLogisticsInfoLayout = rootView.findViewById(R.id.order_logistics_info_layout);
            if (orderLogisticsInfoLayout == null) {
                break missingId;
            }

            missingId = "orderNoLayout";
            LinearLayout orderNoLayout = rootView.findViewById(R.id.order_no_layout);
            if (orderNoLayout == null) {
                break missingId;
            }

            missingId = "orderPriceInfoLayout";
            OrderPriceInfoLayout orderPriceInfoLayout = rootView.findViewById(R.id.order_price_info_layout);
            if (orderPriceInfoLayout == null) {
                break missingId;
            }

            missingId = "pintuanInfo";
            LinearLayout pintuanInfo = rootView.findViewById(R.id.pintuan_info);
            if (pintuanInfo == null) {
                break missingId;
            }

            missingId = "problemFlowLayout";
            TagFlowLayout problemFlowLayout = rootView.findViewById(R.id.problem_flow_layout);
            if (problemFlowLayout == null) {
                break missingId;
            }

            missingId = "titleBar";
            // Each binding in this package looks up title_bar under its own rootView, so the
            // shared ID does not cause one screen to pick up another screen's view.
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvHelpCenter";
            TextView tvHelpCenter = rootView.findViewById(R.id.tv_help_center);
            if (tvHelpCenter == null) {
                break missingId;
            }

            missingId = "tvOrderConfirmTime";
            TextView tvOrderConfirmTime = rootView.findViewById(R.id.tv_order_confirm_time);
            if (tvOrderConfirmTime == null) {
                break missingId;
            }

            missingId = "tvOrderNo";
            TextView tvOrderNo = rootView.findViewById(R.id.tv_order_no);
            if (tvOrderNo == null) {
                break missingId;
            }

            missingId = "tvPayBalance";
            TextView tvPayBalance = rootView.findViewById(R.id.tv_pay_balance);
            if (tvPayBalance == null) {
                break missingId;
            }

            missingId = "tvPayStatus";
            TextView tvPayStatus = rootView.findViewById(R.id.tv_pay_status);
            if (tvPayStatus == null) {
                break missingId;
            }

            missingId = "tvPintuanState";
            TextView tvPintuanState = rootView.findViewById(R.id.tv_pintuan_state);
            if (tvPintuanState == null) {
                break missingId;
            }

            missingId = "tvProblemSectionTitle";
            TextView tvProblemSectionTitle = rootView.findViewById(R.id.tv_problem_section_title);
            if (tvProblemSectionTitle == null) {
                break missingId;
            }

            missingId = "tvShowPintuanDetail";
            TextView tvShowPintuanDetail = rootView.findViewById(R.id.tv_show_pintuan_detail);
            if (tvShowPintuanDetail == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view. The cast requires the root to
            // be a ConstraintLayout; any other root type throws ClassCastException rather than the
            // missing-view error.
            return new OrderActivityOrderDetailBinding((ConstraintLayout) rootView,
                    orderConsultLayout, orderContactsLayout, orderGoodsInfoLayout,
                    orderGoodsPackageLayout, orderLogisticsInfoLayout, orderNoLayout,
                    orderPriceInfoLayout, pintuanInfo, problemFlowLayout, titleBar, tvHelpCenter,
                    tvOrderConfirmTime, tvOrderNo, tvPayBalance, tvPayStatus, tvPintuanState,
                    tvProblemSectionTitle, tvShowPintuanDetail);
        }
        // Reached only through a break. It throws NullPointerException even though the argument
        // itself was non-null, because the layout does not contain a view these fields require.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
