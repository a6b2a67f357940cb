/*
 * Runs a FAQ search screen that is opened through showActivity with a second category and a
 * product id. On start it requests a hot-question list, and only after that reply, or its failure,
 * does it build the history panel from words stored in PrefStore. Each non-empty keystroke asks
 * for a short suggestion list, while submitting from the keyboard or tapping a history word runs a
 * paged full search into the pull list. Pull-to-refresh and load-more reuse the shared page,
 * startPosition and onePageCount fields. Tapping any question opens a detail screen and first
 * marks the user's own unread answer as read in memory.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.edu24.data.server.faq.response.FAQListRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.faq.adapter.FAQDataListAdapter;
import com.zaltenex.newclass.faq.adapter.FAQSearchItemAdapter;
import com.zaltenex.newclass.faq.adapter.bean.FAQSearchInfo;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 搜索界面
 */
public class FaqSearchActivity extends AppBaseActivity {

    /**
     * Category filter sent with every request here: the suggestion search, the full search and the
     * hot list.
     */
    private int mSecondCategory;
    /**
     * Set from the launch intent; when it is 0 or below, jumpFaqDetailsActivity resolves a product
     * id for each question.
     */
    private long mProductId;
    private EditText mFaqSearchET;
    private ImageButton mFaqCLearInputBtn;
    private TextView mFaqCancelTv;

    private TagFlowLayout mFaqRecentFlow;
    private ImageButton mFaqClearRecentBtn;
    private TextView mFaqRecentWordTv;

    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    /**
     * Holds the current full-search results; a refresh replaces its data and a load-more appends
     * to it.
     */
    private FAQDataListAdapter mSearchResultListAdapter;
    private LoadingDataStatusView mLoadingDataStatusView;

    public static final String FAQ_RECENT_SEARCH_KEY = "faq_recent_search_key"; //存储最近搜索词的key值
    private List<String> mRecentWords = new ArrayList<>(8);

    private List<FAQSearchInfo> mHotInfoList;
    private RecyclerView mHotRecyclerView;
    private FAQSearchItemAdapter mHotSearchAdapter;
    private ConstraintLayout mHotContentView;

    private List<FAQSearchInfo> mHistoryInfoList;
    private RecyclerView mHistoryRecyclerView;
    private FAQSearchItemAdapter mHistorySearchAdapter;
    /**
     * Stays null until initHistoryList runs, which happens only after the hot-list request
     * answers, so code reached before that must check it.
     */
    private Group mHistoryGroup;
    private ImageView mClearHistory;
    private View mSearchSpacing;

    private RecyclerView mDefaultSearchView;
    private FAQSearchItemAdapter mDefaultSearchAdapter;

    /**
     * The extra keys written here must match the ones onCreate reads, or the values fall back to
     * 0.
     */
    public static void showActivity(Context context, int mSecondCategory, long productId){
        Intent intent = new Intent(context, FaqSearchActivity.class);
        intent.putExtra("extra_second_category",mSecondCategory);
        intent.putExtra("extra_product_id",productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_search);

        // Missing extras default to 0. A product id of 0 makes jumpFaqDetailsActivity look it up
        // for each question opened.
        mSecondCategory = getIntent().getIntExtra("extra_second_category", 0);
        mProductId = getIntent().getLongExtra("extra_product_id", 0);
        mFaqSearchET = (EditText) findViewById(R.id.faq_et_search);
        mFaqCancelTv = (TextView) findViewById(R.id.faq_tv_cancel);
        mFaqCLearInputBtn = (ImageButton) findViewById(R.id.btn_clear_input);
        mFaqRecentFlow = (TagFlowLayout) findViewById(R.id.flow_recent_word);
        mFaqClearRecentBtn = (ImageButton) findViewById(R.id.btn_clear_recent);
        mFaqRecentWordTv = (TextView) findViewById(R.id.tv_recent_word);

        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.faq_search_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.faq_search_result_status_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(this,
                1, R.drawable.study_center_other_list_divider));
        mPullLoadMoreRecyclerView.setLinearLayout();
        // The pull list starts in its refreshing state; the onCompleted and onError handlers of
        // search turn it off.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mSearchResultListAdapter = new FAQDataListAdapter(this);
        // The result list shows question rows without their content text.
        mSearchResultListAdapter.setShowContent(false);
        mPullLoadMoreRecyclerView.setAdapter(mSearchResultListAdapter);
        mSearchResultListAdapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row view carries its FAQQuestion as its tag, which the adapter is expected
                // to set.
                FAQQuestion faqQuestion = (FAQQuestion) v.getTag();
                boolean isUnRead = false;
                // 自己提问且回答未读时，标记为已读
                if (faqQuestion.question_answer != null && faqQuestion.question_answer.is_read == 0 && faqQuestion.user_id == StudyCenterUserHelper.getUserId()) {
                    faqQuestion.question_answer.is_read = 1;
                    mSearchResultListAdapter.notifyDataSetChanged();
                    isUnRead = true;
                }
                jumpFaqDetailsActivity(faqQuestion, isUnRead);
            }
        });
        initData();
        initListener();
        initHotList();
        initDefaultSearch();
    }

    protected void jumpFaqDetailsActivity(FAQQuestion faqQuestion, boolean isUnRead) {
        // With no product id from the intent (default 0), the id is looked up from the local
        // database by goods, category and user. The result is used for this question only, so
        // questions from other goods or categories are looked up again.
        long productId = mProductId;
        if (productId <= 0) {
            productId = DataApiFactory.getInstance().getDBApi().getProductIdByDb(faqQuestion.goods_id, faqQuestion.category_id, StudyCenterUserHelper.getUserId());
        }
        // is_al equal to 1 routes to the AI answer detail, which takes no unread flag; any other
        // value opens the standard detail and passes isUnRead along.
        if (faqQuestion.is_al == 1) {
            StudyCenterRouter.startAiFaqDetail(this, faqQuestion.category_id, productId, faqQuestion.id);
        } else {
            StudyCenterRouter.startFaqDetail(FaqSearchActivity.this, faqQuestion.category_id, productId, faqQuestion.id, false, isUnRead);
        }
    }

    private void initListener() {
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Both callbacks check the network first. Without it, a refresh turns the spinner
                // off and a load-more is marked complete, so the widget never stays stuck waiting.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    refreshData();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available));
                    mPullLoadMoreRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more moves the paging fields forward in getNextSearchList and then searches
                // with the text now in the field.
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    getNextSearchList();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getString(R.string.network_not_available_new));
                    mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                }
            }
        });
    }

    private void initData() {
        mHistoryInfoList = new ArrayList<>(2);
        // This first watcher only toggles the clear button: hidden for an empty field, shown
        // otherwise. A second watcher below handles suggestions.
        mFaqSearchET.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    mFaqCLearInputBtn.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                                                }
                                            }
        );
        mFaqSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // system handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchWord = mFaqSearchET.getText().toString().trim();
                    // A blank or whitespace-only entry shows a toast and returns true, which
                    // consumes the action so no search runs.
                    if (TextUtils.isEmpty(searchWord)) {
                        ToastUtil.showMessage(v.getContext(), getString(R.string.message_keyword_required));
                        return true;
                    }
                    // 点击提交按钮
                    StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_Search_clickSubmit");
                    // 处理检索点击事件
                    List<String> recentWords = PrefStore.getInstance().addRecentSearchWord(FAQ_RECENT_SEARCH_KEY, searchWord);
                    // addRecentSearchWord stores the word and returns the updated list. The panel
                    // is refreshed only once the history views exist, that is after the hot-list
                    // reply; before that the word is still saved and shown when initHistoryList
                    // loads it.
                    if (mHistoryGroup != null) {
                        setHistoryListData(recentWords);
                        showRecentPanel();
                    }
                    // 检索事件
                    search(searchWord, true, true);
                    // search hides the keyboard, resets paging because isRefresh is true, and
                    // shows the progress dialog.
                    return true;
                }
                return false;
            }
        });
        // Sends a suggestion request on every change whose trimmed text is not empty. Clearing the
        // field sends none and leaves the last suggestions in place.
        mFaqSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchWord = mFaqSearchET.getText().toString().trim();
                if (TextUtils.isEmpty(searchWord)) {
                    return;
                }
                // 检索事件
                searchDefault(searchWord);
            }
        });
        mFaqCLearInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text fires both watchers: the first hides the clear button, and the
                // second returns early because the text is empty.
                mFaqSearchET.setText(null);
            }
        });

        mFaqCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Confirming the dialog hides the history group and erases the stored words; cancelling
        // changes nothing.
        mFaqClearRecentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 清除搜索历史
                StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_Search_clickClearHistory");
                new CommonDialog.Builder(v.getContext()).
                        setMessage(R.string.message_clear_search_recent).
                        setLeftButton(R.string.cancel, null).
                        setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                hideRecentPanel();
                                PrefStore.getInstance().clearRecentSearchWord(FAQ_RECENT_SEARCH_KEY);
                            }
                        }).show();
            }
        });
    }

    /**
     * Filling the field with setText also fires the suggestion watcher, so a tag click starts one
     * suggestion request and one full search.
     */
    private TagFlowLayout.OnTagClickListener mTagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            TagFlowLayout tagFlowLayout = (TagFlowLayout) parent;
            String word = (String) tagFlowLayout.getAdapter().getItem(position);
            // Putting the cursor after the last character lets the user keep typing from the end
            // of the word.
            mFaqSearchET.setText(word);
            mFaqSearchET.setSelection(word.length());
            // 处理最近搜索词点击事件
            search(word, true, true);
            return true;
        }
    };

    private void hideRecentPanel() {
        mHistoryGroup.setVisibility(View.GONE);
    }

    private void showRecentPanel() {
        mHistoryGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Shows results when the list has items. For a null or empty list it shows the empty-result
     * view and leaves the pull list's visibility as it was.
     */
    private void setRecyclerViewData(List<FAQQuestion> searchResultList) {
        this.mLoadingDataStatusView.setVisibility(View.INVISIBLE);
        if (searchResultList != null && searchResultList.size() > 0) {
            this.mPullLoadMoreRecyclerView.setVisibility(View.VISIBLE);
            this.mSearchResultListAdapter.setData(searchResultList);
            this.mSearchResultListAdapter.notifyDataSetChanged();
        } else {
            this.mLoadingDataStatusView.showEmptyView(R.drawable.study_center_empty_search, "您搜索的结果不存在~");
            this.mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化默认提示搜索词
     */
    private void initDefaultSearch() {
        mDefaultSearchView = findViewById(R.id.faq_default_search_recycler);
        mDefaultSearchView.setLayoutManager(new LinearLayoutManager(this));
        mDefaultSearchAdapter = new FAQSearchItemAdapter(this);
        mDefaultSearchView.setAdapter(mDefaultSearchAdapter);
        // A suggestion tap opens that question's detail instead of starting a full search.
        mDefaultSearchAdapter.setMContentClickListener(new FAQSearchItemAdapter.OnSearchClickListener() {
            @Override
            public void onTitleClick(@Nullable FAQSearchInfo content) {
                jumpFAQDetail(content);
            }
        });
    }

    /**
     * 根据关键字进行搜索
     *
     * @param searchWord
     */
    private void searchDefault(final String searchWord) {
        // Suggestion request with a fixed start of 0 and size of 20, independent of the paging
        // fields. Errors and unsuccessful replies are ignored. Every non-empty keystroke starts
        // one, and replies for a word no longer in the field are dropped.
        DataApiFactory.getInstance().getFAQQuestionJApi().
                getFAQListBySearchWord(searchWord, this.mSecondCategory, 0, 20, StudyCenterUserHelper.getAuthorization()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<FAQListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FAQListRes faqListRes) {
                        // Replies come back in any order while the user types. A reply whose word
                        // no longer matches the trimmed field is dropped, so typing "ab" then
                        // "abc" shows only the "abc" suggestions even if the "ab" reply arrives
                        // last.
                        if (!searchWord.equals(mFaqSearchET.getText().toString().trim())) {
                            return;
                        }
                        // Only a successful reply with a data body updates the suggestions. A null
                        // list inside it still reaches showSearchDefault, which treats it as
                        // empty.
                        if (faqListRes.isSuccessful() && null != faqListRes.data) {
                            List<FAQQuestion> faqQuestionList = faqListRes.data.list;
                            showSearchDefault(faqQuestionList, searchWord);
                        }
                    }
                });
    }

    /**
     * 更新默认搜索提示
     *
     * @param faqQuestionList
     * @param searchWord
     */
    private void showSearchDefault(List<FAQQuestion> faqQuestionList, String searchWord) {
        // Hides the status view first so an earlier empty or no-result view does not cover new
        // suggestions.
        this.mLoadingDataStatusView.setVisibility(View.INVISIBLE);
        // Each question becomes a FAQSearchInfo that holds both its title and the question, so a
        // tap can open the detail directly.
        if (faqQuestionList != null && faqQuestionList.size() > 0) {
            List<FAQSearchInfo> defaultSearchList = new ArrayList<>();
            this.mDefaultSearchView.setVisibility(View.VISIBLE);
            for (FAQQuestion question : faqQuestionList) {
                FAQSearchInfo info = new FAQSearchInfo();
                info.setName(question.title);
                info.setFaqQuestion(question);
                defaultSearchList.add(info);
            }
            // The adapter also receives the typed word along with the rows.
            this.mDefaultSearchAdapter.setMDefaultSearchWord(searchWord);
            this.mDefaultSearchAdapter.setData(defaultSearchList);
            this.mDefaultSearchAdapter.notifyDataSetChanged();
        } else {
            this.mLoadingDataStatusView.showEmptyView(R.mipmap.platform_empty, "请输入搜索内容");
            // An empty suggestion reply shows the prompt view but leaves the suggestion list's
            // visibility untouched.
            this.mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据关键字进行搜索
     *
     * @param searchWord
     * @param isShowDialog
     * @param isRefresh
     */
    private void search(final String searchWord, final boolean isShowDialog, final boolean isRefresh) {
        // isShowDialog is true for keyboard, tag and history submits. Refresh and load-more pass
        // false because the pull widget shows its own indicator.
        hideInputMethod();
        // A refresh sets page to 1 and startPosition to 0 before the request is built. A load-more
        // skips this and uses the values getNextSearchList has just set.
        if (isRefresh) {
            reset();
        }
        // The first subscribeOn decides where the source runs, so the request runs on the io
        // thread. The later subscribeOn(mainThread) only affects the doOnSubscribe above it, which
        // means the progress dialog is shown on the main thread. The query reads the startPosition
        // and onePageCount fields; a refresh resets them first, a load-more uses the state set last.
        getCompositeSubscription().add(DataApiFactory.getInstance().getFAQQuestionJApi().
                getFAQListBySearchWord(searchWord, this.mSecondCategory, this.startPosition, this.onePageCount, StudyCenterUserHelper.getAuthorization()).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isShowDialog) {
                            ProgressDialogUtil.show(FaqSearchActivity.this);
                        }
                    }
                }).
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<FAQListRes>() {
                    @Override
                    public void onCompleted() {
                        // The dialog and the refresh spinner are cleared in both onCompleted and
                        // onError, so an unsuccessful reply, which onNext ignores, still ends the
                        // loading state.
                        if (isShowDialog) {
                            ProgressDialogUtil.dismiss();
                        }
                        mPullLoadMoreRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isShowDialog) {
                            ProgressDialogUtil.dismiss();
                        }
                        mPullLoadMoreRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onNext(FAQListRes faqListRes) {
                        // Nothing happens in onNext for an unsuccessful reply or a missing data
                        // body; the list keeps what it showed before.
                        if (faqListRes.isSuccessful() && null != faqListRes.data) {
                            List<FAQQuestion> faqQuestionList = faqListRes.data.list;
                            // A non-empty page hides the status view. An empty or null page goes
                            // to onNoData on a refresh and to onNoMoreData on a load-more.
                            if (faqQuestionList != null && faqQuestionList.size() > 0) {
                                mLoadingDataStatusView.setVisibility(View.GONE);
                                if (isRefresh) {
                                    if (faqQuestionList.size() > 0) {
                                        mPullLoadMoreRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    // A full page means more may follow. With onePageCount 12, 12
                                    // results turn load-more on and 7 turn it off.
                                    if (faqQuestionList.size() >= onePageCount) {
                                        mPullLoadMoreRecyclerView.setHasMore(true);
                                    } else {
                                        mPullLoadMoreRecyclerView.setHasMore(false);
                                    }

                                    if (null != mSearchResultListAdapter) {
                                        // A refresh replaces the adapter's data instead of
                                        // appending to it.
                                        mSearchResultListAdapter.setData(faqQuestionList);
                                        mSearchResultListAdapter.notifyDataSetChanged();
                                    } else {
                                        setRecyclerViewData(faqQuestionList);
                                    }
                                } else {
                                    onGeSearchListSuccess(faqQuestionList);
                                    // A short last page is still appended, and then load-more is
                                    // shut off. For example, 5 results below the page size of 12
                                    // are added, and then "no more data" is shown.
                                    if (faqQuestionList.size() < onePageCount) {
                                        onNoMoreDataWithOutNotify();
                                    }
                                }
                            } else {
                                if (isRefresh) {
                                    onNoData();
                                } else {
                                    onNoMoreData();
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Appends the page and marks the load-more complete. The callers here always pass a non-empty
     * list, so the else branch is not reached from search.
     */
    private void onGeSearchListSuccess(List<FAQQuestion> faqQuestionList) {
        this.mLoadingDataStatusView.setVisibility(View.GONE);
        if (null != faqQuestionList) {
            this.mSearchResultListAdapter.addData(faqQuestionList);
            this.mSearchResultListAdapter.notifyDataSetChanged();
            this.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        } else {
            this.mSearchResultListAdapter.notifyDataSetChanged();
            onNoMoreData();
        }
    }

    /**
     * Hides the result list and shows the no-result view. It is used when a refresh returns
     * nothing.
     */
    private void onNoData() {
        this.mPullLoadMoreRecyclerView.setVisibility(View.GONE);
        this.mLoadingDataStatusView.showEmptyView(R.drawable.study_center_empty_search, "您搜索的结果不存在~");
        this.mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    /**
     * Ends every loading state, turns load-more off, redraws the list and shows the "no more data"
     * toast.
     */
    private void onNoMoreData() {
        this.mLoadingDataStatusView.setVisibility(View.GONE);
        this.mPullLoadMoreRecyclerView.setRefreshing(false);
        this.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        this.mPullLoadMoreRecyclerView.setHasMore(false);
        if (this.mSearchResultListAdapter != null) {
            mSearchResultListAdapter.notifyDataSetChanged();
        }
        ToastUtil.showMessage(getApplicationContext(), "没有更多数据");
    }

    /**
     * Like onNoMoreData, but it neither hides the status view nor redraws the adapter, because the
     * caller has just appended and redrawn.
     */
    private void onNoMoreDataWithOutNotify() {
        this.mPullLoadMoreRecyclerView.setRefreshing(false);
        this.mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        this.mPullLoadMoreRecyclerView.setHasMore(false);
        ToastUtil.showMessage(getApplicationContext(), "没有更多数据");
    }

    /**
     * Paging state shared by search, reset and getNextSearchList: startPosition is the offset sent
     * with the request, and page is the index of the next page to load.
     */
    private int startPosition = 0;
    private int page = 0;
    /**
     * Page size for the full search. It also serves as the threshold that decides whether more
     * pages may exist.
     */
    private int onePageCount = 12;

    public void getNextSearchList() {
        // The offset comes from page before page is incremented. After a refresh page is 1, so the
        // first load-more asks for offset 12 and leaves page at 2, and the next asks for 24.
        // Before any refresh, page 0 gives offset 0.
        this.startPosition = this.page * this.onePageCount;
        this.page++;
        String searchWord = mFaqSearchET.getText().toString().trim();
        search(searchWord, false, false);
    }

    /**
     * Sets page to 1 rather than 0 because the first page, at offset 0, is the one the refresh
     * itself loads.
     */
    public void reset() {
        this.page = 1;
        this.startPosition = 0;
    }

    /**
     * Searches again for the current trimmed text from the first page, without the progress
     * dialog.
     */
    public void refreshData() {
        search(mFaqSearchET.getText().toString().trim(), false, true);
    }

    /**
     * 初始化热点提问
     */
    private void initHotList() {
        this.mHotInfoList = new ArrayList<>();
        mHotRecyclerView = findViewById(R.id.rv_faq_hot_list);
        mHotContentView = findViewById(R.id.cl_hot_ack);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHotSearchAdapter = new FAQSearchItemAdapter(this);
        mHotRecyclerView.setAdapter(mHotSearchAdapter);
        mHotSearchAdapter.setMContentClickListener(new FAQSearchItemAdapter.OnSearchClickListener() {
            @Override
            public void onTitleClick(@Nullable FAQSearchInfo content) {
                jumpFAQDetail(content);
            }
        });
        // The hot-list request is what triggers initHistoryList later, so the history panel is
        // built only after this request answers.
        getHotAck(true);
    }

    /**
     * 问答条目点击事件
     * @param content
     */
    private void jumpFAQDetail(FAQSearchInfo content) {
        // Entries without a question do nothing. History entries are built without one, and their
        // own listener searches by name instead.
        if (null != content && null != content.getFaqQuestion()) {
            FAQQuestion faqQuestion = content.getFaqQuestion();
            boolean isUnRead = false;
            // Same read-marking rule as the result list, but no adapter is redrawn here, because
            // these rows come from the hot or suggestion lists.
            if (faqQuestion.question_answer != null && faqQuestion.question_answer.is_read == 0 && faqQuestion.user_id == StudyCenterUserHelper.getUserId()) {
                faqQuestion.question_answer.is_read = 1;
                isUnRead = true;
            }
            jumpFaqDetailsActivity(faqQuestion, isUnRead);
        }
    }

    /**
     * 获取HOT-ACK（热点问答）
     *
     * @param isShowDialog
     */
    private void getHotAck(final boolean isShowDialog) {
        // Same threading as in search: the request runs on io, and the dialog is shown on the main
        // thread. Like the full search requests, this subscription is added to
        // getCompositeSubscription().
        getCompositeSubscription().add(
                DataApiFactory.getInstance().getFAQQuestionJApi().
                        getFAQListData(StudyCenterUserHelper.getAuthorization(), this.mSecondCategory, 1, 0, 5)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isShowDialog) {
                                    ProgressDialogUtil.show(FaqSearchActivity.this);
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FAQListRes>() {
                            @Override
                            public void onCompleted() {
                                if (isShowDialog) {
                                    ProgressDialogUtil.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isShowDialog) {
                                    ProgressDialogUtil.dismiss();
                                }
                                // On failure the hot section is hidden and the history is still
                                // built, so the history panel appears whether or not the hot list
                                // loads.
                                initHotAckFail();
                                initHistoryList();
                            }

                            @Override
                            public void onNext(FAQListRes res) {
                                // The hot list's visibility is settled before initHistoryList
                                // runs, which matters because that method copies it into the
                                // spacing view and checks it for the empty case.
                                if (res.isSuccessful() && null != res.data) {
                                    initHotAck(res);
                                } else {
                                    initHotAckFail();
                                }
                                initHistoryList();
                            }
                        })
        );
    }

    /**
     * 热点提问失败
     */
    private void initHotAckFail() {
        mHotContentView.setVisibility(View.GONE);
    }

    /**
     * 初始化热点提问
     */
    private void initHotAck(FAQListRes res) {
        // The list is cleared before refilling, so a repeat call replaces entries instead of
        // adding to them; an empty reply hides the section.
        List<FAQQuestion> list = res.data.list;
        this.mHotInfoList.clear();
        if (null != list && list.size() > 0) {
            mHotContentView.setVisibility(View.VISIBLE);
            for (FAQQuestion question:list) {
                FAQSearchInfo info = new FAQSearchInfo();
                info.setName(question.title);
                info.setFaqQuestion(question);
                mHotInfoList.add(info);
            }
            mHotSearchAdapter.setData(mHotInfoList);
            mHotSearchAdapter.notifyDataSetChanged();
        } else {
            initHotAckFail();
        }
    }

    /**
     * 历史搜索记录列表
     */
    private void initHistoryList() {
        // Looks up the history views and sets them up on each call; in the code here it is called
        // once, from the hot-list reply.
        mHistoryGroup = findViewById(R.id.group_faq_history);
        mHistoryRecyclerView = findViewById(R.id.rv_history_list);
        mClearHistory = findViewById(R.id.btn_clear_history);
        mSearchSpacing = findViewById(R.id.v_search_spacing);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistorySearchAdapter = new FAQSearchItemAdapter(this);
        mHistoryRecyclerView.setAdapter(mHistorySearchAdapter);
        mHistorySearchAdapter.setMContentClickListener(new FAQSearchItemAdapter.OnSearchClickListener() {
            @Override
            public void onTitleClick(@Nullable FAQSearchInfo content) {
                // A history tap with a non-empty name fills the field, which starts a suggestion
                // request, and then runs a full search with the dialog and a paging reset.
                if (null != content && !TextUtils.isEmpty(content.getName())) {
                    mFaqSearchET.setText(content.getName());
                    mFaqSearchET.setSelection(content.getName().length());
                    // 处理最近搜索词点击事件
                    search(content.getName(), true, true);
                }
            }
        });
        mClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistory();
            }
        });
        // The stored words are read as PrefStore keeps them, and only the first five are shown.
        List<String> recentWords = PrefStore.getInstance().getRecentSearchWord(FAQ_RECENT_SEARCH_KEY);
        setHistoryListData(recentWords);
    }

    /**
     * 设置历史搜索记录
     * @param recentWords
     */
    private void setHistoryListData(List<String> recentWords) {
        // The backing list is shared with the adapter, so it is cleared and refilled in place and
        // then the adapter is notified.
        mHistoryInfoList.clear();
        if (null != recentWords && recentWords.size() > 0) {
            mHistoryGroup.setVisibility(View.VISIBLE);
            // The spacer copies the hot section's visibility, so the gap between the two sections
            // shows only when the hot section is visible.
            mSearchSpacing.setVisibility(mHotContentView.getVisibility());
            mHistoryInfoList.addAll(getFiveHistoryList(recentWords));
        } else {
            mHistoryGroup.setVisibility(View.GONE);
        }
        mHistorySearchAdapter.setData(mHistoryInfoList);
        mHistorySearchAdapter.notifyDataSetChanged();
        // When neither the hot section nor the history is visible, the prompt view fills the
        // screen so it is not left blank.
        if (mHotContentView.getVisibility() == View.GONE && mHistoryGroup.getVisibility() == View.GONE) {
            mLoadingDataStatusView.showEmptyView(R.mipmap.platform_empty, "请输入搜索内容");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取出最近5条历史搜索记录
     * @param list
     */
    private List<FAQSearchInfo> getFiveHistoryList(List<String> list) {
        List<FAQSearchInfo> fiveList = new ArrayList<>();
        // Takes up to five words in stored order: three stored words give three entries, and eight
        // give the first five. No question is attached to these entries.
        for (int i = 0; i < 5; i++) {
            if (list.size() > i) {
                FAQSearchInfo info = new FAQSearchInfo();
                info.setName(list.get(i));
                fiveList.add(info);
            }
        }
        return fiveList;
    }

    /**
     * 清除搜索历史记录
     */
    private void deleteHistory() {
        // Records the same stat event as the clear button in initData and shows the same
        // confirmation; confirming hides the history group and erases the stored words.
        StatAgent.onEvent(getApplicationContext(), "MyLearning_QA_Search_clickClearHistory");
        new CommonDialog.Builder(this).
                setMessage(R.string.message_clear_search_recent).
                setLeftButton(R.string.cancel, null).
                setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        hideRecentPanel();
                        PrefStore.getInstance().clearRecentSearchWord(FAQ_RECENT_SEARCH_KEY);
                    }
                }).show();
    }
}
