/*
 * Shows a vertical list of article images, each row as wide as the screen minus 28dp and drawn by
 * Glide. When an ArticleImage already carries a positive width and height, the row height is
 * computed up front from that aspect ratio, reported to the optional size listener, and the image
 * is loaded at exactly that size with 2dp rounded corners. Otherwise the bitmap is loaded at full
 * size and the image view is sized when it arrives, with the computed size written back into the
 * ArticleImage. Tapping any image opens the image viewer over every URL in the list, starting at
 * the tapped position.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.edu24.data.server.discover.entity.ArticleImage;
import com.zaltenex.newclass.discover.widget.DefaultImageViewTarget;
import com.lorlanex.android.discover.databinding.DiscoverLayoutSharePicViewBinding;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.glide.tranform.SafeRoundedCorners;
import com.lorlanex.android.service.AppRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 晒图列表适配器
 */
public class DiscoverSharePicListAdapter extends RecyclerView.Adapter<DiscoverSharePicListAdapter.DiscoverSharePicViewHolder> {

    private Context mContext;
    /**
     * Never null; setDatas replaces its contents instead of the reference.
     */
    private List<ArticleImage> mPicList = new ArrayList<>();
    public static final int DISCOVER_IMG_WIDTH = 8;
    // 动态图图片圆角弧度
    private int pictureRoundRadius;
    /**
     * Built once in the constructor and reused by every load in the known-size branch.
     */
    private SafeRoundedCorners mRoundedCornersTransformation;

    /**
     * A null list simply empties the adapter; nothing here notifies the RecyclerView, so callers
     * must call a notify method for the new items to appear.
     */
    public void setDatas(List<ArticleImage> picList) {
        mPicList.clear();
        if (picList != null) {
            mPicList.addAll(picList);
        }
    }

    public DiscoverSharePicListAdapter(Context context) {
        this.mContext = context;
        //默认圆角设置
        pictureRoundRadius = DisplayUtils.dip2px(mContext, 2);
        mRoundedCornersTransformation = new SafeRoundedCorners(pictureRoundRadius);
    }

    @NonNull
    @Override
    public DiscoverSharePicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DiscoverSharePicViewHolder(DiscoverLayoutSharePicViewBinding.inflate(LayoutInflater.from(mContext), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverSharePicViewHolder sharePicViewHolder, final int position) {
        int oWidth = 0;
        int oHeight = 0;
        ArticleImage articleImage = mPicList.get(position);
        int width = articleImage.getWidth();
        int height = articleImage.getHeight();
        // A size of zero or below in either dimension means the size is unknown, so the second
        // branch measures the bitmap instead.
        if (width > 0 && height > 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) sharePicViewHolder.itemView.getLayoutParams();
            oWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 28);
            layoutParams.width = oWidth;
            // Keeps the source aspect ratio: on a 1080px screen at density 3, oWidth is 1080 - 84
            // = 996, and an 800x600 image gives 600 * 996 / 800 = 747.
            oHeight = (int) (height * 1.0f * layoutParams.width / width);
            layoutParams.height = oHeight;
            sharePicViewHolder.itemView.setLayoutParams(layoutParams);

            // The listener receives the same row size that is used below to override the decode
            // size, so the bitmap is decoded at exactly the row's dimensions, rounded and without
            // a fade animation.
            if (mOnGetSizeListener != null) {
                mOnGetSizeListener.onGetSize(layoutParams.width, layoutParams.height);
            }

            // 加载图片
            Glide.with(mContext)
                    .load(articleImage.getUrl())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                            .transform(mRoundedCornersTransformation)
                            .override(oWidth, oHeight)
                            .dontAnimate())
                    .into(new DefaultImageViewTarget(sharePicViewHolder.mImageView));

        } else {
            // Loading as a Bitmap at original size lets onResourceReady read the real pixel
            // dimensions; this branch applies no rounded corners and does not notify the size
            // listener.
            Glide.with(mContext)
                    .asBitmap()
                    .load(articleImage.getUrl())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL))
                    .into(new BitmapImageViewTarget(sharePicViewHolder.mImageView) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int oWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 28);
                            int oHeight = 0;
                            int intrinsicWidth = resource.getWidth();
                            int intrinsicHeight = resource.getHeight();
                            if (intrinsicWidth != 0 && intrinsicHeight != 0) {
                                // Same ratio rule as the first branch: a 400x300 bitmap with
                                // oWidth 996 gives 996 * 300 / 400 = 747.
                                oHeight = (int) (oWidth * intrinsicHeight * 1f / intrinsicWidth);
                            } else {
                                // A bitmap reporting a zero dimension gets a fixed height of
                                // 144dp.
                                oHeight = DisplayUtils.dip2px(mContext, 144);
                            }
                            // Storing the computed size makes the next bind of this item take the
                            // first branch, sizing the row before any image arrives.
                            articleImage.width = oWidth;
                            articleImage.height = oHeight;
                            // Unlike the first branch, the size goes on the image view rather than
                            // on the row's itemView, and the params object is changed in place.
                            ViewGroup.LayoutParams layoutParams = sharePicViewHolder.mImageView.getLayoutParams();
                            layoutParams.width = oWidth;
                            layoutParams.height = oHeight;
                            sharePicViewHolder.mImageView.setImageBitmap(resource);

                            Log.e("TAG", "DiscoverSharePicListAdapter onResourceReady oHeight:"+oHeight+"  oWidth="+oWidth);
                        }
                    });
        }

        sharePicViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time from the current list, so the viewer pages through all
                // images, starting at the position captured when this row was bound.
                ArrayList<String> pictureList = new ArrayList<>(mPicList.size());
                for (ArticleImage articleImage : mPicList) {
                    pictureList.add(articleImage.getUrl());
                }
                AppRouter.startImageViewer(mContext, pictureList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicList == null ? 0 : mPicList.size();
    }

    /**
     * Holds only the image view from the inflated binding; all sizing and loading happens in
     * onBindViewHolder.
     */
    class DiscoverSharePicViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public DiscoverSharePicViewHolder(DiscoverLayoutSharePicViewBinding picViewBinding) {
            super(picViewBinding.getRoot());
            mImageView = picViewBinding.ivSharePic;
        }
    }

    /**
     * Optional; when unset, sizes are still computed but not reported.
     */
    private OnGetSizeListener mOnGetSizeListener = null;

    public void setOnGetSizeListener(OnGetSizeListener onGetSizeListener) {
        mOnGetSizeListener = onGetSizeListener;
    }

    public interface OnGetSizeListener {
        /**
         * 获取图片的宽高
         *
         * @param width  图片宽
         * @param height 图片高
         */
        void onGetSize(int width, int height);
    }
}
