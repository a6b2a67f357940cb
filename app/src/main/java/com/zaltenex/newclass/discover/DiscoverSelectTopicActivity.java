/*
 * Lets the user pick a topic, either from a default list of recent and hot topics or from paged
 * search results, then posts the choice on the default EventBus and closes. On creation one
 * presenter loads the default list, while a debounced text watcher drives a second presenter that
 * searches. Each presenter reports back through a callback object held in a field. Two
 * pull-to-refresh lists share the screen, and showRecentAndHotTopicView and the search callbacks
 * switch which one is visible. Both presenters are built with the inherited
 * mCompositeSubscription, so their requests share it with the text watcher.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.discover.response.DiscoverRecentHotTopicModel;
import com.zaltenex.newclass.discover.adapter.DiscoverSearchTopicAdapter;
import com.zaltenex.newclass.discover.model.DiscoverSearchTitleItemModel;
import com.zaltenex.newclass.discover.model.DiscoverSearchTopicItemModel;
import com.zaltenex.newclass.discover.presenter.DiscoverRecentAndHotTopicPresenter;
import com.zaltenex.newclass.discover.presenter.DiscoverTopicSearchPresenter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.databinding.DiscoverActivitySelectTopicBinding;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class DiscoverSelectTopicActivity extends DiscoverBaseActivity {

    /**
     * Holds the default list: a title row, then topic rows, for the recent section followed by the
     * hot section.
     */
    private DiscoverSearchTopicAdapter mRecentAndHotTopicRecycleAdapter;
    /**
     * Holds search results only, with no title rows, and is refilled on each refresh and extended
     * on each next page.
     */
    private DiscoverSearchTopicAdapter mAdapter;

    private DiscoverTopicSearchPresenter mDiscoverTopicSearchPresenter;
    private DiscoverRecentAndHotTopicPresenter mDiscoverRecentAndHotTopicPresenter;

    /**
     * Copies of the last non-empty recent and hot lists from the server; their sizes decide
     * whether the empty view replaces the default list.
     */
    private List<DiscoverTopic> mRecentTopicList = new ArrayList<>(0);
    private List<DiscoverTopic> mHotTopicList = new ArrayList<>(0);
    DiscoverActivitySelectTopicBinding binding;
    PullLoadMoreRecyclerView mSearchResultRecyclerView;
    PullLoadMoreRecyclerView mRecentAndHotTopicRecyclerView;

    /**
     * Passes no extras, since the chosen topic goes back through EventBus rather than an activity
     * result.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, DiscoverSelectTopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscoverActivitySelectTopicBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Assigns the inherited status view, which the callbacks switch between loading, empty and
        // hidden.
        mLoadingDataStatusView = binding.statusView;
        mSearchResultRecyclerView = binding.recycleView;
        mRecentAndHotTopicRecyclerView = binding.recycleViewDefault;
        // Clearing the text counts as a text change, so after the debounce the watcher sees empty
        // text and shows the default list again.
        binding.iconClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editTextSearch.getText().clear();
                binding.iconClear.setVisibility(View.GONE);
            }
        });
        // search as the user types; the first (initial) emission is skipped
        mCompositeSubscription.add(RxTextView.textChanges(binding.editTextSearch)
                .skip(1)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CharSequence>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CharSequence editTextStr) {
                        // Every debounced change restarts the search from scratch. Calling
                        // setHasMore(true) undoes an earlier onNoMoreData, so paging works for the
                        // new word. With the 500 ms debounce, typing two letters quickly gives one
                        // emission.
                        mDiscoverTopicSearchPresenter.reset();
                        mAdapter.clearData();
                        mAdapter.notifyDataSetChanged();
                        mSearchResultRecyclerView.setHasMore(true);

                        // Empty text never reaches the search presenter; it brings back the
                        // default list instead.
                        if (!TextUtils.isEmpty(editTextStr)) {
                            mDiscoverTopicSearchPresenter.setSearchWord(editTextStr.toString());
                            mDiscoverTopicSearchPresenter.getRefreshList();
                            mSearchResultRecyclerView.setVisibility(View.VISIBLE);
                            mRecentAndHotTopicRecyclerView.setVisibility(View.GONE);
                            binding.iconClear.setVisibility(View.VISIBLE);
                        } else {
                            showRecentAndHotTopicView();
                        }
                    }

                }));

        mRecentAndHotTopicRecycleAdapter = new DiscoverSearchTopicAdapter(this);
        mRecentAndHotTopicRecyclerView.setLinearLayout();
        mRecentAndHotTopicRecyclerView.setAdapter(mRecentAndHotTopicRecycleAdapter);
        // The default list supports only pull-to-refresh. Its onLoadMore does nothing, and
        // setHasMore(false) is applied after each load.
        mRecentAndHotTopicRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped here because no presenter callback will
                // arrive to stop it.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverRecentAndHotTopicPresenter.getData();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available));
                    mRecentAndHotTopicRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        mAdapter = new DiscoverSearchTopicAdapter(this);
        mSearchResultRecyclerView.setLinearLayout();
        mSearchResultRecyclerView.setAdapter(mAdapter);
        mSearchResultRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverTopicSearchPresenter.getRefreshList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available));
                    mSearchResultRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onLoadMore() {
                // Asks the presenter for the next page of the current word. When offline,
                // setPullLoadMoreCompleted ends the load-more indicator instead of setRefreshing.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverTopicSearchPresenter.getNextPageFAQList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    mSearchResultRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });

        // The default list is wired to mRecentTopicViewEvent, and the search presenter below to
        // mSearchViewEvent.
        mDiscoverRecentAndHotTopicPresenter = new DiscoverRecentAndHotTopicPresenter(mCompositeSubscription);
        mDiscoverRecentAndHotTopicPresenter.setOnRefreshViewEvent(mRecentTopicViewEvent);

        // The watcher's onNext uses this presenter and mAdapter, both assigned only later in
        // onCreate. Because of skip(1), the 500 ms debounce and delivery posted to the main
        // thread, onNext first runs after a user edit, when both are set.
        mDiscoverTopicSearchPresenter = new DiscoverTopicSearchPresenter(this, mCompositeSubscription);
        mDiscoverTopicSearchPresenter.setOnRefreshViewEvent(mSearchViewEvent);

        // The spinner stays up until dismissLoadingDialog, onNoData or onError changes the status
        // view.
        mLoadingDataStatusView.showLoadingProgressBarView();
        mDiscoverRecentAndHotTopicPresenter.getData();
    }

    private DiscoverRecentAndHotTopicPresenter.OnRefreshViewEvent mRecentTopicViewEvent = new DiscoverRecentAndHotTopicPresenter.OnRefreshViewEvent() {
        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hide();
        }

        @Override
        public void onNoData() {
            // Only the cached recent list is checked here, so hot topics alone would not prevent
            // the empty view.
            if (mRecentTopicList.size() == 0) {
                mLoadingDataStatusView.showEmptyView("暂无相关话题");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Stops both the refresh and load-more indicators, since either gesture could have led
            // here.
            mRecentAndHotTopicRecyclerView.setRefreshing(false);
            mRecentAndHotTopicRecyclerView.setPullLoadMoreCompleted();
            if (mRecentTopicList.size() == 0) {
                mLoadingDataStatusView.showEmptyView("暂无相关话题");
            }
        }

        @Override
        public void onRefreshListData(DiscoverRecentHotTopicModel topicData) {
            // The adapter is emptied first and notified once at the end, after both sections are
            // rebuilt.
            mRecentAndHotTopicRecycleAdapter.clearData();

            // When the response has no recent topics, the cached mRecentTopicList keeps its
            // previous contents and adds no rows.
            if (topicData.getRecentTopicList() != null && !topicData.getRecentTopicList().isEmpty()) {
                mRecentTopicList.clear();
                mRecentTopicList.addAll(topicData.getRecentTopicList());

                if (mRecentTopicList.size() > 0) {
                    DiscoverSearchTitleItemModel titleItemModel = new DiscoverSearchTitleItemModel();
                    titleItemModel.titleString = "近期话题";
                    // Inserts the title at index 0 and topic i at i + 1. With 3 recent topics the
                    // adapter holds the title at 0 and the topics at 1 to 3, and the hot section
                    // is appended after them.
                    mRecentAndHotTopicRecycleAdapter.addData(0, titleItemModel);

                    for (int i = 0; i < mRecentTopicList.size(); i++) {
                        DiscoverSearchTopicItemModel itemModel = new DiscoverSearchTopicItemModel();
                        itemModel.itemClickListener = mTopicClickListener;
                        itemModel.topicInfo = mRecentTopicList.get(i);
                        mRecentAndHotTopicRecycleAdapter.addData(i + 1, itemModel);
                    }
                }
            }

            if (topicData.getHotTopicList() != null && !topicData.getHotTopicList().isEmpty()) {
                mHotTopicList.clear();
                mHotTopicList.addAll(topicData.getHotTopicList());

                if (mHotTopicList.size() > 0) {
                    DiscoverSearchTitleItemModel titleItemModel = new DiscoverSearchTitleItemModel();
                    titleItemModel.titleString = "热门话题";
                    // Appended at the end, so the hot section always follows whatever recent rows
                    // exist.
                    mRecentAndHotTopicRecycleAdapter.addData(titleItemModel);

                    for (int i = 0; i < mHotTopicList.size(); i++) {
                        DiscoverSearchTopicItemModel itemModel = new DiscoverSearchTopicItemModel();
                        itemModel.itemClickListener = mTopicClickListener;
                        itemModel.topicInfo = mHotTopicList.get(i);
                        mRecentAndHotTopicRecycleAdapter.addData(itemModel);
                    }
                }
            }

            mRecentAndHotTopicRecycleAdapter.notifyDataSetChanged();

            showRecentAndHotTopicView();

            mRecentAndHotTopicRecyclerView.setRefreshing(false);
            // Turns off paging for the default list, because the whole list arrives in one
            // response.
            mRecentAndHotTopicRecyclerView.setHasMore(false);
            mRecentAndHotTopicRecyclerView.setPullLoadMoreCompleted();
        }
    };

    /**
     * Always stops the default list's spinner. It shows the empty view only when both cached lists
     * are empty; otherwise it shows the default list, hides search results and the clear icon, and
     * hides the status view.
     */
    private void showRecentAndHotTopicView() {
        mRecentAndHotTopicRecyclerView.setRefreshing(false);
        if (mRecentTopicList.size() == 0 && mHotTopicList.size() == 0) {
            mLoadingDataStatusView.showEmptyView("暂无相关话题");
        } else {
            mRecentAndHotTopicRecyclerView.setVisibility(View.VISIBLE);
            mSearchResultRecyclerView.setVisibility(View.GONE);
            binding.iconClear.setVisibility(View.GONE);
            mLoadingDataStatusView.hide();
        }
    }

    /**
     * Callbacks for the search presenter, filling mAdapter on refresh and extending it on each
     * next page.
     */
    private DiscoverTopicSearchPresenter.OnRefreshViewEvent mSearchViewEvent = new DiscoverTopicSearchPresenter.OnRefreshViewEvent() {
        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hide();
        }

        @Override
        public void onRefreshListData(List<DiscoverTopic> list, String searchWord) {
            mSearchResultRecyclerView.setRefreshing(false);
            // A response that arrives after the box was cleared is dropped, so it cannot replace
            // the default list that empty text brought back.
            if (!TextUtils.isEmpty(binding.editTextSearch.getText().toString())) {
                mSearchResultRecyclerView.setVisibility(View.VISIBLE);
                mRecentAndHotTopicRecyclerView.setVisibility(View.GONE);

                mAdapter.clearData();
                // Passes the word that produced this response, which can differ from the current
                // text if the user kept typing.
                mAdapter.setSearchWord(searchWord);

                for (int i = 0; i < list.size(); i++) {
                    DiscoverSearchTopicItemModel itemModel = new DiscoverSearchTopicItemModel();
                    itemModel.itemClickListener = mTopicClickListener;
                    itemModel.topicInfo = list.get(i);
                    mAdapter.addData(itemModel);
                }

                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetMoreListData(List<DiscoverTopic> list, String searchWord) {
            for (int i = 0; i < list.size(); i++) {
                DiscoverSearchTopicItemModel itemModel = new DiscoverSearchTopicItemModel();
                itemModel.itemClickListener = mTopicClickListener;
                itemModel.topicInfo = list.get(i);
                mAdapter.addData(itemModel);
            }

            mAdapter.notifyDataSetChanged();

            mSearchResultRecyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoData() {
            mSearchResultRecyclerView.setRefreshing(false);
            mSearchResultRecyclerView.setPullLoadMoreCompleted();
            // No results and a failed request show the same image and message, and the search list
            // stays as it was underneath.
            mLoadingDataStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的话题不存在~");
        }

        @Override
        public void onError(Throwable e) {
            mSearchResultRecyclerView.setRefreshing(false);
            mSearchResultRecyclerView.setPullLoadMoreCompleted();
            mLoadingDataStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的话题不存在~");
        }

        @Override
        public void onNoMoreData() {
            mSearchResultRecyclerView.setRefreshing(false);
            mSearchResultRecyclerView.setPullLoadMoreCompleted();
            // Blocks further load-more until the next text change calls setHasMore(true) again.
            mSearchResultRecyclerView.setHasMore(false);
        }
    };

    /**
     * Reads the topic from the clicked view's tag, posts it on the default EventBus under
     * "discover_select_topic", and closes the screen. The cast fails if the tag holds anything
     * other than a DiscoverTopic.
     */
    private View.OnClickListener mTopicClickListener = v -> {
        DiscoverTopic topic = (DiscoverTopic) v.getTag();
        EventBus.getDefault().post(AppMessage.obtain("discover_select_topic", topic));
        finish();
    };

}
