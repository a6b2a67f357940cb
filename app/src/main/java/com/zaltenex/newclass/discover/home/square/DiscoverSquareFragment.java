/*
 * Shows the discover square feed: article rows from DiscoverSquarePresenter, with a hot-topic
 * header row when topics exist. The three get…ArticleItemList methods forward to the presenter.
 * The presenter answers through the IDiscoverSquareView callbacks here, which fill the
 * DiscoverSquareRecommendTopicAdapter and stop the pull-refresh or load-more indicator. First load
 * and refresh also request the topic list, so the header is refetched along with the articles.
 */
package com.zaltenex.newclass.discover.home.square;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.AbsDiscoverFollowAuthorFragment;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.home.IRefreshable;
import com.zaltenex.newclass.discover.home.recommend.HomeDiscoverRecommendListAdapter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现广场fragment
 *
 */
public class DiscoverSquareFragment extends AbsDiscoverFollowAuthorFragment<IDiscoverSquarePresenter> implements IDiscoverSquarePresenter.IDiscoverSquareView, IRefreshable {

    /**
     * The cast expects mAdapter to be a HomeDiscoverRecommendListAdapter; the
     * DiscoverSquareRecommendTopicAdapter returned by getAdapter is one.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();
        ((HomeDiscoverRecommendListAdapter) mAdapter).setOnHomeDiscoverItemClickListener(new HomeDiscoverRecommendListAdapter.OnHomeDiscoverItemClickListener() {
            @Override
            public void onLastRecordLearnClick() {
                // Tapping the last-read entry scrolls to the top and then starts a
                // pull-to-refresh. autoRefresh is posted, so it runs on a later pass of the
                // layout's message queue rather than inside the click.
                mRecyclerView.smoothScrollToPosition(0);
                mSmartRefreshLayout.post(() -> mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh());
            }
        });
        if (mAdapter != null) {
            // Tags are hidden on square items.
            mAdapter.setShowTag(false);
        }
    }

    /**
     * Supplies the adapter that puts the hot-topic header row in front of the article rows.
     */
    protected DiscoverBaseArticleListAdapter getAdapter() {
        return new DiscoverSquareRecommendTopicAdapter(getActivity());
    }

    public int getChildFragmentType() {
        return 5;
    }

    @Override
    protected IDiscoverSquarePresenter createPresenter() {
       return new DiscoverSquarePresenter(this, DataApiFactory.getInstance().getDiscoverApi());
    }

    /**
     * Both requests run independently, so the article page and the topic list can arrive in either
     * order.
     */
    protected void getFirstArticleItemList() {
        mPresenter.getFirstRecommendArticleList();
        mPresenter.getRecommendTopicList(mIntentIdString);
    }

    protected void getNextArticleItemList() {
        mPresenter.getNextRecommendArticleItemList();
    }

    /**
     * Pull-to-refresh also refetches the topics. The null check covers a refresh that comes before
     * the presenter exists.
     */
    protected void getRefreshArticleItemList() {
        if (mPresenter != null) {
            mPresenter.getRefreshRecommendArticleList();
            mPresenter.getRecommendTopicList(mIntentIdString);
        }
    }

    @Override
    public void onRefreshNoData() {
        super.onRefreshNoData();
        // A refresh with nothing new only shows a notice, and the list is left as it is.
        setShowNoticeView("暂无新动态！");
    }

    @Override
    public void onNoData() {
        super.onNoData();
        // Empty state for a first load whose response was unsuccessful or had no items.
        mLoadingDataStatusView.showEmptyView(R.mipmap.discover_ic_empty_square, "目前广场还是空空如也", R.color.discover_common_white);
    }

    @Override
    public void onNoMoreData(boolean isRefresh){
        super.onNoMoreData(isRefresh);
        // Only the load-more path shows a toast; reaching the end on a refresh stays silent.
        if (!isRefresh) {
            ToastUtil.showMessage(getContext(), "没有更多动态！");
        }
    }

    @Override
    public void onGetRecommendArticleItemListError(boolean isRefresh) {
        // isRefresh picks which indicator to stop: the pull-refresh header for true, the load-more
        // footer for false.
        if(isRefresh){
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showMessage(getContext(), "动态加载失败");
    }


    @Override
    public void onGetFirstArticleListError(Throwable throwable) {
        setGetFirstListFail(throwable);
    }

    @Override
    public void onGetFirstArticleListSuccess(List<HomeDiscoverArticleItemBean> HomeDiscoverArticleResponse) {
        // The copy turns a null response into an empty list. An empty result leaves the adapter's
        // current rows untouched, and the empty view is left to onNoData.
        finishFirstLoading();
        List<HomeDiscoverArticleItemBean> totalShowList = new ArrayList<>();
        if (HomeDiscoverArticleResponse != null && HomeDiscoverArticleResponse.size() > 0) {
            totalShowList.addAll(HomeDiscoverArticleResponse);
        }

        if (totalShowList.size() > 0) {
            if (mAdapter != null) {
                mAdapter.clearData();
                // A first load replaces all rows, so the last-read flag is cleared together with
                // the data.
                mAdapter.setHaveLastRead(false);
                mAdapter.setData(totalShowList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefreshRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList) {
        mSmartRefreshLayout.finishRefresh();
        if (mAdapter != null && articleItemBeanList != null) {
            // filterAndDeleteLocalArticleItemBeans runs before the new items are inserted at index
            // 0, so they go above whatever rows remain.
            filterAndDeleteLocalArticleItemBeans();
            mAdapter.addData(0, articleItemBeanList);
            mAdapter.notifyDataSetChanged();
        } else {
            // With no adapter or no list, the only effect is that the refresh notice is hidden.
            mRefreshNoticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMoreRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList) {
        mSmartRefreshLayout.finishLoadMore();
        // A non-null list is appended after the current rows; a null list turns load-more off.
        if (articleItemBeanList != null) {
            mAdapter.addData(articleItemBeanList);
            mAdapter.notifyDataSetChanged();
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onGetRecommendTopicList(List<DiscoverTopic> topics) {
        ((DiscoverSquareRecommendTopicAdapter)mAdapter).setTopics(topics);
        // A full notify is used because the header row can appear with the topics, which shifts
        // every article position by one.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onArticleItemClick(ArticleInfo articleInfo) {
        FragmentActivity activity = getActivity();
        // The seat label is set on the host activity before super.onArticleItemClick runs, so it
        // is already in place when the base handling goes on.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBelongSeat(getBelongSeat());
        }
        super.onArticleItemClick(articleInfo);
    }

    @Override
    public void showLoadingDialog() {
        // 暂不需要
    }

    @Override
    public void dismissLoadingDialog() {
        // 暂不需要
    }

    public String getBelongPage() {
        return "内容广场列表";
    }

    protected String getBelongSeat(){
        return "广场列表";
    }

    @Override
    public void refresh() {
        // Unlike the last-read click, this jumps to the top without animation and starts the
        // refresh at once instead of posting it.
        mRecyclerView.scrollToPosition(0);
        mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
    }

    protected String getPageName() {
        return "内容广场列表";
    }

    protected String title() {
        return "发现广场页";
    }
}
