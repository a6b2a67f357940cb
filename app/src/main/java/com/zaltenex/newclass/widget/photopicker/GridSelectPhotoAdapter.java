/*
 * Backs a RecyclerView grid of chosen media. Each entry of the inherited data list becomes a
 * square picture tile or a video tile, and one add tile follows them until the list reaches
 * maxImageCount. getItem returns null past the end of the list, getItemViewType turns that null
 * into the add type, and onCreateViewHolder picks the layout by that type. A delete tap removes
 * the entry, refreshes the whole grid and then reports the removed index to the OnDeleteListener.
 * Add taps go to the listener from setAddPictureListener, and tile taps go to the inherited event
 * listener.
 */
package com.zaltenex.newclass.widget.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zaltenex.newclass.widget.photopicker.adapter.BaseGridPhotoAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerDynamicVideoItemBinding;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.List;

public class GridSelectPhotoAdapter extends BaseGridPhotoAdapter {
    /**
     * Built once per adapter, with a 16dp radius converted to pixels, and shared by every picture
     * tile's Glide request; it runs after CenterCrop, so the corners are rounded on the cropped
     * square.
     */
    protected RoundedCorners mRoundedCornersTransformation;
    /**
     * Null until setAddPictureListener is called; the add tile's click handler checks for null, so
     * a tap before then does nothing.
     */
    private View.OnClickListener mAddPictureListener;
    /**
     * Optional; deletePhoto calls it only after the list has changed and the grid has been
     * refreshed.
     */
    OnDeleteListener onDeleteListener;

    public GridSelectPhotoAdapter(Context context, int colNum, int spacingPixels, int maxImageCount) {
        super(context, colNum, spacingPixels, maxImageCount);
        mRoundedCornersTransformation = new RoundedCorners(DisplayUtils.dip2px(context, 16.0f));
    }

    /**
     * Not an override, so a subclass may return another layout for the add tile; whatever it
     * inflates is sized to imageSize like a picture tile.
     */
    protected int getAddPictureItemLayout() {
        return R.layout._picker_widget_picture_add_item;
    }

    @Override
    protected int getPictureItemLayout() {
        return R.layout._picker_widget_select_picture_item;
    }

    // 1: picture, 2: video, 3: add-picture footer
    @Override
    public int getItemViewType(int position) {
        Photo item = getItem(position);
        // A null item means the position lies past the data, which is only the slot getItemCount
        // adds for the add tile.
        if (item == null) {
            return 3;
        } else if (item.isVideoType()) {
            return 2;
        }
        return 1;
    }

    @Nullable
    @Override
    public Photo getItem(int position) {
        Photo Photo = null;
        // Positions at or past the data size are the add tile and yield null instead of throwing.
        if ((position) < mDatas.size()) {
            Photo = mDatas.get(position);
        }
        return Photo;
    }

    /**
     * Exactly one add tile; getItemCount adds it only while there is room for more media.
     */
    protected int getFooterCount() {
        return 1;
    }

    @Override
    public int getItemCount() {
        // Unless a subclass makes isFooterWhenEmpty return false, an empty list shows a single add
        // tile instead of nothing.
        if (getDatas().size() == 0 && !isFooterWhenEmpty()) {
            return 0;
        }
        // Example with maxImageCount 9: 3 items give 4 positions, with the add tile at position 3,
        // while 9 or more items give exactly the item count and the add tile disappears.
        int result = getDatas().size() >= maxImageCount ? getDatas().size() : getDatas().size() + getFooterCount();
        return result;
    }

    public boolean isFooterWhenEmpty() {
        return true;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                // Picture and add tiles are forced to an imageSize square so grid cells line up;
                // video tiles keep the size set by their binding layout.
                View itemView = LayoutInflater.from(mContext).inflate(getPictureItemLayout(), parent, false);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(imageSize, imageSize));
                return new PictureViewHolder(itemView);
            }
            case 2: {
                return new VideoViewHolder(PickerDynamicVideoItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
            }
            case 3: {
                View view = LayoutInflater.from(mContext).inflate(getAddPictureItemLayout(), parent, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(imageSize, imageSize));
                return new AddPictureViewHolder(view);
            }
            default:
                return null;
        }
    }

    /**
     * Out-of-range positions are ignored. notifyDataSetChanged rebinds every tile, which refreshes
     * the position tags and captured positions that later delete and click handlers rely on.
     */
    public void deletePhoto(int position) {
        List<Photo> datas = getDatas();
        if (datas != null && datas.size() > position) {
            getDatas().remove(position);
            notifyDataSetChanged();
            if (onDeleteListener != null) {
                // The listener receives the index the entry had before removal; the entry is
                // already gone when it runs.
                onDeleteListener.onDelete(position);
            }
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddPictureViewHolder) {
            // The wrapper reads mAddPictureListener at click time, so a listener set after binding
            // still takes effect.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddPictureListener != null) {
                        mAddPictureListener.onClick(v);
                    }
                }
            });
        } else if (holder instanceof PictureViewHolder) {
            ImageView pictureView = holder.itemView.findViewById(R.id.image_picture);
            ImageView deletePictureView = holder.itemView.findViewById(R.id.image_delete);
            deletePictureView.setOnClickListener(v -> {
                // The index comes from the tag written at the end of this branch, so it follows
                // the latest bind of this view.
                if (v.getTag() != null) {
                    int index = (int) v.getTag();
                    deletePhoto(index);
                }
            });
            pictureView.setOnClickListener(v -> {
                if (mPictureEventListener != null) {
                    mPictureEventListener.onPhotoClick(position);
                }
            });
            Photo dynamicPhoto = getItem(position);
            // A null item or path skips loading and leaves the ImageView as it was.
            if (dynamicPhoto != null && dynamicPhoto.getPath() != null) {
                // thumbnail(0.5f) shows a half-size load first, override decodes at tile size, and
                // the default photo image is shown while loading and on error.
                Glide.with(mContext).load(dynamicPhoto.getPath()).dontAnimate().thumbnail(0.5f).transform(new CenterCrop(), mRoundedCornersTransformation).override(imageSize, imageSize).placeholder(R.mipmap._picker_default_photo_image).error(R.mipmap._picker_default_photo_image).into(pictureView);
            }
            deletePictureView.setTag(position);
        } else if (holder instanceof VideoViewHolder) {
            Photo item = getItem(position);
            ((VideoViewHolder) holder).bindData(position, item);
        }
    }

    public void setAddPictureListener(View.OnClickListener addPictureListener) {
        mAddPictureListener = addPictureListener;
    }


    protected class AddPictureViewHolder extends RecyclerView.ViewHolder {
        public AddPictureViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected class VideoViewHolder extends RecyclerView.ViewHolder {
        private PickerDynamicVideoItemBinding binding;

        public VideoViewHolder(PickerDynamicVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int position, Photo dynamicPhoto) {
            // Unlike picture tiles, no rounding or size override is applied, so the image is only
            // center-cropped to the view's bounds.
            Glide.with(mContext).load(dynamicPhoto.getPath()).dontAnimate().thumbnail(0.5f).transform(new CenterCrop()).placeholder(R.mipmap._picker_default_photo_image).error(R.mipmap._picker_default_photo_image).into(binding.ivVideo);
            binding.imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position passed to this bind; the full refresh after each delete
                    // rebinds it with the new index.
                    deletePhoto(position);
                }
            });
            binding.ivVideo.setOnClickListener(v -> {
                if (mPictureEventListener != null) {
                    mPictureEventListener.onVideoClick(position, dynamicPhoto);
                }
            });
        }
    }

    /**
     * Package-private, so only classes in this package can implement it for setOnDeleteListener.
     */
    interface OnDeleteListener {
        void onDelete(int position);

    }
}
