/*
 * Supplies the player with the item's downloaded local file path as its video URL.
 */
package com.zaltenex.newclass.widget.photopicker.entity;

import base.BasePlayListItem;

public class PhotoPickPlayItem extends BasePlayListItem {

    @Override
    protected String getDefaultVideoUrl() {
        return mDownloadedFilePath;
    }

}
