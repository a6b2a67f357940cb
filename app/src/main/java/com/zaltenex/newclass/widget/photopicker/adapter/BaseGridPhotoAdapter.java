/*
 * Abstract base for photo-grid adapters: the constructor works out one square cell size from the
 * screen width, the column count and the spacing, and onCreateViewHolder inflates picture cells at
 * that size from a layout that each subclass supplies through getPictureItemLayout. The maximum
 * image count and the picture event listener are stored here for subclasses to read.
 */
package com.zaltenex.newclass.widget.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widget.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

/**
 * Base adapter that lays out photos in a grid.
 */
public abstract class BaseGridPhotoAdapter extends AbstractBaseRecycleViewAdapter<Photo> {

    // variable
    protected final int ITEM_TYPE_PICTURE = 1;
    /**
     * View type codes that subclasses return from their item type lookups; onCreateViewHolder here
     * only builds holders for ITEM_TYPE_PICTURE.
     */
    protected final int ITEM_TYPE_VIDEO = 2;
    protected final int ITEM_TYPE_ADD = 3;

    protected int maxImageCount;     // 最大图片数目
    protected int spacingPixels;    // 分隔线Pixels大小
    protected int columnNumber;     // 列数
    protected int imageSize;        // Image Size

    // listener
    protected PictureEventListener mPictureEventListener;   // 图片条目事件监听

    /**
     * constructors
     *
     * @param context         Context
     * @param columnNumber    列数
     * @param spacingPixels   分隔线Pixels大小
     * @param maxImageCount   最大图片数目
     */
    public BaseGridPhotoAdapter(Context context, int columnNumber, int spacingPixels, int maxImageCount) {
        super(context);
        // The fields are assigned first because the size calculation below reads them. It takes
        // the screen width, subtracts the common margin on both sides and one spacing per gap
        // between columns, then divides by the column count. For example, a width of 1080 px, a 30
        // px margin, 10 px spacing and 4 columns give (1080 - 60 - 30) / 4 = 247 px after integer
        // truncation; a column count of zero would throw on the division.
        this.spacingPixels = spacingPixels;
        this.columnNumber = columnNumber;
        this.maxImageCount = maxImageCount;
        // calculate the suitable image size
        imageSize = (DisplayUtils.getScreenWidth(context)
                - context.getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size) * 2
                - this.spacingPixels * (this.columnNumber - 1)) / this.columnNumber;
    }

    /**
     * Only the stored limit changes; imageSize and rows already bound stay as they are.
     */
    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    // ======================================= Adapter's override ========================================================
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This holder is set only for ITEM_TYPE_PICTURE, so any other view type reaching this
        // method returns null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_PICTURE:
                View itemView = LayoutInflater.from(mContext).inflate(getPictureItemLayout(), parent, false);
                // Replacing the layout params forces every picture cell to an imageSize by
                // imageSize square, whatever size the inflated layout declares.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(imageSize, imageSize));
                viewHolder = new PictureViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    /**
     * 获取图片条目布局
     *
     * @return 布局
     */
    protected abstract int getPictureItemLayout();

    /**
     * 设置图片事件监听
     *
     * @param pictureEventlistener BaseGridAdapter.PictureEventListener
     */
    public void setPictureEventListener(PictureEventListener pictureEventlistener) {
        // One listener is held at a time; a later call replaces it and passing null clears it.
        this.mPictureEventListener = pictureEventlistener;
    }

    //===================================  viewholders =================================

    protected class PictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds only the item view, with no child view references, so subclasses must find their
         * views when they bind.
         */
        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // ============================ extral interface =====================================
    public interface PictureEventListener extends com.lorlanex.android.platform.widgets.BaseGridPhotoAdapter.PictureEventListener {
        /**
         * 视频播放事件处理
         *
         * @param position 视频条目位置
         * @param data     视频条目数据
         */
        void onVideoClick(int position, Photo data);
    }
}
