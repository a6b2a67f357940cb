/*
 * Recommend tab of the discover home page: the fragment asks its presenter for the first, next and
 * refreshed pages of recommended articles and for banner and topic content, and receives the
 * results through the IDiscoverRecommendView callbacks. Sticky articles, regular articles, banners
 * and topics all go into the shared mAdapter, which is created as a
 * DiscoverRecommendActivityAdapter. The empty view appears only when the adapter has no sticky
 * list, banner or topic, and the loading status view is hidden once any of them exists. A refresh
 * puts the new articles in front of the ones already shown.
 */
package com.zaltenex.newclass.discover.home.recommend;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.discover.AbsDiscoverFollowAuthorFragment;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.home.IRefreshable;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.stat.StatParamStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现首页 -- 推荐 fragment
 */

public class DiscoverRecommendFragment extends AbsDiscoverFollowAuthorFragment<IDiscoverRecommendPresenter> implements IDiscoverRecommendPresenter.IDiscoverRecommendView, IRefreshable {

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // 设置点击回调
        ((HomeDiscoverRecommendListAdapter) mAdapter).setOnHomeDiscoverItemClickListener(new HomeDiscoverRecommendListAdapter.OnHomeDiscoverItemClickListener() {
            @Override
            public void onLastRecordLearnClick() {
                StatAgent.onEvent(getContext(), "Discovery_RecommendedList_clickLoading");//刷新按钮点击
                mRecyclerView.smoothScrollToPosition(0);
                // Posting defers autoRefresh to the view's message queue, so it runs after the
                // scroll request has been issued rather than inside the click handling.
                mSmartRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
                    }
                });
            }
        });
    }

    @Override
    protected DiscoverBaseArticleListAdapter getAdapter() {
        return new DiscoverRecommendActivityAdapter(getActivity());
    }

    @Override
    public void onEvent(AppMessage message) {
        // Before the base class handles a follow-author message, the stat params in slot 1 are
        // tagged with this page, so the follow click is counted under the recommend page.
        if ("discover_on_follow_author".equals(message.getWhat())) { // 点击关注作者
            StatParamStorage.StatParams statParams = StatParamStorage.getInstance().getStatParams(1);
            statParams.setBelongPage("发现-推荐页"); // 关注点击统计添加头部后置参数
        }

        super.onEvent(message);
    }

    @Override
    public int getChildFragmentType() {
        return 1;
    }

    protected String getPageName() {
        return "内容推荐列表";
    }

    // 设置打点相关的title
    @Override
    protected String title() {
        return "发现推荐页";
    }

    @Override
    protected IDiscoverRecommendPresenter createPresenter() {
        return new DiscoverRecommendFrgPresenter(this);
    }

    protected void getFirstArticleItemList() {
        // mPresenter may still be null, and then nothing is requested. A first load starts the
        // article request and the activity content request together.
        if (mPresenter != null) {
            mPresenter.getFirstRecommendArticleList(mIntentIdString);
            mPresenter.getFirstRecommendActivityList(mIntentIdString);
        }
    }

    protected void getNextArticleItemList() {
        if (mPresenter != null) {
            mPresenter.getNextRecommendArticleItemList(mIntentIdString);
        }
    }

    /**
     * A refresh asks only for articles newer than those shown, which
     * onRefreshRecommendArticleListSuccess merges. It also reloads the activity content.
     */
    protected void getRefreshArticleItemList() {
        if (mPresenter != null) {
            // 本地已展示过 -> 获取最新数据
            mPresenter.getRefreshRecommendArticleList(mIntentIdString);
            mPresenter.getFirstRecommendActivityList(mIntentIdString);
        }
    }

    /**
     * The loading dialog callbacks are deliberately no-ops, so presenter requests show no dialog
     * here.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void onRefreshNoData() {
        super.onRefreshNoData();
        setShowNoticeView("暂无新推荐文章！");
    }

    @Override
    public void onNoData() {
        DiscoverRecommendActivityAdapter adapter = (DiscoverRecommendActivityAdapter) mAdapter;
        // An empty article list alone does not show the empty view. It appears only when there are
        // also no sticky articles, no banner and no topic.
        if(!adapter.hasStickArticleList() && !adapter.hasBanner() && !adapter.hasTopic()){
            mLoadingDataStatusView.showEmptyView(R.mipmap.discover_ic_empty_recommend, "目前还没有相关推荐");
        }
    }

    @Override
    public void onNoMoreData(boolean isRefresh) {
        super.onNoMoreData(isRefresh);
    }

    @Override
    public void onGetRecommendArticleItemListError(boolean isRefresh) {
        mSmartRefreshLayout.handleErrorData(isRefresh);
    }

    @Override
    public void onGetFirstArticleListSuccess(List<HomeDiscoverArticleItemBean> stickArticleList, List<HomeDiscoverArticleItemBean> recommendArticleList) {
        if (stickArticleList != null && stickArticleList.size() > 0 && mAdapter != null) {
            mAdapter.setStickRecommendList(stickArticleList);
        }

        if (recommendArticleList != null && recommendArticleList.size() > 0) {
            // The cutoff of 20 decides whether paging continues. For example, 15 articles gives
            // finishFirstLoading(false) with no further paging, while 25 gives true.
            if (recommendArticleList.size() <= 20) {
                // 文章数<=20值，相当于已经全部获取
                finishFirstLoading(false);
            } else {
                // 文章数>20值，还要上拉加载
                finishFirstLoading(true);
            }

            if (recommendArticleList.size() > 0) {// 首次加载时，如果有数据，显示提示语
                setShowNoticeView("已为您推荐" + recommendArticleList.size() + "篇文章");
                if (mAdapter != null) {
                    // Clearing first means the first page replaces any earlier list instead of
                    // being appended to it, and the last-read marker is reset.
                    mAdapter.clearData();
                    mAdapter.setHaveLastRead(false);
                    mAdapter.setData(recommendArticleList);
                }
            }
        } else {
            // 某些情况会出现 StickArticleList 有数据 RecommendArticleList 无数据
            finishFirstLoading(true);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFirstArticleListError(Throwable throwable) {
        setGetFirstListFail(throwable);
    }

    @Override
    public void onRefreshRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> stickArticleList, List<HomeDiscoverArticleItemBean> recommendArticleList, boolean isReallyLoadStickData) {
        // The refresh indicator is stopped first, so it also stops when mAdapter is null.
        mSmartRefreshLayout.finishRefresh();

        if (mAdapter != null) {
            // 拿到旧数据 -> 刷新数据
            List<HomeDiscoverArticleItemBean> oldArticleList = mAdapter.getDatas();
            // Newer items go first and old ones follow. For example, 3 new and 10 old articles
            // give a list of 13 with the new ones at the top. A null recommend list keeps only the
            // old items and shows the no-data notice.
            List<HomeDiscoverArticleItemBean> newArticleList = new ArrayList<>();

            mAdapter.setStickRecommendList(stickArticleList);

            if (recommendArticleList != null) {
                // 显示推荐文章数提示
                setShowNoticeView("已为您推荐" + recommendArticleList.size() + "篇文章");
                // 添加网络接口返回的数据
                newArticleList.addAll(recommendArticleList);
            } else {
                // 无新推荐数据时
                onRefreshNoData();
            }

            // 添加旧数据(因为网络接口只返回更新的部分)
            if (oldArticleList != null && oldArticleList.size() > 0) {
                newArticleList.addAll(oldArticleList);
            }
            // 新数据在前，旧数据在后
            mAdapter.setData(newArticleList);
            // 更新数据
            mAdapter.notifyDataSetChanged();
        } else {
            // With no adapter nothing is merged, so the notice view is simply hidden.
            mRefreshNoticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMoreRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> articleItemBeanList) {
        setGetMoreListSuccess(articleItemBeanList);
    }

    @Override
    public void onGetRecommendContent(DiscoverRecommendContent recommendContent) {
        // Only the first banner is kept. For example, 3 banners become a list holding
        // banners.get(0). With no banners an empty list is set, which clears any banner shown
        // earlier.
        if(recommendContent.banners !=null && recommendContent.banners.size()>0){
            List<NewBannerBean> banners = new ArrayList<>();
            banners.add(recommendContent.banners.get(0));
            ((DiscoverRecommendActivityAdapter) mAdapter).setBanners(banners);
        } else {
            ((DiscoverRecommendActivityAdapter) mAdapter).setBanners(new ArrayList<NewBannerBean>());
        }
        // A null topicList leaves the topics already in the adapter unchanged.
        if(recommendContent.topicList !=null){
            ((DiscoverRecommendActivityAdapter) mAdapter).setTopics(recommendContent.topicList);
        }
        mAdapter.notifyDataSetChanged();

        DiscoverRecommendActivityAdapter adapter = (DiscoverRecommendActivityAdapter) mAdapter;
        // The loading status view is hidden only when some header content exists. Otherwise the
        // empty view is left for onNoData to decide.
        if (adapter.hasStickArticleList() || adapter.hasBanner() || adapter.hasTopic()){
            mLoadingDataStatusView.hide();
        }
    }

    @Override
    protected String getBelongSeat() {
        return "推荐列表";
    }

    @Override
    public void refresh() {
        // The jump to the top is immediate rather than smooth, so the refresh starts from the top
        // of the list.
        mRecyclerView.scrollToPosition(0);
        mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
    }

    @Override
    protected boolean getOpenAppStayStat() {
        return true;
    }

    @Override
    public void onArticleItemClick(ArticleInfo articleInfo) {
        FragmentActivity activity = getActivity();
        // The belong seat is set on the host activity before the base class handles the click, so
        // that handling sees the recommend list as the seat.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBelongSeat(getBelongSeat());
        }

        super.onArticleItemClick(articleInfo);
    }

    @Override
    protected boolean isShowOfficialAccountDialog() {
        return true;
    }

    public String getBelongPage() {
        return "发现";
    }

}
