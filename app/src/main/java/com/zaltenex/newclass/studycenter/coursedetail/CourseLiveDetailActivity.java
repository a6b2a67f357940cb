/*
 * Runs the detail screen of a live course: it reads its launch extras, builds a presenter that
 * loads the lesson node tree and the playback record list, and then either shows the live tips
 * view or plays a playback record in the player. Data flows from onCreate to initView, which fires
 * the presenter request, and back into onGetLiveProductLessonInfoByIdSuccess. That callback stores
 * the nodes and records, creates the player only when records exist, and picks the first position
 * to show. mCurPlayingLiveInfoHelper holds the selected node; list clicks, menu actions, casting
 * and result handling all read it. The paragraph receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.pageradapter.BaseCourseViewPagerAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CurPlayingLiveInfoHelper;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog;
import com.zaltenex.newclass.studycenter.coursedetail.widget.LiveInfoTipsView;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.BaseCourseNode;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLiveLesson;
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLivePlayback;
import com.zaltenex.newclass.studycenter.playerdetails.model.CourseLiveDetailsModel;
import com.zaltenex.newclass.studycenter.playerdetails.presenter.CourseLiveDetailsPresenter;
import com.zaltenex.newclass.studycenter.playerdetails.presenter.CourseLiveDetaisContract;
import com.zaltenex.newclass.studycenter.resource.CourseDetailResourceFragment;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.StudyCenterMediaController;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel;
import com.lorlanex.android.studycenter.response.LiveProductLessonData;
import com.yy.android.educommon.log.YLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播课程详情页：直播课节列表、直播提示及回放播放
 */
public class CourseLiveDetailActivity extends BaseCourseDetailActivity implements CourseLiveDetaisContract.IView {
    /**
     * Public integer flags, 1 for an enabled item and 0 for a disabled one; no code here reads
     * them.
     */
    public static final int ITEM_ENABLE_TRUE = 1;
    public static final int ITEM_ENABLE_FALSE = 0;
    /**
     * Resource id from the launch extra, -1 when the caller gave none; initView passes it on to
     * the presenter.
     */
    private long mEnterPlayResourceId;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH点");
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    // 播放记录相关
    private List<CourseRecordDetailBean> mLiveRecordList;
    /**
     * Node tree from the last successful load, null until then; setCurrentVideoIndex searches it
     * by course video index.
     */
    private List<BaseNode> mBaseNodeList;
    private int mRecordCourseId;    // 播放记录的课程Id
    //直播提示Tips
    private LiveInfoTipsView mLiveInfoTipsView;
    /**
     * Created at the start of onCreate, handed to the presenter in initView and closed in
     * onDestroy, so it lives exactly as long as the activity.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;
    /**
     * Boxed Long filled from a long extra whose default is -1; initView hands it to the presenter
     * as the last played lesson id.
     */
    private Long mLastLiveLessonId;

    /**
     * Attached in initView and detached in onDestroy; its results come back through the IView
     * callbacks below.
     */
    private CourseLiveDetailsPresenter mCourseLiveDetailPresenter;
    /**
     * Besides holding content, it serves as the handler for the delayed runnables in showLoading,
     * hideLoading and the delayed refresh of the finish state.
     */
    private ViewGroup mContentInfoView;

    /**
     * Single source of the selected node: its model, ids, course video index and draft URL are
     * read by almost every handler, so a new node must be set here before those reads.
     */
    private CurPlayingLiveInfoHelper mCurPlayingLiveInfoHelper = new CurPlayingLiveInfoHelper();
    /**
     * Latest lesson data taken from the success callback; it is replaced on each successful load.
     */
    private LiveProductLessonData mLiveProductLessonData;


    /**
     * Copies every field of params into extras under the same keys that onCreate reads; a key that
     * is left out falls back to the default in onCreate.
     */
    public static void showActivity(Context context, CourseLiveDetailParams params) {
        Intent intent = new Intent(context, CourseLiveDetailActivity.class);
        intent.putExtra("extra_course_id", params.getCourseId());
        intent.putExtra("extra_category_id", params.getCategoryId());
        intent.putExtra("extra_goods_id", params.getGoodsId());
        intent.putExtra("extra_product_name", params.getProductName());
        intent.putExtra("extra_second_category", params.getSecondCategory());
        intent.putExtra("extra_enter_play_lesson", params.getEnterPlayLessonId());
        intent.putExtra("extra_order_id", params.getOrderId());
        intent.putExtra("extra_paper_id", params.getPaperId());
        intent.putExtra("extra_enter_live_lesson_Id", params.getEnterLiveLessonId());
        intent.putExtra("extra_last_live_lesson_id", params.getLastLiveLessonId());
        intent.putExtra("extra_update_count", params.getHaveUpdateCount());
        intent.putExtra("extra_finish_count", params.getHaveFinishCount());
        intent.putExtra("extra_enter_live_resource_id", params.getEnterPlayResourceId());

        // With CLEAR_TOP plus SINGLE_TOP, Android brings an existing instance in the task to the
        // front and clears the activities above it, delivering the intent to that instance instead
        // of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * @param haveFinishCount 已完结节课
     * @param haveUpdateCount 已更新节课
     */
    @Deprecated
    public static void showActivity(Context context, int courseId, int catgoryId,
                                int goodsId, String productName,
                                int haveUpdateCount, int haveFinishCount,
                                int secondCategory, long order_id,
                                ArrayList<Integer> updateLessonId) {
        // Unlike the params variant, this one sends the updated lesson id list and leaves out the
        // enter lesson, paper, last lesson and resource extras, so onCreate uses their defaults
        // (-1, or 0 for the paper id).
        Intent intent = new Intent(context, CourseLiveDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_category_id", catgoryId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        intent.putExtra("extra_update_count", haveUpdateCount);
        intent.putExtra("extra_finish_count", haveFinishCount);
        intent.putExtra("extra_second_category", secondCategory);
        intent.putExtra("extra_order_id", order_id);
        intent.putIntegerArrayListExtra("extra_update_lesson_id", updateLessonId);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cache is created first because initView, called later in this method, passes it to
        // the presenter.
        mSimpleDiskLruCache = new SimpleDiskLruCache(this);
        // The play type and all launch extras are assigned before super.onCreate, so these fields
        // already hold their values when the base onCreate runs.
        mCoursePlayType = 2;

        // Integer ids default to 0 when the extra is missing.
        mCourseId = getIntent().getIntExtra("extra_course_id", 0);
        mCategoryId = getIntent().getIntExtra("extra_category_id", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mProductName = getIntent().getStringExtra("extra_product_name");
        mHaveUpdateCount = getIntent().getIntExtra("extra_update_count", 0);
        mHaveFinishCount = getIntent().getIntExtra("extra_finish_count", 0);
        mSecondCategory = getIntent().getIntExtra("extra_second_category", 0);
        //默认值为-1；
        mEnterPlayLessonId = getIntent().getLongExtra("extra_enter_play_lesson", -1);
        //默认值为-1；
        mEnterLiveLessonId = getIntent().getLongExtra("extra_enter_live_lesson_Id", -1);
        mLastLiveLessonId = getIntent().getLongExtra("extra_last_live_lesson_id", -1);
        // The order id defaults to -1, unlike the integer ids above.
        mOrderId = getIntent().getLongExtra("extra_order_id", -1);
        // This is null when the activity was started by the params variant, which never puts this
        // extra; setUpdateLesson checks for null.
        mUpdateLessonIds = getIntent().getIntegerArrayListExtra("extra_update_lesson_id");
        mEnterPlayResourceId = getIntent().getLongExtra("extra_enter_live_resource_id", -1);

        mPaperId = getIntent().getIntExtra("extra_paper_id", 0);
        // initView, which uses inherited views such as mCourseType, mContentLayout and
        // mProductUpdateStatusView, is called only after super.onCreate returns.
        super.onCreate(savedInstanceState);

        YLog.info(this, "course-path: live product:" + mProductName);

        initView();

        // Only local broadcasts with the action sc_pass_paragraph reach mParagraphReceiver;
        // onDestroy unregisters the same receiver instance.
        IntentFilter intentFilter = new IntentFilter("sc_pass_paragraph");
        LocalBroadcastManager.getInstance(this).registerReceiver(mParagraphReceiver, intentFilter);
    }

    private void initView() {
        mCourseType.setImageResource(R.mipmap.sc_icon_live);

        mContentInfoView = (ViewGroup)findViewById(R.id.course_content_info_layout);
        // The tips view is added to mContentLayout here, while the player is added to the same
        // layout later and only once records arrive, so the tips view always comes first in that
        // layout.
        mLiveInfoTipsView = new LiveInfoTipsView(mSecondCategory, mCategoryId, mGoodsId, mCourseId, mOrderId, this);
        mContentLayout.addView(mLiveInfoTipsView);

        // A playback button in the tips view goes through the same path as tapping a row: the tag
        // must be a CourseNodeLivePlayback, the helper is updated, and the list fragment's item
        // click listener handles the rest.
        mLiveInfoTipsView.setMIBtnOnClickListener(new LiveInfoTipsView.IBtnOnClickListener() {
            @Override
            public void playbackClick(@NonNull Object tag) {
                // When the list fragment is not yet built, or the tag has another type, the click
                // is dropped.
                CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
                //回放走这儿
                if (courseLiveListFragment == null || !(tag instanceof CourseNodeLivePlayback)) {
                    return;
                }

                CourseLiveListFragment liveListFragment = getCourseLiveListFragmentFormAdapter();
                if (liveListFragment != null) {
                    CourseNodeLivePlayback courseNodeLivePlayback = (CourseNodeLivePlayback)tag;
                        mCurPlayingLiveInfoHelper.setBaseCourseNode(courseNodeLivePlayback);
                    liveListFragment.mIOnCourseLiveItemClickListener.onCourseLiveItemClick(courseNodeLivePlayback);
                }
            }
        });

        // The presenter is attached before the setters run, and every setter runs before the
        // request in getLessonAllList, so the request sees the entry ids.
        mCourseLiveDetailPresenter = new CourseLiveDetailsPresenter(mCourseId, mCategoryId, mGoodsId);
        mCourseLiveDetailPresenter.onAttach(this);
        mCourseLiveDetailPresenter.setMEnterPlayLessonId(mEnterPlayLessonId);
        mCourseLiveDetailPresenter.setMEnterPlayResourceId(mEnterPlayResourceId);
        mCourseLiveDetailPresenter.setMLastPlayLessonId(mLastLiveLessonId);
        // Only a positive live lesson id is forwarded, so the -1 default leaves the presenter's
        // own value untouched.
        if (mEnterLiveLessonId > 0) {
            mCourseLiveDetailPresenter.setMEnterLiveLessonId(mEnterLiveLessonId);
        }
        mCourseLiveDetailPresenter.setSimpleDiskLruCache(mSimpleDiskLruCache);
        // The pager is set up before the request is sent; the success callback still checks
        // whether the list fragment exists.
        initViewPager();

        getLessonAllList();

        checkFaqPermission();

        // This first status text uses the counts from the launch extras; refreshProductFinishState
        // recounts them from the nodes only when the update count is 0.
        mProductUpdateStatusView.setText(getString(R.string.product_live_update_finish_info, mHaveFinishCount, mHaveUpdateCount));
    }

    // 收到段落跳转广播后，播放器定位到段落结束点
    private BroadcastReceiver mParagraphReceiver = new BroadcastReceiver() {
        // The filter already limits the action, so equals mainly guards against another action
        // being routed here. A zero or negative end point is ignored; otherwise the value is
        // scaled by 1000, so an end point of 90 seeks to 90000.
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("sc_pass_paragraph")) {
                CSProParagraphInfo paragraphInfo = intent.getParcelableExtra("paragraph");
                if (paragraphInfo != null && paragraphInfo.getEndPoint() > 0) {
                    mRecordPlayerController.getCommonVideoView().seekTo(paragraphInfo.getEndPoint() * 1000);
                }
            }
        }
    };

    @Override
    public Context getMyContext() {
        // The application context is handed out, not the activity, so whoever keeps this context
        // does not keep the activity alive.
        return getApplicationContext();
    }

    @Override
    protected void getLessonAllList() {
        //发起网络请求，得到回调，获得所有数据
        mCourseLiveDetailPresenter.getLiveProductLessonInfoById(mGoodsId, mCourseId, 13);
    }

    @Override
    public void onLoadSynVideoLogSuccess() {
        // After study data is synced, the list fragment redraws each lesson's study state; nothing
        // happens when the fragment does not exist yet.
        CourseLiveListFragment liveListFragment = getCourseLiveListFragmentFormAdapter();
        if (liveListFragment != null) {
            liveListFragment.notifyLessonStudyState();
        }
    }

    @Override
    public DownloadManager getDownloadManager() {
        // The download manager is fetched with the application context and is not stored here, so
        // each call asks getInstance again.
        return DownloadManager.getInstance(getApplicationContext());
    }

    @Override
    public void showLoading() {
        // The progress dialog is shown 400 ms later through mContentInfoView's handler; an
        // exception while showing, for example when the window is already gone, is only logged.
        mContentInfoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ProgressDialogUtil.show(CourseLiveDetailActivity.this);
                } catch (Exception e) {
                    YLog.error(this, e);
                }
            }
        }, 400);

    }

    @Override
    public void hideLoading() {
        if (!isFinishing()) {
            // Dismissing is also delayed by 400 ms. A show and a hide posted close together
            // therefore run in the order they were posted on the same queue, so the dialog does
            // not stay up. Nothing is posted once the activity is finishing.
            mContentInfoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ProgressDialogUtil.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 400);
        }
    }

    public void setLiveProductName(String liveProductName) {
        // A product name from the launch extras is never overwritten; only an empty name is
        // replaced and shown.
        if (TextUtils.isEmpty(mProductName)) {
            mProductName = liveProductName;
            mProductNameView.setText(mProductName);
        }
    }

    /**
     * 根据更新的课节id设置已更新的课节
     */
    private void setUpdateLesson(List<BaseNode> liveList) {
        if (mUpdateLessonIds != null && mUpdateLessonIds.size() > 0) {
            for (Integer updateLessonId : mUpdateLessonIds) {
                if (liveList != null && liveList.size() > 0) {
                }
            }
        }
    }

    /**
     * 初始化首次显示的位置：正在直播时显示直播内容，否则根据当前课节播放回放或显示直播提示
     */
    private void initFirstPlayPosition() {
        // Decides what the screen shows first once data has loaded: the live tips when a lesson is
        // on air now or no records exist, otherwise a playback record when the selected node is a
        // playback lesson whose index is inside the record list.
        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        ProductLiveLessonModel model = mCurPlayingLiveInfoHelper.getModel();
        boolean isLivingAndLivePlayback = false;
        if (model != null) {
            // A lesson counts as live only when now lies strictly between the start and end times
            // adjusted by LiveTimeUtils; a time exactly equal to either bound is not live.
            long currentTime = System.currentTimeMillis();
            long beginTime = model.getStartTime();
            beginTime = LiveTimeUtils.getLiveStartTime(beginTime);
            long endTime = LiveTimeUtils.getLiveEndTime(model.getEndTime());
            isLivingAndLivePlayback = currentTime > beginTime && currentTime < endTime;
        }
        // Whether live or without records: when a node is selected it is marked and scrolled to in
        // the list; otherwise index 0 is resolved into a node. Then the tips are shown and the
        // player is hidden.
        if (isLivingAndLivePlayback || mLiveRecordList == null) {
            if (mCurPlayingLiveInfoHelper.getCurrentNode() != null) {
                if (courseLiveListFragment == null) {
                    // Without the list fragment, no tips or player change happens here.
                    return;
                }
                courseLiveListFragment.setCurrentPlayNode(mCurPlayingLiveInfoHelper.getCurrentNode());
                courseLiveListFragment.scrollAdapterViewToCurPlayPosition();
            } else {
                setCurrentVideoIndex(0);
            }
            //显示直播内容
            showLiveContentView(true, mCurPlayingLiveInfoHelper.getCurrentNode());
            if (mRecordPlayerController != null) {
                mRecordPlayerController.setVisibility(View.INVISIBLE);
            }
        } else {
            // Both the play lesson id and the playback lesson id must be positive for this branch.
            // A playback lesson then plays from the default position when its index fits the list:
            // with 3 records, index 2 plays and index 3 falls through to the tips.
            if (mCurPlayingLiveInfoHelper.getCurrentPlayLessonId() > 0 && mCurPlayingLiveInfoHelper.getCurrentPlaybackLessonId() > 0) {
                if (mCurPlayingLiveInfoHelper.isLivePlaybackLesson() && mLiveRecordList != null && mLiveRecordList.size() > mCurPlayingLiveInfoHelper.getCourseVideoIndex()) {
                    //显示回放
                    mRecordPlayerController.setVisibility(View.VISIBLE);
                    showLiveContentView(false, null);
                    setPlayRecordMediaInfo(mLiveRecordList, mCurPlayingLiveInfoHelper.getCourseVideoIndex(), -1);
                    // After playback starts, the other tabs and the FAQ list are refreshed from
                    // the player's current record.
                    setCurrentVideoIndexWithScroll(0);
                } else {
                    //显示直播内容
                    showLiveContentView(true, mCurPlayingLiveInfoHelper.getCurrentNode());
                    mRecordPlayerController.setVisibility(View.INVISIBLE);
                }
            } else if (mCurPlayingLiveInfoHelper.isLivePlaybackLesson() && mLiveRecordList != null && mLiveRecordList.size() > mCurPlayingLiveInfoHelper.getCourseVideoIndex()) {
                mRecordPlayerController.setVisibility(View.VISIBLE);
                //显示回放
                showLiveContentView(false, null);
                setPlayRecordMediaInfo(mLiveRecordList, mCurPlayingLiveInfoHelper.getCourseVideoIndex(), -1);
                setCurrentVideoIndex(mCurPlayingLiveInfoHelper.getCourseVideoIndex());
            } else {
                //显示直播内容
                showLiveContentView(true, mCurPlayingLiveInfoHelper.getCurrentNode());
                mRecordPlayerController.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 刷新产品名称及完成状态
     */
    private void refreshProductFinishState(List<BaseNode> liveList) {
        //刷新产品名称；
        if (TextUtils.isEmpty(mProductName)) {
            // The name is looked up in the database by course id and user id first, then by the
            // playback record's course id when that id is positive; when both lookups fail, the
            // name stays empty.
            Course course = DbStore.g().getCourseStorage()
                    .getCourseByClassId(mCourseId, StudyCenterUserHelper.getUserId());
            if (course != null) {
                mProductName = course.name;
                mProductNameView.setText(mProductName);
            } else if (mRecordCourseId > 0) {
                course = DbStore.g().getCourseStorage()
                        .getCourseByClassId(mRecordCourseId, StudyCenterUserHelper.getUserId());
                if (course != null) {
                    mProductName = course.name;
                    mProductNameView.setText(mProductName);
                }
            }
        }
        //刷新产品信息状态栏
        if (mHaveUpdateCount == 0 && liveList != null && liveList.size() > 0) {
            // This local shadows the field of the same name and is copied into the field after the
            // loop.
            int mHaveFinishCount = 0;
            for (int i = 0; i < liveList.size(); i++) {
                BaseNode baseNode = liveList.get(i);
                if (baseNode instanceof CourseNodeLiveLesson) {
                    CourseNodeLiveLesson nodeLiveLesson = (CourseNodeLiveLesson) baseNode;
                    if (nodeLiveLesson.isFinishLesson()) {
                        mHaveFinishCount++;
                    }
                }
            }
            this.mHaveFinishCount = mHaveFinishCount;
            // Once this is non-zero, later calls skip the recount, because the outer check needs
            // an update count of 0.
            this.mHaveUpdateCount = liveList.size();
            if (this.mHaveUpdateCount > 0) {
                mRingProgressBar.setProgress(100 * this.mHaveFinishCount / this.mHaveUpdateCount);
            }
            // The unqualified names here refer to the local finish count and the field update
            // count, which now hold the same values as the fields.
            mProductUpdateStatusView.setText(this.getString(R.string.product_live_update_finish_info, mHaveFinishCount, mHaveUpdateCount));
        }
    }

    /**
     *  显示直播内容
     *  传递node对象给直播提示view
     */
    private void showLiveContentView(boolean isShowLiveContent, BaseCourseNode node) {
        // Showing hands the node to the tips view and hides the player. Hiding only hides the tips
        // view; making the player visible is left to the caller.
        if (isShowLiveContent) {
            //显示直播内容，回看播放走：playbackClick
            if (mLiveInfoTipsView != null) { mLiveInfoTipsView.showLiveContentView(isShowLiveContent, node); }
            if (mRecordPlayerController != null) { mRecordPlayerController.setVisibility(View.INVISIBLE); }
        } else {
            //隐藏直播内容
            if (mLiveInfoTipsView != null) { mLiveInfoTipsView.setVisibility(View.INVISIBLE); }
        }
    }

    /**
     * 暂停播放器并显示所选课节的直播提示
     */
    private void showLiveContentViewByChildClick(long start_time, String playLessonText) {
        // The player is paused before it is hidden, so a record stops playing behind the tips
        // view.
        if (mRecordPlayerController != null) {
            mRecordPlayerController.pauseMediaByOtherClick();
            mRecordPlayerController.setVisibility(View.INVISIBLE);
        }
        if (mLiveInfoTipsView != null) { mLiveInfoTipsView.showLiveContentViewByChildClick(start_time, playLessonText); }
    }

    /**
     * 设置回放播放信息并开始播放；无有效视频时显示直播提示
     */
    private void setPlayRecordMediaInfo(final List<CourseRecordDetailBean> list, int index, long position) {
        // index must be below list.size(); every caller checks this first. The callers in this
        // class pass mLiveRecordList, so the bean and the list given to the player come from the
        // same list.
        final CourseRecordDetailBean courseRecordDetailBean = list.get(index);
        // 设置播放的课程信息
        mRecordPlayerController.setCourseRecordBeansList(mLiveRecordList);
        // 更新播放的课程信息
        mRecordPlayerController.setCurrentCourseRecordDetailBean(courseRecordDetailBean, true);
        // A record can be played when it is a valid video or has a play URL. A negative position
        // starts at the player's default point; any other value starts at that position.
        if (courseRecordDetailBean.isValidVideo() || !TextUtils.isEmpty(courseRecordDetailBean.getPlayVideoUrl())) {
            if (position < 0) {
                mRecordPlayerController.setPlayVideoPath(true);
            } else {
                mRecordPlayerController.setPlayVideoPath(true, position);
            }
            if (mRecordPlayerController != null && CourseLiveDetailActivity.this.mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
                // After playback starts, the goods id, the record course id and the lesson id of
                // the player's current record are sent through the presenter as the last click.
                mCourseLiveDetailPresenter.submitUserGoodsLastClickLog(mGoodsId , mRecordCourseId,
                        CourseLiveDetailActivity.this.mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId);
            }
        } else {
            //无回放，展示直播提示
            CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
            ProductLiveLessonModel model = mCurPlayingLiveInfoHelper.getModel();
            if (model != null) {
                showLiveContentViewByChildClick(model.getStartTime(), courseRecordDetailBean.mVideoName);
            }
        }
    }

    /**
     * 设置回放对应的课程id
     * @param courseId
     */
    public void setLiveRecordCourseId(int courseId) {
        // This id is used for the database lookups of name and course, for download, for the click
        // logs, for casting and for getBackVideoProductId.
        this.mRecordCourseId = courseId;
    }

    /**
     * 点击课节后播放对应回放并刷新其他页面
     */
    public void setOnChildItemClick(BaseCourseNode baseCourseNode, long position) {
        // The previous lesson's progress is saved and uploaded before the helper switches to the
        // new node; a null node stops here, after that save.
        saveAndUploadLessonByPlayOtherLesson();

        if (baseCourseNode == null) {
            return;
        } else {
            mCurPlayingLiveInfoHelper.setBaseCourseNode(baseCourseNode);
        }

        if (mRecordPlayerController != null) {
            // The position of the record still loaded is saved before a new record replaces it.
            mRecordPlayerController.saveCurrentVideoPlayProgress();
        }

        if (mRecordPlayerController != null && mRecordPlayerController.getVisibility() != View.VISIBLE) {
            mRecordPlayerController.setVisibility(View.VISIBLE);
        }

        ProductLiveLessonModel model = baseCourseNode.getModel();
        // A record is played only when the node's course video index lies inside the record list.
        // A positive position resumes there, as used by onActivityResult; 0 or less starts from
        // the beginning.
        if (!(baseCourseNode == null) && mLiveRecordList != null && mLiveRecordList.size() > baseCourseNode.getCourseVideoIndex()) {
            clearBarrage();
            //有起始位置时从该位置播放
            if (position > 0) {
                setPlayRecordMediaInfo(mLiveRecordList, baseCourseNode.getCourseVideoIndex(), position);
            } else {
                setPlayRecordMediaInfo(mLiveRecordList, baseCourseNode.getCourseVideoIndex(), -1);
            }
        }
        // The other tabs, the paragraph points and the FAQ list (type 0) are refreshed for the
        // node's lesson even when no record was played.
        refreshOtherFragmentArgument((int) model.getHqLessonId());
        refreshResourceParagraphs(model.getResourceLiveId());
        refreshFAQCourseListFragment((int)model.getHqLessonId(), 0);
    }

    /**
     * 点击不可播放的课节：隐藏播放器并显示直播提示
     */
    public void setOnChildItemClickWithPlayDisable(BaseCourseNode baseCourseNode) {
        // Used for a lesson that cannot be played: progress is saved, the helper is updated, the
        // player is hidden and paused, and then the tips for the lesson are shown.
        saveAndUploadLessonByPlayOtherLesson();

        if (baseCourseNode == null) {
            return;
        } else {
            mCurPlayingLiveInfoHelper.setBaseCourseNode(baseCourseNode);
        }

        if (mRecordPlayerController != null) {
            mRecordPlayerController.setVisibility(View.INVISIBLE);
            mRecordPlayerController.pauseMediaByOtherClick();
        }
        ProductLiveLessonModel model =   baseCourseNode.getModel();
        if (model != null) {
            // This is read after setBaseCourseNode above, so it comes from the helper's state for
            // the newly set node.
            final int preLessonId = (int) mCurPlayingLiveInfoHelper.getCurrentPlayLessonId();
            refreshOtherFragmentArgument(preLessonId);
            refreshResourceParagraphs(model.getResourceLiveId());
            refreshFAQCourseListFragment(preLessonId, 13);
        }

        clearBarrage();
        showLiveContentViewByChildClick(model.getStartTime(), model.getName());
        // This FAQ refresh, with the node's live lesson id and type 0, runs after the one with
        // type 13 above, so it is the last one issued.
        refreshFAQCourseListFragment((int)baseCourseNode.getLiveLessonId(), 0);

        if (mLiveInfoTipsView != null) {
            mLiveInfoTipsView.updateLiveContentView(baseCourseNode);
        }
    }

    //根据课程视频index找到对应课节
    @Override
    protected void setCurrentVideoIndex(int index) {
        // The helper resolves the node whose course video index matches. When the list fragment
        // exists, only the list highlight changes and the method returns; the tab refresh, the
        // click log and the paragraph request below run only when the fragment is missing.
        mCurPlayingLiveInfoHelper.findBaseCourseNodeByCourseIndex(mBaseNodeList, index);

        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        if (courseLiveListFragment != null) {
            courseLiveListFragment.setCurrentPlayNode(mCurPlayingLiveInfoHelper.getCurrentNode());
            return;
        }

        ProductLiveLessonModel model = mCurPlayingLiveInfoHelper.getModel();
        if (model != null) {
            refreshOtherFragmentArgument((int)model.getHqLessonId());
            refreshFAQCourseListFragment((int) model.getHqLessonId(), 13);
        }
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            mCourseLiveDetailPresenter.submitUserGoodsLastClickLog(mGoodsId , mRecordCourseId,
                    courseRecordDetailBean.mLessonId);
            refreshResourceParagraphs(courseRecordDetailBean.mResourceId);
        }
    }

    private void setCurrentVideoIndexWithScroll(int currentPosition) {
        int recordLessonId = 0;
        // The tabs and the paragraphs follow the player's current record. The FAQ list uses its
        // lesson id, or 0 when there is no record, and needs the list fragment to exist.
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            refreshOtherFragmentArgument(courseRecordDetailBean.mLessonId);
            refreshResourceParagraphs(courseRecordDetailBean.mResourceId);
            recordLessonId = courseRecordDetailBean.mLessonId;
        }

        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        if (courseLiveListFragment == null) {
            return;
        }
         refreshFAQCourseListFragment(recordLessonId, 0);
        mCurPlayingLiveInfoHelper.getModel();
    }

    /**
     * 视频下载
     */
    @Override
    protected void onDownloadFucClick() {
        // Even without the list fragment, the event is sent and the base handling runs; the dialog
        // itself needs the fragment.
        StatAgent.onEvent(getApplicationContext(), "LiveCourse_more_clickVideoDownload");
        super.onDownloadFucClick();
        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        if (courseLiveListFragment == null) {
            return;
        }

        //获得回放对应的course
        Course course = DbStore.g().getCourseStorage().getCourseByClassId(mRecordCourseId , StudyCenterUserHelper.getUserId());
        DownloadDialog downloadDialog = new DownloadDialog();
        // The dialog fills the space below the content layout's top edge: a 2000 px screen with
        // the layout at 600 px gives a dialog height of 1400 px.
        downloadDialog.setHeight(DisplayUtils.getScreenHeight(this) - findViewById(R.id.course_content_info_layout).getTop());
        downloadDialog.setMLessonType(13);
        downloadDialog.setMCurrentCourse(course);
        downloadDialog.setMProductId(mCourseId);
        downloadDialog.setMProductName(mProductName == null ? "" : mProductName);
        downloadDialog.setMGoodsId(mGoodsId);
        downloadDialog.setMCategoryId(mCategoryId);
        // The player's current lesson is preselected in the dialog when a record is loaded.
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            downloadDialog.setCurrentLessonId(courseRecordDetailBean.mLessonId);
        }
        downloadDialog.show(getSupportFragmentManager(), DownloadDialog.class.getName());
    }

    /**
     * 点击评价，使用mCurPlayingLiveInfoHelper
     */
    @Override
    protected void onEvaluateFuncClick() {
        // Rating needs a selected node; without one only a toast is shown.
        if (mCurPlayingLiveInfoHelper.getCurrentNode() == null) {
            ToastUtil.showMessage(getApplicationContext(), "当前未选中相关直播课节！");
            return;
        }
        StatAgent.onEvent(getApplicationContext(), "LiveCourse_more_clickEvaluate");
        getCourseLiveListFragmentFormAdapter();

        super.onEvaluateFuncClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2, only the returned position is used; the node to replay comes from
        // the helper, not from the returned index or lesson id. A positive position resumes the
        // record there. The fragment marks the node even when it is null.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                int index = data.getIntExtra("index", mCurPlayingLiveInfoHelper.getCourseVideoIndex());
                int lessonId = data.getIntExtra("lessonId", -1);
                long position = data.getLongExtra("position", 0);
                long resourceId = data.getLongExtra("resourceId", 0);
                CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
                if (courseLiveListFragment != null) {
                    BaseCourseNode courseNode = mCurPlayingLiveInfoHelper.getCurrentNode();
                    if (courseNode != null) {
                        setOnChildItemClick(courseNode, position);
                    }
                    courseLiveListFragment.setCurrentPlayNode(courseNode);
                }
            }
        } else if (requestCode == EVALUATE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The tag holds the string "true" when the video should restart after rating; it
                // is cleared first, so the restart happens once per set tag.
                boolean isNeedStartVideo = "true".equals(mBinding.videoEvaluateView.getTag(R.id.tag_need_start_video));
                if (isNeedStartVideo && mRecordPlayerController != null) {
                    mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "");
                    mRecordPlayerController.start();
                }
            }
        }
    }

    @Override
    protected void onAskFuncClick() {
        // Asking needs a selected node, the list fragment, and a play lesson id other than 0; each
        // missing item stops the flow, and the first and last show a toast.
        if (mCurPlayingLiveInfoHelper.getCurrentNode() == null) {
            ToastUtil.showMessage(getApplicationContext(), "当前未选中相关直播课节！");
            return;
        }
        StatAgent.onEvent(getApplicationContext(), "LiveCourse_more_clickAsking");
        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        if (courseLiveListFragment != null) {
            if (mCurPlayingLiveInfoHelper.getCurrentPlayLessonId() == 0) {
                ToastUtil.showMessage(getApplicationContext(), "当前所选讲信息无效！");
                return;
            }
            super.onAskFuncClick();
            FAQRecordAnswerParams params = new FAQRecordAnswerParams();
            params.courseId = mCourseId;
            // The question is attached to the live lesson id, not the play lesson id that was
            // checked above.
            params.lessonId = (int) mCurPlayingLiveInfoHelper.getCurrentPlayLiveLessonId();
            params.categoryId = mCategoryId;
            params.secondCategoryId = mSecondCategory;
            params.source = "live";
            params.goods_id = mGoodsId;
            params.productId = mCourseId;
            params.orderId = mOrderId;
            if (mRecordPlayerController != null) {
                // The player position is divided by 1000 and truncated, so 75500 becomes 75.
                params.videoPosition = (int) (mRecordPlayerController.getCurrentPosition() / 1000);
            }
            StudyCenterRouter.startFaqCommitQuestionWithSearch(this, params);
        }
    }

    @Override
    protected void onDownloadMaterial() {
        super.onDownloadMaterial();
        StatAgent.onEvent(this, "LiveCourse_more_clickNotesDownload");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These undo what onCreate and initView set up: the receiver registration, the open cache
        // and the attached presenter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mParagraphReceiver);
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
        }
        //截断引用链
        if (mCourseLiveDetailPresenter != null) {
            mCourseLiveDetailPresenter.onDetach();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // In landscape, back closes the lecture view and requests portrait instead of leaving; the
        // next back press in portrait reaches super and leaves.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mRecordPlayerController != null) {
                mRecordPlayerController.hideLectureViewWithBack();
            }
            //横屏时先切回竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click; this switch has only a default case, so no view ids
        // are handled here.
        super.onClick(v);

        switch (v.getId()) {
            default:
                return;
        }
    }

    /**
     * 进入直播间
     */
    private void enterLive() {
        // Entering the live room needs the list fragment and a model for the selected node; the
        // channel ids, lesson ids, category names, goods, course and order ids all go to
        // LiveEntrance.
        StatAgent.onEvent(getApplicationContext(), "LiveCourse_clickIntoStudio");
        if (!mCurPlayingLiveInfoHelper.isSelectedLesson()) {
            ToastUtil.showMessage(getApplicationContext(), "当前未选中相关直播课节！");
        }
        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        if (courseLiveListFragment == null) {
            return;
        }
        ProductLiveLessonModel model = mCurPlayingLiveInfoHelper.getModel();
        if (model == null ) {
            ToastUtil.showMessage(getApplicationContext(), "当前所选直播课节信息无效！");
            return;
        }
        StatAgent.onEnterLive(this, "直播课列表", model.getHqLessonId(), model.getName(),
                mSecondCategory, EntityConvertUtils.getCategoryName(mSecondCategory),
                mCategoryId, EntityConvertUtils.getCategoryName(mCategoryId), 0,
                null, null, null, null, null);
        LiveEntrance.enterChannel(this, model.getTopid(), model.getSid(), model.getLastLessonId(),
                model.getName(), model.getId(), model.getHqLessonId(), mSecondCategory,
                EntityConvertUtils.getCategoryName(mSecondCategory), model.getName(),mGoodsId, mCourseId, mOrderId);
    }

    /**
     * 刷新学习进度
     */
    @Override
    protected void refreshLessonLearnState() {
        refreshDBLessonInfo();
    }

    /**
     * 刷新课节下载状态及学习进度，已下载的回放使用本地文件播放
     */
    private void refreshDBLessonInfo() {
        // Download and study state are refreshed only when a lesson is selected and the list
        // fragment exists.
        if (!mCurPlayingLiveInfoHelper.isSelectedLesson()){
            return;
        }
        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        if (courseLiveListFragment == null) {
            return;
        }
        List<DBLesson> lessonList = null;
        if  (lessonList != null && lessonList.size() > 0) {
            // On an io thread, each database lesson gets its download state and study progress
            // from its playback relation; onLoadSynVideoLogSuccess then runs on the main thread so
            // the list redraws.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    for (int i = 0; i < lessonList.size(); i++) {
                        DBLesson dbLesson = lessonList.get(i);
                        //查询回放对应的课节关系
                        dbLesson.getLivePlaybackRelationDBLesson(mRecordCourseId,mCategoryId, mGoodsId);
                        DBLessonRelation dbLessonRelation =  dbLesson.getmDBLessonRelation();
                        LessonDownloadBean bean = new LessonDownloadBean(dbLesson, DownloadManager.getInstance(getApplicationContext()),
                                dbLessonRelation);
                        dbLesson.setDownloadState(bean.getState());
                        dbLesson.setStudy_progress(dbLessonRelation.getLessonLearnState());

                        if (dbLesson.getSafeDownloadState() == 5 && mLiveRecordList != null) {
                            //当播放记录里的lessonId和课表中一致，将本地缓存加入到播放器中
                            for(CourseRecordDetailBean courseRecordDetailBean : mLiveRecordList){
                                if (courseRecordDetailBean.mLessonId == dbLesson.getSafeLesson_id()) {
                                    courseRecordDetailBean.isDownloaded = true;
                                    courseRecordDetailBean.mLocalVideoUrl = "file://" + bean.getFilePath();
                                    break;
                                }
                            }
                        }
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            onLoadSynVideoLogSuccess();
                        }
                    });
        }
    }

    @Override
    public void onEvent(LogicMessage msg) {
        // Only ON_DOWNLOAD_ADD messages trigger a refresh; all other logic messages are ignored
        // here.
        if (msg.type == LogicType.ON_DOWNLOAD_ADD) {
            refreshDBLessonInfo();
        }
    }

    public int getCurrentVideoIndex() {
        // Before the player exists, index 0 is returned.
        if (mRecordPlayerController != null) {
            return mRecordPlayerController.getCurrentCourseIndex();
        } else {
            return 0;
        }
    }

    /**
     * 投屏，正在直播时不投屏
     */
    @Override
    protected void onStartCast() {
        // Casting runs only when the selected lesson is not live and records exist. Without the
        // list fragment no model is read, so the lesson is treated as not live.
        super.onStartCast();
        CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
        ProductLiveLessonModel model = null;
        if (courseLiveListFragment != null) {
            model = mCurPlayingLiveInfoHelper.getModel();
        }
        boolean isLivingAndLivePlayback = false;
        if (model != null) {
            long currentTime = System.currentTimeMillis();
            long beginTime = model.getStartTime();
            beginTime = LiveTimeUtils.getLiveStartTime(beginTime);
            long endTime = LiveTimeUtils.getLiveEndTime(model.getEndTime());
            isLivingAndLivePlayback = currentTime > beginTime && currentTime < endTime;
        }
        if (!isLivingAndLivePlayback && mLiveRecordList != null && mLiveRecordList.size() > 0) {
            // Local playback is paused before the cast screen takes over.
            mRecordPlayerController.pause();
            ArrayList<CastCourseRecordPlayItem> castCourseRecordPlayItemList = new ArrayList<CastCourseRecordPlayItem>(mLiveRecordList.size());
            CastCourseRecordPlayItem castCourseRecordPlayItem = null;
            int currentPlayingIndex = getCurrentVideoIndex();
            for (int i = 0, size = mLiveRecordList.size(); i < size; i++) {
                CourseRecordDetailBean liveRecordDetailBean = mLiveRecordList.get(i);
                // 只有在当前正在播放的条目才是当前位置，其它位置都是片段的开始时间
                int playPosition = (int) ((i == currentPlayingIndex ? mRecordPlayerController.getCurrentPosition() : liveRecordDetailBean.mStartPlayPosition) / 1000L);
                castCourseRecordPlayItem = new CastCourseRecordPlayItem(
                        liveRecordDetailBean.mLessonId,
                        liveRecordDetailBean.mResourceId,
                        0,
                        0,
                        0,
                        playPosition,
                        playPosition,
                        liveRecordDetailBean.mMiddleUrl,
                        liveRecordDetailBean.mStandUrl,
                        liveRecordDetailBean.mHighUrl,
                        1.0f,
                        liveRecordDetailBean.mGoodsId,
                        1,
                        mCourseId,
                        mSecondCategory,
                        liveRecordDetailBean.mVideoName,
                        liveRecordDetailBean.mCategoryName,
                        liveRecordDetailBean.mClassName,
                        mRecordCourseId
                );
                castCourseRecordPlayItemList.add(castCourseRecordPlayItem);
            }
            // The cast activity receives all records in their list order plus the index playing
            // now.
            CastCourseRecordPlayActivity.start(this, castCourseRecordPlayItemList, getCurrentVideoIndex());
        }
    }

    @Override
    protected int getBackVideoProductId() {
        // The back video uses the course id behind the playback records, not mCourseId.
        return mRecordCourseId;
    }

    private CourseLiveListFragment getCourseLiveListFragmentFormAdapter() {
        // Returns null while the pager adapter does not yet hold a list fragment, so every caller
        // checks for null.
        return findFragmentFromAdapter(CourseLiveListFragment.class);
    }

    /**
     * 跳转作业答题界面，超过截止时间时弹出提示
     */
    public void onItemClickHomeworkEnterClick(ProductLiveLessonModel product) {
        // A deadline of 0 or less skips the time check. Once the current time reaches a positive
        // deadline, the limit dialog opens instead of the answer screen.
        if (product != null) {
            if (product.getSafeDeadline() > 0 && System.currentTimeMillis() >= product.getSafeDeadline()) {
                showHomeworkTimeLimitDialog(product);
                return;
            }
            OldQuestionAnswerActivity.startActivity(this, mCourseId, (int) product.getHqLessonId(), (ArrayList) product.getQuesitonIdList(), 0, 0, mGoodsId, product.getHasDoHomework(), mCategoryId, product.getSafeDeadline());
        }
    }

    /**
     * 获取视频打点信息
     */
    @Override
    protected void refreshResourceParagraphs(long resourceId) {
        // Paragraphs are requested only while the player's current record has none. The request
        // uses the resourceId argument, and the answer comes back in onGetResourceParagraphs.
        if (mCourseLiveDetailPresenter != null && mRecordPlayerController != null) {
            CourseRecordDetailBean bean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            if (bean != null && bean.paragraphInfos == null) {
                mCourseLiveDetailPresenter.getResourceParagraphs(mCategoryId, mCourseId, resourceId);
            }
        }
    }

    /**
     * 弹出作业截止时间提示对话框
     */
    protected void showHomeworkTimeLimitDialog(ProductLiveLessonModel product) {
        // The dialog uses getDeadline, while the check in onItemClickHomeworkEnterClick uses
        // getSafeDeadline.
        HomeworkTimeLimitParams params = new HomeworkTimeLimitParams();
        params.setDeadline(product.getDeadline());
        params.setLessonId((int) product.getHqLessonId());
        params.setProductId(mCourseId);
        params.setGoodsId(mGoodsId);
        params.setCategoryId(mCategoryId);
        params.setQuestionIds(product.getQuesitonIdList());
        params.setCollection(true);
        new HomeworkTimeLimitDialog(this, params).show();
    }

    /**
     * 页面打点名称
     */
    @Override
    protected String getPageName() {
        // A fixed name, so the page event name stays the same even if the class is renamed.
        return "CourseLiveDetailActivity";
    }

    /**
     * 网络获取课程内容数据成功
     */
    @Override
    public void onGetLiveProductLessonInfoByIdSuccess(@NonNull CourseLiveDetailsModel result) {
        // The helper node and both lists are replaced before any view work, so later handlers see
        // the new data.
        if (result == null) {
            return;
        }

        mCurPlayingLiveInfoHelper.setBaseCourseNode(result.getCurrentPlayNode());
        mLiveRecordList = result.getCourseList();
        mBaseNodeList = result.getNodeList();
        mLiveProductLessonData = result.getLiveProductLessonData();

        //得到数据更新课程列表fragment
        if (mViewPagerAdapter != null) {
            // If the adapter exists but holds no list fragment yet, the method returns here,
            // before the player is created and before the first position is chosen.
            CourseLiveListFragment courseLiveListFragment = getCourseLiveListFragmentFormAdapter();
            if (courseLiveListFragment == null) {
                return;
            }
            //标记当前播放的课节
            courseLiveListFragment.setCurrentPlayNode(result.getCurrentPlayNode());
            courseLiveListFragment.scrollAdapterViewToCurPlayPosition();
            // The fragment receives mLastPlayLessonId, not mLastLiveLessonId.
            courseLiveListFragment.setLastPLayLiveLessonId(mLastPlayLessonId);

            courseLiveListFragment.setCourseLiveDetailList(mBaseNodeList);

            if (mContentInfoView != null) {
                // The product name and counts are refreshed one second later, through
                // mContentInfoView's handler.
                mContentInfoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshProductFinishState(result.getNodeList());
                    }
                }, 1000);
            }
        }

        // The player is created once, only when records exist; later loads reuse it. It is added
        // to mContentLayout after the tips view, and paragraph taps in it open the paragraph
        // detail.
        if (mLiveRecordList != null && mRecordPlayerController == null) {
            //有回放才会创建播放器
            mRecordPlayerController = new StudyCenterMediaController(this);
            mRecordPlayerController.setTaskPlayType(1, mCourseId, mSecondCategory);
            mRecordPlayerController.setOnEventListener(new StudyCenterMediaController.OnEventListener() {
                @Override
                public void enterParagraphDetail(CSProParagraphInfo paragraphInfo) {
                    CourseLiveDetailActivity.this.enterParagraphDetail(paragraphInfo);
                }
            });
            mRecordPlayerController.showCastView();
            mContentLayout.addView(mRecordPlayerController);
            initVideoViews();
        }
        //界面显示初始位置对象
        initFirstPlayPosition();
    }

    /**
     * from interface
     */
    @Override
    public void onGetLiveProductLessonInfoByIdFail(@NonNull Throwable t) {

    }

    @Override
    public void onGetIsCanAskResult(boolean isCanAsk) {
        // The first call builds the pager with the page list and keeps up to four pages on each
        // side alive, so they are not rebuilt. Each later call with isCanAsk true appends an FAQ
        // tab with id 4.
        this.mIsCanAsk = isCanAsk;
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = new BaseCourseViewPagerAdapter(
                    getSupportFragmentManager(), getFragmentPagelist());
            mViewPager.setAdapter(mViewPagerAdapter);
            //防止fragment重新生成
            mViewPager.setOffscreenPageLimit(4);
            mTabLayout.setupWithViewPager(mViewPager);
        } else if (mIsCanAsk) {
            mViewPagerAdapter.addFragmentPages(new FragmentPage(getFaqCourseListFragment(), "答疑", 4L));
        }
    }

    @NonNull
    @Override
    protected AppBaseFragment getCourseListFragment() {
        // The list tab is built from the course, goods and category ids read in onCreate.
        return  CourseLiveListFragment.newInstance(mCourseId, mGoodsId, mCategoryId);
    }

    /**
     * 获取视频打点信息成功
     */
    @Override
    public void onGetResourceParagraphs(long resourceId, List<CSProParagraphInfo> data) {
        // The paragraphs are stored on the current record, matched by resourceId; the points are
        // drawn only when that set reports data.
        if (mRecordPlayerController != null) {
            CourseRecordDetailBean recordBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            if (recordBean != null) {
                boolean hasData = mRecordPlayerController.getCurrentCourseRecordDetailBean().setCSProParagraphInfoListByResourceId(resourceId, data);
                if (hasData) {
                    mRecordPlayerController.showParagraphPoints();
                }
            }
        }
    }

    @Override
    protected void refreshLectureNotes(int lessonId, int objType) {
        // When the helper has a draft download URL, it is shown directly; otherwise the resource
        // tab requests the material by lesson id and type. Nothing happens until that fragment is
        // added.
        final String downloadUrl = mCurPlayingLiveInfoHelper.getCurrentDraftDownloadUrl();
        CourseDetailResourceFragment courseDetailResourceFragment = getResourceFragmentFormAdapter();

        if (courseDetailResourceFragment == null || !courseDetailResourceFragment.isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            //请求预习资料
            courseDetailResourceFragment.setCurrentObjId(lessonId, objType);
        } else {
            courseDetailResourceFragment.setCurrentResourcesUrl(downloadUrl);
        }
    }

    @Override
    public MessageLessonIntentInfo getMessageLessonIntentInfo() {
        // Without a selected node, the info carries only zero ids and the product name.
        MessageLessonIntentInfo messageLessonIntentInfo = new MessageLessonIntentInfo(0, 0, mProductName);
        if (mCurPlayingLiveInfoHelper.getCurrentNode() != null) {
            messageLessonIntentInfo.setObJType(mCurPlayingLiveInfoHelper.getMessageObjType());
            messageLessonIntentInfo.setObjId((int) mCurPlayingLiveInfoHelper.getObjId());
            messageLessonIntentInfo.setObjName(mCurPlayingLiveInfoHelper.getLessonName());
            messageLessonIntentInfo.setGoodsId(mGoodsId);
            messageLessonIntentInfo.setProductId(mCourseId);
            messageLessonIntentInfo.setLessonId(mCurPlayingLiveInfoHelper.getCurrentPlayLiveLessonId());
        }
        return messageLessonIntentInfo;
    }

    @Override
    protected int getEvaluateType() {
        // The helper is assigned at declaration and never reassigned here, so the helper's type is
        // the one returned.
        if (mCurPlayingLiveInfoHelper != null){
            return mCurPlayingLiveInfoHelper.getEvaluateObjType();
        } else
        return super.getEvaluateType();
    }

    @Override
    protected int getObjId() {
        // Same as getEvaluateType: the helper's object id is narrowed from long to int.
        if (mCurPlayingLiveInfoHelper != null) {
            return  (int)mCurPlayingLiveInfoHelper.getObjId();
        }
        else
        return super.getObjId();
    }
}
