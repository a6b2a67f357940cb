/*
 * Shows the study report for one goods id and category id as a list, with pull-to-refresh and a
 * status view for the empty case. onAttach keeps the host activity, whose CompositeSubscription
 * owns each request. onCreateView builds the list and adapter, hooks the refresh gesture to
 * loadData, and calls loadData once. loadData fetches off the main thread and, back on it, either
 * hands the report to the adapter or hides the list behind the empty message.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.entity.StudyReportBean;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.response.StudyReportBeanRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.NewStudyReportWithTabActivity;
import com.zaltenex.newclass.studycenter.studyreport.adapter.StudyReportListAdapter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 普通课程报告Fragment
 */
public class NewOrdinaryCourseReportFrg extends AppBaseFragment {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private StudyReportListAdapter mStudyReportListAdapter;
    private StudyReportBean mStudyReportBean;
    //课程ID goodsId
    public int mGoodsId;
    //分类id categoryId
    public int mCategoryId;
    /**
     * Set in onAttach by casting, so this fragment can only be hosted by
     * NewStudyReportWithTabActivity; any other host throws ClassCastException.
     */
    private NewStudyReportWithTabActivity mParentActivity;

    /**
     * Both ids must be set before the view is created, because onCreateView triggers the first
     * load with them.
     */
    public void setGoodsId(int goodsId,int  categoryId) {
        // Setting the ids after the view exists does not reload by itself; the new values are only
        // used by the next pull-to-refresh.
        this.mGoodsId = goodsId;
        this.mCategoryId = categoryId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (NewStudyReportWithTabActivity)activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout params in the XML are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.ordinary_course_report_frg_layout, null);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.study_report_swipe_refresh_layout);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.study_report_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView)view.findViewById(R.id.study_report_status_view);
        // Gives the loading and empty states a white background so they cover the list area.
        mLoadingDataStatusView.setLoadingBackgroundColor(Color.parseColor("#ffffff"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // With auto-measure on, the layout manager measures the RecyclerView from its children
        // when its size is wrap_content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mStudyReportListAdapter = new StudyReportListAdapter();
        // The share footer is hidden and the share callback does nothing, so this screen offers no
        // sharing.
        mStudyReportListAdapter.setShowBottomShareLayout(false);
        // The listener is still set even though it does nothing, so the adapter has a non-null
        // callback to call.
        mStudyReportListAdapter.setOnStudyReportItemClickListener(new StudyReportListAdapter.OnStudyReportItemClickListener() {
            @Override
            public void onShareReportClick() {
            }
        });
        mRecyclerView.setAdapter(mStudyReportListAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // Loads on every view creation; pull-to-refresh repeats the same request.
        loadData();
        return view;
    }

    //获取学习报告
    private void loadData() {
        // Each call builds a new request from the shared API factory; repeated refreshes each add
        // another subscription to the activity's set.
        IOtherjApi otherjApi = DataApiFactory.getInstance().getOtherjApi();
        // The subscription is added to the parent activity's CompositeSubscription, so clearing
        // that activity's subscriptions is what cancels the request.
        mParentActivity.getCompositeSubscription().add(otherjApi.getCategoryStudyReport(StudyCenterUserHelper.getAuthorization(), mGoodsId,mCategoryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyReportBeanRes>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError are mutually exclusive in RxJava, so each of
                        // them must stop the spinner on its own.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the same empty message as "no records" and hides the
                        // list.
                        YLog.error(this,e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The same message is used for "no records" and for failures, so the user
                        // cannot tell a network error from an empty report.
                        mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                        mRecyclerView.setVisibility(View.GONE);
                        Log.e("TAG","NewOrdinaryCourseReportFrg onError:");
                    }

                    @Override
                    public void onNext(StudyReportBeanRes studyReportBeanRes) {
                        // A null response changes nothing on screen; the spinner is still stopped
                        // in onCompleted.
                        if(studyReportBeanRes != null){
                            // A response that is not successful is treated the same as an empty
                            // report: the empty message is shown and the list is hidden.
                            if(studyReportBeanRes.isSuccessful()){
                                mStudyReportBean = studyReportBeanRes.getData();
                                StudyReportBean studyReportBean = studyReportBeanRes.getData();
                                // The report counts as empty only when all four sections (video,
                                // paper, homework, live) are null. A single present section shows
                                // the list.
                                if(studyReportBean.videoStudyReportBean == null
                                        && studyReportBean.paperStudyReportBean == null
                                        && studyReportBean.homeworkStudyReportBean == null
                                        && studyReportBean.liveStudyReportBean == null ){
                                    mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                                    mRecyclerView.setVisibility(View.GONE);
                                }else{
                                    // The list is made visible again here because an earlier empty
                                    // or failed load may have set it to GONE.
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                                    // The status view is hidden after the message is set, so only
                                    // the list is visible when there is data.
                                    mLoadingDataStatusView.setVisibility(View.GONE);
                                    // The adapter builds its rows from this one bean, and
                                    // notifyDataSetChanged rebinds every row rather than diffing
                                    // against the previous report.
                                    mStudyReportListAdapter.setStudyReportBean(studyReportBean);
                                    mStudyReportListAdapter.notifyDataSetChanged();
                                }
                            }else{
                                mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                })
        );
    }
}
