/*
 * Lists live lessons recommended alongside a given lesson, fetched by LiveRecommendListPresenter
 * for that lesson id and second category, as a flat list with no day titles. Item clicks go
 * through this fragment's own listener, which records a stat event before forwarding to the shared
 * event delegate. EventBus messages refresh the list when subscription state changes, or ask the
 * delegate for a calendar event after the subscribe dialog closes. Item spacing comes from a
 * decoration that uses dp values computed once the view exists.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelBaseLiveViewHolder;
import com.zaltenex.newclass.mall.liveinfo.BaseLiveTypeListenerFragment;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorAdapter;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveRecommendListPresenter;
import com.zaltenex.newclass.mall.stat.LiveBehaviorDetails;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * desc   : 推荐直播列表fragment
 */
public class LiveRecommendFragment extends BaseLiveTypeListenerFragment<GoodsLiveDetailBean> {
    private long liveSubscribeLessonId;
    private int secondCategoryId;
    private LiveBehaviorDetails liveBehaviorDetails;

    /**
     * Stores both ids in the argument bundle so they survive fragment recreation. The keys must
     * match the ones read in initIntentParams.
     */
    public static LiveRecommendFragment newInstance(long liveSubscribeLessonId, int secondCategoryId) {
        LiveRecommendFragment fragment = new LiveRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_liveSubscribeLessonId", liveSubscribeLessonId);
        bundle.putInt("extra_secondCategory", secondCategoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Optional. If it is never set, clicks are forwarded without a stat event.
     */
    public void setLiveBehaviorDetails(LiveBehaviorDetails liveBehaviorDetails) {
        this.liveBehaviorDetails = liveBehaviorDetails;
    }

    @Override
    protected void initIntentParams() {
        super.initIntentParams();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0.
            liveSubscribeLessonId = arguments.getLong("extra_liveSubscribeLessonId");
            secondCategoryId = arguments.getInt("extra_secondCategory");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.smartRefreshLayout.getRecyclerView().setNestedScrollingEnabled(true);
        binding.smartRefreshLayout.getRecyclerView().setBackgroundColor(Color.parseColor("#F4F5FA"));
        if (getActivity() != null) {
            // Without an activity both values stay 0, so items get no spacing.
            dp16 = DisplayUtils.dip2px(getActivity(), 16);
            dp8 = DisplayUtils.dip2px(getActivity(), 8);
        }
    }

    @Override
    protected AbstractMultiRecycleViewAdapter<? super Visitable> getListAdapter() {
        // Builds a new adapter on every call; the hot tag is shown on each recommended item.
        LiveAuditorAdapter liveAuditorAdapter = new LiveAuditorAdapter(getActivity());
        liveAuditorAdapter.setShowHotTag(true);
        return liveAuditorAdapter;
    }

    /**
     * Pixel sizes of 16dp and 8dp, which are 0 until onViewCreated sets them.
     */
    int dp16, dp8;
    @Override
    protected void addItemDecoration() {
        binding.smartRefreshLayout.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The fields are read on every layout pass instead of being captured, so values
                // set in onViewCreated apply even if this decoration was added earlier. Each item
                // gets 16dp on both sides and 8dp above.
                outRect.left = dp16;
                outRect.right = dp16;
                outRect.top = dp8;
            }
        });
    }

    @Override
    protected IGetPageDataPresenter getPresenter() {
        // Relies on the ids read in initIntentParams; if they were not read, the presenter gets 0
        // for both.
        return new LiveRecommendListPresenter(liveSubscribeLessonId, secondCategoryId);
    }

    /**
     * Stands in for the delegate's listener on recommended items so item clicks can be counted.
     * Status-button clicks pass straight through, and nothing happens when the delegate or its
     * listener is missing.
     */
    ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener onGoodsLiveItemClickListener = new ExamChannelBaseLiveViewHolder.OnGoodsLiveItemClickListener() {
        @Override
        public void onLiveStatusButtonClick(GoodsLiveDetailBean goodsLiveItemBean) {
            if (mGoodsLiveEventDelegate != null && mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener() != null) {
                mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener().onLiveStatusButtonClick(goodsLiveItemBean);
            }
        }

        @Override
        public void onGoodsLiveItemClick(GoodsLiveDetailBean goodsLiveItemBean) {
            if (liveBehaviorDetails != null) {
                // The clicked lesson's id and name are set before stat, so the event carries them.
                liveBehaviorDetails.setClickRecommendedLiveID(goodsLiveItemBean.id);
                liveBehaviorDetails.setClickRecommendedLiveName(goodsLiveItemBean.liveLessonName);
                liveBehaviorDetails.stat(getActivity());
            }
            if (mGoodsLiveEventDelegate != null && mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener() != null) {
                mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener().onGoodsLiveItemClick(goodsLiveItemBean);
            }
        }
    };

    @Override
    protected void addDataToAdapter(List<GoodsLiveDetailBean> liveItemBeanList) {
        if (liveItemBeanList == null || getListAdapter() == null) {
            return;
        }
        // Each bean becomes one item in arrival order. Unlike MySubscribeFragment, no titles or
        // group indexes are set.
        for (int i = 0; i < liveItemBeanList.size(); i++) {
            GoodsLiveDetailBean liveDetailBean = liveItemBeanList.get(i);
            LiveAuditorItemModel liveAuditorItemModel = new LiveAuditorItemModel();
            liveAuditorItemModel.setLiveCourse(liveDetailBean);
            liveAuditorItemModel.setOnGoodsLiveItemClickListener(onGoodsLiveItemClickListener);
            mAdapter.addData(liveAuditorItemModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and paired with the unregister in onDestroy, so
        // messages also arrive while the view is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this by its onEvent name for each posted LogicMessage; message types other
     * than the two below are ignored.
     */
    public void onEvent(LogicMessage msg) {
        YLog.info(this, "receive msg info " + msg.type.toString());
        if (msg.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            refreshData();
        } else if (msg.type == LogicType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE && mGoodsLiveEventDelegate != null) {
            // Only runs when a delegate is attached; the refresh branch needs no delegate.
            mGoodsLiveEventDelegate.notifyHandleAddCalendarEvent();
        }
    }

    @Override
    protected String getEmptyDataTips() {
        return "暂无推荐";
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.ic_empty_content;
    }
}
