package com.zaltenex.newclass.studycenter.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseEvaluateListAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.CourseEvaluateListActPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.ICourseEvaluateListActView;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.databinding.ActivityCourseEvaluateListBinding;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A lesson's evaluations: the user's own first, then all of them page by page (pull to refresh,
 * scroll to load more). "我要评价" opens the rating page unless the user has rated the lesson
 * already; a rating sent there refreshes the list.
 */
public class CourseEvaluateListActivity extends AppBaseActivity implements ICourseEvaluateListActView {

    private static final int QUERY_OWN = 1;
    private static final int QUERY_ALL = 2;

    private ActivityCourseEvaluateListBinding mBinding;
    private CourseEvaluateListActPresenter mPresenter;
    private CourseEvaluateListAdapter mAdapter;
    private EvaluateBean mOwnEvaluate;
    private int mObjId;
    private int mObjType;
    private int mGoodsId;
    private int mCourseId;
    private String mObjName;

    public static void showActivity(Context context, int objId, int objType, int goodsId, int courseId, String objName) {
        Intent intent = new Intent(context, CourseEvaluateListActivity.class);
        intent.putExtra("extra_obj_id", objId);
        intent.putExtra("extra_obj_type", objType);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_obj_name", objName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCourseEvaluateListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mObjId = getIntent().getIntExtra("extra_obj_id", 0);
        mObjType = getIntent().getIntExtra("extra_obj_type", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mCourseId = getIntent().getIntExtra("extra_course_id", 0);
        mObjName = getIntent().getStringExtra("extra_obj_name");
        mBinding.titleBar.setTitle("课程评价");

        mAdapter = new CourseEvaluateListAdapter(this);
        PullLoadMoreRecyclerView list = mBinding.courseEvaluateListRecyclerView;
        list.setLinearLayout();
        list.setAdapter(mAdapter);
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh(false);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getNextEvaluateList(mObjId, mObjType, QUERY_ALL);
            }
        });
        mBinding.courseEvaluateListActReadyCommitEvaluate.setOnClickListener(v -> {
            if (mOwnEvaluate != null) {
                ToastUtil.showMessage(getApplicationContext(), "您已评价过该课节了~");
            } else {
                AppRouter.startCourseEvaluateCommitActivity(this, mObjId, mObjType, mGoodsId, mCourseId, mObjName,
                        null, null);
            }
        });

        mPresenter = new CourseEvaluateListActPresenter(this);
        EventBus.getDefault().register(this);
        refresh(true);
    }

    private void refresh(boolean showDialog) {
        mPresenter.reset();
        mPresenter.getEvaluateList(mObjId, mObjType, QUERY_OWN, false, true);
        mPresenter.getEvaluateList(mObjId, mObjType, QUERY_ALL, showDialog, true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(LogicMessage message) {
        if (LogicType.ON_COMMIT_EVALUATE_SUCCESS == message.type) {
            refresh(false);
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onGetOwnEvaluateSuccess(EvaluateBean evaluateBean) {
        mOwnEvaluate = evaluateBean;
        mAdapter.setmEvaluate(evaluateBean);
        mAdapter.notifyDataSetChanged();
        if (evaluateBean != null) {
            mBinding.courseEvaluateListActLoadingStatus.hide();
        }
    }

    @Override
    public void onRefreshEvaluateListSuccess(List<EvaluateBean> list) {
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        mBinding.courseEvaluateListRecyclerView.setHasMore(true);
        mBinding.courseEvaluateListActLoadingStatus.hide();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetEvaluateListSuccess(List<EvaluateBean> list) {
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        if (list != null) {
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetEvaluateListError(boolean isRefresh) {
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        if (isRefresh && mAdapter.getItemCount() == 0) {
            mBinding.courseEvaluateListActLoadingStatus.showErrorView();
        } else {
            ToastUtil.showMessage(getApplicationContext(), "加载失败，请稍后重试");
        }
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        mBinding.courseEvaluateListRecyclerView.setHasMore(false);
    }

    @Override
    public void onNoData() {
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        mBinding.courseEvaluateListRecyclerView.setHasMore(false);
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        if (mOwnEvaluate == null) {
            mBinding.courseEvaluateListActLoadingStatus.showEmptyView("暂无评价");
        }
    }
}
