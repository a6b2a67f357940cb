/*
 * Shows a goods item's course schedule as one vertical list: the host hands over grouped products
 * with setGoodsScheduleList, onCreateView flattens each group into a category header followed by
 * its course rows and gives them to a GoodsDetailAdapter, and a tap on a course looks up category
 * names in local storage and opens CourseScheduleDetailActivity. A null or empty list shows an
 * empty-state message instead.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.GoodsGroupProductList;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseFragment;
import com.zaltenex.newclass.mall.goodsdetail.adapter.GoodsDetailAdapter;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCourseHolder;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表列表
 */
public class ScheduleListFragment extends MallBaseFragment {
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private GoodsDetailAdapter mAdapter;
    /**
     * Read only in onCreateView, so setGoodsScheduleList has to be called before the view is
     * created; later calls do not rebuild the list.
     */
    private List<GoodsGroupProductList> goodsScheduleList;

    public void setGoodsScheduleList(List<GoodsGroupProductList> goodsScheduleList) {
        this.goodsScheduleList = goodsScheduleList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.mall_goods_detail_fragment_schedule_list, null);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mLoadingDataStatusView = contentView.findViewById(R.id.data_status_layout);
        // The status view starts hidden and is shown only on the empty branch below.
        mLoadingDataStatusView.setVisibility(View.GONE);

        mAdapter = new GoodsDetailAdapter(getActivity());
        // mOnScheduleCourseClickListener is a field initializer, so it is already set when
        // onCreateView runs even though it is declared further down.
        mAdapter.setOnScheduleCourseClickListener(mOnScheduleCourseClickListener);

        LinearLayoutManager isSellLayoutManager = new LinearLayoutManager(getContext());
        isSellLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(isSellLayoutManager);

        if (goodsScheduleList != null && goodsScheduleList.size() > 0) {
            // Flattened rows: for example two groups holding three and two courses give seven
            // items, header, 3 courses, header, 2 courses.
            List<Visitable> listData = new ArrayList<>();
            for (int i = 0; i < goodsScheduleList.size(); i++) {
                GoodsGroupProductList goodsGroupProductList = goodsScheduleList.get(i);

                // 添加课程分类
                ScheduleCategoryModel scheduleCategoryModel = new ScheduleCategoryModel();
                scheduleCategoryModel.secondCategory = goodsGroupProductList.categoryId;
                scheduleCategoryModel.secondCategoryName = goodsGroupProductList.categoryName;
                listData.add(scheduleCategoryModel);

                // 添加课程列表
                for (int j = 0; j < goodsGroupProductList.goodsProductBean.size(); j++) {
                    ScheduleCourseModel scheduleCourseModel = new ScheduleCourseModel();
                    scheduleCourseModel.course = goodsGroupProductList.goodsProductBean.get(j);
                    listData.add(scheduleCourseModel);
                }
            }
            mAdapter.setData(listData);
        } else {
            mLoadingDataStatusView.showEmptyView("当前无课程表信息");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
        // The adapter is attached in both branches, so the RecyclerView has an adapter whether or
        // not there is data.
        mRecyclerView.setAdapter(mAdapter);

        return contentView;
    }

    private GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener mOnScheduleCourseClickListener = new GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener() {
        @Override
        public void onScheduleCourseClick(GoodsGroupProductList.GoodsGroupProductBean course) {
            String secondCategoryName = "";
            String categoryName = "";
            // The second-level name is looked up only for a positive secondCategory; otherwise it
            // stays an empty string.
            if (course.secondCategory > 0) {
                secondCategoryName = DbStore.g().getCategoryStorage().getCategoryName(course.secondCategory);
            }

            // categoryId 0 takes a fixed string resource; any other id is read from category
            // storage, and the name stays empty when no row is found.
            if (course.categoryId == 0) {
                categoryName = getString(R.string.mall_tab_course_schedule_zero_secondcategory_name);
            } else {
                Category category = DbStore.g().getCategoryStorage().getCategoryById(course.categoryId);
                if (category != null) {
                    categoryName = category.name;
                }
            }
            // The audition click is recorded only for courses that support pre-listening; the
            // detail screen opens either way.
            if (course.isSupportPreListen()) {
                StatAgent.onEvent(getActivity(), "Home_CourseDetail_CourseCatalogue_clickAudition");
            }
            CourseScheduleDetailActivity.showActivity(getActivity(), course.categoryId, categoryName, course.productName, course.objId, course.type,
                    course.secondCategory, secondCategoryName, course.groupId);
        }
    };
}
