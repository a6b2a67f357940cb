/*
 * Binds UserCouponBean items into a RecyclerView, choosing per item between an event-style and a
 * general coupon view that share one inflated layout. The source mode set through
 * setCouponFromType decides how each coupon is drawn: list, order or special list. In order mode
 * the adapter also passes whether the row is selected and usable. Row clicks go to a
 * caller-supplied listener when one is given; otherwise an internal listener toggles a single
 * selected position that getSelectedCoupon reads back.
 */
package com.zaltenex.newclass.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserCouponBean;
import com.zaltenex.newclass.coupon.widget.EventCouponView;
import com.zaltenex.newclass.coupon.widget.GeneralCouponView;
import com.zaltenex.newclass.coupon.widget.ICouponView;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 课程(优惠券)列表适配器
 */
public class CouponAdapter extends AbstractBaseRecycleViewAdapter<UserCouponBean> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm",Locale.getDefault());
    private int mCouponType = -1;
    private int mOrderType = -1;

    public static final int COUPON_TYPE_OF_DISS = 0;
    public static final int COUPON_TYPE_OF_REDUCE= 1;


    public static final int ORDER_CAN_USE_TYPE = 0;
    public static final int ORDER_UN_USEABLE_TYPE = 1;

    public static final int COUPON_FROM_COUPON_LIST_TYPE = 0;
    public static final int COUPON_FROM_ORDER_TYPE = 1;
    public static final int COUPON_FROM_COUPON_SPECAIL_LIST_TYPE = 2;

    //优惠券来源( 0优惠券列表，1订单列表)
    public int mCouponFromType;

    /**
     * Value 2 selects the special-list rendering. Any value other than 0, 1 or 2 matches no case
     * in onBindViewHolder, so the coupon view gets no content call.
     */
    public void setCouponFromType(int couponFromType) {
        mCouponFromType = couponFromType;
    }

    public int getShowCouponFromType() {
        return mCouponFromType;
    }


    /**
     * Read only in order mode: ORDER_CAN_USE_TYPE makes rows enabled and usable, while any other
     * value, including the default -1, disables them.
     */
    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    public void setCouponType(int mCouponType) {
        this.mCouponType = mCouponType;
    }

    public CouponAdapter(Context context) {
        super(context);
    }

    public CouponAdapter(Context context, View.OnClickListener seeDetailClickListener, View.OnClickListener itemClickListener)
    {
        super(context);
        mSeeDetailClickListener = seeDetailClickListener;
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof CouponViewHolder)
        {
            CouponViewHolder couponViewHolder = (CouponViewHolder)holder;
            UserCouponBean userCouponBean = getItem(position);
            if(userCouponBean == null)
            {
                return;
            }

            ICouponView couponView = couponViewHolder.getCouponView(userCouponBean);
            couponView.getShowDetailView().setTag(userCouponBean);
            // The row carries the bean and, under order_id_position, its adapter position, which
            // itemSelectListener reads on click.
            couponViewHolder.itemView.setTag(userCouponBean);
            couponViewHolder.itemView.setTag(R.id.order_id_position, position);
            // Reset to enabled on every bind because a recycled row may have been disabled by an
            // earlier order-mode bind.
            couponViewHolder.itemView.setEnabled(true);

            //优惠券来源( 0优惠券列表，1订单列表)
            int fromType = getShowCouponFromType();
            switch (fromType)
            {
                case COUPON_FROM_COUPON_LIST_TYPE://列表
                    couponView.setCouponForList(userCouponBean,mCouponType);
                    break;
                case COUPON_FROM_ORDER_TYPE://订单页
                    // Example: with mSelectedPosition at 0, only the row at position 0 is drawn as
                    // selected.
                    couponView.setCouponForOrder(userCouponBean,mSelectedPosition == position, mOrderType == ORDER_CAN_USE_TYPE);
                    couponViewHolder.itemView.setEnabled(mOrderType == ORDER_CAN_USE_TYPE);
                    break;
                case COUPON_FROM_COUPON_SPECAIL_LIST_TYPE:
                    couponView.setCouponForSpecial(userCouponBean);
                    break;
            }
        }
    }

    /**
     * Starts at 0, so the first coupon counts as selected before any tap; -1 means nothing is
     * selected.
     */
    private int mSelectedPosition = 0;

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_coupon_list_layout, parent, false);
        // The internal selection listener is used only when no item click listener was passed in,
        // so with a non-null caller listener, taps never change mSelectedPosition.
        return new CouponViewHolder(view, mSeeDetailClickListener, mItemClickListener == null ? itemSelectListener : mItemClickListener);
    }

    private final View.OnClickListener itemSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int selectPosition = (int)v.getTag(R.id.order_id_position);
            // Tapping the selected row clears the selection and tapping another moves it: with 2
            // selected, tapping 2 gives -1 and tapping 4 gives 4.
            if(mSelectedPosition == selectPosition)
            {
                mSelectedPosition = -1;
            }
            else
            {
                mSelectedPosition = selectPosition;
            }
            // Rebinds all rows so both the previously and the newly selected rows redraw their
            // state.
            notifyDataSetChanged();
        }
    };

    private View.OnClickListener mSeeDetailClickListener;
    private View.OnClickListener mItemClickListener;

    @Nullable
    public UserCouponBean getSelectedCoupon() {
        if (mSelectedPosition > -1) {
            return getItem(mSelectedPosition);
        }
        return null;
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {


        private GeneralCouponView mGeneralCouponView;
        private EventCouponView mEventCouponView;

        public CouponViewHolder(View itemView,View.OnClickListener seeDetailClickListener, View.OnClickListener mItemClickListener)
        {
            super(itemView);
            mGeneralCouponView = itemView.findViewById(R.id.general_coupon_view);
            mEventCouponView = itemView.findViewById(R.id.event_coupon_view);

            // Both detail views share one listener, and the bean tag set at bind identifies which
            // coupon was tapped.
            mGeneralCouponView.getShowDetailView().setOnClickListener(seeDetailClickListener);
            mEventCouponView.getShowDetailView().setOnClickListener(seeDetailClickListener);
            itemView.setOnClickListener(mItemClickListener);
        }

        /**
         * Both views live in each row's layout; the one matching isEventCoupon is shown and the
         * other is set to GONE, so a recycled row never shows both.
         */
        public ICouponView getCouponView(UserCouponBean userCouponBean) {
            if (userCouponBean.isEventCoupon()) {
                mEventCouponView.setVisibility(View.VISIBLE);
                mGeneralCouponView.setVisibility(View.GONE);
                return mEventCouponView;
            }
            mEventCouponView.setVisibility(View.GONE);
            mGeneralCouponView.setVisibility(View.VISIBLE);
            return mGeneralCouponView;
        }
    }
}
