/*
 * Fills up to three activity banner slots in one row. The first min(n, 3) banners from the model
 * load into the slots in order, and the remaining slots are cleared. Each filled slot carries its
 * NewBannerBean under R.id.banner_1 and its 1-based seat number under R.id.banner_2. One shared
 * click listener reads those tags back, records the click statistic and redirects to the banner
 * URL using the 频道页 and 活动banner labels.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelListBannerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.service.ServiceFactory;

public class ExamChannelListBannerViewHolder extends BaseViewHolder<ExamChannelListBannerModel> {
    private ImageView mBanner1;
    private ImageView mBanner2;
    private ImageView mBanner3;
    private Context mContext;
    private int mRadius;

    public ExamChannelListBannerViewHolder(Context context, View itemView) {
        super(itemView);
        mBanner1 = (ImageView) itemView.findViewById(R.id.banner_1);
        mBanner2 = (ImageView) itemView.findViewById(R.id.banner_2);
        mBanner3 = (ImageView) itemView.findViewById(R.id.banner_3);
        mContext = context;
        mRadius = DisplayUtils.dip2px(context, 5);
    }

    @Override
    public void onBindViewHolder(Context context, ExamChannelListBannerModel model, int position) {
        // A null list leaves all three slots as they were, while an empty list clears them all.
        // With five banners, the default branch shows the first three and ignores the rest.
        if (model.getBanners() != null) {
            switch (model.getBanners().size()) {
                case 0:
                    clearBanner(mBanner1);
                    clearBanner(mBanner2);
                    clearBanner(mBanner3);
                    break;
                case 1:
                    setBannerText(mBanner1, model.getBanners().get(0), 1);
                    clearBanner(mBanner2);
                    clearBanner(mBanner3);
                    break;
                case 2:
                    setBannerText(mBanner1, model.getBanners().get(0), 1);
                    setBannerText(mBanner2, model.getBanners().get(1), 2);
                    clearBanner(mBanner3);
                    break;
                default:
                    setBannerText(mBanner1, model.getBanners().get(0), 1);
                    setBannerText(mBanner2, model.getBanners().get(1), 2);
                    setBannerText(mBanner3, model.getBanners().get(2), 3);
                    break;
            }
        }
    }

    /**
     * Any pending Glide load is cancelled first, so a late result cannot repaint the slot. Then
     * the image, listener and both tags are dropped, so a click on an empty slot does nothing.
     */
    private void clearBanner(ImageView bannerView) {
        Glide.with(mContext).clear(bannerView);
        bannerView.setImageDrawable(null);
        bannerView.setOnClickListener(null);
        bannerView.setTag(R.id.banner_1, null);
        bannerView.setTag(R.id.banner_2, null);
    }

    /**
     * The listener and tags are set before the image load starts, so the slot is clickable while
     * the placeholder is still showing.
     */
    private void setBannerText(ImageView bannerView, NewBannerBean newBannerBean, int seatNum){
        bannerView.setOnClickListener(mOnClickListener);
        bannerView.setTag(R.id.banner_1, newBannerBean);
        bannerView.setTag(R.id.banner_2, seatNum);
        Glide.with(mContext).load(newBannerBean.getPic())
                .apply(RequestOptions.placeholderOf(R.mipmap.exam_channel_banner_default)
                        .transform(
                                new RoundedCornersTransformation(mContext, mRadius, 0))
                ).into(bannerView);
    }

    /**
     * Only setBannerText installs this listener, and it always sets both tags first, so both are
     * present whenever this runs. The Integer seat tag is unboxed to an int.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewBannerBean newBannerBean = (NewBannerBean) v.getTag(R.id.banner_1);
            int seatNum = (int) v.getTag(R.id.banner_2);
            StatAgent.onClickBanner(v.getContext(), "频道页",
                    "活动banner", newBannerBean.getTitle(), newBannerBean.getUrl(),
                    String.valueOf(seatNum));
            ServiceFactory.getAppService().redirect(v.getContext(),
                    newBannerBean.getUrl(), "频道页", "活动banner", String.valueOf(seatNum));

        }
    };
}
