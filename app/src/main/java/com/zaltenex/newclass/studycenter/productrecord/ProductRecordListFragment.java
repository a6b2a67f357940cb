/*
 * Shows a course's recorded lessons in a list, lets the user batch-select lessons for download,
 * and opens a lesson for local or online playback. Lessons reach the fragment from the host
 * activity through setupLessonData, or from the lesson database after state restore.
 * initDownloadInfo turns each lesson into a LessonDownloadBean that the adapter displays.
 * toggleEditMode switches between browsing and selection; in selection mode, item taps and the
 * bottom bar edit each bean's isSelected flag. onAllLessonDownload then registers download tasks
 * off the main thread and saves the lesson relations. The fragment assumes its host is a
 * ProductRecordListActivity, whose download manager, course and subscriptions it shares.
 */
package com.zaltenex.newclass.studycenter.productrecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.download.ListUtils;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.CommonDownloadMessageType;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.SPProxy;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateListActivity;
import com.zaltenex.newclass.studycenter.lessoninfo.RecordLessonInfoActivity;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.DialogUtil;
import com.zaltenex.newclass.utils.DownloadLogUploadUtils;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProductRecordListFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Argument keys read back in onCreate and setCurrentCourse; the saved-state keys in
     * onSaveInstanceState are separate strings, so goods, type and category may be stored under
     * two names.
     */
    private static final String ARG_COURSE_ID = "course_id";
    private static final String ARG_LESSON_TYPE = "lesson_type";
    private static final String ARG_IS_TRYINGCOURSE = "trying_course_type";
    private static final String ARG_GOODS_ID = "goods_id";
    private static final String ARG_CATEGORY_ID = "category_id";

    /**
     * Set in onAttach by a cast, so attaching to any other activity type throws
     * ClassCastException; later code reads its download manager, course and subscription set.
     */
    private ProductRecordListActivity mParentActivity;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ProductRecordListRecyclerAdapter mRecyclerAdapter;

    /**
     * Source lessons for the list; cleared and refilled in place by setupLessonData, or replaced
     * by a database query when state is restored.
     */
    private ArrayList<DBLesson> mDBLessons = new ArrayList<>();
    /**
     * Filled in lesson order by initDownloadInfo and written as a batch to the relation table at
     * the end of each download request.
     */
    private List<DBLessonRelation> mDBLessonRelations = new ArrayList<>();
    /**
     * One bean per lesson, holding the selection flag and download state; checkAllSelectedState,
     * the bottom-bar counters and the download loop all scan this list.
     */
    private List<LessonDownloadBean> mDownloadBeans = new ArrayList<>();
    /**
     * Course the lessons belong to; initDownloadInfo, onDBLessonItemClick and the comment click
     * all read its fields without a null check, so it must be set first.
     */
    private Course mCurrentCourse;

    //判断是否选中了下载按钮中，用于控制是否显示底部下载控制Bar
    private boolean mIsInEditMode;

    private int mCategoryId;
    private int mGoodsId;
    private int mLessonType;

    // 下载模块Bar
    private View mRlytBottomBar;
    private Button mOptionSelect;//全选/取消全选
    private Button mOptionDownload;//下载（已选）

    /**
     * The course id is read only when neither the host activity nor saved state supplies a course;
     * the other four values are re-read in onCreate.
     */
    public static ProductRecordListFragment newInstance(int courseId, int lessonType,
                                                        boolean isTryingCourse, int mGoodsId, int categoryId) {
        ProductRecordListFragment fragment = new ProductRecordListFragment();

        Bundle args = new Bundle(1);
        args.putInt(ARG_COURSE_ID, courseId);
        args.putInt(ARG_LESSON_TYPE, lessonType);
        args.putBoolean(ARG_IS_TRYINGCOURSE, isTryingCourse);
        args.putInt(ARG_GOODS_ID, mGoodsId);
        args.putInt(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as a field so the fragment can call the host's download manager, course, edit-mode
        // toggle and refresh methods.
        mParentActivity = ((ProductRecordListActivity) activity);
    }

    /**
     * Copies into the existing list rather than replacing it, so nothing changes on screen until
     * initDownloadInfo rebuilds the beans.
     */
    public void setupLessonData(List<DBLesson> dbLessons) {
        mDBLessons.clear();
        mDBLessons.addAll(dbLessons);
    }

    /**
     * Rebuilds the beans and the parallel relation list from mDBLessons, then hands the ordered
     * beans to the adapter. It needs mCurrentCourse and mRecyclerAdapter to be set, so
     * onCreateView calls it only after setCurrentCourse.
     */
    private void initDownloadInfo() {
        mDownloadBeans.clear();
        mDBLessonRelations.clear();
        int size = mDBLessons.size();
        for (int i = 0; i < size; i++) {
            // Looks up the lesson version tied to this course, category and goods, so selection
            // and download state come from that relation-specific lesson.
            DBLesson lesson = mDBLessons.get(i).getRelationDBLesson(
                    mCurrentCourse.course_id, mCategoryId, mGoodsId);
            DBLessonRelation dbLessonRelation = mDBLessons.get(i).getmDBLessonRelation();
            LessonDownloadBean bean = new LessonDownloadBean(lesson,
                    mParentActivity.mDownloadManager, dbLessonRelation);
            // Carries the stored select flag over, so earlier selections survive a rebuild such as
            // the one after the video screen closes.
            bean.isSelected = lesson.select;
            mDownloadBeans.add(bean);
            mDBLessonRelations.add(dbLessonRelation);
        }
        // Ordering runs on the beans only; mDBLessonRelations keeps the original lesson order, so
        // list positions need not line up between the two.
        ListUtils.orderDownloadBean(mDownloadBeans);
        mRecyclerAdapter.setData(mDownloadBeans);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first and then overwritten by saved state when there is any, so
        // restored values win.
        mGoodsId = getArguments().getInt(ARG_GOODS_ID);
        mLessonType = getArguments().getInt(ARG_LESSON_TYPE);
        mCategoryId = getArguments().getInt(ARG_CATEGORY_ID);
        YLog.info(this, "current course savedInstanceState is " + (savedInstanceState == null));
        if (savedInstanceState != null) {
            mCurrentCourse = (Course) savedInstanceState.getSerializable("current_course");
            mGoodsId = savedInstanceState.getInt("goods_id");
            mLessonType = savedInstanceState.getInt("lesson_type");
            mCategoryId = savedInstanceState.getInt("categoryId");
            //从数据库恢复讲义列表
            if (mCurrentCourse != null) {
                // After restore only the course survives in the bundle, so the lesson list is
                // re-queried by course id and lesson type; with no saved course the list stays as
                // set earlier or empty.
                mDBLessons = (ArrayList<DBLesson>) DaoFactory.getInstance()
                        .getLessonDao().queryBuilder().where(
                                DBLessonDao.Properties.Course_id.eq(mCurrentCourse.course_id),
                                DBLessonDao.Properties.LessonType.eq(mLessonType)
                        ).list();
            }
        }
        //注册消息通知
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Course is the only object saved; the lessons are reloaded from the database in onCreate
        // instead.
        outState.putSerializable("current_course",mCurrentCourse);
        outState.putInt("goods_id", mGoodsId);
        outState.putInt("lesson_type", mLessonType);
        outState.putInt("categoryId", mCategoryId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters of the root view in the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.frg_product_record_list, null);
        mSwipeRefreshLayout = ((SwipeRefreshLayout) view.findViewById(R.id.frg_product_record_list_swipe_refresh_layout));
        //下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //禁用下拉刷新
        mSwipeRefreshLayout.setEnabled(false);

        mRecyclerView = ((RecyclerView) view.findViewById(R.id.frg_product_record_list_recycler_view));

        mRlytBottomBar = view.findViewById(R.id.frg_product_record_list_bottom_bar);
        mOptionSelect = (Button) view.findViewById(R.id.btn_option_1);
        mOptionDownload = (Button) view.findViewById(R.id.btn_option_2);
        mOptionSelect.setOnClickListener(this);
        mOptionDownload.setOnClickListener(this);

        //使用 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //测量RecycleView中item高度,默认不会主动的,会降低效率
        linearLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerAdapter = new ProductRecordListRecyclerAdapter(getActivity());
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Course first, then beans: initDownloadInfo reads mCurrentCourse.course_id, so reversing
        // these calls would throw on a fresh fragment.
        setCurrentCourse();
        initDownloadInfo();

        mRecyclerAdapter.setOnRecordLessonItemClick(new ProductRecordListRecyclerAdapter
                .OnRecordLessonItemClickListener() {
            @Override
            public void onLessonItemClick(LessonDownloadBean lessonDownloadBean) {
                if (mIsInEditMode) {
                    // Lessons with a download flag of zero or less cannot be selected, and already
                    // downloaded beans are left unchanged.
                    if (lessonDownloadBean.mDBLesson.getSafeCanDownload() <= 0) {
                        ToastUtil.showMessage(getContext(), getResources().getString(R.string.lesson_can_not_download_notice));
                        return;
                    }
                    if (!lessonDownloadBean.hasDownloaded()) {
                        lessonDownloadBean.isSelected = !lessonDownloadBean.isSelected;
                        // Both bar buttons are recomputed after every toggle so the select-all
                        // label and the download count stay in step with the beans.
                        refreshBottomLeft();
                        refreshBottomRight();
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    //个人中心，我的学习，进入课程，课程中心item，记录点击次数
                    StatAgent.onEvent(getContext(), "ProductPage_clickLessons");
                    //进入讲义详情页面
                    RecordLessonInfoActivity.showActivity(getActivity(), mCurrentCourse, lessonDownloadBean.mDBLesson, mGoodsId);
                }
            }

            @Override
            public void onPlayRecordClick(LessonDownloadBean lessonDownloadBean) {
                if (lessonDownloadBean != null) {
                    //个人中心，我的学习，进入课程，课程中心item，记录点击次数
                    StatAgent.onEvent(getContext(), "ProductPage_clickContinuetolearn");
                    onDBLessonItemClick(lessonDownloadBean);
                } else {
                    ToastUtil.showMessage(getActivity(), "当前讲义不存在");
                }
            }

            @Override
            public void onEnterVideoClick(LessonDownloadBean lessonDownloadBean) {
                if (lessonDownloadBean != null) {
                    //个人中心，我的学习，进入课程，课程中心item，记录点击次数
                    StatAgent.onEvent(getContext(),
                            "Mylearning_LessonsPageList_clickPlayRecordsVideo");
                    onDBLessonItemClick(lessonDownloadBean);
                }
            }

            @Override
            public void onLessonCommentClick(LessonDownloadBean lessonDownloadBean) {
                // Comment screen opens only when the bean has a lesson; mCurrentCourse is read
                // unguarded here.
                DBLesson dbLesson = lessonDownloadBean.getLesson();
                if (dbLesson != null) {
                    CourseEvaluateListActivity.showActivity(getActivity(), dbLesson.getSafeLesson_id()
                            , 0, mGoodsId, mCurrentCourse.course_id, dbLesson.getTitle());
                }
            }
        });

        // Pull-to-refresh is disabled above, so this listener only acts if the layout is enabled
        // again; it asks the host to reload from the server.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mParentActivity != null) {
                    mParentActivity.getDataFromServer(false);
                }

            }
        });
        return view;
    }

    /**
     * Picks the course from, in order: the host activity, the value restored in onCreate, or a
     * local database lookup by the argument course id for the current user. Each branch passes the
     * result to the adapter.
     */
    public void setCurrentCourse() {
        // 从主界面view，设置当前课程信息
        if (mParentActivity != null && mParentActivity.getmCourse() != null) {
            mCurrentCourse = mParentActivity.getmCourse();
            mRecyclerAdapter.setCourseInfo(mCurrentCourse);
        } else if (mCurrentCourse != null) {// 防止当前为Fragment恢复状态
            mRecyclerAdapter.setCourseInfo(mCurrentCourse);
        } else {//当前为Fragment是新建状态
            int courseId = getArguments().getInt(ARG_COURSE_ID);
            // The lookup may return null for an unknown id; later code reads mCurrentCourse
            // without checking.
            mCurrentCourse = DbStore.g().getCourseStorage().getCourseByClassId(courseId,
                    StudyCenterUserHelper.getUserId());
            mRecyclerAdapter.setCourseInfo(mCurrentCourse);
        }
    }

    /**
     * Passes the latest play record straight to the adapter's header.
     */
    public void refreshRecentPlayView(DBPlayRecord playRecord) {
        mRecyclerAdapter.setRecentPlayInfo(playRecord);
    }

    /**
     * Counts lessons whose study progress equals 1 and reports them as a percentage: 3 finished of
     * 4 lessons gives 100 * 3.0 / 4 = 75.0. An empty list sends nothing, which avoids dividing by
     * zero.
     */
    public void getStudyProgress() {

        int studySize = 0;
        int size = mDBLessons.size();
        for (int i = 0; i < size; i++) {
            if (mDBLessons.get(i) != null && mDBLessons.get(i).getSafeStudyProgress() == 1) {
                studySize++;
            }
        }
        if (size > 0) {
            mRecyclerAdapter.setCourseProgressInfo(100 * (double) studySize / size);
        }
    }

    /**
     * Counts every selected bean, downloaded or not, for the download button label.
     */
    private int getSelectedDownloadBeansCount() {
        int downLoadBeansSize = 0;
        for (LessonDownloadBean lessonDownloadBean : mDownloadBeans) {
            if (lessonDownloadBean.isSelected) {
                downLoadBeansSize++;
            }
        }
        return downLoadBeansSize;
    }

    //设置底部按钮 mOptionDownload显示
    public void refreshBottomRight() {
        if (checkAllSelectedState(false)) {
            //未选中
            mOptionDownload.setEnabled(false);
            mOptionDownload.setText("下载");
        } else {
            //选中其一
            mOptionDownload.setEnabled(true);
            mOptionDownload.setText("下载" + "(" + getSelectedDownloadBeansCount() + ")");
        }
    }

    //设置底部按钮 mOptionSelect显示
    public void refreshBottomLeft() {
        // The label says deselect-all only when every undownloaded bean is selected; an empty list
        // also counts as all selected.
        if (checkAllSelectedState(true)) {
            //全选中
            mOptionSelect.setText("取消全选");
        } else {
            //不全选中
            mOptionSelect.setText("全选");
        }
    }

    //切换讲义编辑模式
    public boolean toggleEditMode() {
        // Returns the new state, so callers such as the host can update their own controls to
        // match.
        mIsInEditMode = !mIsInEditMode;
        //展示或隐藏下载模块 Bar
        mRlytBottomBar.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
        //展示如隐藏下载按钮模块：批量编辑
        mRecyclerAdapter.setInEditMode(mIsInEditMode);
        mRecyclerAdapter.notifyDataSetChanged();
        return mIsInEditMode;
    }

    /**
     * Returns true when every bean not yet downloaded has isSelected equal to isSelect; downloaded
     * beans are skipped. XOR finds the first mismatch: with isSelect true, one unselected bean
     * makes it false; with isSelect false, one selected bean makes it false.
     */
    public boolean checkAllSelectedState(boolean isSelect) {
        boolean isAllSelected = true;
        for (LessonDownloadBean lessonDownloadBean : mDownloadBeans) {
            if (!lessonDownloadBean.hasDownloaded()) {
                if (isSelect ^ lessonDownloadBean.isSelected) {
                    isAllSelected = false;
                    break;
                }
            }
        }
        return isAllSelected;
    }

    //检查当前列表中是否包含可以下载的讲义
    private boolean checkAllLessonCanDownloadState() {
        boolean isCanDownload = false;
        for (LessonDownloadBean lessonDownloadBean : mDownloadBeans) {
            if (lessonDownloadBean.mDBLesson != null
                    && lessonDownloadBean.mDBLesson.getSafeCanDownload() > 0 && lessonDownloadBean.mDBLesson.getSafeStatus() == 1) {
                isCanDownload = true;
                break;
            }
        }
        return isCanDownload;
    }

    /**
     * Runs on the main thread by EventBus's method-name convention. When the video screen closes,
     * the beans, recent-play header and progress are refreshed, since playback may have changed
     * them.
     */
    public void onEventMainThread(LogicMessage msg) {
        if (msg.type == LogicType.VIDEO_ACTIVITY_DESTORY) {
            initDownloadInfo();
            if (mParentActivity != null) {
                //刷新 RecentView 模块
                mParentActivity.setRecentPlayView();
            }
            getStudyProgress();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_option_1) {
            // Select-all works only in edit mode; outside it the button just shows a notice.
            if (mIsInEditMode) {
                // 全选 or 取消全选操作
                boolean isAllSelected = checkAllSelectedState(true);
                //切换当前列表中所有讲义的状态
                for (LessonDownloadBean lessonDownloadBean : mDownloadBeans) {
                    // Only lessons with status 1 and a positive download flag change; others keep
                    // their current flag.
                    if(lessonDownloadBean.mDBLesson.getSafeStatus() == 1 && lessonDownloadBean.mDBLesson.getSafeCanDownload() > 0){
                        lessonDownloadBean.isSelected = !isAllSelected;
                    }
                }
                //检测当前列表中是否存在可以下载的讲义
                if(!checkAllLessonCanDownloadState()){
                    ToastUtil.showMessage(getContext(), R.string.all_lesson_list_cannot_download_notice);
                    return;
                }
                refreshBottomLeft();
                refreshBottomRight();
                mRecyclerAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showMessage(getContext(), "应该跳转到在线播放页面");
            }
        } else if (id == R.id.btn_option_2 && mIsInEditMode) {// 下载选中
            Network.Type type = NetUtils.getConnectedNetworkType(getContext());
            if (type == Network.Type.NO_NET) { // 无网络
                ToastUtil.showMessage(getContext(), "当前无网络...");
            } else {
                // When mobile downloads are not allowed in settings, 2G and 3G connections are
                // refused; Wi-Fi and other network types go on to download.
                boolean is3G = SPProxy.g().isAllowMobileNetworkDownload();
                if (!is3G) {
                    if (type == Network.Type.G3 || type == Network.Type.G2) {
                        ToastUtil.showMessage(getContext(), "当前为网络状态与下载设置不一致，请移步至设置界面...");
                        return;
                    }
                }
                onAllLessonDownload();
            }
        }
    }

    /**
     * 优先使用父Activity的订阅集合
     */
    public CompositeSubscription getCompositeSubscription() {
        // Attached fragments add to the host's subscription set, so the download job follows the
        // host's lifetime; the fragment's own set is used only when there is no host.
        if (mParentActivity != null) {
            return mParentActivity.getCompositeSubscription();
        } else {
            return mCompositeSubscription;
        }
    }

    /**
     * Builds download tasks for the selected beans on an IO thread, then updates the UI on the
     * main thread. The second subscribeOn makes the subscription, and so doOnSubscribe's progress
     * dialog, run on the main thread, while the first still moves the loop body to IO.
     */
    private void onAllLessonDownload() {
        getCompositeSubscription().add(Observable.create(
                new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        List<Integer> downloadLessons = new ArrayList<>();
                        for (int i = 0; i < mDownloadBeans.size(); i++) {
                            LessonDownloadBean bean = mDownloadBeans.get(i);
                            DBLesson lesson = bean.mDBLesson;
                            DBLessonRelation dbLessonRelation = lesson.getmDBLessonRelation();
                            MyDownloadInfo downloadInfo;
                            if (bean.isSelected) {
                                // Every selected lesson is logged for the download statistics,
                                // whether or not a new task starts.
                                downloadLessons.add(lesson.getSafeLesson_id());
                                //DownloadUrl用于校验该讲义是否已经提交有下载任务
                                String downloadUrl = lesson.getPak_url();
                                // A task already registered for the same package URL is reused:
                                // its id goes into the relation, which is saved for the current
                                // user, and no second task is created.
                                downloadInfo = DownloadManager.getInstance(getContext())
                                        .getAlreadyDownloadInfoByUrl(downloadUrl);

                                if (downloadInfo != null) {//表示当前讲义已经提交下载任务
                                    long DownloadId = downloadInfo.mId;
                                    dbLessonRelation.setLessonDownloadId(DownloadId);
                                    //保存讲义关联信息
                                    DataApiFactory.getInstance().getDBApi().saveDBLessonRelation(dbLessonRelation,StudyCenterUserHelper.getUserId());
                                }else{//不存在下载任务且未下载
                                    // Downloaded beans are skipped; a returned id of zero or less
                                    // leaves the relation unchanged and the class and category
                                    // names unset.
                                    if (!bean.hasDownloaded()) {
                                        //（数据库）创建下载任务
                                        long downloadId = bean.startDownload(AppPathUtil.getVideoDownloadPath(getContext()));
                                        if (downloadId > 0) {
                                            dbLessonRelation.setLessonDownloadId(downloadId);
                                            lesson.setClassName(mCurrentCourse.name);
                                            lesson.setCategoryName(mCurrentCourse.category_name);
                                        }
                                    }
                                }
                            }
                        }
                        //（数据库）保存关联表lesson信息
                        DaoFactory.getInstance().getDBLessonRelationDao().insertOrReplaceInTx(mDBLessonRelations);
                        if (!downloadLessons.isEmpty()) {
                            //统计下载的讲义
                            DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(downloadLessons);
                        }
                        // A single true value is emitted, so onNext runs once before onCompleted.
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }
        ).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(getActivity());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Completion dismisses the progress dialog and shows the
                        // added-to-downloads toast; an error only logs and dismisses.
                        ProgressDialogUtil.dismiss();
                        //提示已加入下载
                        ToastUtil.showToastWithView(getContext(), R.layout.download_toast_layout, Gravity.CENTER);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }


                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Redraws the list, tells download screens a task was added, leaves edit
                        // mode through the host, and refreshes the host's right-hand view for this
                        // lesson type.
                        mRecyclerAdapter.notifyDataSetChanged();
                        //刷新讲义管理页面
                        CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ADD).post();
                        //讲义管理模式切换展示
                        mParentActivity.toggleEditMode();
                        mParentActivity.refreshRightView(mLessonType);
                    }
                })
        );
    }


    /**
     * Decides how to play a lesson. Status 0 means not ready, and the notice includes the publish
     * date only when it is positive. Trial courses with resource 2 block lessons whose pre-study
     * flag is 0. A finished download plays the local file; otherwise it streams online, asking
     * first when not on Wi-Fi.
     */
    private void onDBLessonItemClick(LessonDownloadBean lessonDownloadBean) {
        //判断当前讲义是否可以播放
        if (lessonDownloadBean.mDBLesson.getSafeStatus() == 0) { // 未准备好
            long publicTime = lessonDownloadBean.mDBLesson.getSafePublish_date();
            if (publicTime > 0) {
                ToastUtil.showMessage(getContext(), getResources().getString(R.string.lesson_prepare_notice_params,
                        TimeUtils.getDateD(publicTime)));
            } else {
                ToastUtil.showMessage(getContext(), getResources().getString(R.string.lesson_prepare_notice_no_params));
            }
            return;
        }
        //判断试听讲义是否任然处于试听期
        if(mCurrentCourse.resource == 2 && lessonDownloadBean.mDBLesson != null && lessonDownloadBean.mDBLesson.getSafeIsPreStudy() == 0){
            ToastUtil.showMessage(getContext(), getResources().getString(R.string.trying_lesson_list_item_notice));
            return;
        }
        if (lessonDownloadBean.isDownloadComplete()) {// 下载完毕
            YLog.info(this, "onDBLessonItemClick: " + lessonDownloadBean.getFilePath());

            // A finished download whose file is gone is reported to analytics, then the user can
            // stream it or delete the task and start over.
            if (!FileUtils.exists(lessonDownloadBean.getFilePath())) {
                MobclickAgent.reportError(getContext(), new Exception("file:"
                        + lessonDownloadBean.getFilePath() + " path:"
                        + AppPathUtil.getVideoDownloadPath(getActivity())));
                new CommonDialog.Builder(getActivity())
                        .setTitle(R.string.tips)
                        .setMessage("本地视频可能已被误删，你可以选择重新下载或者在线观看？")
                        .setLeftButton("在线观看", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // Passing a null path plays the lesson online even though its
                                // download record is complete.
                                StudyCenterRouter.toCourseVideoPlayActivity(
                                        getActivity(),
                                        false,
                                        null,
                                        lessonDownloadBean.mDBLesson.getFileName(),
                                        lessonDownloadBean.mDBLesson.getLesson_id(),
                                        lessonDownloadBean.mDBLesson.getSafeCourse_id(),
                                        0,
                                        mCurrentCourse.name,
                                        "", true,
                                        mGoodsId, mCurrentCourse.category_id);

                            }
                        }).setRightButton("重新下载", new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        DBLesson lesson = lessonDownloadBean.mDBLesson;
                        // 移除当前本地数据
                        int deleteStatus = mParentActivity.mDownloadManager.deleteDownload(lessonDownloadBean.getDownloadId());
                        if (deleteStatus == 1) {// 删除成功后移除本地文件
                            FileUtils.delete(lessonDownloadBean.getFilePath());
                        }
                        lessonDownloadBean.setDownloadInfo(null);
                    }
                }).setCancelable(true)
                        .show();
            } else if (lessonDownloadBean.isInvalid()) {
                new CommonDialog.Builder(getActivity())
                        .setTitle(R.string.tips)
                        .setMessage(R.string.download_file_verify)
                        .setRightButton(R.string.go_on_play, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                StudyCenterRouter.toCourseVideoPlayActivity(
                                        getActivity(),
                                        false,
                                        lessonDownloadBean.getFilePath(),
                                        lessonDownloadBean.mDBLesson.getFileName(),
                                        lessonDownloadBean.mDBLesson.getLesson_id(),
                                        lessonDownloadBean.mDBLesson.getSafeCourse_id(),
                                        0,
                                        mCurrentCourse.name,
                                        mCurrentCourse.category_name, true,
                                        mGoodsId, mCurrentCourse.category_id);
                            }
                        })
                        .setLeftButton(R.string.i_know, null)
                        .show();
            } else {
                // A normal finished download plays from the local file path.
                StudyCenterRouter.toCourseVideoPlayActivity(
                        getActivity(),
                        false,
                        lessonDownloadBean.getFilePath(),
                        lessonDownloadBean.getFileName(),
                        lessonDownloadBean.getLessonId(),
                        lessonDownloadBean.mDBLesson.getSafeCourse_id(),
                        0,
                        mCurrentCourse.name,
                        mCurrentCourse.category_name, true,
                        mGoodsId, mCurrentCourse.category_id);
            }
        } else {
            // No network shows a notice; Wi-Fi streams at once with a null path; any other
            // connection shows the Wi-Fi warning dialog first.
            if (!NetUtils.isNetConnected(getActivity())) {
                ToastUtil.showMessage(getContext(), "当前无网络连接，请连接网络或下载后进行观看");
            } else if (NetUtils.isWifiConnected(getActivity())) {
                StudyCenterRouter.toCourseVideoPlayActivity(
                        getActivity(),
                        false,
                        null,
                        lessonDownloadBean.getFileName(),
                        lessonDownloadBean.getLessonId(),
                        lessonDownloadBean.mDBLesson.getSafeCourse_id(),
                        0,
                        mCurrentCourse.name,
                        mCurrentCourse.category_name, true,
                        mGoodsId, mCurrentCourse.category_id);
            } else {
                DialogUtil.showWifiDialog(getActivity(), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        StudyCenterRouter.toCourseVideoPlayActivity(
                                getActivity(),
                                false,
                                null,
                                lessonDownloadBean.getFileName(),
                                lessonDownloadBean.getLessonId(),
                                lessonDownloadBean.mDBLesson.getSafeCourse_id(),
                                0,
                                mCurrentCourse.name,
                                mCurrentCourse.category_name, true,
                                mGoodsId, mCurrentCourse.category_id);
                    }
                });
            }
        }
    }
}
