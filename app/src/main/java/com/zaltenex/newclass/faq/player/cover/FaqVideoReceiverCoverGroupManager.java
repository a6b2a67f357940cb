/*
 * Lazily creates one shared manager that builds playerbase receiver groups for the FAQ video
 * player and adds or removes covers by string key. getFaqVideoReceiverGroup builds a new group,
 * then adds a loading cover, the error cover and the gesture cover in that order. The error and
 * gesture covers are cached in fields, so every group built here shares the same two instances
 * until destroy clears them. The loading cover is new for each group. The add and remove methods
 * ignore a null group and always return the group they were given.
 */
package com.zaltenex.newclass.faq.player.cover;

import android.content.Context;

import androidx.annotation.Nullable;

import playerbase.receiver.GroupValue;
import playerbase.receiver.IReceiverGroup;
import playerbase.receiver.ReceiverGroup;

/**
 * 类描述：
 * 答疑视频组件管理器
 */
public class FaqVideoReceiverCoverGroupManager {

    private static FaqVideoReceiverCoverGroupManager instance;
    private com.zaltenex.newclass.faq.player.cover.FaqVideoErrorCover errorCover;
    private com.zaltenex.newclass.faq.player.cover.FaqVideoGestureCover gestureCover;

    private FaqVideoReceiverCoverGroupManager() {}

    public static FaqVideoReceiverCoverGroupManager get() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (null == instance) {
            synchronized (FaqVideoReceiverCoverGroupManager.class) {
                if (null == instance) {
                    instance = new FaqVideoReceiverCoverGroupManager();
                }
            }
        }
        return instance;
    }

    public ReceiverGroup getFaqVideoReceiverGroup(Context context ,GroupValue groupValue) {
        ReceiverGroup receiverGroup = new ReceiverGroup(groupValue);
        receiverGroup.addReceiver("loading_cover", new FaqVideoLoadingCover(context));
        addNetErrorCover(context, receiverGroup);
        addGestureCover(context, receiverGroup);
        return receiverGroup;
    }

    @Nullable
    public com.zaltenex.newclass.faq.player.cover.FaqVideoGestureCover getGestureCover() {
        return gestureCover;
    }

    //往当前播放中添加手势cover
    public IReceiverGroup addGestureCover(Context context, IReceiverGroup receiverGroup) {
        if (receiverGroup != null) {
            // Only the first call's context is used to build the cached cover; later contexts are
            // ignored.
            if (null == gestureCover) {
                gestureCover = new com.zaltenex.newclass.faq.player.cover.FaqVideoGestureCover(context);
            }
            // The key check keeps a group from registering the cover twice when this is called
            // repeatedly.
            if (null == receiverGroup.getReceiver("mall_video_gesture_cover")) {
                receiverGroup.addReceiver("mall_video_gesture_cover", gestureCover);
            }
        }
        return receiverGroup;
    }

    public IReceiverGroup addNetErrorCover(Context context, IReceiverGroup receiverGroup) {
        if (receiverGroup != null) {
            if (null == errorCover) {
                errorCover = new com.zaltenex.newclass.faq.player.cover.FaqVideoErrorCover(context);
            }
            if(null == receiverGroup.getReceiver("key_faq_video_net_error_cover")) {
                receiverGroup.addReceiver("key_faq_video_net_error_cover", errorCover);
            }
        }
        return receiverGroup;
    }

    public IReceiverGroup removeGestureCover(IReceiverGroup receiverGroup) {
        if (receiverGroup != null) {
            // Removal leaves the cached field set, so a later add puts the same instance back.
            if (null != receiverGroup.getReceiver("mall_video_gesture_cover")) {
                receiverGroup.removeReceiver("mall_video_gesture_cover");

            }
        }
        return receiverGroup;
    }

    //移除进度条cover
    public IReceiverGroup removeSeekBarCover(IReceiverGroup receiverGroup) {
        if (receiverGroup != null) {
            // This key is never added by this class, so it is only removed if other code
            // registered it.
            if (null != receiverGroup.getReceiver("mall_video_seekbar_cover")) {
                receiverGroup.removeReceiver("mall_video_seekbar_cover");
            }
        }
        return receiverGroup;
    }

    /**
     * The error and gesture covers are dropped; the next add calls build new ones.
     */
    public void destroy() {
        errorCover = null;
        gestureCover = null;
    }

}
