/*
 * Binds one CourseScheduleModel row by turning its schedule info into tree nodes with
 * GoodsDetailScheduleListView.getScheduleNodeList and handing them to the nested list view.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.courseschedule.entity.CourseScheduleInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.CourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.widget.GoodsDetailScheduleListView;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.util.List;

public class GoodsDetailCourseScheduleHolder extends BaseViewHolder<CourseScheduleModel> {

    public GoodsDetailScheduleListView mRecyclerView;
    private Context mContext;

    public GoodsDetailCourseScheduleHolder(Context context,View itemView) {
        super(itemView);
        mContext=context;
        // Looked up once here, so each bind reuses the same view.
        mRecyclerView=itemView.findViewById(R.id.recycle_view);
    }

    @Override
    public void onBindViewHolder(Context context, CourseScheduleModel data, int position) {
        CourseScheduleInfo courseScheduleInfo = data.getCourseScheduleInfo();
        List<BaseNode> nodeList = GoodsDetailScheduleListView.getScheduleNodeList(courseScheduleInfo);
        // Only a null list is skipped, which leaves the nested view with what it showed before; an
        // empty list is still set.
        if(nodeList != null){
            mRecyclerView.setData(nodeList);
        }
    }
}
