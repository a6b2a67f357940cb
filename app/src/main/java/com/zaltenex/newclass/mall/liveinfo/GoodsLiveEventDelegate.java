/*
 * Handles clicks on live-lesson items through the listener returned by
 * getOnGoodsLiveItemClickListener. A click on the item body logs a stat event chosen by source and
 * opens the live detail page. A click on the status button copies the item into a SubscribeBean
 * and passes it to one OnLiveSubscribeClickImpl, which is created lazily and also given a share
 * listener. notifyHandleAddCalendarEvent forwards to that handler, but only once it exists.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.entity.GoodsLiveShareBean;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelBaseLiveViewHolder;
import com.zaltenex.newclass.mall.liveinfo.logic.OnLiveShareWindowImpl;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;

import rx.subscriptions.CompositeSubscription;

/**
 * 直播公共事件代理
 */
public class GoodsLiveEventDelegate {
    private Activity mActivity;
    private CompositeSubscription mCompositeSubscription;
    private OnLiveSubscribeClickImpl mOnLiveSubscribeClickImpl;
    /**
     * Item from the most recent status-button click. The share listener reads this field when a
     * share happens to build its share bean.
     */
    private GoodsLiveDetailBean mLastClickedLiveItemBean;

    /**
     * Returned to the subscribe handler as the root view for the share pop-up.
     */
    private View mPopShareWindowRootView;
    /**
     * A value of 1 marks the channel page, and any other value is treated as the live forum. The
     * value picks both the belongPage label and the stat event name.
     */
    protected int mBaseLiveFragmentSource;

    public GoodsLiveEventDelegate(Activity activity, CompositeSubscription compositeSubscription, View popShareWindowRootView, int source) {
        mActivity = activity;
        mCompositeSubscription = compositeSubscription;
        mPopShareWindowRootView = popShareWindowRootView;
        mBaseLiveFragmentSource = source;
    }

    public ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener getOnGoodsLiveItemClickListener() {
        return mOnGoodsLiveItemClickListener;
    }

    /**
     * This single listener is handed out to view holders, so every click reads and writes the same
     * delegate fields.
     */
    private ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener mOnGoodsLiveItemClickListener = new ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener() {
        @Override
        public void onLiveStatusButtonClick(GoodsLiveDetailBean goodsLiveItemBean) {
            SubscribeBean subscribeBean = new SubscribeBean();
            mLastClickedLiveItemBean = goodsLiveItemBean;
            subscribeBean.startTime = goodsLiveItemBean.startTime;
            subscribeBean.endTime = goodsLiveItemBean.endTime;
            subscribeBean.liveId = goodsLiveItemBean.id;
            subscribeBean.isSubscribe = goodsLiveItemBean.isSubscribe();
            subscribeBean.isFree = goodsLiveItemBean.isFree();
            subscribeBean.isSummit = goodsLiveItemBean.isSummit();
            subscribeBean.lessonName = goodsLiveItemBean.liveTheme;
            subscribeBean.topId = goodsLiveItemBean.topId;
            subscribeBean.sid = goodsLiveItemBean.sid;
            subscribeBean.teacherId = goodsLiveItemBean.teacherId;
            subscribeBean.teacherName = goodsLiveItemBean.teacherName;
            subscribeBean.cname = goodsLiveItemBean.cname;
            subscribeBean.lastLessonId = goodsLiveItemBean.lessonId;
            subscribeBean.secondCategoryId = goodsLiveItemBean.secondCategoryId;
            // A missing second category name is looked up from the app service only when the id is
            // positive. The name is written back into the item, so later clicks on the same item
            // skip the lookup.
            if (TextUtils.isEmpty(goodsLiveItemBean.secondCategoryName) && goodsLiveItemBean.secondCategoryId > 0) {
                goodsLiveItemBean.secondCategoryName = ServiceFactory.getAppService().getCategoryName(goodsLiveItemBean.secondCategoryId);
            }
            subscribeBean.secondCategoryName = goodsLiveItemBean.secondCategoryName;
            subscribeBean.categoryId = goodsLiveItemBean.categoryId;
            subscribeBean.categoryName = goodsLiveItemBean.categoryName;
            subscribeBean.liveLessonId = goodsLiveItemBean.liveLessonId;
            subscribeBean.liveLessonName = goodsLiveItemBean.liveLessonName;
            subscribeBean.roomId = goodsLiveItemBean.classId;
            subscribeBean.liveProductId = goodsLiveItemBean.liveProductId;
            // The belongPage label depends on the source: 1 gives the channel page label, and
            // every other value gives the live forum label.
            if (mBaseLiveFragmentSource == 1) {
                subscribeBean.belongPage = "频道页";
            } else {
                subscribeBean.belongPage = "直播大讲堂";
            }
            subscribeBean.seatNum = goodsLiveItemBean.getBelongSeatNum();
            // One OnLiveSubscribeClickImpl is created on the first click and kept. Later clicks
            // only swap in the new SubscribeBean; the share listener, set once, shares the last
            // clicked item.
            if (mOnLiveSubscribeClickImpl == null) {
                mOnLiveSubscribeClickImpl = new OnLiveSubscribeClickImpl(
                        mActivity,
                        mActivity,
                        subscribeBean,
                        mCompositeSubscription
                );
                mOnLiveSubscribeClickImpl.setShareSource(mBaseLiveFragmentSource);
                mOnLiveSubscribeClickImpl.setOnSharePopWindowListener(new OnLiveSubscribeClickImpl.OnSharePopWindowListener() {
                    @Override
                    public View getSharePopWindowRootView() {
                        return mPopShareWindowRootView;
                    }

                    @Override
                    public GoodsLiveShareBean getGoodsLiveShareBean() {
                        // Reads the last clicked item when the share happens, not when the
                        // listener was created, so a share always uses the latest click. The int
                        // flag hasDetail becomes true only when it equals 1.
                        GoodsLiveDetailBean item = mLastClickedLiveItemBean;
                        return new GoodsLiveShareBean(
                                item.id,
                                item.liveTheme,
                                item.hasDetail == 1,
                                "直播大讲堂", item.getShowHeaderDetailPic(),
                                item.startTime,
                                item.endTime);
                    }

                    @Override
                    public void onShare(Activity activity, CompositeSubscription compositeSubscription, View rootView, GoodsLiveShareBean goodsLiveShareBean) {
                        // Nothing is shared unless both the root view and the share bean are
                        // present.
                        if (rootView != null && goodsLiveShareBean != null) {
                            OnLiveShareWindowImpl mOnShareWindow = new OnLiveShareWindowImpl(activity, activity.getApplicationContext(), mCompositeSubscription, goodsLiveShareBean);
                            mOnShareWindow.handleShare();
                        }
                    }
                });
            } else {
                // Later clicks reuse the same handler and only replace its bean, which keeps the
                // earlier share source and share listener.
                mOnLiveSubscribeClickImpl.setSubscribeBean(subscribeBean);
            }
            // Runs the status action with whichever SubscribeBean was set last.
            mOnLiveSubscribeClickImpl.onLiveStatusImplClick();
        }

        @Override
        public void onGoodsLiveItemClick(GoodsLiveDetailBean goodsLiveItemBean) {
            // The stat event name follows the same source rule as belongPage: 1 is the channel
            // page, and anything else is the live forum.
            if (mBaseLiveFragmentSource == 1) {
                StatAgent.onEvent(mActivity, "ExaminationChannel_clickLiveLesson");
            } else {
                StatAgent.onEvent(mActivity, "LiveForum_clickLiveLesson");
            }

            // The detail page is opened using only the item id.
            AppRouter.startGoodsLiveDetailActivity(mActivity, goodsLiveItemBean.id);
        }
    };

    /**
     * Does nothing before the first status-button click, because the subscribe handler is created
     * only then.
     */
    public void notifyHandleAddCalendarEvent() {
        if (mOnLiveSubscribeClickImpl != null) {
            mOnLiveSubscribeClickImpl.notifyHandleAddCalendarEvent();
        }
    }
}
