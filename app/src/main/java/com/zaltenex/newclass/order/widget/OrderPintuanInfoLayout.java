/*
 * A fixed three-step group-buy strip. It inflates its layout into itself and writes the three step
 * captions in code, so the texts do not depend on the layout file.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.newclass.order.databinding.OrderWidgetOrderPintuanInfoLayoutBinding;

/**
 * The group-buy (拼团) steps shown on the order-confirm page of a group-buy order: pay, invite friends,
 * the group is complete.
 */
public class OrderPintuanInfoLayout extends FrameLayout {

    /**
     * The one- and two-argument constructors both end in the three-argument one, so inflation and
     * captions happen however the view is created.
     */
    public OrderPintuanInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderPintuanInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderPintuanInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OrderWidgetOrderPintuanInfoLayoutBinding binding =
                OrderWidgetOrderPintuanInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Set after inflation, these captions replace any text the layout gives the steps.
        binding.tvStep1.setText("支付开团/参团");
        binding.tvStep2.setText("邀请好友参团");
        binding.tvStep3.setText("人满拼团成功");
    }
}
