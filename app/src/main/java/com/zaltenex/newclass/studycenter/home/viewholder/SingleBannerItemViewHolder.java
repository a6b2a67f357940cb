/*
 * Binds one banner image. Glide loads the banner picture, center-crops it, rounds its corners and
 * shows a placeholder until the image arrives. A tap reports a banner click to StatAgent with the
 * banner's title and URL, then passes the URL to the app service redirect with the study center as
 * the source.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zaltenex.newclass.studycenter.home.model.SingleBannerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;

/**
 * 单图Banner ViewHolder
 */
public class SingleBannerItemViewHolder extends BaseViewHolder<SingleBannerModel> {
    private ImageView mBannerView;
    protected RoundedCornersTransformation mRoundedCornersTransformation;

    public SingleBannerItemViewHolder(Context context, View itemView) {
        super(itemView);
        mBannerView = (ImageView) itemView.findViewById(R.id.banner);
        // Built once per holder and reused on every bind, with a 5dp corner radius converted to
        // pixels for the current device.
        mRoundedCornersTransformation = new RoundedCornersTransformation(context, DisplayUtils.dip2px(context, 5), 0);
    }

    @Override
    public void onBindViewHolder(Context context, final SingleBannerModel model, int position) {
        Glide.with(context)
                .load(model.getBanner().getPic())
                .transform(new CenterCrop(), mRoundedCornersTransformation)
                .placeholder(R.mipmap.default_study_center_banner_img)
                .into(mBannerView);

        // The listener is replaced on every bind, so a tap always uses the banner currently bound.
        mBannerView.setOnClickListener(view -> {
            StatAgent.onClickBanner(view.getContext(), "学习中心", "广告位",
                    model.getBanner().getTitle(),
                    model.getBanner().getUrl(),
                    "1");

            ServiceFactory.getAppService().redirect(context, model.getBanner().getUrl(), "学习中心", "广告位", null);
        });
    }

}
