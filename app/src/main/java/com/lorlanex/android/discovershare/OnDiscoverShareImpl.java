package com.lorlanex.android.discovershare;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltenex.newclass.discover.util.DiscoverRouterUtils;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.widget.ArticleSharePopWindow;

/**
 * The share menu of a post (ArticleSharePopWindow): WeChat or Moments is counted (onHandleStat)
 * and the post's link handed to the share SDK (as SharePopWindowV2's web share), whose answer the
 * user sees; no share app is here, so no share result (onShareSuccess) comes back; 转发 opens the
 * forward screen (sign-in first).
 */
public class OnDiscoverShareImpl {

    /** Told when a share target is chosen, and when a share went through. */
    public interface OnShareStatAndSuccessListener {
        void onHandleStat(ShareTypeModel shareType);

        void onShareSuccess(SHARE_MEDIA platform);
    }

    private final Activity mActivity;
    private ArticleSharePopWindow mPopWindow;

    public OnDiscoverShareImpl(Activity activity) {
        mActivity = activity;
    }

    public void popShareWindow(final ArticleInfo article, View anchor, String belongPage,
                               final OnShareStatAndSuccessListener listener) {
        dismiss();
        mPopWindow = new ArticleSharePopWindow(mActivity);
        View content = mPopWindow.getContentView();
        content.findViewById(R.id.common_share_pop_wechat).setOnClickListener(
                v -> share(ShareTypeModel.SHARE_WECHAT, article, listener));
        content.findViewById(R.id.common_share_pop_wechat_circle).setOnClickListener(
                v -> share(ShareTypeModel.SHARE_WECHAT_FRIEND, article, listener));
        mPopWindow.setForwardEventListener(() -> {
            if (!DiscoverUserHelper.isLogined()) {
                AppRouter.startAccountPhoneLogin(mActivity);
            } else {
                DiscoverRouterUtils.startForwardDynamic(mActivity, article);
            }
        });
        mPopWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void share(ShareTypeModel shareType, ArticleInfo article, OnShareStatAndSuccessListener listener) {
        if (listener != null) {
            listener.onHandleStat(shareType);
        }
        new SharePopWindowV2(mActivity).shareWeChatWebType(mActivity, shareType.getShareMedia(), article.title,
                mActivity.getString(R.string.discover_article_detail_share_url, article.id));
        dismiss();
    }

    public boolean isShowing() {
        return mPopWindow != null && mPopWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mPopWindow.dismiss();
        }
    }
}
