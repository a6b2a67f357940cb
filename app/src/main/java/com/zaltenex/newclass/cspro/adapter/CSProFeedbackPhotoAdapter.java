/*
 * Shows picture addresses in fixed square cells, loads them with Glide and reports taps with the
 * cell's position. The cell size is computed once in the constructor, and getItemCount caps how
 * many pictures show.
 */
package com.zaltenex.newclass.cspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.widget.photopicker.adapter.BaseGridPhotoAdapter;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

/**
 * The pictures of a CSPro feedback (CSProGridPhotoView): picture addresses in square cells of a grid of
 * columnNumber columns, at most maxImageCount of them; a tap tells the PictureEventListener.
 */
public class CSProFeedbackPhotoAdapter extends AbstractBaseRecycleViewAdapter<String> {

    private final int mMaxImageCount;
    private final int mImageSize;
    private BaseGridPhotoAdapter.PictureEventListener mPictureEventListener;

    public CSProFeedbackPhotoAdapter(Context context, int columnNumber, int spacingPixels, int maxImageCount) {
        super(context);
        mMaxImageCount = maxImageCount;
        // Uses the full screen width, not the list's width. For 1080 px, spacing 10 and 3 columns:
        // (1080 − 10·2) / 3 = 353 px.
        mImageSize = (context.getResources().getDisplayMetrics().widthPixels - spacingPixels * (columnNumber - 1)) / columnNumber;
    }

    public void setPictureEventListener(BaseGridPhotoAdapter.PictureEventListener listener) {
        mPictureEventListener = listener;
    }

    @Override
    public int getItemCount() {
        // For 12 addresses and a maximum of 9, only the first 9 are shown.
        return Math.min(super.getItemCount(), mMaxImageCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout._picker_widget_picture_item, parent, false);
        // The same size in both dimensions makes each cell square, whatever the inflated layout
        // declares.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(mImageSize, mImageSize));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.image_picture);
        Glide.with(mContext).load(getItem(position)).into(image);
        // The position is read at tap time, so it stays right after rows move; RecyclerView gives
        // −1 while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (mPictureEventListener != null) {
                mPictureEventListener.onPhotoClick(holder.getAdapterPosition());
            }
        });
    }
}
