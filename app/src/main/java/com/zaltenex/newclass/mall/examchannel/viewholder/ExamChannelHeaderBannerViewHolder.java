/*
 * Shows the exam channel's top carousel: a looping ViewPager that auto-advances every 3000 ms with
 * an 8dp gap between pages, plus a line indicator. A statistics event is sent each time the user
 * starts dragging the pager. The nested BannerAdapter turns each NewBanner into a rounded-corner
 * ImageView loaded by Glide. On click, it reports the banner with its channel and seat number,
 * then asks the app service to redirect to the banner URL. The adapter is created on the first
 * bind and reused afterwards, with only its data and channel name replaced.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.NewBanner;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelHeaderBannerModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.EffectLinePageIndicator;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

public class ExamChannelHeaderBannerViewHolder extends BaseViewHolder<ExamChannelHeaderBannerModel> {
    LoopViewPager mViewPager;
    EffectLinePageIndicator mIndicator;

    BannerAdapter mBannerAdapter;
    public ExamChannelHeaderBannerViewHolder(View itemView) {
        super(itemView);
        mViewPager = (LoopViewPager) itemView.findViewById(R.id.view_pager);
        mViewPager.setChangeDelay(3000);
        mViewPager.setPageMargin(DisplayUtils.dip2px(itemView.getContext(), 8));
        mIndicator = (EffectLinePageIndicator) itemView.findViewById(R.id.indicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    StatAgent.onEvent(itemView.getContext(), "Home_slideCarouselFigure");
                }
            }
        });

    }

    /**
     * The indicator is attached once, together with the first adapter; later binds only swap the
     * list and notify. setBelongPage runs after either branch. Click listeners call
     * getBelongPage() when clicked, so pages created earlier report the newest channel name.
     */
    @Override
    public void onBindViewHolder(Context context, ExamChannelHeaderBannerModel model, int position) {
        if (mBannerAdapter == null) {
            mBannerAdapter = new BannerAdapter(context, model.getBanners());
            mViewPager.setAdapter(mBannerAdapter);
            mIndicator.setViewPager(mViewPager);
        } else {
            mBannerAdapter.setData(model.getBanners());
            mBannerAdapter.notifyDataSetChanged();
        }
        mBannerAdapter.setBelongPage(model.getBelongPage());
    }

    static class BannerAdapter extends LoopPagerAdapter<NewBanner> {
        private int mRadius;
        /**
         * Holds the channel name that is sent with both the click statistic and the redirect.
         */
        private String belongPage;//记录所属哪一个频道

        public String getBelongPage() {
            return belongPage;
        }

        public void setBelongPage(String belongPage) {
            this.belongPage = belongPage;
        }

        public BannerAdapter(Context context, List<NewBanner> data) {
            super(context, data, null);
            mRadius = DisplayUtils.dip2px(context, 5);
        }

        /**
         * Each page object is the ImageView itself, because onInstantiateItem returns the view it
         * adds, so identity comparison is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        protected Object onInstantiateItem(ViewGroup container, final int position, final NewBanner item) {
            Context context = container.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A width of -1 is MATCH_PARENT, so each page fills the pager width at the fixed
            // height from the dimension resource.
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.height = context.getResources().getDimensionPixelSize(R.dimen.exam_channel_banner_height);
            params.width = -1;
            container.addView(imageView, params);
            // apply cornerFit
            Glide.with(context).load(item.pic)
                    .apply(RequestOptions.placeholderOf(R.mipmap.mall_banner_default).transform(
                            new RoundedCornersTransformation(container.getContext(), mRadius, 0)
                    ))
                    .into(imageView);
            imageView.setClickable(true);
            imageView.setFocusable(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position goes through the base adapter's toRealPosition before 1 is
                    // added, so the seat name starts at "1" when that method returns 0 for the
                    // first banner.
                    String seatName = String.valueOf(toRealPosition(position) + 1);
                    StatAgent.onClickBanner(v.getContext(), getBelongPage(),
                            "轮播图", item.title, item.url,
                            seatName);
                    ServiceFactory.getAppService().redirect(
                            context, item.url, getBelongPage(), "轮播图", seatName);
                }
            });
            return imageView;
        }

        /**
         * Removes the exact view returned by onInstantiateItem, which keeps the container's
         * children in step with the pages the pager holds.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
