/*
 * A page for choosing a user to mention. It opens with a list of recent contacts and followed
 * users loaded by DiscoverAttentionUserPresenter. Once the search box holds text, it switches to a
 * second list fed by DiscoverUserSearchPresenter. Each presenter reports back through its own
 * OnRefreshViewEvent object, which fills the matching adapter and decides whether a list or the
 * status view is shown. Both presenters share mCompositeSubscription with the text-watcher
 * subscription. Tapping a row posts the chosen user on EventBus under "discover_on_select_user"
 * and closes the page.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import com.edu24.data.server.discover.response.DiscoverRecentAttentionUserModel;
import com.zaltenex.newclass.discover.adapter.DiscoverSearchUserAdapter;
import com.zaltenex.newclass.discover.model.DiscoverSearchTitleItemModel;
import com.zaltenex.newclass.discover.model.DiscoverSearchUserItemModel;
import com.zaltenex.newclass.discover.presenter.DiscoverAttentionUserPresenter;
import com.zaltenex.newclass.discover.presenter.DiscoverUserSearchPresenter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.databinding.DiscoverActivitySelectUserBinding;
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

/**
 * 类说明：@ 选人页面
 */

public class DiscoverSelectUserActivity extends DiscoverBaseActivity {

    /**
     * Shows search results; it is visible only while the search box holds text and at least one
     * result exists.
     */
    PullLoadMoreRecyclerView mUserSearchRecyclerView;
    /**
     * Shows the recent-contacts section followed by the followed-users section; it is the default
     * list when the search box is empty.
     */
    PullLoadMoreRecyclerView mRecentAttentionRecyclerView;
    private DiscoverSearchUserAdapter mRecentAttentionRecycleAdapter;
    private DiscoverSearchUserAdapter mAdapter;

    private DiscoverAttentionUserPresenter mDiscoverAttentionUserPresenter;
    private DiscoverUserSearchPresenter mDiscoverUserSearchPresenter;
    /**
     * Mirror the users shown in the recent/attention adapter. Their sizes, not the adapter's,
     * decide when the "no followed users" empty view appears.
     */
    private List<DiscoverAttentionUserBean> mRecentUserList = new ArrayList<>(0);
    /**
     * Refilled on each first-page load and extended by every later page in onGetMoreListData.
     */
    private List<DiscoverAttentionUserBean> mAttentionUserList = new ArrayList<>(0);

    /**
     * Assigned in onCreate; the search callback reads the live search text from it to decide
     * whether a late response still applies.
     */
    DiscoverActivitySelectUserBinding binding;

    /**
     * Starts the page with no extras; the selected user comes back through EventBus rather than an
     * activity result.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, DiscoverSelectUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscoverActivitySelectUserBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        mUserSearchRecyclerView = binding.recycleView;
        mRecentAttentionRecyclerView = binding.recycleViewDefault;
        // The status view comes from the base class and must be assigned here, before the first
        // load shows its progress bar.
        mLoadingDataStatusView = binding.statusView;

        // Clearing the text also fires the text-change stream, so after the debounce onNext sees
        // empty text and switches back to the recent/attention list.
        binding.iconClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editTextSearch.getText().clear();
                binding.iconClear.setVisibility(View.GONE);
            }
        });

        // textChanges emits the current text as soon as it subscribes, and skip(1) drops that
        // initial value before debounce so opening the page does not reset anything while the first load runs.
        // debounce delivers on a background scheduler, so observeOn must stay before any view is
        // touched.
        mCompositeSubscription.add(RxTextView.textChanges(binding.editTextSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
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
                        // Runs before either branch. The presenter's paging, the old results and
                        // any earlier no-more state are reset, so typing "ab" after "a" never
                        // appends pages of "a" to the new results.
                        mDiscoverUserSearchPresenter.reset();
                        mAdapter.clearData();
                        mAdapter.notifyDataSetChanged();
                        mUserSearchRecyclerView.setHasMore(true);

                        // Non-empty text starts a new search; empty text only re-shows the
                        // recent/attention list already loaded, without a new request.
                        if (!TextUtils.isEmpty(editTextStr)) {
                            mDiscoverUserSearchPresenter.setSearchWord(editTextStr.toString());
                            mDiscoverUserSearchPresenter.getRefreshFAQList();
                            mUserSearchRecyclerView.setVisibility(View.VISIBLE);
                            mRecentAttentionRecyclerView.setVisibility(View.GONE);

                            binding.iconClear.setVisibility(View.VISIBLE);
                        } else {
                            showRecentAndAttentionView();
                        }
                    }
                }));

        // onNext touches presenters that are created further down; this is fine only because
        // skip(1) drops the emission made at subscribe time.
        mRecentAttentionRecycleAdapter = new DiscoverSearchUserAdapter(this);
        mRecentAttentionRecyclerView.setLinearLayout();
        mRecentAttentionRecyclerView.setAdapter(mRecentAttentionRecycleAdapter);
        // Pull-to-refresh reloads the first page of recent and followed users.
        mRecentAttentionRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped by hand because no presenter callback will
                // arrive to stop it.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverAttentionUserPresenter.getRefreshFAQList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available));
                    mRecentAttentionRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onLoadMore() {
                // When offline, setPullLoadMoreCompleted ends the load-more state that would
                // otherwise wait for a presenter reply.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverAttentionUserPresenter.getNextPageFAQList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    mRecentAttentionRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });

        mAdapter = new DiscoverSearchUserAdapter(this);
        mUserSearchRecyclerView.setLinearLayout();
        mUserSearchRecyclerView.setAdapter(mAdapter);
        // Same pattern as the other list, but it pages the search presenter using the word last
        // set in onNext.
        mUserSearchRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverUserSearchPresenter.getRefreshFAQList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available));
                    mUserSearchRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onLoadMore() {
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    mDiscoverUserSearchPresenter.getNextPageFAQList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    mUserSearchRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });

        // Both presenters get the page's subscription container, so their requests are held
        // alongside the text-watcher subscription.
        mDiscoverAttentionUserPresenter = new DiscoverAttentionUserPresenter(this, mCompositeSubscription);
        mDiscoverUserSearchPresenter = new DiscoverUserSearchPresenter(this, mCompositeSubscription);

        // Callbacks are attached before the first request so that its result has a receiver.
        mDiscoverAttentionUserPresenter.setOnRefreshViewEvent(mAttentionUserViewEvent);
        mDiscoverUserSearchPresenter.setOnRefreshViewEvent(mUserSearchViewEvent);

        // The progress bar stays up until the presenter calls dismissLoadingDialog.
        mLoadingDataStatusView.showLoadingProgressBarView();
        mDiscoverAttentionUserPresenter.getRefreshFAQList();
    }

    /**
     * Receives recent/attention results and paging states, and keeps the two backing lists in step
     * with the adapter.
     */
    private DiscoverAttentionUserPresenter.OnRefreshViewEvent mAttentionUserViewEvent = new DiscoverAttentionUserPresenter.OnRefreshViewEvent() {
        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hide();
        }

        @Override
        public void onRefreshListData(DiscoverRecentAttentionUserModel model) {
            // The adapter and both backing lists are always cleared. Each backing list is filled
            // only when that part of the response is non-null and non-empty, and otherwise stays
            // empty.
            mRecentAttentionRecycleAdapter.clearData();
            mRecentUserList.clear();
            mAttentionUserList.clear();
            // The adapter was just cleared, so explicit positions build the recent section at the
            // top. For example, two recent users give the title at 0 and the users at 1 and 2, and
            // the followed-users title is then appended at 3.
            if (model.getRecentUserList()!=null && !model.getRecentUserList().isEmpty()) {
                mRecentUserList.addAll(model.getRecentUserList());
                if (mRecentUserList.size() > 0) {
                    DiscoverSearchTitleItemModel titleItemModel = new DiscoverSearchTitleItemModel();
                    titleItemModel.titleString = "最近联系人";
                    mRecentAttentionRecycleAdapter.addData(0, titleItemModel);
                    for (int i = 0; i < mRecentUserList.size(); i++) {
                        DiscoverSearchUserItemModel itemModel = new DiscoverSearchUserItemModel();
                        itemModel.itemClickListener = mUserClickListener;
                        itemModel.userInfo = mRecentUserList.get(i);
                        mRecentAttentionRecycleAdapter.addData(1 + i, itemModel);
                    }
                }
            }
            // The followed-users section is appended after any recent section and gets its own
            // title row.
            if (model.getAttentionUserList()!= null && !model.getAttentionUserList().isEmpty()) {
                mAttentionUserList.addAll(model.getAttentionUserList());
                if (mAttentionUserList.size() > 0) {
                    DiscoverSearchTitleItemModel titleItemModel = new DiscoverSearchTitleItemModel();
                    titleItemModel.titleString = "关注的人";
                    mRecentAttentionRecycleAdapter.addData(titleItemModel);
                    for (int i = 0; i < mAttentionUserList.size(); i++) {
                        DiscoverSearchUserItemModel itemModel = new DiscoverSearchUserItemModel();
                        itemModel.itemClickListener = mUserClickListener;
                        itemModel.userInfo = mAttentionUserList.get(i);
                        mRecentAttentionRecycleAdapter.addData(itemModel);
                    }
                }
            }
            mRecentAttentionRecycleAdapter.notifyDataSetChanged();
            // Decides between the list and the empty view from the refilled backing lists, and
            // stops the refresh spinner.
            showRecentAndAttentionView();
            mRecentAttentionRecyclerView.setRefreshing(false);
        }

        @Override
        public void onGetMoreListData(List<DiscoverAttentionUserBean> data) {
            // A later page contains only followed users, so the rows are appended at the end with
            // no new title.
            mAttentionUserList.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                DiscoverSearchUserItemModel itemModel = new DiscoverSearchUserItemModel();
                itemModel.itemClickListener = mUserClickListener;
                itemModel.userInfo = data.get(i);
                mRecentAttentionRecycleAdapter.addData(itemModel);
            }
            mRecentAttentionRecycleAdapter.notifyDataSetChanged();
            mRecentAttentionRecyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoData() {
            // The empty view is shown only when there are no recent users; otherwise the recent
            // section stays visible.
            if (mRecentUserList.size()==0) {
                mLoadingDataStatusView.showEmptyView(R.mipmap.discover_ic_no_attention, "暂无关注的人");
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both the refresh and the load-more indicators are stopped, because either request
            // may have failed.
            mRecentAttentionRecyclerView.setRefreshing(false);
            mRecentAttentionRecyclerView.setPullLoadMoreCompleted();

            if (mRecentUserList.size()==0) {
                mLoadingDataStatusView.showEmptyView(R.mipmap.discover_ic_no_attention, "暂无关注的人");
            }
        }

        @Override
        public void onNoMoreData() {
            mRecentAttentionRecyclerView.setRefreshing(false);
            mRecentAttentionRecyclerView.setPullLoadMoreCompleted();
            // Further load-more is turned off for this list; the search text handler does not
            // re-enable it, since it only resets the search list.
            mRecentAttentionRecyclerView.setHasMore(false);
        }
    };

    /**
     * Receives search results and paging states for the search list.
     */
    private DiscoverUserSearchPresenter.OnRefreshViewEvent mUserSearchViewEvent = new DiscoverUserSearchPresenter.OnRefreshViewEvent() {

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hide();
        }

        @Override
        public void onRefreshListData(List<DiscoverAttentionUserBean> data, String searchWord) {
            mUserSearchRecyclerView.setRefreshing(false);
            // A response that arrives after the box was cleared is dropped, so it cannot replace
            // the recent/attention list. The spinner is still stopped in that case.
            if (!TextUtils.isEmpty(binding.editTextSearch.getText().toString())) {
                mAdapter.clearData();
                // The adapter receives the word that produced these results, which may differ from
                // the text typed since.
                mAdapter.setSearchWord(searchWord);
                for (int i = 0; i < data.size(); i++) {
                    DiscoverSearchUserItemModel itemModel = new DiscoverSearchUserItemModel();
                    itemModel.itemClickListener = mUserClickListener;
                    itemModel.userInfo = data.get(i);
                    mAdapter.addData(itemModel);
                }
                mAdapter.notifyDataSetChanged();
                // Shows the results list, or the empty view if the response held no users.
                showUserSearchResultView();
            }
        }

        @Override
        public void onGetMoreListData(List<DiscoverAttentionUserBean> data, String searchWord) {
            // Later pages are appended with no check of the current text.
            for (int i = 0; i < data.size(); i++) {
                DiscoverSearchUserItemModel itemModel = new DiscoverSearchUserItemModel();
                itemModel.itemClickListener = mUserClickListener;
                itemModel.userInfo = data.get(i);
                mAdapter.addData(itemModel);
            }
            mAdapter.notifyDataSetChanged();
            mUserSearchRecyclerView.setPullLoadMoreCompleted();
        }

        @Override
        public void onNoData() {
            // Shows the "user not found" empty view whatever the adapter currently holds.
            mUserSearchRecyclerView.setRefreshing(false);
            mUserSearchRecyclerView.setPullLoadMoreCompleted();
            mLoadingDataStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的用户不存在~");
        }

        @Override
        public void onError(Throwable e) {
            // A failed search with no results shown shows the same empty view as a search with no results.
            mUserSearchRecyclerView.setRefreshing(false);
            mUserSearchRecyclerView.setPullLoadMoreCompleted();
            if (mAdapter.getDatas().size() == 0) {
                mLoadingDataStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的用户不存在~");
            }
        }

        @Override
        public void onNoMoreData() {
            // Load-more stays off until the next text change, where onNext sets it back to true.
            mUserSearchRecyclerView.setRefreshing(false);
            mUserSearchRecyclerView.setPullLoadMoreCompleted();
            mUserSearchRecyclerView.setHasMore(false);
        }
    };

    /**
     * With no results, only the empty view is shown and the two lists keep their visibility;
     * otherwise the search list replaces the recent/attention list.
     */
    private void showUserSearchResultView() {
        if(mAdapter.getDatas().size() == 0){
            mLoadingDataStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的用户不存在~");
        } else {
            mUserSearchRecyclerView.setVisibility(View.VISIBLE);
            mRecentAttentionRecyclerView.setVisibility(View.GONE);
            mLoadingDataStatusView.hide();
        }
    }

    /**
     * Used both after a recent/attention load and when the search box becomes empty. The empty
     * view appears only when both backing lists are empty.
     */
    private void showRecentAndAttentionView() {
        mRecentAttentionRecyclerView.setRefreshing(false);
        if (mRecentUserList.size()==0 && mAttentionUserList.size()==0) {
            mLoadingDataStatusView.showEmptyView(R.mipmap.discover_ic_no_attention, "暂无关注的人");
        } else {
            mRecentAttentionRecyclerView.setVisibility(View.VISIBLE);
            mUserSearchRecyclerView.setVisibility(View.GONE);
            mLoadingDataStatusView.hide();
        }
    }

    private View.OnClickListener mUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked row's tag must be a DiscoverAttentionUserBean; any other tag makes this
            // cast throw ClassCastException.
            DiscoverAttentionUserBean userInfo = (DiscoverAttentionUserBean) v.getTag();
            // The selection goes to EventBus subscribers under the key "discover_on_select_user",
            // and the page closes straight after.
            EventBus.getDefault().post(AppMessage.obtain("discover_on_select_user", userInfo));
            finish();
        }
    };
}
