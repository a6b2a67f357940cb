/*
 * Shows the article feed of one topic, either all items or the featured set, built on
 * AbsDiscoverFollowAuthorFragment, whose inherited adapter, refresh layout and status view it
 * drives. The base class's load hooks are sent to the topic presenter with the intent id string,
 * the featured flag and the topic id. The presenter answers through the view callbacks: a first
 * load replaces the list, a refresh puts new items at the top, and a load-more adds them at the
 * end. The child fragment type sets both the featured flag and the seat label.
 */
package com.zaltenex.newclass.discover.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.AbsDiscoverFollowAuthorFragment;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.home.recommend.HomeDiscoverRecommendListAdapter;
import com.zaltenex.newclass.discover.presenter.DiscoverTopicListPresenter;
import com.zaltenex.newclass.discover.presenter.IDiscoverTopicListPresenter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.StatParamStorage;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.util.List;

/**
 * 描述：话题列表
 */
public class DiscoverTopicListFragment extends AbsDiscoverFollowAuthorFragment<IDiscoverTopicListPresenter> implements IDiscoverTopicListPresenter.IDiscoverTopicListView {

    /**
     * True only when the child fragment type is 3; passed with every list request.
     */
    private boolean mIsHot;
    /**
     * Read from the arguments and sent with each list request.
     */
    private long mTopicId;

    @Override
    protected void getFragmentArguments(Bundle arguments) {
        super.getFragmentArguments(arguments);
        if(arguments != null){
            //子fragment类型：全部、精选话题
            mChildFragmentType = (int) arguments.get("intent_child_fragment_type");
            // Both keys must be present, because the casts unbox the Object values taken from the
            // bundle.
            mTopicId = (long) arguments.get("intent_topic_id");

            // Type 3 is the featured topic list; any other value loads the full list.
            if(mChildFragmentType == 3){
                //精选话题
                mIsHot = true;
            }
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        if(mAdapter != null){
            // Rows in this list are drawn without tags.
            mAdapter.setShowTag(false);
        }
    }

    @Override
    public void onEvent(AppMessage message) {
        // Messages that arrive while the fragment is not interactive are dropped, and the base
        // class never sees them.
        if(!mIsInteractiveState){
            return;
        }
        if("discover_on_follow_author".equals(message.getWhat())){
            // Before the base class handles a follow, the shared stat params are marked as coming
            // from the discover topic page.
            StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(1);
            statParams.setBelongPage("发现-话题页");
        }
        super.onEvent(message);
    }

    @Override
    protected boolean isShowOfficialAccountDialog() {
        return true;
    }

    @Override
    public int getChildFragmentType() {
        return mChildFragmentType;
    }

    @Override
    protected IDiscoverTopicListPresenter createPresenter() {
        return new DiscoverTopicListPresenter(this);
    }

    @Override
    protected DiscoverBaseArticleListAdapter getAdapter() {
        return new HomeDiscoverRecommendListAdapter(getActivity());
    }

    @Override
    protected void getFirstArticleItemList() {
        mPresenter.getFirstTopicList(mIntentIdString, mIsHot, mTopicId);
    }

    @Override
    protected void getNextArticleItemList() {
        mPresenter.getMoreTopicList(mIntentIdString, mIsHot, mTopicId);
    }

    @Override
    protected void getRefreshArticleItemList() {
        mPresenter.getRefreshTopicList(mIntentIdString, mIsHot, mTopicId);
    }

    @Override
    public void onGetFirstTopicListSuccess(boolean isHot, List<HomeDiscoverArticleItemBean> data) {
        finishFirstLoading();
        if(mAdapter != null){
            // A first load replaces any existing rows instead of adding to them.
            mAdapter.clearData();
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetFirstTopicListFail(boolean isHot, Throwable throwable) {
        setGetFirstListFail(throwable);
    }

    @Override
    public void onGetRefreshTopicListSuccess(boolean isHot, List<HomeDiscoverArticleItemBean> data) {
        mSmartRefreshLayout.handleFinishRefreshData(true);
        if(mAdapter != null && data != null && data.size() > 0){
            // Local items are filtered out before the fresh page is inserted at position 0; an
            // empty or null result only ends the refresh.
            filterAndDeleteLocalArticleItemBeans();
            mAdapter.addData(0, data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetRefreshTopicListFail(boolean isHot, Throwable throwable) {
        // The refresh indicator is stopped on success, on failure and on no data alike.
        mSmartRefreshLayout.handleFinishRefreshData(true);
        if(throwable instanceof HqException) {
            ToastUtil.showMessage(getActivity(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "刷新失败，请重试");
        }
    }

    @Override
    public void onRefreshNoData() {
        mSmartRefreshLayout.handleFinishRefreshData(true);
    }

    @Override
    public void onGetMoreTopicListSuccess(boolean isHot, List<HomeDiscoverArticleItemBean> data) {
        setGetMoreListSuccess(data);
    }

    @Override
    public void onGetMoreTopicListFail(boolean isHot, Throwable throwable) {
        // A failed load-more puts the footer into an error state and shows the server message when
        // the failure is an HqException.
        mSmartRefreshLayout.handleErrorData(false);
        if(throwable instanceof HqException) {
            ToastUtil.showMessage(getActivity(), throwable.getMessage());
        } else {
            ToastUtil.showMessage(getActivity(), "数据加载更多失败，请重试");
        }
    }

    @Override
    public void onNoData() {
        super.onNoData();
        // After the base class's empty handling, the status view shows this page's own empty icon
        // and text.
        mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_content, "目前还没有相关内容");
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        super.onNoMoreData(isRefresh);
    }

    @Override
    public void onArticleItemClick(ArticleInfo articleInfo) {
        FragmentActivity activity = getActivity();
        // The seat label is set on the host activity before the base handler opens the article;
        // hosts that are not a BaseActivity get no seat.
        if(activity instanceof BaseActivity){
            ((BaseActivity) activity).setBelongSeat(getBelongSeat());
        }
        super.onArticleItemClick(articleInfo);
    }

    @Override
    public String getBelongPage() {
        return "话题";
    }

    @Override
    protected String getBelongSeat() {
        // Type 3 gives the featured seat label; every other type gives the all label.
        if(mChildFragmentType == 3){
            return "精选";
        } else {
            return "全部";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
