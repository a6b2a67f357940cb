/*
 * Loads one goods id's study report from the study center API and shows it in a pull-to-refresh
 * list, or shows an empty-state message instead. loadData runs once when the view is created and
 * again on each refresh, adding its subscription to the parent activity's composite subscription.
 * Each response updates the adapter or the empty view, and is then passed to the parent through
 * setStudyReportBean. The host must be a StudyReportActivity, because onAttach casts to it and
 * loadData calls it without a null check.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.app.Activity;
import android.os.Bundle;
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
import com.edu24.data.server.response.StudyReportBeanRes;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.studyreport.adapter.StudyReportListAdapter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrdinaryCourseReportFrg extends AppBaseFragment {
    /**
     * Must be set before onCreateView, which calls loadData right away with this id.
     */
    public int mGoodsId;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private StudyReportListAdapter mStudyReportListAdapter;
    private LoadingDataStatusView mLoadingDataStatusView;
    private StudyReportActivity mParentActivity;
    /**
     * Last successful report data; it is passed to the parent after every response, so an
     * unsuccessful or null response passes the earlier value, or null if none arrived yet.
     */
    private StudyReportBean mStudyReportBean;

    public void setGoodsId(int goodsId) {
        this.mGoodsId = goodsId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host is another activity type; share clicks, subscriptions and
        // report data all go through this reference.
        mParentActivity = (StudyReportActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ordinary_course_report_frg_layout, null);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.study_report_swipe_refresh_layout);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.study_report_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView)view.findViewById(R.id.study_report_status_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mStudyReportListAdapter = new StudyReportListAdapter();
        // Share clicks are forwarded to the parent, which handles the sharing.
        mStudyReportListAdapter.setOnStudyReportItemClickListener(new StudyReportListAdapter.OnStudyReportItemClickListener() {
            @Override
            public void onShareReportClick() {
                if (mParentActivity != null) {
                    mParentActivity.onShareReportData();
                }
            }
        });
        // 设置学习报告分享的显示与隐藏
        mStudyReportListAdapter.setShowBottomShareLayout(!DifferenceConfig.studentCenterDifferentService.isNotSupportStudyReportShare());
        mRecyclerView.setAdapter(mStudyReportListAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // First load when the view is built; it relies on mParentActivity already being set by
        // onAttach.
        loadData();

        return view;

    }

    private void loadData() {
        IStudyCenterApi serverApi = DataApiFactory.getInstance().getStudyCenterApi();
        // Adding to the parent's composite subscription ties this request to the activity's
        // subscription container rather than to this fragment.
        mParentActivity.getCompositeSubscription().add(serverApi.getStudyReportByGoodsId(mGoodsId, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The mainThread subscribeOn below this operator makes this action run on
                        // the main thread, so the spinner can be shown before the request starts
                        // on the io thread.
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudyReportBeanRes>() {
                    @Override
                    public void onCompleted() {
                        // Only clears the spinner; the list and status views were already updated
                        // in onNext.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same empty message as a report with no data,
                        // and leaves the parent's report unchanged.
                        YLog.error(this, e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(StudyReportBeanRes studyReportBeanRes) {
                        // A null response changes no views, but the parent is still given the last
                        // stored report below.
                        if (studyReportBeanRes != null) {
                            if (studyReportBeanRes.isSuccessful()) {
                                mStudyReportBean = studyReportBeanRes.getData();
                                StudyReportBean studyReportBean = studyReportBeanRes.getData();
                                // The empty view is shown only when all four report sections are
                                // null; any one non-null section is enough to show the list.
                                if (studyReportBean.videoStudyReportBean == null
                                        && studyReportBean.paperStudyReportBean == null
                                        && studyReportBean.homeworkStudyReportBean == null
                                        && studyReportBean.liveStudyReportBean == null) {
                                    mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // The status view is hidden, so a prior empty message
                                    // disappears when data arrives on refresh.
                                    mLoadingDataStatusView.setVisibility(View.GONE);
                                    mStudyReportListAdapter.setStudyReportBean(studyReportBean);
                                    mStudyReportListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An unsuccessful response is shown as empty and does not
                                // overwrite mStudyReportBean.
                                mLoadingDataStatusView.showEmptyView("当前暂无学习记录");
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        if (mParentActivity != null) {
                            // Called for every response, so the parent always holds the last
                            // successful report, for example for sharing.
                            mParentActivity.setStudyReportBean(mStudyReportBean);
                        }
                    }
                }));
    }
}
