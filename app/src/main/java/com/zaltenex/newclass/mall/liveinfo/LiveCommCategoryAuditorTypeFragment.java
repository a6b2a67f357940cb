/*
 * Builds a list of live sessions for one second-level category, grouped by start day. Each page of
 * results is appended to the adapter, and a date header ("today", "tomorrow" or month-day) is
 * inserted whenever an item's start day differs from the item before it. The comparison starts
 * from the last session already in the adapter, so a new page continues the previous day's group
 * instead of repeating its header. After each append, handleItemDecoration walks every header
 * recorded in mTitleList and stamps each following item with its group size and its index in the
 * group. EventBus messages received between onCreate and onDestroy trigger a reload or forward a
 * calendar notification to the event delegate.
 */
package com.zaltenex.newclass.mall.liveinfo;

import android.os.Bundle;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemModel;
import com.zaltenex.newclass.mall.liveinfo.liveauditor.LiveAuditorItemTitleModel;
import com.zaltenex.newclass.mall.liveinfo.presenter.LiveCommonCategoryFrgPresenterV2;
import com.zaltenex.newclass.message.LogicMessage;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveCommCategoryAuditorTypeFragment extends BaseLiveTypeListenerFragment<GoodsLiveDetailBean> {
    public static final String ARGS_SECOND_CATEGORY_ID = "args_second_category_id";

    /**
     * The category id and the source are stored as ints under separate keys, and onCreate reads
     * them back under the same keys.
     */
    public static LiveCommCategoryAuditorTypeFragment newInstance(int secondCategoryId,int source) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SECOND_CATEGORY_ID, secondCategoryId);
        args.putInt("args_source", source);

        LiveCommCategoryAuditorTypeFragment fragment = new LiveCommCategoryAuditorTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int mSecondCategoryId;
    /**
     * Every header added by addDataToAdapter, in insertion order; each header keeps the adapter
     * index it was inserted at, which handleItemDecoration uses as its group start.
     */
    ArrayList<LiveAuditorItemTitleModel> mTitleList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            mSecondCategoryId = args.getInt(ARGS_SECOND_CATEGORY_ID);
            // The source value goes into the inherited field, so the base fragment can see where
            // the list was opened from.
            mBaseLiveFragmentSource = args.getInt("args_source");
        }
        // Registration is paired with unregister in onDestroy, so onEvent only receives messages
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void addDataToAdapter(List<GoodsLiveDetailBean> liveItemBeanList) {
        // A null page or a missing adapter adds nothing and skips the group recalculation.
        if(liveItemBeanList == null || mAdapter == null) return;
        GoodsLiveDetailBean lastGoodsLiveDetailBean = null;

        // Only a trailing LiveAuditorItemModel seeds the day comparison. With an empty adapter, or
        // a different last item, the first session of the page always opens a new header.
        if(mAdapter.getItemCount() > 0) {
            Visitable item = (Visitable) mAdapter.getItem(mAdapter.getItemCount() - 1);
            if(item instanceof LiveAuditorItemModel) {
                LiveAuditorItemModel liveAuditorItemModel = (LiveAuditorItemModel) item;
                lastGoodsLiveDetailBean = liveAuditorItemModel.getLiveCourse();
            }
        }

        for (int i=0; i < liveItemBeanList.size(); i++) {
            GoodsLiveDetailBean liveDetailBean = liveItemBeanList.get(i);
            // Same day as the previous session means the item joins the current group without a
            // header. Otherwise a header is added before it.
            if (lastGoodsLiveDetailBean != null
                    && TimeUtils.isSameDay(
                    lastGoodsLiveDetailBean.startTime, liveDetailBean.startTime)) {

                LiveAuditorItemModel liveAuditorItemModel = new LiveAuditorItemModel();
                liveAuditorItemModel.setLiveCourse(liveDetailBean);
                liveAuditorItemModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                mAdapter.addData(liveAuditorItemModel);
            } else {
                String titleString = null;

                if(TimeUtils.isToday(liveDetailBean.startTime)) {
                    titleString = "今天";
                } else if(TimeUtils.isTomorrow(liveDetailBean.startTime)) {
                    titleString = "明天";
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("M月d日");
                    titleString = format.format(liveDetailBean.startTime);
                }

                LiveAuditorItemTitleModel titleModel = new LiveAuditorItemTitleModel();
                // The item count before addData is the index this header will occupy, for example
                // 5 when five rows already exist.
                titleModel.setPositionInAdapter(mAdapter.getItemCount());
                titleModel.setTitleStr(titleString);
                mAdapter.addData(titleModel);

                // The header is recorded here so handleItemDecoration can find group starts
                // without scanning the whole list for headers.
                mTitleList.add(titleModel);

                LiveAuditorItemModel liveAuditorItemModel = new LiveAuditorItemModel();
                liveAuditorItemModel.setLiveCourse(liveDetailBean);
                liveAuditorItemModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                mAdapter.addData(liveAuditorItemModel);
            }

            // The comparison is always against the immediately preceding session, so sessions are
            // grouped by consecutive runs of equal days, in the order they arrive.
            lastGoodsLiveDetailBean = liveDetailBean;
        }
        handleItemDecoration();
    }

    /** 计算每个日期分组内直播项的组大小和组内位置 */
    private void handleItemDecoration() {
        try {
            List<Visitable> datas = mAdapter.getDatas();

            // With no headers recorded, or no adapter data, nothing is stamped.
            if(mTitleList == null || mTitleList.size() <= 0 || datas == null) return;

            for (LiveAuditorItemTitleModel liveAuditorItemTitleModel : mTitleList) {
                // The group starts just after its header. positionLast ends at the next header's
                // index, or at size when the group runs to the end of the list.
                int positionFirst =liveAuditorItemTitleModel.getPositionInAdapter() + 1;
                int positionLast = 0;
                int groupIndex = 0;

                for(int i=positionFirst; i < datas.size(); i++) {
                    Visitable data = datas.get(i);
                    positionLast = i;

                    if(data instanceof LiveAuditorItemTitleModel) {
                        break;
                    } else {
                        // This step pushes the bound past the final item, so the last group
                        // includes it. Example: data [H0, A, B, H3, C] gives the ranges 1 to 3
                        // (size 2) and 4 to 5 (size 1). A header at the very end leaves
                        // positionLast at 0, so its group is empty.
                        if(i == datas.size() - 1) {
                            positionLast ++;
                        }
                    }
                }

                for(int i = positionFirst ; i<positionLast; i++ ) {
                    Visitable data = datas.get(i);

                    if(data instanceof LiveAuditorItemModel) {
                        ((LiveAuditorItemModel) data).setGroupSize(positionLast-positionFirst);
                        ((LiveAuditorItemModel) data).setCurrentIndexInGroup(groupIndex);
                        groupIndex ++;
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(this, "  handleItemDecortaion ", e);
        }
    }

    @Override
    protected IGetPageDataPresenter getPresenter() {
        return new LiveCommonCategoryFrgPresenterV2<>(mSecondCategoryId);
    }

    public void onEvent(LogicMessage msg){
        YLog.info(this, "receive msg info " + msg.type.toString());
        switch (msg.type) {
            case ON_REFRESH_LIVE_SUBSCRIBE_STATE:
                // A positive id reloads only when it matches this fragment's category. Zero or a
                // negative id reloads every instance.
                int secondCategoryId = (int) msg.get("secondCategoryId");
                if(secondCategoryId > 0) {
                    if(secondCategoryId == mSecondCategoryId) {
                        refreshData();
                    }
                } else {
                    refreshData();
                }
                break;
            case ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE:
                if(mGoodsLiveEventDelegate != null) {
                    mGoodsLiveEventDelegate.notifyHandleAddCalendarEvent();
                }
                break;
        }
    }
}
