/*
 * Shows the course schedule of one goods item as an expandable list inside a fragment. newInstance
 * packs an IntentCourseSchedule into the arguments, and onCreate reads it back and attaches a new
 * presenter. onFirstLoadData then asks the presenter for the schedule by its schedule id. The
 * view-contract callbacks either turn the schedule into tree nodes for GoodsDetailScheduleListView
 * or switch the LoadingDataStatusView to its loading, empty or error state. The last schedule
 * received is kept so a recreated view can be filled again without a new request.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.GoodsDetailScheduleListPresenter;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.presenter.IGoodsDetailScheduleListContract;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.List;

public class GoodsDetailScheduleListFragment extends BaseFragment implements IGoodsDetailScheduleListContract.ScheduleListMvpView {
    private GoodsDetailScheduleListView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private IntentCourseSchedule intentCourseSchedule;
    private IGoodsDetailScheduleListContract.ScheduleListPresenter mScheduleListPresenter;
    /**
     * Holds the last value passed to onGetGoodsListSuccess, null included; onCreateView replays it
     * when the view is rebuilt.
     */
    private CourseScheduleInfo mCourseScheduleInfo;

    public GoodsDetailScheduleListFragment() {
    }

    /**
     * 实例化方法
     */
    public static GoodsDetailScheduleListFragment newInstance(IntentCourseSchedule intentCourseSchedule) {
        GoodsDetailScheduleListFragment fragment = new GoodsDetailScheduleListFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putParcelable("intentCourseSchedule", intentCourseSchedule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, so it has to be built through
        // newInstance.
        intentCourseSchedule = getArguments().getParcelable("intentCourseSchedule");

        mScheduleListPresenter = new GoodsDetailScheduleListPresenter();
        // Paired with onDetach in onDestroy, so the presenter stays attached while the view is
        // recreated.
        mScheduleListPresenter.onAttach(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mScheduleListPresenter != null) {
            mScheduleListPresenter.onDetach();
        }
    }

    @Override
    protected void onFirstLoadData() {
        super.onFirstLoadData();
        // Relies on onCreate having run, since both the presenter and the intent are set there.
        mScheduleListPresenter.getCourseScheduleListById(intentCourseSchedule.getScheduleId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.goods_detail_fragment_course_schedule_list, null);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mLoadingDataStatusView = contentView.findViewById(R.id.data_status_layout);
        // Starts hidden; only the loading, empty and error callbacks make it show something.
        mLoadingDataStatusView.setVisibility(View.GONE);
        mLoadingDataStatusView.setBackgroundColor(Color.WHITE);

        // Fills the new view from the kept schedule, for example when the view is recreated after
        // data has already arrived.
        if(mCourseScheduleInfo != null){
            onGetGoodsListSuccess(mCourseScheduleInfo);
        }

        return contentView;
    }

    @Override
    public void onGetGoodsListSuccess(CourseScheduleInfo courseScheduleInfo) {
        mCourseScheduleInfo = courseScheduleInfo;
        if(courseScheduleInfo != null){
            // A null schedule and a schedule that yields no nodes both end in the same empty
            // message.
            List<BaseNode> nodeList = GoodsDetailScheduleListView.getScheduleNodeList(courseScheduleInfo);
            if(nodeList != null && nodeList.size() > 0){
                mRecyclerView.setData(nodeList);
            }else {
                mLoadingDataStatusView.showEmptyView("当前无课程表信息");
            }
        }else {
            mLoadingDataStatusView.showEmptyView("当前无课程表信息");
        }
    }

    @Override
    public void onGetGoodsListFailed(Throwable throwable) {
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public void showLoading() {
        mLoadingDataStatusView.showLoadingProgressBarView();
    }

    @Override
    public void hideLoading() {
        mLoadingDataStatusView.hide();
    }

}
