/*
 * Supplies banner pages on top of LoopPagerAdapter. Each page is a new ImageView of fixed height
 * that Glide fills from the banner picture, with a placeholder and, optionally, rounded corners.
 * Clicks go to OnBannerClickListener when one is set, with the position mapped through
 * toRealPosition; otherwise the banner url goes to the app service's redirect. The view itself
 * serves as the page key, which isViewFromObject and destroyItem rely on.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.NewBanner;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.platform.widgets.viewpager.LoopPagerAdapter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

/**
 * banner适配器
 */
public class MallBannerAdapter extends LoopPagerAdapter<NewBanner> {

    public interface OnBannerClickListener {
        public void onBannerClick(View v, NewBanner bannerItem, int position);
    }

    public OnBannerClickListener mOnBannerClickListener;

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.mOnBannerClickListener = onBannerClickListener;
    }

    private int mHeight;
    private Context mContext;
    private int mRadius;

    /**
     * Leaves mRadius at 0 and mContext unset, so pages from this constructor are never rounded and
     * the transformation that reads mContext is never built.
     */
    public MallBannerAdapter(Context context, List<NewBanner> datas, int height) {
        super(context, datas,null);
        this.mHeight = height;
    }

    /**
     * A radius above 0 turns on rounded corners, and mContext is kept for that transformation.
     */
    public MallBannerAdapter(Context context, List<NewBanner> datas, int height, int radius) {
        super(context, datas, null);
        this.mHeight = height;
        this.mContext = context;
        this.mRadius = radius;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // onInstantiateItem returns the ImageView itself, so an identity check matches a page to
        // its key.
        return view == object;
    }

    @Override
    protected Object onInstantiateItem(ViewGroup container, int position, NewBanner banner) {
        Context context = container.getContext();
        ImageView imgView = new ImageView(context);
        // FIT_XY stretches the picture over the full width and mHeight pixels without keeping its
        // aspect ratio.
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.height = mHeight;
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        container.addView(imgView, layoutParams);

        if (mRadius > 0) {
            Glide.with(context)
                    .load(banner.pic)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_study_center_banner_img)
                            .transform(new RoundedCornersTransformation(mContext, mRadius, 0)))
                    .into(imgView);
        } else {
            Glide.with(context)
                    .load(banner.pic)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_study_center_banner_img))
                    .into(imgView);
        }

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerClickListener != null) {
                    // The listener gets the index from toRealPosition rather than the raw pager
                    // position.
                    mOnBannerClickListener.onBannerClick(v, banner, toRealPosition(position));
                } else {
                    ServiceFactory.getAppService().redirect(v.getContext(), banner.url);
                }
            }
        });

        return imgView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView added in onInstantiateItem, so removing it detaches the page.
        container.removeView((View) object);
    }

}
