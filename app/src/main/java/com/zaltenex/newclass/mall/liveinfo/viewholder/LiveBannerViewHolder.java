/*
 * Shows the banner carousel of the live list and routes taps by banner type. The first update
 * builds the adapter, wires click handling and attaches the pager and indicator. Later updates
 * only swap the data and refresh, reusing the same adapter and listener.
 */
package com.zaltenex.newclass.mall.liveinfo.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.NewBanner;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.liveinfo.adapter.MallBannerAdapter;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import java.util.List;

/**
 * 直播banner
 */

public class LiveBannerViewHolder extends RecyclerView.ViewHolder {

    LoopViewPager mViewPager;
    CirclePageIndicator mIndicator;
    MallBannerAdapter mBannerAdapter;

    public LiveBannerViewHolder(View itemView) {
        super(itemView);
        mViewPager = (LoopViewPager) itemView.findViewById(R.id.view_pager);
        // The change delay is set once per holder, before any adapter exists.
        mViewPager.setChangeDelay(3000);
        mIndicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator);
    }

    public void update(final Context context, List<NewBanner> banners) {
        if (mBannerAdapter == null) {
            // The Context given to this first call is captured by the click listener and kept for
            // every later update.
            mBannerAdapter =
                    new MallBannerAdapter(context, banners,
                            context.getResources().getDimensionPixelSize(R.dimen.goods_list_banner), 10);
            mBannerAdapter.setOnBannerClickListener(new MallBannerAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(View view, NewBanner banner, int position) {
                    if (banner != null) {
                        // Type 0 hands url to the app redirect service, 1 parses it as a goods id
                        // and 2 as an exam id; any other type does nothing. The 1-based position,
                        // e.g. "1" for the first banner, is sent with the page and slot names.
                        switch (banner.type) {
                            case 0: {
                                String url = banner.url;
                                ServiceFactory.getAppService()
                                        .redirect(context, url, "直播大讲堂页", "轮播图", String.valueOf(position + 1));
                            }
                            break;
                            case 1: {
                                try {
                                    // A non-numeric url is logged and the tap is ignored.
                                    int goodsId = Integer.parseInt(banner.url);
                                    GoodsDetailActivity.showActivity(context, goodsId, "直播大讲堂页",
                                            "轮播图", String.valueOf(position + 1));
                                } catch (NumberFormatException e) {
                                    YLog.error(this, e);
                                }
                            }
                            break;
                            case 2: {
                                try {
                                    // Any failure, including a non-numeric url, is logged and the
                                    // tap is ignored.
                                    ServiceFactory.getAppService().jumpToExamChannelByExamId(context,
                                            Integer.valueOf(banner.url)
                                            , "直播大讲堂页", "轮播图", String.valueOf(position + 1), false);
                                } catch (Exception e) {
                                    YLog.error(this, e);
                                }
                            }
                            break;
                        }
                    }
                }
            });

            mViewPager.setAdapter(mBannerAdapter);
            // The indicator is bound only after the pager has its adapter.
            mIndicator.setViewPager(mViewPager);
        } else {
            // The adapter keeps the first Context and listener; only the list changes.
            mBannerAdapter.setData(banners);
            mBannerAdapter.notifyDataSetChanged();
        }
    }
}
