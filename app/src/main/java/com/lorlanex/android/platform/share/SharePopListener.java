package com.lorlanex.android.platform.share;

import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.share.handler.ShareHandler;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Told of the share panel ShareManager shows: a target tapped (with the handler that shares to it),
 * a share that went through, the path of the picture to publish to the community.
 */
public interface SharePopListener {

    void onShareClick(ShareHandler shareHandler, ShareTypeModel shareTypeModel);

    void onShareSuccess(SHARE_MEDIA shareMedia);

    void onPublishToCommunityClick(String filePath);
}
