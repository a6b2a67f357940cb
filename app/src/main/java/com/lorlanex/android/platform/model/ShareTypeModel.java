package com.lorlanex.android.platform.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A share target of the share panel: its label, the share SDK's target (none for the app's own
 * actions: poster, community, album, copy link) and the channel name the analytics record.
 */
public class ShareTypeModel {

    public static final ShareTypeModel SHARE_WECHAT = new ShareTypeModel("微信", SHARE_MEDIA.WEIXIN);
    public static final ShareTypeModel SHARE_WECHAT_FRIEND = new ShareTypeModel("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE);
    public static final ShareTypeModel SHARE_QQ = new ShareTypeModel("QQ", SHARE_MEDIA.QQ);
    public static final ShareTypeModel SHARE_QQ_ZONE = new ShareTypeModel("QQ空间", SHARE_MEDIA.QZONE);
    public static final ShareTypeModel SHARE_WEIBO = new ShareTypeModel("微博", SHARE_MEDIA.SINA);
    public static final ShareTypeModel SHARE_WXWORK = new ShareTypeModel("企业微信", SHARE_MEDIA.WXWORK);
    public static final ShareTypeModel SHARE_DING_DING = new ShareTypeModel("钉钉", SHARE_MEDIA.DINGTALK);
    public static final ShareTypeModel SHARE_GENERATE_POSTER = new ShareTypeModel("生成海报", null);
    public static final ShareTypeModel SHARE_PUBLISH_TO_COMMUNITY = new ShareTypeModel("发布到社区", null);
    public static final ShareTypeModel SHARE_SAVE_ALBUM = new ShareTypeModel("保存到相册", null);
    public static final ShareTypeModel SHARE_COPY_LINK = new ShareTypeModel("复制链接", null);

    private final String name;
    private final SHARE_MEDIA shareMedia;

    private ShareTypeModel(String name, SHARE_MEDIA shareMedia) {
        this.name = name;
        this.shareMedia = shareMedia;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    /** The channel as the analytics name it: the label. */
    public String getShareChannel() {
        return name;
    }

    public boolean isWeChatShare() {
        return shareMedia == SHARE_MEDIA.WEIXIN || shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE;
    }
}
