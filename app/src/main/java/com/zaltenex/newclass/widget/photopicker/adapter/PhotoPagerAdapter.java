/*
 * ViewPager adapter that shows photos and videos one per page, loading images with Glide and
 * forwarding play and pause taps to a listener together with the photo and its position. Pages
 * removed in destroyItem are stored in a path-keyed cache, and instantiateItem rebinds a cached
 * page for the same path before it falls back to inflating a new one. Because getItemPosition
 * returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages, which keeps the positions
 * captured by click listeners in line with the list after removeData.
 */
package com.zaltenex.newclass.widget.photopicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.zaltenex.newclass.widget.photopicker.utils.MaxCountLinkedHashMap;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerPickerItemPagerBinding;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter with RecyclingPagerAdapter method
 */
public class PhotoPagerAdapter extends PagerAdapter {

    /**
     * The constructor replaces this list with the caller's own list object, so removeData changes
     * the caller's list as well.
     */
    private List<Photo> paths = new ArrayList<>();
    private RequestManager mGlide;
    private OnPlayButtonClickListener onPlayButtonClickListener;
    /**
     * Detached page views keyed by photo path, filled by destroyItem and read by instantiateItem
     * so a page can be rebound without inflating again.
     */
    MaxCountLinkedHashMap<String, View> maxCountLinkedHashMap;

    public PhotoPagerAdapter(RequestManager mGlide, List<Photo> paths, OnPlayButtonClickListener onPlayButtonClickListener) {
        this.paths = paths;
        this.mGlide = mGlide;
        this.onPlayButtonClickListener = onPlayButtonClickListener;
        maxCountLinkedHashMap = new MaxCountLinkedHashMap<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // The position indexes the list directly, so it must lie between 0 and getCount() - 1.
        final Photo photo = paths.get(position);
        // reuse a previously destroyed page for the same path if one is cached
        View binding = maxCountLinkedHashMap.get(photo.getPath());
        final PickerPickerItemPagerBinding itemPagerBinding ;
        // A cached root is rebound so that its child views can be looked up again. Otherwise a new
        // page is inflated unattached, because addView at the end of this method is what attaches
        // it.
        if(binding != null){
            itemPagerBinding = PickerPickerItemPagerBinding.bind(binding);
        }else{
            itemPagerBinding = PickerPickerItemPagerBinding.inflate(LayoutInflater.from(context), container, false);
        }
        // tag the player container with the photo path
        FrameLayout playerContainer = itemPagerBinding.playerContainer;
        // The tag is set again on every call, including on reused pages, because destroyItem reads
        // it to choose the cache key.
        playerContainer.setTag(photo.getPath());
        // Each branch sets every view's visibility explicitly because a reused page may still show
        // the state of its last use. A playing video hides both the cover and the play icon, a
        // paused video shows both, and a picture shows the spinner until the Glide listener hides
        // it.
        if(photo.isVideoType()) {
            itemPagerBinding.progressView.setVisibility(View.GONE);
            if(photo.isPlaying()) {
                 itemPagerBinding.ivVideoPlay.setVisibility(View.GONE);
                 itemPagerBinding.ivImage.setVisibility(View.GONE);
            }else {
                 itemPagerBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                 itemPagerBinding.ivImage.setVisibility(View.VISIBLE);
            }
        }else {
            itemPagerBinding.progressView.setVisibility(View.VISIBLE);
            itemPagerBinding.ivVideoPlay.setVisibility(View.GONE);
            itemPagerBinding.ivImage.setVisibility(View.VISIBLE);
        }

        String path = photo.getPath();
        Uri uri;
        // A path starting with http, which includes https, is parsed as a URL; any other path is
        // treated as a local file and wrapped in a file URI.
        if (path.startsWith("http") || path.startsWith("https")){
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }

        // A 10% thumbnail shows first, the decode is capped at 800 by 800 px, and the image is not
        // transformed. The listener hides the spinner whether the load succeeds or fails.
        mGlide.load(uri)
                .thumbnail(0.1f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        itemPagerBinding.progressView.setVisibility(View.GONE);
                        // Returning false leaves Glide's default handling in place, so the error
                        // drawable still goes into the image view; onResourceReady does the same
                        // with the loaded image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        itemPagerBinding.progressView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                .error(R.mipmap.__picker_ic_broken_image_black_48dp)
                .into(itemPagerBinding.ivImage);
        itemPagerBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the image starts playback only for a video item, only when the page's
                // context is an Activity, and only when a listener is set.
                if (context instanceof Activity) {
                    if(photo.isVideoType() && onPlayButtonClickListener != null) {
                        onPlayButtonClickListener.onPlayButtonClick(photo, position);
                    }
                }
            }
        });

        itemPagerBinding.ivVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when the page was built;
                // POSITION_NONE forces a rebuild after data changes, so it is refreshed then.
                if(photo.isVideoType() && onPlayButtonClickListener != null){
                    onPlayButtonClickListener.onPlayButtonClick(photo, position);
                }
            }
        });

        itemPagerBinding.ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(photo.isVideoType() && onPlayButtonClickListener != null){
                    onPlayButtonClickListener.onPauseButtonClick(photo, position);
                }

                YLog.info(this, "keepon onClick ");
            }
        });
        // The root is both added to the container and returned as the page key, and
        // isViewFromObject matches the two by identity.
        container.addView(itemPagerBinding.getRoot());

        return itemPagerBinding.getRoot();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    /**
     * The item is removed by equals from the shared list; the pager only reflects the change after
     * notifyDataSetChanged.
     */
    public void removeData(Photo data) {
        if(data != null) {
            paths.remove(data);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup collection, final int position, Object view) {
        // The view is detached first and then cached under the path from its tag, so it can be
        // rebound if the same path is shown again.
        collection.removeView((View) view);
        // After removeData the pager's positions may no longer match the list, so the page is
        // cached under the path tagged on its player container.
        Object path = PickerPickerItemPagerBinding.bind((View) view).playerContainer.getTag();
        // Views without a String tag are dropped rather than cached.
        if (path instanceof String) {
            maxCountLinkedHashMap.put((String) path, ((View)view));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and rebuild all pages on
        // notifyDataSetChanged, so removed items disappear and the click handlers get fresh
        // positions.
        return POSITION_NONE;
    }

    /**
     * Clearing the cache drops its references to the detached page views.
     */
    public void onDestroy(){
        if(maxCountLinkedHashMap != null){
            maxCountLinkedHashMap.clear();
        }
    }

    public interface OnPlayButtonClickListener{
        void onPlayButtonClick(Photo path, int position);

        void onPauseButtonClick(Photo path, int position);
    }

}
