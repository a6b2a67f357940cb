/*
 * Runs the after-class homework answering screen on top of QuestionAnswerReportBaseActivity. The
 * static launchers pack course, lesson, question ids and mode values into intent extras. The
 * dialog-based startActivity first weighs local progress, a saved answer record and the deadline,
 * then either shows a choice dialog or launches straight away with openType 1. Once the screen is
 * created, initDataParams reads those extras back into fields, and getQuestionDataFromServer loads
 * the questions by id list, or by lesson when the list is empty, and feeds onGetHomeworkSuccess.
 * Submitting picks a task, error/collect or plain homework endpoint, and onSubmitAnswerSuccess
 * attaches the returned answer details, stores them locally, broadcasts completion and opens the
 * report.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.SubmitAnswerRes;
import com.edu24.data.server.sc.reponse.SCBaseResponseRes;
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.IPaperQuestionReportContract;
import com.zaltenex.newclass.studycenter.homework.presenter.PaperQuestionReportPresenter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The screen keeps its own lesson, course and class ids next to the base-class fields. It also
 * acts as the view of a PaperQuestionReportPresenter, which lives from initViews until onDestroy.
 */
public class OldQuestionAnswerActivity extends QuestionAnswerReportBaseActivity implements IPaperQuestionReportContract.IView {

    public final static String QUESTION_CANCEL_DO = "question_cancel_do";
    public final static String QUESTION_ACTIVITY_DESTROY = "question_activity_destroy";

    /**
     * This is set in initViews and detached in onDestroy. onDestroy null-checks it, so a teardown
     * before initViews has run does no harm.
     */
    private IPaperQuestionReportContract.IPresenter mPresenter;


    /**************Data for server***********/
    private int lessonId;
    /**
     * Read from the "courseId" extra and copied into productId. It is sent in the id-based
     * question request, in plain homework submits and in task submits.
     */
    private int courseId;
    /**
     * Only the task-homework submit sends this value, and it goes as null when it is 0.
     */
    private long classId;

    /**
     * @param goodsId                   商品id
     * @param isFinishHomework          服务器是否验证作业做完标记，解决本地离线因素
     * @param homeworkDeadlineTimestamp 作业截止提交时间戳 0表示无限制
     */
    public static void startActivity(final Context context, final int courseId, final DBLesson lesson,
                                     final int currentQuestionPosition, final int goodsId, boolean isFinishHomework, final int mCategoryId, long homeworkDeadlineTimestamp) {
        // lesson must not be null, and lesson.questionIds must really be an ArrayList, or this
        // cast throws. The first position handed to the dialog paths is 0.
        startActivity(context, courseId, lesson.getLesson_id(), (ArrayList<Long>) lesson.questionIds, 0, currentQuestionPosition, goodsId, isFinishHomework, mCategoryId, homeworkDeadlineTimestamp);
    }

    /**
     * This is the shortest launcher. It leaves out userAnswerId, showType, errorType, fromPage and
     * objId, so initDataParams falls back to "" for the answer id and to 0 for showType and objId.
     * The dialog options in startActivity all launch through this overload.
     */
    public static void startActivityNoDialog(final Context context, final int courseId, int lesson_id, final ArrayList<Long> questionIds,
                                             final long paragraphId, final int currentQuestionPosition, final int openType, final int questionType, int goodsId, int categoryId) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lesson_id);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", currentQuestionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", questionType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("sourceType", 1);// 1 为课后作业
        context.startActivity(intent);
    }

    /**
     * Adds the user answer id, the show type and an optional errorType. A null errorType leaves
     * the extra out of the intent instead of putting a default.
     */
    public static void startActivityNoDialog(final Context context, final int courseId, int lesson_id, final ArrayList<Long> questionIds,
                                             final long paragraphId, final int currentQuestionPosition, final int openType,
                                             final int questionType, int goodsId, int categoryId, String userAnswerId, int showType, Integer errorType) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lesson_id);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", currentQuestionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", questionType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("sourceType", 1);// 1 为课后作业
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        if (errorType != null) {
            intent.putExtra("errorType", errorType);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the overload above plus an optional fromPage. Only a fromPage of 10 or 11 changes
     * the title in refreshTitle, and doWrongHomework launches through this overload with 11.
     */
    public static void startActivityNoDialog(final Context context, final int courseId, int lesson_id, final ArrayList<Long> questionIds,
                                             final long paragraphId, final int currentQuestionPosition, final int openType,
                                             final int questionType, int goodsId, int categoryId, String userAnswerId, int showType, Integer errorType, Integer fromPage) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lesson_id);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", currentQuestionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", questionType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("sourceType", 1);// 1 为课后作业
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        if (errorType != null) {
            intent.putExtra("errorType", errorType);
        }
        if (fromPage != null) {
            intent.putExtra("fromPage", fromPage);
        }
        context.startActivity(intent);
    }

    /**
     * The product id from the params goes in under "courseId". initDataParams reads it back as
     * courseId and copies it again into productId, so the params' product id and the course id are
     * the same value on this screen.
     */
    public static void startActivityNoDialog(Context context, OldQuestionAnswerParams oldQuestionAnswerParams) {
        Intent intent = new Intent(context, OldQuestionAnswerActivity.class);
        intent.putExtra("goodsId", oldQuestionAnswerParams.getGoodsId());
        intent.putExtra("courseId", oldQuestionAnswerParams.getProductId());
        intent.putExtra("lessonId", oldQuestionAnswerParams.getLessonId());
        intent.putExtra("questionIds", oldQuestionAnswerParams.getQuestionIds());
        intent.putExtra("recentShowParagraphId", oldQuestionAnswerParams.getParagraphId());
        intent.putExtra("questionPosition", oldQuestionAnswerParams.getCurrentQuestionPosition());
        intent.putExtra("openType", oldQuestionAnswerParams.getOpenType());
        intent.putExtra("questionType", oldQuestionAnswerParams.getQuestionType());
        intent.putExtra("categoryId", oldQuestionAnswerParams.getCategoryId());
        intent.putExtra("sourceType", 1);
        intent.putExtra("userAnswerId", oldQuestionAnswerParams.getUserAnswerId());
        intent.putExtra("showType", oldQuestionAnswerParams.getShowType());
        // Here 0 or less means "not set", so errorType and fromPage are left out of the intent.
        // The overloads above leave them out only when they are null. objId is always put.
        if (oldQuestionAnswerParams.getErrorType() > 0) {
            intent.putExtra("errorType", oldQuestionAnswerParams.getErrorType());
        }
        if (oldQuestionAnswerParams.getFromPage() > 0) {
            intent.putExtra("fromPage", oldQuestionAnswerParams.getFromPage());
        }
        intent.putExtra("objId", oldQuestionAnswerParams.getObjId());
        context.startActivity(intent);
    }

    /**
     * @param isFinishHomework          服务器是否验证作业做完标记，解决本地离线因素
     * @param homeworkDeadlineTimestamp 作业截止提交时间戳 0表示无限制
     */
    public static void startActivity(final Context context, final int courseId, final int lesson_id,
                                     final ArrayList<Long> questionIds, final long paragraphId,
                                     final int currentQuestionPosition, final int goodsId, boolean isFinishHomework, final int mCategoryId, long homeworkDeadlineTimestamp) {
        // When the server already reports the homework as finished, the local count stays 0 and
        // the database is not read at all.
        int finishCount = 0;//完成的题总数
        //只为本地提供一个备份验证，优先服务器验证
        if (!isFinishHomework) {
            IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
            // onSubmitAnswerSuccess stores the full question count here after a successful submit.
            // A later launch with the same number of ids therefore counts as finished.
            finishCount = dbApi.getHomeworkProgress(lesson_id, StudyCenterUserHelper.getUserId());
        }
        YLog.info("", "Finish Count: %d ", finishCount);

        //查询作业中上次的答题记录
        DBQuestionRecord queryRecord = new DBQuestionRecord();
        queryRecord.setUserId(StudyCenterUserHelper.getUserId());
        // Source 1 is the same source that getDBQuestionRecord writes, so records saved by this
        // screen are the ones found here.
        queryRecord.setSource(1);
        queryRecord.setLessonId(lesson_id);

        List<DBQuestionRecord> recordList = DataApiFactory.getInstance().getDBApi().getQuestionRecord(queryRecord);
        boolean haveCurrentLessonRecord = false;
        DBQuestionRecord record = null;
        // Only the first stored record is checked, and it counts only if its lesson id equals this
        // lesson. The lookup matches user, source 1 and lesson, but not course.
        if (recordList != null && recordList.size() > 0) {
            record = recordList.get(0);
        }
        //检测是否存在本课的答题记录
        if (record != null && lesson_id == record.getSafeLessonId()) {
            haveCurrentLessonRecord = true;
        }


        //获取上次答题记录进入
        String showTipsString = null;
        TipsDialogType[] tipsDialogTypes;
        //判断作业截止提交时间戳
        boolean isFinishHomework2 = homeworkDeadlineTimestamp > 0 && System.currentTimeMillis() >= homeworkDeadlineTimestamp;


        // This text is chosen before the option set. The deadline branch below replaces it with
        // the deadline message, while the record and finished branches keep it.
        if (haveCurrentLessonRecord) {
            showTipsString = "您上次完成过该作业部分题目，是否继续上次做题?";
        } else {
            showTipsString = "该作业已全部完成，请选择你的操作";
        }

        // Exactly one option set is picked, in this order: a saved record first, then a finished
        // homework, then a passed deadline. The deadline set is used only when neither of the
        // first two applies.
        if (haveCurrentLessonRecord) {//存在上次继续答题的基础上
            tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Continue, TipsDialogType.New, TipsDialogType.Cancel};
        } else if (questionIds != null && questionIds.size() > 0 && (isFinishHomework || finishCount == questionIds.size())) {
            tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Wrong_Homework, TipsDialogType.New, TipsDialogType.Analyze, TipsDialogType.Cancel};
        } else if (isFinishHomework2) {
            // Only Analyze and Cancel are offered here, so after the deadline the user can read
            // the analysis but not answer again.
            tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Analyze, TipsDialogType.Cancel};
            showTipsString = "作业提交时限已过\n截止" + TimeUtils.formatDate(homeworkDeadlineTimestamp);
        } else {
            tipsDialogTypes = null;
        }


        //如果作业提交时限已过，删除带有重新做题和继续做题的类型
        if (isFinishHomework2 && tipsDialogTypes != null) {
            // Arrays.asList gives a fixed-size list, and remove on it throws
            // UnsupportedOperationException. It is copied into an ArrayList first so the two
            // removals work.
            List<TipsDialogType> tempList = Arrays.asList(tipsDialogTypes);
            List<TipsDialogType> tempList2 = new ArrayList<>(tempList);
            int index = tempList2.indexOf(TipsDialogType.Continue);
            if (index >= 0) {
                tempList2.remove(index);
            }

            index = tempList2.indexOf(TipsDialogType.New);
            if (index >= 0) {
                tempList2.remove(index);
            }

            // The trimmed list is copied back into a new array so that initQuestionTipsDialog
            // keeps getting an array, in the same order as before.
            TipsDialogType[] tipsDialogTypes2 = new TipsDialogType[tempList2.size()];
            for (int i = 0; i < tempList2.size(); i++) {
                tipsDialogTypes2[i] = tempList2.get(i);
            }
            tipsDialogTypes = tipsDialogTypes2;
        }


        // A null option set means no case matched. The caller's own question position is then used
        // with openType 1, while every dialog option starts at position 0.
        if (tipsDialogTypes != null) {
            final CommonDialog commonDialog = new CommonDialog.Builder(context).create();
            // The click handler reads each button's tag as a TipsDialogType, so the buttons built
            // from tipsDialogTypes must carry their type as the tag.
            initQuestionTipsDialog(commonDialog, context, showTipsString, tipsDialogTypes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                    // Each option reopens this activity without the dialog, always at position 0.
                    // The openType differs: Analyze uses 2, New uses 1 and Continue uses 4.
                    // Wrong_Homework first fetches the wrong question ids, and Cancel only posts
                    // an event.
                    TipsDialogType type = (TipsDialogType) v.getTag();

                    if (type == TipsDialogType.Cancel) {

                        // Cancel only posts ON_QUESTION_CANCEL_DO to the EventBus. No activity is
                        // started, and the dialog is already dismissed.
                        EventBus.getDefault().post(new LogicMessage(LogicType.ON_QUESTION_CANCEL_DO));

                    } else if (type == TipsDialogType.Analyze) {
                        OldQuestionAnswerActivity.startActivityNoDialog(context, courseId, lesson_id, questionIds,
                                paragraphId, 0, 2, 1, goodsId, mCategoryId);
                    } else if (type == TipsDialogType.New) {
                        OldQuestionAnswerActivity.startActivityNoDialog(context, courseId, lesson_id, questionIds,
                                paragraphId, 0, 1, 1, goodsId, mCategoryId);

                    } else if (type == TipsDialogType.Wrong_Homework) {
                        // The wrong-question launch waits for a network call. The dialog is
                        // already gone, and doWrongHomework shows its own progress dialog while it
                        // waits.
                        doWrongHomework(context, courseId, lesson_id, paragraphId, 0, goodsId, mCategoryId);
                    } else if (type == TipsDialogType.Continue) {
                        OldQuestionAnswerActivity.startActivityNoDialog(context, courseId, lesson_id, questionIds,
                                paragraphId, 0, 4, 1, goodsId, mCategoryId);
                    }
                }
            });
            commonDialog.show();
        } else {
            //如果以上都不符合
            startActivityNoDialog(context, courseId, lesson_id, questionIds,
                    paragraphId, currentQuestionPosition, 1, 1, goodsId, mCategoryId);
        }
    }


    /**
     * This method is static, so it works only with the given context. The progress dialog and the
     * toasts use that context, and the result is either a launch with the merged wrong-question
     * ids or a "no data" or "retry" toast.
     */
    private static void doWrongHomework(final Context context, final int courseId, int lesson_id, final long paragraphId,
                                        final int currentQuestionPosition, int goodsId, final int categoryId) {

        //获取错题id序列
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        // The lesson id is sent as a string. The first subscribeOn puts the request on the io
        // scheduler. The later subscribeOn(mainThread) decides where doOnSubscribe runs, so the
        // progress dialog is shown on the main thread.
        DataApiFactory.getInstance().getStudyCenterApi().getUserErrorHomeworkLessonList(StudyCenterUserHelper.getAuthorization(), goodsId, String.valueOf(lesson_id), courseId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(context);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>>>() {
                    // Nothing happens on completion because onNext and onError dismiss the
                    // progress dialog themselves.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        // On a failed request the user only sees a retry toast. The screen is not
                        // opened.
                        ToastUtil.showMessage(context, "获取错题失败，请重试");
                    }

                    @Override
                    public void onNext(SCBaseResponseRes<List<SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO>> listSCBaseResponseRes) {
                        // Question ids from every lesson entry are merged in order. A null
                        // response, empty data, or entries that all lack ids end in the "no data"
                        // toast rather than an empty launch. Each path dismisses the progress
                        // dialog itself.
                        if (listSCBaseResponseRes != null && listSCBaseResponseRes.data != null && listSCBaseResponseRes.data.size() > 0) {
                            ArrayList<Long> qIds = new ArrayList<>();
                            for (SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO datum : listSCBaseResponseRes.data) {
                                // An entry with a null or empty id list is skipped instead of
                                // stopping the merge. Example: entries with ids [4, 5], none and
                                // [9] give [4, 5, 9].
                                List<Long> questionIds = datum.getQuestionIds();
                                if (questionIds != null && questionIds.size() > 0) {
                                    qIds.addAll(questionIds);
                                }
                            }

                            if (qIds.size() > 0) {
                                ProgressDialogUtil.dismiss();
                                // This launches with openType 3, showType 3, errorType 2 and
                                // fromPage 11. fromPage 11 gives the "错题重做" title. Because
                                // errorType is not above 2, getRectifySourceType falls through to
                                // the base value.
                                OldQuestionAnswerActivity.startActivityNoDialog(context, courseId, lesson_id, qIds,
                                        paragraphId, currentQuestionPosition, 3, 1, goodsId, categoryId, "", 3, 2, 11);
                            } else {
                                ProgressDialogUtil.dismiss();
                                ToastUtil.showMessage(context, "没有相关错题数据");
                            }
                        } else {
                            ProgressDialogUtil.dismiss();
                            ToastUtil.showMessage(context, "没有相关错题数据");
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initDataParams() {
        // The base class reads its own extras first. The lines below then set the lesson, course
        // and mode fields that this screen uses.
        super.initDataParams();
        // A negative objId is clamped to 0. No launcher in this class puts classId, so on these
        // paths it stays 0 and is later sent as null.
        objId = getIntent().getLongExtra("objId", 0);
        if (objId < 0) {
            objId = 0;
        }
        // A missing extra gives lesson 0. getLessonId and the lesson-based request then work with
        // 0.
        lessonId = getIntent().getIntExtra("lessonId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        // productId mirrors courseId, so reports and base-class requests see the course id as the
        // product id.
        productId = courseId;
        classId = getIntent().getLongExtra("classId", 0);
        // mCategoryId and currentQuestionPosition are base-class fields. Missing extras leave them
        // at 0, which means the first question.
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        String userAnswerId = getIntent().getStringExtra("userAnswerId");
        // A null user answer id is stored as "". Requests turn "" back into null before sending.
        setUserAnswerId(TextUtils.isEmpty(userAnswerId) ? "" : userAnswerId);
        // A missing extra gives showType 0. Only showType 1 changes what onGetHomeworkSuccess
        // does.
        setShowType(getIntent().getIntExtra("showType", 0));
    }

    @Override
    protected void refreshTitle() {
        // Whatever title the base class sets is replaced with "课后作业" right away. Example: fromPage
        // 10 with openType 1 shows "收藏重做", and fromPage 11 with openType 3 shows "错题重做".
        super.refreshTitle();
        middle_text.setText("课后作业");
        // The checks run in order and the last match wins. Analysis mode (openType 2) always ends
        // with "题目解析", whatever fromPage is.
        if (getFromPage() == 10 && openType != 2) {
            middle_text.setText("收藏重做");
        }

        if (getFromPage() == 11 && openType != 2) {
            middle_text.setText("错题重做");
        }
        if (openType == 2) {
            middle_text.setText("题目解析");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The presenter is built after the base views exist and is attached to this activity as
        // its view.
        mPresenter = new PaperQuestionReportPresenter();
        mPresenter.onAttach(this);
    }


    /**
     * Loads the current user's homework for lessonId. An empty user answer id is sent as null, and
     * the report object type and errorType come from the base class. The subscription goes into
     * mCompositeSubscription along with the other requests on this screen.
     */
    private void getQuestionDataFromLessonId() {
        // 根据lessonId和userId获取数据
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(mServerApi.getHomeworkByLessonId(StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId(),
                lessonId, !TextUtils.isEmpty(getUserAnswerId()) ? getUserAnswerId() : null, getReportObjType(), getErrorType())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(OldQuestionAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkListRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // A failed load shows failedView. getQuestionDataFromServer hides it again
                        // at the start of the next attempt.
                        failedView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        onGetHomeworkSuccess(homeworkListRes);
                    }
                })
        );
    }


    @Override
    protected void getQuestionDataFromServer() {
        // The error view from an earlier failed load is cleared before each new attempt.
        failedView.setVisibility(View.GONE);
        //优先根据QuestionIds获取数据

        if (questionIds == null || questionIds.size() == 0) {
            getQuestionDataFromLessonId();
        } else {
            // The ids are copied into a primitive array because the id-based request takes long[].
            long[] mLongIds = new long[questionIds.size()];
            for (int i = 0; i < questionIds.size(); i++) {
                // Each id is unboxed here, so the list must not hold a null id.
                mLongIds[i] = questionIds.get(i);
            }
            getQuestionDataByQuestiontIds(true, mLongIds);
        }
    }

    /**
     * Fetches questions and any stored answers for an explicit id array. It also sends courseId,
     * lessonId and the same answer id, report type and errorType as the lesson request. The flag
     * controls only whether the progress dialog is shown.
     */
    protected void getQuestionDataByQuestiontIds(boolean showLoadingDialog, long[] mLongIds) {
        // 根据QuestionIds获取数据
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(mServerApi.getHomeworkAndAnswerByIds(StudyCenterUserHelper.getAuthorization(),
                StudyCenterUserHelper.getUserId(), courseId, lessonId, !TextUtils.isEmpty(getUserAnswerId()) ? getUserAnswerId() : null, getReportObjType(), getErrorType(), mLongIds)
                        .subscribeOn(Schedulers.newThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // The caller can skip the progress dialog. onCompleted and onError
                                // still dismiss it either way.
                                if (showLoadingDialog) {
                                    ProgressDialogUtil.show(OldQuestionAnswerActivity.this);
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeworkListRes>() {
                            @Override
                            public void onCompleted() {
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                failedView.setVisibility(View.VISIBLE);
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onNext(HomeworkListRes homeworkListRes) {
                                onGetHomeworkSuccess(homeworkListRes);
                            }
                        })
        );
    }


    @Override
    protected void onGetHomeworkSuccess(HomeworkListRes homeworkListRes) {
        // The base class handles the list first. The report logic below then works on the state
        // the base class has built.
        super.onGetHomeworkSuccess(homeworkListRes);
        // In showType 1, a missing user answer id is taken from the first homework item. An id
        // that is already known opens the report straight away.
        if (getShowType() == 1) {
            //设置报告
            String userAnswerId = getUserAnswerId();
            if (TextUtils.isEmpty(userAnswerId)) {
                if (homeworkListRes != null && homeworkListRes.data != null) {
                    if (homeworkListRes.data.size() > 0) {
                        // Only the first item's id is kept, and no report is opened in this
                        // branch. A later submit or showReportLayout uses the stored id.
                        setUserAnswerId(homeworkListRes.data.get(0).userHomeworkIdStr);
                    }
                }
            } else {
                //去报告
                showReportView(userAnswerId, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. A click on right_text then also triggers the
        // full submit.
        super.onClick(v);
        int id = v.getId();
        // The right title button submits all answers. Other clicks are handled by the base class
        // first.
        if (id == R.id.right_text) {
            //提交作业
            submitAnswerAll();
        }
    }

    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();

        // Source types 2 and 3 are submitted as task homework. Zero paragraph and class ids are
        // sent as null.
        if (sourceType == 3
                || sourceType == 2
        ) {//提交任务作业

            // taskId, groupId and taskType come from the base class. Every launcher in this class
            // puts sourceType 1, so this branch is reached only when another caller starts the
            // screen with source type 2 or 3.
            mServerApi.submitTaskHomework(
                    StudyCenterUserHelper.getAuthorization(), taskId, groupId, taskType,
                    new Gson().toJson(submitUserAnswers), (long) courseId, (long) lessonId,
                    paragraphId != 0 ? Long.valueOf(paragraphId) : null,
                    classId != 0 ? Long.valueOf(classId) : null
            )
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            ProgressDialogUtil.show(OldQuestionAnswerActivity.this);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubmitAnswerRes>() {
                        @Override
                        public void onCompleted() {
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            ProgressDialogUtil.dismiss();
                            onSubmitAnswerFailed();
                        }

                        @Override
                        public void onNext(SubmitAnswerRes submitAnswerRes) {
                            onSubmitAnswerSuccess(submitAnswerRes);

                            // 更新数据库的答案
                            updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                        }
                    });

        } else {
            Observable<SubmitAnswerRes> submitAnswerResObservable;
            // Only errorType values above 2 take the error/collect submit path. Null, 0, 1 and 2
            // all use submitHomeWork, so the wrong-homework redo (errorType 2) is submitted as
            // ordinary homework.
            if (getErrorType() != null && getErrorType() > 0 && getErrorType() != 0 && getErrorType() != 1 &&
                    getErrorType() != 2) {
                // This path sends objId instead of the course and lesson ids. openType 3 sets the
                // next flag to 1, and fromPage 10 sets the one after it. The time value uses
                // integer division: 90000 plus 30500 gives 120, and a null counter adds 0.
                submitAnswerResObservable = DataApiFactory.getInstance().getStudyCenterApi()
                        .submitErrorOrCollectQuestionByQtype(
                                StudyCenterUserHelper.getAuthorization(), goodsId, objId, paragraphId,
                                answerStartTime, answerEndTime, new Gson().toJson(submitUserAnswers),
                                1, getErrorType(), openType == 3 ? 1 : 0, getFromPage() == 10 ? 1 : 0,
                                null, mCategoryId, (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000));
            } else {
                // The plain path sends goods, course, lesson and paragraph ids together with the
                // category. The time is worked out with the same sum divided by 1000 as the
                // error/collect path.
                submitAnswerResObservable = DataApiFactory.getInstance().getStudyCenterApi()
                        .submitHomeWork(StudyCenterUserHelper.getAuthorization(), goodsId, courseId, lessonId,
                                paragraphId, answerStartTime, answerEndTime, new Gson().toJson(submitUserAnswers),
                                mCategoryId, 1, openType == 3 ? 1 : 0, getFromPage() == 10 ? 1 : 0,
                                null, null, null, null, null, (int) ((mLastRecordTime +
                                        (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000), null, null, null);
            }
            // Both submit calls share this subscriber, and the subscription goes into
            // mCompositeSubscription.
            mCompositeSubscription.add(submitAnswerResObservable
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            ProgressDialogUtil.show(OldQuestionAnswerActivity.this);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubmitAnswerRes>() {
                        @Override
                        public void onCompleted() {
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            ProgressDialogUtil.dismiss();
                            onSubmitAnswerFailed();
                        }

                        @Override
                        public void onNext(SubmitAnswerRes submitAnswerRes) {
                            onSubmitAnswerSuccess(submitAnswerRes);

                            // 更新数据库的答案
                            updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                        }
                    }));
        }
    }

    public void onSubmitAnswerSuccess(SubmitAnswerRes submitAnswerRes) {
        // An empty or missing data list is handled as a failed submit, even though the request
        // itself succeeded.
        if (submitAnswerRes != null && submitAnswerRes.data != null && submitAnswerRes.data.size() > 0) {
            // The base-class success handling runs first. The loops below then match each returned
            // detail against every topic of every question.
            submitAnswerSuccess();
            for (int i = 0; i < submitAnswerRes.data.size(); i++) {
                AnswerDetail answerDetail = submitAnswerRes.data.get(i);
                for (QuestionInfo questionInfo : homeworkList) {
                    // Every QuestionInfo in homeworkList needs a non-null homework and topicList
                    // here. Otherwise the loop throws before the report opens.
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        // A server answer is attached only when both the question id and the topic
                        // id match. It is written to the topic in memory and to its local DB row
                        // through dbId.
                        if (topic != null && topic.qId == answerDetail.questionId &&
                                topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail;
                            //同步更新本地练习表答案信息
                            DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                        }
                    }
                }
            }

            // Listeners of action_homework_finish are notified only for source types 1, 2 and 3.
            if (sourceType == 2 || sourceType == 1 || sourceType == 3) {
                // This is a local broadcast, so only receivers registered through
                // LocalBroadcastManager in this app get it.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
            }

            if (submitAnswerRes.data != null && submitAnswerRes.data.size() > 0) {
                // The report is opened through showReportLayout, which stores the first detail's
                // user homework id before it shows the report.
                showReportLayout(submitAnswerRes);
            } else {
                CommonDialog commonDialog = new CommonDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("你已经成功提交本次课后作业啦")
                        .setLeftButton("退出报告", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                finish();
                            }
                        })
                        .setRightButton("查看全部解析", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                showAllAnalyze();
                                viewPager.setCurrentItem(0);
                            }
                        }).create();
                commonDialog.show();
            }

            //save finish count in db
            if (questionIds != null && !questionIds.isEmpty()) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        IDBApi mDbApi = DataApiFactory.getInstance().getDBApi();
                        // The write runs on a plain background thread. It reads lessonId and
                        // questionIds when it runs, not when the thread is created.
                        mDbApi.updateHomeworkProgress(lessonId, StudyCenterUserHelper.getUserId(), questionIds.size());
                    }
                })).start();
            }

        } else {
            YLog.error("question", "onSubmitAnswerSuccess data error");
            // A response with no details goes down the same failure path as a request error.
            onSubmitAnswerFailed();
        }
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // The record is keyed by user, course, lesson and source 1. startActivity looks up records
        // without the course.
        DBQuestionRecord dbRecord = new DBQuestionRecord();    //获取数据库查询对象
        dbRecord.setUserId(StudyCenterUserHelper.getUserId());//填入查询条件
        dbRecord.setCourseId(courseId);
        dbRecord.setLessonId(lessonId);
        // Course is part of this key but not of the lookup in startActivity. Two records for the
        // same lesson under different courses would both match that lookup.
        dbRecord.setSource(1);
        return dbRecord;
    }

    /**
     * 保存当前进度，下次进入显示上次的题号
     */
    @Override
    protected void saveQuestionRecord() {
        // This only adds the save-and-exit stat event. The actual saving is done by the base
        // class.
        StatAgent.onEvent(this, "Homework_clickSaveAndExit");
        super.saveQuestionRecord();
    }

    @Override
    protected void exitQuestionActivity() {
        // Only the exit-directly stat event is added here. The exit itself is left to the base
        // class.
        StatAgent.onEvent(this, "Homework_clickExitDirectly");
        super.exitQuestionActivity();
    }

    @Override
    protected void onDestroy() {
        // The destroy event is posted before super.onDestroy, while the activity is still alive.
        // The presenter is detached only after the base teardown.
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_QUESTION_ACTIVITY_DESTROY));
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        // In the wrong-question redo (openType 3) no progress record is kept on exit, whatever the
        // base class would do.
        if (openType == 3) {

            return false;
        } else {
            return super.isSaveQuestionRecordWhenExit();
        }
    }

    /**
     * The first answer detail carries the user homework id used to open the report.
     */
    private void showReportLayout(SubmitAnswerRes submitAnswerRes) {

        if (submitAnswerRes.data != null && submitAnswerRes.data.size() > 0) {
            AnswerDetail answerDetail = submitAnswerRes.data.get(0);
            // Storing the id means later question requests send it as the user answer id instead
            // of null.
            setUserAnswerId(answerDetail.userHomeworkIdStr);
            showReportView(answerDetail.userHomeworkIdStr, false);
        }
    }

    @Nullable
    @Override
    public Integer getLessonId() {
        // The field is an int, so this never returns null even though the method is marked
        // Nullable. A missing extra gives 0.
        return lessonId;
    }

    @Nullable
    @Override
    protected Integer getProductType() {
        // The product type is always 0 for this screen.
        return 0;
    }

    @Override
    protected int getRectifySourceType() {

        // A source value is picked here only when errorType is above 2: 7 when coming from collect
        // (fromPage 10), 6 when coming from wrong questions (fromPage 11). All other cases use the
        // base value.
        if (getErrorType() != null && getErrorType() > 0 && getErrorType() != 0 && getErrorType() != 1 &&
                getErrorType() != 2) {
            //收藏-解析-重做
            if (getFromPage() == 10) {
                return 7;
            }
            //错题-重做
            if (getFromPage() == 11) {
                return 6;
            }
        }
        // Example: errorType 3 with fromPage 5 reaches this line, just like errorType 2 with any
        // fromPage.
        return super.getRectifySourceType();
    }

}
