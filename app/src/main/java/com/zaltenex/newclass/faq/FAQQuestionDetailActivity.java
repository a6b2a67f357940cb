/*
 * Shows one asked question with its teacher answer, and lets the user like the answer, collect or
 * complain about the question, accept the answer, ask a follow-up, switch to a human answer, or
 * open the lesson or exercise the question came from. onCreate reads the intent extras, binds the
 * views, builds the presenters and requests the detail. The presenter reports back through two
 * listener objects, and most action results update the cached mInfo in place, refresh the list and
 * bottom bar, and post a LogicMessage on EventBus so other screens can follow. The title-bar back
 * arrow and the hardware back key both go through onCloseActivity, which can ask the user to
 * accept the answer before leaving.
 */
package com.zaltenex.newclass.faq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.faq.askquestion.presenter.FaqChangeAnswerTypeContract;
import com.zaltenex.newclass.faq.askquestion.presenter.FaqChangeAnswerTypePresenter;
import com.zaltenex.newclass.faq.audio.FAQAudioPlayerManager;
import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.faq.params.FAQCSProAnswerParams;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.faq.params.FaqVideoParams;
import com.zaltenex.newclass.faq.presenter.FAQQuestionPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStageDetailActivity;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.utils.FastBlurUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.Referrer;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 问道详情页
 */
@RouterUri(
        path = "/faqDetail",
        interceptors = {LoginInterceptor.class}
)
public class FAQQuestionDetailActivity extends StudyCenterFaqBaseVideoActivity implements View.OnClickListener, FaqChangeAnswerTypeContract.IView {

    // Starts the page through the router path, so the LoginInterceptor declared on the class runs
    // first. Only questionId is sent, so categoryId and productId read as 0 and askQuestion and
    // refreshReplyStatus read as false. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
    // it.
    public static void showActivity(Context context, long questionId) {
        new DefaultUriRequest(context, "/faqDetail")
                .putExtra("questionId", questionId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    // Builds a plain explicit Intent that skips the router and its login interceptor; the caller
    // starts it, and the other extras fall back to their defaults.
    public static Intent createIntent(Context context, long questionId) {
        Intent intent = new Intent(context, FAQQuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        return intent;
    }


    // Full launcher carrying every extra initParams and onCreate read, started directly and not
    // through the router. No new-task flag is added, so a non-Activity context needs one from the
    // caller.
    public static void showActivity(Context context, int categoryId, long  productId, long questionId, boolean askQuestion, boolean refreshReplyStatus) {
        Intent intent = new Intent(context, FAQQuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("askQuestion", askQuestion);
        intent.putExtra("refreshReplyStatus", refreshReplyStatus);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * 不满意点击的key
     */
    public static String KEY_FAQ_QUESTION_NOT_ADOPTED = "key_faq_question_not_adopted_";

    // Id of the shown question, 0 when the extra is absent; it is sent to the presenter and to the
    // view statistic.
    protected long questionId;
    protected int mCategoryId;
    protected long mProductId;
    private RelativeLayout mRoot;
    private RecyclerView mRecyclerView;
    protected LoadingDataStatusView mLoadingDataStatusView;
    private FAQQuestionPresenter mPresenter;
    private FaqChangeAnswerTypePresenter mFaqChangeAnswerTypePresenter;
    private FAQQuestionDetailAdapter mAdapter;
    private TitleBar mTitleBar;
    // Detail returned by the last successful load, or null before any load has succeeded. Action
    // callbacks change its fields in place, so the adapter and bottom bar show the new state
    // without a reload.
    FAQQuestionDetailInfo mInfo;
    // When true, each successful load posts ON_FAQ_READ_COUNT_CHANGE, and leaving the page may
    // first ask whether the answer solved the question.
    boolean refreshReplyStatus; // 返回是否需要检查刷新老师回答接


    //点赞数
    private TextView mTextLikeCount;
    private TextView mTextCollectionCount;
    private TextView mTextViewCount;
    private ConstraintLayout mBottomLayout;

    private TextView mGoonQuestionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_faq_question_detail);
        initParams();
        mRoot = findViewById(R.id.rl_faq_details_root);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTextLikeCount = findViewById(R.id.text_like_count);
        mTextCollectionCount = findViewById(R.id.text_collection_count);
        mTextViewCount = findViewById(R.id.tv_faq_view);
        mBottomLayout = findViewById(R.id.cl_faq_detail_bottom);

        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.status_view);
        mGoonQuestionTv = findViewById(R.id.text_goon_question);
        // The status view also shows the error state, so tapping it retries the load.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQuestionDetails();
            }
        });

        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                // onCloseActivity returns true when it has shown the accept dialog; that dialog
                // then decides whether the page closes.
                if (onCloseActivity()) {
                    return;
                }
                finish();
            }
        });

        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // Reuses the adapter's complaint handler, which does nothing until a detail is
                // loaded or once the question is already complained about.
                if (mClickEventListener != null) {
                    mClickEventListener.onClickComplaint();
                }
            }
        });

        mTextLikeCount.setOnClickListener(this);
        mTextCollectionCount.setOnClickListener(this);
        mGoonQuestionTv.setOnClickListener(this);


        // askQuestion controls both whether the complaint button shows and which mode the adapter
        // gets: 2 when true, 1 otherwise.
        boolean askQuestion = getIntent().getBooleanExtra("askQuestion", false);
        // Sets the not-complained label up front; onSetQuestionDetails replaces it with the
        // server's state.
        setRightText(false);
        mTitleBar.setRightVisibility(askQuestion ? View.VISIBLE : View.GONE);
        mAdapter = new FAQQuestionDetailAdapter(this, askQuestion ? 2 : 1);
        mAdapter.setClickEventListener(mClickEventListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The presenters must exist before getQuestionDetails, which calls mPresenter.
        // setupBottomBar runs while mInfo is still null, so it only hides the bottom bar.
        initPresenter();
        getQuestionDetails();
        setupBottomBar();
    }

    protected void initPresenter() {
        mPresenter = new FAQQuestionPresenter(this);
        mPresenter.setOnEventListener(mOnEventListener);
        mPresenter.setOnGetDataEventListener(mOnGetDataEventListener);
        // Attached here and detached in onDestroy; its results come back to
        // onChangeFaqAnswerTypeSuccess and onChangeFaqAnswerTypeFailure.
        mFaqChangeAnswerTypePresenter = new FaqChangeAnswerTypePresenter();
        mFaqChangeAnswerTypePresenter.onAttach(this);
    }


    /**
     * 设置右侧标题
     *
     * @param isComplained true 已投诉  false:未投诉
     */
    private void setRightText(Boolean isComplained) {
        if (isComplained) {
            mTitleBar.setRightText("已投诉");
            mTitleBar.setRightTextColor(getResources().getColor(R.color.gray_bfc8d1));
        } else {
            mTitleBar.setRightText("投诉");
            mTitleBar.setRightTextColor(getResources().getColor(R.color.study_report_radio_unselect_color));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player used for answer audio. The unregister call pairs with
        // the register call in onCreate so EventBus keeps no reference to a destroyed page.
        FAQAudioPlayerManager.getInstance().dispose();
        EventBus.getDefault().unregister(this);
        if (mFaqChangeAnswerTypePresenter != null) {
            mFaqChangeAnswerTypePresenter.onDetach();
        }
    }



    // Protected so subclasses can change how the ids are read. Missing extras give 0 for the ids
    // and false for the flag.
    protected void initParams() {
        questionId = getIntent().getLongExtra("questionId", 0L);
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        mProductId = getIntent().getLongExtra("productId", 0);
        refreshReplyStatus = getIntent().getBooleanExtra("refreshReplyStatus", false);
    }

    // Receives the results of user actions, showing a modal progress dialog while each request
    // runs.
    FAQQuestionPresenter.OnEventListener mOnEventListener = new FAQQuestionPresenter.OnEventListener() {

        @Override
        public void showLoadingDialog() {
            ProgressDialogUtil.show(FAQQuestionDetailActivity.this);
        }

        @Override
        public void dismissLoadingDialog() {
            ProgressDialogUtil.dismiss();
        }

        @Override
        public void onLikeSuccess(int type, long answerId) {
            LogicMessage msg;
            // Type 1 means a like was added; any other value is handled as a cancel, and
            // onClickLike only sends 1 or -1. For example, like_num 5 with haveLiked 0 sends 1,
            // and success here gives haveLiked 1, like_num 6 and a posted ON_FAQ_LIKE_QUESTION.
            if (type == 1) {
                // 点赞
                mInfo.question_answer.haveLiked = 1;
                mInfo.question_answer.like_num++;
                msg = new LogicMessage(LogicType.ON_FAQ_LIKE_QUESTION);
            } else {
                // 取消点赞
                mInfo.question_answer.haveLiked = 0;
                mInfo.question_answer.like_num--;
                msg = new LogicMessage(LogicType.ON_FAQ_CANCEL_LIKE_QUESTION);
            }
            // The list and the bottom bar both show the like state, so both are refreshed from the
            // edited mInfo.
            mAdapter.notifyDataSetChanged();
            msg.put("questionId", mInfo.id);
            EventBus.getDefault().post(msg);
            setupBottomBar();
        }

        @Override
        public void onLikeFailed(String failTips) {
            ToastUtil.showMessage(FAQQuestionDetailActivity.this, failTips);
        }

        @Override
        public void onCollectSuccess(int type, long questionId) {
            LogicMessage msg;
            // Same toggle rule as likes: type 1 adds a collect and anything else removes one. The
            // count is changed locally and not reloaded.
            if (type == 1) {
                // 收藏
                FAQQuestionDetailActivity.this.mInfo.have_collected = 1;
                mInfo.collection_num++;
                msg = new LogicMessage(LogicType.ON_FAQ_COLLECT_QUESTION);
            } else {
                // 取消收藏
                FAQQuestionDetailActivity.this.mInfo.have_collected = 0;
                mInfo.collection_num--;
                msg = new LogicMessage(LogicType.ON_FAQ_CANCEL_COLLECT_QUESTION);
            }
            setupBottomBar();
            msg.put("questionId", mInfo.id);
            EventBus.getDefault().post(msg);
        }

        @Override
        public void onCollectFailed(String failTips) {
            ToastUtil.showMessage(FAQQuestionDetailActivity.this, failTips);
        }

        @Override
        public void onAcceptQuestionSuccess() {
            // Marking the answer as best changes what the adapter draws and can change whether the
            // follow-up button shows, so both are re-checked against the edited info.
            mInfo.question_answer.is_best = 1;
            mAdapter.notifyDataSetChanged();
            checkShowGoonQuestionBtn();
            LogicMessage msg = new LogicMessage(LogicType.ON_FAQ_ACCEPT_QUESTION_ANSWER);
            msg.put("questionId", mInfo.id);
            EventBus.getDefault().post(msg);
            setupBottomBar();
        }

        @Override
        public void onAcceptQuestionFailed(String failTips) {
            // Always shows a fixed retry message; failTips is not shown here.
            ToastUtil.showMessage(FAQQuestionDetailActivity.this, "采纳失败，请重试");
        }

        @Override
        public void onComplaintSuccess() {
            // After this the complaint handler returns early, and the title bar reads as already
            // complained.
            mInfo.is_complained = 1;
            mAdapter.notifyDataSetChanged();
            setRightText(true);
            ToastUtil.showMessageWithSuccess(FAQQuestionDetailActivity.this, "提交成功");
        }

        @Override
        public void onComplaintFailed(String failTips) {
            YLog.error("", "投诉失败 ： " + failTips);
            ToastUtil.showMessage(FAQQuestionDetailActivity.this, "提交失败，请重试");
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showMessage(FAQQuestionDetailActivity.this, "出错了，请重试");
        }
    };

    // Receives the results of the page load itself, using the inline status view and not a modal
    // dialog.
    FAQQuestionPresenter.OnGetDataEventListener mOnGetDataEventListener = new FAQQuestionPresenter.OnGetDataEventListener() {
        @Override
        public void showLoadingDialog() {

            mLoadingDataStatusView.showLoadingProgressBarView();
        }

        @Override
        public void dismissLoadingDialog() {
            mLoadingDataStatusView.hide();
        }

        @Override
        public void onGetQuestionDetail(FAQQuestionDetailInfo info) {
            onSetQuestionDetails(info);
        }

        @Override
        public void OnGetQuestionDetailFailed(String failTips) {
            onSetQuestionDetailsFailed();
        }

        @Override
        public void onError(Throwable e) {
            YLog.error("",  e);
            onSetQuestionDetailsFailed();
        }
    };

    // Shows the error view with tap-to-retry. The bottom bar follows mInfo, so it stays hidden
    // after a first failure and keeps the earlier data after a failed reload.
    protected void onSetQuestionDetailsFailed() {
        mLoadingDataStatusView.showErrorView();
        setupBottomBar();
    }

    // Replaces the whole cached detail, so local edits made by earlier actions give way to the
    // server's values.
    protected void onSetQuestionDetails(FAQQuestionDetailInfo info) {
        mInfo = info;

        // When the server flags the user's first visit to the virtual teacher, the intro video
        // opens through the base activity's openVideo, marked as first.
        if (mInfo.isFirstIntoVirtualTeacher == 1) {
            FaqVideoParams faqVideoParams = new FaqVideoParams();
            faqVideoParams.setFirst(1);
            faqVideoParams.setQuestionId(mInfo.id);
            faqVideoParams.setVideoPlayText(getString(R.string.faq_virtual_human_first_desc));
            openVideo(faqVideoParams);
        }


        setRightText(mInfo.is_complained == 1);

        StatAgent.onQuestionDetailView(getApplicationContext(), Referrer.getInstance().getBelongPage(),
                questionId, mInfo.second_category_name, mInfo.category_name);

        mAdapter.setFAQQuestionDetailInfo(info);
        mAdapter.notifyDataSetChanged();
        setupBottomBar();

        // Posted on every successful load, including the reloads that follow a commit or an
        // answer-type change.
        if (refreshReplyStatus) {
            LogicMessage msg = new LogicMessage(LogicType.ON_FAQ_READ_COUNT_CHANGE);
            EventBus.getDefault().post(msg);
        }
    }

    // Shared by the adapter, the title bar's complaint button and the bottom bar, so list rows and
    // fixed buttons run the same actions.
    FAQQuestionDetailAdapter.FAQEventListener mClickEventListener = new FAQQuestionDetailAdapter.FAQEventListener() {
        @Override
        public void onClickLike() {
            StatAgent.onEvent(FAQQuestionDetailActivity.this, "QuestionDetail_clickLike");
            // Sends -1 when the answer is already liked and 1 otherwise; the result comes back
            // through onLikeSuccess.
            mPresenter.submitFAQLike(mCompositeSubscription, (mInfo.question_answer.haveLiked == 1) ? -1 : 1, mInfo.question_answer.id);
        }

        @Override
        public void onClickAsk() {
            StatAgent.onEvent(FAQQuestionDetailActivity.this, "QuestionDetail_clickQuestionClosely");
            BaseFAQAnswerParams params = null;
            // Chooses the follow-up parameter type from mInfo.source: "question" gives question
            // params, "record" or "live" give CSPro params when is_al is 1 and record params
            // otherwise, "app_yss" gives CSPro params, and any other source gives common params.
            if (mInfo.source.equals("question")) {
                FAQQuestionAnswerParams questionAnswerParams = new FAQQuestionAnswerParams();
                questionAnswerParams.knowledgeId = mInfo.knowledge_id;
                questionAnswerParams.knowledgeName = mInfo.knowledge_name;
                questionAnswerParams.questionId = mInfo.question_id;
                questionAnswerParams.lessonId = mInfo.lesson_id;
                questionAnswerParams.courseId = mInfo.course_id;
                questionAnswerParams.goodsId = mInfo.goods_id;
                questionAnswerParams.productId = mInfo.product_id;
                questionAnswerParams.isAl = (mInfo.is_al == 1);
                params = questionAnswerParams;
            } else if (mInfo.source.equals("record") || mInfo.source.equals("live")) {
                if (mInfo.is_al == 1) {
                    FAQCSProAnswerParams csProAnswerParams = new FAQCSProAnswerParams();
                    csProAnswerParams.source = "ucenter";
                    csProAnswerParams.knowledgeId = mInfo.knowledge_id;
                    csProAnswerParams.goodsId = mInfo.goods_id;
                    csProAnswerParams.productId = mInfo.product_id;
                    csProAnswerParams.lessonId = mInfo.lesson_id;
                    csProAnswerParams.isAl = (mInfo.is_al == 1);
                    params = csProAnswerParams;
                } else {
                    FAQRecordAnswerParams recordAnswerParams = new FAQRecordAnswerParams();
                    recordAnswerParams.courseId = mInfo.course_id;
                    recordAnswerParams.lessonId = mInfo.lesson_id;
                    recordAnswerParams.productId = mInfo.product_id;
                    // Goods id fallback: goods_id when positive, else the first id in
                    // goodIds_by_lessonId_and_uid, else 0. For example, goods_id 0 with the list
                    // [37, 52] gives 37.
                    int goodsId = 0;
                    if (mInfo.goods_id > 0) {
                        goodsId = mInfo.goods_id;
                    } else if (mInfo.goodIds_by_lessonId_and_uid != null
                            && mInfo.goodIds_by_lessonId_and_uid.size() > 0) {
                        goodsId = mInfo.goodIds_by_lessonId_and_uid.get(0);
                    }
                    recordAnswerParams.goods_id = goodsId;
                    recordAnswerParams.courseScheduleId = mInfo.courseScheduleId;
                    recordAnswerParams.stageGroupId = mInfo.stageGroupId;
                    recordAnswerParams.stageId = mInfo.stageId;
                    recordAnswerParams.resourceVideoId = mInfo.resourceVideoId;
                    recordAnswerParams.isAl = (mInfo.is_al == 1);
                    params = recordAnswerParams;
                }

            } else if (mInfo.source.equals("app_yss")) {
                FAQCSProAnswerParams csProAnswerParams = new FAQCSProAnswerParams();
                csProAnswerParams.source = "ucenter";
                csProAnswerParams.knowledgeId = mInfo.knowledge_id;
                csProAnswerParams.goodsId = mInfo.goods_id;
                csProAnswerParams.productId = mInfo.product_id;
                csProAnswerParams.lessonId = mInfo.lesson_id;
                csProAnswerParams.isAl = (mInfo.is_al == 1);
                params = csProAnswerParams;
            } else {
                FAQCommonAnswerParams commonAnswerParams = new FAQCommonAnswerParams();
                commonAnswerParams.tech_id = mInfo.teach_book_id;
                commonAnswerParams.chapterId = mInfo.chapter_id;
                commonAnswerParams.knowledgeId = mInfo.knowledge_id;
                commonAnswerParams.knowledgeName = mInfo.knowledge_name;
                commonAnswerParams.goodsId = mInfo.goods_id;
                commonAnswerParams.productId = mInfo.product_id;
                commonAnswerParams.isAl = (mInfo.is_al == 1);
                params = commonAnswerParams;
            }

            // Fills the base fields after the branch, so a field set both in a branch and here
            // ends with the value set here.
            if (params != null) {
                params.pid = mInfo.id;
                params.productId = mInfo.product_id;
                params.secondCategoryId = mInfo.second_category;
                params.categoryId = mInfo.category_id;
                params.title = mInfo.title;
                params.source = mInfo.source;
                params.questionType = mInfo.questionType;
                params.isAl = mInfo.is_al == 1;
                params.goodsId = mInfo.goods_id;

                // pid is copied from mInfo.id just above; -1 opens the new-question-with-search
                // page, and any other id opens the follow-up page for this question.
                if (params.pid == -1) {
                    FAQCommitQuestionWithSearchActivity.showActivity(FAQQuestionDetailActivity.this, params);
                } else {
                    FAQCommitAppendQuestionActivity.showActivity(FAQQuestionDetailActivity.this, params);
                }
            }
        }

        @Override
        public void onClickAccept() {
            StatAgent.onEvent(FAQQuestionDetailActivity.this, "QuestionDetail_clickAdopt");
            // Only the confirm button is given a listener, and it sends the accept request; the
            // result arrives at onAcceptQuestionSuccess or onAcceptQuestionFailed.
            CommonDialog dlg = new CommonDialog(FAQQuestionDetailActivity.this);
            dlg.setMessage("问题是否已解决");
            dlg.setLeftBtnText("取消");
            dlg.setRightBtnText("确定");
            dlg.setRightButtonClickListener(new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog dialog, int which) {
                    submitAcceptAnswer();
                }
            });
            dlg.show();
        }

        @Override
        public void onClickTurnToSource() {
            StatAgent.onEvent(FAQQuestionDetailActivity.this, "QuestionDetail_clickQuestionSource");
            // Opens where the question came from. "live" goes to playback or live course detail,
            // "record" goes to the CSPro player, the schedule stage detail or the record course
            // detail, and "question" goes to the exercise answer page. Any other source does
            // nothing.
            if (mInfo.source.equals("live")) {
                // Same goods id fallback as in onClickAsk: positive goods_id, then the first id in
                // the list, then 0.
                int goodsId = 0;
                if (mInfo.goods_id > 0) {
                    goodsId = mInfo.goods_id;
                } else if (mInfo.goodIds_by_lessonId_and_uid != null
                        && mInfo.goodIds_by_lessonId_and_uid.size() > 0) {
                    goodsId = mInfo.goodIds_by_lessonId_and_uid.get(0);
                }
                // Either is_al being 1 or a positive path_id picks the CSPro playback player over
                // the live course detail page.
                if (mInfo.is_al == 1 || mInfo.path_id > 0) {
                    CSProPlayBackVideoParams  params = new CSProPlayBackVideoParams();
                    params.setTitle(mInfo.knowledge_name);
                    params.setCategoryId(mInfo.category_id);
                    params.setResourceType("1");
                    params.setLiveLessonId(mInfo.lesson_id);
                    params.setResourceIdStr(mInfo.resourceVideoId+"");
                    params.setGoodsId(goodsId);
                    params.setProductId(mInfo.product_id);
                    params.setPathSource(2);
                    params.setPathId(mInfo.path_id);
                    params.setChapterId(mInfo.chapter_id);
                    CSProPlayBackVideoActivity.startPlayBackVideoActivity(FAQQuestionDetailActivity.this, params);
                } else {
                    CourseLiveDetailParams params = new CourseLiveDetailParams();
                    params.setCourseId(mInfo.getProductId());
                    params.setCategoryId(mInfo.category_id);
                    params.setGoodsId(goodsId);
                    params.setProductName("");
                    params.setSecondCategory(mInfo.second_category);
                    params.setEnterPlayLessonId(mInfo.lesson_id);
                    params.setEnterPlayResourceId(mInfo.resourceVideoId);

                    CourseLiveDetailActivity.showActivity(FAQQuestionDetailActivity.this, params);
                }
            } else if (mInfo.source.equals("record")) {
                int goodsId = 0;
                if (mInfo.goods_id > 0) {
                    goodsId = mInfo.goods_id;
                } else if (mInfo.goodIds_by_lessonId_and_uid != null
                        && mInfo.goodIds_by_lessonId_and_uid.size() > 0) {
                    goodsId = mInfo.goodIds_by_lessonId_and_uid.get(0);
                }
                // Same rule as the live case: is_al 1 or a positive path_id picks the CSPro video
                // player.
                if (mInfo.is_al == 1 || mInfo.path_id > 0) {
                    CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
                    csProVideoPlayParams.setResourceId(mInfo.resourceVideoId);
                    csProVideoPlayParams.setKnowledgeId(mInfo.knowledge_id);
                    csProVideoPlayParams.setKnowledgeName(mInfo.knowledge_name);
                    csProVideoPlayParams.setCategoryId(mInfo.category_id);
                    csProVideoPlayParams.setSecondCategoryId(mInfo.second_category);
                    csProVideoPlayParams.setGoodsId(goodsId);
                    csProVideoPlayParams.setProductId(mInfo.product_id);
                    csProVideoPlayParams.setShowNextTask(false);
                    csProVideoPlayParams.setShowFAQQuestionButton(true);
                    csProVideoPlayParams.setShowHomework(false);
                    csProVideoPlayParams.setPathId(mInfo.path_id);
                    csProVideoPlayParams.setTitle(mInfo.knowledge_name);
                    csProVideoPlayParams.setChapterId(mInfo.chapter_id);

                    CSProVideoPlayActivity.showActivity(FAQQuestionDetailActivity.this, csProVideoPlayParams);
                } else {
                    // Both ids must be positive for the schedule stage page. The schedule entity
                    // gets the raw goods_id, while the fallback goodsId is passed as a separate
                    // argument.
                    if (mInfo.courseScheduleId > 0 && mInfo.stageId > 0) {
                        IntentCourseSchedule intentCourseSchedule = new IntentCourseSchedule();
                        intentCourseSchedule.setScheduleId(mInfo.courseScheduleId);
                        intentCourseSchedule.setCategoryId(mInfo.category_id);
                        intentCourseSchedule.setCategoryName(mInfo.category_name);
                        intentCourseSchedule.setGoodsId(mInfo.goods_id);

                        IntentStage intentCourseStage = new IntentStage();
                        intentCourseStage.setStageGroupId(mInfo.stageGroupId);
                        intentCourseStage.setStageId(mInfo.stageId);

                        CourseScheduleStageDetailActivity.showActivity(FAQQuestionDetailActivity.this,
                                intentCourseSchedule, intentCourseStage,
                                goodsId, mInfo.second_category, mInfo.category_id,
                                0, 0, mInfo.lesson_id, mInfo.resourceVideoId, 0, 0);
                    } else {
                        CourseRecordDetailActivity.showActivity(FAQQuestionDetailActivity.this,
                                mInfo.course_id, mInfo.category_id, goodsId,
                                "", mInfo.second_category, mInfo.lesson_id);
                    }
                }
            } else if (mInfo.source.equals("question")) {
                // The answer page takes a list of question ids, so the one source question is
                // wrapped in a single-item list.
                ArrayList<Long> rightAnswerIds = new ArrayList<>();
                rightAnswerIds.add(mInfo.question_id);
                OldQuestionAnswerActivity.startActivityNoDialog(FAQQuestionDetailActivity.this,
                        mInfo.course_id, mInfo.lesson_id, rightAnswerIds,
                        0, 0, 2, 1, mInfo.goods_id, mInfo.category_id);
            }
        }

        @Override
        public void onClickComplaint() {
            // Returns early before any load and after a complaint, so the dialog can't submit
            // twice for the same question.
            if (mInfo == null || mInfo.is_complained == 1) {
                return;
            }
            View view = LayoutInflater.from(FAQQuestionDetailActivity.this).inflate(R.layout.layout_complaint_text, null);
            final TextView text_complaint = view.findViewById(R.id.text_complaint);
            ImageView dismissImageView = view.findViewById(R.id.iv_faq_complaint_delete);
            final CommonDialog commonDialog = new CommonDialog.Builder(FAQQuestionDetailActivity.this)
                    .setCancelable(true)
                    .setRightButton("提交", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            String complaint = text_complaint.getEditableText().toString();
                            // Accepts 8 to 50 characters inclusive. A 7-character reason gets the
                            // "too simple" message, a 51-character one gets the length message,
                            // and dismiss is called only once the request has been sent.
                            if (TextUtils.isEmpty(complaint) || complaint.length() < 8) {
                                ToastUtil.showMessage(FAQQuestionDetailActivity.this, "无法提交，您输入的原因太简单");
                                return;
                            }

                            if (complaint.length() > 50) {
                                ToastUtil.showMessage(FAQQuestionDetailActivity.this, "投诉原因不能超过50字");
                                return;
                            }

                            mPresenter.complaintQueston(mCompositeSubscription, complaint, mInfo.id);

                            dialog.dismiss();
                        }
                    }, false).create();
            // The inflated layout has its own close icon, which dismisses the dialog built above.
            dismissImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            });
            commonDialog.setView(view);
            commonDialog.show();
        }


        @Override
        public void onClickNotAdopted() {
            if (mInfo != null) {
                mInfo.reAck = false;
                mAdapter.setFAQQuestionDetailInfo(mInfo);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onClickChangeHuman() {

            if (mInfo != null) {
                // Asks for answer type 2 for the id that getChangeToHumanQid gives; on success
                // onChangeFaqAnswerTypeSuccess reloads the detail.
                mFaqChangeAnswerTypePresenter.changeFaqAnswerType(2, mInfo.getChangeToHumanQid());
            }

        }

        @Override
        public boolean isJumpText(long qid) {
            return onNeedJumpText(qid);
        }
    };

    // Hook behind the adapter's isJumpText; here it answers false for every id, and subclasses can
    // override it.
    protected boolean onNeedJumpText(long qid) {
        return false;
    }

    // Called by EventBus on the main thread. A commit success, such as a follow-up just sent,
    // reloads this page; FAQ_CLOSE_LAST_FAQ_DETAILS closes every registered detail page that
    // receives it.
    public void onEventMainThread(LogicMessage message) {
        if (message.type == LogicType.ON_FAQ_COMMIT_SUCCESS) {
            getQuestionDetails();
        } else if (message.type == LogicType.FAQ_CLOSE_LAST_FAQ_DETAILS) {
            finish();
        }
    }

    // Loads with the current authorization and the ids from the intent; the result arrives through
    // mOnGetDataEventListener.
    protected void getQuestionDetails() {
        mPresenter.getQuestionDetailInfo(mCompositeSubscription,
                StudyCenterUserHelper.getAuthorization(),
                mCategoryId, mProductId, questionId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held key act once. When the accept dialog shows, the key
        // is consumed and the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (onCloseActivity()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean onCloseActivity() {
        // Asks only when every condition holds: the flag is set, a detail is loaded, a teacher
        // answer exists and it is not yet accepted. Choosing not solved finishes the page;
        // choosing solved sends the accept request and the page stays open.
        if (refreshReplyStatus &&
                mInfo != null &&
                mInfo.isHasAnswer() &&
                mInfo.question_answer != null &&
                mInfo.question_answer.is_best == 0) {

            CommonDialog dialog = new CommonDialog.Builder(FAQQuestionDetailActivity.this)
                    .setMessage("老师回复的答案是否解决了你的疑问呢？")
                    .setLeftButton("并没有", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            finish();
                        }
                    })
                    .setRightButton("已解决", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            submitAcceptAnswer();
                        }
                    }).create();
            dialog.show();
            return true;
        }

        return false;
    }

    private void submitAcceptAnswer() {
        // Needs mInfo and its question_answer to be non-null; the callers reach it only from
        // screens that already show an answer.
        mPresenter.submitAcceptReply(mCompositeSubscription, mInfo.question_answer.id, mInfo.id);
    }

    private void setupBottomBar() {

        // The bar stays hidden until a detail has loaded.
        mBottomLayout.setVisibility(mInfo != null ? View.VISIBLE : View.GONE);

        if (mInfo != null) {
            mTextViewCount.setText("浏览 " + mInfo.views);
            if (mInfo.have_collected == 1) {
                mTextCollectionCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_collected, 0,0,0);
            } else {
                mTextCollectionCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_collect, 0,0,0);
            }
            // The collection count uses the shared formatter, while the like count below is
            // formatted by hand.
            String collectNum = Formatter.formatCountByTenThousand(mInfo.collection_num);
            mTextCollectionCount.setText(collectNum);

            // The like button is hidden first and shown again only when an answer with a positive
            // id exists.
            mTextLikeCount.setVisibility(View.GONE);
            if (mInfo.question_answer != null && mInfo.question_answer.id > 0) {
                mTextLikeCount.setVisibility(View.VISIBLE);
                String likeNum;
                // Zero or fewer likes show the plain like label. 10000 or more uses integer
                // division, so 25300 shows "2万". Anything in between shows as is, for example
                // 9999.
                if (mInfo.question_answer.like_num <= 0) {
                    likeNum = "点赞";
                } else if (mInfo.question_answer.like_num >= 10000) {
                    likeNum = (mInfo.question_answer.like_num / 10000) + "万";
                } else {
                    likeNum = String.valueOf(mInfo.question_answer.like_num);
                }
                mTextLikeCount.setText(likeNum);
                if (mInfo.question_answer.haveLiked == 1) {
                    mTextLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_liked, 0,0,0);
                } else {
                    mTextLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_like, 0,0,0);
                }

            }
            // Re-checked on each bottom-bar refresh, so the button follows changes in is_best and
            // in the reloaded detail.
            checkShowGoonQuestionBtn();
        }


    }

    private void checkShowGoonQuestionBtn() {
        // Hidden first, then shown only when the loaded info's checkGoonQuestion passes for the
        // current user id.
        mGoonQuestionTv.setVisibility(View.GONE);
        if (mInfo != null && mInfo.checkGoonQuestion(StudyCenterUserHelper.getUserId())) {
            mGoonQuestionTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the bottom-bar buttons. Like and follow-up go to the shared click listener;
        // collect toggles with -1 or 1 and also sends is_al.
        int id = v.getId();
        if (id == R.id.text_like_count) {
            if (mClickEventListener != null) {
                mClickEventListener.onClickLike();
            }
        } else if (id == R.id.text_collection_count) {
            // The collect toggle is skipped until a detail has loaded.
            if (mInfo != null) {
                mPresenter.submitFAQCollect(mCompositeSubscription,
                        (mInfo.have_collected == 1) ? -1 : 1, mInfo.id, mInfo.is_al);
            }
        } else if (id == R.id.text_goon_question) {
            if (mClickEventListener != null) {
                mClickEventListener.onClickAsk();
            }
        }
    }

    @Override
    public void onChangeFaqAnswerTypeSuccess() {
        // Reloads so the page shows the answer in its new type.
        getQuestionDetails();
    }

    @Override
    public void onChangeFaqAnswerTypeFailure(@NonNull Throwable throwable) {
        // Shows the error's message to the user and then logs the error.
        if (throwable != null) {
            ToastUtil.showMessage(this, throwable.getMessage());
        }
        YLog.error(this, throwable);
    }

    @Override
    public void closeVideoDialog() {
    }

    @Nullable
    @Override
    public Bitmap takeScreenShot(@NonNull Activity activity) {

        Bitmap resultBitmap = null;

        try {

            mRoot.setDrawingCacheEnabled(true);
            Bitmap bitmap1 = mRoot.getDrawingCache();
            if (bitmap1 == null) {
                int screenWidth = DisplayUtils.getScreenWidth(this);
                // EXACTLY fixes the width to the screen, and UNSPECIFIED lets the height grow to
                // fit all content, so the bitmap below takes the measured height.
                int widthspec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
                int heightspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mRoot.measure(widthspec, heightspec);
                mRoot.layout(0, 0, DisplayUtils.getScreenWidth(this), mRoot.getMeasuredHeight());

                resultBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), mRoot.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(resultBitmap);
                mRoot.draw(canvas);
            } else {
                // Copies the cache bitmap before blurring, because the cache belongs to the view
                // and is released when caching is turned off below.
                Bitmap bitmap = Bitmap.createBitmap(bitmap1);
                resultBitmap = FastBlurUtil.doBlur(bitmap, 25, true);
            }

            mRoot.setDrawingCacheEnabled(false);


        } catch (Exception e) {
            e.printStackTrace();
            YLog.error(this, "takeScreenShot takeScreenShot 异常 ", e);
        }
        return resultBitmap;
    }

}
