/*
 * Shows live sessions grouped by second-level category, with one header per
 * TotalAuditoriumTypeLiveList followed by that category's sessions. Each header carries a "more"
 * button. Clicking it asks the hosting LiveAuditoriumGroupListActivity to switch to the tab given
 * by the clicked view's Integer tag. Unlike the date-grouped list, group size and index are set
 * directly from each category's own list, because the groups arrive already separated. The target
 * category id read in onCreate feeds the presenter, and EventBus messages reload the list or
 * forward a calendar notification to the event delegate.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemTitleModel;
import com.zaltenex.newclass.mall.liveinfo.presenter.LiveTotalAuditoriumFrgPresenterV2;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.stat.StatParamStorage;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveTotalAuditorTypeFragment extends BaseLiveTypeListenerFragment<TotalAuditoriumTypeLiveList> {
    public static final String TARGET_SECOND_CATEGORY_ID = "targetSecondCategoryId";

    private String targetSecondCategoryId;

    public static LiveTotalAuditorTypeFragment newInstance(String targetSecondCategoryId) {
        Bundle args = new Bundle();
        args.putString(TARGET_SECOND_CATEGORY_ID, targetSecondCategoryId);
        LiveTotalAuditorTypeFragment fragment = new LiveTotalAuditorTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(1);
        // Labels statistics slot 1 with this page's name once the view exists, so events recorded
        // from the list are attributed to it.
        statParams.setBelongPage("直播列表页");
    }

    @Override
    protected IGetPageDataPresenter getPresenter() {
        // The presenter is built from targetSecondCategoryId. That id is set in onCreate and stays
        // null when no arguments were supplied.
        return new LiveTotalAuditoriumFrgPresenterV2<>(targetSecondCategoryId);
    }

    @Override
    protected void addDataToAdapter(List<TotalAuditoriumTypeLiveList> list) {
        // Each category produces one header plus one row per session, appended in the order
        // received.
        for(TotalAuditoriumTypeLiveList totalAuditoriumTypeLiveList : list) {
            LiveAuditorItemTitleModel titleModel = new LiveAuditorItemTitleModel();
            titleModel.setShowMoreButton(true);
            titleModel.setMoreButtonClickListener(mMoreLiveCourseListener);
            titleModel.setTitleStr(totalAuditoriumTypeLiveList.secondCategoryName);
            titleModel.setMoreClickParam(totalAuditoriumTypeLiveList.secondCategoryId);
            mAdapter.addData(titleModel);

            List<GoodsLiveDetailBean> liveItemBeanList = totalAuditoriumTypeLiveList.list;
            // A category with an empty session list still gets its header but no rows.
            for(int i=0; i < liveItemBeanList.size(); i++) {
                GoodsLiveDetailBean liveDetailBean = liveItemBeanList.get(i);
                LiveAuditorItemModel liveAuditorItemModel = new LiveAuditorItemModel();

                // The index i and the list size describe the row's position inside its category.
                // For example, the third of four sessions gets index 2 and size 4.
                liveAuditorItemModel.setCurrentIndexInGroup(i);
                liveAuditorItemModel.setGroupSize(liveItemBeanList.size());
                liveAuditorItemModel.setLiveCourse(liveDetailBean);
                liveAuditorItemModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                mAdapter.addData(liveAuditorItemModel);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        if(getArguments() != null) {
            targetSecondCategoryId = getArguments().getString(TARGET_SECOND_CATEGORY_ID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LogicMessage msg){
        YLog.info(this, "receive msg info " + msg.type.toString());

        if(msg.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE) {
            // Any subscribe-state refresh reloads the list; no category filter is applied here.
            refreshData();
        } else if(msg.type == LogicType.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE) {
            if(mGoodsLiveEventDelegate != null) {
                mGoodsLiveEventDelegate.notifyHandleAddCalendarEvent();
            }
        }
    }

    private View.OnClickListener mMoreLiveCourseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast requires the fragment to be hosted by LiveAuditoriumGroupListActivity; any
            // other host activity makes the cast fail.
            LiveAuditoriumGroupListActivity activity =(LiveAuditoriumGroupListActivity) getActivity();
            if(activity != null) {
                // The view's tag must hold an Integer for this unboxing to work.
                activity.switchTab((Integer) v.getTag());
            }
        }
    };
}
