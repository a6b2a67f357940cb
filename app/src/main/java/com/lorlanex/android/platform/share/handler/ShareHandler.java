package com.lorlanex.android.platform.share.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.share.SharePopListener;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares from one share panel: a picture, a link or a mini program card to a target (through the
 * panel; no share app is installed here, so the panel says so), or a generated poster, shown in a
 * new panel with its own targets.
 */
public class ShareHandler {

    private final Activity mActivity;
    private final SharePopWindowV2 mWindow;
    private final SharePopListener mListener;

    public ShareHandler(Activity activity, SharePopWindowV2 window, SharePopListener listener) {
        mActivity = activity;
        mWindow = window;
        mListener = listener;
    }

    public Context getContext() {
        return mActivity;
    }

    public Bitmap getShareBitmap() {
        return mWindow.getShareBitmap();
    }

    public void shareWeChatImg(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        mWindow.shareWeChatImg(activity, bitmap, media);
    }

    public void shareWeChatWebType(Activity activity, SHARE_MEDIA media, String title, String url) {
        mWindow.shareWeChatWebType(activity, media, title, url);
    }

    public void shareWeChatMiniProgramType(Activity activity, String realmName, String title, String path,
                                           String miniProgramId, Bitmap bitmap) {
        shareWeChatMiniProgramType(activity, realmName, title, path, miniProgramId, bitmap, false);
    }

    /** A mini program card goes through WeChat, which is not here: the panel says so as for a picture. */
    public void shareWeChatMiniProgramType(Activity activity, String realmName, String title, String path,
                                           String miniProgramId, Bitmap bitmap, boolean withShareTicket) {
        mWindow.shareWeChatImg(activity, bitmap, SHARE_MEDIA.WEIXIN);
    }

    /** Shows the poster in a new panel offering the targets given. */
    public void handleGeneratePic(Bitmap poster, List<ShareTypeModel> targets) {
        com.lorlanex.android.platform.share.ShareManager.getInstance().share(mActivity, mListener,
                new ArrayList<>(targets), null, poster);
    }
}
