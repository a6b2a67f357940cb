/*
 * Builds a new share panel on each call and wires it up. The panel lists the caller's targets, and
 * a ShareHandler bound to that same panel is created before the panel's listener is set, so every
 * tap can hand it on. The panel's three callbacks are forwarded to the caller's listener only when
 * one was given. The single instance holds no state between calls; with a bitmap, the panel takes
 * the picture and goes full screen before it is shown at the bottom of the activity's decor view.
 */
package com.lorlanex.android.platform.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;

import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.share.handler.ShareHandler;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Shows the share panel with the targets given (and the picture, when there is one, in the middle),
 * and hands each tap to the listener with a ShareHandler for that panel.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * Link-only form: with no picture the panel keeps its normal layout.
     */
    public void share(Activity activity, SharePopListener listener, ArrayList<ShareTypeModel> targets, String shareUrl) {
        share(activity, listener, targets, shareUrl, null);
    }

    public void share(final Activity activity, final SharePopListener listener, final ArrayList<ShareTypeModel> targets,
                      String shareUrl, Bitmap bitmap) {
        // An absent or finishing activity gets no panel, and the listener is then never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Anonymous subclass so that a given list replaces the panel's default targets, while a
        // null list keeps the defaults.
        final SharePopWindowV2 window = new SharePopWindowV2(activity, shareUrl) {
            @Override
            public ArrayList<ShareTypeModel> getDefaultDatas() {
                return targets != null ? targets : super.getDefaultDatas();
            }
        };
        // The handler holds this very panel, so shares started from a tap run through the panel
        // the user sees.
        final ShareHandler handler = new ShareHandler(activity, window, listener);
        window.setCommonSharePopListener(new SharePopWindowV2.CommonSharePopListener() {
            @Override
            public void onShareClick(ShareTypeModel shareTypeModel) {
                if (listener != null) {
                    listener.onShareClick(handler, shareTypeModel);
                }
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA shareMedia) {
                if (listener != null) {
                    listener.onShareSuccess(shareMedia);
                }
            }

            @Override
            public void onPublishToCommunityClick(String imagePath) {
                if (listener != null) {
                    listener.onPublishToCommunityClick(imagePath);
                }
            }
        });
        // The picture and full-screen mode are set before showAtLocation, so the panel opens
        // already in that layout.
        if (bitmap != null) {
            window.setShareBitmap(bitmap);
            window.setFullScreen();
        }
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
