/*
 * Shows a learner's knowledge-point review screen: summary figures, a pie chart, a filtered list
 * of knowledge points, and one bottom action button. onCreate reads the launch extras, attaches
 * two presenters and registers with EventBus before asking the review presenter for data.
 * onGetStudyReviewInfo then fills the texts, rings, chart and list. The bottom button's action
 * comes from mCheckStudyResult. That result is first taken from the intent, and is replaced
 * whenever an EventBus completion message for this category triggers a new state check. Clicking
 * the button asks the presenter for review questions, and its callbacks open the question screen,
 * go to today's task, or close. onDestroy detaches both presenters and unregisters from EventBus.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.cspro.entity.CSProCheckStudyResult;
import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.edu24.data.server.cspro.entity.CSProReviewQuestionInfo;
import com.edu24.data.server.cspro.entity.CSProStudyReviewInfo;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProReviewQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.adapter.CSProStudyReviewRecyclerviewAdapter;
import com.zaltenex.newclass.cspro.model.CSProPieModel;
import com.zaltenex.newclass.cspro.presenter.CSProCheckStudyStateContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReviewContract;
import com.zaltenex.newclass.cspro.presenter.CSProStudyReviewPresenter;
import com.zaltenex.newclass.cspro.presenter.CheckStudyStatePresenter;
import com.zaltenex.newclass.cspro.widget.CSProPieChart;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 知识点复盘
 */
public class CSProStudyReviewActivity extends AppBaseActivity
        implements CSProStudyReviewContract.StudyReviewMvpView, CSProCheckStudyStateContract.CheckStudyStateMvpView {

    private CSProPieChart mPieChartView;
    private RelativeLayout mRlNotStudy;
    private RelativeLayout mRlNotMaster;
    private RelativeLayout mRlImproving;
    private RelativeLayout mRlMastery;
    private RecyclerView mRecyclerView;
    private TextView mTvKnowledgeCount;
    private TextView mTvTodayKnowledgeLabel;
    private TextView mStudyTipsTex;
    private TextView mStudyTimeText;
    private TextView mHomeworkCountText;
    private TextView mHomeworkRightPercentText;
    private RoundProgressBar mStudyTimeProgressBar;
    private RoundProgressBar mHomeworkCountProgressBar;
    private RoundProgressBar mHomeworkRightProgressBar;
    private TextView mBeginReviewText;
    private TextView mJumpTodayTaskText;
    private View mJumpTodayTaskLine;
    private LoadingDataStatusView mLoadingDataStatusView;
    private ImageView mBackIv;
    /**
     * 列表数据
     */
    private CSProStudyReviewRecyclerviewAdapter mAdapter;
    /**
     * Latest review data; null until onGetStudyReviewInfo runs, and geAdapterData reads it to
     * choose which list to show.
     */
    private CSProStudyReviewInfo mCSProStudyReviewInfo;
    private CSProStudyReviewContract.IStudyReviewPresenter mPresenter;
    /**
     * Only forwarded to the question-answer screen; defaults to -1 when the extra is absent.
     */
    private long mPathId;
    /**
     * 商品ID
     */
    private int mGoodsId;
    private String mGoodsName;
    /**
     * 分类ID
     */
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private long mProductId;
    /**
     * One list instance reused across refreshes: geAdapterData clears and refills it, and the same
     * object is handed to the adapter each time.
     */
    private ArrayList<CSProReportKnowledge> mKnowloegeItemBeans;
    /**
     * Drives getStudyState; comes from the launch intent and is later replaced by
     * onGetCheckBeforeStudyData. A null value makes the screen behave as completed (state 3).
     */
    private CSProCheckStudyResult mCheckStudyResult;
    private CSProCheckStudyStateContract.ICheckStudyStatePresenter mCheckStudyStatePresenter;

    /**
     * The extra keys written here must match the ones onCreate reads. reviewStatus is read back
     * with getParcelableExtra, so it travels as a Parcelable.
     */
    public static void showActivity(Context context, int categoryId, String categoryName, int goodsId, String goodsName, int secondCategoryId,
                                    String secondCategoryName, long productId, long pathId, CSProCheckStudyResult reviewStatus) {
        Intent intent = new Intent(context, CSProStudyReviewActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("second_category_name", secondCategoryName);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("intent_product_id", productId);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("reviewStatus", reviewStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cspro_activity_study_review);
        // Views must be bound before anything below touches them, including the row selection and
        // the loading view.
        bindView();
        // Missing extras fall back to -1 for the integer ids and path id, and 0 for the product
        // id.
        mCategoryId = getIntent().getIntExtra("category_id", -1);
        mCategoryName = getIntent().getStringExtra("category_name");
        // 上级类目ID(科目)
        mSecondCategoryId = getIntent().getIntExtra("second_category_id", -1);
        mSecondCategoryName = getIntent().getStringExtra("second_category_name");
        mGoodsId = getIntent().getIntExtra("goods_id", -1);
        mGoodsName = getIntent().getStringExtra("goods_name");
        mProductId = getIntent().getLongExtra("intent_product_id", 0);
        mPathId = getIntent().getLongExtra("intent_path_id", -1);
        mCheckStudyResult = getIntent().getParcelableExtra("reviewStatus");
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this, false);
        // The loading view stays up until onGetStudyReviewInfo hides it or onGetStudyReviewFailed
        // swaps it for the empty view.
        mLoadingDataStatusView.showLoadingProgressBarView();
        mPresenter = new CSProStudyReviewPresenter();
        mPresenter.onAttach(this);
        // The result arrives through onGetStudyReviewInfo or onGetStudyReviewFailed.
        mPresenter.getStudyReviewInfo(StudyCenterUserHelper.getAuthorization(), mCategoryId, mGoodsId, mProductId);
        // Initial selection, so the first list built after loading is the not-studied list, until
        // setSelectIndex(2) switches it.
        mRlNotStudy.setSelected(true);
        // Needed for onEvent to receive LogicMessage posts; balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        mCheckStudyStatePresenter = new CheckStudyStatePresenter();
        mCheckStudyStatePresenter.onAttach(this);
        mBackIv.setOnClickListener(view -> finish());
        // The homework-count ring is drawn full (100 of 100) whatever the count is.
        mHomeworkCountProgressBar.setProgress(100);
        mHomeworkCountProgressBar.setMax(100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
        mCheckStudyStatePresenter.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Styles the leading number and a short unit after it. The first initEndIndex chars get black,
     * bold, 16dp text, and the next spLength chars get plain black; the label after the line break
     * is left unstyled. Example: "45分钟\n学习时长" with 2 and 2 makes "45" bold and "分钟" black.
     * initEndIndex + spLength must not exceed the string length, or setSpan throws.
     */
    private SpannableString getSpannableString(String str, int initEndIndex, int spLength) {
        SpannableString spannableString = new SpannableString(str);
        // 数字部分或者所需的占位符号
        int startIndex = 0;
        int endIndex = initEndIndex;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_black)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 16 a dip size, not raw pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 文字部分
        startIndex = endIndex;
        endIndex = endIndex + spLength;
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_black)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 页面数据获取成功回调
     */
    @Override
    public void onGetStudyReviewInfo(CSProStudyReviewInfo studyReviewInfo) {
        mCSProStudyReviewInfo = studyReviewInfo;
        mLoadingDataStatusView.hide();
        // TextUtils.isEmpty also covers a null tip, so the default string is used in both cases;
        // otherwise the server tip is trimmed. The user's name is always prefixed.
        mStudyTipsTex.setText(StudyCenterUserHelper.getName() + (TextUtils.isEmpty(studyReviewInfo.getTips()) ? getString(R.string.cspro_study_review) : studyReviewInfo.getTips().trim()));

        String studyLength = studyReviewInfo.getStudyLength() + "";
        // The unit "分钟" is two characters, so spLength is 2; "道" and "%" below are one character
        // each.
        mStudyTimeText.setText(getSpannableString(studyLength + "分钟\n学习时长", studyLength.length(), 2));
        String homeworkCount = studyReviewInfo.getHomeworkCount() + "";
        mHomeworkCountText.setText(getSpannableString(homeworkCount + "道\n答题数量", homeworkCount.length(), 1));
        String homeworkAccuracy = studyReviewInfo.getHomeworkAccuracy() + "";
        mHomeworkRightPercentText.setText(getSpannableString(homeworkAccuracy + "%\n作业正确率", homeworkAccuracy.length(), 1));
        // The study-time ring is filled completely whenever any minutes exist; with 0 minutes it
        // keeps its layout state.
        if (studyReviewInfo.getStudyLength() > 0) {
            mStudyTimeProgressBar.setProgress(100);
            mStudyTimeProgressBar.setMax(100);
        }
        // Accuracy is used directly as progress out of 100, so 85 draws an 85% ring.
        mHomeworkRightProgressBar.setProgress(studyReviewInfo.getHomeworkAccuracy());
        mHomeworkRightProgressBar.setMax(100);
        setPieViewData(studyReviewInfo);
        mAdapter = new CSProStudyReviewRecyclerviewAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Spacing rule: the first item gets no top offset and every later item gets a 15dp top
        // gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int margin = DisplayUtils.dip2px(view.getContext(), 15);
                // Uses the adapter position, so the gap rule follows data order, not on-screen
                // order.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) outRect.set(0, 0, 0, 0);
                else outRect.set(0, margin, 0, 0);
            }
        });
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // At this point the not-studied row is still selected, so this first fill uses that list.
        mAdapter.setData(geAdapterData());
        mRecyclerView.setAdapter(mAdapter);

        // Button text reflects the check result available now, which may be the one from the
        // intent.
        refreshBottomButtonState();
        mBeginReviewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read at click time, so a result refreshed by onGetCheckBeforeStudyData
                // takes effect without re-registering this listener.
                int state = getStudyState();
                if (state == 1) {
                    // false marks a real review request; onGetReviewQuestionSuccess then opens the
                    // questions.
                    mPresenter.getReviewQuestion(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, false);
                    onStatEvent("开始复习");
                } else if (state == 2) {
                    jumpToTodayStudy();
                    onStatEvent("开始今日任务");
                } else {
                    finish();
                }
            }
        });
        mJumpTodayTaskText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks a skip; the callbacks then head to today's task, or close when there
                // is none.
                mPresenter.getReviewQuestion(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, true);
                onStatEvent("跳过");
            }
        });
        // Runs after mAdapter exists, so it both selects the improving row and reloads the list
        // with that category.
        setSelectIndex(2);
    }

    private void onStatEvent(String clickButtonName) {
        CSProStat.reviewLearningSituationClick(this, mGoodsId, mGoodsName, mSecondCategoryId, mSecondCategoryName, mCategoryId, mCategoryName, clickButtonName);
    }

    /**
     * 1: 复习, 2: 今日任务, 3: 已完成
     */
    private int getStudyState() {
        // Maps the check result to 1 (review), 2 (today's task) or 3 (done). Flag 1 or 3 with
        // hasQuestions 2 gives review. Otherwise, for flag 1, 2 or 3, hasKnowledgeLeft 1 gives
        // today's task. Everything else, including a null result, gives 3. Example: flag 2 with
        // hasKnowledgeLeft 0 gives 3.
        int state = 3;

        if (mCheckStudyResult != null) {
            if (mCheckStudyResult.getFlag() == 1 || mCheckStudyResult.getFlag() == 3) {
                if (mCheckStudyResult.getHasQuestions() == 2) {
                    state = 1;
                } else {
                    if (mCheckStudyResult.getHasKnowledgeLeft() == 1) {
                        state = 2;
                    } else {
                        state = 3;
                    }
                }
            } else if (mCheckStudyResult.getFlag() == 2) {
                if (mCheckStudyResult.getHasKnowledgeLeft() == 1) {
                    state = 2;
                } else {
                    state = 3;
                }
            } else {
                // 判断出错，返回已完成, 虽然不太可能
                state = 3;
            }
        }

        return state;
    }

    /**
     * Only the review state shows the skip link and its divider; the other two states hide both
     * and only relabel the main button.
     */
    private void refreshBottomButtonState() {
        int state = getStudyState();
        if (state == 1) {
            mBeginReviewText.setText(getString(R.string.cspro_start_review));
            mJumpTodayTaskText.setText(getString(R.string.cspro_study_review_jump));
            mJumpTodayTaskText.setVisibility(View.VISIBLE);
            mJumpTodayTaskLine.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            mBeginReviewText.setText(getString(R.string.cspro_start_today_task));
            mJumpTodayTaskText.setVisibility(View.GONE);
            mJumpTodayTaskLine.setVisibility(View.GONE);
        } else {
            mBeginReviewText.setText(getString(R.string.back));
            mJumpTodayTaskText.setVisibility(View.GONE);
            mJumpTodayTaskLine.setVisibility(View.GONE);
        }
    }

    private void jumpToTodayStudy() {
        // Delegates to CSProNewHomeActivity's companion, passing just the category id.
        CSProNewHomeActivity.Companion.startAndSelectToday(this, mCategoryId);
    }

    /**
     * 页面数据获取失败回调
     */
    @Override
    public void onGetStudyReviewFailed(String failedTips) {
        // The server's failure message replaces the loading view.
        mLoadingDataStatusView.showEmptyView(failedTips);
    }

    @Override
    public void onGetReviewQuestionSuccess(CSProReviewQuestionInfo reviewQuestionInfo, boolean isSkipped) {
        // isSkipped echoes the flag passed to getReviewQuestion, so it tells which button started
        // the request.
        if (isSkipped) {
            // 如果跳过复习题目，继续进入今日学习
            if (mCheckStudyResult != null && mCheckStudyResult.getHasKnowledgeLeft() == 1) {
                jumpToTodayStudy();
            } else {
                ToastUtil.showMessage(this, "没有今日任务");
                finish();
            }
        } else {
            // Only a non-empty id list opens the answer screen, together with the review id from
            // the response. A null or empty list just shows a toast and stays here.
            if (reviewQuestionInfo.getQuestionIds() != null && reviewQuestionInfo.getQuestionIds().size() > 0) {
                CSProReviewQuestionAnswerActivity.startActivity(this,
                        (ArrayList) reviewQuestionInfo.getQuestionIds(),
                        mCategoryId, mCategoryName,
                        mSecondCategoryId,
                        mProductId,
                        mSecondCategoryName,
                        mGoodsId,
                        mGoodsName,
                        mPathId,
                        reviewQuestionInfo.getReviewId()
                );
            } else {
                ToastUtil.showMessage(this, "没有对应的复习题目");
            }
        }
    }

    @Override
    public void onGetReviewQuestionFailure(Throwable throwable, boolean isSkipped) {
        YLog.error(this, "onGetReviewQuestionFailure: ", throwable);
        // Unlike the success path, a failed skip goes to today's task without checking
        // hasKnowledgeLeft.
        if (isSkipped) {
            // 如果跳过复习题目，继续进入今日学习
            YLog.info(this, "提交跳过复习题失败,进入今日学习");
            jumpToTodayStudy();
        } else {
            ToastUtil.showMessage(this, "获取复习题目失败");
        }
    }

    /**
     * Builds four slices in a fixed order: not studied, not mastered, improving, mastered. Each
     * count is passed twice, and only the improving slice gets true as its last argument. A null
     * info leaves the chart untouched.
     */
    private void setPieViewData(CSProStudyReviewInfo studyReviewInfo) {
        if (studyReviewInfo != null) {
            mPieChartView.setVisibility(View.VISIBLE);
            List<CSProPieModel> models = new ArrayList<>();
            Resources resources = getResources();
            models.add(new CSProPieModel(resources.getString(R.string.cspro_study_report_not_study),
                    studyReviewInfo.getNotStudyKnowledgeCount(),
                    studyReviewInfo.getNotStudyKnowledgeCount(),
                    resources.getColor(R.color.cspro_study_report_not_study_color), false));
            models.add(new CSProPieModel(resources.getString(R.string.cspro_study_report_not_master),
                    studyReviewInfo.getNotMasteredKnowledgeCount(),
                    studyReviewInfo.getNotMasteredKnowledgeCount(),
                    resources.getColor(R.color.cspro_study_report_not_master_color), false));
            models.add(new CSProPieModel(resources.getString(R.string.cspro_study_report_improving),
                    studyReviewInfo.getImprovingKnowledgeCount(),
                    studyReviewInfo.getImprovingKnowledgeCount(),
                    resources.getColor(R.color.cspro_study_report_improving_color), true));
            models.add(new CSProPieModel(resources.getString(R.string.cspro_study_report_mastery),
                    studyReviewInfo.getMasteryKnowledgeCount(),
                    studyReviewInfo.getMasteryKnowledgeCount(),
                    resources.getColor(R.color.cspro_study_report_mastery_color), false));
            mPieChartView.setPieData(models, "知识点掌握");
        }
    }

    private void refreshKnowledgeCountView(int totalKnowledgeCount) {
        if (mTvKnowledgeCount != null && mTvTodayKnowledgeLabel != null) {
            mTvKnowledgeCount.setText(totalKnowledgeCount + "个");
            mTvKnowledgeCount.setVisibility(View.VISIBLE);
            mTvTodayKnowledgeLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the shared list from the category of the selected row. Rows are checked in the order
     * not-mastered, improving, mastered, with not-studied as the fallback. Null or empty source
     * lists add nothing.
     */
    private List<CSProReportKnowledge> geAdapterData() {
        if (mKnowloegeItemBeans == null) {
            mKnowloegeItemBeans = new ArrayList<>();
        } else {
            mKnowloegeItemBeans.clear();
        }
        if (mCSProStudyReviewInfo != null) {
            if (mRlNotMaster.isSelected()) {
                if (mCSProStudyReviewInfo.getNotMasteryList() != null
                        && mCSProStudyReviewInfo.getNotMasteryList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mCSProStudyReviewInfo.getNotMasteryList());
                }
            } else if (mRlImproving.isSelected()) {
                if (mCSProStudyReviewInfo.getImprovingList() != null
                        && mCSProStudyReviewInfo.getImprovingList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mCSProStudyReviewInfo.getImprovingList());
                }
            } else if (mRlMastery.isSelected()) {
                if (mCSProStudyReviewInfo.getMasteryList() != null
                        && mCSProStudyReviewInfo.getMasteryList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mCSProStudyReviewInfo.getMasteryList());
                }
            } else {
                if (mCSProStudyReviewInfo.getNotStudyList() != null
                        && mCSProStudyReviewInfo.getNotStudyList().size() > 0) {
                    mKnowloegeItemBeans.addAll(mCSProStudyReviewInfo.getNotStudyList());
                }
            }
        }
        // The adapter always gets at least one item: a placeholder tagged with resource type -100
        // stands in for an empty category.
        if (mKnowloegeItemBeans.size() == 0) {
            // 空数据占位项
            CSProReportKnowledge empty = new CSProReportKnowledge();
            empty.setResourceType(-100);
            mKnowloegeItemBeans.add(empty);
        }
        return mKnowloegeItemBeans;
    }

    /**
     * Keeps exactly one row selected; 1, 2 and 3 pick not-mastered, improving and mastered, and 0
     * or any other value picks not-studied. The list reloads only once an adapter exists, which
     * means after the first successful load.
     */
    private void setSelectIndex(int index) {
        if (index == 1) {
            mRlNotStudy.setSelected(false);
            mRlNotMaster.setSelected(true);
            mRlImproving.setSelected(false);
            mRlMastery.setSelected(false);
        } else if (index == 2) {
            mRlNotStudy.setSelected(false);
            mRlNotMaster.setSelected(false);
            mRlImproving.setSelected(true);
            mRlMastery.setSelected(false);
        } else if (index == 3) {
            mRlNotStudy.setSelected(false);
            mRlNotMaster.setSelected(false);
            mRlImproving.setSelected(false);
            mRlMastery.setSelected(true);
        } else {
            mRlNotStudy.setSelected(true);
            mRlNotMaster.setSelected(false);
            mRlImproving.setSelected(false);
            mRlMastery.setSelected(false);
        }
        if (mAdapter != null) {
            mAdapter.setData(geAdapterData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the four category row ids to indexes 0 to 3; clicks from other views are ignored.
     */
    private void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_not_study) {
            setSelectIndex(0);
        } else if (i == R.id.rl_not_master) {
            setSelectIndex(1);
        } else if (i == R.id.rl_improving) {
            setSelectIndex(2);
        } else if (i == R.id.rl_mastery) {
            setSelectIndex(3);
        }
    }


    /**
     * greenrobot EventBus delivers posts to public methods named onEvent, so this name must stay.
     * Only completion messages for this screen's category trigger a new state check.
     */
    public void onEvent(LogicMessage message) {
        switch (message.type) {
            case CSPRO_ON_REVIEW_QUESTION_COMPLETED:
                // The category id is stored boxed in the message and unboxed here; a message
                // without it would fail the cast.
                int categoryId = (int) message.get("categoryId");
                if (categoryId == mCategoryId) {
                    // The answer arrives in onGetCheckBeforeStudyData, which refreshes the bottom
                    // button.
                    mCheckStudyStatePresenter.checkBeforeStudy(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetCheckBeforeStudyData(CSProCheckStudyResult checkStudyResult) {
        // Replaces the intent-provided result, so the button label and later clicks follow the
        // latest check.
        mCheckStudyResult = checkStudyResult;
        refreshBottomButtonState();
    }

    /**
     * Looks up every view from the layout set in onCreate and routes the four category rows
     * through onViewClicked.
     */
    private void bindView() {
        mPieChartView = findViewById(R.id.pie_chart_view);
        mRlNotStudy = findViewById(R.id.rl_not_study);
        mRlNotMaster = findViewById(R.id.rl_not_master);
        mRlImproving = findViewById(R.id.rl_improving);
        mRlMastery = findViewById(R.id.rl_mastery);
        mRecyclerView = findViewById(R.id.cspro_task_recycle_view);
        mTvKnowledgeCount = findViewById(R.id.tv_knowledge_count);
        mTvTodayKnowledgeLabel = findViewById(R.id.tv_today_knowledge_label);
        mStudyTipsTex = findViewById(R.id.text_study_tips);
        mStudyTimeText = findViewById(R.id.text_study_time);
        mHomeworkCountText = findViewById(R.id.text_homework_count);
        mHomeworkRightPercentText = findViewById(R.id.text_homework_right_percent);
        mStudyTimeProgressBar = findViewById(R.id.study_time_progress_bar);
        mHomeworkCountProgressBar = findViewById(R.id.homework_count_progress_bar);
        mHomeworkRightProgressBar = findViewById(R.id.homework_right_percent_progress_bar);
        mBeginReviewText = findViewById(R.id.text_begin_review);
        mJumpTodayTaskText = findViewById(R.id.text_jump_today_task);
        mJumpTodayTaskLine = findViewById(R.id.jump_today_task_line);
        mLoadingDataStatusView = findViewById(R.id.status_view);
        mBackIv = findViewById(R.id.back_iv);
        mRlNotStudy.setOnClickListener(v -> onViewClicked(v));
        mRlNotMaster.setOnClickListener(v -> onViewClicked(v));
        mRlImproving.setOnClickListener(v -> onViewClicked(v));
        mRlMastery.setOnClickListener(v -> onViewClicked(v));
    }
}
