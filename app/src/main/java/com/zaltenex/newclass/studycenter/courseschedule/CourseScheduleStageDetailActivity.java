/*
 * Shows one stage of a course schedule, plays its videos and live playbacks, and keeps a lesson
 * list and several tabs pointed at the current lesson. onCreate reads the intent into fields.
 * initView then creates the media controller and the presenters and asks for the stage, and
 * onGetCourseScheduleSuccess stores the model and calls setPlayListAndPlay. That method flattens
 * the stage into one play list and chooses the item to start. mPlayLessonList is kept in step with
 * the controller's play list, so getCurrentPlayLesson can map the current item back to its
 * DBScheduleLesson. Local broadcasts, download events and presenter callbacks change the stored
 * lessons and then redraw the list.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.VideoDefinition;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseScheduleStage;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.models.RecordDetailListModel;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.edu24.data.server.studycenter.response.SCMockTestRes;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cast.log.CastCourseScheduleLessonPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastScheduleLessonPlayItem;
import com.zaltenex.newclass.cspro.widget.CSProImageViewerActivity;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.CourseParagraphHomeworkAnswerActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseParagraphHomeworkAnswerHorizontalActivity;
import com.zaltenex.newclass.studycenter.coursedetail.LeaveWordFragment;
import com.zaltenex.newclass.studycenter.coursedetail.SCImageViewerActivity;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.pageradapter.BaseCourseViewPagerAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseRecordContract;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseRecordDetailPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.GetGoodsGroupInfoPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.IGetGoodsGroupInfoContract;
import com.zaltenex.newclass.studycenter.coursedetail.widget.LiveInfoTipsView;
import com.zaltenex.newclass.studycenter.courseschedule.adapter.CourseScheduleNodeStageLiveVideoPlayback;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean;
import com.zaltenex.newclass.studycenter.courseschedule.download.StageLessonDownloadDialog;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StageLessonListModel;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.CourseScheduleStageDetailPresenter;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.ICourseScheduleStageDetailContract;
import com.zaltenex.newclass.studycenter.courseschedule.video.LessonVideoPlayItem;
import com.zaltenex.newclass.studycenter.courseschedule.video.QuestionCourseScheduleMediaController;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.barrage.BarrageInputPopupWindow;
import com.zaltenex.newclass.widget.barrage.BarrageView;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloads;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuideWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程阶段详情播放页
 */
public class CourseScheduleStageDetailActivity extends BaseStageDetailListActivity implements View.OnClickListener,
        CourseRecordContract.ICourseRecordDetailView,
        ICourseScheduleStageDetailContract.View, IGetGoodsGroupInfoContract.View {

    private static final String TAG = "CourseScheduleStageDetailActivity";
    //当前学习的阶段课程信息
    private StageLessonListModel mStageLessonModel;
    //用于加载记录相关网络数据的 Presenter
    private CourseRecordDetailPresenter mCourseRecordDetailPresenter;

    /**
     * Copied from the loaded model in onGetCourseScheduleSuccess and read through
     * getLastPlayLessonId. It stays 0 until that callback has run with a non-empty stage.
     */
    private int mLastPlayLessonId;
    /**
     * Set together with mLastPlayLessonId from the same model. It is 0 until the first successful
     * load.
     */
    private int mLastPlayResourceVideoId;
    /**
     * Kept in the same order as the controller play list and rebuilt by setPlayListAndPlay.
     */
    private List<DBScheduleLesson> mPlayLessonList = new ArrayList<>();

    private static final int ITEM_ENABLE_TRUE = 1; //列表子项内容有效
    /**
     * Created and attached in initView and detached in onDestroy. It loads the stage, refreshes
     * play items and question records, and fetches the paragraphs of a resource.
     */
    private CourseScheduleStageDetailPresenter mCourseSchedulePresenter;

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH点");
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");

    /**
     * 0 when no resource was passed in.
     */
    private int mEnterResourceVideoId;
    /**
     * Set to a live lesson's own hq id by onLiveItemClick, or to a playback's parent id when
     * playback switches. onVideoItemClick resets it to -1 once a video_ware item plays.
     */
    protected int mPlayLiveLessonId = - 1; //记录当前播放视频的上一个视频id 主要用于上一个视频为直播时 记录这个值
    /**
     * Only enterParagraphDetail sets it, and only after pausing a video that was playing.
     */
    private boolean isResumePlay = false; //记录是否需要继续播放
    /**
     * Created lazily and attached by getGoodsGroupInfo. Its success callback fills
     * mGoodsGroupInfo, which stops further requests.
     */
    protected IGetGoodsGroupInfoContract.Presenter mGetGoodsGroupInfoPresenter;

    //科目权限 presenter 用于获取是否可以提问
    private AnswerPermissionPresenter mAnswerPermissionPresenter;

    /**
     * Puts every argument into an extra under the key that onCreate reads back; orderStatus
     * travels under the buyType key. No updated-lesson list is added here, so mUpdateLessonIds
     * reads null for launches through this method.
     */
    public static void showActivity(Context context, IntentCourseSchedule mCourseSchedule, IntentStage intentStage,
                                    int goodsId, int secondCategoryID, int categoryId, long orderId, int orderStatus,
                                    Integer lessonId, Integer resourceId, int updateCount, int finishCount) {
        // Sets the goods id on the caller's schedule object before it is put into the intent.
        mCourseSchedule.setGoodsId(goodsId);
        Intent intent = new Intent(context, CourseScheduleStageDetailActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_second_category", secondCategoryID);
        intent.putExtra("extra_category", categoryId);
        intent.putExtra("courseSchedule", mCourseSchedule);
        intent.putExtra("extra_stage_id", intentStage);
        intent.putExtra("orderId", orderId);
        intent.putExtra("buyType", orderStatus);
        intent.putExtra("extra_update_count", updateCount);
        intent.putExtra("extra_finish_count", finishCount);
        // Lesson and resource extras are added only when non-null. The receiver then reads
        // defaults of -1 and 0.
        if (lessonId != null) {
            intent.putExtra("extra_enter_play_lesson", lessonId);
        }
        if (resourceId != null) {
            intent.putExtra("extra_enter_resource_id", resourceId);
        }
        // Starts the activity with the caller's context. Nothing here adds task flags, so a
        // non-activity context depends on whatever the caller set up.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before super.onCreate, so the fields already hold the intent values
        // when the base class's onCreate runs. A missing entry lesson reads as -1, and a missing
        // resource id reads as 0.
        mCoursePlayType = 1;
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mCourseSchedule = getIntent().getParcelableExtra("courseSchedule");
        mSecondCategory = getIntent().getIntExtra("extra_second_category", 0);
        mCategoryId = getIntent().getIntExtra("extra_category", 0);
        mEnterPlayLessonId = getIntent().getIntExtra("extra_enter_play_lesson", -1);
        mOrderId = getIntent().getLongExtra("orderId", -1);
        mBuyType = getIntent().getIntExtra("buyType", -1);
        // getIntegerArrayListExtra returns null when the extra is absent.
        mUpdateLessonIds = getIntent().getIntegerArrayListExtra("extra_update_lesson_id");
        mStage = getIntent().getParcelableExtra("extra_stage_id");
        mHaveUpdateCount = getIntent().getIntExtra("extra_update_count", 0);
        mHaveFinishCount = getIntent().getIntExtra("extra_finish_count", 0);
        mEnterResourceVideoId = getIntent().getIntExtra("extra_enter_resource_id", 0);
        // The log line runs before the stage loads, so it shows whatever mProductName holds at
        // this point.
        YLog.info(this, "course-path: record product:" + mProductName);

        // initView must run after super.onCreate, because it uses views and fields the base class
        // sets up.
        super.onCreate(savedInstanceState);
        // Everything initView starts (the lesson load, the permission check and the bullet-chat
        // query) is asynchronous, so the screen is still empty when onCreate returns.
        initView();

        // One receiver handles homework completion, saved question records and download success.
        // The receiver only branches on the first two actions, so a download-success broadcast
        // reaches it without changing any lesson.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_homework_finish");
        filter.addAction("action_save_quetion_record");
        filter.addAction("download.intent.action.SUCCESS");
        LocalBroadcastManager.getInstance(CourseScheduleStageDetailActivity.this).registerReceiver(receiver, filter);
        // Paragraph seeks get their own receiver and filter. onDestroy unregisters both receivers.
        IntentFilter paragraphFilter = new IntentFilter("sc_pass_paragraph");
        LocalBroadcastManager.getInstance(CourseScheduleStageDetailActivity.this).registerReceiver(mParagraphReceiver, paragraphFilter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts once and clears the flag, so later resumes do not restart playback.
        if (isResumePlay) {
            mMediaController.start();
            isResumePlay = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters both receivers and detaches the presenter so no callback reaches a destroyed
        // activity.
        super.onDestroy();
        LocalBroadcastManager.getInstance(CourseScheduleStageDetailActivity.this).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(CourseScheduleStageDetailActivity.this).unregisterReceiver(mParagraphReceiver);
        if (mCourseSchedulePresenter != null) {
            mCourseSchedulePresenter.onDetach();
        }
    }

    private void initView() {

        // Each of these ids falls back to -1 when the schedule or the stage is missing, through
        // the getters below.
        mVideoEvaluateView.setLessonParam(getCurScheduleId(), getCurStageId());
        mCourseType.setVisibility(View.GONE);
        // The tips view shows live lesson information and is hidden by showPlayContentView
        // whenever a video becomes visible.
        mLiveInfoTipsView = new LiveInfoTipsView(mSecondCategory, mCategoryId, mGoodsId, 0, mOrderId, this);
        mContentLayout.addView(mLiveInfoTipsView);
        // A playback click on the tips view is forwarded to the list fragment's playback listener
        // with position 0, as if the list item itself were tapped. Tags of any other type are
        // ignored, and nothing happens when the fragment is not in the adapter.
        mLiveInfoTipsView.setMIBtnOnClickListener(new LiveInfoTipsView.IBtnOnClickListener() {
            @Override
            public void playbackClick(@NonNull Object tag) {
                if (tag instanceof CourseScheduleNodeStageLiveVideoPlayback) {
                    CourseScheduleStageListFragment courseListFragment = getCourseScheduleStageListFragmentFormAdapter();
                    if (courseListFragment != null) {
                        courseListFragment.mLivePlaybackItemClickListener.
                                onItemClickListener(mLiveInfoTipsView,(CourseScheduleNodeStageLiveVideoPlayback)tag,0);
                    }
                }
            }
        });

        // The controller must exist before getLessonAllList is called, because the success
        // callback builds the play list on it.
        mMediaController = new QuestionCourseScheduleMediaController(this);
        // A paragraph tapped inside the controller leads to enterParagraphDetail with that
        // paragraph.
        mMediaController.setOnEventListener(paragraphInfo -> enterParagraphDetail(paragraphInfo));
        mBarrageView = new BarrageView(this);
        mContentLayout.addView(mMediaController);
        mContentLayout.addView(mBarrageView);
        // The base class is given a chance to configure the video views after the controller and
        // barrage view exist.
        initVideoViews();
        // The goods name is read from the local database synchronously on the calling thread,
        // before any network result.
        getDBUserGoods();
        // false marks the request as not started by a hand click. The flag is handed back
        // unchanged to both group-info callbacks.
        getGoodsGroupInfo(false);
        mCourseSchedulePresenter = new CourseScheduleStageDetailPresenter(this);
        mCourseSchedulePresenter.onAttach(this);
        // mStage must be non-null here, since its ids are read directly.
        mCourseSchedulePresenter.getLessonAllList(mCourseSchedule, mGoodsId, mOrderId, mBuyType,
                mStage.getStageGroupId(), mStage.getStageId());
        // This presenter serves bullet chat and knows the entry lesson. Its view callbacks are the
        // CourseRecordContract methods below, many of which do nothing on this screen.
        mCourseRecordDetailPresenter =
                new CourseRecordDetailPresenter(DataApiFactory.getInstance().getServerApi(), mCategoryId, mGoodsId);
        mCourseRecordDetailPresenter.onAttach(this);
        mCourseRecordDetailPresenter.setEnterPlayLessonId(mEnterPlayLessonId);

        // The tab pager is built only when this permission result comes back, because
        // onGetIsCanAskResult creates the adapter.
        checkFaqPermission();
        // These counts come from the intent. refreshCourseFinishState replaces them after loading,
        // and it uses a different string resource.
        mProductUpdateStatusView.setText(getString(R.string.product_live_update_finish_info,
                mHaveFinishCount, mHaveUpdateCount));
        //获取是否支持弹幕功能
        mCourseRecordDetailPresenter.getIsSupportBulletChat(mCategoryId);
    }

    protected void enterParagraphDetail(CSProParagraphInfo paragraphInfo) {
        // In picture-in-picture mode the paragraph is not opened; a playing video is only paused
        // and the media session is updated.
        if (mIsInPictureInPictureMode) {
            if (mMediaController.isPlaying()) {
                mMediaController.pause();
                if (null != mMediaSessionManager) {
                    mMediaSessionManager.updateState();
                }
            }
            return;
        }
        // The orientation is read from the current configuration, not from the isLandscape field
        // that onBackPressed uses.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // May be null. Only the content type 1 branch depends on it; the image branch opens
        // without a current item.
        LessonVideoPlayItem detailBean = mMediaController.getCurrentPlayListItem();

        // Content type 1 opens the homework answer screen for the current item and needs a current
        // item. Type 2 opens the image viewer. Any other type does nothing.
        if (paragraphInfo.getContentType() == 1) {
            if (detailBean != null) {
                // The resource is built from the current item: its resource id is cast to int,
                // resource and object types are both set to 1, and the item name is used as the
                // name.
                CSProResource resource = new CSProResource();
                resource.setResourceId((int)detailBean.getResourceId());
                resource.setResourceType(1);
                resource.setResourceName(detailBean.getName());
                resource.setObjType(1);
                if (isLandscape) {
                    // Landscape and portrait answer screens take the same arguments and differ
                    // only in the activity that is started.
                    CourseParagraphHomeworkAnswerHorizontalActivity.start(this, resource,
                            mCategoryId, mSecondCategory, mCourseSchedule.getProductId(),
                            -1, "", mGoodsId, 0, "", "", paragraphInfo, 0L);
                } else {
                    CourseParagraphHomeworkAnswerActivity.startActivity(this, resource,
                            mCategoryId, mSecondCategory, mCourseSchedule.getProductId(),
                            -1, "", mGoodsId, 0, "", "", paragraphInfo, 0L);
                }
                // isResumePlay is set only if the video was actually playing, so onResume restarts
                // only what this method paused.
                if (mMediaController.isPlaying()) {
                    mMediaController.pause();
                    isResumePlay = true;
                }
            }
        } else if (paragraphInfo.getContentType() == 2) {
            // The image viewer is chosen by orientation as well. The landscape viewer takes an
            // extra false argument.
            if (isLandscape) {
                CSProImageViewerActivity.startActivity(this,
                        mCategoryId,
                        mSecondCategory,
                        mCourseSchedule.getProductId(),
                        mGoodsId, paragraphInfo, false);
            } else {
                SCImageViewerActivity.startActivity(this,
                        mCategoryId,
                        mSecondCategory,
                        mCourseSchedule.getProductId(),
                        mGoodsId, paragraphInfo);
            }
            // Pauses and remembers in the same way as the homework branch, so onResume restarts
            // the video when the viewer closes.
            if (mMediaController.isPlaying()) {
                mMediaController.pause();
                isResumePlay = true;
            }
        }
    }

    //检查是否有提问权限
    protected void checkFaqPermission() {
        // The presenter is created once. Both outcomes go to onGetIsCanAskResult, which also
        // builds the tabs.
        if (mAnswerPermissionPresenter == null) {
            mAnswerPermissionPresenter = new AnswerPermissionPresenter();
            mAnswerPermissionPresenter.setOnEventListener(new AnswerPermissionPresenter.OnEventListener() {
                @Override
                public void showLoadingDialog() {
                }

                @Override
                public void dismissLoadingDialog() {
                }

                @Override
                public void onGetPermission() {
                    onGetIsCanAskResult(true);
                }

                @Override
                public void onNoPermission() {
                    onGetIsCanAskResult(false);
                }
            });
        }
        // A request is made on every call, even when the presenter already exists. It is tied to
        // the base class's composite subscription.
        mAnswerPermissionPresenter.getPermission(getCompositeSubscription(), mGoodsId, mCategoryId);
    }

    /**
     * -1 when there is no schedule.
     */
    protected int getCurScheduleId() {
        if (mCourseSchedule != null) {
            return mCourseSchedule.getScheduleId();
        }
        return -1;
    }

    /**
     * -1 when there is no stage.
     */
    protected int getCurStageId() {
        if (mStage != null) {
            return mStage.getStageId();
        }
        return -1;
    }

    protected void getGoodsGroupInfo(Boolean isHandClick) {
        // No request is made once the group info is set, and the presenter is created only once.
        if (null != mGoodsGroupInfo) {
            return;
        }
        if (mGetGoodsGroupInfoPresenter == null) {
            mGetGoodsGroupInfoPresenter = new GetGoodsGroupInfoPresenter(DataApiFactory.getInstance().getStudyCenterApi());
            mGetGoodsGroupInfoPresenter.onAttach(this);
        }
        // The authorization comes from the user helper, and the order and goods ids from the
        // intent. A failure leaves mGoodsGroupInfo null, so a later call tries again.
        mGetGoodsGroupInfoPresenter.getGoodsGroupInfo(isHandClick, StudyCenterUserHelper.getAuthorization(), mOrderId, mGoodsId);
    }

    protected void getDBUserGoods() {
        // Runs only for a positive goods id. The first row matching both the goods and the current
        // user supplies the name.
        if (mGoodsId > 0) {
            // The query matches on both goods id and current user id, so rows of other users on
            // the same device are ignored.
            List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                    .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId),
                            DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                    .list();
            if (null != dbUserGoods && dbUserGoods.size() > 0) {
                DBUserGoods mDBUserGoods = dbUserGoods.get(0);
                mGoodsName = mDBUserGoods.getGoodsName();
            }
        }
    }

    /**
     * Runs after the controller has moved to another item. It remembers a live parent, redraws and
     * scrolls the list, saves progress of the lesson being left, and then points the tabs at the
     * new lesson. The position is only passed to the base class.
     */
    @Override
    protected void onSwitchPlayToAnotherLesson(int position) {
        super.onSwitchPlayToAnotherLesson(position);
        if (mViewPagerAdapter != null) {
            // Maps the controller's new current item back to its DBScheduleLesson through
            // mPlayLessonList. It may be null when the item has no paired lesson.
            DBScheduleLesson lesson = getCurrentPlayLesson();
            // A positive parent id marks a playback of a live lesson, and the parent is kept in
            // mPlayLiveLessonId. A video_ware lesson leaves the field as it was.
            if (lesson != null && lesson.getParentLessonId() > 0) {
                mPlayLiveLessonId = lesson.getParentLessonId();
            }
            CourseScheduleStageListFragment fragment = getCourseScheduleStageListFragmentFormAdapter();
            // Read once and reused. When it is not positive, the scroll and the tab refreshes are
            // skipped, but the progress save still runs.
            int currentPlayLessonId = getCurrentPlayLessonId();
            if(fragment != null && fragment.isAdded()){
                fragment.notifyAdapterDataSetChanged();
                if(currentPlayLessonId > 0)
                    fragment.scrollToLesson(currentPlayLessonId);
            }
            // Saving happens before the tabs are retargeted, so it still refers to the lesson
            // being left.
            saveAndUploadLessonByPlayOtherLesson();
            if(currentPlayLessonId > 0) {
                refreshOtherFragmentArgument(getCurrentPlayLesson());
                refreshResourceParagraphs();
                refreshFAQCourseListFragment(getCurrentPlayLesson());
            }
        }
    }

    /**
     * Returns the first entry whose hq lesson id and relation id equal the current item's hq
     * lesson id and resource id. convertToPlayItem copies the relation id into the resource id, so
     * a lesson and the item built from it always match. It returns null when there is no
     * controller, no current item or no match.
     */
    @Override
    public DBScheduleLesson getCurrentPlayLesson() {
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            LessonVideoPlayItem playItem = mMediaController.getCurrentPlayListItem();
            if (mPlayLessonList.size() > 0) {
                for (DBScheduleLesson lesson : mPlayLessonList) {
                    if (lesson.getHqLessonId() == playItem.getHqLessonId()
                            && lesson.getRelationId() == playItem.getResourceId()) {
                        return lesson;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onRefreshPlayItem(boolean refreshResult) {
        // Points are redrawn only after a successful refresh and only while some item is current.
        if (mMediaController != null && refreshResult
            && mMediaController.getCurrentPlayListItem() != null) {
            mMediaController.showParagraphPoints();
        }
    }

    /**
     * 课程视频点击
     *
     * @param lesson
     */
    public void onVideoItemClick(DBScheduleLesson lesson) {
        //点击视频播放 收起评价view
        mVideoEvaluateView.hideiew();
        // Evaluation data is requested for the clicked lesson before the method knows whether that
        // lesson can play.
        resetVideoEvaluteView(lesson);
        // Bullets from the previous video are cleared before switching.
        clearBarrage();
        // Relation types other than video_ware and live_playback change nothing beyond the
        // evaluate and barrage resets above. getRelationType must not be null, because equals is
        // called on it.
        if (lesson.getRelationType().equals("video_ware")) {
            //播放讲义类型视频, 已更新才播放.
            int playResult = playLessonByLessonId(lesson.getRelationId());
            // 2 means the resource is not in the play list.
            if (playResult == 2) {
                ToastUtil.showMessage(this, "该视频暂未更新，请耐心等待");
            }
            else if(playResult == 4){
                ToastUtil.showMessage(this, "该视频暂未更新，请耐心等待");
            }
            else{
                // Clears the remembered live lesson, because a plain video is now selected.
                mPlayLiveLessonId = -1;
                showPlayContentView();
            }
        } else if (lesson.getRelationType().equals("live_playback")) {
            //回播类型视频
            int playResult = playLessonByLessonId(lesson.getRelationId());
            if (playResult == 2) {
                ToastUtil.showMessage(this, "该视频暂未更新，请耐心等待");
            }
            else if(playResult == 4){
                showNoPlayContentView("回放：" + lesson.getName());
            }
            else{
                showPlayContentView();
            }
        }
    }

    /**
     * playLessonId is compared against each item's resource id, not its lesson id, and only the
     * first match is used. The result is 2 when no item matches, and only a result of 1 triggers
     * the switch handling.
     */
    public int playLessonByLessonId(int playLessonId) {
        // Searches the controller's current play list, which setPlayListAndPlay rebuilt from the
        // stage.
        ArrayList<LessonVideoPlayItem> playList = mMediaController.getPlayList();
        int playResult = 2;
        for (int i = 0; i < playList.size(); i++) {
            LessonVideoPlayItem item = playList.get(i);
            if (item.getResourceId() == playLessonId) {
                // false is passed here, while the first play in setPlayListAndPlay passes true.
                playResult = mMediaController.setPlayVideoByPos(i, false);
                break;
            }
        }
        if (playResult == 1) {
            // The index is read after the switch, so the handler receives the new position.
            onSwitchPlayToAnotherLesson(mMediaController.getCurrentCourseIndex());
        }
        return playResult;
    }

    /**
     * 通过setPlayList  设置第一个可播放视频播放
     */
    private int setPlayListAndPlay(DBCourseScheduleStage stage, int playLessonId, int playResourceVideoId) {
        // mPlayLessonList and the new play list are filled together, one lesson per item, so index
        // n of one pairs with index n of the other. Clearing first stops old entries from shifting
        // that pairing.
        mPlayLessonList.clear();
        ArrayList<LessonVideoPlayItem> playList = new ArrayList<>();
        // The index stays -1 only when the stage has no lessons. The first lesson sets it to 0
        // even when that lesson is not a video, so an unmatched target starts play list entry 0.
        int playListIndex = -1;
        // The lesson whose evaluation is loaded after the list is built. It starts as the stage's
        // first lesson of any relation type and moves to the target when a target matches.
        DBScheduleLesson firstIndexLesson = null;
        // Set only for a target live lesson without playbacks, which makes the method return 5.
        DBScheduleLesson liveTargetLesson = null;
        //先找出第一个可播放视频
        if (stage.getLessons() != null && stage.getLessons().size() > 0) {
            for (int i = 0; i < stage.getLessons().size(); i++) {
                DBScheduleLesson lesson = stage.getLessons().get(i);
                if (firstIndexLesson == null && i == 0) {
                    firstIndexLesson = lesson;
                    playListIndex = 0;
                }
                if (lesson.getRelationType().equals("video_ware")) {
                    LessonVideoPlayItem playItem = convertToPlayItem(lesson, stage, 0);
                    // The URL is looked up for the definition the user prefers in PrefStore. An
                    // item without such a URL is still added; it only can't become the target.
                    String videoUrl = playItem.getPlayVideoUrl(PrefStore.getInstance().getVideoDefinition());
                    playList.add(playItem);
                    mPlayLessonList.add(lesson);
                    // A target counts only when its hq lesson id and relation id both match and it
                    // has a URL for the preferred definition. Otherwise the earlier choice is
                    // kept.
                    if (!TextUtils.isEmpty(videoUrl) && playLessonId > 0
                            && lesson.getHqLessonId() == playLessonId
                            && lesson.getRelationId() == playResourceVideoId) {
                        playListIndex = playList.size() - 1;
                        firstIndexLesson = lesson;
                    }
                    // Each item goes to the presenter with its stage index and the play index
                    // chosen so far. With a target at item 3, items 0 to 2 are reported with index
                    // 0 and items from 3 on with index 3.
                    mCourseSchedulePresenter.refreshPlayItem(playItem, i, playListIndex);
                } else if (lesson.getRelationType().equals("live_lesson")) {
                    if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                        LessonVideoPlayItem playItem;
                        // firstSize keeps the play list position of this live lesson's first
                        // playback. Example: a stage of video A and live L with playbacks P1 and
                        // P2 gives A=0, P1=1, P2=2, so firstSize is 1.
                        int firstSize = 0;
                        DBScheduleLesson firstPlaybackLesson = null;
                        LessonVideoPlayItem firstPlayItem = null;
                        // Reset for each live lesson. It becomes true when one of this lesson's
                        // playbacks matched the target exactly, which blocks the fallback below.
                        boolean isFlg = false;
                        for (DBScheduleLesson playbackLesson : lesson.getPlaybackVideoList()) {
                            // Playbacks are converted with video type 1 and plain videos with 0.
                            // The list and mPlayLessonList both gain the playback, never the live
                            // lesson itself.
                            playItem = convertToPlayItem(playbackLesson, stage, 1);
                            String videoUrl = playItem.getPlayVideoUrl(PrefStore.getInstance().getVideoDefinition());
                            playList.add(playItem);
                            mPlayLessonList.add(playbackLesson);
                            if (!TextUtils.isEmpty(videoUrl) && playLessonId > 0
                                    && playbackLesson.getHqLessonId() == playLessonId
                                    && playbackLesson.getRelationId() == playResourceVideoId) {
                                playListIndex = playList.size() - 1;
                                firstIndexLesson = playbackLesson;
                                isFlg = true;
                            }
                            mCourseSchedulePresenter.refreshPlayItem(playItem, i, playListIndex);

                            // Only the first playback of this live lesson is remembered, together
                            // with its position in the play list.
                            if (firstPlayItem == null) {
                                firstPlayItem = playItem;
                                firstPlaybackLesson = playbackLesson;
                                firstSize = playList.size() - 1;
                            }
                        }

                        // The target id named the live lesson itself rather than one of its
                        // playbacks. When the URL check passes, the index falls back to this live
                        // lesson's first playback at firstSize. In the example above, a target of
                        // B gives index 1.
                        if (!isFlg && firstPlaybackLesson != null && playLessonId > 0
                                && lesson.getHqLessonId() == playLessonId) {
                            // A temporary item is converted only to check its URL. It is not added
                            // to either list.
                            DBScheduleLesson playbackLesson = firstPlaybackLesson;
                            LessonVideoPlayItem tempItem = convertToPlayItem(playbackLesson, stage, 1);
                            String videoUrl = tempItem.getPlayVideoUrl(PrefStore.getInstance().getVideoDefinition());
                            if (!TextUtils.isEmpty(videoUrl)) {
                                playListIndex = firstSize;
                                firstIndexLesson = playbackLesson;
                            }
                        }
                    } else {
                        // The target is a live lesson with no playback, so nothing is played. The
                        // lesson is selected as live and the method returns 5 once the whole
                        // play list is built.
                        if (playLessonId > 0 && lesson.getHqLessonId() == playLessonId) {
                            liveTargetLesson = lesson;
                        }
                    }
                }
            }
        }

        // The play list is installed before the early return, so even when a live lesson is the
        // target the controller holds the full list.
        mMediaController.setPlayList(playList);
        if (liveTargetLesson != null) {
            onLiveItemClick(liveTargetLesson);
            return 5;
        }
        //更新评价信息
        mVideoEvaluateView.hideiew();
        // A null lesson, which happens only for an empty stage, is handled inside
        // resetVideoEvaluteView.
        resetVideoEvaluteView(firstIndexLesson);
        // The result is 4 when no index was chosen; otherwise it is whatever setPlayVideoByPos
        // returns.
        if (playListIndex >= 0) {
            // The chosen index starts with true passed. The caller in onGetCourseScheduleSuccess
            // branches on the returned value.
            return mMediaController.setPlayVideoByPos(playListIndex, true);
        }
        return 4;
    }

    /**
     * 把DBScheduleLesson类型转换成LessonVideoPlayItem类型
     *
     * @param lesson
     * @param parentStage
     * @param videoType   ：0 视频  1 回播视频
     * @return
     */
    private LessonVideoPlayItem convertToPlayItem(DBScheduleLesson lesson, DBCourseScheduleStage parentStage, int videoType) {
        LessonVideoPlayItem playItem = new LessonVideoPlayItem();
        playItem.setName(lesson.getName());
        playItem.setLessonId(lesson.getLessonId());
        playItem.setHqLessonId(lesson.getHqLessonId());
        playItem.setHqProductId(lesson.getHqProductId());
        // Goods, schedule and category come from the activity, not the lesson, so every item
        // carries the values of the schedule this screen was launched with. mCourseSchedule must
        // be non-null.
        playItem.setHqGoodsId(mGoodsId);
        playItem.setScheduleId(mCourseSchedule.getScheduleId());
        playItem.setStageId(parentStage.getStageId());
        playItem.setStageName(parentStage.getStageName());
        playItem.setVideoType(videoType);
        // Only a successful download gives a local file path. The download URL and the material
        // URL are set either way.
        if (MyDownloads.isStatusSuccess(lesson.getDownloadState())) {
            //下载成功,设置下载文件
            playItem.setDownloadedFilePath(lesson.getDownloadPath());
        }
        playItem.setDownloadUrl(lesson.getDownloadUrl());
        playItem.setDraftUrl(lesson.getMaterialUrl());
        playItem.setCategoryId(mCourseSchedule.getCategoryId());
        playItem.setCategoryName(mCourseSchedule.getCategoryName());
        playItem.setResourceId(lesson.getRelationId());
        playItem.setStudyProgress(lesson.getStudyProgress());
        playItem.setTeacherId(lesson.getTeacherId());
        playItem.setTeacherName(lesson.getTeacherInfo());
        playItem.setResourceId(lesson.getRelationId());
        //标清
        if (!TextUtils.isEmpty(lesson.getSdUrl())) {
            VideoDefinition videoDefinition = new VideoDefinition(3, lesson.getSdUrl());
            playItem.addSupportVideoDefinition(videoDefinition);
        }
        //高清
        if (!TextUtils.isEmpty(lesson.getMdUrl())) {
            VideoDefinition videoDefinition = new VideoDefinition(2, lesson.getMdUrl());
            playItem.addSupportVideoDefinition(videoDefinition);
        }
        //超清
        if (!TextUtils.isEmpty(lesson.getHdUrl())) {
            VideoDefinition videoDefinition = new VideoDefinition(1, lesson.getHdUrl());
            playItem.addSupportVideoDefinition(videoDefinition);
        }
        return playItem;
    }

    @Override
    public void onGetCourseScheduleSuccess(StageLessonListModel model) {
        // Stored first because refreshCourseFinishState, the receivers, casting and later clicks
        // all read it. mStageLessonModel stays null until this runs.
        this.mStageLessonModel = model;
        if (model.getStage().getLessons() != null && model.getStage().getLessons().size() > 0) {
            // The header and counts are updated before playback starts.
            refreshCourseFinishState();
            mLastPlayLessonId = model.getLastPlayLessonId();
            mLastPlayResourceVideoId = model.getLastPlayResourceVideoId();
            //设置了可以播放的视频才播放
            int playResult;
            // The explicit entry wins only when both the lesson id and the resource id are
            // positive. Otherwise the last played lesson is used when its id is positive; failing
            // both, the first entry of the play list is used.
            if (mEnterPlayLessonId > 0 && mEnterResourceVideoId > 0) {
                // The chosen lesson is written into the schedule as its last played lesson,
                // whatever the play result turns out to be.
                playResult = setPlayListAndPlay(model.getStage(), mEnterPlayLessonId, mEnterResourceVideoId);
                mCourseSchedule.setLastPlayLessonId(mEnterPlayLessonId);
            } else if (model.getLastPlayLessonId() > 0) {
                playResult = setPlayListAndPlay(model.getStage(), model.getLastPlayLessonId(), model.getLastPlayResourceVideoId());
                mCourseSchedule.setLastPlayLessonId(model.getLastPlayLessonId());
            } else {
                // A target id of 0 can't match, because every match needs a positive id, so the
                // default index picked while building is used.
                playResult = setPlayListAndPlay(model.getStage(), 0, 0);
            }

            CourseScheduleStageListFragment fragment = getCourseScheduleStageListFragmentFormAdapter();
            if (fragment != null) {
                // The list gets the stage after playback was chosen, so it can show the current
                // lesson straight away.
                fragment.setStageList(mStageLessonModel.getStage(), mCourseSchedule);
            }
            // Results 2 and 4 mean nothing is playing. If the first stage lesson is live it is
            // selected; otherwise the player is hidden.
            if (playResult == 4
                    || playResult == 2) {
                // Only the first top-level lesson is checked: a live lesson there is selected, and
                // any other type hides the player.
                DBScheduleLesson firstLesson = model.getStage().getLessons().get(0);
                //第一个视频是直播类型，则选中该直播
                if(firstLesson.getRelationType().equals("live_lesson")){
                    onLiveItemClick(firstLesson);
                }
                else {
                    showNoContentPlayView();
                }
            }
            else if(playResult == 5){
                if (fragment != null && fragment.isAdded()){
                    fragment.scrollToLesson(mEnterPlayLessonId);
                }
            }else {
                // Any other result is treated as playing: the list scrolls to the current lesson
                // and the tabs follow it before the player is shown.
                int currentPlayLessonId = getCurrentPlayLessonId();
                if(currentPlayLessonId > 0) {
                    if (fragment != null && fragment.isAdded()){
                        fragment.scrollToLesson(currentPlayLessonId);
                    }
                    refreshOtherFragmentArgument(getCurrentPlayLesson());
                    refreshResourceParagraphs();
                    refreshFAQCourseListFragment(getCurrentPlayLesson());
                }
                showPlayContentView();
            }
        } else {
            //阶段内课程数量为0时，不允许播放，显示空列表，空列表被放入到 mLoadingDataStatusView 中
            showNoContentPlayView();
            mLoadingDataStatusView.showEmptyView("暂无内容~");
        }
        // The cast button is shown whatever the outcome, including for an empty stage.
        mMediaController.showCastView();

        // Posted to the pager so the guide is shown after this callback returns and pending layout
        // has run.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // The guide check runs only after a load has succeeded. A failed load never shows
                // the guide.
                handleShowNewGuide();
            }
        });
    }

    @Override
    public void onGetCourseScheduleFailure() {
        // Only the player is hidden and a toast is shown. The list and the loading view are left
        // as they are.
        YLog.error("", "阶段详情页加载失败");
        ToastUtil.showMessage(this, "加载失败，请稍后重试");
        showNoContentPlayView();
    }

    @Override
    public void onLoadLessonListSuccess(LessonListWithLogModel lessonListWithLogModel) {

    }

    private void refreshCourseFinishState() {
        // Counts only top-level stage lessons, and a study progress of 1 counts as finished.
        // Positive server totals override the counts. Example: 5 lessons with 2 finished give 2/5;
        // a lesson number of 8 turns this into 2/8.
        if (mStageLessonModel != null && mStageLessonModel.getStage() != null) {
            // The stage name becomes the header title and also the product name that later code
            // reads.
            mProductName = mStageLessonModel.getStage().getStageName();
            mProductNameView.setText(mProductName);

            if (mStageLessonModel.getStage().getLessons() != null
                    && mStageLessonModel.getStage().getLessons().size() > 0) {
                int updateCount = 0;
                int finishCount = 0;
                for (DBScheduleLesson lesson : mStageLessonModel.getStage().getLessons()) {
                    if (lesson.getStudyProgress() == 1) {
                        finishCount++;
                    }
                    updateCount++;
                }
                // Only a non-empty lesson list replaces the counts. Otherwise the intent values
                // stay unless the server totals below are positive.
                mHaveFinishCount = finishCount;
                mHaveUpdateCount = updateCount;
            }

            if (mStageLessonModel.getStage().getLessonNum() > 0) {
                mHaveUpdateCount = mStageLessonModel.getStage().getLessonNum();
            }
            if (mStageLessonModel.getStage().getLearnedLessonNum() > 0) {
                mHaveFinishCount = mStageLessonModel.getStage().getLearnedLessonNum();
            }
            mProductUpdateStatusView.setText(getString(R.string.product_update_finish_info,
                    mHaveFinishCount, mHaveUpdateCount));
        }
    }

    @Override
    public void setCurrentLessonList(List<DBLesson> lessonList, List<LessonListModel> models) {
    }

    @Override
    public void setLastPlayType(int playType) {
    }

    @Override
    public void setRecordDetailListModels(List<RecordDetailListModel> recordDetailListModels, List<CourseRecordDetailBean> courseBeanList) {
    }

    @Override
    public void setLastPlayIndex(int lastPlayPosition) {
    }

    public int getLastPlayLessonId() {
        return mLastPlayLessonId;
    }

    public int getLastPlayResourceVideoId() {
        return mLastPlayResourceVideoId;
    }

    @Override
    public void onLoadLessonListFailure() {
    }

    @Override
    public void onLoadSynVideoLogSuccess() {
        // Also reached from refreshDBLessonInfo after download states were read again, to redraw
        // the list with them.
        CourseScheduleStageListFragment recordListFragment = getCourseScheduleStageListFragmentFormAdapter();
        if(recordListFragment != null && recordListFragment.isAdded()){
            recordListFragment.notifyAdapterDataSetChanged();
        }
    }

    @Override
    public DownloadManager getDownloadManager() {
        // The manager is obtained with the application context rather than this activity.
        return DownloadManager.getInstance(this.getApplicationContext());
    }

    @Override
    public void onGetEpaperList(SCMockTestRes res) {
    }

    @Override
    public void onGetNpsPopup(boolean showNpsPop, boolean needRecheck) {

    }

    @Override
    public void onSaveNpsEvaluate(boolean isSuccess) {

    }
    @Override
    public void onGetSupportBulletChat(boolean result) {
        // The flag decides both the controller's barrage button and whether the barrage overlay is
        // open.
        isSupportBulletChat = result;
        if (mMediaController != null) {
            mMediaController.showBarrageView(result); //显示弹幕按钮
        }
        if(mBarrageView != null){
            mBarrageView.closeOrOpenBarrage(result);
        }
    }


    @Override
    public void onGetSaveBulletChat(SCBulletDetailsRes res) {
        // On success the loading view, the keyboard and the input popup are all closed before the
        // toast.
        hideLoading();
        hideInputMethod();
        if(mBarrageInputPopupWindow != null) {
            mBarrageInputPopupWindow.dismiss();
        }
        ToastUtil.showMessage(CourseScheduleStageDetailActivity.this,"发送成功");
        if (mBarrageView != null) {
            // A newly sent barrage goes to the top of the list.
            mBarrageView.insertTopBarrage(res); //手动发送插入弹幕到列表的第一条位置
        }
    }

    @Override
    public void onGetSaveBulletChatFailure(Throwable throwable) {
        // On failure the popup is closed but the keyboard is left alone, and the toast shows the
        // exception message.
        hideLoading();
        if(mBarrageInputPopupWindow != null) {
            mBarrageInputPopupWindow.dismiss();
        }
        ToastUtil.showMessage(CourseScheduleStageDetailActivity.this,throwable.getMessage());
    }

    @Override
    protected void setViewSize(View view, int width, int height) {
        super.setViewSize(view, width, height);
    }

    @Override
    public void setIsCourseHaveHomework(boolean isCourseHaveHomework) {
    }

    @Override
    protected void onDownloadFucClick() {
        StatAgent.onEvent(this.getApplicationContext(), "RecordedCourse_more_clickVideoDownload");
        super.onDownloadFucClick();
        // A new dialog is built on every click. It receives schedule, goods, stage and the
        // schedule's category, and it uses the DownloadDialog class name as its fragment tag.
        StageLessonDownloadDialog downloadDialog = new StageLessonDownloadDialog();
        // The dialog fills the screen below the content info layout; for example, a 2340 screen
        // with that layout's top at 700 gives 1640.
        downloadDialog.setHeight(DisplayUtils.getScreenHeight(this) - findViewById(R.id.course_content_info_layout).getTop());
        downloadDialog.setMCourseSchedule(mCourseSchedule);
        downloadDialog.setMGoodsId(mGoodsId);
        downloadDialog.setMIntentStage(mStage);
        downloadDialog.setMCategoryId(mCourseSchedule.getCategoryId());
        downloadDialog.show(getSupportFragmentManager(), DownloadDialog.class.getName());

    }

    @Override
    protected void onEvaluateFuncClick() {
        // Without a current item, evaluation stops with a toast.
        if (mMediaController == null) {
            return;
        }
        // The stat event is sent only when a controller exists. The evaluate view itself comes
        // from the base class.
        StatAgent.onEvent(this.getApplicationContext(), "RecordedCourse_more_clickEvaluate");
        LessonVideoPlayItem playItem = mMediaController.getCurrentPlayListItem();
        if (playItem == null) {
            ToastUtil.showMessage(this.getApplicationContext(), "当前所选讲信息无效！");
            return;
        }
        super.onEvaluateFuncClick();
    }

    @Override
    protected void onAskFuncClick() {
        StatAgent.onEvent(this.getApplicationContext(), "RecordedCourse_more_clickAsking");
        // mMediaController is dereferenced without a check, so this relies on initView having run.
        LessonVideoPlayItem playItem = mMediaController.getCurrentPlayListItem();
        if (playItem == null) {
            ToastUtil.showMessage(this.getApplicationContext(), "当前所选讲信息无效！");
            return;
        }
        super.onAskFuncClick();
        // The question mixes ids from the current item (product, lesson, resource) with ids of the
        // screen (goods, schedule, stage and order).
        FAQRecordAnswerParams faqRecordAnswerParams = new FAQRecordAnswerParams();
        faqRecordAnswerParams.courseId = playItem.getHqProductId();
        faqRecordAnswerParams.lessonId = playItem.getHqLessonId();
        faqRecordAnswerParams.categoryId = mCategoryId;
        faqRecordAnswerParams.secondCategoryId = mSecondCategory;
        faqRecordAnswerParams.source = "record";
        faqRecordAnswerParams.goods_id = mGoodsId;
        faqRecordAnswerParams.courseScheduleId = mCourseSchedule.getScheduleId();
        // mStage must be non-null, as in initView.
        faqRecordAnswerParams.stageGroupId = mStage.getStageGroupId();
        faqRecordAnswerParams.stageId = mStage.getStageId();
        // categoryId ends up as the schedule's category, overwriting mCategoryId set above.
        faqRecordAnswerParams.categoryId = mCourseSchedule.getCategoryId();
        faqRecordAnswerParams.secondCategoryId = mSecondCategory;
        faqRecordAnswerParams.orderId = mOrderId;
        //faq id 为资源id
        faqRecordAnswerParams.resourceVideoId = (int) playItem.getResourceId();
        StudyCenterRouter.startFaqCommitQuestionWithSearch(this, faqRecordAnswerParams);

    }

    @Override
    protected void onDownloadMaterial() {
        super.onDownloadMaterial();
        StatAgent.onEvent(this, "RecordedCourse_more_clickNotesDownload");
    }

    @Override
    protected void onHomeworkFuncClick() {
        StatAgent.onEvent(this.getApplicationContext(), "RecordedCourse_more_clickHomework");
        super.onHomeworkFuncClick();
        // The list opens only once mStageLessonModel is loaded.
        if(mStageLessonModel != null && mStageLessonModel.getHomeworkLessonList().size() > 0){
            CourseScheduleHomeworkListActivity.start(this,mStageLessonModel.getHomeworkLessonList(),mCourseSchedule.getScheduleId(),mGoodsId);
        } else {
            ToastUtil.showMessage(this.getApplicationContext(), "没有课后作业！");
        }
    }

    @Override
    protected void onMediaControllerHomeworkEnterClick() {
        // Only top-level stage lessons are searched by hq lesson id. When none matches, the null
        // lesson makes the next call do nothing.
        LessonVideoPlayItem playItem = mMediaController.getCurrentPlayListItem();
        if (playItem != null) {
            DBScheduleLesson currentDBLesson = null;
            // A current item exists only after setPlayListAndPlay, which runs after the model is
            // stored, so mStageLessonModel is set here. Playbacks are not searched, so a playback
            // item finds no lesson.
            for (DBScheduleLesson lesson : mStageLessonModel.getStage().getLessons()) {
                if (lesson.getHqLessonId() == playItem.getHqLessonId()) {
                    currentDBLesson = lesson;
                    break;
                }
            }
            onItemClickHomeworkEnterClick(currentDBLesson);
        } else {
            return;
        }
    }

    protected void onItemClickHomeworkEnterClick(DBScheduleLesson currentDBLesson) {

        if (currentDBLesson != null) {
            // A deadline of 0 or less means there is no limit. At or after the deadline, which is
            // compared with epoch milliseconds, the time-limit dialog replaces the answer screen.
            if ((currentDBLesson.getDeadline() > 0) && (System.currentTimeMillis() >= currentDBLesson.getDeadline())) {
                showHomeworkTimeLimitDialog(currentDBLesson);
            } else {
                // The boolean argument is true when the work status is 1, which the
                // homework-finish broadcast sets for matching lessons.
                ScheduleLessonHomeworkAnswerActivity.startActivity(CourseScheduleStageDetailActivity.this,
                        currentDBLesson.getHqProductId(),
                        currentDBLesson.getLessonId(),
                        currentDBLesson.getHqLessonId(),
                        currentDBLesson.getQuestionIds(),
                        0L, currentDBLesson.getHomeworkProgress(),
                        mGoodsId, currentDBLesson.getRelationId(),
                        currentDBLesson.getLessonWorkStatus() == 1,
                        currentDBLesson.getScheduleId(),
                        currentDBLesson.getStageId(),
                        currentDBLesson.getRelationType(),
                        currentDBLesson.getCategoryId(),
                        currentDBLesson.getDeadline());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No ids are handled here; each click first goes through the base class's onClick.
        switch (v.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (isLandscape) {
            if (mMediaController != null) {
                mMediaController.hideLectureViewWithBack();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void refreshLessonLearnState() {
        // The learn state is refreshed by reading each lesson's stored info again.
        refreshDBLessonInfo();
    }

    private void refreshDBLessonInfo() {
        // Database and download lookups run on the io scheduler, which also changes the lesson
        // objects and play items. The list is refreshed on the main thread. onNext always passes
        // true, and errors are only logged.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // If the model is still null, nothing is updated, but true is still emitted and
                // the list is redrawn.
                if (mStageLessonModel != null) {
                    DBCourseScheduleStage stage = mStageLessonModel.getStage();
                    if (stage.getLessons() != null && stage.getLessons().size() > 0) {
                        for (int j = 0; j < stage.getLessons().size(); j++) {
                            DBScheduleLesson lesson = stage.getLessons().get(j);
                            // Only playable kinds are updated: video_ware lessons and every
                            // playback of a live lesson, which are the kinds the play list holds.
                            if (lesson.getRelationType().equals("video_ware")) {
                                updateLessonInfo(lesson, mGoodsId);
                            } else if (lesson.getRelationType().equals("live_lesson")) {
                                if (lesson.getPlaybackVideoList() != null) {
                                    for (DBScheduleLesson playbackLesson : lesson.getPlaybackVideoList()) {
                                        updateLessonInfo(playbackLesson, mGoodsId);
                                    }
                                }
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
                        if (aBoolean) {
                            onLoadSynVideoLogSuccess();
                        }
                    }
                });
    }

    /**
     * The download state is 0 when there is no download info. Only the first play item matching
     * both the hq lesson id and the resource id gets the file path, and only once the download is
     * complete.
     */
    private void updateLessonInfo(DBScheduleLesson lesson, int goodsId) {
        // The stored row is looked up by goods, schedule, stage, lesson, hq lesson, relation type
        // and relation id. It is used without a null check, so the delegate must return a row for
        // each lesson.
        DBScheduleLesson dbScheduleLesson = CourseScheduleLessonDBDelegate.
                getDBScheduleLesson(goodsId, lesson.getScheduleId(), lesson.getStageId(), lesson.getLessonId(),
                        lesson.getHqLessonId(), lesson.getRelationType(), lesson.getRelationId());
        // The download id is copied onto the lesson before the download bean is built from that
        // lesson.
        lesson.setDownloadId(dbScheduleLesson.getDownloadId());
        CourseScheduleLessonDownloadBean downloadBean =
                new CourseScheduleLessonDownloadBean(lesson, DownloadManager.getInstance(this));
        if (downloadBean.isDownloadComplete()) {
            lesson.setDownloadPath(downloadBean.getFilePath());
        }
        lesson.setDownloadState(downloadBean.getDownloadInfo() != null ? downloadBean.getDownloadInfo().mStatus : 0);
        lesson.setHomeworkProgress(dbScheduleLesson.getHomeworkProgress());
        // Runs on the io thread and writes into play items that the controller also reads on the
        // main thread.
        for (LessonVideoPlayItem playItem : mMediaController.getPlayList()) {
            if (playItem.getHqLessonId() == lesson.getHqLessonId() && playItem.getResourceId() == lesson.getRelationId()
                    && downloadBean.isDownloadComplete()) {
                playItem.setDownloadedFilePath(downloadBean.getFilePath());
                break;
            }
        }
        Log.i("55555555555", " updateLessonInfo " + lesson.getName() + " / " + (downloadBean.getDownloadInfo() != null ? downloadBean.getDownloadInfo().mStatus : 0));
    }

    @Override
    public void onEvent(LogicMessage message) {
        super.onEvent(message);
        // A newly added download changes lesson download states, so they are read again.
        if (message.type == LogicType.ON_DOWNLOAD_ADD) {
            refreshDBLessonInfo();
        }
    }

    @Override
    protected void onStartCast() {
        super.onStartCast();
        // mStageLessonModel is dereferenced before any null check, so casting needs a loaded
        // stage.
        if (mStageLessonModel.getStage() != null && mStageLessonModel.getStage().getLessons() != null
                && mStageLessonModel.getStage().getLessons().size() > 0) {
            // Local playback pauses before the cast screen is started.
            mMediaController.pause();
            // The capacity is the number of top-level lessons. Playbacks can grow the list beyond
            // it.
            ArrayList<CastScheduleLessonPlayItem> castCourseRecordPlayItemList
                    = new ArrayList<>(mStageLessonModel.getStage().getLessons().size());
            // Matching here uses only hq lesson ids and has no break, so the index ends at the
            // last matching entry. Example: video A (hq 10) and live L with playbacks P1 (hq 20)
            // and P2 (hq 21), current 20: the list is A, P1, P2 and the index is 1.
            int currentPlayLessonId = getCurrentPlayLessonId();
            // Stays 0 when no lesson matches the current id.
            int currentPlayIndex = 0;
            for (int i = 0; i < mStageLessonModel.getStage().getLessons().size(); i++) {
                DBScheduleLesson bean = mStageLessonModel.getStage().getLessons().get(i);
                if (bean.getRelationType().equals("video_ware")) {
                    if (bean.getHqLessonId() == currentPlayLessonId) {
                        // Taken before the add, so it equals the position the lesson is about to
                        // get.
                        currentPlayIndex = castCourseRecordPlayItemList.size();
                    }
                    addCastLesson(bean, castCourseRecordPlayItemList);
                }else if(bean.getRelationType().equals("live_lesson")){
                    if(bean.getPlaybackVideoList() != null && bean.getPlaybackVideoList().size() > 0) {
                        for (DBScheduleLesson playbackLesson : bean.getPlaybackVideoList()) {
                            if (playbackLesson.getHqLessonId() == currentPlayLessonId) {
                                currentPlayIndex = castCourseRecordPlayItemList.size();
                            }
                            addCastLesson(playbackLesson, castCourseRecordPlayItemList);
                        }
                    }
                }
            }
            // Live lessons without playbacks and other types add nothing, so a stage made only of
            // them leads to the warning instead of casting.
            if (!castCourseRecordPlayItemList.isEmpty()) {
                CastCourseScheduleLessonPlayActivity.start(this, castCourseRecordPlayItemList, currentPlayIndex);
            } else {
                YLog.warn(this, "onStartCast: play list is empty!");
            }
        }
    }

    private void addCastLesson(DBScheduleLesson bean, ArrayList<CastScheduleLessonPlayItem> castCourseRecordPlayItemList) {
        int currentPlayLessonId = getCurrentPlayLessonId();
        // Only the current lesson resumes at the controller position divided by 1000; for example,
        // 125400 gives 125. Every other lesson starts at 0.
        int position = (int) (bean.getHqLessonId() == currentPlayLessonId ? mMediaController.getCurrentPosition() / 1000 : 0);
        // The resume position is passed twice, and the three URLs are passed in md, sd, hd order.
        CastScheduleLessonPlayItem item = new CastScheduleLessonPlayItem(bean.getHqLessonId(),
                bean.getRelationId(), 0, 0, 0, position, position,
                bean.getMdUrl(), bean.getSdUrl(), bean.getHdUrl(), 1, mGoodsId, 0, mSecondCategory, bean.getName(),
                bean.getHqProductId(),bean.getScheduleId(),bean.getStageGroupId(),bean.getStageId(),
                bean.getCategoryName());

        castCourseRecordPlayItemList.add(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        YLog.info(this, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        // Playback restarts only when the evaluate view's tag is "true". The tag is reset to "" so
        // the restart happens once.
        if (requestCode == 4099
                &&  resultCode == Activity.RESULT_OK
                && "true".equals(mBinding.videoEvaluateView.getTag(R.id.tag_need_start_video))
                && mMediaController != null) {
            mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "");
            mMediaController.start();
        }
    }

    public void playCourseRecordDetailBean(int position, int lessonId, long startPosition) {
    }

    private void handleShowNewGuide() {
        // isShowNewVersionGuide is set before the guide is built, even when building it throws.
        if (!PrefStore.getInstance().beenDone(getNewVersionGuideKey())) {
            isShowNewVersionGuide = true;
            showNewVersionGuide();
        }
    }

    /**
     * The key includes the user id, so each user sees the guide until beenDone reports it for that
     * user.
     */
    private String getNewVersionGuideKey() {
        return String.format("study_center_new_version_notice_%s", StudyCenterUserHelper.getUserId());
    }

    private void showNewVersionGuide() {
        try {
            // The guide has three steps. Tapping the image advances a step, and the third tap
            // completes the guide. Any other step yields no view.
            GuideWindow guideWindow = new GuideWindow(this,
                    (pedometer, step) -> {
                        if (step == 0) {
                            View view = LayoutInflater.from(this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                            ImageUtil.zoomGuideBitmap(this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_play_new_version_guide_1));
                            // Each step reuses the same layout and only swaps the bitmap. The
                            // first two steps advance and the last one completes.
                            ivGuide.setOnClickListener(v -> pedometer.onNext());
                            return view;
                        }
                        if (step == 1) {
                            View view = LayoutInflater.from(this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                            ImageUtil.zoomGuideBitmap(this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_play_new_version_guide_2));
                            ivGuide.setOnClickListener(v -> pedometer.onNext());
                            return view;
                        }
                        if (step == 2) {
                            View view = LayoutInflater.from(this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                            ImageUtil.zoomGuideBitmap(this, ivGuide,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.sc_play_new_version_guide_3));
                            ivGuide.setOnClickListener(v -> pedometer.onComplete());
                            return view;
                        }
                        return null;
                    });
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            // Any exception while building or showing the guide is logged, and the guide is
            // skipped.
            YLog.error(this, " CourseRecordDetailActivity showGuide ", e);
        }
    }

    private BroadcastReceiver mParagraphReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only for this action, so the check repeats the filter. The controller
            // must exist, since it is dereferenced directly.
            if (intent.getAction().equals("sc_pass_paragraph")) {
                CSProParagraphInfo paragraphInfo = intent.getParcelableExtra("paragraph");
                if (paragraphInfo != null && paragraphInfo.getEndPoint() > 0) {
                    // The end point is multiplied by 1000 before seeking; for example, 90 becomes
                    // 90000. An end point of 0 or less is ignored.
                    mMediaController.getCommonVideoView().seekTo(paragraphInfo.getEndPoint() * 1000);
                }
            }
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A positive paperId marks lessons whose hq lesson id and relation id both match as
            // finished (progress 1). Otherwise a positive lessonId sets the work status of every
            // lesson with that hq id.
            if (action.equals("action_homework_finish")) {
                int lessonId = intent.getIntExtra("lessonId", 0);
                int paperId = intent.getIntExtra("paperId", 0);
                if (paperId > 0) {
                    // Only top-level stage lessons are scanned, so playbacks of live lessons are
                    // not updated here. mStageLessonModel must be loaded when the broadcast
                    // arrives.
                    for (DBScheduleLesson lesson : mStageLessonModel.getStage().getLessons()) {
                        if (lesson.getHqLessonId() == lessonId && lesson.getRelationId() == paperId) {
                            lesson.setStudyProgress(1);
                            // Each matching lesson triggers its own presenter refresh.
                            mCourseSchedulePresenter.refreshQuestionRecord(lesson);
                        }
                    }
                } else if (lessonId > 0) {
                    for (DBScheduleLesson lesson : mStageLessonModel.getStage().getLessons()) {
                        if (lesson.getHqLessonId() == lessonId) {
                            lesson.setLessonWorkStatus(1);
                            // Every lesson with the hq id gets work status 1, which later opens
                            // the answer screen in its finished mode.
                            mCourseSchedulePresenter.refreshQuestionRecord(lesson);
                        }
                    }
                }
            } else if (action.equals("action_save_quetion_record")) {
                // Each matching lesson is flagged as having a record, and the list is refreshed
                // for each one.
                int lessonId = intent.getIntExtra("lessonId", 0);
                if (lessonId > 0) {
                    for (DBScheduleLesson lesson : mStageLessonModel.getStage().getLessons()) {
                        if (lesson.getHqLessonId() == lessonId) {
                            lesson.setHasHomeworkRecord(true);
                            onRefreshHomeWork(true);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onRefreshHomeWork(boolean refreshResult) {
        // Presenter callback after a homework record change, and also called directly by the
        // receiver for each saved record.
        CourseScheduleStageListFragment fragment = getCourseScheduleStageListFragmentFormAdapter();
        if (fragment != null && fragment.isAdded()) {
            fragment.notifyAdapterDataSetChanged();
        }
    }

    /**
     * Left empty because the pager is set up in onGetIsCanAskResult once the ask permission is
     * known.
     */
    @Override
    protected void initViewPager() {
    }

    @Override
    protected List<FragmentPage> getFragmentPagelist() {
        List<FragmentPage> fragmentPages = new ArrayList<>();
        // Pages carry fixed ids 1 to 4: catalogue, notes, messages and, when allowed, FAQ. That
        // gives four tabs or three.
        fragmentPages.add(new FragmentPage(getCourseListFragment(), "课程目录", 1L));
        fragmentPages.add(new FragmentPage(getCourseDetailResourceFragment(), "讲义", 2L));
        fragmentPages.add(new FragmentPage(LeaveWordFragment.newInstance(), "留言", 3L));

        // The FAQ tab is included only when asking is allowed.
        if (mIsCanAsk) {
            fragmentPages.add(new FragmentPage(getFaqCourseListFragment(), "答疑", 4L));
        }
        return fragmentPages;
    }

    @Override
    public void onGetIsCanAskResult(boolean isCanAsk) {
        mIsCanAsk = isCanAsk;
        // The first result creates the adapter with the full page list. Later results never remove
        // the FAQ page; a true result appends it.
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = new BaseCourseViewPagerAdapter(getSupportFragmentManager(), getFragmentPagelist());
            mViewPager.setAdapter(mViewPagerAdapter);
            //设置view 预加载
            mViewPager.setOffscreenPageLimit(4);
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            if (mIsCanAsk) {
                mViewPagerAdapter.addFragmentPages(new FragmentPage(getFaqCourseListFragment(), "答疑", 4L));
            }
        }
    }

    protected void refreshResourceParagraphs() {
        if (mCourseSchedulePresenter != null && mMediaController != null) {
            LessonVideoPlayItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            // Paragraphs are requested only when the item has none yet, so each item is fetched at
            // most once unless its list is cleared.
            if (currentPlayListItem != null && currentPlayListItem.getParagraphInfos() == null) {
                // Uses the activity's category with the item's product and resource ids.
                mCourseSchedulePresenter.getResourceParagraphs(mCategoryId,
                        currentPlayListItem.getHqProductId(), currentPlayListItem.getResourceId());
            }
        }
    }

    @Override
    public void onGetResourceParagraphs(long resourceId, List<CSProParagraphInfo> data) {
        if (mMediaController != null) {
            LessonVideoPlayItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            // The user may have switched items before the reply arrives. The item's resource id
            // check decides whether this data still belongs to it.
            if (currentPlayListItem != null) {
                // The response carries its resource id, and the item reports whether the data
                // applied. Points are redrawn only when it did.
                boolean needRefreshParagraph = mMediaController.
                        getCurrentPlayListItem().setCSProParagraphInfoListByResourceId(resourceId, data);
                if (needRefreshParagraph) {
                    mMediaController.showParagraphPoints();
                }
            }
        }

    }


    /**
     * Hides and pauses the player, remembers the live lesson, saves progress of the previous
     * lesson and then points the tabs at this lesson.
     */
    public void onLiveItemClick(@NonNull DBScheduleLesson lesson) {
        // The same resets as a video click run first: the barrage is cleared, the evaluation is
        // hidden, and the evaluation of this live lesson is requested.
        clearBarrage();
        // 点击直播切换视频 收起评价view
        mVideoEvaluateView.hideiew();
        resetVideoEvaluteView(lesson);
        if(mMediaController != null){
            mMediaController.setVisibility(View.INVISIBLE);
            // The controller is hidden and paused but keeps its play list, so a later video click
            // can play from it.
            mMediaController.pauseMediaByOtherClick();
        }
        // Stores the live lesson's own hq id, while switching to a playback stores the parent id.
        // Either way the live lesson is the remembered one.
        mPlayLiveLessonId = lesson.getHqLessonId();
        CourseScheduleStageListFragment fragment = getCourseScheduleStageListFragmentFormAdapter();
        if(fragment != null && fragment.isAdded()){
            fragment.notifyAdapterDataSetChanged();
        }
        // Progress of the previously playing lesson is saved before the tabs are pointed at this
        // lesson.
        saveAndUploadLessonByPlayOtherLesson();
        refreshOtherFragmentArgument(lesson);
        // This still looks at the controller's current item, not at the live lesson, because the
        // live lesson has no play item.
        refreshResourceParagraphs();
        refreshFAQCourseListFragment(lesson);
        if (mLiveInfoTipsView != null) {
            mLiveInfoTipsView.updateLiveContentView(lesson);
        }
    }

    private void resetVideoEvaluteView(@NonNull DBScheduleLesson lesson) {
        // A null lesson gives lesson id 0 and type 0. Any relation type other than video_ware is
        // treated as type 1.
        int lessonId = lesson != null ? lesson.getHqLessonId() : 0;
        int videoType = 0;
        if (lesson != null) {
            if ("video_ware"
                    .equals(lesson.getRelationType())) {
                videoType = 0;
            } else {
                videoType = 1;
            }
        }
        if (mBaseCourseRecordDetailPresenter != null) {
            // The previous evaluation is cleared before the request, so stale data is not shown
            // for the new lesson.
            mOwnEvaluateBean = null;
            mBaseCourseRecordDetailPresenter.getOwnEvaluate(lessonId, videoType);
        }

    }

    @Override
    protected void checkEvaluatePermission() {
        DBScheduleLesson currentPlayLesson = getCurrentPlayLesson();
        if (currentPlayLesson != null) {
            resetVideoEvaluteView(currentPlayLesson);
        }
    }

    public void showNoPlayContentView(String playTips) {
        if(mMediaController != null){
            // Pauses before hiding, the reverse of showNoContentPlayView's order. The tips text is
            // not shown by this method.
            mMediaController.pauseMediaByOtherClick();
            mMediaController.setVisibility(View.INVISIBLE);
        }
    }

    public void showNoContentPlayView(){
        if(mMediaController != null){
            mMediaController.pauseMediaByOtherClick();
            mMediaController.setVisibility(View.INVISIBLE);
        }
        if(mLiveInfoTipsView != null){
        }
    }

    public void showPlayContentView(){
        // Showing the player also hides the live tips and the loading view.
        if(mMediaController != null){
            // Only the visibility changes here; starting playback is left to the controller.
            mMediaController.setVisibility(View.VISIBLE);
        }
        if(mLiveInfoTipsView != null){
            mLiveInfoTipsView.setVisibility(View.GONE);
        }
        mLoadingDataStatusView.setVisibility(View.GONE);
    }

    /**
     * Flattens the stage: live lessons contribute their playbacks, and video_ware lessons
     * contribute themselves. Other types are dropped. The result is null for null or empty input
     * and an empty list when nothing qualifies.
     */
    private List<DBScheduleLesson> getDownloadLessonList(List<DBScheduleLesson> stageLessonList) {
        if (stageLessonList != null && stageLessonList.size() > 0) {
            List<DBScheduleLesson> downloadLessonList = new ArrayList<>();
            for (int j = 0; j < stageLessonList.size(); j++) {
                DBScheduleLesson lesson = stageLessonList.get(j);
                if (lesson.getRelationType().equals("live_lesson")) {
                    if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                        for (int k = 0; k < lesson.getPlaybackVideoList().size(); k++) {
                            DBScheduleLesson videoPlaybackLesson = lesson.getPlaybackVideoList().get(k);
                            downloadLessonList.add(videoPlaybackLesson);
                        }
                    }
                } else if(lesson.getRelationType().equals("video_ware")){
                    downloadLessonList.add(lesson);
                }
            }
            return downloadLessonList;
        }
        return null;
    }

    public int getEnterResourceVideoId() {
        return mEnterResourceVideoId;
    }

    public int getPlayLiveLessonId() {
        return mPlayLiveLessonId;
    }


    /**
     * When the id matches a playback, the parent live lesson is returned, not the playback.
     */
    public DBScheduleLesson getLessonById(int lessonId) {
        // mStageLessonModel must be non-null. Each top-level lesson is tested before its own
        // playbacks, and the first lesson in stage order wins.
        if(mStageLessonModel.getStage() != null && mStageLessonModel.getStage().getLessons() != null) {
            for (DBScheduleLesson lesson : mStageLessonModel.getStage().getLessons()) {
                if (lesson.getHqLessonId() == lessonId) {
                    return lesson;
                }
                if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                    for (DBScheduleLesson playbackLesson : lesson.getPlaybackVideoList()) {
                        if (playbackLesson.getHqLessonId() == lessonId) {
                            return lesson;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void sendBarrage() {
        // The popup is created once and reused. In landscape, the video and barrage are paused
        // while typing. Dismissing or saving resumes them only if the screen is still landscape at
        // that moment.
        if (mBarrageInputPopupWindow == null) {
            mBarrageInputPopupWindow = new BarrageInputPopupWindow(CourseScheduleStageDetailActivity.this, new BarrageInputPopupWindow.OnInputSaveListener() {
                @Override
                public void dismiss() {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if(mMediaController != null) {
                            mMediaController.start();
                            if (mBarrageView != null) {
                                mBarrageView.resume();
                            }
                        }
                    }
                }

                @Override
                public void onInputSaved(@NotNull CharSequence text) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        if(mMediaController != null) {
                            mMediaController.start();
                            if (mBarrageView != null) {
                                mBarrageView.resume();
                            }
                        }
                    }
                    submitBarrage(text.toString());
                }
            });
            // With resize mode the window resizes for the keyboard, so the input stays visible.
            mBarrageInputPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(mMediaController != null) {
                mMediaController.pause();
                if (mBarrageView != null) {
                    mBarrageView.pause();
                }
            }
        }
        mBarrageInputPopupWindow.show();
    }

    private void submitBarrage(String content) {
        // Empty text sends nothing. A request is made only when an item is playing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mMediaController != null) {
            LessonVideoPlayItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            if (currentPlayListItem != null) {
                long currentPosition = mMediaController.getCurrentPosition();
                showLoading();
                // The position in milliseconds is cast to int, and so is the order id. The fixed 2
                // and the null argument are passed as given, and schedule, stage and teacher come
                // from the current item.
                mCourseRecordDetailPresenter.saveBulletChat(content,(int)currentPosition,mGoodsId,2,mCategoryId,
                        currentPlayListItem.getHqLessonId(),(Integer) null,
                        mSecondCategory,(int)mOrderId,(int)currentPlayListItem.getResourceId(),
                        currentPlayListItem.getScheduleId(),currentPlayListItem.getStageId(),currentPlayListItem.getTeacherId());
            }
        }
    }

    @Override
    public void onGetGoodsGroupInfoSuccess(boolean isHandClick, GoodsGroupListBean goodsGroupInfo) {
        // Storing the result makes later getGoodsGroupInfo calls return at once.
        mGoodsGroupInfo = goodsGroupInfo;

    }
    @Override
    public void onGetGoodsGroupInfoFailed(boolean isHandClick, Throwable throwable) {

    }

    protected void showHomeworkTimeLimitDialog(DBScheduleLesson dbLesson) {
        // The dialog gets the lesson's deadline, hq ids and questions plus the screen's goods and
        // category, and collection is set to true.
        HomeworkTimeLimitParams homeworkTimeLimitParams = new HomeworkTimeLimitParams();
        homeworkTimeLimitParams.setDeadline(dbLesson.getDeadline());
        homeworkTimeLimitParams.setLessonId(dbLesson.getHqLessonId());
        homeworkTimeLimitParams.setProductId(dbLesson.getHqProductId());
        homeworkTimeLimitParams.setGoodsId(mGoodsId);
        homeworkTimeLimitParams.setCategoryId(mCategoryId);
        homeworkTimeLimitParams.setQuestionIds(dbLesson.getQuestionIds());
        homeworkTimeLimitParams.setCollection(true);
        new HomeworkTimeLimitDialog(this, homeworkTimeLimitParams).show();
    }
}
