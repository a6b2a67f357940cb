/*
 * RecyclerView that shows up to nine post pictures, with an inner adapter reading the shared
 * mPictures list. setPicture refills the list, picks the span count and tells the adapter to
 * rebind. Each tile loads its picture with Glide, and a tap passes every URL and the tile's
 * position to the image viewer. Nested scrolling is turned off so the grid moves with the list
 * around it.
 */
package com.zaltenex.newclass.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleImage;
import com.lorlanex.android.service.AppRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a short post: one picture on a row of its own, otherwise a grid of three
 * columns (at most nine); a tap opens the image viewer at that picture.
 */
public class ShortArticlePictureView extends RecyclerView {

    /**
     * The adapter indexes this list by position, so it should change only inside setPicture, which
     * calls notifyDataSetChanged right after.
     */
    private final List<ArticleImage> mPictures = new ArrayList<>();
    private final GridLayoutManager mLayoutManager;

    public ShortArticlePictureView(@NonNull Context context) {
        this(context, null);
    }

    public ShortArticlePictureView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortArticlePictureView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLayoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(mLayoutManager);
        // Keeps the grid from taking scroll gestures away from the feed it sits in.
        setNestedScrollingEnabled(false);
        setAdapter(new PictureAdapter());
    }

    public void setPicture(List<ArticleImage> pictures) {
        mPictures.clear();
        if (pictures != null) {
            // Only the first nine are kept: 12 pictures give 9, 4 give all 4. A null list leaves
            // the grid empty.
            mPictures.addAll(pictures.subList(0, Math.min(9, pictures.size())));
        }
        // One picture gets a single full-width column. Any other count uses three, so 4 pictures
        // fill a row of 3 and a row of 1. Zero pictures also use three and show nothing.
        mLayoutManager.setSpanCount(mPictures.size() == 1 ? 1 : 3);
        getAdapter().notifyDataSetChanged();
    }

    private class PictureAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each tile is a third of the screen width tall, whatever the span count, so a lone
            // full-width picture becomes a wide strip that CENTER_CROP trims.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Two dp of padding on every side: at density 3 that is 6 pixels, so neighbouring
            // pictures sit 12 pixels apart.
            int pad = (int) (2 * parent.getResources().getDisplayMetrics().density);
            imageView.setPadding(pad, pad, pad, pad);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // ImageView.
            return new ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView.getContext()).load(mPictures.get(position).getUrl()).into(imageView);
            // The URL list and the position are read when the tap happens, not at bind time, so
            // the viewer gets the current pictures and the tile's current index.
            imageView.setOnClickListener(v -> {
                ArrayList<String> urls = new ArrayList<>();
                for (ArticleImage image : mPictures) {
                    urls.add(image.getUrl());
                }
                AppRouter.startImageViewer(v.getContext(), urls, holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return mPictures.size();
        }
    }
}
