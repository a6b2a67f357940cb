/*
 * Binds a NewBannerBean into a title and a picture that Glide loads, and hands taps to the app
 * service's redirect.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.service.ServiceFactory;

/** A recommended activity: its picture and title; a tap follows its link. */
public class DiscoverRecommendActivityViewHolder extends BaseViewHolder<NewBannerBean> {

    private final ImageView mImageView;
    private final TextView mTitleView;

    public DiscoverRecommendActivityViewHolder(Context context, View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.banner_image);
        mTitleView = itemView.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, final NewBannerBean banner) {
        mTitleView.setText(banner.getTitle());
        // Glide.with(context) ties the image load to the lifecycle of that context.
        Glide.with(context).load(banner.getPic()).into(mImageView);
        // A null or empty url makes the tap do nothing. Otherwise the url is redirected with two
        // fixed labels passed alongside it.
        itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(banner.getUrl())) {
                ServiceFactory.getAppService().redirect(v.getContext(), banner.getUrl(), "推荐活动", "活动列表", null);
            }
        });
    }
}
