/*
 * RecyclerView adapter that lists photo directories, one row each. onBindViewHolder hands each
 * non-null item to the row's bindData, which loads the cover with Glide and shows the trimmed
 * name, the photo count and the selected state. Row taps go to the inherited item click listener
 * with the directory and position stored at the last bind.
 */
package com.zaltenex.newclass.widget.photopicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltenex.newclass.widget.photopicker.entity.PhotoDirectory;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerItemDirectoryBinding;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.yy.android.educommon.log.YLog;

/**
 * Universal PhotoDirectory ListView Adapter
 */

public class PopupDirectoryListAdapter extends AbstractBaseRecycleViewAdapter<PhotoDirectory> {

    public PopupDirectoryListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PickerItemDirectoryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            PhotoDirectory photoDirectory = getItem(position);
            // A null item skips binding, so a recycled row keeps whatever it showed before.
            if(photoDirectory != null){
                ((ViewHolder)holder).bindData(position, mContext, photoDirectory);
            }
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * These fields are overwritten on every bind so that the one click listener created in the
         * constructor reports the row's current item and position.
         */
        private int position;
        private PhotoDirectory directory;
        private PickerItemDirectoryBinding binding;
        public ViewHolder(PickerItemDirectoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until an item click listener has been set.
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(directory, position);
                    }
                }
            });
        }

        public void bindData(int position, Context context, PhotoDirectory directory){
            this.position = position;
            this.directory = directory;

            Glide.with(context)
                    .load(directory.getCoverPath())
                    .dontAnimate()
                    .thumbnail(0.1f)
                    .into(binding.ivDirCover);
            String name = directory.getName();
            // The name is trimmed only when it is not null; a null name is passed to setText,
            // which leaves the text empty.
            if(name != null){
                name = name.trim();
            }
            binding.tvDirName.setText(name);
            YLog.info(this, "keepon bindData name=" + name);

            // The count is the size of the directory's photo list, formatted through a string
            // resource.
            binding.tvDirCount.setText(context.getString(R.string.picker_image_count, directory.getPhotos().size()));

            // The selected state shows the check mark and also marks both text views as selected,
            // so their selector resources can style the chosen directory.
            if (directory.isSelected()) {
                binding.ivChecked.setVisibility(View.VISIBLE);
            } else {
                binding.ivChecked.setVisibility(View.GONE);
            }

            binding.tvDirCount.setSelected(directory.isSelected());
            binding.tvDirName.setSelected(directory.isSelected());
        }
    }
}
