/*
 * Grid adapter for a dynamic album that supplies its own picture and add-cell layouts and shows
 * the add cell as a single footer unless the first item in the list is a video.
 */
package com.zaltenex.newclass.widget.photopicker.adapter;

import android.content.Context;

import com.zaltenex.newclass.widget.photopicker.GridSelectPhotoAdapter;
import com.zaltenex.newclass.widget.photopicker.entity.Photo;
import com.lorlanex.android.photopicker.R;

/**
 * <P>动态相册网格展示</P>
 */

public class DynamicPhotoAdapter extends GridSelectPhotoAdapter {


    public DynamicPhotoAdapter(Context context, int columnNumber, int spacingPixels, int maxImageCount) {
        super(context, columnNumber, spacingPixels, maxImageCount);
    }


    @Override
    protected int getAddPictureItemLayout() {
        return R.layout._picker_dynamic_picture_add_item;
    }


    @Override
    protected int getPictureItemLayout() {
        return R.layout._picker_dynamic_picture_item;
    }

    /**
     * 非空时显示 ‘添加’ 图片
     */
    @Override
    public boolean isFooterWhenEmpty() {
        return false;
    }


    @Override
    protected int getFooterCount() {

        // The add footer is counted when the list is null, empty or starts with a picture, and a
        // video in first place hides it. For example, [video, photo] gives 0 and [photo, photo]
        // gives 1; only the first item is checked.
        if(mDatas != null && mDatas.size() > 0){

            Photo photo = mDatas.get(0);
            if(photo.isVideoType()){
                return 0;
            }
        }

        return 1;
    }
}
