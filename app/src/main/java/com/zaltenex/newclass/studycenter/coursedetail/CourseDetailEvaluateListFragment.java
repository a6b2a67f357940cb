package com.zaltenex.newclass.studycenter.coursedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseEvaluateListAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.CourseEvaluateListActPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.ICourseEvaluateListActView;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.databinding.ScCourseDetailEvaluateListFrgBinding;

import java.util.List;

/**
 * The evaluation tab of a lesson screen: the user's own evaluation first, then all evaluations of
 * the current lesson page by page. The screen sets the lesson (id and title) whenever it changes,
 * which reloads the list.
 */
public class CourseDetailEvaluateListFragment extends AppBaseFragment implements ICourseEvaluateListActView {

    private static final int QUERY_OWN = 1;
    private static final int QUERY_ALL = 2;

    private ScCourseDetailEvaluateListFrgBinding mBinding;
    private CourseEvaluateListActPresenter mPresenter;
    private CourseEvaluateListAdapter mAdapter;
    private EvaluateBean mOwnEvaluate;
    private int mObjId;
    private int mObjType;
    private String mObjName;

    public static CourseDetailEvaluateListFragment newInstance(int objId, int objType, int goodsId, int courseId, String objName) {
        CourseDetailEvaluateListFragment fragment = new CourseDetailEvaluateListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_obj_id", objId);
        args.putInt("extra_obj_type", objType);
        args.putInt("extra_goods_id", goodsId);
        args.putInt("extra_course_id", courseId);
        args.putString("extra_obj_name", objName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mObjId = args.getInt("extra_obj_id");
            mObjType = args.getInt("extra_obj_type");
            mObjName = args.getString("extra_obj_name");
        }
        mPresenter = new CourseEvaluateListActPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ScCourseDetailEvaluateListFrgBinding.inflate(inflater, container, false);
        mAdapter = new CourseEvaluateListAdapter(getContext());
        PullLoadMoreRecyclerView list = mBinding.courseEvaluateListRecyclerView;
        list.setLinearLayout();
        list.setAdapter(mAdapter);
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getNextEvaluateList(mObjId, mObjType, QUERY_ALL);
            }
        });
        if (mObjId > 0) {
            refresh();
        }
        return mBinding.getRoot();
    }

    /** The user's own evaluation of the current lesson, or null if there is none (yet). */
    public EvaluateBean getOwnEvaluateBean() {
        return mOwnEvaluate;
    }

    public void setCurrentObjName(String objName) {
        mObjName = objName;
    }

    /** Shows the evaluations of another lesson. */
    public void setCurrentObjId(int objId) {
        if (objId == mObjId && mOwnEvaluate != null) {
            return;
        }
        mObjId = objId;
        if (mBinding != null) {
            refresh();
        }
    }

    private void refresh() {
        mOwnEvaluate = null;
        mAdapter.setmEvaluate(null);
        mPresenter.reset();
        mPresenter.getEvaluateList(mObjId, mObjType, QUERY_OWN, false, true);
        mPresenter.getEvaluateList(mObjId, mObjType, QUERY_ALL, false, true);
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    @Override
    public void onGetOwnEvaluateSuccess(EvaluateBean evaluateBean) {
        if (mBinding == null) return;
        mOwnEvaluate = evaluateBean;
        mAdapter.setmEvaluate(evaluateBean);
        mAdapter.notifyDataSetChanged();
        if (evaluateBean != null) {
            mBinding.courseEvaluateListActLoadingStatus.hide();
        }
    }

    @Override
    public void onRefreshEvaluateListSuccess(List<EvaluateBean> list) {
        if (mBinding == null) return;
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        mBinding.courseEvaluateListRecyclerView.setHasMore(true);
        mBinding.courseEvaluateListActLoadingStatus.hide();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetEvaluateListSuccess(List<EvaluateBean> list) {
        if (mBinding == null) return;
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        if (list != null) {
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetEvaluateListError(boolean isRefresh) {
        if (mBinding == null) return;
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        if (isRefresh && mAdapter.getItemCount() == 0) {
            mBinding.courseEvaluateListActLoadingStatus.showErrorView();
        } else if (getActivity() != null) {
            ToastUtil.showMessage(getActivity().getApplicationContext(), "加载失败，请稍后重试");
        }
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        if (mBinding == null) return;
        mBinding.courseEvaluateListRecyclerView.setHasMore(false);
    }

    @Override
    public void onNoData() {
        if (mBinding == null) return;
        mBinding.courseEvaluateListRecyclerView.setPullLoadMoreCompleted();
        mBinding.courseEvaluateListRecyclerView.setHasMore(false);
        mAdapter.clearData();
        mAdapter.notifyDataSetChanged();
        if (mOwnEvaluate == null) {
            mBinding.courseEvaluateListActLoadingStatus.showEmptyView("暂无评价");
        }
    }
}
