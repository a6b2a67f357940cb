/*
 * Extends the question-commit screen with a live FAQ search: after the question title has been
 * still for one second, the text goes to FAQQuestionSearchPresenter, and matches appear in an
 * overlay list that pages through load-more. The presenter reports back through the
 * OnRefreshViewEvent callbacks, which fill the adapter, switch between the list and the empty
 * message, and set the SmartRefreshLayout paging flags. The mode field gates the search, since
 * text changes reach the presenter only in MODE_SEARCH, and closing the overlay sets MODE_EDIT
 * again. A side panel can also load the consult teacher for the order, show the teacher's QR code,
 * and offer WeChat or feedback routes.
 */
package com.zaltenex.newclass.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.DataApiFactory;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.edu24.data.server.wechatsale.entity.WechatSaleBean;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.faq.adapter.FAQQuestionSearchResultListAdapter;
import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.faq.presenter.FAQQuestionSearchPresenter;
import com.zaltenex.newclass.pay.data.entity.OrderInfo;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ActivityFaqCommitAnswerWithSearchBinding;
import com.lorlanex.android.studycenter.databinding.ActivityFaqCommitOtherQuestionBinding;
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Registered with the router under this path; showActivity builds the same intent directly and
 * passes the params under the "params" extra.
 */
@RouterUri(path = {"/faqCommitQuestionWithSearch"})
public class FAQCommitQuestionWithSearchActivity extends FAQCommitQuestionActivity implements FAQQuestionSearchPresenter.OnRefreshViewEvent {


    // Overlay inflated in initViews without a parent; it holds the result list, the bottom bar,
    // the close button and the empty-result text.
    private View mSearchView;
    private View mSearchBottomView;
    private TextView mToEditQuestionText;
    private TextView mNoQuestionText;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;

    private FAQQuestionSearchResultListAdapter mSearchResultListAdapter;
    private FAQQuestionSearchPresenter mSearchPresenter;


    // MODE_SEARCH lets the title watcher run searches; MODE_EDIT makes it ignore typing. The
    // screen starts in MODE_EDIT.
    private static final int MODE_SEARCH = 1;
    private static final int MODE_EDIT = 2;
    private int mode = MODE_EDIT;

    private ImageView mSearchClose;
    // Set only after a successful teacher lookup; shareWeChat does nothing while it is null.
    private WechatSaleBean mConsultTeacher;
    private Group mDetailsGroup;


    public static void showActivity(Context context, BaseFAQAnswerParams answerParams) {
        Intent intent = new Intent(context, FAQCommitQuestionWithSearchActivity.class);
        intent.putExtra("params", answerParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAnswerParams and mCompositeSubscription are dereferenced here, so both must be non-null
        // once super.onCreate returns. The presenter's subscriptions go into the shared composite.
        mSearchPresenter = new FAQQuestionSearchPresenter(this, mCompositeSubscription, mAnswerParams.secondCategoryId);
        mSearchPresenter.setOnRefreshViewEvent(this);

        mSearchPresenter.setSource(mAnswerParams.source);
        mSearchPresenter.setCategoryId(mAnswerParams.categoryId);
        // Record params add a lessonId to narrow the search, question params add both lessonId and
        // questionId, and common params add nothing beyond source and category.
        if (mAnswerParams instanceof FAQCommonAnswerParams) {
            FAQCommonAnswerParams mAnswerParams = (FAQCommonAnswerParams) this.mAnswerParams;
        } else if (mAnswerParams instanceof FAQRecordAnswerParams) {
            FAQRecordAnswerParams faqRecordAnswerParams = (FAQRecordAnswerParams) mAnswerParams;
            mSearchPresenter.setLessonId(faqRecordAnswerParams.lessonId);
        } else if (mAnswerParams instanceof FAQQuestionAnswerParams) {
            FAQQuestionAnswerParams faqQuestionAnswerParams = (FAQQuestionAnswerParams) mAnswerParams;
            mSearchPresenter.setLessonId(faqQuestionAnswerParams.lessonId);
            mSearchPresenter.setQuestionId(faqQuestionAnswerParams.questionId);
        }
    }

    ActivityFaqCommitAnswerWithSearchBinding mCommitAnswerWithSearchBinding;

    ActivityFaqCommitOtherQuestionBinding mOtherQuestionBinding;

    @Override
    protected void handleSetContentView() {
        // The search layout wraps the base content, so the inherited mBinding and
        // mHeaderLayoutBinding are pointed at the nested content binding. Base-class code then
        // works on the embedded views, while the other-question panel keeps its own binding.
        mCommitAnswerWithSearchBinding = ActivityFaqCommitAnswerWithSearchBinding.inflate(LayoutInflater.from(this));
        mBinding = mCommitAnswerWithSearchBinding.contentView;
        mHeaderLayoutBinding = mBinding.layoutPublishHeader;
        mOtherQuestionBinding = mCommitAnswerWithSearchBinding.layoutCommitOtherQuestion;
        setContentView(mCommitAnswerWithSearchBinding.getRoot());
    }


    @Override
    protected void initViews() {
        super.initViews();
        // A null parent means this inflate does not attach the overlay to any container.
        mSearchView = LayoutInflater.from(this).inflate(R.layout.faq_layout_serch_question, null);
        mSmartRefreshLayout = mSearchView.findViewById(R.id.smart_refresh_layout);
        mRecyclerView = mSearchView.findViewById(R.id.recycler_view);
        mSearchBottomView = mSearchView.findViewById(R.id.search_bottom_view);
        // The bottom bar stays disabled until the search text is non-empty.
        mSearchBottomView.setEnabled(false);
        mToEditQuestionText = mSearchView.findViewById(R.id.text_to_edit_question);
        mNoQuestionText = mSearchView.findViewById(R.id.text_no_faq_question);
        mSearchClose = mSearchView.findViewById(R.id.iv_faq_search_close);

        mSearchResultListAdapter = new FAQQuestionSearchResultListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mSearchResultListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Only load-more paging is used. Pull-to-refresh is off, and each new search comes from
        // the text watcher calling getRefreshFAQList. Load-more also stays off while the results
        // do not fill the screen.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSearchPresenter.getNextPageFAQList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSearchPresenter.getRefreshFAQList();
            }
        });

        // debounce waits for one second without changes before it emits. skip(1) drops the first
        // debounced value, which is normally the initial text that RxTextView emits when
        // subscribed. debounce emits off the main thread, so observeOn brings the result back to
        // the UI thread.
        RxTextView.textChanges(mBinding.etQuestionTitle)
                .debounce(1, TimeUnit.SECONDS)
                .skip(1)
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
                        // Each debounced text resets the presenter's paging and empties the list
                        // before any search. Example: "abc" leads to reset, clear,
                        // setSearchWord("abc") and getRefreshFAQList, and the bottom bar is
                        // enabled with the normal icon. An empty string only clears the list and
                        // greys the bottom bar.
                        if (mode == MODE_SEARCH) {
                            mSearchPresenter.reset();
                            mSearchResultListAdapter.clearData();
                            mSearchResultListAdapter.notifyDataSetChanged();
                            boolean enableToEditQuestion = false;
                            if (!TextUtils.isEmpty(editTextStr)) {
                                mSearchPresenter.setSearchWord(editTextStr.toString());
                                mSearchPresenter.getRefreshFAQList();
                                enableToEditQuestion = true;
                            }
                            if (enableToEditQuestion) {
                                mToEditQuestionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_add_icon, 0, 0, 0);
                                // The enabled text color is paired with the faq_add_icon drawable,
                                // and the disabled branch uses the other color with the grey icon.
                                mToEditQuestionText.setTextColor(-14013388);
                                mSearchBottomView.setEnabled(true);
                            } else {
                                mSearchBottomView.setEnabled(false);
                                mToEditQuestionText.setTextColor(-6973278);
                                mToEditQuestionText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_add_icon_gray, 0, 0, 0);
                            }
                        }
                    }
                });


        // The bottom bar hides the overlay and returns to edit mode, so further typing no longer
        // searches.
        mSearchBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                mSearchView.setVisibility(View.GONE);
                mode = MODE_EDIT;
            }
        });

        // Any change of scroll state, including the start of a drag, hides the keyboard.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                hideInputMethod();
            }
        });

        // Close hides the overlay, shows the details group again and returns to edit mode.
        mSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                mSearchView.setVisibility(View.GONE);
                mDetailsGroup.setVisibility(View.VISIBLE);
                mode = MODE_EDIT;
            }
        });

        // This only has an effect once mConsultTeacher has been loaded.
        mOtherQuestionBinding.tvAddTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeChat();
            }
        });

        mOtherQuestionBinding.tvFaqFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.startFeedBackActivity(FAQCommitQuestionWithSearchActivity.this);
            }
        });

        // Swallows clicks so they don't reach the views underneath
        mOtherQuestionBinding.layoutCommitOtherQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // The presenter's loading callbacks show nothing on this screen.
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }

    // Replaces the whole list with the new result. Load-more is turned back on and the no-more
    // flag is cleared, because an earlier search may have used up its pages. The overlay is shown
    // and the empty message hidden.
    @Override
    public void onRefreshListData(List<FAQQuestion> list, int total, String searchWord) {
        mSearchResultListAdapter.setSearchWord(searchWord);
        mSearchResultListAdapter.setData(list);
        mSearchResultListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setNoMoreData(false);
        mSearchView.setVisibility(View.VISIBLE);
        mNoQuestionText.setVisibility(View.GONE);
    }

    // Appends the next page, and finishLoadMore stops the footer spinner.
    @Override
    public void onGetMoreListData(List<FAQQuestion> data) {
        mSearchResultListAdapter.addData(data);
        mSearchResultListAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore();
    }

    // Shows the overlay with the empty message and turns off paging, so load-more cannot fire on
    // an empty result.
    @Override
    public void onNoData() {
        mSmartRefreshLayout.setNoMoreData(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSearchView.setVisibility(View.VISIBLE);
        mNoQuestionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {

    }

    // Stops the footer with its no-more state and turns off further load-more until
    // onRefreshListData turns it back on.
    @Override
    public void onNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        mSmartRefreshLayout.setNoMoreData(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void getAssistTeacherByOrderId() {
        // With no params or a non-positive orderId, no request is made and the feedback screen
        // opens directly.
        if (mAnswerParams == null || mAnswerParams.orderId <= 0) {
            jumpFeedbackAct();
            return;
        }
        // subscribeOn(io) is closest to the source, so the network call runs on io. The later
        // subscribeOn(main) makes the doOnSubscribe action, which shows the progress dialog, run
        // on the UI thread. The dialog is dismissed in both onError and onNext. A successful
        // response with data is stored and rendered through an OrderInfo wrapper; any other
        // response opens feedback.
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi().getAssistTeacherByOrderId1(ServiceFactory.getAccountService().getHqToken(), mAnswerParams.orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(FAQCommitQuestionWithSearchActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // 切换到UI线程订阅
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatSaleRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(WechatSaleRes wechatSaleRes) {
                        ProgressDialogUtil.dismiss();
                        if (wechatSaleRes.isSuccessful() && wechatSaleRes.getData() != null) {
                            mConsultTeacher = wechatSaleRes.getData();
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setConsultTeacher(wechatSaleRes.getData());
                            onCheckOrderStateComplete(orderInfo);
                        } else {
                            jumpFeedbackAct();
                        }
                    }
                }));
    }

    /**
     * Shows the consult teacher's QR code and sets the ask title by QR code type.
     */
    private void onCheckOrderStateComplete(OrderInfo orderInfo) {
        // Returns quietly if there is no order info or consult teacher, so the panel keeps its
        // layout defaults.
        if (orderInfo == null || orderInfo.getConsultTeacher() == null) {
            return;
        }
        WechatSaleBean teacher = orderInfo.getConsultTeacher();
        if (!TextUtils.isEmpty(teacher.getQrCodeUrl())) {
            Glide.with(this).load(teacher.getQrCodeUrl()).into(mOtherQuestionBinding.ivQrCode);
        }
        mOtherQuestionBinding.tvAskTitle.setVisibility(View.VISIBLE);
        mOtherQuestionBinding.tvAskMessage.setVisibility(View.VISIBLE);
        // QR type 0 and type 1 each set their own title. Type 2 makes the title and message
        // INVISIBLE, so they keep their layout space. Any other type leaves both visible with the
        // layout's text.
        if (teacher.getQRCodeType() == 0) {
            mOtherQuestionBinding.tvAskTitle.setText("将问题反馈给助教班主任");
        }
        if (teacher.getQRCodeType() == 1) {
            mOtherQuestionBinding.tvAskTitle.setText("将问题反馈到班级群");
        }
        if (teacher.getQRCodeType() == 2) {
            mOtherQuestionBinding.tvAskTitle.setVisibility(View.INVISIBLE);
            mOtherQuestionBinding.tvAskMessage.setVisibility(View.INVISIBLE);
        }
    }


    private void shareWeChat() {
        if (mConsultTeacher != null) {
            // When there are no params, the order id falls back to 0.
            WechatSaleDialogActivity.openShareWeChat(this, mConsultTeacher, mAnswerParams != null ? mAnswerParams.orderId : 0, "答疑提问");
        }

    }

    private void jumpFeedbackAct() {
        AppRouter.startFeedBackActivity(this);
    }
}
