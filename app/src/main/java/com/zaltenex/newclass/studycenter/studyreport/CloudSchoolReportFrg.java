/*
 * Shows one category's reports as a vertical RecyclerView list. setAdapterList can be called
 * before or after the view exists. A list that arrives before is stored and applied in
 * onCreateView, and one that arrives after is set on the adapter straight away. A null list shows
 * the status view's empty message when that view already exists.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.CloudStudyReportBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.studyreport.adapter.CloudStudyReportListAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

import java.util.List;

/**
 * 学习报告类型单个
 */
public class CloudSchoolReportFrg extends AppBaseFragment {
    //分类id
    public int mCateogyrId;
    /**
     * The last non-null list received, kept so onCreateView can apply data that arrived before the
     * view existed.
     */
    private List<CloudStudyReportBean.CloudCategoryReportBean> mCloudCategoryReportBeans;
    //recycleView
    private RecyclerView mRecyclerView;
    //适配器
    private CloudStudyReportListAdapter mReportListAdapter;
    //未加载数据样式
    private LoadingDataStatusView mLoadingDataStatusView;
    public void setCategoryId(int categoryId){
        this.mCateogyrId = categoryId;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_school_report_frg_layout, null);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.cloud_school_report_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView)view.findViewById(R.id.cloud_school_report_status_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mReportListAdapter = new CloudStudyReportListAdapter(getActivity());
        // With no list yet, the status view is left as the layout inflates it.
        if(mCloudCategoryReportBeans != null){
            mLoadingDataStatusView.setVisibility(View.GONE);
            mReportListAdapter.setData(mCloudCategoryReportBeans);
        }
        mRecyclerView.setAdapter(mReportListAdapter);
        return view;
    }

    /**
     * A non-null adapter means onCreateView has already run, so the status view can be hidden and
     * the list shown at once.
     */
    public void setAdapterList(List<CloudStudyReportBean.CloudCategoryReportBean> categoryReportBeans){
        if(categoryReportBeans != null){
            this.mCloudCategoryReportBeans = categoryReportBeans;
            if(mReportListAdapter !=null){
                mLoadingDataStatusView.setVisibility(View.GONE);
                mReportListAdapter.setData(mCloudCategoryReportBeans);
                mReportListAdapter.notifyDataSetChanged();
            }
        }else if(mLoadingDataStatusView != null){
            mLoadingDataStatusView.showEmptyView("暂无学习数据~");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }

    }
}
