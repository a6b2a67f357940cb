/*
 * Shows one author's article list with pull-to-refresh and load-more, backed by
 * ArticleAuthorArticleListPresenter. The presenter reports results back through the
 * IArticleAuthorArticleListUI callbacks, which update the inherited adapter, refresh layout and
 * status view. onCreateView wires the views and listeners and then builds the presenter, and
 * onViewCreated starts the first load, so the presenter already exists by then. The fragment
 * registers with EventBus for its whole life and sends stat events for refreshes and article
 * actions before handing each one to the base class.
 */
package com.zaltenex.newclass.discover.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.adapter.DiscoverAuthorArticleListAdapter;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.base.BaseDiscoverArticleListFragment;
import com.zaltenex.newclass.discover.presenter.ArticleAuthorArticleListPresenter;
import com.zaltenex.newclass.discover.presenter.ui.IArticleAuthorArticleListUI;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ArticleAuthorArticleListFragment extends BaseDiscoverArticleListFragment implements IArticleAuthorArticleListUI {

    private ArticleAuthorArticleListPresenter mPresenter;
    /**
     * Sent with every refresh and load-more request. It stays 0 unless setAuthorId is called
     * before the view is created, because the first page is requested from onViewCreated.
     */
    private long authorId;

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets the bus deliver AppMessage events to onEvent. onDestroy undoes it, so a
        // destroyed fragment stops receiving them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_author_base_list_fragment, null);
        initView(view);
        initListener();
        // Built only after the views and listeners exist and before onViewCreated calls
        // loadFirstPageData, which depends on it.
        mPresenter = new ArticleAuthorArticleListPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so both the views and mPresenter are ready for the
        // first request.
        loadFirstPageData();
    }


    private void loadFirstPageData(){
        // With skeleton loading, the skeleton is shown and the request is made directly. Otherwise
        // the refresh layout is asked to start a refresh on its own.
        if (isEnableSkeletonLoading()) {
            /*
             * 骨架屏
             */
            showSkeletonView();
            //选替换骨架屏，再加载数据
            getRefreshData();
        } else {
            /*
             * 正常加载布局
             */
            mSmartRefreshLayout.getmSmartRefreshLayout().autoRefresh();
        }
    }

    private void initView(View view) {
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mLoadingDataStatusView = view.findViewById(R.id.status_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);

        addScrollAutoPlayVideo();

        mLoadingDataStatusView = view.findViewById(R.id.status_view);
        // Tapping the status view, for example after an error or an empty result, repeats the same
        // first-load path as opening the fragment.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPageData();
            }
        });
        initAdapter();
    }

    @Override
    protected DiscoverBaseArticleListAdapter getAdapter() {
        // Supplies the adapter the base class uses for this list, with tags switched off.
        DiscoverAuthorArticleListAdapter adapter = new DiscoverAuthorArticleListAdapter(getActivity());
        adapter.setShowTag(false);
        return adapter;
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(HqwxRefreshLayout refreshLayout) {
                getRefreshData();
            }

            @Override
            public void onLoadMore(HqwxRefreshLayout refreshLayout) {
                (mPresenter).getNextArticleList(authorId);
                StatAgent.onAppDiscoverRefresh(getActivity(), getBelongSeat(), "默认", "上滑加载");
            }
        });
    }


    private void getRefreshData(){
        // Brings the data view back, for instance after the skeleton or an error view, before the
        // new request goes out.
        showDataView();
        mPresenter.getRefreshArticleList(authorId);
        StatAgent.onAppDiscoverRefresh(getActivity(), getBelongSeat(), "默认", "下拉刷新");
    }


    @Override
    public void onGetArticleData(List<HomeDiscoverArticleItemBean> list, boolean clearAllData) {
        // The inherited first-load state is ended first. The list then replaces the adapter's
        // whole contents on every call.
        finishFirstLoading();
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMoreArticleData(List<HomeDiscoverArticleItemBean> data) {
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        // The footer is closed only after the new rows are added and the list is notified.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onNoArticle() {
        mSmartRefreshLayout.finishRefresh();
        // Only the refresh is finished here; the empty view then covers the list with its own icon
        // and text.
        mLoadingDataStatusView.showEmptyView(R.mipmap.discover_ic_empty_dynamic, "目前还没有发布动态");
    }

    @Override
    public void onNoMoreArticle(boolean clearAll) {
        mAdapter.notifyDataSetChanged();
        Log.e("TAG", "ArticleAuthorArticleListFragment onNoMoreArticle:");
        // When clearAll is true, the pull-to-refresh is closed in the no-more-data state. When it
        // is false, the load-more footer is closed that way.
        if (clearAll) {
            mSmartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Any failure finishes the refresh and shows the error view. Tapping that view retries
        // through loadFirstPageData.
        mSmartRefreshLayout.finishRefresh();
        mLoadingDataStatusView.showErrorView();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // The presenter gets the inherited subscription container through this method.
        return mCompositeSubscription;
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    /**
     * 文章作者点击
     *
     * @param author
     */
    public void onAuthorInfoClick(ArticleAuthor author){
    }

    @Override
    public void onArticleItemClick(ArticleInfo articleInfo) {
        StatAgent.onEvent(getActivity(), "UserHomepage_ArticleList_clickArticleCard");
        FragmentActivity activity = getActivity();
        // The host activity is only told this list's belong seat when it is a BaseActivity. This
        // happens before the base class handles the click.
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).setBelongSeat(getBelongSeat());
        }
        super.onArticleItemClick(articleInfo);
    }

    @Override
    public void onShareArticleClick(ArticleInfo articleInfo) {
        StatAgent.onEvent(getActivity(), "UserHomepage_ArticleList_clickShare");
        super.onShareArticleClick(articleInfo);
    }

    @Override
    public void onEvaluateArticleClick(ArticleInfo articleInfo) {
        StatAgent.onEvent(getActivity(), "UserHomepage_ArticleList_clickComment");
        super.onEvaluateArticleClick(articleInfo);
    }

    @Override
    public void onPraiseArticleClick(ArticleInfo articleInfo, int handlePosition) {
        StatAgent.onEvent(getActivity(), "UserHomepage_ArticleList_clickLike");
        super.onPraiseArticleClick(articleInfo, handlePosition);
    }

    @Override
    public int getChildFragmentType() {
        return 6;
    }

    @Override
    public String getBelongPage() {
        return "个人主页";
    }

    @Override
    public void onEvent(AppMessage appMessage) {
        super.onEvent(appMessage);
    }
}
