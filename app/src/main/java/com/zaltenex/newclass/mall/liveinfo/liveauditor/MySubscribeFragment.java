/*
 * Shows the user's reserved live lessons as a list grouped by start day. Each page from
 * MySubscribeListPresenter is appended to the adapter, and a day title is inserted whenever a
 * lesson's start day differs from the lesson before it. After each page, every lesson item is told
 * the size of its day group and its index within it. Titles are also kept in mTitleList with their
 * adapter positions, so the grouping pass can find each group's span without searching for titles.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.BaseLiveTypeListenerFragment;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的预约
 */
public class MySubscribeFragment extends BaseLiveTypeListenerFragment<GoodsLiveDetailBean> {

    public static MySubscribeFragment newInstance() {
        MySubscribeFragment fragment = new MySubscribeFragment();
        return fragment;
    }

    @Override
    protected IGetPageDataPresenter getPresenter() {
        return new MySubscribeListPresenter();
    }

    /**
     * Every title added so far, in adapter order. Each one records the index it took when added,
     * and handleItemDecoration uses that index as the start of its group.
     */
    ArrayList<LiveAuditorItemTitleModel> mTitleList = new ArrayList<>();

    @Override
    protected void addDataToAdapter(List<GoodsLiveDetailBean> liveItemBeanList) {
        if (liveItemBeanList == null || getListAdapter() == null) {
            return;
        }
        GoodsLiveDetailBean lastGoodsLiveDetailBean = null;
        //寻找最后一个data数据，用于对比时间是否是同一天
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            // The last lesson already shown is the comparison point. A page whose first lesson
            // falls on that same day continues the open group instead of starting a new title.
            Visitable item = (Visitable) mAdapter.getItem(mAdapter.getItemCount() - 1);
            if (item instanceof LiveAuditorItemModel) {
                LiveAuditorItemModel liveAuditorItemModel = (LiveAuditorItemModel) item;
                lastGoodsLiveDetailBean = liveAuditorItemModel.getLiveCourse();
            }
        }
        for (int i = 0; i < liveItemBeanList.size(); i++) {
            GoodsLiveDetailBean liveDetailBean = liveItemBeanList.get(i);
            // Only neighbouring lessons are compared, so a day that reappears after a different
            // day gets a second title.
            if (lastGoodsLiveDetailBean != null && TimeUtils.isSameDay(lastGoodsLiveDetailBean.startTime, liveDetailBean.startTime)) {
                //不用添加时间title
                LiveAuditorItemModel liveAuditorItemModel = new LiveAuditorItemModel();
                liveAuditorItemModel.setLiveCourse(liveDetailBean);
                liveAuditorItemModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                mAdapter.addData(liveAuditorItemModel);
            } else {
                //添加时间title
                //判断是否是今天还是明天，以及具体的哪天
                String titleString = null;
                if (TimeUtils.isToday(liveDetailBean.startTime)) {
                    titleString = "今天";
                } else if (TimeUtils.isTomorrow(liveDetailBean.startTime)) {
                    titleString = "明天";
                } else {
                    // Days after tomorrow show month and day with no year; a lesson on 5 March
                    // shows 3月5日.
                    SimpleDateFormat format = new SimpleDateFormat("M月d日");
                    titleString = format.format(liveDetailBean.startTime);
                }
                LiveAuditorItemTitleModel titleModel = new LiveAuditorItemTitleModel();
                titleModel.setTitleStr(titleString);
                // The count is read before addData, so it equals the index this title is about to
                // take.
                titleModel.setPositionInAdapter(mAdapter.getItemCount());
                mAdapter.addData(titleModel);
                mTitleList.add(titleModel);
                LiveAuditorItemModel liveAuditorItemModel = new LiveAuditorItemModel();
                liveAuditorItemModel.setLiveCourse(liveDetailBean);
                liveAuditorItemModel.setOnGoodsLiveItemClickListener(mGoodsLiveEventDelegate.getOnGoodsLiveItemClickListener());
                mAdapter.addData(liveAuditorItemModel);
            }
            lastGoodsLiveDetailBean = liveDetailBean;
        }
        // Runs over all titles after every page, so a group that grew through a later page gets
        // its size updated too.
        handleItemDecoration();
    }

    /**
     * Finds each day group's span as the items between a title and the next title or the end of
     * the list. Trace [T, A, B, T, C]: the first title gives positionFirst 1 and the scan stops at
     * index 3, so A and B get size 2 and indexes 0 and 1. The second title gives positionFirst 4,
     * reaches the last index and bumps positionLast to 5, so C gets size 1 and index 0. Any
     * exception is logged, not thrown.
     */
    private void handleItemDecoration() {
        try {
            List datas = mAdapter.getDatas();
            if (mTitleList != null && mTitleList.size() > 0 && datas != null) {
                for (LiveAuditorItemTitleModel liveAuditorItemTitleModel : mTitleList) {
                    //找到截止区间
                    int positionFirst = liveAuditorItemTitleModel.getPositionInAdapter() + 1;
                    // Stays 0 when positionFirst is already past the end, which leaves the range
                    // below empty.
                    int positionLast = 0;
                    int groupIndex = 0;
                    for (int i = positionFirst; i < datas.size(); i++) {
                        positionLast = i;
                        Object o = datas.get(i);
                        if (o instanceof LiveAuditorItemTitleModel) {
                            break;
                        }
                        //如果是最后一个
                        if (i == datas.size() - 1) {
                            // Makes the range end one past the last item, matching the break case
                            // where positionLast is the next title's index.
                            positionLast++;
                        }
                    }
                    for (int i = positionFirst; i < positionLast; i++) {
                        Object o = datas.get(i);
                        if (o instanceof LiveAuditorItemModel) {
                            ((LiveAuditorItemModel) o).setGroupSize(positionLast - positionFirst);
                            ((LiveAuditorItemModel) o).setCurrentIndexInGroup(groupIndex);
                            groupIndex++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(this, "  handleItemDecortaion ", e);
        }
    }

    @Override
    protected String getEmptyDataTips() {
        return "暂无预约";
    }

    @Override
    protected int getEmptyResourceId() {
        return R.mipmap.ic_empty_content;
    }

}
