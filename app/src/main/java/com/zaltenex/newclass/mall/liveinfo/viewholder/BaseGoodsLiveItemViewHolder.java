/*
 * Binds one live-session row: title, category, free or paid tag, summit marker, teacher avatar and
 * name, reservation count, a time or living indicator, and an action button. refreshItemView
 * stores the bean as the row's tag and fills every view. Then setLiveTimeShow and
 * setSubscribeStatusView pick between the living and not-living layouts from the start and end
 * times and the current clock. The two click listeners set once in the constructor read the bean
 * back from that tag, so a recycled holder reports the bean it was last bound to. Clicks go to the
 * one externally set listener and are dropped while none is set.
 */
package com.zaltenex.newclass.mall.liveinfo.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.widget.StaticOrderView;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;

import java.text.SimpleDateFormat;

public class BaseGoodsLiveItemViewHolder extends RecyclerView.ViewHolder {


    /**
     * Public and read at click time, so the listener can be set or replaced after the holder is
     * created.
     */
    public OnBaseGoodsLiveItemClickListener mOnBaseGoodsLiveItemClickListener;
    public void setOnBaseGoodsLiveItemClickListener(OnBaseGoodsLiveItemClickListener onBaseGoodsLiveItemClickListener) {
        this.mOnBaseGoodsLiveItemClickListener = onBaseGoodsLiveItemClickListener;
    }


    /**
     * 直播名称
     */
    TextView mLiveTitleView;
    /**
     * 直播分类名称
     */
    TextView mLiveCategoryNameView;

    /**
     * 收费标签类型--免费/收费
     */
    ImageView mLiveSaleTagTypeView;
    /**
     * 直播大讲堂标识
     */
    ImageView mLiveClassTypeView;
    /**
     * 直播中
     */
    TextView mLiveLivingTextView;
    /**
     * 直播时间
     */
    TextView mLiveToLiveTextView;
    /**
     * 老师头像
     */
    CircleImageView mTeacherImageView;
    /**
     * 老师名字
     */
    TextView mTeacherNameView;
    /**
     * 已预约人数
     */
    StaticOrderView mLiveOrderCountView;
    /**
     * 直播的按钮状态
     */
    TextView mLiveStatusImplView;
    /**
     * 直播中的icon
     */
    ImageView mImageLiveLivingView;

    /**
     * Every view is looked up once here; if the layout lacks the status view's id, the
     * setOnClickListener call below throws.
     */
    public BaseGoodsLiveItemViewHolder(View itemView) {
        super(itemView);
        mLiveTitleView = (TextView) itemView.findViewById(R.id.item_goods_live_name_view);
        mLiveCategoryNameView = (TextView) itemView.findViewById(R.id.item_goods_live_category_name_view);
        mLiveSaleTagTypeView = (ImageView) itemView.findViewById(R.id.item_goods_live_sale_tag_view);
        mLiveClassTypeView = (ImageView) itemView.findViewById(R.id.item_goods_live_class_type_view);

        mLiveLivingTextView = (TextView) itemView.findViewById(R.id.item_goods_live_living_text_view);
        mLiveToLiveTextView = (TextView) itemView.findViewById(R.id.item_goods_live_to_live_time_view);

        mTeacherImageView = (CircleImageView) itemView.findViewById(R.id.item_goods_live_image_teacher);
        mTeacherNameView = (TextView) itemView.findViewById(R.id.item_goods_live_text_teacher_name);
        mLiveOrderCountView = (StaticOrderView) itemView.findViewById(R.id.item_goods_live_already_order_count_view);
        mLiveStatusImplView = (TextView) itemView.findViewById(R.id.item_goods_live_status_impl_view);

        mImageLiveLivingView = (ImageView) itemView.findViewById(R.id.item_goods_live_living_view);

        mLiveStatusImplView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBaseGoodsLiveItemClickListener != null) {
                    // The bean comes from the itemView tag rather than a captured field, so it is
                    // null until refreshItemView has run at least once.
                    mOnBaseGoodsLiveItemClickListener.onLiveStatusImplClick((GoodsLiveDetailBean) itemView.getTag());
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnBaseGoodsLiveItemClickListener != null) {
                    // A tap anywhere else in the row reports onGoodsLiveItemClick with the same
                    // tagged bean.
                    mOnBaseGoodsLiveItemClickListener.onGoodsLiveItemClick((GoodsLiveDetailBean) itemView.getTag());
                }
            }
        });
    }

    public void refreshItemView(Context context, GoodsLiveDetailBean goodsLiveItemBean) {
        // Both click listeners read this tag, so it is set first on every bind.
        itemView.setTag(goodsLiveItemBean);
        mLiveTitleView.setText(goodsLiveItemBean.liveTheme);
        if (goodsLiveItemBean.isSummit == 1) {
            mLiveClassTypeView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // the flag is 1.
            mLiveClassTypeView.setVisibility(View.INVISIBLE);
        }

        // Any value other than 1, including 0, shows the paid icon.
        if (goodsLiveItemBean.isFree == 1) {
            mLiveSaleTagTypeView.setImageResource(R.mipmap.goods_live_free_type_icon);
        } else {
            mLiveSaleTagTypeView.setImageResource(R.mipmap.goods_live_competitive_type_icon);
        }

        String categoryName = goodsLiveItemBean.categoryName;
        // Names longer than 8 characters are cut to their first 8, so a 10-character name keeps
        // characters 0 to 7; null or empty names pass through unchanged.
        if (!TextUtils.isEmpty(categoryName) && categoryName.length() > 8) {
            categoryName = categoryName.substring(0, 8);
        }
        mLiveCategoryNameView.setText(categoryName);
        mTeacherNameView.setText(goodsLiveItemBean.teacherName);
        mLiveOrderCountView.setAlreadyOrderCount(goodsLiveItemBean.total);
        // The placeholder shows while the avatar loads, and dontAnimate skips the transition when
        // the image arrives.
        Glide.with(context).load(goodsLiveItemBean.teacherPic)
                .apply(RequestOptions.placeholderOf(R.mipmap.mall_default_ic_header)
                        .dontAnimate())
                .into(mTeacherImageView);

        // The living animation is loaded as a GIF on every bind, with the decoded resource cached
        // on disk; whether it is seen is decided later by setLiveTimeViewVisible.
        Glide.with(context).asGif()
                .load(R.mipmap.mall_course_live_living_view)
                .apply(RequestOptions
                        .fitCenterTransform()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(mImageLiveLivingView);
        // Each helper touches only its own views and reads the clock separately.
        setLiveTimeShow(goodsLiveItemBean);
        setSubscribeStatusView(goodsLiveItemBean);
    }

    /**
     * Both formats use the default locale and time zone; an 08:01 start on 1 January formats as
     * 01月01日 08:01 and 08:01 respectively.
     */
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");

    private void setSubscribeStatusView(GoodsLiveDetailBean goodsLiveItemBean) {
        // Re-enabled first because a recycled holder may still be disabled from an earlier
        // already-reserved bean; only that branch disables it again.
        mLiveStatusImplView.setEnabled(true);
        long currentTime = System.currentTimeMillis();

        // The living state takes priority, so a live in progress shows 进入直播 whatever isSubscribe
        // holds.
        if (LiveTimeUtils.isCourseOnLive(goodsLiveItemBean.startTime, goodsLiveItemBean.endTime)) {
            // 直播中状态
            mLiveStatusImplView.setText("进入直播");
            mLiveStatusImplView.setBackground(
                    mLiveStatusImplView.getContext().getResources().getDrawable(R.drawable.item_live_status_living_bg));
        } else {
            // isSubscribe 1 disables the button so a reserved live cannot be tapped again; any
            // other value shows the reserve prompt and stays clickable.
            if (goodsLiveItemBean.isSubscribe == 1) {
                // 已预约
                mLiveStatusImplView.setText("已预约");
                mLiveStatusImplView.setEnabled(false);
                mLiveStatusImplView.setBackground(
                        mLiveStatusImplView.getContext().getResources().getDrawable(R.drawable.item_live_status_already_subscribe_bg));
            } else {
                // 未预约，立即预约
                mLiveStatusImplView.setText("立即预约");
                mLiveStatusImplView.setBackground(
                        mLiveStatusImplView.getContext().getResources().getDrawable(R.drawable.item_live_status_not_subscribe_bg));
            }
        }
    }


    /**
     * 设置直播的开始时间/结束时间
     */
    private void setLiveTimeShow(GoodsLiveDetailBean goodsLiveItemBean) {
        long currentTime = System.currentTimeMillis();
        // The living window runs from LiveTimeUtils' auditorium start to its auditorium end, both
        // derived from the bean's times and inclusive at both ends; it is checked separately from
        // the isCourseOnLive test used for the button.
        if (LiveTimeUtils.getAuditoriumStartTime(goodsLiveItemBean.startTime) <= currentTime &&
                currentTime <= LiveTimeUtils.getAuditoriumEndTime(goodsLiveItemBean.endTime)) {
            /*
             * 直播中状态
             */
            setLiveTimeViewVisible(true);
        } else {
            /*
             * 非直播中状态
             */
            setLiveTimeViewVisible(false);
            // Only lives that start and end on the same day get a time text. Otherwise the text
            // view is cleared.
            if (TimeUtils.isSameDay(goodsLiveItemBean.startTime, goodsLiveItemBean.endTime)) {
                /*
                 * 开始和结束在同一天
                 */
                StringBuilder stringBuilder = new StringBuilder();
                // A live today shows 今日 followed by the start and end hours, e.g. 今日 14:00—15:30;
                // other days put the month and day in front of the start time.
                if (TimeUtils.isToday(goodsLiveItemBean.startTime)) {
                    //今天 的直播显示
                    stringBuilder.append("今日 ");
                    stringBuilder.append(mHourSimpleDateFormat.format(goodsLiveItemBean.startTime))
                            .append("—")
                            .append(mHourSimpleDateFormat.format(goodsLiveItemBean.endTime));
                } else {
                    //"01月01日 08:01—16:00"的直播显示
                    stringBuilder.append(mDaySimpleDateFormat.format(goodsLiveItemBean.startTime))
                            .append("—")
                            .append(mHourSimpleDateFormat.format(goodsLiveItemBean.endTime));
                }
                mLiveToLiveTextView.setText(stringBuilder.toString());
            } else {
                // Cleared explicitly so a recycled holder does not keep showing the previous
                // bean's time.
                mLiveToLiveTextView.setText("");
            }

        }
    }

    /**
     * 设置版面显示
     *
     * @param isLiveLiving 是否在直播
     */
    private void setLiveTimeViewVisible(boolean isLiveLiving) {
        // Exactly one of the two indicators is visible at a time, and INVISIBLE keeps the hidden
        // one's space in the layout.
        if (isLiveLiving) {
            /*
             * 直播中状态
             */
            mImageLiveLivingView.setVisibility(View.VISIBLE);
            mLiveLivingTextView.setVisibility(View.VISIBLE);
            mLiveToLiveTextView.setVisibility(View.INVISIBLE);
        } else {
            /*
             * 非直播中状态
             */
            mLiveToLiveTextView.setVisibility(View.VISIBLE);
            mImageLiveLivingView.setVisibility(View.INVISIBLE);
            mLiveLivingTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Separate callbacks for the action button and for the rest of the row; both receive the bound
     * bean.
     */
    public interface OnBaseGoodsLiveItemClickListener {
        void onLiveStatusImplClick(GoodsLiveDetailBean bean);

        void onGoodsLiveItemClick(GoodsLiveDetailBean bean);
    }
}
