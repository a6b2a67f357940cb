/*
 * Shipping-address card on the order page; it switches between an address display and a no-address
 * prompt. showAddOrModify picks the mode. With an address it shows the modify action and the name,
 * phone and address fields; without one it shows the add action and a tip and hides those fields.
 * Text is set separately through the setters, and one click listener serves both the add and the
 * modify action.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zaltenex.newclass.order.R;

/**
 * Desc: 订单页收货地址
 *
 */
public class OrderContactsLayout extends FrameLayout {

    private TextView mName;
    private TextView mPhone;
    private TextView mAddress;
    private ImageView mArrow;
    private TextView mModify;
    private TextView mAdd;
    private TextView mTvNoAddressTips;


    public OrderContactsLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderContactsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderContactsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only usable from API 21, where the four-argument FrameLayout constructor exists. Both
     * constructor paths run the same init.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderContactsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this view, so the layout's views become children of this FrameLayout and
        // can be found by id right afterwards.
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_contacts_layout, this);
        mName = (TextView) findViewById(R.id.tv_name);
        mPhone = (TextView) findViewById(R.id.tv_phone);
        mAddress = (TextView) findViewById(R.id.tv_address);
        mArrow = (ImageView) findViewById(R.id.arrow);
        mModify = (TextView) findViewById(R.id.tv_modify);
        mAdd = (TextView) findViewById(R.id.tv_add_address);
        mTvNoAddressTips = (TextView) findViewById(R.id.tv_no_address_tips);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setPhone(String phone) {
        mPhone.setText(phone);
    }

    public void setAddress(String address) {
        mAddress.setTextColor(0xff171920);
        mAddress.setText(address);
    }

    public void showArrow() {
        mArrow.setVisibility(VISIBLE);
    }

    public void hideArrow() {
        mArrow.setVisibility(GONE);
    }

    public void showAddOrModify(final boolean isModify) {
        if (isModify) {
            mModify.setVisibility(VISIBLE);
            mAdd.setVisibility(GONE);
            showDefaultLayout();
        } else {
            mModify.setVisibility(GONE);
            mAdd.setVisibility(VISIBLE);
            mTvNoAddressTips.setVisibility(VISIBLE);
            // INVISIBLE keeps the hidden fields' space in the layout while the tip is shown.
            mName.setVisibility(INVISIBLE);
            mPhone.setVisibility(INVISIBLE);
            mAddress.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hides both actions without touching the fields or the tip, so the current display mode stays
     * in place.
     */
    public void hideAddOrModify() {
        mModify.setVisibility(GONE);
        mAdd.setVisibility(GONE);
    }

    public TextView getModify() {
        return mModify;
    }

    public void showDefaultLayout() {
        mTvNoAddressTips.setVisibility(GONE);
        mName.setVisibility(VISIBLE);
        mPhone.setVisibility(VISIBLE);
        mAddress.setVisibility(VISIBLE);
    }

    public void setAddAndModifyClickListener(View.OnClickListener listener) {
        // Both views share one listener, so the listener has to tell add from modify by the
        // clicked view.
        mAdd.setOnClickListener(listener);
        mModify.setOnClickListener(listener);
    }
}
