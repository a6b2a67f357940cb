/*
 * Shows one recorded lesson of a course: its title, study tag and update status, plus entry points
 * to play the video, download it, and open the homework, evaluations, ask-a-teacher screen and the
 * lesson's material file. onCreate reads the course, lesson and goods id from the launch intent
 * and resolves the lesson for that course and goods. It then starts three loads: homework ids and
 * the evaluation list through server APIs on RxJava, and the material info through the presenter,
 * which answers through the view methods here. Every click is routed through one onClick, and
 * playback is decided in onDBLessonClick from publish status, download state and network. Material
 * download progress is polled with delayed UIHandler messages, and an EventBus subscription held
 * between onCreate and onDestroy updates the evaluation guide after a commit.
 */
package com.zaltenex.newclass.studycenter.lessoninfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.response.EvaluateListRes;
import com.edu24.data.server.response.HomeworkIdsRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateListActivity;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.DialogUtil;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view, so the presenter can show and dismiss the loading dialog, share
 * the subscription set and report material status back here; it is also the single click listener
 * for all six clickable views.
 */
public class RecordLessonInfoActivity extends AppBaseActivity implements View.OnClickListener, IRecordLessonInfoPresenter.IRecordLessonInfoView {

    /**
     * Formats the publish date shown for lessons not yet updated, as month.day hour:minute in the
     * device locale; for example, 5 March at 14:30 becomes "03.05 14:30".
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());
    /**
     * Replaced in onCreate by the lesson resolved for the current course, category and goods, so
     * every later read uses that copy; homework ids are stored into it when they arrive.
     */
    public DBLesson mDBLesson;
    private DownloadManager mDownloadManager;
    /**
     * Wraps the lesson together with the download manager and relation; its state drives the
     * download tag, and onDBLessonClick uses it to choose between local play and streaming.
     */
    private LessonDownloadBean mLessonDownloadBean;
    /**
     * Per-goods relation of the lesson, taken from the resolved lesson; it receives the download
     * id after queuing, and its can-download count hides the download row. Every write here is
     * guarded by a null check.
     */
    private DBLessonRelation mDBLessonRelation;
    private Course mCurrentCourse;
    /**
     * Goods id from the intent, 0 when absent; it is passed on to the homework, evaluation, ask
     * and video screens.
     */
    private int mGoodsId;

    private TextView mLessonInfoNameView;
    private TextView mLessonInfoTimeStatusView;
    private TextView mLessonInfoLearnTagView;
    private TextView mLessonEnterView;
    private TextView mLessonDownloadStatusTagView;

    private View mDownloadLayoutView;
    private View mHomeworkLayoutView;
    private View mLessonEvaluateLayoutView;
    private View mLessonAskLayoutView;
    private View mLessonEvaluateGuideView;
    private View mMaterialLayoutView;

    private TextView mMaterialSizeTextView;
    private TextView mMaterialStatusTextView;
    /**
     * Material file for this lesson as last reported by the presenter; while null, the material
     * row is hidden and its click returns at once.
     */
    private MaterialDetailDownloadBean mMaterialDownloadBean;

    /**
     * Created only when the intent carries a lesson, which is why onHandleMessage checks it for
     * null.
     */
    private IRecordLessonInfoPresenter mRecordLessonInfoPresenter;
    /**
     * Both constants are sent as fixed arguments of getEvaluateList in
     * getLessonDetailEvaluateState.
     */
    public final static int TYPE_OWN_EVALUATE = 1;
    public final static int PRODUCT_COMMIT_RECORD_TYPE = 0;
    /**
     * Milliseconds between material download status refreshes: each queued refresh runs 2 seconds
     * after the previous one was posted.
     */
    private final static int REFRESH_DELAY = 2000;

    /**
     * Created lazily on the first successful material download add and reused afterwards;
     * onDestroy clears its queued messages so no refresh reaches a destroyed screen.
     */
    private ModuleBaseActivity.UIHandler mUIHandler;

    /**
     * The three extra keys must match the ones onCreate reads; Course and DBLesson are read back
     * with getSerializableExtra, so they travel as serializable extras.
     */
    public static void showActivity(Context c, Course course, DBLesson dbLesson, int goodsId) {
        Intent intent = new Intent(c, RecordLessonInfoActivity.class);
        intent.putExtra("extra_course", course);
        intent.putExtra("extra_dblesson", dbLesson);
        intent.putExtra("extra_goods_id", goodsId);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_lesson_info);
        // Registered before any view work so onEvent receives LogicMessage posts for the whole
        // life of the screen; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mLessonInfoNameView = (TextView) findViewById(R.id.record_lesson_info_lesson_name_view);
        mLessonInfoTimeStatusView = (TextView) findViewById(R.id.record_lesson_info_time_status_view);
        mLessonInfoLearnTagView = (TextView) findViewById(R.id.record_lesson_info_learn_tag);
        mLessonEnterView = (TextView) findViewById(R.id.record_lesson_info_enter_view);
        mDownloadLayoutView = findViewById(R.id.record_lesson_info_download_layout);
        mLessonDownloadStatusTagView = (TextView) findViewById(R.id.record_lesson_info_download_status_view);
        mHomeworkLayoutView = findViewById(R.id.record_lesson_info_homework_layout);
        mLessonEvaluateLayoutView = findViewById(R.id.record_lesson_info_evaluate_layout);
        mLessonAskLayoutView = findViewById(R.id.record_lesson_info_ask_layout);
        mLessonEvaluateGuideView = findViewById(R.id.record_lesson_info_have_evaluate_view);
        mMaterialLayoutView = findViewById(R.id.record_lesson_info_material_download_layout);
        mMaterialSizeTextView = (TextView) findViewById(R.id.record_lesson_info_material_size_view);
        mMaterialStatusTextView = (TextView) findViewById(R.id.record_lesson_info_material_download_status_view);

        // All six views share this activity as listener and are told apart by view id in onClick.
        mLessonEnterView.setOnClickListener(this);
        mDownloadLayoutView.setOnClickListener(this);
        mHomeworkLayoutView.setOnClickListener(this);
        mLessonEvaluateLayoutView.setOnClickListener(this);
        mLessonAskLayoutView.setOnClickListener(this);
        mMaterialLayoutView.setOnClickListener(this);

        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        // A missing goods id defaults to 0, and a missing lesson leads to finish() below.
        mCurrentCourse = (Course) getIntent().getSerializableExtra("extra_course");
        mDBLesson = (DBLesson) getIntent().getSerializableExtra("extra_dblesson");
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        if (mDBLesson != null) {
            // Swaps the passed lesson for the copy tied to this course id, category id and goods
            // id, which also carries the relation read next. This uses mCurrentCourse, so a course
            // extra is required whenever a lesson extra is given.
            mDBLesson = mDBLesson.getRelationDBLesson(mCurrentCourse.course_id, mCurrentCourse.category_id, mGoodsId);
            mDBLessonRelation = mDBLesson.getmDBLessonRelation();
            mLessonDownloadBean = new LessonDownloadBean(mDBLesson, mDownloadManager, mDBLessonRelation);
            mLessonInfoNameView.setText(mDBLesson.getTitle());
            //设置学习状态
            setStudyState(mLessonInfoLearnTagView, mDBLesson.getSafeStudyProgress());
            // Status 0 or 2, or course resource 2 or 4, hides the download row and disables the
            // play entry, but only the two status cases also fill the time text. For example,
            // resource 2 with status 1 hides the download row and disables play, with no time text
            // shown.
            if (mDBLesson.getSafeStatus() == 0 || mDBLesson.getSafeStatus() == 2 || mCurrentCourse.resource == 2 || mCurrentCourse.resource == 4) {
                //如果是试听课程，那么状态为未更新，并且不可以下载
                mDownloadLayoutView.setVisibility(View.GONE);
                mLessonEnterView.setEnabled(false);
                if (mDBLesson.getSafeStatus() == 0 || mDBLesson.getSafeStatus() == 2) {
                    long date = mDBLesson.getSafePublish_date();
                    // A positive publish date is shown through mSimpleDateFormat; 0 or less falls
                    // back to the generic not-updated string.
                    if (date > 0) {
                        mLessonInfoTimeStatusView.setText("课程视频将于" + mSimpleDateFormat.format(new Date(date)) + "更新");
                    } else {
                        mLessonInfoTimeStatusView.setText(getString(R.string.record_lesson_info_not_update_string));
                    }
                    mLessonInfoTimeStatusView.setVisibility(View.VISIBLE);
                }
            } else {
                mLessonInfoTimeStatusView.setText(getString(R.string.record_lesson_info_already_update_string));
                mLessonInfoTimeStatusView.setVisibility(View.VISIBLE);
                // The row is hidden only when a relation exists and its can-download value is 0 or
                // less; a null relation still shows the row and sets the tag.
                if (mDBLessonRelation != null && mDBLessonRelation.getSafeLessonCanDownload() <= 0) {
                    mDownloadLayoutView.setVisibility(View.GONE);
                } else {
                    mDownloadLayoutView.setVisibility(View.VISIBLE);
                    setDownloadTag();
                }
            }
            // Built before the three loads because getMaterialLessonInfo calls through it; the
            // presenter reports back through the IRecordLessonInfoView methods below.
            mRecordLessonInfoPresenter = new RecordLessonInfoPresenter(this, mDownloadManager, getApplicationContext());
            getHomeWorkInfo();
            getMaterialLessonInfo();
            getLessonDetailEvaluateState();
        } else {
            // Without a lesson there is nothing to show, so the screen closes, and no presenter or
            // request is created.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate. Passing null to removeCallbacksAndMessages drops
        // every pending refresh message, so the polling loop cannot call the presenter after
        // destruction.
        EventBus.getDefault().unregister(this);
        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
        }
    }

    private void getMaterialLessonInfo() {
        // The result arrives asynchronously in getMaterialLessonInfoSuccess.
        mRecordLessonInfoPresenter.getMaterialLessonInfo(mDBLesson.getSafeLesson_id());
    }

    @Override
    public void getMaterialLessonInfoSuccess(MaterialDetailDownloadBean downloadBean) {
        // Stored even when null, so later clicks and handler refreshes see the latest answer.
        mMaterialDownloadBean = downloadBean;
        if (downloadBean == null) {
            mMaterialLayoutView.setVisibility(View.GONE);
        } else {
            // A material not yet downloaded shows the download label. A downloaded one in state 5
            // shows the view label, and any other state shows the in-progress label.
            if (!downloadBean.hasDownloaded()) {
                mMaterialStatusTextView.setText("下载");
            } else {
                switch (downloadBean.getState()) {
                    case 5:
                        mMaterialStatusTextView.setText("查看");
                        break;
                    default:
                        mMaterialStatusTextView.setText("下载中");
                        break;
                }
            }
            mMaterialSizeTextView.setText(downloadBean.mDBMaterialDetailInfo.getMaterialStringSize());
            mMaterialLayoutView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Returns the subscription set inherited from the base activity, so the presenter's
        // requests are collected in the same container as the requests made here.
        return mCompositeSubscription;
    }

    @Override
    public void showLoadingView() {
        ProgressDialogUtil.show(RecordLessonInfoActivity.this);
    }

    @Override
    public void dissLoadingView() {
        ProgressDialogUtil.dismiss();
    }

    private void addMaterialDownload(MaterialDetailDownloadBean downloadBean) {
        // The outcome arrives in onAddMaterialDownloadRes.
        mRecordLessonInfoPresenter.addMaterialDownload(downloadBean);
    }

    @Override
    public void onAddMaterialDownloadRes(boolean isSuccess) {
        // Only a successful add starts polling: the first status refresh is posted 2 seconds
        // later. A failed add shows nothing and schedules nothing.
        if (isSuccess) {
            ToastUtil.showMessage(getApplicationContext(), "添加下载成功！");
            if (mUIHandler == null) {
                mUIHandler = new ModuleBaseActivity.UIHandler(this);
            }
            mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);
        }
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        // Each handled message asks the presenter to re-read the material's download state, and
        // the answer comes back through onDownloadStatus. The guards skip the refresh until both
        // the presenter and a material exist.
        if (mRecordLessonInfoPresenter != null && mMaterialDownloadBean != null) {
            mRecordLessonInfoPresenter.refreshMaterialDownloadStatus(mMaterialDownloadBean);
        }
    }

    @Override
    public void onDownloadStatus(boolean isSuccess) {
        // A successful status shows the view label. Otherwise the in-progress label stays and
        // another refresh is posted 2 seconds later, so polling continues until a successful
        // status arrives or the screen is destroyed.
        if (isSuccess) {
            mMaterialStatusTextView.setText("查看");
            if (mUIHandler != null) {
                mUIHandler.removeCallbacks(null);
            }
        } else {
            mMaterialStatusTextView.setText("下载中");
            if (mUIHandler != null) {
                mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);
            }
        }
    }

    private void getHomeWorkInfo() {
        IServerApi mServerApi = DataApiFactory.getInstance().getServerApi();
        // Asks for the homework ids of just this lesson; the response map is keyed by lesson id as
        // a string.
        mCompositeSubscription.add(mServerApi.getHomeworkIdsByLessonIds(StudyCenterUserHelper.getAuthorization(),
                new int[]{mDBLesson.getLesson_id()})
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because the subscribeOn(mainThread) below comes after doOnSubscribe,
                        // this dialog is shown on the UI thread, while the earlier subscribeOn(io)
                        // keeps the request itself off it.
                        ProgressDialogUtil.show(RecordLessonInfoActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkIdsRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // Errors are only logged; the homework row keeps the visibility set by the
                        // layout.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkIdsRes homeworkIdsRes) {
                        Map<String, List<Long>> homeworkIdsMap = homeworkIdsRes.data;
                        // An empty map hides the row. Otherwise the row shows only if this
                        // lesson's key holds at least one id; for example, {"123":[9,10]} for
                        // lesson 123 shows it and stores [9,10].
                        if (homeworkIdsMap.isEmpty()) {
                            mHomeworkLayoutView.setVisibility(View.GONE);
                        } else {
                            List<Long> homeworkIds = homeworkIdsMap.get(String.valueOf(mDBLesson.getLesson_id()));
                            if (homeworkIds != null && homeworkIds.size() > 0) {
                                mHomeworkLayoutView.setVisibility(View.VISIBLE);
                                // Stored on mDBLesson, which onClick passes to the homework
                                // screen.
                                mDBLesson.questionIds = homeworkIds;
                            } else {
                                mHomeworkLayoutView.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * 获取单个课详情的评测状态
     */
    private void getLessonDetailEvaluateState() {
        int mLessonId = mDBLesson == null ? 0 : mDBLesson.getLesson_id();
        mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi()
                .getEvaluateList(mLessonId, PRODUCT_COMMIT_RECORD_TYPE, TYPE_OWN_EVALUATE, 0, 12, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EvaluateListRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(EvaluateListRes evaluateListRes) {
                        // Any returned evaluation hides the guide, with INVISIBLE keeping its
                        // layout space; an empty or null list shows it. A null response changes
                        // nothing, and errors are only logged.
                        if (evaluateListRes != null) {
                            //评测
                            if (evaluateListRes.data != null && evaluateListRes.data.size() > 0) {
                                mLessonEvaluateGuideView.setVisibility(View.INVISIBLE);
                            } else {
                                mLessonEvaluateGuideView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
        );
    }

    private void addLessonDownload() {
        final String downloadUrl = mLessonDownloadBean.mDBLesson.getPak_url();
        // The queueing work runs on an io thread and emits true once it finishes without throwing,
        // so onNext updates the tag whether a new download was started or an existing one was
        // reused.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                //判断是否已在已经存在下载队列中
                MyDownloadInfo downloadInfo = mDownloadManager.getAlreadyDownloadInfoByUrl(downloadUrl);
                // An existing download for the same package URL is reused instead of starting a
                // second one; its id is saved to the relation for the current user so the lesson
                // links to it.
                if(downloadInfo != null) {
                    long downloadId = downloadInfo.mId;
                    if (mDBLessonRelation != null) {
                        mDBLessonRelation.setLessonDownloadId(downloadId);
                        DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(mDBLessonRelation, StudyCenterUserHelper.getUserId());
                    }
                } else {
                    //在当前用户中添加下载课程
                    long downloadId = mLessonDownloadBean.startDownload(AppPathUtil.getVideoDownloadPath(getApplicationContext()));
                    // A new download's id is saved only when it is positive; otherwise the
                    // relation is left as it was.
                    if (downloadId > 0 && mDBLessonRelation != null) {
                        mDBLessonRelation.setLessonDownloadId(downloadId);
                        DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(mDBLessonRelation, StudyCenterUserHelper.getUserId());
                    }
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Same scheduling as getHomeWorkInfo: the dialog is shown on the main
                        // thread while the queueing runs on io.
                        ProgressDialogUtil.show(RecordLessonInfoActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from queueing or from saving the relation ends here; the
                        // tag keeps its previous text.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessage(getApplicationContext(), "添加下载失败！");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mLessonDownloadStatusTagView.setText("下载中");
                        ToastUtil.showToastWithView(RecordLessonInfoActivity.this,
                                R.layout.download_toast_layout, Gravity.CENTER);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_lesson_info_download_layout) {//本堂课下载
            StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickDownload");
            // A lesson not yet downloaded asks for confirmation before queueing; an existing
            // download, finished or not, goes to onDBLessonClick, which sorts out the state.
            if (!mLessonDownloadBean.hasDownloaded()) {
                new CommonDialog.Builder(RecordLessonInfoActivity.this)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.request_download_string)
                        .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {

                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                addLessonDownload();
                            }
                        }).setLeftButton(R.string.cancel, null).show();
            } else {
                if (mLessonDownloadBean.getState() != 5) {
                    onDBLessonClick(mLessonDownloadBean);
                } else {
                    //已经下载了
                    onDBLessonClick(mLessonDownloadBean);
                }
            }
        } else if (id == R.id.record_lesson_info_homework_layout) {//课后作业
            StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickLessonsHomework");
            // Passes the course id, the lesson with any stored question ids, its homework progress
            // and the goods id; the remaining arguments are fixed.
            OldQuestionAnswerActivity.startActivity(RecordLessonInfoActivity.this,
                    mCurrentCourse.course_id, mDBLesson,
                    mDBLesson.getHomeworkProgress(),
                    mGoodsId, false,
                    0, 0);
        } else if (id == R.id.record_lesson_info_evaluate_layout) {//评语
            StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickLessonsEvaluate");
            // Evaluation and ask-teacher both need a network and stop with a toast when none is
            // available.
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                ToastUtil.showMessage(getApplicationContext(), "当前网络异常！");
                return;
            }
            int mLessonId = mDBLesson == null ? 0 : mDBLesson.getLesson_id();
            String objName = mDBLesson == null ? "" : mDBLesson.getTitle();
            CourseEvaluateListActivity.showActivity(RecordLessonInfoActivity.this,
                    mLessonId, 0, mGoodsId, mCurrentCourse.course_id, objName);
        } else if (id == R.id.record_lesson_info_ask_layout) {//询老师
            StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickLessonsAsk");
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                ToastUtil.showMessage(getApplicationContext(), "当前网络异常！");
                return;
            }
            // Opening the ask screen uses only the course category and goods id, not the lesson.
            StudyCenterRouter.startcommitAnswerActivity(RecordLessonInfoActivity.this, mCurrentCourse.category_id, this.mGoodsId);
        } else if (id == R.id.record_lesson_info_enter_view) {
            //点击观看课程
            onDBLessonClick(mLessonDownloadBean);
        } else if (id == R.id.record_lesson_info_material_download_layout) {
            // Ignored until the presenter has reported a material that carries detail info.
            if (mMaterialDownloadBean == null || mMaterialDownloadBean.mDBMaterialDetailInfo == null) {
                //ignore
                return;
            }
            // A material not yet downloaded is queued. A downloaded one in state 5 opens pdf files
            // in the pdf viewer and epub files in the book reader, keyed by material id; any other
            // state or format does nothing.
            if (!mMaterialDownloadBean.hasDownloaded()) {
                addMaterialDownload(mMaterialDownloadBean);
            } else {
                if (mMaterialDownloadBean.getState() == 5) {
                    if ("pdf".equals(mMaterialDownloadBean.mDBMaterialDetailInfo.getMaterialFileFormat())) {
                        PdfViewActivity.showActivity(RecordLessonInfoActivity.this,
                                mMaterialDownloadBean.getFilePath(),
                                mMaterialDownloadBean.getFileName(),
                                mMaterialDownloadBean.getB().getUserType() == 1);
                    } else if ("epub".equals(mMaterialDownloadBean.mDBMaterialDetailInfo.getMaterialFileFormat())) {
                        BookReadingActivity.start(RecordLessonInfoActivity.this, mMaterialDownloadBean.getFilePath(), mMaterialDownloadBean.mDBMaterialDetailInfo.getMaterialID().intValue());
                    }
                }
            }
        }
    }

    private void setDownloadTag() {
        // Maps the bean state to one of three tags: 5 to downloaded, 2, 3, 4 and 6 to downloading,
        // and 0 to not downloaded. Any other state, such as 1, leaves the tag text unchanged.
        switch (mLessonDownloadBean.getState()) {
            case 5:
                setDownloadState(mLessonDownloadStatusTagView, 1);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                setDownloadState(mLessonDownloadStatusTagView, 0);
                break;
            case 0:
                setDownloadState(mLessonDownloadStatusTagView, -1);
                break;
        }
    }

    private void setDownloadState(TextView tagView, int state) {
        // The values -1, 0 and 1 select the not-downloaded, downloading and downloaded text; other
        // values leave the text unchanged.
        switch (state) {
            case -1:
                tagView.setText("未下载");
                break;
            case 0:
                tagView.setText("下载中");
                break;
            case 1:
                tagView.setText("已下载");
                break;
        }
    }

    /**
     * 设置学习状态的显示
     */
    private void setStudyState(TextView tagView, int state) {
        // Study progress 0, 1 and -1 select the learning, completed and to-learn text, each with
        // its own color and border; any other value leaves the tag as the layout defines it.
        switch (state) {
            case 0:
                tagView.setText("学习中");
                tagView.setTextColor(getResources().getColor(R.color.product_record_list_item_learning_tag_color));
                tagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_record_list_learning));
                break;
            case 1:
                tagView.setText("已完成");
                tagView.setTextColor(getResources().getColor(R.color.product_record_list_item_already_learn_tag_color));
                tagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_record_list_already_learn));
                break;
            case -1:
                tagView.setText("待学习");
                tagView.setTextColor(getResources().getColor(R.color.product_record_list_item_ready_to_learn_tag_color));
                tagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_record_list_ready_to_learn));
                break;
        }
    }

    public void setLessonStudyState(LessonDownloadBean itemDownloadBean) {
    }

    /**
     * 播放视频处理
     *
     * @param lessonDownloadBean
     */
    private void onDBLessonClick(final LessonDownloadBean lessonDownloadBean) {
        // Status 0 blocks playback with a toast. With a positive publish date the message includes
        // that date; otherwise a generic preparing message is shown.
        if (lessonDownloadBean.mDBLesson.getSafeStatus() == 0) {
            long date = lessonDownloadBean.mDBLesson.getSafePublish_date();
            if (date > 0) {
                //提示课程的更新日期，更新后可观看
                ToastUtil.showMessage(getApplicationContext(),
                        getResources().getString(R.string.lesson_prepare_notice_params,
                                TimeUtils.getDateD(date)));
            } else {
                //该课程尚未更新，正在制作中，更新后可观看
                ToastUtil.showMessage(getApplicationContext(),
                        getResources().getString(R.string.lesson_prepare_notice_no_params));
            }
        } else {
            // Course resource 2 together with a lesson whose pre-study flag is 0 is blocked with a
            // notice; every other case goes on to play.
            if (this.mCurrentCourse.resource == 2 && lessonDownloadBean.mDBLesson != null && lessonDownloadBean.mDBLesson.getSafeIsPreStudy() == 0) {
                //试听课程，点击非支持试听的课程播放视频做提示
                ToastUtil.showMessage(getApplicationContext(),
                        getResources().getString(R.string.trying_lesson_list_item_notice));
            } else {
                StatAgent.onEvent(getApplicationContext(), "LessonsPage_clickPlayRecordsVideo");
                // A finished download is played from the local file, but only after checking that
                // the file still exists and that the download is not marked invalid.
                if (lessonDownloadBean.isDownloadComplete()) {//已下载完成
                    YLog.info(this, "onDBLessonClick: " + lessonDownloadBean.getFilePath());
                    // When the file is gone, the left button streams online with a null path and
                    // the right button deletes the record and queues the download again.
                    if (!FileUtils.exists(lessonDownloadBean.getFilePath())) {
                        new CommonDialog.Builder(RecordLessonInfoActivity.this)
                                .setTitle(R.string.tips)
                                .setMessage("本地视频可能已被误删，你可以选择重新下载或者在线观看？")
                                .setLeftButton("在线观看", new CommonDialog.OnButtonClickListener() {

                                    @Override
                                    public void onClick(CommonDialog dialog,
                                                        int which) {
                                        setLessonStudyState(lessonDownloadBean);
                                        StudyCenterRouter.toCourseVideoPlayActivity(RecordLessonInfoActivity.this,
                                                false, null,
                                                lessonDownloadBean.mDBLesson.getFileName(),
                                                lessonDownloadBean.mDBLesson.getLesson_id(),
                                                lessonDownloadBean.mDBLesson.getSafeCourse_id(), 0,
                                                RecordLessonInfoActivity.this.mCurrentCourse.name,
                                                "", true, mGoodsId, mCurrentCourse.category_id);
                                    }
                                }).setRightButton("重新下载", new CommonDialog.OnButtonClickListener() {

                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // 1.清除下载中，下载过的数据库记录
                                // 2.清除文件，并重新下载该课程
                                DBLesson dbLesson = lessonDownloadBean.mDBLesson;
                                // The file is deleted only when the manager reports exactly one
                                // download removed. The bean's download info is then cleared
                                // before addLessonDownload, so the bean stops reporting the old
                                // download.
                                if (mDownloadManager.deleteDownload(lessonDownloadBean.getDownloadId()) == 1) {
                                    FileUtils.delete(lessonDownloadBean.getFilePath());
                                }
                                lessonDownloadBean.setDownloadInfo(null);
                                addLessonDownload();
                            }
                        }).setCancelable(true).show();
                    } else if (lessonDownloadBean.isInvalid()) {
                        // An invalid file plays only if the user chooses to continue; the other
                        // button just closes the dialog.
                        new CommonDialog.Builder(RecordLessonInfoActivity.this)
                                .setTitle(R.string.tips)
                                .setMessage(R.string.download_file_verify)
                                .setRightButton(R.string.go_on_play, new CommonDialog.OnButtonClickListener() {

                                    @Override
                                    public void onClick(CommonDialog dialog,
                                                        int which) {
                                        setLessonStudyState(lessonDownloadBean);
                                        StudyCenterRouter.toCourseVideoPlayActivity(RecordLessonInfoActivity.this,
                                                false, lessonDownloadBean.getFilePath(),
                                                lessonDownloadBean.mDBLesson.getFileName(),
                                                lessonDownloadBean.mDBLesson.getLesson_id(),
                                                lessonDownloadBean.mDBLesson.getSafeCourse_id(), 0,
                                                RecordLessonInfoActivity.this.mCurrentCourse.name,
                                                RecordLessonInfoActivity.this.mCurrentCourse.category_name,
                                                true, mGoodsId, mCurrentCourse.category_id);
                                    }
                                }).setLeftButton(R.string.i_know, null).show();
                    } else {
                        setLessonStudyState(lessonDownloadBean);
                        // Normal local playback passes the downloaded file path, so the player
                        // reads the local file.
                        StudyCenterRouter.toCourseVideoPlayActivity(RecordLessonInfoActivity.this, false,
                                lessonDownloadBean.getFilePath(),
                                lessonDownloadBean.getFileName(), lessonDownloadBean.getLessonId(),
                                lessonDownloadBean.mDBLesson.getSafeCourse_id(), 0,
                                mCurrentCourse.name, mCurrentCourse.category_name,
                                true, mGoodsId, mCurrentCourse.category_id);
                    }
                } else {
                    // A lesson that is not downloaded needs a network. With no connection a toast
                    // is shown, on wifi it streams at once, and on any other connection the wifi
                    // dialog asks first; streams pass a null path.
                    if (!NetUtils.isNetConnected(RecordLessonInfoActivity.this)) {
                        ToastUtil.showMessage(getApplicationContext(),
                                "当前无网络连接，请连接网络或下载后进行观看");
                    } else {
                        if (NetUtils.isWifiConnected(RecordLessonInfoActivity.this)) {
                            setLessonStudyState(lessonDownloadBean);
                            StudyCenterRouter.toCourseVideoPlayActivity(RecordLessonInfoActivity.this,
                                    false, null,
                                    lessonDownloadBean.getFileName(), lessonDownloadBean.getLessonId(),
                                    lessonDownloadBean.mDBLesson.getSafeCourse_id(), 0,
                                    mCurrentCourse.name, mCurrentCourse.category_name,
                                    true, mGoodsId, mCurrentCourse.category_id);
                        } else {
                            DialogUtil.showWifiDialog(RecordLessonInfoActivity.this, new CommonDialog.OnButtonClickListener() {

                                @Override
                                public void onClick(CommonDialog dialog, int which) {
                                    setLessonStudyState(lessonDownloadBean);
                                    StudyCenterRouter.toCourseVideoPlayActivity(RecordLessonInfoActivity.this,
                                            false, null,
                                            lessonDownloadBean.getFileName(), lessonDownloadBean.getLessonId(),
                                            lessonDownloadBean.mDBLesson.getSafeCourse_id(), 0,
                                            mCurrentCourse.name, mCurrentCourse.category_name,
                                            true, mGoodsId, mCurrentCourse.category_id);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * EventBus delivers LogicMessage posts here. Only ON_COMMIT_EVALUATE_SUCCESS with an
     * evaluateType of 0 hides the guide, the same effect an existing evaluation has in
     * getLessonDetailEvaluateState; other types and messages are ignored.
     */
    public void onEvent(LogicMessage msg) {
        if (msg.type instanceof LogicType) {
            switch (msg.type) {
                case ON_COMMIT_EVALUATE_SUCCESS:
                    if (msg.ps != null && msg.ps.containsKey("evaluateType")) {
                        int type = (Integer) msg.get("evaluateType");
                        if (type == 0) {
                            mLessonEvaluateGuideView.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
            }
        }
    }

}
