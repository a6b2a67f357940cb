/*
 * A landscape video player screen for course resources. It hosts a media controller and a barrage
 * (bullet comment) view inside one content layout, and routes the player's callbacks to a video
 * log delegate, a study path log delegate and a metrics trace. It also opens the related pages:
 * homework, FAQ, evaluation, casting, downloads, picture-in-picture, and previous or next tasks
 * drawn from tab lists. Those tab lists come in through static fields that a launcher fills and
 * that onDestroy clears. Nearly every handler reads the controller's current play list item, so
 * the controller must exist before any callback runs. Subclasses supply the resource id, teacher
 * id, page name and replay behaviour through protected hooks.
 */
package com.zaltenex.newclass.cspro.activity.video;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.IVideoPlayer;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.entity.CSProStageTaskBean;
import com.edu24.data.server.cspro.response.CSProLastUserResourceLogRes;
import com.edu24.data.server.cspro.response.CSProStudyPathRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.zaltenex.newclass.cast.log.CastCSProPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastCSProPlayItem;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;
import com.zaltenex.newclass.cspro.activity.CSProFaqListActivity;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.CSProReviewPaperAndReportActivity;
import com.zaltenex.newclass.cspro.activity.dialog.CSProAnthologyDialog;
import com.zaltenex.newclass.cspro.activity.dialog.CSProPlayDownloadDialog;
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;
import com.zaltenex.newclass.cspro.activity.video.local.PlayCategorySingleton;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.controller.TaskListController;
import com.zaltenex.newclass.cspro.presenter.CSProBasePlayContract;
import com.zaltenex.newclass.cspro.presenter.CSProBasePlayPresenter;
import com.zaltenex.newclass.cspro.widget.CSproListDialog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.pip.MediaSessionManager;
import com.zaltenex.newclass.pip.PipBaseActivity;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.NPSVerticalDialog;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.GetGoodsGroupInfoPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.IGetGoodsGroupInfoContract;
import com.zaltenex.newclass.studycenter.coursedetail.widget.VideoEvaluateView;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog;
import com.zaltenex.newclass.studycenter.studylog.StudyActionLog;
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate;
import com.zaltenex.newclass.studypathupload.StudyPathUpLoadDelegate;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.NetObserver;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.CSProMediaController;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.zaltenex.newclass.video.IVideoLogDelegate;
import com.zaltenex.newclass.video.playsetting.CSProPlaySettingDialog;
import com.zaltenex.newclass.video.presenter.CourseQrCodePresenter;
import com.zaltenex.newclass.widget.barrage.BarrageInputPopupWindow;
import com.zaltenex.newclass.widget.barrage.BarrageView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView;
import com.lorlanex.android.playercontroller.CommonVideoController;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.TimeKeeper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Observer so NetObserver can push network type changes to update(). The two contract
 * interfaces receive presenter replies, which are handled by the callback methods near the end of
 * the class. Subclasses choose the secure flag, the replay of a picked video and the ids used in
 * study path logs.
 */
public class CSProBaseVideoPlayActivity extends PipBaseActivity implements Observer, CSProBasePlayContract.IView,
        IGetGoodsGroupInfoContract.View {
    // Tabs: 自主学习
    public static  List<CSProStageTaskBean> LIST_AUTONOMY_BEANS;
    // 规划学习
    public static List<CSProStudyPlanDetailRes.StudyPlanDetail> LIST_PLANNING_BEANS;
    // 下载: 讲义
    public static List<CSProStudyPlanDetailRes.StudyPlanDetail> LIST_VIDEO_DOWNLOAD_BEANS;
    // 下载: 资料
    public static List<CSProStudyPlanDetailRes.StudyPlanDetail> LIST_MATERIAL_DOWNLOAD_BEANS;
    /**
     * Set to true by screenToHorizontal and to false by screenToVertical. setOnFullScreenStyle
     * reads it to request the opposite orientation.
     */
    protected boolean isLandscape = false;

    /**
     * Filled by initVideoViews from the screen width. The same pair later gives the
     * picture-in-picture aspect ratio.
     */
    protected int videoWidth;
    /**
     * A 16:9 height derived from videoWidth. screenToVertical uses it to limit the content layout
     * in portrait.
     */
    protected int videoHeight;

    /**
     * Holds the controller and the barrage view, which initVideoViews adds. Its layout params must
     * be ConstraintLayout params, because setViewSize casts them.
     */
    protected FrameLayout mContentLayout;
    /**
     * Created in initVideoViews during onCreate. Most handlers read its current play list item for
     * resource, category, homework and position data, so a null item makes them skip their work.
     */
    protected CSProMediaController mMediaController;

    /**
     * Added on top of the controller in the content layout. Its pause, resume and reload follow
     * the play, pause and seek events handled in upLoadCSProStatEvent.
     */
    protected BarrageView mBarrageView;
    /**
     * Taken from the layout, not created in code. It asks for submit details through a listener
     * that describes the current item.
     */
    protected VideoEvaluateView mVideoEvaluateView;

    /**
     * The last network type seen. It is set on each resume and on each change notice, so update()
     * can ignore a repeat of the same type.
     */
    private Network.Type mNetType;
    /**
     * Read by changeScreenToVertical to choose between the notched and the plain way of showing
     * the status bar.
     */
    protected boolean mIsHaveNotch = false;
    /**
     * Turns sensor angles into landscape or reverse landscape. It is enabled in landscape and
     * disabled in portrait, during a screen lock and in onDestroy.
     */
    private OrientationEventListener orientationEventListener;
    /**
     * Fetches the course QR code on first play. The reply goes to mOnGetCourseQrCodeEvent.
     */
    protected CourseQrCodePresenter mCourseQrCodePresenter;
    /**
     * These four ids come from intent extras in onCreate. A missing goods id becomes -1 and the
     * others become 0; they are passed on to homework, casting, barrage and log requests.
     */
    protected int mCategoryId;
    protected int mGoodsId;
    protected long mBuyOrderId;
    protected long mProductId;
    /**
     * Static, so one value is shared by every instance of this class and its subclasses.
     * getLearningScene reads it.
     */
    protected static String soucre;

    //课程目标-跳转路径来源
    protected int mPathSource;
    //课程目标-传入学习规划计划日期
    protected String mPlanDate;
    //课程目标-路径id
    protected long mPathId;

    /**
     * 课程目标-章id
     */
    protected long mChapterId;
    /**
     * 课程目标-学习方式
     */
    protected int mStudyMethod;
    /**
     * 课程目标-知识点id
     */
    protected long mKnowledgeId;

    /**
     * Built in onCreate with mCSProVideoLogParamValueGetter, so each saved entry describes
     * whatever item is current at save time. Saves happen on pause, error, first play, completion,
     * list switches and timer ticks.
     */
    protected IVideoLogDelegate mVideoLogDelegate;//日志
    /**
     * Reset to the wall-clock time whenever startPlay or setPlayList begins a new play request.
     */
    protected long mStartWatchTime;

    /**
     * Writes one study path entry for every stat event that passes through upLoadCSProStatEvent.
     * Its values come from mStudyPathLogParamValueGetter.
     */
    protected IStudyPathDelegate mStudyPathDelegate;

    // 播放操作
    protected String mCurrentActionType;
    // 播放速度
    protected String mOldSpeed;
    /**
     * Set together with mOldSpeed only by a speed change event. Both keep their values until the
     * next speed change, so later entries carry the last pair.
     */
    protected String mNewSpeed;
    /**
     * Keeps the most recent NPS dialog so that onSaveNpsEvaluate can dismiss it after the server
     * replies.
     */
    private NPSVerticalDialog npsVerticalDialog;

    protected String getLearningScene() {
        // The scene depends on the static source name. A null, empty or unlisted source gives "".
        if (TextUtils.isEmpty(soucre)) {
            return "";
        }
        // The match is exact and case-sensitive against the simple class names listed. Any other
        // launcher name falls through to the empty label at the end.
        if ("CSProHomeworkAnswerActivity".equals(soucre)
                || "CSProTodayStudyActivity".equals(soucre)) {
            return "今日任务";
        } else if ("CSProKnowledgeReviewActivity".equals(soucre)
                || "CSProKnowledgeReviewHomeworkAnswerActivity".equals(soucre)) {
            return "复习";
        }
        return "";
    }

    /**
     * Attached in onCreate and detached in onDestroy. Its replies come back through the IView
     * methods in this class, such as onGetSupportBulletChat, onGetNpsPopup and
     * onGetLastUserResourceLog.
     */
    protected CSProBasePlayContract.IPresenter mBasePresenter;
    // View 当前班级信息
    protected GoodsGroupListBean mGoodsGroupInfo;
    /**
     * Attached and detached alongside mBasePresenter. A successful reply stores the class info in
     * mGoodsGroupInfo, and a failure is only logged.
     */
    protected IGetGoodsGroupInfoContract.Presenter mGetGoodsGroupInfoPresenter;

    /**
     * Requests fixed landscape. This differs from the sensor listener built in onCreate, which
     * flips between landscape and reverse landscape.
     */
    protected void onInitScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Replaced in onCreate by the saved preference. The settings dialog changes it and saves it
     * again, and it is sent with every page click stat.
     */
    protected boolean isBulletQuestion = true;//段落互动开关,刚开始的时候就是开启

    protected List<CSProStageTaskBean> mAutonomyList;// Tabs: 自主学习
    protected List<CSProStudyPlanDetailRes.StudyPlanDetail> mPlanningList; // 规划学习
    /**
     * Private, unlike the two tab lists above. Only this class reads them, and
     * reSetDownloadMaterialList replaces the material list when another video is picked.
     */
    private List<CSProStudyPlanDetailRes.StudyPlanDetail> mDownloadVideoList;// 下载: 讲义
    private List<CSProStudyPlanDetailRes.StudyPlanDetail> mDownloadMaterialList; // 下载: 资料

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is added before super.onCreate and setContentView, so the window carries it
        // before any content is drawn. Subclasses opt in through isNeedAddSecureFlag.
        if (isNeedAddSecureFlag()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        super.onCreate(savedInstanceState);

        // Extras missing from the intent take the defaults written here. The plan date stays null
        // when it is absent, which startCast later turns into an empty string.
        mCategoryId = getIntent().getIntExtra("intent_category_id", 0);
        mGoodsId = getIntent().getIntExtra("intent_goods_id", -1);
        mBuyOrderId = getIntent().getLongExtra("intent_buy_order_id", 0);
        mProductId = getIntent().getLongExtra("intent_product_id", 0);
        //课程目标-跳转路径来源
        mPathSource = getIntent().getIntExtra("path_source", 0);
        //课程目标-传入学习规划计划日期
        mPlanDate = getIntent().getStringExtra("plan_date");
        //课程目标-路径id
        mPathId = getIntent().getLongExtra("intent_path_id", 0);

        //章id
        mChapterId = getIntent().getLongExtra("intent_chapter_id", 0);
        //学习方式
        mStudyMethod = getIntent().getIntExtra("intent_study_method", 0);
        //知识点id
        mKnowledgeId = getIntent().getLongExtra("intent_knowledge_id", 0);

        // The layout must be set before the content layout is looked up and before initVideoViews,
        // which finds the evaluate view and the content layout in it.
        setContentView(R.layout.cspro_activity_video_play);
        // Stored once. changeScreenToVertical reads it to decide how the status bar is shown.
        mIsHaveNotch = DisplayUtils.hasNotch(this);

        mCourseQrCodePresenter = new CourseQrCodePresenter();

        // Attached before initVideoViews and before the bullet chat request at the end of
        // onCreate, so replies to that request reach an attached view.
        mBasePresenter = new CSProBasePlayPresenter();
        mBasePresenter.onAttach(this);

        // Built on the study center API. It is kept here for goods group lookups, whose success
        // handler stores mGoodsGroupInfo.
        mGetGoodsGroupInfoPresenter = new GetGoodsGroupInfoPresenter<>(DataApiFactory.getInstance().getStudyCenterApi());
        mGetGoodsGroupInfoPresenter.onAttach(this);

        // Must be found before initVideoViews, which sizes this layout and adds the controller and
        // barrage view to it.
        mContentLayout = (FrameLayout) findViewById(R.id.course_content_layout);

        // Creates the controller. The delegates built further down read it through their getters,
        // so they depend on this call coming first.
        initVideoViews();

        // Registered so that onEvent receives LogicMessage posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Network changes reach update() from here on. onDestroy removes this observer again.
        NetObserver.getInstance().addObserver(this);
        // Created after initVideoViews and before screenToHorizontal. The listener is not null
        // when landscape setup tries to enable it.
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor band 55–125° selects reverse landscape and 235–305° selects
                // landscape. Angles outside both bands, including near portrait, leave the
                // requested orientation unchanged.
                if (orientation > 55 && orientation < 125) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation > 235 && orientation < 305) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        // Applies the landscape status bar, the 16:9 video size and the full content size, then
        // starts sensor rotation. The page therefore opens in landscape.
        screenToHorizontal();

        // 日志上传逻辑
        mVideoLogDelegate = new CSProVideoLogDelegate(this, getCompositeSubscription(), mCSProVideoLogParamValueGetter);
        // 规划上传逻辑
        mStudyPathDelegate = new StudyPathUpLoadDelegate(this, mStudyPathLogParamValueGetter, getCompositeSubscription());

        // The static lists are copied into instance fields right away, because onDestroy of any
        // instance of this class nulls the statics. An older instance may be destroyed after this
        // one has started.
        mAutonomyList = LIST_AUTONOMY_BEANS;
        // Each field takes the list reference the launcher placed in the static. It stays null
        // when the launcher set nothing.
        mPlanningList = LIST_PLANNING_BEANS;
        mDownloadVideoList = LIST_VIDEO_DOWNLOAD_BEANS;
        mDownloadMaterialList = LIST_MATERIAL_DOWNLOAD_BEANS;

        // The download button is hidden only when both lists are null. An empty list still leaves
        // it visible.
        if (mDownloadVideoList == null && mDownloadMaterialList == null) {
            mMediaController.setDownloadShow(false);
        }

        // Asks whether bullet chat is allowed for this category. Until onGetSupportBulletChat
        // answers, isSupportBulletChat stays false and the barrage button stays hidden.
        mBasePresenter.getIsSupportBulletChat(mCategoryId);

        // Restores the paragraph interaction switch that the settings dialog last saved.
        isBulletQuestion = PrefStore.getInstance().isCSProBulletQuestion();

        mCurClarity = PrefStore.getInstance().getVideoDefinition();
    }

    /**
     * EventBus calls this because onCreate registered the instance. Message types other than the
     * two handled cases are only logged.
     */
    public void onEvent(LogicMessage msg) {
        YLog.info(this, "receive msg info " + msg.type.toString());
        switch (msg.type) {
            // An empty EvaluateBean is enough to mark the lesson as evaluated.
            // onEnterEvaluateCommitActivity checks only for non-null, so a second evaluation is
            // refused.
            case ON_COMMIT_EVALUATE_SUCCESS:
                // 提交课程评价成功
                mOwnEvaluateBean = new EvaluateBean();
                break;
            case EVALUATE_PAGE_FINISH:
                // 从评价页面 关闭状态
                if (mMediaController != null) {
                    // Playback resumes when the evaluation page closes, since opening it paused
                    // the player.
                    mMediaController.start();
                }
                break;
        }
    }

    /**
     * Plays one item. The controller gets a one-item list, so moving between tasks goes through
     * the tab-list handlers, not through this list.
     */
    protected void startPlay(CSProPlayListItem playListItem) {
        ArrayList<CSProPlayListItem> playList = new ArrayList<>();
        playList.add(playListItem);
        if (checkVideosListShow(null)) {
            mMediaController.setVideoPlayListView(true);
            mMediaController.setPlayNextButtonVisible(true);
        } else {
            mMediaController.setVideoPlayListView(false);
            mMediaController.setPlayNextButtonVisible(false);
        }
        // The play list view is shown only for the "自主学习" entrance, even when tab data exists. The
        // next button keeps the state chosen above.
        if (!PlayCategorySingleton.getInstance().getEntranceLocation().equals("自主学习")) {
            mMediaController.setVideoPlayListView(false);
        }
        // The list is handed over before playback is started, so the controller plays the item
        // just set.
        mMediaController.setPlayList(playList);
        mMediaController.setPlayVideoPath(true);
        // Each play request restarts the watch clock, even when it repeats the same item.
        mStartWatchTime = System.currentTimeMillis();
        // The last watch position is requested only for items with a positive resource id.
        if (playListItem != null && playListItem.getResourceId() > 0) {
            mBasePresenter.getLastUserResourceLog(mGoodsId, mProductId, playListItem.getResourceId());
        }
    }

    /**
     * Plays one entry of a multi-item list. The visibility of the list view and the next button
     * follows the same rules as in startPlay.
     */
    protected void setPlayList(ArrayList<CSProPlayListItem> proPlayListItems, int playIndex) {
        // A null or empty list leaves the controller unchanged.
        if (proPlayListItems == null || proPlayListItems.size() <= 0) {
            return;
        }
        if (checkVideosListShow(proPlayListItems)) {
            mMediaController.setVideoPlayListView(true);
            mMediaController.setPlayNextButtonVisible(true);
        } else {
            mMediaController.setVideoPlayListView(false);
            mMediaController.setPlayNextButtonVisible(false);
        }
        if (!PlayCategorySingleton.getInstance().getEntranceLocation().equals("自主学习")) {
            mMediaController.setVideoPlayListView(false);
        }
        mMediaController.setPlayList(proPlayListItems);
        // Playback starts at playIndex as given. The bounds check below guards only the
        // last-position lookup.
        mMediaController.setPlayVideoByPos(playIndex);
        mStartWatchTime = System.currentTimeMillis();
        // An index past the end plays nothing from the log lookup. The item is null and no request
        // is sent.
        CSProPlayListItem playListItem = playIndex < proPlayListItems.size() ? proPlayListItems.get(playIndex) :
                null;
        if (playListItem != null && playListItem.getResourceId() > 0) {
            mBasePresenter.getLastUserResourceLog(mGoodsId, mProductId, playListItem.getResourceId());
        }
    }

    /**
     * The result depends only on the tab lists held by this activity. It is true when either list
     * has at least one entry.
     */
    protected boolean checkVideosListShow(ArrayList<CSProPlayListItem> proPlayListItems) {
        // Example: a null autonomy list and a planning list with 3 entries give true, while two
        // empty lists give false and hide both the list view and the next button.
        return (mAutonomyList != null && mAutonomyList.size() > 0) || (mPlanningList != null && mPlanningList.size() > 0);//本地有Tabs列表数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the next network notice is compared with the network at
        // return time, not with an older value.
        mNetType = Network.getConnectedNetworkType(this);

        // Pages opened after changeScreenToVertical leave the activity in portrait. Returning here
        // restores landscape and the landscape layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            screenToHorizontal();
        }
    }

    /**
     * Back goes through the same handler as the controller's back button. The homework prompt
     * therefore also appears for the system back key, and the page closes directly only when the
     * listener is null.
     */
    @Override
    public void onBackPressed() {
        if (mOnEventListener != null) {
            mOnEventListener.onBackClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. The cleanup after it still reads the controller and both
        // delegates, which are not released by the base class.
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep delivering
        // LogicMessage posts to a destroyed page.
        EventBus.getDefault().unregister(this);
        NetObserver.getInstance().deleteObserver(this);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        // Runs before mMediaController.onDestroy, because the upload reads the controller's
        // current item and time keeper.
        onDestroySaveLessonStateAndUploadLesson();

        if (mMediaController != null) {
            mMediaController.onDestroy();
        }

        // Pairs with onAttach in onCreate. It stops this destroyed page from acting as the
        // presenter's view.
        if (mBasePresenter != null) {
            mBasePresenter.onDetach();
        }

        if (mGetGoodsGroupInfoPresenter != null) {
            mGetGoodsGroupInfoPresenter.onDetach();
        }

        // The barrage view gets its own teardown, because it is a child view and not owned by the
        // controller.
        if (mBarrageView != null) {
            mBarrageView.onDestroy();
        }

        // Clears the static hand-over lists so the next launch sees only what its launcher puts
        // there.
        LIST_AUTONOMY_BEANS = null;
        mAutonomyList = null;
        LIST_VIDEO_DOWNLOAD_BEANS = null;
        LIST_MATERIAL_DOWNLOAD_BEANS = null;
        mDownloadVideoList = null;
        mDownloadMaterialList = null;
        LIST_PLANNING_BEANS = null;
        mPlanningList = null;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only Network.Type payloads are handled. Any other notification data is ignored.
        if (data instanceof Network.Type) {
            Network.Type message = (Network.Type) data;
            // A repeated notice of the same network type is ignored. Only a real change triggers
            // the toast or the mobile-data handling.
            if (mNetType != null && mNetType.equals(message)) {
                return;
            }
            // The new type is stored before the switch. The early return in the mobile case still
            // leaves it recorded, so the same notice will not fire again.
            mNetType = message;
            switch (message) {
                // Only 2G, 3G and Wi-Fi have cases. Other network types only update mNetType.
                case WIFI:
                    ToastUtil.showMessage(this.getApplicationContext(), "现在是wifi");
                    // 全局监听wifi后
                    if (mCheckEvaluateFailure) {
                        // A failed evaluation lookup is retried on Wi-Fi with object type 3 and
                        // the subclass's resource id. A success clears the failure flag so the
                        // retry does not repeat.
                        mBasePresenter.getOwnEvaluate((int) getRealResourceId(), 3);
                    }
                    break;
                case G2:
                case G3:
                    // On 2G/3G without mobile playback allowed, a locally stored video keeps
                    // playing. Otherwise the log and progress are saved before the mobile-data
                    // notice stops playback.
                    if (mMediaController != null && !PrefStore.getInstance().getIsAllowMobileNetPlayVideo()) {
                        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
                        if (playListItem != null && mMediaController.isPlayLocalVideo(playListItem.getPlayVideoUrl(PrefStore
                                .getInstance().getVideoDefinition()))) {
                            return;
                        }
                        // Writes a log entry with arguments 0 and false, the same pair used on
                        // pause and on player error.
                        mVideoLogDelegate.saveDBUploadVideoLog(0, false);
                        mMediaController.saveCurrentVideoPlayProgress();
                        // The controller shows its mobile data notice after the progress save
                        // above, so resuming later starts from the saved point.
                        mMediaController.showLoadingMobileNetNotice();
                    }
                    break;
            }
        }
    }

    /**
     * A relaunch with a new intent only resets the content layout to fill the window. Ids, the
     * play list and the tab lists read in onCreate keep their old values.
     */
    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        setViewSize(mContentLayout, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the controller and barrage view, attaches them to the content layout and wires the
     * controller callbacks to handlers in this class. It runs inside onCreate before the log
     * delegates exist, so the callbacks must not fire before onCreate finishes.
     */
    protected void initVideoViews() {
        // Uses the screen width at creation time. Rotation later does not recompute videoWidth or
        // videoHeight.
        videoWidth = DisplayUtils.getScreenWidth(this);
        // Height is derived as 16:9 from the screen width. Example: width 1080 gives 1080 * 9 / 16
        // = 607 (integer division).
        videoHeight = videoWidth * 9 / 16;
        setViewSize(mContentLayout, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

        // One controller per activity. onDestroy tears it down after the final lesson upload.
        mMediaController = new CSProMediaController(this);
        mBarrageView = new BarrageView(this);
        // Horizontal style is set right after lookup, since this page opens in landscape.
        mVideoEvaluateView = findViewById(R.id.cspro_video_evaluate_view);
        mVideoEvaluateView.setHorizontalStyle();
        mVideoEvaluateView.setIGetEvaluteParamsListener(new VideoEvaluateView.IGetEvaluteParamsListener() {
            @Override
            @NonNull
            public SubmitEvaluteInfo getSubmitEvaluteInfo() {
                // Example: an item with resource id 3051 gives object id 3051, type 3 and the item
                // name. Without an item only the goods and product ids are filled, and both star
                // ratings start at 0.
                SubmitEvaluteInfo submitEvaluteInfo = new SubmitEvaluteInfo();
                if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                    CSProPlayListItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
                    submitEvaluteInfo.setObjId((int) currentPlayListItem.getResourceId());
                    submitEvaluteInfo.setObjName(currentPlayListItem.getName());
                    submitEvaluteInfo.setObjType(3);
                }
                submitEvaluteInfo.setGoodsId(mGoodsId);
                submitEvaluteInfo.setProductId((int) mProductId);
                submitEvaluteInfo.setSelectedCourseStar(0.0f);
                submitEvaluteInfo.setSelectedLecturerStar(0.0f);
                return submitEvaluteInfo;
            }
        });
        // The barrage view is added second, so in the FrameLayout it is drawn above the video
        // controller.
        mContentLayout.addView(mMediaController);
        mContentLayout.addView(mBarrageView);

        // Player listeners attach to the controller's inner video view, while UI events attach to
        // the controller itself.
        mMediaController.getCommonVideoView().setOnPlayStateChangeListener(mOnPlayStateChangeListener);
        mMediaController.setOnEventListener(mOnEventListener);
        mMediaController.getCommonVideoView().setOnErrorListener(mOnErrorListener);
        mMediaController.getCommonVideoView().setOnCompletionListener(mOnCompletionListener);
        // Each stat event goes two ways: to the study path log through onCSProStatEvent, and to
        // the metrics trace through report.
        mMediaController.setOnStatEventListener(new BaseMediaController.OnStatEventListener() {
            @Override
            public void onStatEventByTime(String actionType, long startPosition, long endPosition) {
                onCSProStatEvent(actionType, startPosition, endPosition);
                report(actionType, startPosition);
            }

            @Override
            public void onStatEventByStatus(String actionType, String startStatus, String endStatus) {
                // Status events carry from and to strings, such as old and new speed, and report
                // zero positions.
                onCSProStatEvent(actionType, 0, 0, startStatus, endStatus);
                report(actionType, 0);
            }
        });
        mMediaController.setOnCastViewClickListener(new CourseDetailMediaController.OnCastViewClickListener() {
            @Override
            public void onCastViewClicked(View view) {
                startCast();
            }
        });
        mMediaController.setOnTopToolbarClickListener(new CSProMediaController.OnTopToolbarClickListener() {
            @Override
            public void onSettingViewClicked(View view) {
                handlerSetting();
            }

            @Override
            public void onDownloadClicked(View view) {
                handlerDownload();
            }
        });

        mMediaController.setOnBottomBarClickListener(new CSProMediaController.OnBottomBarClickListener() {
            @Override
            public void onAnthology(View view) {
                handlerAnthology();
            }

            // false keeps the page open after homework starts. Only the dialog paths pass true.
            @Override
            public void onHomework(View view) {
                toDoHomework(false);
            }

            @Override
            public void onNextTaskPlay() {
                handlerNextTaskPlay();
            }

            @Override
            public void onPreviousTaskPlay() {
                handlerPreviousTaskPlay();
            }

            // The metrics trace records the button press after the picture-in-picture request.
            @Override
            public void onEnterPiPMode() {
                CSProBaseVideoPlayActivity.this.enterPiPMode();
                report("点击进入画中画按钮", 0);
            }
        });

        // isSupportBulletChat is still false here, because the server answer arrives later in
        // onGetSupportBulletChat. The button starts hidden.
        mMediaController.showBarrageView(isSupportBulletChat);
        mMediaController.setBarrageListener(new CommonVideoController.IBarrageListener() {
            @Override
            public void clickSendBarrage() {
                sendBarrage();
            }

            @Override
            public void updateEverySecond(long currentPosition) {
                // The barrage view advances its display on each one-second tick from the
                // controller.
                mBarrageView.updateEverySecond(currentPosition);
            }

            @Override
            public void openOrCloseBarrage(boolean status) {
                if (mMediaController != null) {
                    CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
                    if (playListItem != null) {
                        // The goods name comes from the local goods table, and is empty when no
                        // row matches mGoodsId.
                        List<DBUserGoods> goodsList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
                        // The goods name defaults to empty, so the stat is still sent when the
                        // local goods table has no matching row.
                        String goodsName = "";
                        if (goodsList != null && goodsList.size() > 0) {
                            goodsName = goodsList.get(0).getGoodsName();
                        }
                        // The stat is sent only when an item is playing. The barrage toggle below
                        // applies either way.
                        CSProStat.barrage(CSProBaseVideoPlayActivity.this, mGoodsId, goodsName, (int) playListItem.getResourceId(), status, mCategoryId, EntityConvertUtils.getCategoryName(mCategoryId), true);
                    }
                }

                // Opening barrages loads them from the current position. Closing only hides them.
                mBarrageView.closeOrOpenBarrage(status);
                if (status) {
                    mBarrageView.loadBarrage(mMediaController.getCurrentPosition());
                }
            }

            @Override
            public void dismissDetails() {
                mBarrageView.hideBarrageDetails();
            }

            @Override
            public void toolbarStatus(boolean status) {
                mBarrageView.showToolbar(status);
            }
        });
        // The barrage view pulls its request parameters through this function when it needs them,
        // so it always gets the current item and position.
        mBarrageView.setProvidedBarrageBean(new Function0<BarrageView.BarrageDataBean>() {
            @Override
            public BarrageView.BarrageDataBean invoke() {
                return getBarrageDataBean();
            }
        });
    }


    /**
     * Decides between a real finish and a failure, then saves state and may start the next task.
     */
    private IVideoPlayer.OnCompletionListener mOnCompletionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer player) {
            // A completion reported more than 5 seconds before the end counts as a playback
            // failure, not a finish. It shows the error view and skips the completion log, the
            // progress save and auto-advance. Example: duration 600000 ms, position 590000 ms;
            // 590000 < 595000, so the error view is shown.
            if (player != null && player.getCurrentPosition() < player.getDuration() - 5 * 1000) {
                if (mMediaController != null) {
                    mMediaController.showLoadingVideoError();
                }
                return;
            }
            // The completion log is saved before progress and before the next task starts, so it
            // is tied to the finished item.
            onCompletionSaveLog();
            // Barrages of the finished item are cleared before any next task can start.
            clearBarrage();

            // Progress is saved before the controller is told playback is complete.
            if (mMediaController != null) {
                mMediaController.saveCurrentVideoPlayProgress();
                mMediaController.onVideoPlayComplete();
            }
            if (mMediaController != null && !mMediaController.isCompletionViewVisible()) {
                CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
                // Auto-advance happens only when the completion view is not showing and the item
                // has no homework.
                if (playListItem != null && !playListItem.hasHomework()) {
                    handlerNextTaskPlay();
                }
            }
        }
    };

    private IVideoPlayer.OnErrorListener mOnErrorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer player, int what, int extra) {
            // The player's what and extra codes are logged and also shown in both toast texts
            // below.
            YLog.error(this, "player onError: " + what + "/" + extra);
            // The log and progress are saved before the error view is shown. The toast tells a
            // lost connection apart from other player errors.
            mVideoLogDelegate.saveDBUploadVideoLog(0, false);
            // The controller null check covers only the progress save and the error view. The log
            // save above runs unconditionally.
            if (mMediaController != null) {
                mMediaController.saveCurrentVideoPlayProgress();
                mMediaController.showLoadingVideoError();
            }
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtil.showMessage(getApplicationContext(), "网络异常，播放器出错(" + what + "/" + extra + ")");
            } else {
                ToastUtil.showMessage(getApplicationContext(), "播放器出错(" + what + "/" + extra + ")");
            }
            // Returns false, so the error is not marked as handled toward the player.
            return false;
        }
    };

    /**
     * Only first play and the start and pause events do work. The other callbacks are empty.
     */
    private IVideoPlayer.OnPlayStateChangeListener mOnPlayStateChangeListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onOpenVideo() {

        }

        // Sets up everything that depends on the first frame: the log upload timer, controls, QR
        // code, NPS check, play tip and barrages.
        @Override
        public void onFirstPlay() {
            if (mMediaController != null) {
                // The upload timer is started first. Its later ticks arrive at
                // onUploadByIntervalHandler.
                mMediaController.startUploadVideoLog();
                mMediaController.hideFirstLoading();
                mMediaController.show();
                mMediaController.setPlayStatus(true);

                // The item is final because the QR code request below uses it.
                final CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
                if (playListItem != null) {
                    // The course QR code is requested only while its shown count for this second
                    // category is below 10.
                    int count = PrefUtils.getCourseQrCodeShowCounts(CSProBaseVideoPlayActivity.this, playListItem.getSecondCategory());
                    if (count < 10) {
                        mCourseQrCodePresenter.getCourseQrCode(getCompositeSubscription(),
                                playListItem.getSecondCategory(), mOnGetCourseQrCodeEvent);
                    }
                }

                // The first-play log is saved one second after the first frame rather than at
                // once.
                mContentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed entry uses arguments 0 and true.
                        mVideoLogDelegate.saveDBUploadVideoLog(0, true);
                    }
                }, 1000);
                // true marks this as the timed check. onGetNpsPopup shows the dialog in that case
                // without the once-a-day limit.
                checkNpsPopup(true);
                // The play tip depends on a per-user key, so it appears once per user and not once
                // per item.
                showPlayTip();

                // 开启弹幕逻辑
                if (isSupportBulletChat) {
                    // Restores the user's last barrage on/off choice at first play, only when
                    // bullet chat is supported.
                    boolean isShow = PrefUtils.getBarrageStatus(CSProBaseVideoPlayActivity.this);
                    // The saved on/off choice overrides the state set earlier by
                    // onGetSupportBulletChat.
                    mBarrageView.closeOrOpenBarrage(isShow);
                    if (isShow) {
                        // 加载弹幕
                        mBarrageView.loadBarrage(mMediaController.getCurrentPosition());
                    }
                    // 教程
                    checkBarrageGuide();
                }
            }
        }

        @Override
        public void onMediaPlay() {
        }

        @Override
        public void onMediaPause() {
        }

        @Override
        public void onStop() {
        }

        // Start and pause events keep the controller's play status in step, and a start also
        // resets the controller's view.
        @Override
        public void onStartEvent() {
            mMediaController.setPlayStatus(true);
            mMediaController.resetView();
        }

        @Override
        public void onPauseEvent() {
            mMediaController.setPlayStatus(false);
        }
    };

    /**
     * Handles UI actions from the controller. Several paths first check for pending homework on
     * the current item.
     */
    private CSProMediaController.OnEventListener mOnEventListener = new CSProMediaController.OnEventListener() {
        @Override
        public void onBackClick() {
            // The controller is dereferenced without a null check here. It is always set by
            // initVideoViews before this listener is registered.
            CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
            // Only an item with pending homework gets the prompt. The dialog is switched to
            // landscape to match the page.
            if (playListItem != null && playListItem.hasHomework()) {
                CommonListDialog commonListDialog;
                commonListDialog = new CSproListDialog(CSProBaseVideoPlayActivity.this);
                if (commonListDialog instanceof CSproListDialog) {
                    ((CSproListDialog) commonListDialog).setLandOrientation(true);
                }
                // The title comes from getCommonDialogTips, which subclasses may change.
                commonListDialog.setTitle(getCommonDialogTips());
                commonListDialog.setMessage("当前作业尚未提交，\n确定要返回任务列表吗");
                commonListDialog.setData(new HomeWorkListDialogItemBean[]{new HomeWorkListDialogItemBean(0, "直接返回"),
                        new HomeWorkListDialogItemBean(1, "前往课后作业"),
                        new HomeWorkListDialogItemBean(2, "取消")});
                commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListItemBean itemBean, int position) {
                        // Position 0 leaves, 1 goes to homework and then closes, and 2 (cancel)
                        // does nothing.
                        switch (position) {
                            case 0:
                                finishAndStat();
                                break;
                            case 1:
                                toDoHomework(true);
                                break;
                            default:
                                break;
                        }
                    }
                });
                commonListDialog.showAtCenter();
            } else {
                finishAndStat();
            }
        }

        // Called on the controller's interval. It saves with the same arguments as the delayed
        // first-play entry.
        @Override
        public void onUploadByIntervalHandler() {
            mVideoLogDelegate.saveDBUploadVideoLog(0, true);
        }

        @Override
        public void onFullScreenClick() {
            setOnFullScreenStyle();
        }

        // Switching lessons saves a log entry for the outgoing item. The position argument is not
        // read.
        @Override
        public void onNextPlayLessonClick(int position) {
            mVideoLogDelegate.saveDBUploadVideoLog(0, true);
        }

        @Override
        public void onEnterHomeworkClick() {
            toDoHomework(false);
        }

        @Override
        public void onStartDragSeekBar() {
        }

        @Override
        public void onSetLockEnable(boolean isLock) {
            // A screen lock stops sensor rotation. Unlocking turns it back on.
            if (isLock) {
                StatAgent.onEvent(getApplicationContext(), "FullScreen_clickScreenLock");
                orientationEventListener.disable();
            } else {
                orientationEventListener.enable();
            }
        }

        @Override
        public void onNextTaskClick() {
            // Follows the same prompt pattern as onBackClick, but choice 0 moves to the next task
            // instead of closing.
            CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
            if (playListItem != null && playListItem.hasHomework()) {
                CommonListDialog commonListDialog;
                commonListDialog = new CSproListDialog(CSProBaseVideoPlayActivity.this);
                if (commonListDialog instanceof CSproListDialog) {
                    ((CSproListDialog) commonListDialog).setLandOrientation(true);
                }
                commonListDialog.setTitle(getCommonDialogTips());
                commonListDialog.setMessage("  当前知识点还有课后作业未完成，\n要前往下一个任务吗");
                commonListDialog.setData(new HomeWorkListDialogItemBean[]{new HomeWorkListDialogItemBean(0, "确认前往"),
                        new HomeWorkListDialogItemBean(1, "前往课后作业"),
                        new HomeWorkListDialogItemBean(2, "取消")});
                commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListItemBean itemBean, int position) {
                        // Position 0 moves to the next task, 1 goes to homework and then closes,
                        // and 2 (cancel) does nothing.
                        switch (position) {
                            case 0:
                                nextTask();
                                break;
                            case 1:
                                toDoHomework(true);
                                break;
                            default:
                                break;
                        }
                    }
                });
                commonListDialog.showAtCenter();
            } else {
                nextTask();
            }
        }

        @Override
        public void onFAQQuestionClick() {
            // The position is passed to the FAQ page in whole seconds. Example: 125400 ms becomes
            // 125.
            CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
            if (playListItem != null) {
                onCSProStatEvent("答疑点击", mMediaController.getCurrentPosition(), mMediaController
                        .getCurrentPosition());
                CSProFaqListActivity.showActivity(CSProBaseVideoPlayActivity.this, playListItem.getKnowledgeId(),
                        playListItem.getSecondCategory(), playListItem.getCategoryId(), playListItem.getGoodsId(),
                        playListItem.getProductId(), playListItem.getPathId(), (int) mMediaController.getCurrentPosition() / 1000, getFAQSourse());
            }
        }

        // The index is not read here. Only the barrage cleanup and the log save for the outgoing
        // item happen.
        @Override
        public void onVideosItemListClick(int index) {
            clearBarrage();
            mVideoLogDelegate.saveDBUploadVideoLog(0, true);
        }

        @Override
        public void onPlayPositionChanged(long currentPositionInMS) {
            // The subclass hook runs before the remaining-time checks.
            CSProBaseVideoPlayActivity.this.onPlayPositionChanged(currentPositionInMS);
            // Duration in whole seconds. A duration under one second gives 0 and skips both
            // checks.
            long duration = mMediaController.getDuration() / 1000;
            if (duration > 0) {
                long currentPosition = currentPositionInMS / 1000;
                long time = duration - currentPosition;
                // Fires only on a position update where the remaining whole seconds equal exactly
                // 10. Example: duration 600500 ms gives 600 s, position 590200 ms gives 590 s, so
                // 10 remain and the completion log is saved.
                if (time == 10) {
                    YLog.info(this, "onPlayPositionChanged: " + duration + " / " + currentPosition);
                    onCompletionSaveLog();
                }
                // In the last 5 seconds the completion view appears, once, while it is not already
                // visible. The onCompletion auto-advance checks this view.
                if (time <= 5 && mMediaController != null && !mMediaController.isCompletionViewVisible()) {
                    mMediaController.showCompletionView();
                }
            }
        }

        @Override
        public void onEvaluateCourseClick() {
            onEnterEvaluateCommitActivity();
        }

        @Override
        public void enterParagraphDetail(CSProParagraphInfo csProParagraphInfo, boolean isShowInput) {
            CSProBaseVideoPlayActivity.this.enterParagraphDetail(csProParagraphInfo, isShowInput);
        }
    };

    /**
     * The default FAQ source label. Both FAQ entry points pass it, and subclasses may return their
     * own.
     */
    protected String getFAQSourse() {
        return "record";
    }

    protected void onEnterEvaluateCommitActivity() {
        // A non-null evaluation, from the server or set after a successful submit, blocks a second
        // evaluation.
        if (mOwnEvaluateBean != null) {
            ToastUtil.showMessage(this, "您已评价过该课节了~");
            return;
        }

        // The player is paused before the page opens. EVALUATE_PAGE_FINISH restarts it.
        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
        if (playListItem != null) {
            mMediaController.pause();
            coursePlayPageClick("课程评价");
            // Object type 3 matches the evaluate view and the Wi-Fi retry. The item name fills two
            // parameters, and -1 is passed as the last argument.
            CSProCourseEvaluateCommitActivity.showActivity(CSProBaseVideoPlayActivity.this, (int) playListItem.getResourceId(), 3,
                    mGoodsId, (int) mProductId, playListItem.getName(), playListItem.getName(), playListItem.getTeacherId(),
                    playListItem.getTeacherName(), -1);
        }
    }

    /**
     * An empty hook called on every position update before the remaining-time checks. Subclasses
     * override it.
     */
    protected void onPlayPositionChanged(long currentPositionInMS) {

    }

    /**
     * An empty hook for paragraph detail requests from the controller. Subclasses override it.
     */
    protected void enterParagraphDetail(CSProParagraphInfo csProParagraphInfo, boolean isShowInput) {
    }

    /**
     * Logs the exit action at the current position, then closes. Without a controller it only
     * closes.
     */
    private void finishAndStat() {
        if (mMediaController != null) {
            onCSProStatEvent("退出任务", mMediaController.getCurrentPosition(), mMediaController
                    .getCurrentPosition());
        }
        finish();
    }

    protected void nextTask() {
        // When there is no next study path entry or no current item, nothing happens and the page
        // stays open.
        CSProStudyPathRes.StudyPathBean studyPathBean = TaskListController.getInstance().nextTask();
        // The controller is read without a null check. It exists once initVideoViews has run in
        // onCreate.
        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
        if (studyPathBean != null && playListItem != null) {
            TaskListController.toStudyPlanPathTargetActivity(CSProBaseVideoPlayActivity.this, studyPathBean,
                    playListItem.getCategoryId(), playListItem.getSecondCategory(),
                    playListItem.getGoodsId(), playListItem.getProductId(),
                    mPathSource, mPlanDate);
            if (mMediaController != null) {
                onCSProStatEvent("下一个任务", mMediaController.getCurrentPosition(), mMediaController
                        .getCurrentPosition());
            }
            // The page closes only after the next task's page has been launched.
            finish();
        }
    }

    public void onDestroySaveLessonStateAndUploadLesson() {
        // Nothing is uploaded when no item is loaded or the controller has no time keeper yet.
        if (mMediaController.getCurrentPlayListItem() != null) {
            TimeKeeper timeKeeper = mMediaController.getTimeKeeper();
            if (timeKeeper == null) {
                return;
            }
            // The delegate gets this activity to build the upload. onDestroy calls this while the
            // controller is still alive.
            mVideoLogDelegate.uploadPlayLesson(this);
        }
    }

    /**
     * The only caller that passes 1 as the first argument. For one item this can run twice: once
     * when 10 seconds remain and again on completion.
     */
    private void onCompletionSaveLog() {
        YLog.info("cspro", "play complete : " + mMediaController.getCurrentPosition() + " / "
                + mMediaController.getDuration());
        mVideoLogDelegate.saveDBUploadVideoLog(1, true);
    }

    /**
     * Only requests the opposite orientation. isLandscape is changed only by screenToHorizontal
     * and screenToVertical, not here.
     */
    private void setOnFullScreenStyle() {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Landscape hides all system bars and lets content draw under them. Portrait shows the bars on
     * notched screens with a black status bar and hides them on other screens.
     */
    private void setStatusBarStyle(boolean landscape) {
        if (landscape) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            // The notch check here uses the bar library's test, while changeScreenToVertical uses
            // mIsHaveNotch from DisplayUtils.
            if (ImmersionBar.hasNotchScreen(this)) {
                ImmersionBar.with(this)
                        .hideBar(BarHide.FLAG_SHOW_BAR)
                        .statusBarColorInt(Color.BLACK)
                        .navigationBarColorInt(Color.WHITE)
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(false)
                        .fitsSystemWindows(true)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(false)
                        .init();
            }
        }
    }

    /**
     * Changes only the orientation and the window flags. Unlike screenToVertical, it does not
     * resize the content layout or stop sensor rotation.
     */
    private void changeScreenToVertical() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On notched screens the status bar is shown with a black background. Other screens only
        // drop the fullscreen flag.
        if (mIsHaveNotch) {
            View decorView = getWindow().getDecorView();
            // The status bar color and the system bar flag pair are set only on Android M and
            // later. Older versions only lose the fullscreen flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 显示状态栏
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                getWindow().setStatusBarColor(Color.BLACK);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Clearing the bit in the attributes and writing them back has the same effect as
            // clearFlags.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        }
        // Lets the window stop drawing past the system bars once portrait pages are shown.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // While in picture-in-picture, the video view fills the window whatever the orientation.
        if (mIsInPictureInPictureMode) {
            //画中画状态
            setVideoViewFull();
            return;
        }
        // Outside picture-in-picture, only non-landscape configurations reset the view to fill.
        // Landscape keeps the 16:9 size from setHorizontalVideoViewSize.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            setVideoViewFull();
        }
    }

    private void screenToHorizontal() {
        // Landscape turns on sensor rotation. screenToVertical turns it off.
        isLandscape = true;
        setStatusBarStyle(true);
        setHorizontalVideoViewSize();
        setViewSize(mContentLayout, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
        if (mMediaController != null) {
            mMediaController.setMediaControllerOrientation(true);
        }
    }

    private void screenToVertical() {
        isLandscape = false;
        setStatusBarStyle(false);
        // In portrait the content is limited to the 16:9 height from initVideoViews.
        setViewSize(mContentLayout, ConstraintLayout.LayoutParams.MATCH_PARENT, videoHeight);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (mMediaController != null) {
            mMediaController.setMediaControllerOrientation(false);
        }
    }

    protected void setViewSize(View view, int width, int height) {
        // The view's layout params must be ConstraintLayout.LayoutParams, or the cast throws.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    private void setHorizontalVideoViewSize() {
        if (mContentLayout == null) {
            return;
        }
        // The surface is looked up inside the content layout. Nothing happens until the controller
        // has added it.
        View videoView = mContentLayout.findViewById(R.id.common_surface_videoView);
        if (videoView != null) {
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            // The video view gets a 16:9 box based on the screen height. Example: height 1080
            // gives width 1920.
            params.width = DisplayUtils.getScreenHeight(this) * 16 / 9;
            // Height fills the screen, and the width above keeps 16:9 from it.
            params.height = DisplayUtils.getScreenHeight(this);
            videoView.setLayoutParams(params);
        }
    }

    /**
     * Used in picture-in-picture and for non-landscape configurations, where the surface should
     * fill its parent.
     */
    private void setVideoViewFull() {
        if (mContentLayout == null) {
            return;
        }
        View videoView = mContentLayout.findViewById(R.id.common_surface_videoView);
        if (videoView != null) {
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(params);
        }
    }

    /**
     * isNext true closes this page after homework is launched. false keeps it open underneath.
     */
    protected void toDoHomework(boolean isNext) {
        if (mMediaController == null) {
            return;
        }
        // The current item is used without a null check. Callers reach this only from controls
        // shown for a loaded item.
        CSProPlayListItem csProPlayListItem = mMediaController.getCurrentPlayListItem();
        // Ordinary homework takes precedence when an item has both kinds.
        if (csProPlayListItem.hasOrdinaryHomework()) {
            onToOrdinaryHomework(isNext, csProPlayListItem);
        } else if (csProPlayListItem.getCustomHomeworkId() > 0) {
            onToCustomHomework(isNext, csProPlayListItem);
        }
    }

    /**
     * Opens the custom homework submit or answers page for the current item, with the same ids in
     * both.
     */
    private void onToCustomHomework(boolean isNext, CSProPlayListItem csProPlayListItem) {
        if (csProPlayListItem != null) {
            onCSProStatEvent("前往自定义作业作业", mMediaController.getCurrentPosition(), mMediaController
                    .getCurrentPosition());
            coursePlayPageClick("自定义作业");
            // Custom homework with status 0 opens the submit page. Any other status opens the
            // answers view.
            if (csProPlayListItem.getCustomHomeworkStatus() == 0) {
                // Both pages get the path id as object id and al set to 1. Only the target
                // activity depends on the status.
                CustomHomeworkSubmitParams submitParams = new CustomHomeworkSubmitParams();
                submitParams.setCategoryId(csProPlayListItem.getCategoryId());
                submitParams.setProductId(mProductId);
                submitParams.setGoodsId(mGoodsId);
                submitParams.setObjId(mPathId);
                submitParams.setHomeworkId(csProPlayListItem.getCustomHomeworkId());
                submitParams.setAl(1);
                CustomHomeworkDetailsActivity.startActivity(this, submitParams);
            } else {
                CustomHomeworkAnswerParamsParams answerParamsParams = new CustomHomeworkAnswerParamsParams();
                answerParamsParams.setCategoryId(csProPlayListItem.getCategoryId());
                answerParamsParams.setProductId(mProductId);
                answerParamsParams.setGoodsId(mGoodsId);
                answerParamsParams.setObjId(mPathId);
                answerParamsParams.setHomeworkId(csProPlayListItem.getCustomHomeworkId());
                answerParamsParams.setAl(1);
                CustomHomeworkAnswersViewActivity.startActivity(this, answerParamsParams);
            }
            // The page closes after launching only when the user chose homework from a leave/next
            // dialog.
            if (isNext) {
                finish();
            }
        }
    }

    //到课后作业截止时间, 不能进入
    protected long homeworkDeadline;

    /**
     * The deadline check runs before the null check, so it depends only on homeworkDeadline, which
     * is set when stepping to a task through the previous or next handlers.
     */
    private void onToOrdinaryHomework(boolean isNext, CSProPlayListItem csProPlayListItem) {
        // A deadline of 0 or less means no limit. Once the current time reaches a positive
        // deadline, the time-limit dialog opens instead of the homework.
        if (homeworkDeadline > 0 && System.currentTimeMillis() >= homeworkDeadline) {
            showHomeworkTimeLimitDialog(csProPlayListItem);
            return;
        }

        if (csProPlayListItem != null) {
            onCSProStatEvent("前往课后作业", mMediaController.getCurrentPosition(), mMediaController
                    .getCurrentPosition());
            coursePlayPageClick("课后作业");
            // The item becomes the parent resource, and its knowledge point becomes object type 1.
            CSProResource resource = new CSProResource();
            resource.setResourceId((int) csProPlayListItem.getResourceId());
            resource.setResourceType(csProPlayListItem.getResourceType());
            resource.setResourceName(csProPlayListItem.getName());
            resource.setObjId((int) csProPlayListItem.getKnowledgeId());
            resource.setObjName(csProPlayListItem.getKnowledgeName());
            resource.setObjType(1);//知识点
            resource.setPathId(csProPlayListItem.getPathId());

            CSProBaseQuestionParams questionParams = new CSProBaseQuestionParams();
            // The raw cast hands the item's homework id list to the question params as the
            // question list.
            questionParams.setQuestionIds((ArrayList) csProPlayListItem.getHomeworkIds());
            questionParams.setParentResource(resource);
            questionParams.setCategoryId(csProPlayListItem.getCategoryId());
            questionParams.setSecondCategoryId(csProPlayListItem.getSecondCategory());
            questionParams.setProductId(mProductId);
            questionParams.setKnowledgeId((int) csProPlayListItem.getKnowledgeId());
            questionParams.setKnowledgeName(csProPlayListItem.getKnowledgeName());
            questionParams.setGoodsId(mGoodsId);
            //课程目标
            questionParams.setPathSource(mPathSource);
            questionParams.setPlanDate(mPlanDate);
            questionParams.setPathId(mPathId);
            // Source type 11 is the fixed value for homework opened from this player.
            questionParams.setSourceType(11);
            CSProHomeworkAnswerActivity.startActivity(this, questionParams);
            // Same rule as for custom homework: close only when reached from a dialog choice.
            if (isNext) {
                finish();
            }
        }
    }


    /**
     * false requests light status bar icons, which fit the black or hidden bars set by
     * setStatusBarStyle.
     */
    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Log and progress are saved on every pause, not only when leaving.
        mVideoLogDelegate.saveDBUploadVideoLog(0, false);
        mMediaController.saveCurrentVideoPlayProgress();

        // The player is paused here only when the page is finishing. Otherwise onStop decides.
        if (isFinishing() && mMediaController != null && mMediaController.getCommonVideoView() != null &&
                mMediaController.getCommonVideoView().isPlaying()) {
            mMediaController.getCommonVideoView().pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When background play is off, leaving the foreground pauses the player.
        if (!PrefStore.getInstance().isSupportPlayBackground() && mMediaController != null &&
                mMediaController.getCommonVideoView() != null &&
                mMediaController.getCommonVideoView().isPlaying()) {
            mMediaController.getCommonVideoView().pause();
        }
    }

    private CourseQrCodePresenter.OnGetCourseQrCodeEvent mOnGetCourseQrCodeEvent = new CourseQrCodePresenter.OnGetCourseQrCodeEvent() {
        @Override
        public void onGetCourseQrCodeSuccess(String imageUrl) {
            // The image URL goes straight to the controller. A failure is only logged and shows no
            // QR code.
            mMediaController.setQrCodeImageUrl(imageUrl);
        }

        @Override
        public void onGetCourseQrCodeFailure(Throwable throwable) {
            YLog.error(this, "onGetCourseQrCodeFailure: ", throwable);
        }
    };

    /**
     * The title for both homework prompt dialogs. Subclasses may supply another.
     */
    protected String getCommonDialogTips() {
        return "小过老师提醒";
    }

    /**
     * Passes empty strings rather than null. The speed case in upLoadCSProStatEvent calls equals
     * on both statuses, so null would throw there.
     */
    private void onCSProStatEvent(String actionType, long startPosition, long endPosition) {
        onCSProStatEvent(actionType, startPosition, endPosition, "", "");
    }

    /**
     * Protected, so subclasses can extend or replace what each action records. This version only
     * forwards.
     */
    protected void onCSProStatEvent(String actionType, long startPosition, long endPosition, String startStatus,
                                    String endStatus) {
        upLoadCSProStatEvent(actionType, startPosition, endPosition, startStatus, endStatus);
    }

    //视频日志保存 第二步 获取各参数的值 CSProVideoLogParamValueGetter
    CSProVideoLogDelegate.CSProVideoLogParamValueGetter mCSProVideoLogParamValueGetter = new CSProVideoLogDelegate.CSProVideoLogParamValueGetter() {
        // Each getter reads live state at call time, so an entry saved after a switch describes
        // the new item. Without a controller they fall back to 0, false, 1 or an empty string.
        @Override
        public int getPathSource() {
            return mPathSource;
        }

        @Override
        public String getPlanDate() {
            return mPlanDate;
        }

        // Resource id, type, product and category come from the current item, not from the
        // activity's intent fields.
        @Override
        public long getResourceId() {
            if (mMediaController == null) return 0;
            CSProPlayListItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            if (currentPlayListItem != null) {
                return currentPlayListItem.getResourceId();
            }
            return 0;
        }

        @Override
        public int getResourceType() {
            if (mMediaController == null) return 0;
            CSProPlayListItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            if (currentPlayListItem != null) {
                return currentPlayListItem.getResourceType();
            }
            return 0;
        }

        @Override
        public long getProductId() {
            if (mMediaController == null) return 0;
            CSProPlayListItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            if (currentPlayListItem != null) {
                return currentPlayListItem.getProductId();
            }
            return 0;
        }

        @Override
        public int getCategoryId() {
            if (mMediaController == null) return 0;
            CSProPlayListItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            if (currentPlayListItem != null) {
                return currentPlayListItem.getCategoryId();
            }
            return 0;
        }

        // Goods and path ids come from the activity's intent fields, not from the current item.
        @Override
        public long getGoodsId() {
            return mGoodsId;
        }

        @Override
        public long getPathId() {
            return mPathId;
        }

        @Override
        public int getVideoLength() {
            if (mMediaController != null && mMediaController.getTimeKeeper() != null) {
                // The time keeper's play time is in milliseconds and is reported in seconds.
                return (int) (mMediaController.getTimeKeeper().getVideoPlayTime() / 1000);
            } else {
                return 0;
            }
        }

        // Position is in milliseconds, as the controller gives it. report() divides it by 1000.
        @Override
        public long getCurrentPosition() {
            if (mMediaController == null) return 0;
            return mMediaController.getCurrentPosition();
        }

        // The controller null check does not cover the inner video view.
        @Override
        public boolean isLocalVideo() {
            if (mMediaController == null) return false;
            return mMediaController.getCommonVideoView().isLocalVideo();
        }

        @Override
        public long getStartPlayPosition() {
            if (mMediaController == null) return 0;
            CSProPlayListItem listItem = mMediaController.getCurrentPlayListItem();
            if (listItem != null) {
                return listItem.getStartPlayPosition();
            }
            return 0;
        }

        @Override
        public float getCurrentPlayRate() {
            // Without a controller the log falls back to speed 1 and definition 1.
            if (mMediaController == null) return 1f;
            return mMediaController.getCommonVideoView().getCurrentPlayRate();
        }

        @Override
        public int getCurrentDefinition() {
            // Definitions follow the mapping 1, 2 and 3 used by the settings dialog.
            if (mMediaController == null) return 1;
            return mMediaController.getCurClarity();
        }

        // The controller may return null. report() replaces that with an empty string.
        @Override
        public String getPlayUrl() {
            if (mMediaController == null) return "";
            return mMediaController.getCurPlayUrl();
        }

        // The lesson id comes from the item. It is also used to match live playback entries when
        // stepping between tasks.
        @Override
        public int getLessonId() {
            if (mMediaController == null) return 0;
            CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
            if (playListItem != null) {
                return playListItem.getLessonId();
            }
            return 0;
        }

        @Override
        public long getStartPlayTime() {
            if (mMediaController == null) return 0;
            return mMediaController.getStartPlayTime();
        }

        // Null until the controller has a time keeper. The delegate receives the time keeper's own
        // log record.
        @Override
        public DBUploadVideoLog getCurrentUploadVideoLog() {
            if (mMediaController != null && mMediaController.getTimeKeeper() != null) {
                return mMediaController.getTimeKeeper().getDBUploadVideoLog();
            } else {
                return null;
            }
        }

        @Override
        public int getPlayLength() {
            if (mMediaController != null && mMediaController.getTimeKeeper() != null) {
                // The time keeper's duration is in milliseconds and is reported in seconds.
                return (int) mMediaController.getTimeKeeper().getDuration() / 1000;
            } else {
                return 0;
            }
        }
    };

    /**
     * 开始投屏
     */
    public void startCast() {
        // Positions are converted from milliseconds to seconds. URLs are passed for definitions 2,
        // 3 and 1 in that order, with missing ones as "".
        if (mMediaController == null || mMediaController.getPlayList().size() <= 0) return;
        // Local playback is paused before the cast page takes over.
        mMediaController.pause();
        // Sized to the controller's list. Each item keeps its index, so the cast page can start at
        // the current one.
        ArrayList<CastCSProPlayItem> castList = new ArrayList<>(mMediaController.getPlayList().size());
        CastCSProPlayItem castCSProPlayItem = null;
        for (CSProPlayListItem playListItem : mMediaController.getPlayList()) {
            // The start position in seconds fills two fields. Example: 90000 ms gives 90 in both.
            // The zeros and the 1 are fixed values.
            castCSProPlayItem = new CastCSProPlayItem(
                    playListItem.getLessonId(),
                    playListItem.getResourceId(),
                    0,
                    0,
                    0,
                    playListItem.getStartPlayPosition() / 1000,
                    playListItem.getStartPlayPosition() / 1000,
                    getNotNullString(playListItem.getVideoUrlByDefinition(2)),
                    getNotNullString(playListItem.getVideoUrlByDefinition(3)),
                    getNotNullString(playListItem.getVideoUrlByDefinition(1)),
                    1,
                    mPathSource,
                    getNotNullString(mPlanDate),
                    playListItem.getResourceType(),
                    mProductId,
                    mCategoryId,
                    mGoodsId,
                    mPathId
            );
            castList.add(castCSProPlayItem);
        }
        coursePlayPageClick("投屏");
        if (!castList.isEmpty()) {
            // The cast page starts at the controller's current index in the copied list.
            CastCSProPlayActivity.start(CSProBaseVideoPlayActivity.this, castList, mMediaController.getCurrentPlayListIndex());
        } else {
            YLog.warn(this, "startCast: play list is empty!");
        }
    }

    /**
     * Turns null and empty into an empty string, so cast items get no null URLs or plan date.
     */
    private String getNotNullString(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Supplies the study path delegate with values that upLoadCSProStatEvent has just set, such as
     * action type and speeds.
     */
    private IStudyPathDelegate.StudyPathLogParamValueGetter mStudyPathLogParamValueGetter = new IStudyPathDelegate.StudyPathLogParamValueGetter() {
        @Override
        @Nullable
        public DBUploadStudyPathLog getDBUploadStudyPathLog() {
            // Returns no existing log entry, so the delegate builds each study path log from the
            // getters below.
            return null;
        }

        @Override
        @Nullable
        public String getNewSpeed() {
            return getCurrentNewSpeed();
        }

        @Override
        @Nullable
        public String getOldSpeed() {
            return getCurrentOldSpeed();
        }

        @Override
        @NotNull
        public String getActionType() {
            return getCurrentActionType();
        }

        // Uses getRealResourceId, which is 0 in this class. Subclasses supply the real id.
        @Override
        public long getResourceId() {
            return getRealResourceId();
        }

        @Override
        public int getResourceType() {
            // Study path logs always use resource type 1.
            return 1;
        }

        // Returns 0 without a controller. The check on the next line then always sees a
        // controller.
        @Override
        public int getWatchType() {
            if (mMediaController == null) return 0;
            boolean isLocalVideo = mMediaController != null ? mMediaController
                    .getCommonVideoView().isLocalVideo() : false;
            // Local playback is reported as watch type 3 and online playback as 1.
            return isLocalVideo ? 3 : 1;
        }

        // Position is in milliseconds, narrowed from long to int.
        @Override
        public int getVideoPosition() {
            if (mMediaController == null) return 0;
            return (int) mMediaController.getCurrentPosition();
        }

        @Override
        public int getTeacherId() {
            // Uses getRealTeacherId, which is 0 in this class. Subclasses supply the real teacher.
            return getRealTeacherId();
        }

        @Override
        public long getProductId() {
            return mProductId;
        }

        // Goods and product come from the activity fields, not from the current item.
        @Override
        public int getGoodsId() {
            return mGoodsId;
        }
    };

    /**
     * A hook returning 0. Subclasses override it to report the current teacher in study path logs.
     */
    protected int getRealTeacherId() {
        return 0;
    }

    /**
     * A hook returning 0. It feeds both the study path log and the Wi-Fi evaluation retry, which
     * use the id subclasses return.
     */
    protected long getRealResourceId() {
        return 0;
    }

    /**
     * Turns the controller's action label into the action type stored for the log. Pause, play and
     * seek labels also drive the barrage view.
     */
    private void upLoadCSProStatEvent(String actionType, long startPosition, long endPosition, String startStatus,
                                      String endStatus) {
        // A switch on a String uses equals. A null action type would throw, and every caller here
        // passes a literal or a controller label.
        switch (actionType) {
            case "暂停":
                // Pausing triggers the non-timer NPS check, which pops the dialog at most once a
                // day.
                checkNpsPopup(false);
                if (mBarrageView != null) {
                    mBarrageView.pause();
                }
                setCurrentActionType("暂停");
                break;
            case "播放":
                if (mBarrageView != null) {
                    mBarrageView.resume();
                }
                setCurrentActionType("播放");
                break;
            // Both seek kinds reload barrages from the new position through changeProgressBarrage.
            case "滑动快进快退":
                changeProgressBarrage();
                setCurrentActionType("滑动快进快退");
                break;
            case "进度条拖拉":
                changeProgressBarrage();
                setCurrentActionType("进度条拖拉");
                break;
            case "清晰度切换":
                setCurrentActionType("清晰度切换");
                break;
            case "播放速度切换":
                // A reported speed of "1.7" is recorded as "2.0" in both the old and new speed
                // fields.
                if (startStatus.equals("1.7")) {
                    startStatus = "2.0";
                }

                if (endStatus.equals("1.7")) {
                    endStatus = "2.0";
                }

                setOldSpeed(startStatus);
                setNewSpeed(endStatus);
                setCurrentActionType("播放速度切换");
                break;
            case "退出任务":
                setCurrentActionType("退出任务");
                break;
            case "下一个任务":
                setCurrentActionType("下一个任务");
                break;
            // 答疑点击 is the only label stored under a different name. Every other listed label is
            // stored as it is.
            case "答疑点击":
                setCurrentActionType("前往答疑");
                break;
            case "前往课后作业":
                setCurrentActionType("前往课后作业");
                break;
            // Any unlisted action, including the "前往自定义作业作业" label, is logged with an empty action
            // type.
            default:
                setCurrentActionType("");
                break;
        }

        // Every stat event, recognised or not, writes a study path log entry.
        mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
    }

    /**
     * The action type and speeds set here are read back by the study path getter when
     * saveDBUploadStudyPathLog runs right after.
     */
    protected void setCurrentActionType(String type) {
        mCurrentActionType = type;
    }

    protected String getCurrentActionType() {
        return mCurrentActionType;
    }

    /**
     * Speeds hold whatever strings the speed change event reported, with 1.7 already mapped to
     * 2.0.
     */
    protected String getCurrentOldSpeed() {
        return mOldSpeed;
    }

    protected void setOldSpeed(String old) {
        mOldSpeed = old;
    }

    protected String getCurrentNewSpeed() {
        return mNewSpeed;
    }

    protected void setNewSpeed(String dew) {
        mNewSpeed = dew;
    }

    /**
     * Sends the current time with goods, product and category. The reply arrives in onGetNpsPopup
     * with the timer flag.
     */
    private void checkNpsPopup(boolean timerCheck) {
        mBasePresenter.judgeUserNpsPopup(System.currentTimeMillis(), mGoodsId, (int) mProductId, mCategoryId, timerCheck);
    }

    private String getNpsPopKey() {
        // The key is scoped to user and goods. Example: user 42, goods 7 gives
        // "key_cspro_nps_pop_42_7_".
        return "key_cspro_nps_pop_" + StudyCenterUserHelper.getUserId() + "_" + mGoodsId + "_";
    }

    @Override
    public void onGetNpsPopup(boolean isPop, boolean isTimerCheck) {
        // Nothing happens when the server says not to pop, whatever kind of check it was.
        if (isPop) {
            // 非定时检查时，每天最多弹一次
            if (isTimerCheck) {
                showNPSDialog();
            } else if (!TimeUtils.isToday(PrefStore.getInstance().getSaveTime(getNpsPopKey()))) {
                // The time is saved before the dialog is shown, so a dialog the user ignores still
                // counts for today.
                PrefStore.getInstance().saveTime(getNpsPopKey(), System.currentTimeMillis());
                showNPSDialog();
            }
        }
    }

    private void showNPSDialog() {
        // A new dialog is built each time, and the field always refers to the latest one.
        npsVerticalDialog = new NPSVerticalDialog(this, true);
        npsVerticalDialog.setBrand(CsProPrefUtil.INSTANCE.getName(this));
        // Closing does nothing extra. Choosing a score starts the upload, and the dialog stays
        // open until the reply.
        npsVerticalDialog.setMScoreClick(new NPSVerticalDialog.IScoreClick() {
            @Override
            public void clickClose() {

            }

            @Override
            public void clickSore(int score) {
                upLoadNpsScore(score);
            }
        });
        // The dialog cannot be dismissed by back or outside taps. onSaveNpsEvaluate dismisses it
        // whether or not the save succeeded.
        npsVerticalDialog.setCancelable(false);
        // Shown as soon as it is built, from either the timed or the pause-driven check.
        npsVerticalDialog.show();
    }

    private void upLoadNpsScore(int score) {
        // Nothing is sent, and no loading is shown, when no item is playing.
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            CSProPlayListItem currentPlayListItem = mMediaController.getCurrentPlayListItem();
            // The loading state is cleared in onSaveNpsEvaluate.
            showLoading();
            // Path and resource ids are narrowed to int, and 1 is passed as a fixed last argument.
            mBasePresenter.saveUserNpsEvaluate(mGoodsId, (int) mProductId, mCategoryId, (int) mPathId,
                    score, (int) currentPlayListItem.getResourceId(), 1);
        }
    }

    /**
     * On failure the dialog is dismissed and loading cleared without a message. Only success shows
     * a toast.
     */
    @Override
    public void onSaveNpsEvaluate(boolean isSaved) {
        if (npsVerticalDialog != null) {
            npsVerticalDialog.dismiss();
        }
        hideLoading();
        if (isSaved) {
            ToastUtil.showMessage(this, "提交成功");
        }
    }


    /**
     * Builds the download dialog from the singleton's category data. Download type 1 adds the
     * stage and type 2 adds the date. Any other type sets neither.
     */
    private void handlerDownload() {
        coursePlayPageClick("下载");
        CSProPlayDownloadDialog playDownloadDialog = new CSProPlayDownloadDialog();
        playDownloadDialog.setGoodsId(mGoodsId);
        playDownloadDialog.setProductId((int) mProductId);
        playDownloadDialog.setSecondCategoryId(PlayCategorySingleton.getInstance().getSecondCategoryId());
        playDownloadDialog.setCategoryId(mCategoryId);

        //自主学习设置值
        if (PlayCategorySingleton.getInstance().getDownloadType() == 1) {
            // Type 1 is the autonomy tab and type 2 is the planning tab, as the Chinese comments
            // mark.
            playDownloadDialog.setType(1);
            playDownloadDialog.setStage(PlayCategorySingleton.getInstance().getStage());
        }
        //规划学习设置值
        if (PlayCategorySingleton.getInstance().getDownloadType() == 2) {
            playDownloadDialog.setType(2);
            playDownloadDialog.setDate(PlayCategorySingleton.getInstance().getDate());
        }

        // The dialog receives the material list, which reSetDownloadMaterialList may have replaced
        // with the one picked entry.
        playDownloadDialog.setMMaterialList(mDownloadMaterialList);
        playDownloadDialog.show(getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Fills the settings dialog with the current speed, clarity, background play, brightness,
     * volume and toggles. Changes come back through mPlaySetting.
     */
    private void handlerSetting() {
        CSProPlaySettingDialog dialog = new CSProPlaySettingDialog(CSProBaseVideoPlayActivity.this);
        dialog.setPlaySettingListener(mPlaySetting);
        // A rate without a matching label leaves the speed text null.
        if (mMediaController != null && mMediaController.getCommonVideoView() != null) {
            float currentRate = mMediaController.getCommonVideoView().getCurrentPlayRate();
            dialog.setSpeed(getCurrentRateText(currentRate));
        }
        // Clarity comes from the saved preference, not from the controller's current definition.
        int videoDefinition = PrefStore.getInstance().getVideoDefinition();
        String clarity = null;
        // Definitions 1, 2 and 3 map to their labels. Any other stored value leaves the clarity
        // label null.
        switch (videoDefinition) {
            case 1:
                clarity = "超清";
                break;
            case 2:
                clarity = "高清";
                break;
            case 3:
                clarity = "标清";
                break;
        }
        dialog.setClarity(clarity);
        // The same preference that onStop reads to decide whether leaving the foreground pauses
        // the video.
        dialog.setEnableBackgroundPlay(PrefStore.getInstance().isSupportPlayBackground());
        if (mMediaController != null) {
            dialog.setCurrentBrightness(mMediaController.getCurrentBrightness());
            dialog.setCurrentVolume(mMediaController.getCurrentVolume());
        }
        dialog.setBulletQuestion(isBulletQuestion);
        // FAQ visibility follows the entrance singleton, not the current item.
        dialog.setShowFaq(PlayCategorySingleton.getInstance().isShowFaq());
        dialog.show();
    }

    /**
     * Example: a rate equal to rateSelect[2] returns rateSelectText[2]. A rate that is close but
     * not exactly equal returns null.
     */
    private String getCurrentRateText(float currentRate) {
        int currentPosition = -1;
        // Speeds are matched by exact float equality against the speed view's table. An unmatched
        // rate yields null.
        for (int i = 0; i < BaseVideoPlaySpeedView.rateSelect.length; i++) {
            if (BaseVideoPlaySpeedView.rateSelect[i] == currentRate) {
                currentPosition = i;
                break;
            }
        }
        String currentText = null;
        if (currentPosition != -1 && currentPosition <= BaseVideoPlaySpeedView.rateSelectText.length) {
            currentText = BaseVideoPlaySpeedView.rateSelectText[currentPosition];
        }
        return currentText;
    }

    /**
     * The adapter base lets this listener override only the settings it handles.
     */
    private PlaySettingDialog.IPlaySettingListener mPlaySetting = new PlaySettingDialog.PlaySettingListenerAdapter() {

        @Override
        public void changBackgroundPlay(boolean isBackgroundPlay) {
            // Stored at once. onStop reads it the next time the page leaves the foreground.
            PrefStore.getInstance().enablePlayBackground(isBackgroundPlay);
        }

        @Override
        public void changeClarity(@NotNull String clarity) {
            // A clarity change needs a playing item. Example: 高清 becomes definition 2.
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                int onlineType = -1;
                // An unrecognised label is passed on as -1.
                switch (clarity) {
                    case "超清":
                        onlineType = 1;
                        break;
                    case "高清":
                        onlineType = 2;
                        break;
                    case "标清":
                        onlineType = 3;
                        break;
                }
                if (mMediaController != null) {
                    mMediaController.clickChangerDefinition(onlineType);
                }
            }
        }

        @Override
        public void changSpeed(@NotNull float speed) {
            if (mMediaController != null) {
                // The label passed with the speed is looked up from the same table as in
                // handlerSetting.
                mMediaController.clickChangerRate(speed, getCurrentRateText(speed));
            }
        }

        @Override
        public void changeVoice(int voice) {
            if (mMediaController != null) {
                mMediaController.setPlaySettingVolume(voice);
            }
        }

        @Override
        public void changeLight(int light) {
            if (mMediaController != null) {
                mMediaController.setPlaySettingBrightness(light);
            }
        }

        @Override
        public void clickCSProBulletQuestion(boolean open) {
            // Saved, so the next onCreate starts with the same choice. The paragraph view also
            // toggles at once.
            isBulletQuestion = open;
            PrefStore.getInstance().setCSProBulletQuestion(open);
            if (mMediaController != null) {
                mMediaController.showParagraphParentView(open);
            }
        }

        @Override
        public void clickCSProCast() {
            // Same path as the controller's cast button.
            startCast();
        }

        @Override
        public void clickCSProComment() {
            onEnterEvaluateCommitActivity();
        }

        @Override
        public void clickCSProFaq() {
            // Same flow as the controller's FAQ button, plus a page click stat.
            CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
            if (playListItem != null) {
                onCSProStatEvent("答疑点击", mMediaController.getCurrentPosition(), mMediaController
                        .getCurrentPosition());
                coursePlayPageClick("答疑提问");
                CSProFaqListActivity.showActivity(CSProBaseVideoPlayActivity.this, playListItem.getKnowledgeId(),
                        playListItem.getSecondCategory(), playListItem.getCategoryId(), playListItem.getGoodsId(),
                        playListItem.getProductId(), playListItem.getPathId(), (int) mMediaController.getCurrentPosition() / 1000, getFAQSourse());
            }
        }
    };

    /**
     * Opens the episode picker over the autonomy list. Picks come back through anthologyItemClick.
     */
    private void handlerAnthology() {
        coursePlayPageClick("选集");
        CSProAnthologyDialog anthologyDialog = new CSProAnthologyDialog();
        // The anthology dialog lists only the autonomy tasks, with the playing resource marked.
        anthologyDialog.setMAutonomyList(mAutonomyList);
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            anthologyDialog.setCurrentPlayResourceId(mMediaController.getCurrentPlayListItem().getResourceId());
        }
        // The click listener dispatches each pick by resource type in handlerAnthologyClick.
        anthologyDialog.setMItemClick(anthologyItemClick);
        anthologyDialog.show(getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Types other than 1, 2, 3, 7 and 8 do nothing when picked.
     */
    private void handlerAnthologyClick(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        switch (detail.getResourceType()) {
            case 1:// 视频
                rePlayRecordVideo(detail);
                break;
            case 2:// 资料
                // Material, paper and report pages are opened after switching to portrait.
                // onResume switches back to landscape on return.
                changeScreenToVertical();
                // Object and resource ids are narrowed to int for the material page. The entry's
                // path id is passed last.
                CSProMaterialStudyActivity.start(CSProBaseVideoPlayActivity.this,
                        mCategoryId, detail.getSecondCategoryId(), (int) detail.getResourceId(),
                        detail.getResourceType(), (int) detail.getObjId(), detail.getObjName(),
                        CSProMaterialStudyActivity.TaskFrom.FROM_OTHER, mGoodsId, mProductId, 1, null, detail.getPathId());
                break;
            case 3:// 试卷
                changeScreenToVertical();
                // The paper's object id is passed both as paper id and as object id.
                CSProPaperQuestionAnswerActivity.startActivity(CSProBaseVideoPlayActivity.this,
                        (int) detail.getObjId(), mCategoryId, detail.getSecondCategoryId(),
                        mProductId, (int) detail.getObjId(), detail.getObjName(), mGoodsId, detail.getUserAnswerId(), null, 1, null, detail.getPathId());
                break;
            case 7:// 报告
                changeScreenToVertical();
                // The report page also gets the entry's chapter id and user answer id.
                CSProReviewPaperAndReportActivity.startActivity(CSProBaseVideoPlayActivity.this, (int) detail.getObjId(),
                        mCategoryId, detail.getSecondCategoryId(), mProductId, (int) detail.getObjId(), detail.getObjName(), mGoodsId,
                        detail.getUserAnswerId(), detail.getChapterId(), 1, null, detail.getPathId());
                break;
            case 8:// 直播
                // Live entries are handled by their live state, as handlerLiveClick shows.
                handlerLiveClick(detail);
                break;
        }
    }

    private void rePlayRecordVideo(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // A recorded video is replayed in place only when this is already a
        // CSProVideoPlayActivity. Any other subclass launches that page instead.
        if (this instanceof CSProVideoPlayActivity) {// 直接重播
            clearBarrage();
            replayVideo(detail);
        } else {// 跳转CSProVideoPlayActivity
            // Switching pages is refused in picture-in-picture mode.
            if (mIsInPictureInPictureMode) {
                ToastUtil.showMessage(this, "请进入播放页切换视频~");
                return;
            }
            // 如果来自自主学习列表，则传递列表数据
            if (mAutonomyList != null) {
                // The launched page reads LIST_AUTONOMY_BEANS in its onCreate, so the current tab
                // data is handed over through the static field.
                LIST_AUTONOMY_BEANS = new ArrayList<>(mAutonomyList);
            }
            // 清空下载列表数据,并重新设置为当前视频资料
            reSetDownloadMaterialList(detail);
            // 跳转
            CSProVideoPlayParams params = new CSProVideoPlayParams();
            // The picked entry's deadline goes to the new page, which keeps its own homework
            // deadline.
            params.setDeadline(detail.getDeadline());

            // The new page receives the knowledge point, category and path of the picked entry,
            // plus this page's goods and product ids.
            params.setResourceId(detail.getResourceId());
            params.setKnowledgeId(detail.getObjId());//知识点ID
            params.setKnowledgeName(detail.getObjName());//知识点名称
            params.setCategoryId(mCategoryId);//课程分类
            params.setSecondCategoryId(detail.getSecondCategoryId());//二级课程分类
            params.setGoodsId(mGoodsId);//商品ID
            params.setProductId(mProductId);//产品ID

            params.setShowNextTask(false); //是否显示“下一个任务”按钮
            params.setShowFAQQuestionButton(true);//是否显示“答疑提问”按钮
            params.setShowHomework(false);//是否显示“课后作业”按钮

            //上个页面信息+源数据
            params.setPathSource(mPathSource);
            params.setPathId(detail.getPathId());

            //为后续笔记所需参数
            params.setTitle(detail.getObjName());
            params.setStudyMethod(detail.getStudyMethod());
            params.setChapterId(detail.getChapterId());
            params.setBuyOrderId(detail.getOrderId());//订单 id
            //前往自定义作业
            params.setEndSubmitDate(detail.getEndSubmitDate());
            params.setHomeworkId(detail.getHomeworkId());
            params.setHomeworkType(detail.getHomeworkType());
            params.setHomeworkTitle(detail.getHomeworkTitle());
            params.setHomeworkStatus(detail.getHomeworkStatus());

            // Cleared before launching another player page. finish() sets it back to true.
            mIsNeedNavToLauncherTask = false;
            // The new player page reads the static tab list set above in its own onCreate.
            CSProVideoPlayActivity.showActivity(CSProBaseVideoPlayActivity.this, params);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish(), so any finish of this page re-enables the flag.
        mIsNeedNavToLauncherTask = true;
    }

    private void handlerLiveClick(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // An entry without live info does nothing.
        CSProResourceLiveInfo resourceLive = detail.getResourceLive();
        if (resourceLive == null) return;
        // A live in progress opens the live channel. An ended live plays its recording, or shows a
        // notice if it has no playback ids. A live not yet started only shows a notice.
        if (LiveTimeUtils.isCourseOnLive(resourceLive.getStartTime(), resourceLive.getEndTime())) {
            // 直播中
            StatAgent.onEvent(CSProBaseVideoPlayActivity.this, "MyLearning_RecentLive_clickOnlive");
            // The channel gets topid, sid, last lesson id and class id from the live info. The
            // empty strings and zeros are fixed values.
            LiveEntrance.enterChannel(this, resourceLive.getTopid(), resourceLive.getSid(),
                    resourceLive.getLastLessonId(), "",
                    resourceLive.getLiveClsId(), 0, 0, "", detail.getObjName()
                    , mGoodsId, mProductId, detail.getOrderId());
        } else if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime())) {
            // 直播结束
            if (TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                ToastUtil.showMessage(this, "直播已结束");
            } else {
                // 有录播
                rePlayLiveBackVideo(detail);
            }
        } else {
            // 直播未开始
            ToastUtil.showMessage(this, "直播尚未开始");
        }
    }

    private void rePlayLiveBackVideo(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        CSProResourceLiveInfo resourceLive = detail.getResourceLive();
        if (resourceLive == null) return;
        // Playback of an ended live is replayed in place only inside CSProWeikeVideoPlayActivity.
        // Elsewhere the playback page is launched.
        if (this instanceof CSProWeikeVideoPlayActivity) {// 直接重播
            clearBarrage();
            replayVideo(detail);
        } else {// 跳转回放播放页
            if (mIsInPictureInPictureMode) {
                ToastUtil.showMessage(this, "请进入播放页切换视频~");
                return;
            }
            // 如果来自自主学习列表，则传递列表数据
            if (mAutonomyList != null) {
                LIST_AUTONOMY_BEANS = new ArrayList<>(mAutonomyList);
            }
            // 清空下载列表数据,并重新设置为当前视频资料
            reSetDownloadMaterialList(detail);
            // 跳转
            CSProPlayBackVideoParams params = new CSProPlayBackVideoParams();
            // The playback page is titled with the entry's object name.
            params.setTitle(detail.getObjName());
            params.setCategoryId(mCategoryId);
            // Resource type is passed as the string 1 for playback pages.
            params.setResourceType("1");
            params.setLiveLessonId(resourceLive.getLiveLessonId());
            // The playback ids string is passed whole as the resource id string.
            params.setResourceIdStr(resourceLive.getPlaybackResIds());
            params.setGoodsId(mGoodsId);
            params.setProductId(mProductId);
            // Playback pages launched from here always get path source 1.
            params.setPathSource(1);
            params.setPathId(detail.getPathId());
            params.setDeadline(detail != null ? detail.getDeadline() : null);
            // 笔记
            params.setStudyMethod(detail.getStudyMethod());
            params.setChapterId(detail.getChapterId());
            // 前往自定义作业
            params.setEndSubmitDate(detail.getEndSubmitDate());
            params.setHomeworkId(detail.getHomeworkId());
            params.setHomeworkType(detail.getHomeworkType());
            params.setHomeworkTitle(detail.getHomeworkTitle());
            params.setHomeworkStatus(detail.getHomeworkStatus());

            mIsNeedNavToLauncherTask = false;
            // The playback page reads the static tab list set above, just as the video page does.
            CSProPlayBackVideoActivity.startPlayBackVideoActivity(this, params);
        }
    }

    /**
     * Forwards each pick from the anthology dialog to the type dispatch.
     */
    private CSProAnthologyDialog.IAnthologyItemClick anthologyItemClick = new CSProAnthologyDialog.IAnthologyItemClick() {
        @Override
        public void clickItem(@NotNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail) {
            handlerAnthologyClick(studyPlanDetail);
        }
    };

    // 播放录播,子类可能需要实现
    protected void replayVideo(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // 清空下载列表数据,并重新设置为当前视频资料
        reSetDownloadMaterialList(detail);
    }

    private void reSetDownloadMaterialList(CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // Because the material list becomes non-null even when empty, a player page started
        // afterwards keeps its download button, since onCreate hides it only when both lists are
        // null.
        List<CSProStudyPlanDetailRes.StudyPlanDetail> downloadMaterialList = new ArrayList<>();
        // The new material list holds this entry only for a video (1) or a live (8) with a file
        // URL. Otherwise it is empty, not null.
        if ((detail.getResourceType() == 1 || detail.getResourceType() == 8) && !TextUtils.isEmpty(detail.getFileResourceUrl())) {
            // 1 添加视频资料 8 直播课件
            downloadMaterialList.add(detail);
        }
        // 下载: 资料
        LIST_MATERIAL_DOWNLOAD_BEANS = downloadMaterialList;
        // Both the static and the instance field point to the same new list.
        mDownloadMaterialList = downloadMaterialList;
    }

    private void showPlayTip() {
        // Shown while the per-user key is not marked done. Example key for user 42:
        // "42_play_tip_key".
        if (!PrefStore.getInstance().beenDone(getPlayTipKey())) {
            mMediaController.showPlayTip();
        }
    }

    /**
     * The key holds the user id, so each signed-in user sees the tip once.
     */
    private String getPlayTipKey() {
        return StudyCenterUserHelper.getUserId() + "_play_tip_key";
    }

    /**
     * Sends nothing without a controller. The speed is the controller's current rate as text.
     */
    private void coursePlayPageClick(String clickButtonName) {
        if (mMediaController != null) {
            // Second category and entrance come from the singleton, so the stat follows the
            // entrance that opened the player.
            CSProStat.coursePlayPageClick(
                    this,
                    PlayCategorySingleton.getInstance().getSecondCategoryId(),
                    PlayCategorySingleton.getInstance().getSecondCategoryName(),
                    PlayCategorySingleton.getInstance().getEntranceLocation(),//入口位置
                    isBulletQuestion,
                    String.valueOf(mMediaController.getCurrentRate()),//当前播放速度
                    clickButtonName
            );
        }
    }

    /**
     * 播放上一个任务
     */
    private void handlerPreviousTaskPlay() {
        // Every entrance except "自主学习" steps through the planning list. An unlisted entrance does
        // nothing.
        if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("规划学习")) {
            playPlanningPreviousTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("自主学习")) {
            playAutonomyPreviousTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("学习记录")) {
            playPlanningPreviousTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("学习报告")) {
            playPlanningPreviousTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("试卷报告")) {
            playPlanningPreviousTask();
        }
    }

    /**
     * 播放下一个任务页面
     */
    private void handlerNextTaskPlay() {
        // Uses the same entrance mapping as handlerPreviousTaskPlay.
        if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("规划学习")) {
            playPlanningNextTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("自主学习")) {
            playAutonomyNextTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("学习记录")) {
            playPlanningNextTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("学习报告")) {
            playPlanningNextTask();
        } else if (PlayCategorySingleton.getInstance().getEntranceLocation().equals("试卷报告")) {
            playPlanningNextTask();
        }
    }

    /**
     * Returns quietly when there is no controller, no item or no planning data. Unlike the
     * autonomy variant, an empty planning list shows no message.
     */
    private void playPlanningPreviousTask() {
        if (mMediaController == null) return;
        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
        if (playListItem == null) return;
        // 开始查找上一个录播视频
        if (mPlanningList == null || mPlanningList.size() <= 0) {
            return;
        }
        // Only videos and ended lives with playback ids take part in previous/next. Other resource
        // types are skipped.
        List<CSProStudyPlanDetailRes.StudyPlanDetail> tileList = new ArrayList<>();
        // A video is added at once. A live entry is added only when it has ended and has playback
        // ids.
        for (CSProStudyPlanDetailRes.StudyPlanDetail detail : mPlanningList) {
            if (detail.getResourceType() == 1) {
                tileList.add(detail);
            }
            if (detail.getResourceType() == 8) {
                // 直播
                CSProResourceLiveInfo resourceLive = detail.getResourceLive();
                if (resourceLive == null) continue;
                if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime()) &&
                        !TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                    tileList.add(detail);
                }
            }
        }
        // The current item is matched against this filtered list, not against the full planning
        // list.
        playPreviousTaskByDetails(tileList, playListItem);
    }

    private void playPreviousTaskByDetails(List<CSProStudyPlanDetailRes.StudyPlanDetail> tileList,
                                           CSProPlayListItem currentItem) {
        // Stays -1 when the current item is not in the filtered list.
        int currentPostion = -1;
        for (int i = 0; i < tileList.size(); i++) {
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = tileList.get(i);
            if (studyPlanDetail.getResourceType() == 8) {
                // 直播
                CSProResourceLiveInfo resourceLive = studyPlanDetail.getResourceLive();
                if (resourceLive == null) continue;
                // Lesson ids are compared only when both the current item and the live entry carry
                // one above zero. Otherwise matching the playback id string alone is enough.
                boolean isPlaybackResIdsNotEmpty = currentItem.getLessonId() > 0 && resourceLive.getLiveLessonId() > 0;
                // A live entry is matched by the current resource id as a decimal string against
                // the whole playback id string. Example: resource 3051 matches "3051" but not
                // "3051,3052".
                if (String.valueOf(currentItem.getResourceId()).equals(resourceLive.getPlaybackResIds())
                        && (!isPlaybackResIdsNotEmpty || currentItem.getLessonId() == resourceLive.getLiveLessonId())) {
                    currentPostion = i;
                    break;
                }
            } else {
                if (studyPlanDetail.getResourceId() == currentItem.getResourceId()) {
                    currentPostion = i;
                    break;
                }
            }
        }
        // When the current item is not found, currentPostion stays -1. The index check then fails
        // and the user gets the "first lecture" message.
        if ((currentPostion - 1) >= 0 && (currentPostion - 1) < tileList.size()) {
            // Example: current at index 2 selects index 1. Current at index 0 gives -1 and shows
            // the first lecture message.
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = tileList.get(currentPostion - 1);
            if (studyPlanDetail != null) {
                // The target entry's deadline is stored before switching, so the homework check
                // above uses the deadline of the task now playing.
                homeworkDeadline = studyPlanDetail.getDeadline();
                // Only types 1 and 8 can appear, because the filtered list contains nothing else.
                if (studyPlanDetail.getResourceType() == 1) {
                    rePlayRecordVideo(studyPlanDetail);
                }
                if (studyPlanDetail.getResourceType() == 8) {
                    rePlayLiveBackVideo(studyPlanDetail);
                }
            }
        } else {
            ToastUtil.showMessage(this, "当前已是第一讲！");
        }
    }

    /**
     * Builds the same filtered list as the previous-task search, then looks one step forward.
     */
    private void playPlanningNextTask() {
        if (mMediaController == null) return;
        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
        if (playListItem == null) return;
        // 开始查找下一个录播视频
        if (mPlanningList == null || mPlanningList.size() <= 0) {
            return;
        }
        List<CSProStudyPlanDetailRes.StudyPlanDetail> tileList = new ArrayList<>();
        for (CSProStudyPlanDetailRes.StudyPlanDetail detail : mPlanningList) {
            if (detail.getResourceType() == 1) {
                tileList.add(detail);
            }
            if (detail.getResourceType() == 8) {
                // 直播
                CSProResourceLiveInfo resourceLive = detail.getResourceLive();
                if (resourceLive == null) continue;
                if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime()) &&
                        !TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                    tileList.add(detail);
                }
            }
        }
        // Auto-advance after completion also ends up here for the planning entrances.
        playNextTaskByDetails(tileList, playListItem);
    }

    private void playNextTaskByDetails(List<CSProStudyPlanDetailRes.StudyPlanDetail> tileList,
                                       CSProPlayListItem currentItem) {
        // Example: current lesson 0 and live lesson 88 skip the lesson comparison, so a matching
        // id string alone selects the live entry.
        int currentPostion = -1;
        for (int i = 0; i < tileList.size(); i++) {
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = tileList.get(i);
            if (studyPlanDetail.getResourceType() == 8) {
                // 直播
                CSProResourceLiveInfo resourceLive = studyPlanDetail.getResourceLive();
                if (resourceLive == null) continue;
                boolean isPlaybackResIdsNotEmpty = currentItem.getLessonId() > 0 && resourceLive.getLiveLessonId() > 0;
                if (String.valueOf(currentItem.getResourceId()).equals(resourceLive.getPlaybackResIds())
                        && (!isPlaybackResIdsNotEmpty || currentItem.getLessonId() == resourceLive.getLiveLessonId())) {
                    currentPostion = i;
                    break;
                }
            } else {
                if (studyPlanDetail.getResourceId() == currentItem.getResourceId()) {
                    currentPostion = i;
                    break;
                }
            }
        }
        // A current item that is not found (-1) fails this check, as does the last item, and both
        // show the "last lecture" message.
        if (currentPostion >= 0 && (currentPostion + 1) < tileList.size()) {
            // Example: with 4 entries and the current at index 1, index 2 plays. With the current
            // at index 3, index 4 is out of range and the last lecture message shows.
            CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = tileList.get(currentPostion + 1);
            if (studyPlanDetail != null) {
                homeworkDeadline = studyPlanDetail.getDeadline();
                if (studyPlanDetail.getResourceType() == 1) {
                    rePlayRecordVideo(studyPlanDetail);
                }
                if (studyPlanDetail.getResourceType() == 8) {
                    rePlayLiveBackVideo(studyPlanDetail);
                }
            }
        } else {
            ToastUtil.showMessage(this, "当前已是最后一讲！");
        }
    }

    /**
     * Unlike the planning variant, an empty autonomy list is allowed. It gives an empty filtered
     * list and ends in the last lecture message.
     */
    private void playAutonomyNextTask() {
        if (mMediaController == null) return;
        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
        if (playListItem == null) return;
        // 开始查找下一个录播视频
        if (mAutonomyList == null) {
            return;
        }
        List<CSProStudyPlanDetailRes.StudyPlanDetail> tileList = new ArrayList<>();
        // Autonomy tasks are flattened in stage, then result, then list order, and that order
        // defines previous and next.
        for (CSProStageTaskBean item : mAutonomyList) {
            // Stages or results without data are skipped, not treated as failures.
            List<CSProStageTaskBean.ResultDTO> result = item.getResult();
            if (result == null) continue;
            for (CSProStageTaskBean.ResultDTO resultDTO : result) {
                List<CSProStudyPlanDetailRes.StudyPlanDetail> list = resultDTO.getList();
                if (list == null) continue;
                for (CSProStudyPlanDetailRes.StudyPlanDetail detail : list) {
                    if (detail.getResourceType() == 1) {
                        tileList.add(detail);
                    }
                    if (detail.getResourceType() == 8) {
                        // 直播
                        CSProResourceLiveInfo resourceLive = detail.getResourceLive();
                        if (resourceLive == null) continue;
                        if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime()) &&
                                !TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                            tileList.add(detail);
                        }
                    }
                }
            }
        }
        // The flattened order crosses stage boundaries, so the next task may come from the next
        // stage.
        playNextTaskByDetails(tileList, playListItem);
    }

    /**
     * Mirrors playAutonomyNextTask. An empty autonomy list ends in the first lecture message.
     */
    private void playAutonomyPreviousTask() {
        if (mMediaController == null) return;
        CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
        if (playListItem == null) return;
        // 开始查找上一个录播视频
        if (mAutonomyList == null) {
            return;
        }
        List<CSProStudyPlanDetailRes.StudyPlanDetail> tileList = new ArrayList<>();
        for (CSProStageTaskBean item : mAutonomyList) {
            List<CSProStageTaskBean.ResultDTO> result = item.getResult();
            if (result == null) continue;
            for (CSProStageTaskBean.ResultDTO resultDTO : result) {
                List<CSProStudyPlanDetailRes.StudyPlanDetail> list = resultDTO.getList();
                if (list == null) continue;
                for (CSProStudyPlanDetailRes.StudyPlanDetail detail : list) {
                    if (detail.getResourceType() == 1) {
                        tileList.add(detail);
                    }
                    if (detail.getResourceType() == 8) {
                        // 直播
                        CSProResourceLiveInfo resourceLive = detail.getResourceLive();
                        if (resourceLive == null) continue;
                        if (LiveTimeUtils.isCourseLiveEnd(resourceLive.getEndTime()) &&
                                !TextUtils.isEmpty(resourceLive.getPlaybackResIds())) {
                            tileList.add(detail);
                        }
                    }
                }
            }
        }
        // Uses the same matching as the planning search, including the live lesson id rule.
        playPreviousTaskByDetails(tileList, playListItem);
    }

    /**
     * Opens the barrage input. The popup is built on the first call, and video and barrages pause
     * while it is open.
     */
    private void sendBarrage() {
        // The popup is built once and reused for later inputs.
        if (mBarrageInputPopupWindow == null) {
            // Both callbacks restart video and barrages. Only a save also submits the text.
            mBarrageInputPopupWindow = new BarrageInputPopupWindow(this, new BarrageInputPopupWindow.OnInputSaveListener() {
                @Override
                public void onInputSaved(@NotNull CharSequence sequence) {
                    if (mMediaController != null) {
                        mMediaController.start();
                    }

                    if (mBarrageView != null) {
                        mBarrageView.resume();
                    }
                    submitBarrage(sequence.toString());
                }

                @Override
                public void dismiss() {
                    if (mMediaController != null) {
                        mMediaController.start();
                    }

                    if (mBarrageView != null) {
                        mBarrageView.resume();
                    }
                }
            });
            // Resize mode keeps the input field above the soft keyboard.
            mBarrageInputPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Opening the input pauses video and barrages. Both resume when text is saved or the popup
        // is dismissed.
        if (mMediaController != null) {
            mMediaController.pause();
        }

        if (mBarrageView != null) {
            mBarrageView.pause();
        }

        // Shown after the pauses, so playback is already stopped when the input appears.
        mBarrageInputPopupWindow.show();
    }

    /**
     * Created on the first sendBarrage call. It is dismissed again on save success or failure.
     */
    protected BarrageInputPopupWindow mBarrageInputPopupWindow;

    /**
     * Sends the bullet comment at the current position. The reply arrives in onGetSaveBulletChat
     * or onGetSaveBulletChatFailure.
     */
    private void submitBarrage(String content) {
        // Empty text is dropped here. Playback has already resumed in onInputSaved.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (mMediaController != null) {
            // The current item's resource id is sent with the comment, which needs an item to be
            // playing.
            CSProPlayListItem playList = mMediaController.getCurrentPlayListItem();
            long currentPosition = mMediaController.getCurrentPosition();
            showLoading();
            // The position is sent in milliseconds, narrowed to int.
            mBasePresenter.saveBulletChat(
                    content, (int) currentPosition,
                    mGoodsId, 1, mCategoryId, (int) playList.getResourceId(), (int) mProductId,
                    (int) mPathId);
        }
    }

    /*获取是否弹幕权限*/
    protected boolean isSupportBulletChat = false;

    /**
     * Called once the request from onCreate is answered. It updates the flag that onFirstPlay
     * reads.
     */
    @Override
    public void onGetSupportBulletChat(boolean isSupport) {
        // The support flag controls both the barrage button and whether barrages are turned on.
        isSupportBulletChat = isSupport;
        if (mMediaController != null) {
            mMediaController.showBarrageView(isSupport);
        }

        if (mBarrageView != null) {
            // The same flag that enables the barrage button also turns barrages on or off.
            mBarrageView.closeOrOpenBarrage(isSupport);
        }
    }

    /**
     * The input closes, and the new bullet comment is inserted at the top of the barrage view. The
     * reply is typed nullable.
     */
    @Override
    public void onGetSaveBulletChat(@Nullable SCBulletDetailsRes result) {
        // The keyboard is hidden before the popup is dismissed.
        hideInputMethod();
        if (mBarrageInputPopupWindow != null) {
            mBarrageInputPopupWindow.dismiss();
        }
        ToastUtil.showMessage(this, "发送成功");
        if (mBarrageView != null) {
            mBarrageView.insertTopBarrage(result);
        }
    }

    /**
     * The popup closes on failure as well. The error's message is shown as the toast.
     */
    @Override
    public void onGetSaveBulletChatFailure(@Nullable Throwable throwable) {
        if (mBarrageInputPopupWindow != null) {
            mBarrageInputPopupWindow.dismiss();
        }
        ToastUtil.showMessage(this, throwable.getMessage());
    }


    /**
     * 教学GUIDE逻辑
     */
    private void checkBarrageGuide() {
        // Shown while the per-user key is not marked done. Example key for user 42: "barrage_42".
        if (!PrefStore.getInstance().beenDone(getBarrageGuideKey())) {
            showBarrageGuide();
        }
    }

    /**
     * The key holds the user id, so each user sees the guide once.
     */
    private String getBarrageGuideKey() {
        return "barrage_" + StudyCenterUserHelper.getUserId();
    }

    // Horizontal
    private void showBarrageGuide() {
        // Any exception while building or showing the guide is logged, and the guide is skipped
        // without stopping playback.
        try {
            // The guide has one page, at step 0, and a tap on it completes the guide.
            final GuideWindow guideWindow = new GuideWindow(this, (pedometer, step) -> {
                if (step == 0) {
                    final View content = LayoutInflater.from(this)
                            .inflate(R.layout.cspro_layout_new_barrage_guide_horizontal, null);
                    content.setOnClickListener(v -> pedometer.onComplete());
                    return content;
                }
                return null;
            });

            // Anchored to the decor view, so the guide covers the whole window.
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " CSProBaseVideoPlayActivity showGuide ", e);
        }
    }

    /*拖动进度条刷新弹幕*/
    private void changeProgressBarrage() {
        // After a seek, paused barrages resume and reload from the new position.
        if (mMediaController != null) {
            if (mBarrageView != null) {
                if (mBarrageView.isPause()) {
                    mBarrageView.resume();
                }
                mBarrageView.loadBarrage(mMediaController.getCurrentPosition());
            }
        }
    }

    /*提供弹幕详情页需要的参数*/
    private BarrageView.BarrageDataBean getBarrageDataBean() {
        // These stay 0 without a controller or item, and the bean is still built.
        long currentPosition = 0;
        int resourceId = 0;
        int teacherId = 0;
        if (mMediaController != null) {

            currentPosition = mMediaController.getCurrentPosition();
            CSProPlayListItem playListItem = mMediaController.getCurrentPlayListItem();
            if (playListItem != null) {
                resourceId = (int) playListItem.getResourceId();
                teacherId = playListItem.getTeacherId();
            }

        }
        //与播放业务无关的字段基本使用默认值
        return new BarrageView.BarrageDataBean(mGoodsId,
                currentPosition,
                mCategoryId,
                resourceId,
                null,
                (int) mProductId,
                teacherId,
                null,
                null,
                null,
                null,
                (int) mPathId,
                1);
    }

    /**
     * 清理弹幕相关
     */
    protected void clearBarrage() {
        // Empties the barrage view before another item plays, so old comments do not carry over.
        if (mBarrageView != null) {
            mBarrageView.clearAllBarrage();
        }
    }

    /**
     * 作业时间限制
     */
    protected void showHomeworkTimeLimitDialog(CSProPlayListItem playListItem) {
        // Builds the same parent resource as onToOrdinaryHomework, then opens the time limit
        // dialog instead of the homework.
        CSProResource resource = new CSProResource();
        resource.setResourceId((int) playListItem.getResourceId());
        resource.setResourceType(playListItem.getResourceType());
        resource.setResourceName(playListItem.getName());
        resource.setObjId((int) playListItem.getKnowledgeId());
        resource.setObjName(playListItem.getKnowledgeName());
        resource.setObjType(1);//知识点
        resource.setPathId(playListItem.getPathId());
        HomeworkTimeLimitParams limitParams = new HomeworkTimeLimitParams();
        limitParams.setResource(resource);
        // The deadline passed is the stored homeworkDeadline that has already expired.
        limitParams.setDeadline(homeworkDeadline);
        limitParams.setLessonId(playListItem.getLessonId());
        limitParams.setProductId(mProductId);
        limitParams.setGoodsId(mGoodsId);
        limitParams.setCategoryId(mCategoryId);
        limitParams.setQuestionIds(playListItem.getHomeworkIds());
        limitParams.setFromPage(1);
        // The category id is set twice. This later call with the item's category is the value
        // kept.
        limitParams.setCategoryId(playListItem.getCategoryId());
        limitParams.setSecondCategoryId(playListItem.getSecondCategory());
        limitParams.setKnowledgeId((int) playListItem.getKnowledgeId());
        limitParams.setKnowledgeName(playListItem.getKnowledgeName());
        //课程目标
        limitParams.setPathSource(mPathSource);
        limitParams.setPlanDate(mPlanDate);
        limitParams.setPathId(mPathId);

        // The dialog gets the full params, including path source and plan date, so it can continue
        // to the homework.
        new HomeworkTimeLimitDialog(this, limitParams).show();
    }

    /**
     * Sends one metrics trace per action with values from the video log getter. It also writes a
     * local action log when offline.
     */
    protected void report(String actionName, long playPosition) {
        // The getter returns an empty string only without a controller, so the controller's null
        // URL is replaced here.
        String playUrl = mCSProVideoLogParamValueGetter.getPlayUrl();
        if (playUrl == null) {
            playUrl = "";
        }
        // Resource id, lengths and start time come from the same getter the video log uses, so
        // trace and log agree.
        long resId = mCSProVideoLogParamValueGetter.getResourceId();
        int playLength = mCSProVideoLogParamValueGetter.getPlayLength();
        int videoLength = mCSProVideoLogParamValueGetter.getVideoLength();
        long startPlayTime = mCSProVideoLogParamValueGetter.getStartPlayTime();
        float currentPlayRate = mCSProVideoLogParamValueGetter.getCurrentPlayRate();

        /** 视频清晰度： 1 超清 2 高清 3 标清 */
        int definition = mCSProVideoLogParamValueGetter.getCurrentDefinition();
        // Both positions are reported in whole seconds. Example: 125400 ms becomes 125.
        long curPosition = mCSProVideoLogParamValueGetter.getCurrentPosition()/1000;
        playPosition = playPosition/1000;
        // The two zeros are fixed values. The page name comes from getPageName, which is empty in
        // this class.
        MetricsReportUtils.reportMediaPlayerTrace(actionName, resId, playLength,
                videoLength, startPlayTime, currentPlayRate, 0, 0, definition,
                curPosition, playPosition, playUrl, getPageName());

        // The local action log is written only when there is no network.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            StudyActionLog.i("resId: " + resId,
                    " actionName:" + actionName + " resourceId:" + resId + " playLength:" + playLength + " " +
                            "videoLength:" + videoLength + " startPlayTime:" + startPlayTime
                            + " currentPlayRate:" + currentPlayRate + " currentDefinition:" + definition
                            + " curPos:" + curPosition + " beforePosition:" + playPosition + "\r\n");
        }
    }

    /**
     * Empty by default. Subclasses return a name for the metrics trace.
     */
    protected String getPageName() {
        return "";
    }

    /**
     * Resizes the player for picture-in-picture. It creates or refreshes the media session on
     * entry and restores the landscape size on exit.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        //画中画播放
        mIsInPictureInPictureMode = isInPictureInPictureMode;
        // The controller gets the mode right after the field, so its UI follows the same state.
        if (mMediaController != null) {
            mMediaController.setIsInPictureInPictureMode(mIsInPictureInPictureMode);
        }
        // The content layout is reset to fill the window in both directions of the change.
        setViewSize(mContentLayout, ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        if (isInPictureInPictureMode) {
            // The metrics trace records both entry and exit.
            report("进入画中画", 0);
            setVideoViewFull();

            // The media session is created on the first entry to picture-in-picture. Later entries
            // only refresh its state.
            if (mMediaSessionManager == null) {
                // The session callbacks drive the controller directly. Fast forward and rewind do
                // nothing.
                mMediaSessionManager = new MediaSessionManager(this,
                        new MediaSessionManager.IMediaSessionManagerListener() {
                            @Override
                            public void onPause() {
                                if (mMediaController != null) {
                                    mMediaController.pause();
                                }
                            }

                            @Override
                            public void onPlay() {
                                if (mMediaController != null) {
                                    mMediaController.start();
                                }
                            }

                            @Override
                            public void onFastForward() {
                            }

                            @Override
                            public void onRewind() {

                            }

                            @Override
                            public void onSkipToNext() {
                                // Skip to next goes through the controller's own next-lesson
                                // logic, not handlerNextTaskPlay.
                                if (mMediaController != null) {
                                    mMediaController.playNextLesson();
                                }
                            }

                            @Override
                            public void onSkipToPrevious() {
                                if (mMediaController != null) {
                                    // Skip to previous goes through the controller's previous-task
                                    // method.
                                    mMediaController.playPreviousTaskPlay();
                                }
                            }

                            @Override
                            public boolean isPlaying() {
                                // Reports not playing when the controller is gone.
                                if (mMediaController != null) {
                                    return mMediaController.isPlaying();
                                }
                                return false;
                            }
                        });
            } else {
                // The existing session only updates its play state.
                mMediaSessionManager.updateState();
            }
        } else {
            // On exit, a paragraph homework found at the current position resumes playback if it
            // was paused.
            report("退出画中画", 0);
            // 段落作业

            if (mMediaController != null) {
                // When leaving picture-in-picture, if the controller finds a paragraph homework at
                // the current position, paused playback resumes.
                boolean hasHomework = mMediaController.onCheckHasParagraphHomework(mMediaController.getCurrentPosition());
                if (hasHomework) {
                    if (!mMediaController.isPlaying()) {
                        mMediaController.start();
                    }
                }
            }
            // Restores the landscape 16:9 surface size after picture-in-picture.
            setHorizontalVideoViewSize();
        }
    }

    /**
     * 进入画中画模式
     */
    @Override
    protected void enterPiPMode() {
        // The base activity's enterPiPMode runs before the controller check.
        super.enterPiPMode();
        if (mMediaController == null) {
            return;
        }
        // checkIsSupportPip comes from the base activity. Devices without support get a toast and
        // a log line.
        if (checkIsSupportPip()) {
            // Controls and the locked side layout are hidden before the window shrinks.
            mMediaController.hideWithOutAnimation();
            mMediaController.setLockedRightLayoutVisible(false);
            // The builder is created once and reused on later entries.
            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            //画中画窗口宽高
            if (videoWidth != 0 && videoHeight != 0) {
                // Example: width 1080 and height 607 give a 1080:607 ratio, close to 16:9.
                Rational aspectRatio = new Rational(videoWidth, videoHeight);
                mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
            }
            // Without a valid size the builder's earlier ratio or the system default applies.
            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            YLog.info("CSProBaseVideoPlayActivity", "enterPiPMode-进入画中画模式");

        } else {
            ToastUtil.showMessage(CSProBaseVideoPlayActivity.this, "该手机不支持画中画功能");
            YLog.info("CSProBaseVideoPlayActivity", "enterPiPMode-该手机不支持画中画功能");
        }
    }

    /**
     * Non-null blocks a new evaluation. It is set by the evaluation lookup or by the empty bean
     * after a successful submit.
     */
    protected EvaluateBean mOwnEvaluateBean;//播放页记录的自己评价
    /**
     * True after a failed lookup. The next switch to Wi-Fi in update() retries the lookup.
     */
    protected boolean mCheckEvaluateFailure;

    /**
     * Stores the server's evaluation and clears the failure flag, which stops Wi-Fi retries.
     */
    @Override
    public void onGetOwnEvaluateSuccess(EvaluateBean evaluateBean, int objId, int objType) {
        mOwnEvaluateBean = evaluateBean;
        mCheckEvaluateFailure = false;
    }

    /**
     * Sets the flag that makes the next Wi-Fi notice retry the lookup.
     */
    @Override
    public void onGetOwnEvaluateFailure(Throwable e) {
        mCheckEvaluateFailure = true;
        YLog.error(this, "云私塾播放页获取评价权限失败", e);
    }

    /**
     * Stores the class info for later use. Whether the click was manual does not matter.
     */
    @Override
    public void onGetGoodsGroupInfoSuccess(boolean isHandClick, GoodsGroupListBean goodsGroupListBean) {
        mGoodsGroupInfo = goodsGroupListBean;
    }

    /**
     * A failure is only logged, and mGoodsGroupInfo keeps its previous value.
     */
    @Override
    public void onGetGoodsGroupInfoFailed(boolean isHandClick, Throwable e) {
        YLog.error(this, "云私塾播放页获取GoodsGroupInfo失败", e);
    }


    /**
     * 子类需要防止录屏时返回true，在onCreate中添加FLAG_SECURE
     */
    protected boolean isNeedAddSecureFlag() {
        return false;
    }

    private int mCurClarity = 0;

    @Override
    public void onGetLastUserResourceLog(@Nullable CSProLastUserResourceLogRes.LastUserResourceLog lastUserResourceLog) {
        // The reply arrives after startPlay or setPlayList sent the request for that item.
        CSProPlayListItem listItem = mMediaController.getCurrentPlayListItem();
        // The saved position is applied only if the reply is for the item still playing, since the
        // request is sent when playback starts and the user may have switched since. The server
        // record must also be complete, or have an update date later than the controller's watch
        // time.
        if (listItem != null && lastUserResourceLog != null
                && (lastUserResourceLog.getIsComplete() == 1 ||  mMediaController.getWatchTime() < lastUserResourceLog.getUpdateDate())
                && listItem.getResourceId() == lastUserResourceLog.getResourceId()) {
            // The server position is in seconds and the controller works in milliseconds. Example:
            // 125 becomes 125000.
            long postion = lastUserResourceLog.getPosition()*1000;
            // A completed resource restarts from 1000 ms rather than from its last position.
            if (lastUserResourceLog.getIsComplete() == 1) {
                // Example: a completed resource seeks to 1000 ms even if its saved position was
                // 600.
                mMediaController.setStartPosition(1000);
                mMediaController.seekTo(1000);
            } else {
                // Example: not complete, watch time 400 and update date 500 seek to position 125
                // times 1000 = 125000 ms. With watch time 500 and update date 400 nothing is
                // applied.
                mMediaController.setStartPosition(postion);
                mMediaController.seekTo(postion);
            }
        }
    }

    /**
     * A failure is only logged, and playback starts from the controller's own position.
     */
    @Override
    public void onGetLastUserResourceLogFailure(@Nullable Throwable throwable) {
        YLog.error(this, "云私塾播放页获取GetLastUserResourceLog失败", throwable);
    }

}
