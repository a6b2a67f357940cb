/*
 * A self-contained grid that loads image addresses into centre-cropped tiles with Glide. The
 * constructor installs a three-column grid and an inner adapter that reads straight from
 * mPictures, so setPicture only replaces that list and notifies.
 */
package com.zaltenex.newclass.studycenter.customhomework.widget.pictures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/** The pictures of a submitted photo homework answer, three to a row. */
public class PicturesView extends RecyclerView {

    /**
     * Callers' lists are copied in, so later changes to them do not reach the view.
     */
    private final List<String> mPictures = new ArrayList<>();

    public PicturesView(@NonNull Context context) {
        this(context, null);
    }

    public PicturesView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturesView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                int size = DisplayUtils.dip2px(parent.getContext(), 96f);
                // Width fills the grid cell and height is fixed at 96dp, so every tile has one
                // height whatever the cell width.
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int gap = DisplayUtils.dip2px(parent.getContext(), 4f);
                // The padding makes the gaps: 4dp on each side gives 8dp between neighbouring
                // tiles.
                image.setPadding(gap, gap, gap, gap);
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // Each bind starts a new Glide load into the reused ImageView, replacing what a
                // recycled holder showed.
                Glide.with(holder.itemView.getContext()).load(mPictures.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return mPictures.size();
            }
        });
    }

    public void setPicture(List<String> pictures) {
        mPictures.clear();
        if (pictures != null) {
            mPictures.addAll(pictures);
        }
        // A null list empties the grid.
        getAdapter().notifyDataSetChanged();
    }
}
