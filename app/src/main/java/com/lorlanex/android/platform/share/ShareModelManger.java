/*
 * Builds a new list of four picture-sharing targets, in this order.
 */
package com.lorlanex.android.platform.share;

import com.lorlanex.android.platform.model.ShareTypeModel;

import java.util.ArrayList;

/**
 * The share targets for a picture.
 */
public class ShareModelManger {

    public static ArrayList<ShareTypeModel> getPictureTypeDatas() {
        // A fresh list per call, so a caller can change it without touching other callers' lists.
        ArrayList<ShareTypeModel> models = new ArrayList<>();
        models.add(ShareTypeModel.SHARE_WECHAT);
        models.add(ShareTypeModel.SHARE_WECHAT_FRIEND);
        models.add(ShareTypeModel.SHARE_PUBLISH_TO_COMMUNITY);
        models.add(ShareTypeModel.SHARE_SAVE_ALBUM);
        return models;
    }
}
