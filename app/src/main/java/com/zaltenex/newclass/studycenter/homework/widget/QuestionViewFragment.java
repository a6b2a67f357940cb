/*
 * Renders one homework question in a scrolling page and lets the learner answer it, reveal its
 * analysis, discuss it and share it. The host passes in a QuestionInfo through setQuestionInfo,
 * along with the index, total, goods id and listeners, and must do so before the view is created,
 * because onCreateView reads them once. onCreateView shows a not-supported view when the homework
 * is missing or qType is outside 0 to 7, and otherwise renders through getHomeworkHtml. Ordinary
 * types use the embedded option, answer and analysis views for the first topic. qType 6 and 7
 * instead put one CaseAnswerFragment per topic into a bottom-sheet pager, and selections flow out
 * through OnOptionSelectedListener and OnAnswerListener, where they can drive automatic paging.
 * The related-question list comes from a FAQ presenter and is kept current by EventBus messages
 * received between onCreate and onDestroy.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.entity.QuestionAnswerDetail;
import com.edu24.data.server.entity.QuestionKnowledge;
import com.edu24.data.server.entity.UserQuestionLog;
import com.edu24.data.server.faq.entity.FAQCategory;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.consts.StudyCenterConst;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.faq.audio.FAQAudioPlayerManager;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.faq.presenter.FAQHomeworkQuestionListDataPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.answersdoubts.presenter.CheckAnswerPermissionContract;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.activity.CommitQBugActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.IQuestionView;
import com.zaltenex.newclass.studycenter.homework.presenter.QuestionViewPresenter;
import com.zaltenex.newclass.studycenter.observer.CheckAnswerPermissionObserver;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.model.ShareTypeModel;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.HtmlParserUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;
import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.livefront.bridge.Bridge;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the click listener for both the answer view and the analysis view, which showAnalyze
 * wires up. It is also the view that receives the share-credit result from
 * NotifyShareCreditPresenter.
 */
public class QuestionViewFragment extends AppBaseFragment implements NotifyShareCreditContract.INotifyShareCreditMvpView,
        QuestionAnalyzeView.OnViewClickListener {
    private static final String TAG = "QuestionViewFragment";

    private int questionType;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    private ImageTextView questionText;

    private QuestionGridImageView contentPictureView;

    private View noSupportView;

    private QuestionAnswerView answer_view;

    private QuestionAnalyzeView analyze_view;

    private TextView mQuestionIndexView;
    private TextView mQuestionTypeView;

    /**
     * Read only while onCreateView runs, so setShowParagraphBottomView must be called before the
     * view is created; a later call changes nothing on screen until the view is built again.
     */
    private boolean showParagraph = false;

    /**
     * The question being shown. Once onCreateView has passed its null check, most methods expect
     * homework to be non-null and topicList to hold at least one topic, because they read
     * topicList.get(0) directly.
     */
    QuestionInfo mQuestionInfo;

    /**
     * Behaviour of the bottom sheet that holds the case-question pager. It starts hidden, and only
     * showOrHideCaseAnswer(true) collapses it and makes it non-hideable.
     */
    private ViewPagerBottomSheetBehavior mBehavior;
    private View mFlBottomSheetContainer;
    private ChildViewPager mCaseAnswerViewpager;
    /**
     * Created in onCreateView only after the null check passes. It is still null before the view
     * exists or when the question had no homework, which is why setQuestionInfo and
     * showOrHideAnalyzeView check it.
     */
    private AnswerViewPagerAdapter mViewPagerAdapter;

    private int mSourceType;
    /**
     * Zero-based. refresTitle shows it plus one, and getItemFragment copies it into each
     * CaseAnswerFragment.
     */
    private int mQuestionIndex;//当前题目位置,比如第1题,位置为0
    /**
     * Shown unchanged after the slash in the title, for example the 10 in "3 / 10".
     */
    private int mMaxQuestionIndex;//总共有多少道题
    /**
     * Built lazily by getHomeworkHtml from the question text and reused through updateContent when
     * the text is rendered again. It is then bound to questionText by setView.
     */
    protected CSProContentProxy mContentProxy;
    /**
     * Only created for non-case questions that have topics; onEventMainThread checks it for null
     * before asking for a refreshed list.
     */
    private FAQBaseListDataPresenter mPresenter;
    private AnswerPermissionPresenter mAnswerPermissionPresenter;
    private QuestionViewPresenter mQuestionViewPresenter;
    /**
     * Created and attached to this fragment on the first successful share, then reused for later
     * shares.
     */
    NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;

    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    public void setQuestionIndex(int questionIndex) {
        mQuestionIndex = questionIndex;
    }

    public void setMaxQuestionIndex(int maxQuestionIndex) {
        mMaxQuestionIndex = maxQuestionIndex;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Goods id used by the answer-permission check when the learner asks a question;
     * getFAQAnswerParams takes goodsId from mQuestionInfo instead.
     */
    protected int goodsId;

    /**
     * Takes no arguments bundle, so all data arrives through the setters, which must run before
     * the fragment's view is created.
     */
    public static QuestionViewFragment newInstance() {
        return new QuestionViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so the event subscription lasts across view
        // recreation rather than following the view.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Restores fields saved through the Bridge library when the fragment is recreated from
            // a saved state.
            Bridge.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public QuestionInfo getQuestionInfo() {
        return mQuestionInfo;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager adds the returned view to the container
        // itself.
        LayoutInflater lf = LayoutInflater.from(getActivity());
        View contentView = lf.inflate(R.layout.layout_question_view, null);
        parent_scroll_view = (CustomScrollView) contentView.findViewById(R.id.parent_scroll_view);
        question_share_cache_view = contentView.findViewById(R.id.question_share_cache_view);
        questionText = (ImageTextView) contentView.findViewById(R.id.question_text);
        question_divider = contentView.findViewById(R.id.question_divider);
        questionOptionView = (QuestionOptionView) contentView.findViewById(R.id.option_view);
        contentPictureView = contentView.findViewById(R.id.question_image_view);
        loadingView = contentView.findViewById(R.id.loading_view);
        noSupportView = contentView.findViewById(R.id.no_support_view);
        answer_view = (QuestionAnswerView) contentView.findViewById(R.id.answer_view);
        answer_divider = contentView.findViewById(R.id.answer_divider);
        analyze_view = (QuestionAnalyzeView) contentView.findViewById(R.id.analyze_view);
        analyze_video_parent_view = contentView.findViewById(R.id.analyze_video_parent_view);
        analyze_video_view = contentView.findViewById(R.id.analyze_video_view);
        videoNameView = (TextView) contentView.findViewById(R.id.video_name_tv);
        mFlBottomSheetContainer = contentView.findViewById(R.id.fl_bottom_sheet_container);
        // Hidden at once so the sheet never shows for ordinary questions; refreshHomeworkInfo
        // opens it only for qType 6 and 7.
        mBehavior = ViewPagerBottomSheetBehavior.from(contentView.findViewById(R.id.bottom_sheet));
        mCaseAnswerViewpager = (ChildViewPager) contentView.findViewById(R.id.case_answer_viewpager);
        mBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);

        mQuestionIndexView = (TextView) contentView.findViewById(R.id.question_index_view);
        mQuestionTypeView = (TextView) contentView.findViewById(R.id.question_type_view);

        show_analyze_tv = contentView.findViewById(R.id.show_analyze_tv);
        mParagraphView = contentView.findViewById(R.id.v_paragraph_bottom);
        mKnowledgeVideoView = contentView.findViewById(R.id.analyze_video_knowledge_view);

        // Tapping the view-analysis button reveals the analysis, and it may advance to the next
        // question when the recorded answer is correct (see showAnswer).
        show_analyze_tv.setOnClickListener(view -> {
            showAnswer();
        });

        // Sets the video title only when one is present; the video section itself stays hidden
        // until showAnalyze finds a non-empty video URL.
        if (mQuestionInfo != null && mQuestionInfo.homework != null
                && mQuestionInfo.homework.video != null && !TextUtils.isEmpty(mQuestionInfo.homework.video.name)) {
            videoNameView.setText(mQuestionInfo.homework.video.name);
        }
        // Reads mQuestionInfo at tap time, so it uses whatever question the field holds then. A
        // URL that does not start with http gets "http:" put in front, so a scheme-relative
        // address beginning with two slashes becomes an http address.
        analyze_video_view.setOnClickListener(view -> {
            if (mQuestionInfo.homework.video != null) {
                String url = mQuestionInfo.homework.video.url;
                if (!mQuestionInfo.homework.video.url.startsWith("http")) {
                    url = "http:" + mQuestionInfo.homework.video.url;
                }
                AppRouter.startMP4VideoPlay(getActivity(), url, mQuestionInfo.homework.video.name);
            }
        });

        // Wired before the null check below, so the discussion view's buttons have a listener even
        // when only the not-supported view is shown.
        faq_view = (QuestionFAQView)contentView.findViewById(R.id.faq_view);
        faq_view.setOnEventListener(mOnEventListener);

        // Returns early, leaving the adapter and presenters null and making only the not-supported
        // view visible.
        if (mQuestionInfo == null || mQuestionInfo.homework == null) {
            YLog.error("question", "showNoSupportView due to (mQuestionInfo == null || mQuestionInfo.homework == null)");
            showNoSupportView();
            return contentView;
        }

        // The adapter is prepared for every question and the sheet starts hidden; case types
        // switch the sheet on later inside getHomeworkHtml.
        mViewPagerAdapter = new AnswerViewPagerAdapter(getChildFragmentManager());
        showOrHideCaseAnswer(false);

        // In questionModel 1 the view-analysis button is offered straight away.
        // showOrHideAnalyzeView still limits it to qType 1 and 2 and to questions whose analysis
        // is not yet shown.
        if(mQuestionInfo.questionModel == 1) {
            showOrHideAnalyzeView(true);
        }

        questionText.setQid(mQuestionInfo.homework.id);
        // qType 0 to 7 share one setup path. Any other value shows only the not-supported view and
        // skips the title, presenter and discussion setup.
        switch (mQuestionInfo.qType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // If the option view cannot build options from the topic data, the page falls back
                // to the not-supported view.
                questionOptionView.setOptionErrorListener(new QuestionOptionView.OptionErrorListener() {
                    @Override
                    public void onOptionInfoError() {
                        YLog.error("question", "showNoSupportView due to onOptionInfoError ");
                        showNoSupportView();
                    }
                });
                questionOptionView.setOnOptionSelectedListener(onOptionSelectedListener);
                // Rendering happens after both listeners are set, so the options built here
                // already report selections. The host is told the question has loaded only after
                // rendering.
                getHomeworkHtml();
                if (onAnswerListener != null) {
                    onAnswerListener.onLoadedQuestion(mQuestionInfo);
                }
                // The discussion list is loaded only for non-case questions that have topics. A
                // list cached by an earlier view of this same fragment instance is shown again
                // instead of being refetched; otherwise the presenter fetches it and
                // mOnRefreshViewEvent fills both the cache and the view.
                if (!mQuestionInfo.isCaseQuestion && mQuestionInfo.homework.topicList != null && mQuestionInfo.homework.topicList.size() > 0) {
                    if (mPresenter == null) {
                        mPresenter = getFAQBaseListDataPresenter();
                        mPresenter.setOnRefreshViewEvent(mOnRefreshViewEvent);
                    }
                    if (mFAQQuestionList == null) {
                        mPresenter.getRefreshFAQList();
                    } else {
                        faq_view.setFAQQuestionList(mFAQQuestionList, faqQuestionTotalCount);
                    }
                } else {
                    faq_view.setVisibility(View.GONE);
                }

                // A new presenter is made for each created view and shares the fragment's
                // composite subscription. Its callback restores the learner's earlier
                // understood/not-understood choice from the first log entry only: status 1 gives
                // true and any other status gives false. A failed or empty result leaves the
                // analysis view untouched.
                mQuestionViewPresenter = new QuestionViewPresenter(mCompositeSubscription, new IQuestionView() {
                    @Override
                    public void onGetUserQuestionLog(boolean isSuccess, List<UserQuestionLog> userQuestionLogs) {
                        if (isSuccess && userQuestionLogs != null && userQuestionLogs.size() > 0) {
                            if (userQuestionLogs.get(0).status == 1) {
                                //选择的是看得懂
                                analyze_view.setAnalyzeKdView(true);
                            } else {
                                //选择的是看不懂
                                analyze_view.setAnalyzeKdView(false);
                            }
                        }
                    }

                    @Override
                    public void onSaveUserQuestionLog(boolean isSuccess) {

                    }
                });

                // Drawn after the setup above, using the index and total supplied through the
                // setters.
                refresTitle();

                if (showParagraph) {
                    mParagraphView.setVisibility(View.VISIBLE);
                } else {
                    mParagraphView.setVisibility(View.GONE);
                }
                break;
            default:
                showNoSupportView();
                YLog.error("question", "showNoSupportView due to mQuestionInfo.qType nosupport " + mQuestionInfo.qType);
                break;
        }

        return contentView;
    }

    /**
     * Builds "n / total", giving the number before the slash the first colour and the rest the
     * second. For mQuestionIndex 2 and mMaxQuestionIndex 10 the text is "3 / 10" and index is 1,
     * so span [0,1) colours "3" and [1,6) colours " / 10". Returns quietly before the views are
     * inflated, and can be called again after the index changes.
     */
    public void refresTitle() {
        if (mQuestionTypeView == null || mQuestionIndexView == null) {
            return;
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(String.valueOf(mQuestionIndex + 1));
        int index = sb.length();
        sb.append(" / " + mMaxQuestionIndex);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#5A82FF")), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")), index, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mQuestionIndexView.setText(sb);

        // The type label comes from HomeworkDataManager for this qType; an empty name hides the
        // label rather than leaving a blank one.
        String title = HomeworkDataManager.getQuestionTypeName(mQuestionInfo.qType);
        if (!TextUtils.isEmpty(title)) {
            mQuestionTypeView.setText(title);
            mQuestionTypeView.setVisibility(View.VISIBLE);
        } else {
            mQuestionTypeView.setVisibility(View.GONE);
        }
    }

    public void setShowParagraphBottomView(boolean isShow) {
        showParagraph = isShow;
    }

    /**
     * Marks the analysis as shown, reveals it, then decides whether to move on. The learner's
     * answer is taken from the first source that has one: the live topic answer, then the stored
     * answerDetail, then questionAnswerDetail's string, and finally a fixed not-answered text. The
     * correct option has its commas removed and goes through HomeworkDataManager.sort, so "A,C"
     * becomes the sorted form of "AC". onNextPage fires only when that result equals the learner's
     * answer.
     */
    private void showAnswer() {
        mQuestionInfo.isShowAnalyze = true;
        showAnalyze(true);

        Homework.Topic topic = mQuestionInfo.homework.topicList.get(0);
        AnswerDetail answerDetail = topic.answerDetail;
        QuestionAnswerDetail questionAnswerDetail = topic.questionAnswerDetail;
        String answerOption = topic.answerOption.replaceAll(",", "");
        answerOption = HomeworkDataManager.sort(answerOption);
        String answerStr = null;
        if (topic.userAnswer != null &&
                topic.userAnswer.answer != null &&
                topic.userAnswer.answer.size() > 0) {
            answerStr = HomeworkDataManager.getStringAnswer(topic.userAnswer.answer);
        } else if (answerDetail != null && answerDetail.answer != null && answerDetail.answer.size() > 0) {
            answerStr = HomeworkDataManager.getStringAnswer(answerDetail.answer);
        } else if (questionAnswerDetail != null && !TextUtils.isEmpty(questionAnswerDetail.answerStr)) {
            answerStr = HomeworkDataManager.sort(questionAnswerDetail.answerStr.replaceAll(",", ""));
        } else {
            answerStr = "未作答";
        }

        if (onAnswerListener != null && answerOption.equals(answerStr)) {
            onAnswerListener.onNextPage();
        }
    }

    /**
     * One page per topic of a case question. FragmentPagerAdapter keeps its page fragments in the
     * child fragment manager under generated tags. The tag of each instantiated page is recorded
     * here so that getFragment can look up the live instance, instead of calling getItem, which
     * would build a new fragment.
     */
    private class AnswerViewPagerAdapter extends FragmentPagerAdapter implements Serializable {
        private SparseArray<String> mFragmentTags = new SparseArray<String>();

        public AnswerViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getItemFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the fragment already held by the fragment manager for this position, or one
            // from getItem when there is none; in both cases its tag is remembered.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                // record the fragment tag here.
                Fragment f = (Fragment) obj;
                String tag = f.getTag();
                mFragmentTags.put(position, tag);
            }
            return obj;
        }

        /**
         * Get the fragment by pos.
         *
         * @param pos Position in ViewPager.
         * @return Fragment found by the previously recorded tag, or null.
         */
        @Nullable
        public Fragment getFragment(int pos) {
            // A position that was never instantiated has no tag and yields null, and so does a tag
            // whose fragment has since been removed. Every caller here checks for null.
            String tag = mFragmentTags.get(pos);

            if (TextUtils.isEmpty(tag)) {
                return null;
            } else {
                FragmentManager fm = getChildFragmentManager();
                return fm.findFragmentByTag(tag);
            }
        }

        @Override
        public int getCount() {
            // Zero pages when the topic list is null.
            return mQuestionInfo.homework.topicList != null ? mQuestionInfo.homework.topicList.size() : 0;
        }
    }


    /**
     * Switches between case mode and normal mode. In case mode the pager gets its adapter and is
     * hooked into the bottom-sheet library so the sheet follows the pager's current page. The
     * sheet is then collapsed and can no longer be hidden, and the question text gets a 240dp
     * bottom margin, leaving room below it for the collapsed sheet. Normal mode hides the sheet
     * and uses a 15dp margin. Both branches change the margin on the existing params object.
     */
    private void showOrHideCaseAnswer(boolean isCaseAnswer) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) questionText.getLayoutParams();
        if(isCaseAnswer) {
            mFlBottomSheetContainer.setVisibility(View.VISIBLE);
            mCaseAnswerViewpager.setAdapter(mViewPagerAdapter);
            BottomSheetUtils.setupViewPager(mCaseAnswerViewpager);

            mBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
            mBehavior.setHideable(false);
            params.bottomMargin = DisplayUtils.dip2px(getContext(), 240);
        }else{
            mFlBottomSheetContainer.setVisibility(View.GONE);
            mBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
            params.bottomMargin = DisplayUtils.dip2px(getContext(), 15);
        }
    }

    /**
     * Protected so a subclass can supply a different list source. This one tags requests with
     * "question" and keys them by the first topic's qId and the homework's second category,
     * narrowed to int.
     */
    protected FAQBaseListDataPresenter getFAQBaseListDataPresenter() {
        return new FAQHomeworkQuestionListDataPresenter(getContext(),
                mCompositeSubscription,
                "question",
                (int) mQuestionInfo.homework.secondCategory,
                mQuestionInfo.homework.topicList.get(0).qId);
    }

    /**
     * Parses into element lists the HTML of the homework body, every topic's content and analysis,
     * and every option's content, on whichever thread subscribes. An empty homework body is
     * skipped and a null homework passes through unchanged. topicList and every optionList must be
     * non-null because they are iterated directly.
     */
    public static Observable<Homework> parseHomework(final Context context, Homework value) {
        return Observable.just(value).map(new Func1<Homework, Homework>() {
            @Override
            public Homework call(Homework homework) {
                if (homework != null) {
                    if (!TextUtils.isEmpty(homework.content)) {
                        homework.contentHtmlElements = HtmlParserUtils.parseHtml(homework.content);
                    }
                    for (Homework.Topic topic : homework.topicList) {
                        topic.contentHtmlElements = HtmlParserUtils.parseHtml(topic.content);
                        topic.analysisHtmlElements = HtmlParserUtils.parseHtml(topic.analysisText);
                        for (Homework.Option option : topic.optionList) {
                            option.contentHtmlElements = HtmlParserUtils.parseHtml(option.content);
                        }
                    }
                }
                return homework;
            }
        });
    }

    /**
     * Picks the question text, feeds it to the content proxy, then renders either the case layout
     * or the normal one. Returns silently when there is no homework.
     */
    public void getHomeworkHtml() {
        //解析html
        if (mQuestionInfo == null || mQuestionInfo.homework == null) {
            return;
        }
        // When the homework has no body of its own, the first topic's content is used as the
        // question text.
        String contentStr = mQuestionInfo.homework.content;
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = mQuestionInfo.homework.topicList.get(0).content;
        }
        if (mContentProxy == null) {
            mContentProxy = new CSProContentProxy(contentStr);
        } else {
            mContentProxy.updateContent(contentStr);
        }

        //刷新页面
        if (mQuestionInfo.isCaseQuestion) {
            // Questions flagged isCaseQuestion render their first topic directly, which skips
            // refreshHomeworkInfo's qType handling and its scroll reset.
            refreshHomework(mQuestionInfo.homework.topicList.get(0));
        } else {
            refreshHomeworkInfo();
        }
    }

    /**
     * Renders one ordinary topic. The switch uses the topic's own qtype, while the option view is
     * built with the question's qType. Topic types outside 0 to 5 show the not-supported view.
     */
    private void refreshHomework(Homework.Topic topic) {
        switch (topic.qtype) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mContentProxy.setView(questionText);
                // Does nothing unless the analysis is already marked as shown, so a question
                // revisited after answering comes back with its analysis open.
                showAnalyze();
                questionOptionView.setOptions(mQuestionInfo.homework.topicList.get(0), mQuestionInfo.qType);
                break;
            default:
                YLog.error("question", "showNoSupportView due to refreshHomework topic failed " + mQuestionInfo.qType);
                showNoSupportView();
                break;
        }
    }

    /**
     * 刷新题目展示信息
     */
    public void refreshHomeworkInfo() {
        // qType 6 and 7 keep the question text in the scroll view and move the sub-questions into
        // the bottom-sheet pager, hiding this fragment's own option view and divider. Every other
        // type renders the first topic, and qType 5 also hides the divider.
        if (mQuestionInfo.qType != 6 &&
                mQuestionInfo.qType != 7) {
            if (mQuestionInfo.qType == 5) {
                question_divider.setVisibility(View.GONE);
            }
            refreshHomework(mQuestionInfo.homework.topicList.get(0));
        } else {
            mContentProxy.setView(questionText);
            showOrHideCaseAnswer(true);
            showAnalyze();
            questionOptionView.setVisibility(View.GONE);
            question_divider.setVisibility(View.GONE);
        }
        // Each render resets the scroll position so the page opens at the start of the question.
        parent_scroll_view.scrollTo(0, 0);
    }

    /**
     * Only swaps the model and refreshes the pager's page count. The visible content is not
     * redrawn until getHomeworkHtml or view creation runs again.
     */
    public void setQuestionInfo(QuestionInfo questionInfo) {
        mQuestionInfo = questionInfo;
        if(mViewPagerAdapter != null) {
            mViewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示不支持视图
     */
    private void showNoSupportView() {
        // Only reveals the not-supported view; views that were already filled keep their content.
        noSupportView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies to qType 1 and 2 only. The button is visible when requested and the analysis is not
     * yet shown, and it is enabled only once at least one option is selected. saveUserAnswer calls
     * this again in questionModel 1, which updates the enabled state after a selection. The same
     * request also goes to the current case page when that page is live.
     */
    public void showOrHideAnalyzeView(boolean isVisible) {
        if (show_analyze_tv != null &&
                (mQuestionInfo.qType == 1 ||
                        mQuestionInfo.qType == 2)) {
            boolean vis = isVisible && !mQuestionInfo.isShowAnalyze;
            show_analyze_tv.setVisibility(vis ? View.VISIBLE : View.GONE);
            //如果有选项,则点击查看解析可用,否则不可选
            show_analyze_tv.setEnabled(questionOptionView.getAnswers().size() > 0);

            if(mViewPagerAdapter != null && mCaseAnswerViewpager != null) {
                CaseAnswerFragment caseAnswerFragment = (CaseAnswerFragment) mViewPagerAdapter.getFragment(mCaseAnswerViewpager.getCurrentItem());
                if(caseAnswerFragment != null) {
                    caseAnswerFragment.showOrHideAnalyzeView(isVisible);
                }
            }
        }
    }

    /**
     * 展示解析
     */
    public void showAnalyze() {
        // Same as showAnalyze(true).
        showAnalyze(true);
    }


    /**
     * 展示解析
     */
    public void showAnalyze(boolean isDelClick) {
        // Does nothing unless the model says the analysis is shown. Before laying out the analysis
        // it stores isDelClick on the model, where child views can read it. Case types pass the
        // value on to every page that is currently instantiated, and pages not yet created are
        // skipped here.
        if (mQuestionInfo == null || !mQuestionInfo.isShowAnalyze) {
            return;
        }
        mQuestionInfo.isDelAnalyzeClick = isDelClick;
        show_analyze_tv.setVisibility(View.GONE);
        if (mQuestionInfo.qType == 6 ||
                mQuestionInfo.qType == 7) {
            int len = mQuestionInfo.homework.topicList.size();
            for (int i = 0; i < len; i++) {
                // Needs the adapter, which exists once onCreateView has passed its null check;
                // getFragment gives null for pages not yet created.
                CaseAnswerFragment caseAnswerFragment = (CaseAnswerFragment) mViewPagerAdapter.getFragment(i);
                if(caseAnswerFragment != null) {
                    caseAnswerFragment.showAnalyze(isDelClick);
                }
            }
        }else {
            // For ordinary types the option view is switched to its analysed state first. Then the
            // analysis and discussion views are shown, and this fragment becomes their click
            // listener.
            questionOptionView.setAnalyzed(mQuestionInfo.isShowAnalyze, isDelClick);

            Homework.Topic topic = mQuestionInfo.homework.topicList.get(0);
            analyze_view.setVisibility(View.VISIBLE);
            faq_view.setVisibility(View.VISIBLE);
            answer_view.setOnViewClickListener(this);
            analyze_view.setOnViewClickListener(this);

            // Layout per type: 4 replaces the options with the answer view, and 5 keeps the
            // options and hides the answer view. Types 0 to 3 use the default branch, which shows
            // the answer view and analysis below the options.
            switch (mQuestionInfo.qType) {
                case 4:
                    questionOptionView.setVisibility(View.GONE);
                    answer_view.setVisibility(View.VISIBLE);
                    answer_divider.setVisibility(View.VISIBLE);
                    answer_view.setAnswer(topic, mQuestionInfo.homework.id);
                    analyze_view.setAnalyze(mQuestionInfo.homework, topic);
                    break;
                case 5:
                    questionOptionView.setVisibility(View.VISIBLE);
                    answer_view.setVisibility(View.GONE);
                    answer_divider.setVisibility(View.VISIBLE);
                    analyze_view.setAnalyze(mQuestionInfo.homework, topic);
                    break;
                case 6:
                case 7:
                    questionOptionView.setVisibility(View.GONE);
                    answer_view.setVisibility(View.GONE);
                    answer_divider.setVisibility(View.GONE);
                    analyze_view.setCaseQuestionAnswer(mQuestionInfo.homework);
                    break;
                default:
                    answer_view.setVisibility(View.VISIBLE);
                    answer_divider.setVisibility(View.VISIBLE);

                    answer_view.setAnswer(topic, mQuestionInfo.homework.id);
                    analyze_view.setAnalyze(mQuestionInfo.homework, topic);
                    break;
            }

            // Fetches the learner's earlier understood/not-understood choice; the result arrives
            // in the IQuestionView callback set up in onCreateView.
            if (mQuestionViewPresenter != null) {
                mQuestionViewPresenter.getUserQuestionLog(mQuestionInfo.homework.id + "");
            }

            // The video section is only ever made visible here, and only when a non-empty URL
            // exists.
            if (mQuestionInfo.homework.video != null && !TextUtils.isEmpty(mQuestionInfo.homework.video.url)) {
                analyze_video_parent_view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 分享到微信等类型时分享的标题文案
     * @param categoryName eg():中学语文
     * @return  eg(): 考一考你，这题正确答案是什么？【中学语文】
     */
    private String getShareTitle(String categoryName) {
        return "考一考你，这题正确答案是什么？【" + categoryName+ "】" ;
    }

    /**
     * Host callbacks: onLoadedQuestion after the first render, and onNextPage when showAnswer
     * finds a correct answer.
     */
    private OnAnswerListener onAnswerListener;

    public void setOnAnswerListener(OnAnswerListener onAnswerListener) {
        this.onAnswerListener = onAnswerListener;
    }

    /**
     * Stored for a view created later and also applied to the current option view at once, so it
     * works whether it is set before or after onCreateView. Case pages reach it through
     * getItemFragment.
     */
    public void setOnOptionSelectedListener(QuestionOptionView.OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
        if (questionOptionView != null) {
            questionOptionView.setOnOptionSelectedListener(onOptionSelectedListener);
        }
    }

    /**
     * Writes the learner's current selection into the model, and does nothing without homework or
     * topics. Case types delegate to the page on screen only. Other types replace the first
     * topic's userAnswer with a fresh HomeworkAnswer and then, in questionModel 1, refresh the
     * view-analysis button.
     */
    public void saveUserAnswer() {
        if (mQuestionInfo == null ||
                mQuestionInfo.homework == null ||
                mQuestionInfo.homework.topicList == null) {
            return;
        }

        if (mQuestionInfo.qType == 6 ||
                mQuestionInfo.qType == 7) {
            // The cast relies on every page being a CaseAnswerFragment, which getItemFragment
            // always builds.
            CaseAnswerFragment caseAnswerFragment = (CaseAnswerFragment) mViewPagerAdapter.getFragment(mCaseAnswerViewpager.getCurrentItem());
            if(caseAnswerFragment != null) {
                caseAnswerFragment.saveUserAnswer();
            }
        } else {
            mQuestionInfo.homework.topicList.get(0).userAnswer = getUserAnswer();

            if(mQuestionInfo.questionModel == 1) {
                showOrHideAnalyzeView(true);
            }
        }
    }

    /**
     * Builds a one-element JSON array by hand; for homework id 123 and a yes answer the payload is
     * [{"questionId":123,"status":1}]. Requires the presenter, which onCreateView creates for
     * qType 0 to 7.
     */
    @Override
    public void onYesOrNo(boolean isYes) {
        int status = isYes ? 1 : 0;
        mQuestionViewPresenter.saveUserQuestionLog("[{\"questionId\":" + mQuestionInfo.homework.id + ",\"status\":" + status + "}]");
    }

    /**
     * Opens the error-report screen with the source type and source id from the model and the id
     * of the clicked question.
     */
    @Override
    public void onRectifyQuestionClick(long questionId) {
        StatAgent.onEvent(getContext(), "TestAnalysis_clickErrorCorrection");
        int type = mQuestionInfo.rectifySourceType;
        long sourceId = mQuestionInfo.sourceId;
        CommitQBugActivity.showActivity(getActivity(), type, sourceId, questionId);
    }

    /**
     * Built on the first share tap and reused for later taps.
     */
    private SharePopWindowV2 mCommonSharePopWindow;
    @Override
    public void onShareToFriendClick(long questionId) {
        StatAgent.onEvent(getActivity(), "TestAnalysis_clickShare");
        if (mCommonSharePopWindow == null) {
            // The anonymous subclass fixes which share targets appear and in what order, and it
            // routes each tap to the listener set below.
            mCommonSharePopWindow = new SharePopWindowV2(getActivity()) {
                @Nullable
                @Override
                public ArrayList<ShareTypeModel> getDefaultDatas() {
                    ArrayList<ShareTypeModel> shareTypeModels = new ArrayList<>();
                    shareTypeModels.add(ShareTypeModel.SHARE_WECHAT);
                    shareTypeModels.add(ShareTypeModel.SHARE_WECHAT_FRIEND);
                    shareTypeModels.add(ShareTypeModel.SHARE_PUBLISH_TO_COMMUNITY);
                    shareTypeModels.add(ShareTypeModel.SHARE_QQ);
                    shareTypeModels.add(ShareTypeModel.SHARE_QQ_ZONE);
                    shareTypeModels.add(ShareTypeModel.SHARE_WXWORK);
                    shareTypeModels.add(ShareTypeModel.SHARE_DING_DING);
                    shareTypeModels.add(ShareTypeModel.SHARE_WEIBO);
                    shareTypeModels.add(ShareTypeModel.SHARE_SAVE_ALBUM);
                    return shareTypeModels;
                }

                @Override
                public void handleShareClick(@NotNull ShareTypeModel shareTypeModel) {
                    if (getCommonSharePopListener() != null) {
                        getCommonSharePopListener().onShareClick(shareTypeModel);
                    }
                }
            };

            SharePopWindowV2.CommonSharePopListener commonSharePopListener = new SharePopWindowV2.CommonSharePopListener() {
                @Override
                public void onShareSuccess(SHARE_MEDIA shareMedia) {
                    // A completed share triggers the credit notification.
                    handleShareSuccess();
                }

                @Override
                public void onPublishToCommunityClick(String filePath) {
                }

                @Override
                public void onShareClick(@NotNull ShareTypeModel shareTypeModel) {
                    // Card share: the scroll view is scrolled to the top and its drawing cache
                    // becomes the card image. The category name comes from the local category
                    // store and is empty when the category is unknown, and the page path carries
                    // the homework id and web id. The cached bitmap is recycled and the cache
                    // disabled right after the call.
                    if (shareTypeModel.isWeChatShare()) {
                        parent_scroll_view.scrollTo(0, 0);
                        parent_scroll_view.setDrawingCacheEnabled(true);
                        parent_scroll_view.buildDrawingCache();
                        Bitmap shareBitmap = parent_scroll_view.getDrawingCache();
                        Category category = DbStore.g().getCategoryStorage().getCategoryById((int) mQuestionInfo.homework.secondCategory);
                        String categoryName = category != null ? category.name : "";
                        mCommonSharePopWindow.shareWeChatMiniProgramType(getActivity(), StudyCenterConst.MZHAN_REALM_NAME, getShareTitle(categoryName),
                                "pages/appQuestionParser/appQuestionParser?qid=" + mQuestionInfo.homework.id + "&web_id=" + StudyCenterConst.WEB_ID, StudyCenterConst.WeChatMiniProgramID.KUAITIKU_MINI_PROGRAM,
                                shareBitmap, false);
                        shareBitmap.recycle();
                        parent_scroll_view.destroyDrawingCache();
                        parent_scroll_view.setDrawingCacheEnabled(false);

                    } else {
                        // Every other target gets a poster. getWxCodeBitmap fetches a code image
                        // of width 150 whose scene string carries the clicked question id and web
                        // id, and getWxShareBitmapSuccess combines it with the user's avatar and
                        // name. The resulting bitmap is then saved, published or shared depending
                        // on the target.
                        getWxCodeBitmap(StudyCenterConst.WeChatXCodeNickName.KUAITIKU_MINI_PRO_NAME,
                                "pages/appQuestionParser/appQuestionParser",
                                150,
                                "qid=" + questionId + ",web_id=" + StudyCenterConst.WEB_ID,
                                new OnGetShareBitmapListener() {
                                    @Override
                                    public void onGetBitmapSuccess(Bitmap bitmap) {
                                        if (shareTypeModel == ShareTypeModel.SHARE_SAVE_ALBUM) {
                                            // The storage permission prompt is used only when the
                                            // activity implements PermissionDelegate; otherwise
                                            // the image is saved straight away. Either way, the
                                            // success toast follows only a successful save.
                                            if (getActivity() instanceof PermissionDelegate) {
                                                ((PermissionDelegate)
                                                        getActivity()).rwStorageByCheckPermission(new
                                                        PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                                                            @Override
                                                            public void onGrant() {
                                                                if (ImageUtil.saveImageToGallery(getActivity(), bitmap)) {
                                                                    ToastUtil.showMessageWithSuccess(getActivity(), "保存成功");
                                                                }
                                                            }

                                                            @Override
                                                            public boolean onDenied(Boolean severalDenied) {
                                                                ToastUtil.showMessageWithFail(getActivity(), "保存失败");
                                                                return false;
                                                            }
                                                        });
                                            } else {
                                                if (ImageUtil.saveImageToGallery(getActivity(), bitmap)) {
                                                    ToastUtil.showMessageWithSuccess(getActivity(), "保存成功");
                                                }
                                            }
                                        } else if (shareTypeModel == ShareTypeModel.SHARE_PUBLISH_TO_COMMUNITY) {
                                            // Publishing first saves the poster to a file, then
                                            // opens the publish screen with that file name; a
                                            // failed save does nothing further.
                                            if (getActivity() instanceof PermissionDelegate) {
                                                ((PermissionDelegate) getActivity()).rwStorageByCheckPermission(new PermissionDelegate.OnPermissionAndDeniedGrantListener() {
                                                    @Override
                                                    public void onGrant() {
                                                        ImageUtil.saveImageToGallery(getActivity(), bitmap, false, new ImageUtil.OnSaveImageListener() {
                                                            @Override
                                                            public void onSaveSuccess(String fileName) {
                                                                AppRouter.startPublishDynamicActivity(getActivity(), fileName);
                                                            }

                                                            @Override
                                                            public void onSaveFailed() {
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public boolean onDenied(Boolean severalDenied) {
                                                        ToastUtil.showMessageWithFail(getActivity(), "保存失败");
                                                        return false;
                                                    }
                                                });
                                            } else {
                                                ImageUtil.saveImageToGallery(getActivity(), bitmap, false, new ImageUtil.OnSaveImageListener() {
                                                    @Override
                                                    public void onSaveSuccess(String fileName) {
                                                        AppRouter.startPublishDynamicActivity(getActivity(), fileName);
                                                    }

                                                    @Override
                                                    public void onSaveFailed() {
                                                    }
                                                });
                                            }
                                        } else {
                                            // All remaining targets share the poster image to the
                                            // media of the chosen target.
                                            mCommonSharePopWindow.shareWeChatImg(getActivity(), bitmap, shareTypeModel.getShareMedia());
                                        }
                                    }

                                    @Override
                                    public void onGetBitmapFailed() {
                                    }


                                });
                    }
                }
            };

            mCommonSharePopWindow.setCommonSharePopListener(commonSharePopListener);
        }

        // Anchored to the bottom of the page.
        mCommonSharePopWindow.showAtLocation(question_share_cache_view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the option view's selected answers into a new list and tags it with the first topic's
     * id and question id. Needs the view to exist, because it reads questionOptionView.
     */
    public HomeworkAnswer getUserAnswer() {
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(0);
        HomeworkAnswer homeworkAnswer = new HomeworkAnswer();
        homeworkAnswer.answer = new ArrayList<String>();
        homeworkAnswer.answer.addAll(questionOptionView.getAnswers());
        homeworkAnswer.topicId = topic.id;
        homeworkAnswer.questionId = topic.qId;
        return homeworkAnswer;
    }

    /**
     * 讨论区
     */
    protected FAQBaseListDataPresenter.OnRefreshViewEvent mOnRefreshViewEvent = new FAQBaseListDataPresenter.OnRefreshViewEvent() {
        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void dismissLoadingDialog() {
        }

        @Override
        public void onRefreshListData(List<FAQQuestion> dataArray, int totalNum) {
            // Caches the fetched list and total on the fragment so that a recreated view can show
            // them without fetching again.
            mFAQQuestionList = dataArray;
            faqQuestionTotalCount = totalNum;
            faq_view.setFAQQuestionList(dataArray, totalNum);
        }

        @Override
        public void onGetMoreListData(List<FAQQuestion> dataArray) {
        }

        // No data and errors both show an empty list with a total of 0.
        @Override
        public void onNoData() {
            faq_view.setFAQQuestionList(new ArrayList<FAQQuestion>(0), 0);
        }

        @Override
        public void onError(Throwable error) {
            faq_view.setFAQQuestionList(new ArrayList<FAQQuestion>(0), 0);
        }

        @Override
        public void onNoMoreData() {
        }
    };

    /**
     * The homework holds category ids as longs, and they are narrowed to int here.
     */
    protected int getQuestionSecondCategory() {
        return (int) mQuestionInfo.homework.secondCategory;
    }

    protected int getQuestionCategoryId() {
        return (int) mQuestionInfo.homework.categoryId;
    }

    /**
     * Discussion view events; getItemFragment also hands this listener to the case pages.
     */
    private QuestionFAQView.onEventListener mOnEventListener = new QuestionFAQView.onEventListener() {
        @Override
        public void onMoreClick() {
            StatAgent.onEvent(getContext(), "TestAnalysis_clickAllQuestion");
            StudyCenterRouter.startFaqRelativeQuestion(getActivity(), getFAQAnswerParams());
        }

        @Override
        public void onAskClick() {
            StatAgent.onEvent(getContext(), "TestAnalysis_clickAsking");
            // When no category permission list is cached locally, permission is checked remotely:
            // the first tap builds and registers the observer, and later taps reuse it. When a
            // list is cached, the check is local and either opens the ask screen or shows a
            // no-permission toast.
            if (StudyCenterPreUtils.INSTANCE.checkCategoryHasPermissionIsEmpty(getActivity())) {
                if (mCheckAnswerPermissionObserver == null) {
                    checkFAQPermission();
                } else {
                    mCheckAnswerPermissionObserver.checkAnswerPermission(goodsId, getQuestionCategoryId());
                }
            } else {
                boolean hasPermission = StudyCenterPreUtils.INSTANCE.checkCurCategoryHasPermission(
                        getActivity(), getQuestionCategoryId());
                if (hasPermission) {
                    StudyCenterRouter.startFaqCommitQuestionWithSearch(getActivity(), getFAQAnswerParams());
                } else {
                    ToastUtil.showMessage(getContext(), "当前科目无答疑服务权限!");
                }
            }
        }

        @Override
        public void onItemClick(FAQQuestion question) {
            StatAgent.onEvent(getContext(), "TestAnalysis_clickQuestionCard");
            // Opening an unread answer to the current user's own question marks it read on the
            // item and posts a read-count change so that subscribers can update their counter.
            if (question.question_answer != null && question.question_answer.is_read == 0 &&
                    question.question_answer.user_id == StudyCenterUserHelper.getUserId()) {
                question.question_answer.is_read = 1;
                LogicMessage msg = new LogicMessage(LogicType.ON_FAQ_READ_COUNT_CHANGE);
                EventBus.getDefault().post(msg);
            }
            StudyCenterRouter.startFaqDetail(getActivity(), question.id);
        }
    };

    /**
     * EventBus calls this on the main thread because of its onEventMainThread name. A committed
     * question reloads the list when a presenter exists, and collect or like changes adjust the
     * matching item's counter by one. The questionId extra must be a Long or the cast fails.
     */
    public void onEventMainThread(LogicMessage msg) {
        switch (msg.type) {
            case ON_FAQ_COMMIT_SUCCESS: {
                if (mPresenter != null) {
                    mPresenter.getRefreshFAQList();
                }
                break;
            }
            case ON_FAQ_COLLECT_QUESTION:
                faq_view.increseCollectNumber((Long) msg.get("questionId"), 1);
                break;
            case ON_FAQ_CANCEL_COLLECT_QUESTION:
                faq_view.decreaseCollectNumber((Long) msg.get("questionId"), 1);
                break;
            case ON_FAQ_LIKE_QUESTION:
                faq_view.increaseLikeNumber((Long) msg.get("questionId"), 1);
                break;
            case ON_FAQ_CANCEL_LIKE_QUESTION:
                faq_view.decreaseLikeNumber((Long) msg.get("questionId"), 1);
                break;
        }
    }

    /**
     * Collects the ids that the ask and related-question screens need, with pid fixed at -1. The
     * knowledge is the first entry whose first-category, second-category and category ids all
     * match the homework's.
     */
    protected FAQQuestionAnswerParams getFAQAnswerParams() {
        FAQQuestionAnswerParams params = new FAQQuestionAnswerParams();

        Homework h = mQuestionInfo.homework;
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(0);
        params.secondCategoryId = (int)h.secondCategory;
        params.pid = -1;
        params.categoryId = (int)h.categoryId;
        params.source = "question";
        params.questionId = topic.qId;
        params.courseId = mQuestionInfo.courseId;
        params.lessonId = mQuestionInfo.lessonId;
        params.goodsId = mQuestionInfo.goodsId;
        params.productId = mQuestionInfo.productId;

        if (mQuestionInfo.homework.knowledges != null) {
            for (QuestionKnowledge knowledge : mQuestionInfo.homework.knowledges) {
                if (knowledge.first_category == h.firstCategory &&
                        knowledge.second_category == h.secondCategory &&
                        knowledge.category_id == h.categoryId) {
                    params.knowledgeId = knowledge.id;
                    params.knowledgeName = knowledge.name;
                    break;
                }
            }
        }

        params.paperId = mQuestionInfo.paperId;
        params.paperId = getQuestionInfo().paperId;
        // answerId prefers userHomeworkId, then userAnswerId, each only when above zero. With
        // userHomeworkId 0 and userAnswerId 88 it becomes 88, and when both are 0 it keeps its
        // default. questionAnswerDetail.id is used only when answerDetail is null.
        if (topic.answerDetail != null) {
            if (topic.answerDetail.userHomeworkId > 0) {
                params.answerId = topic.answerDetail.userHomeworkId;
            } else if (topic.answerDetail.userAnswerId > 0) {
                params.answerId = topic.answerDetail.userAnswerId;
            }
        } else if (topic.questionAnswerDetail != null) {
            params.answerId = topic.questionAnswerDetail.id;
        }

        return params;
    }

    /**
     * Carries the code image and the avatar together from the background load to the main thread.
     */
    private class ShareFriendShipBitmaps {
        public Bitmap miniProBitmap, userAvator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any discussion audio that is playing stops when the page's view goes away.
        FAQAudioPlayerManager.getInstance().stopAnyPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume on to the analysis view once that view exists.
        if (analyze_view != null) {
            analyze_view.onResume();
        }
    }

    /**
     * Loads the code image and the avatar on an io thread, then builds the poster on the main
     * thread. WxShareUtil supplies the code image address, and both Glide loads block in get() at
     * original size, which is why they run off the main thread. An exception from either load goes
     * to onError, which hides the progress dialog and shows a toast. The subscription is added to
     * mCompositeSubscription.
     */
    public void getWxCodeBitmap(final String wxMiNiNickName, final String jumpPage, final int width, final String params,
                                final OnGetShareBitmapListener onGetShareBitmapListener) {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<ShareFriendShipBitmaps>() {
            @Override
            public void call(Subscriber<? super ShareFriendShipBitmaps> subscriber) {
                try {
                    ShareFriendShipBitmaps shareFriendShipBitmaps = new ShareFriendShipBitmaps();
                    String wxCodeString = WxShareUtil.getWxMiniProgramCode(StudyCenterConst.KJAPI_REALM_NAME,
                            wxMiNiNickName,
                            jumpPage, width, params);

                    YLog.info("", "wxurl : " + wxCodeString);
                    shareFriendShipBitmaps.miniProBitmap = Glide.with(getActivity())
                            .asBitmap()
                            .load(wxCodeString)
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    shareFriendShipBitmaps.userAvator = Glide.with(getActivity())
                            .asBitmap()
                            .load(StudyCenterUserHelper.getAvatar())
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    subscriber.onNext(shareFriendShipBitmaps);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // The later subscribeOn(mainThread) makes this progress dialog appear on the main
                // thread, while the earlier subscribeOn(io) still decides where the loads run.
                ProgressDialogUtil.show(getActivity());
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ShareFriendShipBitmaps>() {
            @Override
            public void onCompleted() {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
                ProgressDialogUtil.dismiss();
                ToastUtil.showMessage(getActivity(), getResources().getString(R.string.share_failed_tips));
            }

            @Override
            public void onNext(ShareFriendShipBitmaps shareFriendShipBitmaps) {
                // Successful loads go straight to poster composition, and onCompleted then closes
                // the dialog.
                getWxShareBitmapSuccess(shareFriendShipBitmaps.miniProBitmap, shareFriendShipBitmaps.userAvator, onGetShareBitmapListener);
            }
        }));
    }

    /**
     * Draws the share poster off-screen. The layout is filled with the avatar (a default image
     * when it is null), user name, category name and code image. It is then sized to the screen,
     * measured exactly, laid out and drawn onto a white ARGB_8888 bitmap that is handed to the
     * listener. On a 1080 by 1920 screen that bitmap takes 1080 × 1920 × 4 = 8,294,400 bytes.
     */
    public void getWxShareBitmapSuccess(Bitmap bitmap, Bitmap userAvatar, OnGetShareBitmapListener onGetShareBitmapListener) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_question_to_wx_layout, null);

        ImageView circle_img_view = (ImageView) view.findViewById(R.id.circle_img_view);
        TextView nick_name_view = (TextView) view.findViewById(R.id.nick_name_view);
        TextView category_name_view = (TextView) view.findViewById(R.id.category_name_view);
        ImageView wxcode_img_view = (ImageView) view.findViewById(R.id.wxcode_img_view);

        Category category = DbStore.g().getCategoryStorage().getCategoryById((int) mQuestionInfo.homework.secondCategory);
        String categoryName = "";
        if (category != null) {
            categoryName = category.name;
        }

        //填充用户头像
        if (userAvatar == null) {
            circle_img_view.setImageResource(R.mipmap.default_ic_avatar);
        } else {
            circle_img_view.setImageBitmap(userAvatar);
        }

        //填充用户昵称
        nick_name_view.setText(StudyCenterUserHelper.getName());
        //填充分类标题
        category_name_view.setText(categoryName);

        //填充二维码
        if (bitmap != null) {
            wxcode_img_view.setImageBitmap(bitmap);
        }

        int measuredWidth = DisplayUtils.getScreenWidth(getActivity());
        int measuredHeight = DisplayUtils.getScreenHeight(getActivity());

        RelativeLayout.LayoutParams wxCodeImgLayoutParams = (RelativeLayout.LayoutParams) wxcode_img_view.getLayoutParams();
        // Places the code image 100dp above the bottom: its top margin is the screen height minus
        // the image view's measured height minus 100dp. With a height of 1920, 100dp at density 3
        // as 300 pixels and a measured height of 450, the margin is 1170.
        int wxTopMargin = measuredHeight - wxcode_img_view.getMeasuredHeight() - DisplayUtils.dip2px(getActivity(), 100);
        wxCodeImgLayoutParams.topMargin = wxTopMargin;
        wxcode_img_view.setLayoutParams(wxCodeImgLayoutParams);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(measuredWidth, measuredHeight);
        view.setLayoutParams(layoutParams);

        //先测量出来
        view.measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
        //最后布局
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //将view转换成bitmap
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);

        if (onGetShareBitmapListener != null) {
            onGetShareBitmapListener.onGetBitmapSuccess(bmp);
        }
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Returning false reports the key as not consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onPauseVideo() {

    }

    /**
     * Notifies the credit service of a share, passing the account token, the share type constants
     * and content id 0.
     */
    private void handleShareSuccess() {
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        mShareCreditMvpPresenter.notifyShareCredit(ServiceFactory.getAccountService().getHqToken(),
                ShareCrediteRes.TYPE_SHARE,
                ShareCrediteRes.CONTENT_TYPE_OTHER,
                ShareCrediteRes.TASK_OTHER_SAHRE,
                0);
    }

    @Override
    public void onNotifyShareCreditSuccess(int credit, long contentId) {
        ToastUtil.showCreiditMessage(getActivity(), "分享成功", credit);
    }

    @Override
    public void onNotifyShareCreditFailed(Throwable error, long contentId) {
        // When only the credit notice fails the share itself still succeeded, so the same toast is
        // shown, just without a credit amount.
        ToastUtil.showCreiditMessage(getActivity(), "分享成功");
    }

    public interface OnGetShareBitmapListener {
        public void onGetBitmapSuccess(Bitmap bitmap);

        public void onGetBitmapFailed();
    }

    /**
     * True when the pager shows the last topic. With three topics and current item 2, curPage is 3
     * and the result is true. Any exception is logged and reported as not last.
     */
    private boolean isEndPage() {
        try {
            int len = mQuestionInfo.homework.topicList.size();
            int curPage = mCaseAnswerViewpager.getCurrentItem() + 1;
            if (curPage != len) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Moves one page forward unless the pager is already on the last topic.
     */
    private void nextPage() {
        if (!isEndPage()) {
            int next = mCaseAnswerViewpager.getCurrentItem() + 1;
            mCaseAnswerViewpager.setCurrentItem(next);
        }
    }

    /**
     * Marks the current topic's analysis as shown on the model, then asks the live page, if there
     * is one, to show it.
     */
    private void showCurrentPageAnalyze() {
        int currentIndex = mCaseAnswerViewpager.getCurrentItem();
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(currentIndex);
        topic.isShowAnalyze = true;
        CaseAnswerFragment fragment = (CaseAnswerFragment) mViewPagerAdapter.getFragment(currentIndex);
        if (fragment != null) {
            fragment.showTopicnalyze(false);
        }
    }

    public interface OnAnswerListener {
        public void onNextPage();
        public void onLoadedQuestion(QuestionInfo questionInfo);
    }

    /**
     * Builds the page for one topic. Selections go to the host listener with the parent's qType
     * rather than the page's type. For page types 0 and 3, questionModel 0 moves to the next page
     * at once. questionModel 1 shows the page's analysis and, when isAutoNext is set and the
     * selection equals the answer with its commas removed, moves on as well. For example, answer
     * "B" with selection "B" shows the analysis and then moves on, while "C" only shows it.
     */
    protected Fragment getItemFragment(final int position) {
        CaseAnswerFragment caseAnswerFragment = CaseAnswerFragment.newInstance();
        caseAnswerFragment.setOnOptionSelectedListener(new QuestionOptionView.OnOptionSelectedListener() {
            @Override
            public void onOptionSelectedChange(String seq, int questionType) {
                if (onOptionSelectedListener != null) {
                    onOptionSelectedListener.onOptionSelectedChange(seq, mQuestionInfo.qType);
                }

                int questionModel = mQuestionInfo.questionModel;
                if (questionModel == 0 &&
                        (questionType == 0 || questionType == 3)) {
                    nextPage();
                } else if (questionModel == 1 &&
                        (questionType == 0 || questionType == 3)) {
                    if (mQuestionInfo.isAutoNext) {
                        int currentQuestionPosition = mCaseAnswerViewpager.getCurrentItem();
                        Homework.Topic topic = mQuestionInfo.homework.topicList.get(currentQuestionPosition);
                        String answerOption = topic.answerOption.replaceAll(",", "");
                        if (seq.equals(answerOption)) {
                            showCurrentPageAnalyze();// 跳转到下一题前，先显示解析
                            nextPage();
                        } else {
                            showCurrentPageAnalyze();
                        }
                    }else {
                        showCurrentPageAnalyze();
                    }
                }
            }

            @Override
            public void onOptionBlankContentChange(String answerText) {
                if (onOptionSelectedListener != null) {
                    onOptionSelectedListener.onOptionBlankContentChange(answerText);
                }
            }
        });

        // The page receives the whole question along with its topic index, the outer question
        // index and the shared discussion listener; when the page calls its own onNextPage, this
        // pager moves forward.
        caseAnswerFragment.setQuestionInfo(mQuestionInfo);
        caseAnswerFragment.setTopicIndex(position);
        caseAnswerFragment.setQuestionIndex(mQuestionIndex);
        caseAnswerFragment.setOnEventListener(mOnEventListener);
        caseAnswerFragment.setOnAnswerListener(new OnAnswerListener() {
            @Override
            public void onNextPage() {
                nextPage();
            }

            @Override
            public void onLoadedQuestion(QuestionInfo questionInfo) {

            }
        });

        return caseAnswerFragment;
    }

    private QuestionOptionView.OnOptionSelectedListener onOptionSelectedListener;
    private CustomScrollView parent_scroll_view;
    private View question_share_cache_view;
    private View question_divider;
    private QuestionOptionView questionOptionView;
    private View loadingView;
    private View answer_divider;
    private View analyze_video_parent_view;
    private View analyze_video_view;
    private TextView videoNameView;
    private View show_analyze_tv;
    private View mKnowledgeVideoView;
    private View mParagraphView;

    /**
     * Built on the first ask tap that needs a remote check, and reused after that.
     */
    private CheckAnswerPermissionObserver mCheckAnswerPermissionObserver;

    // 讨论区
    private QuestionFAQView faq_view;
    /**
     * Kept on the fragment instance, so it survives view recreation and lets onCreateView show the
     * list without refetching.
     */
    List<FAQQuestion> mFAQQuestionList;
    int faqQuestionTotalCount;

    /**
     * 屏幕旋转变化
     */
    public interface ScreenOrientationChangeListener {
        public void onScreenToHorizontal();

        public void onScreenToVertical();
    }

    private ScreenOrientationChangeListener mScreenOrientationChangeListener;

    public void setScreenOrientationChangeListener(ScreenOrientationChangeListener screenOrientationChangeListener) {
        mScreenOrientationChangeListener = screenOrientationChangeListener;
    }

    /**
     * Creates the remote permission check for this goods id and the question's category. Success
     * opens the ask screen with the FAQ parameters, failure shows the no-permission toast, and the
     * category-list callback does nothing.
     */
    private void checkFAQPermission() {
        mCheckAnswerPermissionObserver = new CheckAnswerPermissionObserver(goodsId, getQuestionCategoryId(), new CheckAnswerPermissionContract.CheckAnswerPermissionView() {
            @Override
            public void onGetCategoryList(@NonNull List<FAQCategory> faqCategoryList) {
            }

            @Override
            public void onCheckSuccess(boolean isWeek) {
                StudyCenterRouter.startFaqCommitQuestionWithSearch(getActivity(),
                        getFAQAnswerParams());
            }

            @Override
            public void onCheckFailure(@NonNull Throwable e) {
                ToastUtil.showMessage(getContext(), "当前科目无答疑服务权限!");
            }
        });
        // Added to the fragment's lifecycle, which then delivers lifecycle events to the observer.
        getLifecycle().addObserver(mCheckAnswerPermissionObserver);
    }
}
