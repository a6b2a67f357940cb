/*
 * Runs the lesson playback page for one stage of a course schedule: a 16:9 video area driven by
 * mMediaController, above a tabbed pager holding the lesson list, handout and Q&A fragments.
 * onCreate inflates the binding, wires player callbacks, builds the presenter and registers the
 * orientation, auto-rotate, network and EventBus observers that onDestroy later removes. Play
 * events flow from the controller's anonymous listeners into two log delegates, which read lesson
 * ids, positions and speeds back through the parameter-getter fields, so each getter reports
 * whichever lesson is current at call time. isLandscape, mIsInPictureInPictureMode and videoHeight
 * are shared by the orientation, status bar and picture-in-picture code to size the video
 * container. mMediaController and the intent-derived ids such as mProductName and mHaveUpdateCount
 * are read but never assigned in this class, and each player hook is skipped while the controller
 * is null.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import base.IVideoPlayer;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentMaterial;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;
import com.zaltenex.newclass.faq.fragment.FAQCourseListFragment;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.faq.presenter.FAQCourseListDataPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.pip.MediaSessionManager;
import com.zaltenex.newclass.pip.PipBaseActivity;
import com.zaltenex.newclass.pip.utils.PipUIUtil;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.LeaveWordFragment;
import com.zaltenex.newclass.studycenter.coursedetail.PlayFeedbackActivity;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.pageradapter.BaseCourseViewPagerAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.BaseCourseRecordDetailPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.BaseRecordContract;
import com.zaltenex.newclass.studycenter.coursedetail.widget.LiveInfoTipsView;
import com.zaltenex.newclass.studycenter.coursedetail.widget.PlayAdDialog;
import com.zaltenex.newclass.studycenter.coursedetail.widget.VideoEvaluateView;
import com.zaltenex.newclass.studycenter.courseschedule.video.CourseScheduleMediaController;
import com.zaltenex.newclass.studycenter.courseschedule.video.CourseScheduleVideoLogDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.video.LessonVideoPlayItem;
import com.zaltenex.newclass.studycenter.courseschedule.video.QuestionCourseScheduleMediaController;
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitActivity;
import com.zaltenex.newclass.studycenter.studylog.StudyActionLog;
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate;
import com.zaltenex.newclass.studypathupload.StudyPathUpLoadDelegate;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.NetObserver;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.IVideoLogDelegate;
import com.zaltenex.newclass.widget.RingProgressBar;
import com.zaltenex.newclass.widget.barrage.BarrageInputPopupWindow;
import com.zaltenex.newclass.widget.barrage.BarrageView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.BarProperties;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnBarListener;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView;
import com.lorlanex.android.playercontroller.CommonVideoController;
import com.lorlanex.android.playercontroller.CommonVideoView;
import com.lorlanex.android.playercontroller.listener.IOnTimerUpdateListener;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ActivityBaseCourseBinding;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.TimeKeeper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 课表阶段课节播放页基类
 */
public abstract class BaseStageDetailListActivity extends PipBaseActivity implements BaseRecordContract.IBaseRecordDetailView,
        View.OnClickListener, Observer, LeaveWordFragment.IRefreshLeaveWordListener, BaseFaqFragment.IFAQNoticeListener  {

    /**
     * View binding created in onCreate; its root becomes the content view and every cached view
     * below comes from it. The picture-in-picture handler also toggles its child views directly,
     * so views must exist in the layout before any of these callbacks fire.
     */
    protected ActivityBaseCourseBinding mBinding;

    /**
     * Set only in onConfigurationChanged, never by the full-screen button itself. It decides the
     * status bar style, which way the full-screen button rotates, which evaluation activity opens
     * and what size the video takes after leaving picture-in-picture.
     */
    protected boolean isLandscape = false;//是否是横屏

    /**
     * Set in initVideoViews to the screen width, with videoHeight derived as width * 9 / 16 in
     * integer math; a 1080-pixel-wide screen gives 9720 / 16 = 607. videoHeight is the portrait
     * container height and both feed the picture-in-picture aspect ratio.
     */
    protected int videoWidth;
    protected int videoHeight;

    // player控制条
    protected QuestionCourseScheduleMediaController mMediaController;
    /**
     * Play-type codes compared against mCoursePlayType to pick statistic event names and the Q&A
     * source string. When mCoursePlayType holds neither value no drag or full-screen event is sent
     * and the source passed to the Q&A fragment stays empty.
     */
    public static final int COURSE_VIDEO_PLAY_TYPE = 1; // 录播课
    public static final int COURSE_LIVE_PLAY_TYPE = 2; // 直播课
    protected int mCoursePlayType;

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected BaseCourseViewPagerAdapter mViewPagerAdapter;

    protected FrameLayout mContentLayout;
    protected TextView mProductNameView;
    protected TextView mProductUpdateStatusView;
    /**
     * Category id sent with barrage statistics, barrage data and the answer-permission request.
     */
    protected int mCategoryId;//学段Id
    protected int mGoodsId;
    protected String mGoodsName;
    protected BaseCourseRecordDetailPresenter mBaseCourseRecordDetailPresenter;
    protected String mProductName;
    protected int mSecondCategory;
    protected RingProgressBar mRingProgressBar;
    /**
     * Together with mHaveFinishCount it fills the header text and the progress ring, whose
     * percentage is mHaveFinishCount * 100 / mHaveUpdateCount computed in integers.
     */
    protected int mHaveUpdateCount;//已更新课节
    protected int mHaveFinishCount;//已学完课节
    private FAQCourseListDataPresenter mFAQCourseListDataPresenter;
    protected boolean mIsCanAsk = false; // 是否可以问答

    //当前网络类型，用于判断网络是否切换
    private Network.Type mNetType;

    /**
     * Sensor-driven rotation listener; it is enabled only while the system auto-rotate setting is
     * 1 and the screen lock in the player is off.
     */
    private OrientationEventListener mOrientationEventListener;
    protected boolean mIsHaveNotch = false; // 是否有刘海屏

    /**
     * -1 means no particular lesson was requested on entry; exposed through getEnterPlayLessonId.
     */
    protected int mEnterPlayLessonId = -1; // 进入时播放的课节id

    protected ConstraintLayout mDownloadView;
    protected ImageView mCourseType;

    // 观看评价弹窗
    protected VideoEvaluateView mVideoEvaluateView;

    //是否由用户手动设置的横竖屏
    private boolean mIsUserSetOrientation = false;

    // 直播、录播学习记录上报委托类
    protected IVideoLogDelegate mVideoLogDelegate;
    /**
     * Study-path logger; each saveDBUploadStudyPathLog call pulls the action type and speeds from
     * mStudyPathLogParamValueGetter, so setCurrentActionType, setOldSpeed and setNewSpeed must run
     * before it for the log to carry the right values.
     */
    protected IStudyPathDelegate mStudyPathDelegate;

    /**
     * Last player action label; besides feeding the study-path log, setting it to the pause or
     * play label also triggers the pause-ad request or dismissal.
     */
    protected String mCurrentActionType;//记录当前前台上报的操作类型
    /**
     * Speed labels of the last speed change, with a "1.7" label stored as "2.0" by the stat
     * listener.
     */
    protected String mOldSpeed;//上报老的播放速度对应的内容
    protected String mNewSpeed;//上报新的播放速度对应的内容
    /**
     * Order id; 0 sends the feedback button straight to the generic feedback page, a positive
     * value first looks up the assistant teacher. It is cast to int when placed into barrage data.
     */
    protected long mOrderId = 0;
    protected ArrayList<Integer> mUpdateLessonIds;
    protected IntentCourseSchedule mCourseSchedule;
    protected IntentStage mStage;
    protected int mBuyType;

    /**
     * Non-null means the current user already evaluated: onEvaluateFuncClick then only shows a
     * toast and the timer never shows the evaluation prompt. After a commit-success event it is
     * replaced by an empty bean just so it becomes non-null.
     */
    protected EvaluateBean mOwnEvaluateBean;//自己的评价

    /**
     * Goods group; while null no pause-ad banner is requested and the evaluation info carries
     * group id 0.
     */
    protected GoodsGroupListBean mGoodsGroupInfo;

    //弹幕
    protected BarrageView mBarrageView;
    /**
     * Popup for typing a barrage; the barrage on/off toggling goes through the controller listener
     * set in initVideoViews.
     */
    protected BarrageInputPopupWindow mBarrageInputPopupWindow;
    /**
     * Read by initVideoViews to show the controller's barrage button and by onFirstPlay to restore
     * the saved barrage state; both read it at call time, so it must be set before those run to
     * take effect.
     */
    protected boolean isSupportBulletChat = false;//是否支持弹幕

    //获取bannar数据
    private PlayAdDialog mPlayAdDialog;
    /**
     * Banner returned by the last successful banner request, cleared to null on failure;
     * showPlayAdDailog does nothing while it is null.
     */
    private NewBannerBean mNewBannerBean;

    //是否显示新版本引导页了
    protected boolean isShowNewVersionGuide = false;

    //直播间信息
    protected LiveInfoTipsView mLiveInfoTipsView;

    //获取评价权限是否失败
    protected boolean mCheckEvaluateFailure;

    /**
     * Build order matters here: views are captured from the binding first, initVideoViews and
     * initViewPager then run, and only afterwards is the presenter created. Because of that order
     * the share-gift query inside initVideoViews is skipped on this first call, as the presenter
     * is still null there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reported before any views exist; the video-log getter is a field initialised at
        // construction, so it already answers with its defaults of 0, rate 1.0 and an empty URL.
        report("进入播放页", 0);

        mBinding = ActivityBaseCourseBinding.inflate(LayoutInflater.from(this));

        setContentView(mBinding.getRoot());

        mContentLayout = mBinding.courseContentLayout;
        mTabLayout = mBinding.courseGroupFrgTabLayout;
        mViewPager = mBinding.courseGroupViewPager;

        mProductNameView = mBinding.courseProductNameView;
        mProductUpdateStatusView = mBinding.courseProductFinishStatusView;
        mRingProgressBar = mBinding.courseProductFinishProgressView;
        mDownloadView = mBinding.clRightDownload;
        mCourseType = mBinding.tvCourseType;
        mBarrageView = mBinding.barrageView;

        mVideoEvaluateView = mBinding.videoEvaluateView;
        // The evaluation view asks for submit parameters lazily, so it always sends the lesson
        // that is playing at submit time rather than at creation.
        mVideoEvaluateView.setIGetEvaluteParamsListener(new VideoEvaluateView.IGetEvaluteParamsListener() {
            @NonNull
            @Override
            public SubmitEvaluteInfo getSubmitEvaluteInfo() {
                return getCurLessonSubmitEvaluteInfo();
            }

        });

        mDownloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadFucClick();
            }
        });

        // Must run before initViewPager and before the presenter is built; it sizes the video
        // container and attaches all player listeners if a controller already exists.
        initVideoViews();

        // Builds the tab pages; getCourseDetailResourceFragment calls getCurrentPlayLesson here,
        // so a subclass implementation must already work inside onCreate.
        initViewPager();

        mBaseCourseRecordDetailPresenter = new BaseCourseRecordDetailPresenter(DataApiFactory.getInstance().getServerApi());
        mBaseCourseRecordDetailPresenter.onAttach(this);

        mProductNameView.setText(mProductName);
        // Header line reads finished lessons against updated lessons, both values filled in from
        // outside this class before onCreate reaches here.
        mProductUpdateStatusView.setText(getString(R.string.product_update_finish_info, mHaveFinishCount, mHaveUpdateCount));

        // Guards the division; with no updated lessons the ring keeps its default. For 3 finished
        // of 12 updated the ring shows 3 * 100 / 12 = 25.
        if (mHaveUpdateCount > 0) {
            mRingProgressBar.setProgress(mHaveFinishCount * 100 / mHaveUpdateCount);
        }

        // 注册事件与网络状态观察者
        EventBus.getDefault().register(this);
        // Network changes arrive through update(Observable, Object); the observer is removed again
        // in onDestroy.
        NetObserver.getInstance().addObserver(this);
        // Maps the sensor angle to a screen orientation in three narrow bands: 261 to 279 gives
        // landscape, above 350 or below 10 gives portrait, 81 to 99 gives reverse landscape; any
        // other angle keeps the current orientation.
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor reports an unknown angle, for example when the phone lies flat;
                // ignoring it avoids rotating on noise.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int requestedOrientation = getRequestedOrientation();
                //270-90
                if (orientation > 260 && orientation < 280) {
                    // A manual portrait choice beats the sensor: after the back button forces
                    // portrait while the phone is held at 270, this returns and portrait stays.
                    // Once the phone is turned upright, the portrait band clears the flag and
                    // sensor control resumes.
                    if (mIsUserSetOrientation && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        return;
                    }
                    mIsUserSetOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation > 350 || orientation < 10) {
                    if (mIsUserSetOrientation && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        return;
                    }
                    mIsUserSetOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation > 80 && orientation < 100) {
                    // In the reverse-landscape band any manual choice, portrait or landscape,
                    // blocks the sensor until the device reaches an angle that agrees with that
                    // choice.
                    if (mIsUserSetOrientation && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                        return;
                    }
                    mIsUserSetOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        // Value 1 means system auto-rotate is on. If the setting cannot be read the listener keeps
        // its initial disabled state and only the stack trace is printed.
        try {
            int deviceOrientation = android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (deviceOrientation == 1) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Keeps the listener in step when the user toggles auto-rotate while this page is open;
        // the observer is unregistered in onDestroy.
        ContentResolver contentResolver = getContentResolver();
        Uri setting = android.provider.Settings.System.getUriFor("accelerometer_rotation");
        contentResolver.registerContentObserver(setting, false, mContentObserver);

        //初始化观看记录上报类
        CourseScheduleVideoLogDelegate courseVideoLogDelegate = new CourseScheduleVideoLogDelegate(this, getCompositeSubscription(), mCourseVideoLogParamValueGetter);
        // The event listener turns each local save of the video log into a server sync of learning
        // progress, subject to the 30-second rule in mOnVideoLogEventListener.
        courseVideoLogDelegate.setOnVideoLogEventListener(mOnVideoLogEventListener);
        mVideoLogDelegate = courseVideoLogDelegate;
        // Both delegates share the activity's composite subscription, so their uploads run under
        // the same subscription set as the page's other requests.
        mStudyPathDelegate = new StudyPathUpLoadDelegate(this, mStudyPathLogParamValueGetter, getCompositeSubscription());

        // Inherited status view, pointed at the binding's status view so the base class loading
        // states draw into this layout.
        mLoadingDataStatusView = mBinding.statusView;

        setStatusBarStyle();
        // The status bar style is applied at once and again 500 ms later, using whatever
        // isLandscape holds at that moment.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStatusBarStyle();
            }
        }, 500);
    }


    /**
     * Three pages are added and the offscreen limit of 4 keeps all of them alive, so the refresh
     * methods that reach fragments through the adapter always talk to live instances instead of
     * destroyed ones.
     */
    protected void initViewPager() {
        mViewPagerAdapter = new BaseCourseViewPagerAdapter(getSupportFragmentManager(), getFragmentPagelist());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(4);//保留全部页面，避免fragment被销毁重建
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * Its Handler is created while the activity is constructed, so onChange runs on that thread's
     * looper. It re-reads the auto-rotate setting and enables or disables the sensor listener to
     * match.
     */
    ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            YLog.info(this, "onChange: ACCELEROMETER_ROTATION");
            try {
                int deviceOrientation = android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                if (deviceOrientation == 1) {
                    mOrientationEventListener.enable();
                } else {
                    mOrientationEventListener.disable();
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    };

    /**
     * Writes the leave-word label into the tab at index 2; with the default page list that is the
     * third tab, the Q&A page. A count of 0 shows the bare label, 5 shows the label followed by
     * "(5)".
     */
    @Override
    public void refreshLeaveWordCount(long num) {
        TabLayout.Tab tabAt = mTabLayout.getTabAt(2);
        if (tabAt == null) {
            return;
        }
        String text = "";
        if (num == 0) {
            text = "留言";
        } else {
            text = "留言" + "(" + num + ")";
        }
        tabAt.setText(text);
    }

    /**
     * Resetting mNetType to the current network means the first network notice that merely repeats
     * it is ignored by update().
     */
    @Override
    protected void onResume() {
        super.onResume();

        report("切换前台", 0);

        mNetType = Network.getConnectedNetworkType(this);
    }

    /**
     * Stores the video log with status 0 and the false flag, also used on errors and on switching
     * to mobile data, then saves the playback position. The video is paused here only when the
     * activity is finishing; a plain pause leaves playback to onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();

        report("切换后台", 0);

        // 保存当前视频学习记录
        mVideoLogDelegate.saveDBUploadVideoLog(0, false);

        if (mMediaController != null) {
            mMediaController.saveCurrentVideoPlayProgress();
        }

        if (isFinishing() && mMediaController != null && mMediaController.getCommonVideoView() != null) {
            mMediaController.getCommonVideoView().pause();
        }

    }

    /**
     * The ad dialog is dismissed before super.onDestroy so it does not outlive its window. A
     * refresh-continue-lesson message is posted before unregistering, and every observer
     * registered in onCreate is removed. The final lesson upload must run before
     * mMediaController.onDestroy, because it reads the controller's time keeper.
     */
    @Override
    protected void onDestroy() {
        dissPlayAdDailog();
        super.onDestroy();

        //统计
        report("退出播放页", 0);

        // 通知刷新最近学习课节
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_REFRESH_CONTINUE_LESSON));

        EventBus.getDefault().unregister(this);
        NetObserver.getInstance().deleteObserver(this);
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }

        if (mBaseCourseRecordDetailPresenter != null) {
            mBaseCourseRecordDetailPresenter.onDetach();
        }
        ContentResolver contentResolver = getContentResolver();
        contentResolver.unregisterContentObserver(mContentObserver);

        if (mMediaController != null) {
            onDestroySaveLessonStateAndUploadLesson();
            mMediaController.onDestroy();
        }
    }

    /**
     * Without a time keeper there is no play record for this lesson, so nothing is uploaded.
     */
    public void onDestroySaveLessonStateAndUploadLesson() {
        // 保存播放记录
        TimeKeeper timeKeeper = mMediaController.getTimeKeeper();
        if (timeKeeper == null) {
            return;
        }

        mVideoLogDelegate.uploadPlayLesson(this);
    }

    /**
     * Only Network.Type arguments are handled, and a repeat of the last type is ignored. Wi-Fi
     * shows a toast and, if the evaluation check failed earlier, retries it. 2G and 3G, when
     * mobile playback is not allowed, save the log and position and show the mobile-data notice,
     * except when the current item's URL at the saved definition is a local file. Other types only
     * update mNetType.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Network.Type) {
            Network.Type type = (Network.Type) arg;
            if (mNetType != null && mNetType.equals(type)) {
                return;
            }
            mNetType = type;
            switch (type) {
                case WIFI:
                    ToastUtil.showMessage(getApplicationContext(), "现在是wifi");
                    //之前获取评价权限失败时，切到wifi后重新获取
                    if (mCheckEvaluateFailure) {
                        checkEvaluatePermission();
                    }
                    break;
                case G3:
                case G2:
                    if (mMediaController != null && !PrefStore.getInstance().getIsAllowMobileNetPlayVideo()) {
                        //当前播放的是本地视频，不需要流量提示
                        if (mMediaController.getCurrentPlayListItem() != null && mMediaController.isPlayLocalVideo(mMediaController.getCurrentPlayListItem().getPlayVideoUrl(PrefStore.getInstance().getVideoDefinition()))) {
                            return;
                        }

                        mVideoLogDelegate.saveDBUploadVideoLog(0, false);
                        mMediaController.saveCurrentVideoPlayProgress();
                        // 切换到流量时提醒用户并暂停播放
                        mMediaController.showLoadingMobileNetNotice();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 检查评价权限
     */
    protected abstract void checkEvaluatePermission();

    /**
     * EventBus delivers by the onEvent method name and argument type. Commit success stores an
     * empty bean so later checks treat the lesson as evaluated. Closing the evaluation page
     * resumes playback only if the tag was set to "true" in onEvaluateFuncClick, and the tag is
     * cleared so a second close does not restart the video. Closing or cancelling a question page
     * tells the controller the question has ended.
     */
    public void onEvent(LogicMessage logicMassage) {
        YLog.info(this, "receive msg info " + logicMassage.type.toString());
        switch (logicMassage.type) {
            case ON_COMMIT_EVALUATE_SUCCESS://评论之后更新
                mOwnEvaluateBean = new EvaluateBean();
                break;
            case EVALUATE_PAGE_FINISH://评价页关闭后继续播放视频
                if ("true".equals(mBinding.videoEvaluateView.getTag(R.id.tag_need_start_video))) {
                    if (mMediaController != null) {
                        mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "");
                        mMediaController.start();
                    }
                }
                break;
            case ON_QUESTION_ACTIVITY_DESTROY:
            case ON_QUESTION_CANCEL_DO:
                //答题页关闭或取消答题时通知播放器
                if (mMediaController != null) {
                    mMediaController.onQuestionFinished();
                }
                break;
        }
    }

    /**
     * A published-article message refreshes the leave-word list; other message types are ignored.
     */
    public void onEvent(AppMessage msg) {
        switch (msg.getWhat()) {
            case "discover_on_publish_article":// 发表文章成功，刷新留言列表页
                refreshLeaveWordFragmentArgument();
                break;
        }
    }

    private void initCommonState() {
        if (mSecondCategory != 0) {
            mBaseCourseRecordDetailPresenter.getCourseCanAsk(mSecondCategory);
        }
    }

    /**
     * The container is made full width with a 9 / 16 height, where -1 is MATCH_PARENT. Listener
     * wiring happens only when a controller exists at this moment; the barrage data provider and
     * the share-gift query do not depend on the controller.
     */
    protected void initVideoViews() {
        videoWidth = DisplayUtils.getScreenWidth(this);
        videoHeight = videoWidth * 9 / 16;
        setViewSize(mContentLayout, -1, videoHeight);

        if (mMediaController != null) {

            mMediaController.setOnTimerUpdateListener(mOnTimerUpdateListener);
            mMediaController.getCommonVideoView().setOnPlayStateChangeListener(mOnPlayStateChangeListener);
            mMediaController.setOnCourseMediaControlClickListener(mOnCourseMediaControlClickListener);
            mMediaController.getCommonVideoView().setOnErrorListener(mOnErrorListener);
            mMediaController.getCommonVideoView().setOnCompletionListener(mOnCompletionListener);
            mMediaController.setOnCastViewClickListener(new CourseScheduleMediaController.OnCastViewClickListener() {
                @Override
                public void onCastViewClicked(View v) {
                    onStartCast();
                }
            });

            mMediaController.setOnTopToolbarClickListener(new CourseScheduleMediaController.OnTopToolbarClickListener() {
                @Override
                public void onFeedbackViewClicked(View v) {
                    onFeedbackClick();
                }

                @Override
                public void onSettingViewClicked(View v) {
                    onSettingClick();
                }

                @Override
                public void onGiftShareViewClicked(View v) {
                    BaseStageDetailListActivity.this.onGiftShareClicked();
                }
            });
            mMediaController.setOnStatEventListener(mStatEventListener);
            mMediaController.setOnPlayNextCheckListener(mOnPlayNextCheckListener);

            // The barrage button follows isSupportBulletChat as read at this moment.
            mMediaController.showBarrageView(isSupportBulletChat);
            mMediaController.setBarrageListener(new CommonVideoController.IBarrageListener() {
                @Override
                public void clickSendBarrage() {
                    sendBarrage();
                }

                @Override
                public void updateEverySecond(long currentPosition) {
                    mBarrageView.updateEverySecond(currentPosition);
                }

                @Override
                public void openOrCloseBarrage(boolean status) {
                    // Before toggling, a barrage on/off statistic is sent with the goods name
                    // taken from the first local goods row for mGoodsId, or empty if none; this
                    // query has no user filter. Opening then loads barrages starting from the
                    // current play position.
                    if (mMediaController != null) {
                        LessonVideoPlayItem lessonVideoPlayItem = mMediaController.getCurrentPlayListItem();
                        if (lessonVideoPlayItem != null) {
                            List<DBUserGoods> list = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
                            String goodsName = "";
                            if (list != null && list.size() > 0) {
                                goodsName = list.get(0).getGoodsName();
                            }
                            //弹幕开关打点
                            CSProStat.barrage(BaseStageDetailListActivity.this, mGoodsId, goodsName, (int) lessonVideoPlayItem.getResourceId(), status
                                    , mCategoryId, EntityConvertUtils.getCategoryName(mCategoryId), false);
                        }
                    }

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
        }

        // The barrage view pulls its request data through this function each time, so goods,
        // lesson and position always reflect the current lesson.
        if (mBarrageView != null) {
            mBarrageView.setProvidedBarrageBean(new Function0<BarrageView.BarrageDataBean>() {
                @Override
                public BarrageView.BarrageDataBean invoke() {
                    return BaseStageDetailListActivity.this.getBarrageDataBean();
                }
            });
        }

        // The share-gift answer arrives in onGetShareFreesCourseSuccess, which shows the gift
        // icon.
        if (mBaseCourseRecordDetailPresenter != null) {
            //获取是否可分享赠课
            mBaseCourseRecordDetailPresenter.getShareFreeCourse(mGoodsId);
        }
    }

    /**
     * 是否第一次播放广告
     */
    private boolean isFirstPlayAd() {
        // With no controller, no current item or a lesson id of 0 or less this returns true, so an
        // unknown lesson never suppresses the ad. For a real lesson the per-lesson flag in
        // PrefStore decides, and showPlayAdDailog records it.
        if (mMediaController != null) {
            long lessonId = mMediaController.getCurrentPlayListItem() != null ? mMediaController.getCurrentPlayListItem().getLessonId() : 0L;
            if (lessonId > 0) {
                return PrefStore.getInstance().getIsFirstPlayAd(lessonId);
            }
        }
        return true;
    }

    /**
     * 暂停时展示广告，每个课节只展示一次
     */
    private void showPlayAdDailog() {
        //数据和展示条件
        if (mNewBannerBean == null || !isFirstPlayAd()) {
            return;
        }

        // The dialog is created once and reused. Its callback reports position 0 as seen and
        // position 1 as not interested; other positions send nothing.
        if (mPlayAdDialog == null) {
            mPlayAdDialog = new PlayAdDialog(this);
            mPlayAdDialog.setPlayAdListener((bannarId,postion) -> {
                if(postion == 0){
                    uploadBannarFeedback(bannarId,false,true);
                }else if(postion == 1){
                    uploadBannarFeedback(bannarId,true,false);
                }
            });
        }
        mPlayAdDialog.show(mNewBannerBean);

        // The lesson is marked after showing, so each lesson id above 0 shows the pause ad at most
        // once; lesson id 0 is never marked.
        if(mMediaController != null){
            long lessonId = mMediaController.getCurrentPlayListItem() != null ? mMediaController.getCurrentPlayListItem().getLessonId() : 0L;
            if (lessonId > 0) {
                PrefStore.getInstance().setIsFirstPlayAd(lessonId);
            }
        }
    }

    /**
     * 销毁窗口
     */
    private void dissPlayAdDailog(){
        // Dismisses only a dialog that is showing; called when playback resumes and from
        // onDestroy.
        if (mPlayAdDialog != null && mPlayAdDialog.isShowing()) {
            mPlayAdDialog.dismiss();
        }
    }

    /**
     * 广告反馈
     * @param bannarId 广告ID
     * @param disInterest 是否点击了不感兴趣
     * @param seen 是否已查看
     */
    private void uploadBannarFeedback(long bannarId,boolean disInterest,boolean seen){
        // Sends lesson id 0 when nothing is playing. mMediaController is dereferenced here, so
        // this must run only while a controller exists, as it does from the dialog callback.
        if (mBaseCourseRecordDetailPresenter != null) {
            long lessonId = mMediaController.getCurrentPlayListItem() != null ? mMediaController.getCurrentPlayListItem().getLessonId() : 0L;
            mBaseCourseRecordDetailPresenter.uploadBannerFeedback(bannarId,lessonId,disInterest,seen);
        }
    }

    /**
     * 获取播放广告的广告位数据
     */
    protected void getMultipleBanner() {
        // Requests banners for the goods group and second category; the answer comes back in
        // onGetMultipleBannerSuccess or onGetMultipleBannerFailure.
        if (mBaseCourseRecordDetailPresenter != null && mGoodsGroupInfo != null && isFirstPlayAd()) {
            mBaseCourseRecordDetailPresenter.getMultipleBanner(mGoodsGroupInfo.id,mSecondCategory);
        }
    }

    /**
     * 发送弹幕
     */
    protected void sendBarrage() {

    }

    /**
     * The ad is shown only if, when the response arrives, the video is still paused and the
     * controller is visible; otherwise the bean is just stored.
     */
    @Override
    public void onGetMultipleBannerSuccess(NewBannerBean bean) {
        mNewBannerBean = bean;
        //如果是暂停的时候显示广告
        if (!mMediaController.isPlaying() && mMediaController.getVisibility() == View.VISIBLE) {
            showPlayAdDailog();
        }
    }

    @Override
    public void onGetMultipleBannerFailure(Throwable throwable, boolean isNoMore) {
        YLog.error(this, "onGetMultipleBannerFailure: ", throwable);
        mNewBannerBean = null;
    }

    /**
     * 分享赠课
     */
    private void onGiftShareClicked() {
        // The goods name and second-category name come from the local goods row for this goods id
        // and the current user; without a match both are sent empty.
        String goodsName = "";
        String secondCategoryName = "";
        if (mGoodsId > 0) {
            List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId), DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
            if (dbUserGoods != null && dbUserGoods.size() > 0) {
                DBUserGoods mDBUserGoods = dbUserGoods.get(0);
                goodsName = mDBUserGoods.getGoodsName();
                secondCategoryName = mDBUserGoods.getSecondCategoryName();
            }
        }
        StudyCenterRouter.startPostSphareFreeCourse(this,
                mGoodsId,
                goodsName,
                mSecondCategory,
                secondCategoryName,
                "课节播放页");
    }

    /**
     * 播放页投屏功能基础方法，子类实现
     */
    protected void onStartCast() {
    }

    /**
     * 播放页客服反馈
     */
    protected void onFeedbackClick() {
        // A positive order id looks up the assistant teacher first; without one, the generic
        // feedback page opens directly.
        if (mOrderId > 0) {
            // 根据订单id获取当前课程的助教信息
            getAssistTeacherByOrderId();
        } else {
            onGetAssistTeacherFailure();
        }
    }

    /**
     * 播放页设置功能
     */
    protected void onSettingClick() {
        // Fills the settings dialog from current state. The speed label comes from the rate table,
        // definition codes 1, 2 and 3 map to the three clarity labels and any other code leaves
        // clarity null. Bar styling is applied before show(), the dismiss callback releases the
        // dialog's ImmersionBar, and the evaluation button is enabled after show().
        PlaySettingDialog playSettingDialog = new PlaySettingDialog(this, false);
        playSettingDialog.setPlaySettingListener(mPlaySetting);
        if (mMediaController != null) {
            if (mMediaController.getCommonVideoView() != null) {
                float currentPlayRate = mMediaController.getCommonVideoView().getCurrentPlayRate();
                playSettingDialog.setSpeed(getCurrentRateText(currentPlayRate));
            }
        }

        int videoDefinition = PrefUtils.getVideoDefinition(this);
        String clarity = null;
        switch (videoDefinition) {
            case 1:// 1:超清
                clarity = "超清";
                break;
            case 2:// 2:高清
                clarity = "高清";
                break;
            case 3:// 3:标清
                clarity = "标清";
                break;
            default:
                break;
        }

        playSettingDialog.setClarity(clarity);
        boolean enableBackgroundPlay = PrefStore.getInstance().isSupportPlayBackground();
        playSettingDialog.setEnableBackgroundPlay(enableBackgroundPlay);

        if (mMediaController != null) {
            playSettingDialog.setCurrentBrightness(mMediaController.getCurrentBrightness());
            playSettingDialog.setCurrentVolume(mMediaController.getCurrentVolume());
        }

        //显示后台播放选项
        playSettingDialog.setShowBackPlay(true);

        playSettingDialog.setDismissDialog(new Function1<Dialog, Unit>() {
            @Override
            public Unit invoke(Dialog dialog) {
                BaseStageDetailListActivity.this.destroyDialog(dialog);
                return null;
            }
        });
        setStatusBarStyle(playSettingDialog);
        playSettingDialog.show();

        //在弹窗中显示评价入口
        playSettingDialog.showEvaluteBtn();
    }

    /**
     * Only the overrides below react to the dialog; the empty ones and any adapter defaults do
     * nothing.
     */
    private PlaySettingDialog.IPlaySettingListener mPlaySetting = new PlaySettingDialog.PlaySettingListenerAdapter() {
        @Override
        public void clickPlayEvaluate() {
            BaseStageDetailListActivity.this.onEvaluateFuncClick();
        }

        @Override
        public void clickPlayFaq() {

        }

        @Override
        public void clickPlayFeedback() {
            StudyCenterRouter.startFeedBackActivity(BaseStageDetailListActivity.this);
        }

        @Override
        public void changLoopStatus(@NotNull String current) {

        }

        @Override
        public void changBackgroundPlay(boolean canBackground) {
            PrefStore.getInstance().enablePlayBackground(canBackground);
        }

        @Override
        public void changeClarity(@NotNull String current) {
            // Maps the clarity label back to codes 1, 2 or 3; an unknown label passes -1 to the
            // controller. Nothing changes when no lesson is loaded.
            if (mMediaController != null) {
                LessonVideoPlayItem lessonVideoPlayItem = mMediaController.getCurrentPlayListItem();
                if (lessonVideoPlayItem != null) {
                    int definition = -1;
                    switch (current) {
                        case "超清":
                            definition = 1;
                            break;
                        case "高清":
                            definition = 2;
                            break;
                        case "标清":
                            definition = 3;
                            break;
                    }
                    if (mMediaController != null) {
                        mMediaController.clickChangerDefinition(definition);
                    }
                }
            }
        }

        @Override
        public void changSpeed(@NotNull float current) {
            if (mMediaController != null) {
                // The label passed with the rate comes from getCurrentRateText and is null when
                // the rate is not in the table.
                mMediaController.clickChangerRate(current, getCurrentRateText(current));
            }
        }

        @Override
        public void changeVoice(int current) {
            if (mMediaController != null) {
                mMediaController.setPlaySettingVolume(current);
            }
        }

        @Override
        public void changeLight(int current) {
            if (mMediaController != null) {
                mMediaController.setPlaySettingBrightness(current);
            }
        }


    };

    /**
     * Finds the rate by exact float equality in the speed view's rate table and returns the label
     * at the same index; a rate found at index 2 returns the label at index 2. A rate not in the
     * table returns null.
     */
    private String getCurrentRateText(float currentRate) {
        int defaultIndex = -1;
        for (int i = 0; i < BaseVideoPlaySpeedView.rateSelect.length; i++) {
            if (BaseVideoPlaySpeedView.rateSelect[i] == currentRate) {
                defaultIndex = i;
                break;
            }
        }
        String defaultSelectText = null;
        if (defaultIndex != -1 && defaultIndex <= BaseVideoPlaySpeedView.rateSelectText.length) {
            defaultSelectText = BaseVideoPlaySpeedView.rateSelectText[defaultIndex];
        }
        return defaultSelectText;
    }

    /**
     * A completion more than 5 seconds before the end is treated as a buffering fault. With a
     * 600000 ms video, completing at 590000 is below 595000 and shows the error view; completing
     * at 596000 counts as a real end that clears barrages, hides the evaluation prompt, shows the
     * completion view with the play-next preference and saves the final log.
     */
    private IVideoPlayer.OnCompletionListener mOnCompletionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer mp) {
            if (mp != null && (mp.getCurrentPosition() < (mp.getDuration() - 5000))) {
                // 播放结束回调时进度距结尾超过5秒，视为缓冲异常
                YLog.error(this, "buffer error!");
                if (mMediaController != null) {
                    mMediaController.showLoadingVideoError();
                }
            } else {
                clearBarrage();
                //隐藏观看评价
                mVideoEvaluateView.hideiew();
                if (mMediaController != null) {
                    mMediaController.showCompletionView(PrefStore.getInstance().isCoursePlayNext());
                }
                onCompletionSaveLog();
            }
        }
    };

    /**
     * The log and position are saved first so progress survives the failure, then the error view
     * and a toast with the what and extra codes are shown; the toast names a network fault when no
     * network is available.
     */
    private IVideoPlayer.OnErrorListener mOnErrorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer mp, int what, int extra) {
            YLog.error(this, "player onError: " + what + "/" + extra);
            mVideoLogDelegate.saveDBUploadVideoLog(0, false);
            if (mMediaController != null) {
                mMediaController.saveCurrentVideoPlayProgress();
                mMediaController.showLoadingVideoError();
            }

            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtil.showMessage(getApplicationContext(), "网络异常，播放器出错(" + what + "/" + extra + ")");
            } else {
                ToastUtil.showMessage(getApplicationContext(), "播放器出错(" + what + "/" + extra + ")");
            }
            return false;
        }
    };

    private IVideoPlayer.OnPlayStateChangeListener mOnPlayStateChangeListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onOpenVideo() {

        }

        // On the first frame the controller starts its periodic log upload and shows its controls.
        // The assistant QR code is requested while it has been shown fewer than 10 times for this
        // second category. A saved barrage state is restored and, when on, barrages load from the
        // current position.
        @Override
        public void onFirstPlay() {
            if (mMediaController != null) {
                mMediaController.startUploadVideoLog();
                mMediaController.hideFirstLoading();
                mMediaController.show();
                mMediaController.setPlayStatus(true);

                int count = PrefUtils.getCourseQrCodeShowCounts(BaseStageDetailListActivity.this, mSecondCategory);
                if (count < 10) {
                    // 播放页显示助教微信二维码
                    mBaseCourseRecordDetailPresenter.getCourseQrCode(mSecondCategory);
                }

                //延时5秒保存学习记录
                mContentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoLogDelegate.saveDBUploadVideoLog(0, true);
                    }
                }, 5000);

                if (isSupportBulletChat) {
                    boolean barrageStatus = PrefUtils.getBarrageStatus(BaseStageDetailListActivity.this);
                    mBarrageView.closeOrOpenBarrage(barrageStatus);
                    if (barrageStatus) {
                        //弹幕开启时请求数据
                        mBarrageView.loadBarrage(mMediaController.getCurrentPosition());
                    }
                    checkBarrageGuide();
                }

            }

            // This 5-second save sits outside the controller check, so it is queued even when no
            // controller exists.
            mContentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mVideoLogDelegate.saveDBUploadVideoLog(0, true);
                }
            }, 5000);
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

        // Keep the controller's play-state icon in line with start and pause events from the
        // player.
        @Override
        public void onStartEvent() {
            mMediaController.setPlayStatus(true);
        }

        @Override
        public void onPauseEvent() {
            mMediaController.setPlayStatus(false);
        }
    };

    /**
     * Back from landscape only rotates to portrait and marks it as a user choice so the sensor
     * does not rotate straight back; in portrait it closes the page.
     */
    private CourseScheduleMediaController.OnCourseMediaControlClickListener mOnCourseMediaControlClickListener = new CourseScheduleMediaController.OnCourseMediaControlClickListener() {
        @Override
        public void onBackClick() {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIsUserSetOrientation = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        }

        @Override
        public void onNextClick() {

        }

        @Override
        public void onVideoOrTextClick(View v, boolean isVideo) {

        }

        @Override
        public void onDefinitionChanged(int definition) {

        }

        // Each timer tick saves the log with the true flag, then asks the subclass to refresh
        // learned-lesson state.
        @Override
        public void onUploadByIntervalHandler() {
            mVideoLogDelegate.saveDBUploadVideoLog(0, true);
            refreshLessonLearnState();
        }

        // Marking the choice as manual first stops the sensor listener from undoing the rotation
        // right away.
        @Override
        public void onFullScreenClick() {
            mIsUserSetOrientation = true;
            setOnFullScreenStyle();
        }

        // Saving before the switch matters: the log getters read the current item, so saving after
        // onSwitchPlayToAnotherLesson would file the old lesson's time under the new one.
        @Override
        public void onVideosItemListClick(int position) {
            saveAndUploadLessonByPlayOtherLesson();
            onSwitchPlayToAnotherLesson(position);
        }

        @Override
        public void onNextPlayLessonClick(int position) {
            saveAndUploadLessonByPlayOtherLesson();
            onSwitchPlayToAnotherLesson(position);
        }

        @Override
        public void onPreviousPlayLessonClick(int position) {
            saveAndUploadLessonByPlayOtherLesson();
            onSwitchPlayToAnotherLesson(position);
        }

        // The action type must be set before the study-path save, which reads it through the
        // getter.
        @Override
        public void onEnterHomeworkClick() {
            StatAgent.onEvent(getApplicationContext(), "RecordedCourse_clickHomework");

            onMediaControllerHomeworkEnterClick();

            //前往课后作业打点
            setCurrentActionType("前往课后作业");
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        }

        // Sends the drag statistic only for the two known play types.
        @Override
        public void onStartDragSeekBar() {
            if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "RecordedCourse_DragProgressbar");
            } else if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "LiveCourse_DragProgressbar");
            }
        }

        /**
         * 屏幕锁定
         * @param isLock 屏幕锁定状态
         */
        @Override
        public void onSetLockEnable(boolean isLock) {
            // 屏幕锁定
            if (isLock) {
                StatAgent.onEvent(getApplicationContext(), "FullScreen_clickScreenLock");
                mOrientationEventListener.disable();
            } else {
                mOrientationEventListener.enable();
            }
        }

        @Override
        public void onEnterPiPMode() {
            enterPiPMode();
            BaseStageDetailListActivity.this.report("点击进入画中画按钮", 0);
        }
    };

    /**
     * Falls back to ids 0 with only the product name when nothing is playing; otherwise uses the
     * item's hq lesson id, video type and name.
     */
    @Override
    public MessageLessonIntentInfo getMessageLessonIntentInfo() {
        MessageLessonIntentInfo messageLessonIntentInfo = new MessageLessonIntentInfo(0, 0, mProductName);
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            LessonVideoPlayItem item = mMediaController.getCurrentPlayListItem();
            messageLessonIntentInfo.setObjId(item.getHqLessonId());
            messageLessonIntentInfo.setObJType(item.getVideoType());
            messageLessonIntentInfo.setObjName(item.getName());
        }
        return messageLessonIntentInfo;
    }

    /**
     * Returns the item's lesson id, not the hq lesson id; 0 when nothing is playing.
     */
    protected int getObjId() {
        int objId = 0;
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            return mMediaController.getCurrentPlayListItem().getLessonId();
        }
        return objId;
    }

    protected int getHqLessonId() {
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            return mMediaController.getCurrentPlayListItem().getHqLessonId();
        }
        return 0;
    }

    /**
     * The lesson argument is not used; only the leave-word list is refreshed.
     */
    protected void refreshOtherFragmentArgument(DBScheduleLesson lesson) {
        refreshLeaveWordFragmentArgument();
    }

    /**
     * 刷新留言列表
     */
    protected void refreshLeaveWordFragmentArgument() {
        // Does nothing when no LeaveWordFragment is among the pages, which is the case for the
        // default page list.
        LeaveWordFragment leaveWordFragment = getLeaveWordFragmentFormAdapter();
        if (leaveWordFragment != null) {
            leaveWordFragment.refreshLeaveWord();
        }
    }

    /**
     * 切换课节后刷新答疑列表和讲义
     */
    protected void refreshFAQCourseListFragment(DBScheduleLesson lesson) {
        // A null lesson is ignored. The Q&A page gets the new lesson id and reloads, and the
        // handout page gets the lesson's relation id and a material built from the same fields
        // used in getCourseDetailResourceFragment.
        if (lesson == null) {
            return;
        }
        FAQCourseListFragment faqCourseListFragment = getFAQCourseListFragmentFormAdapter();
        CourseScheduleDetailResourceFragment resourceFragment = getResourceFragmentFormAdapter();
        if (faqCourseListFragment != null) {
            faqCourseListFragment.setLessonId(lesson.getLessonId());
            faqCourseListFragment.refreshData();
        }
        if (resourceFragment != null) {
            IntentMaterial intentMaterial = new IntentMaterial();
            intentMaterial.setMaterialID(lesson.getMaterialId());
            intentMaterial.setMaterialDownloadUrl(lesson.getMaterialUrl());
            intentMaterial.setMaterialFileFormat(lesson.getMaterialFormat());
            intentMaterial.setMaterialName(lesson.getMaterialName());
            intentMaterial.setMaterialSize(lesson.getMaterialSize());
            resourceFragment.setCurrentMaterial(lesson.getRelationId(), intentMaterial);
        }
    }

    /**
     * mTutorType and mVideoSrc are never reassigned in this class, so the video-log getter reports
     * 0 for both.
     */
    private int mTutorType = 0;
    private int mVideoSrc = 0;

    /**
     * 切换课节前保存并上传当前课节的播放记录
     */
    public void saveAndUploadLessonByPlayOtherLesson() {
        // Saves with the true flag, like the interval timer.
        mVideoLogDelegate.saveDBUploadVideoLog(0, true);

        if (mMediaController != null) {
            mMediaController.saveCurrentVideoPlayProgress();
        }
    }

    /**
     * 播放结束保存学习记录
     */
    private void onCompletionSaveLog() {
        // The log call dereferences the current item before any null check, so this needs a
        // current lesson. Status 1 marks completion, which lets onSaveVideoLog sync progress
        // without the 30-second minimum.
        YLog.info(this, "onCompletionSaveLog: " + mMediaController.getCurrentPlayListItem().toString());

        mVideoLogDelegate.saveDBUploadVideoLog(1, true);

        if (mMediaController != null) {
            mMediaController.saveCurrentVideoPlayProgress();
            // 录播通知已学习课时刷新
            mMediaController.onVideoPlayComplete();
        }
    }

    /**
     * Chooses the opposite of isLandscape; isLandscape itself changes only when
     * onConfigurationChanged runs. The full-screen statistic is sent only when going to landscape.
     */
    private void setOnFullScreenStyle() {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //全屏统计
            if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "RecordedCourse_clickFullScreen");
            } else if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "LiveCourse_clickFullScreen");
            }
        }
    }

    /**
     * Landscape hides both bars, draws full screen and removes the status-bar-height top padding;
     * portrait shows a black status bar, on supporting devices a white navigation bar with dark
     * icons, and adds that padding back.
     */
    private void setStatusBarStyle() {
        ImmersionBar immersionBar;
        if (isLandscape) {// 全屏:
            // 隐藏状态栏，透明导航栏
            immersionBar = ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .fullScreen(true)
                    .barAlpha(0.3f)
                    .fitsSystemWindows(false)
                    .setOnBarListener(new OnBarListener() {
                        @Override
                        public void onBarChange(BarProperties barProperties) {

                        }
                    });
            if (ImmersionBar.isSupportNavigationIconDark()) {
                immersionBar.transparentNavigationBar().navigationBarDarkIcon(false);
            }
            PipUIUtil.INSTANCE.removeTopViewStatusBarHeightPaddingTop(this, mBinding.getRoot());
        } else {
            immersionBar = ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColorInt(Color.BLACK)
                    .statusBarDarkFont(false)
                    .fullScreen(false)
                    .fitsSystemWindows(false)
                    .barAlpha(0);

            if (ImmersionBar.isSupportNavigationIconDark()) {
                immersionBar.navigationBarColorInt(Color.WHITE)
                        .navigationBarDarkIcon(true);//设置黑色导航栏图标
            }

            // 布局内容处理
            PipUIUtil.INSTANCE.addTopViewStatusBarHeightPaddingTop(this, mBinding.getRoot());
        }
        immersionBar.init();
    }

    /**
     * Releases the ImmersionBar state attached to the dismissed dialog.
     */
    private void destroyDialog(Dialog dialog) {
        ImmersionBar.destroy(this, dialog);
    }

    /**
     * In landscape the dialog hides the bars; in portrait it hides them only on screens without a
     * notch, and otherwise leaves its bar settings untouched.
     */
    private void setStatusBarStyle(Dialog dialog) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this, dialog)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            //竖屏下仅在没有刘海或水滴屏时隐藏状态栏
            boolean isHasNotchInScreen = ImmersionBar.hasNotchScreen(this);
            if (!isHasNotchInScreen) {
                ImmersionBar.with(this, dialog)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(false)
                        .init();
            }
        }
    }

    /**
     * Ignored during picture-in-picture, whose own callback sizes the view, and when the
     * orientation did not really change. Each real change restyles the evaluation view and bars,
     * resizes the surface and container, updates the controller and logs a full-screen or
     * exit-full-screen study-path action.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mIsInPictureInPictureMode) {
            return;
        }

        boolean currentIsLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (currentIsLandscape == isLandscape) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true; //是横屏
            mVideoEvaluateView.setHorizontalStyle();
            setStatusBarStyle();
            setHorizontalVideoViewSize();
            setViewSize(mContentLayout, -1, -1);

            if (mMediaController != null) {
                mMediaController.setMediaControllerOriention();
            }

            setCurrentActionType("全屏播放");
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        } else {
            isLandscape = false; //是竖屏
            mVideoEvaluateView.setVerticalStyle();
            setStatusBarStyle();
            setVerticalVideoViewSize();
            setViewSize(mContentLayout, -1, videoHeight);
            if (mMediaController != null) {
                mMediaController.setMediaControllerOriention();
            }

            setCurrentActionType("取消全屏");
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        }

        if (mPlayAdDialog != null) {
            mPlayAdDialog.setOrientation(newConfig.orientation);
        }
    }

    /**
     * -1 is MATCH_PARENT; callers pass it for width and, in full screen, for height.
     */
    protected void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        lp.width = width;
        view.setLayoutParams(lp);
    }


    /**
     * Gives the surface a 16:9 width from the screen height, e.g. 1080 high gives 1080 * 16 / 9 =
     * 1920.
     */
    private void setHorizontalVideoViewSize() {
        if (mContentLayout == null) {
            return;
        }
        // 横屏宽度｜全屏
        View surfaceView = mContentLayout.findViewById(R.id.common_surface_videoView);
        if (surfaceView != null) {
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = DisplayUtils.getScreenHeight(this) * 16 / 9;
            surfaceView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Back in portrait the surface fills the width again.
     */
    private void setVerticalVideoViewSize() {
        if (mContentLayout == null) {
            return;
        }
        // 竖屏宽度｜全屏
        View surfaceView = mContentLayout.findViewById(R.id.common_surface_videoView);
        if (surfaceView != null) {
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = -1;
            surfaceView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Page order is course list, handout, Q&A, so the Q&A page sits at tab index 2.
     */
    protected List<FragmentPage> getFragmentPagelist() {
        List<FragmentPage> list = new ArrayList<FragmentPage>();
        list.add(new FragmentPage(getCourseListFragment(), "课程目录"));
        list.add(new FragmentPage(getCourseDetailResourceFragment(), "讲义"));
        list.add(new FragmentPage(getFaqCourseListFragment(), "答疑"));
        return list;
    }

    /**
     * Q&A source is "record" or "live" by play type, empty otherwise.
     */
    protected Fragment getFaqCourseListFragment() {
        String source = "";
        if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
            source = "record";
        } else if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
            source = "live";
        }
        FAQCourseListFragment faqCourseListFragment = new FAQCourseListFragment();
        faqCourseListFragment.setSecondCategoryId(mSecondCategory);
        faqCourseListFragment.setSource(source);
        return faqCourseListFragment;
    }

    /**
     * With a current lesson the handout page starts on that lesson's material; without one it
     * receives relation id 0 and no material.
     */
    protected Fragment getCourseDetailResourceFragment() {
        DBScheduleLesson lesson = getCurrentPlayLesson();
        if (lesson != null) {
            IntentMaterial intentMaterial = new IntentMaterial();
            intentMaterial.setMaterialID(lesson.getMaterialId());
            intentMaterial.setMaterialDownloadUrl(lesson.getMaterialUrl());
            intentMaterial.setMaterialFileFormat(lesson.getMaterialFormat());
            intentMaterial.setMaterialName(lesson.getMaterialName());
            intentMaterial.setMaterialSize(lesson.getMaterialSize());
            return CourseScheduleDetailResourceFragment.newInstance(mCourseSchedule, mStage, mGoodsId, lesson.getRelationId(), intentMaterial);
        }
        return CourseScheduleDetailResourceFragment.newInstance(mCourseSchedule, mStage, mGoodsId, 0, null);
    }

    protected Fragment getCourseListFragment() {
        return CourseScheduleStageListFragment.newInstance();
    }

    /**
     * 播放页下载功能基础方法，子类实现
     */
    protected void onDownloadFucClick() {

    }

    /**
     * 播放页评价
     */
    protected void onEvaluateFuncClick() {

        // Already evaluated lessons only get a toast. In landscape a playing video is paused and
        // tagged "true" so the evaluation-page-finish event can resume it; portrait opens its
        // activity without pausing. Both use request code 4099.
        if (mOwnEvaluateBean != null) {
            ToastUtil.showMessage(getApplicationContext(), "您已评价过该课节了~");
            return;
        }

        if (isLandscape) {
            if (mMediaController != null && mMediaController.isPlaying()) {
                mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "true");
                mMediaController.pause();
            }
            CSProCourseEvaluateCommitActivity.showActivityForResult(this, getCurLessonSubmitEvaluteInfo(), 4099);
        } else {
            CourseEvaluateCommitActivity.showActivityForResult(this, getCurLessonSubmitEvaluteInfo(), 4099);
        }
    }

    /**
     * 当前课节的评价参数
     */
    protected SubmitEvaluteInfo getCurLessonSubmitEvaluteInfo() {
        // Video type 1 marks a homework video: object type becomes 6 and the object id is the
        // resource id. Any other type uses type 0 with the hq lesson id, e.g. hq lesson 321 gives
        // id 321, type 0. Resource ids are narrowed from long to int. Without a current item only
        // the goods fields are filled, and both stars start at 0.
        SubmitEvaluteInfo submitEvaluteInfo = new SubmitEvaluteInfo();
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            LessonVideoPlayItem item = mMediaController.getCurrentPlayListItem();
            submitEvaluteInfo.setObjType(0);//0：课节 6：课后作业
            //评价对象ID：课节传hqLessonId，课后作业传videoId
            int objId = item.getHqLessonId();
            if (item.getVideoType() == 1) {//课后作业视频
                objId = (int) item.getResourceId();
                submitEvaluteInfo.setObjType(6);//0：课节 6：课后作业
            }
            submitEvaluteInfo.setObjId(objId);
            String objName = item.getName();
            submitEvaluteInfo.setObjName(objName);
            int productId = item.getHqProductId();
            submitEvaluteInfo.setProductId(productId);
            int videoId = (int) item.getResourceId();
            submitEvaluteInfo.setResourceVideoId(videoId);
            int teacherId = item.getTeacherId();
            submitEvaluteInfo.setTeacherId(teacherId);
            String teacherName = item.getTeacherName();
            submitEvaluteInfo.setTeacherName(teacherName);
        }

        submitEvaluteInfo.setGoodsId(mGoodsId);
        submitEvaluteInfo.setGoodsGroupId(mGoodsGroupInfo != null ? mGoodsGroupInfo.id : 0);
        //星级默认传0
        submitEvaluteInfo.setSelectedCourseStar(0);
        submitEvaluteInfo.setSelectedLecturerStar(0);
        return submitEvaluteInfo;
    }

    /**
     * 播放页答疑功能基础方法，子类实现
     */
    protected void onAskFuncClick() {

    }

    /**
     * 播放页课后作业功能基础方法，子类实现
     */
    protected void onHomeworkFuncClick() {

    }

    /**
     * 下载讲义，子类实现
     */
    protected void onDownloadMaterial() {

    }

    /**
     * 刷新课节学习状态，子类实现
     */
    protected void refreshLessonLearnState() {

    }

    /**
     * 子类实现课后作业点击回调
     */
    protected void onMediaControllerHomeworkEnterClick() {

    }

    /**
     * 设置是否可以答疑
     *
     * @param isCanAsk true是可以答疑，false是不可答疑
     */
    @Override
    public void setCourseCanAsk(boolean isCanAsk) {
        // Stored for subclasses; nothing in this class reads it.
        mIsCanAsk = isCanAsk;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 检查答疑权限，有权限时进入答疑
     */
    public void onAskClick(){
        // A new permission presenter is created per click, with a loading dialog around the
        // request; permission opens the subclass's onAskFuncClick, its absence shows a toast.
        AnswerPermissionPresenter mAnswerPermissionPresenter = new AnswerPermissionPresenter();
        mAnswerPermissionPresenter.setOnEventListener(new AnswerPermissionPresenter.OnEventListener() {
            @Override
            public void showLoadingDialog() {
                ProgressDialogUtil.show(BaseStageDetailListActivity.this);
            }

            @Override
            public void dismissLoadingDialog() {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onGetPermission() {
                onAskFuncClick();
            }

            @Override
            public void onNoPermission() {
                ToastUtil.showMessage(getApplicationContext(), "当前课程无答疑服务权限!");
            }
        });

        mAnswerPermissionPresenter.getPermission(getCompositeSubscription(), mGoodsId, mCategoryId);
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * The call-state listener lives only between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected void onStop() {
        // When background play is off, leaving the screen pauses the video; otherwise it keeps
        // playing.
        super.onStop();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        //不支持后台播放时暂停播放
        if (!PrefStore.getInstance().isSupportPlayBackground()) {
            if (mMediaController != null) {
                if (mMediaController.getCommonVideoView() != null) {
                    mMediaController.getCommonVideoView().pause();
                }
            }
        }
    }

    /**
     * Hands the assistant QR code URL to the controller.
     */
    @Override
    public void onGetCourseQrCodeSuccess(String qrCodeUrl) {
        mMediaController.setQrCodeImageUrl(qrCodeUrl);
    }

    @Override
    public void onGetCourseQrCodeFailure(Throwable throwable) {
        YLog.error(this, "onGetCourseQrCodeFailure: ", throwable.getMessage());
    }

    /**
     * A ringing or active call pauses both the video and the barrage stream; returning to idle
     * only logs and does not resume playback.
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    YLog.info(this, "received TelephonyManager.CALL_STATE_IDLE");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mMediaController != null) {
                        if (mMediaController.getCommonVideoView() != null) {
                            mMediaController.getCommonVideoView().pause();
                            YLog.info(this, "change status stop play video");
                            if (mBarrageView != null) {
                                mBarrageView.pause();
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Answers the video-log delegate from the current play item on every call, with defaults when
     * nothing is playing: ids 0, rate 1.0, definition 1, URL empty. getCourseId and getProductId
     * both return the hq product id.
     */
    private CourseScheduleVideoLogDelegate.VideoLogParamValueGetter mCourseVideoLogParamValueGetter = new CourseScheduleVideoLogDelegate.VideoLogParamValueGetter() {
        @Override
        public long getResourceId() {
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getResourceId();
            }
            return 0L;
        }

        @Override
        public int getVideoSrc() {
            return mVideoSrc;
        }

        @Override
        public int getTutorType() {
            return mTutorType;
        }

        @Override
        public int getGoodsId() {
            return mGoodsId;
        }

        @Override
        public int getProductId() {
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getHqProductId();
            }
            return 0;
        }

        @Override
        public int getCourseId() {
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getHqProductId();
            }
            return 0;
        }

        @Override
        public int getLessonId() {
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getLessonId();
            }
            return 0;
        }

        @Override
        public long getStartPlayTime() {
            if (mMediaController == null) return 0;
            return mMediaController.getStartPlayTime();
        }

        @Override
        public DBUploadVideoLog getCurrentUploadVideoLog() {
            if (mMediaController != null && mMediaController.getTimeKeeper() != null) {
                return mMediaController.getTimeKeeper().getDBUploadVideoLog();
            }
            return null;
        }

        // The int cast binds before the division, so the millisecond total is narrowed first;
        // 95500 ms gives 95 seconds.
        @Override
        public int getPlayLength() {
            if (mMediaController != null && mMediaController.getTimeKeeper() != null) {
                //  播放总时长，单位：秒
                return (int) mMediaController.getTimeKeeper().getDuration() / 1000;
            }
            return 0;
        }

        @Override
        public int getVideoLength() {
            //当前播放的视频的时长单位：秒
            if (mMediaController != null && mMediaController.getTimeKeeper() != null) {
                // Here the division happens first, then the cast; 125400 ms gives 125 seconds.
                return (int) (mMediaController.getTimeKeeper().getVideoPlayTime() / 1000);
            }
            return 0;
        }

        @Override
        public long getCurrentPosition() {
            if (mMediaController == null) return 0;
            return mMediaController.getCurrentPosition();
        }

        @Override
        public boolean isLocalVideo() {
            return mMediaController != null && mMediaController.getCommonVideoView().isLocalVideo();
        }

        @Override
        public long getStartPlayPosition() {
            if (mMediaController == null) return 0;
            if (mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getStartPlayPosition();
            }

            return 0;
        }

        @Override
        public float getCurrentPlayRate() {
            if (mMediaController == null) return 1.0f;
            return mMediaController.getCommonVideoView().getCurrentPlayRate();
        }

        @Override
        public int getCurrentDefinition() {
            if (mMediaController == null) return 1;
            return mMediaController.getCurClarity();
        }

        @Override
        public String getPlayUrl() {
            if (mMediaController == null) return "";
            return mMediaController.getCurPlayUrl();
        }
    };

    /**
     * Completion (status 1) always syncs progress; any other status syncs only after more than 30
     * seconds played, so 25 seconds is skipped and 31 is sent. It dereferences the current item,
     * so it needs a loaded lesson.
     */
    private IVideoLogDelegate.OnVideoLogEventListener mOnVideoLogEventListener = new IVideoLogDelegate.OnVideoLogEventListener() {
        @Override
        public void onSaveVideoLog(int status) {
            if (mBaseCourseRecordDetailPresenter == null) {
                return;
            }
            //未播放完成时，播放超过30秒才同步学习进度
            if (status != 1) {
                int playLength = mCourseVideoLogParamValueGetter.getPlayLength();
                if (playLength <= 30) {
                    return;
                }
            }

            mBaseCourseRecordDetailPresenter.saveSynVideoLearnState(mMediaController.getCurrentPlayListItem().getLessonId(),
                    mMediaController.getCurrentPlayListItem().getHqProductId(),
                    mGoodsId,
                    mCourseVideoLogParamValueGetter.getPlayLength(),
                    false,
                    mMediaController.getCurrentVideoSecondsLength());

        }
    };

    /**
     * Feeds the study-path delegate: no prebuilt log, resource id is the lesson id, resource type
     * 1, watch type 3 for a local file and 1 otherwise, position in ms narrowed to int, teacher id
     * 0. Action type and speeds come from the activity fields.
     */
    private IStudyPathDelegate.StudyPathLogParamValueGetter mStudyPathLogParamValueGetter = new IStudyPathDelegate.StudyPathLogParamValueGetter() {

        @Override
        public @Nullable
        DBUploadStudyPathLog getDBUploadStudyPathLog() {
            return null;
        }

        @Override
        public @Nullable
        String getNewSpeed() {
            return BaseStageDetailListActivity.this.getCurrentNewSpeed();
        }

        @Override
        public @Nullable
        String getOldSpeed() {
            return BaseStageDetailListActivity.this.getCurrentOldSpeed();
        }

        @Override
        public @NotNull
        String getActionType() {
            return BaseStageDetailListActivity.this.getCurrentActionType();
        }

        @Override
        public long getResourceId() {
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getLessonId();
            }
            return 0L;
        }

        @Override
        public int getResourceType() {
            return 1;
        }

        @Override
        public int getWatchType() {
            if (mMediaController == null) return 0;
            boolean localVideo = mMediaController != null && mMediaController.getCommonVideoView().isLocalVideo();
            return localVideo ? 3 : 1;
        }

        @Override
        public int getVideoPosition() {
            if (mMediaController == null) return 0;
            return (int) mMediaController.getCurrentPosition();
        }

        @Override
        public int getTeacherId() {
            return 0;
        }

        @Override
        public long getProductId() {
            if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
                return mMediaController.getCurrentPlayListItem().getHqProductId();
            }
            return 0L;
        }

        @Override
        public int getGoodsId() {
            return mGoodsId;
        }
    };

    /**
     * Every time-based action is reported with its earlier position, mapped to a study-path label
     * and saved. Seeking resumes a paused barrage and reloads it from the new position; pause and
     * play pause or resume the barrage. Unknown actions store an empty label.
     */
    private BaseMediaController.OnStatEventListener mStatEventListener = new BaseMediaController.OnStatEventListener() {
        @Override
        public void onStatEventByTime(String actionType, long beforeCurPosition, long afterCurPosition) {
            report(actionType, beforeCurPosition);
            switch (actionType) {
                case "滑动快进快退":
                    changeProgressBarrage();
                    setCurrentActionType("滑动快进快退");
                    break;
                case "进度条拖拽":
                    changeProgressBarrage();
                    setCurrentActionType("进度条拖拽");
                    break;
                case "暂停":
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
                default:
                    setCurrentActionType("");
                    break;
            }
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        }

        // A speed change records both labels, reporting "1.7" as "2.0"; switching from 1.0 to 1.7
        // stores old "1.0" and new "2.0". A clarity change only sets the label. report() then
        // sends the player's actual rate, not these labels.
        @Override
        public void onStatEventByStatus(String actionType, String oldStatus, String newStatus) {
            switch (actionType) {
                case "播放速度切换":
                    if (oldStatus.equals("1.7")) {//1.7倍速按2.0上报
                        oldStatus = "2.0";
                    }
                    if (newStatus.equals("1.7")) {
                        newStatus = "2.0";
                    }
                    setOldSpeed(oldStatus);
                    setNewSpeed(newStatus);
                    setCurrentActionType("播放速度切换");
                    break;
                case "清晰度切换":
                    setCurrentActionType("清晰度切换");
                    break;
                default:
                    setCurrentActionType("");
                    break;
            }
            report(actionType, 0);
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        }
    };

    /**
     * Setting the pause label while the controller is visible requests pause-ad banners; setting
     * the play label dismisses a shown ad. mMediaController is dereferenced for the pause label,
     * so a controller must exist then.
     */
    protected void setCurrentActionType(String currentActionType) {
        this.mCurrentActionType = currentActionType;
        //暂停时获取广告数据
        if (mCurrentActionType == "暂停" && mMediaController.getVisibility() == View.VISIBLE) {
            getMultipleBanner();
        } else if(mCurrentActionType == "播放"){
            //开始播放要销毁窗口
            dissPlayAdDailog();
        }
    }

    protected String getCurrentActionType() {
        return mCurrentActionType;
    }

    protected String getCurrentOldSpeed() {
        return mOldSpeed;
    }

    protected void setOldSpeed(String oldSpeed) {
        this.mOldSpeed = oldSpeed;
    }

    protected String getCurrentNewSpeed() {
        return mNewSpeed;
    }

    protected void setNewSpeed(String newSpeed) {
        this.mNewSpeed = newSpeed;
    }

    /**
     * Q&A clicks from the FAQ fragment go through the answer-permission check first.
     */
    @Override
    public void clickFAQ() {
        onAskClick();
    }

    /**
     * Stores the play-next checkbox; the completion handler reads it when showing the completion
     * view.
     */
    public CourseScheduleMediaController.OnPlayNextCheckListener mOnPlayNextCheckListener = new CourseScheduleMediaController.OnPlayNextCheckListener() {
        @Override
        public void playNextCheck(boolean check) {
            PrefStore prefStore = PrefStore.getInstance();
            prefStore.setCoursePlayNext(check);
        }
    };

    /**
     * 根据订单id获取助教微信信息
     */
    private void getAssistTeacherByOrderId() {
        // doOnSubscribe runs on the scheduler of the subscribeOn that follows it, the main thread,
        // so the loading dialog is shown there while the request itself runs on io. Both outcomes
        // hide the loading dialog; an error falls back to the feedback page.
        getCompositeSubscription().add(
                DataApiFactory.getInstance().getStudyCenterApi().getAssistTeacherByOrderId1(StudyCenterUserHelper.getAuthorization(), mOrderId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new rx.Observer<WechatSaleRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                onGetAssistTeacherFailure();
                            }

                            @Override
                            public void onNext(WechatSaleRes wechatSaleRes) {
                                hideLoading();
                                onGetAssistTeacher(wechatSaleRes);
                            }
                        })
        );
    }


    /**
     * Only a successful response with data opens the feedback page with the assistant JSON and
     * order id; anything else uses the generic feedback page.
     */
    protected void onGetAssistTeacher(WechatSaleRes wechatSaleRes) {
        if (wechatSaleRes.isSuccessful() && wechatSaleRes.getData() != null) {
            PlayFeedbackActivity.Companion.showActivity(this, wechatSaleRes.getData().getJsonString(), mOrderId);
        } else {
            onGetAssistTeacherFailure();
        }
    }

    /**
     * 获取助教信息失败时跳转到反馈页面
     */
    protected void onGetAssistTeacherFailure() {
        StudyCenterRouter.startFeedBackActivity(this);
    }

    /**
     * The gift-share icon appears only when sharing is allowed and a controller exists.
     */
    @Override
    public void onGetShareFreesCourseSuccess(boolean isCanShareGift) {
        if (mMediaController != null && isCanShareGift) {
            mMediaController.showGiftShareImageView();
        }
    }

    /**
     * Hook for subclasses to start playing the item at the given play-list index; the current
     * lesson's log is already saved when it is called.
     */
    protected void onSwitchPlayToAnotherLesson(int anotherLessonIndex) {

    }

    public int getEnterPlayLessonId() {
        return mEnterPlayLessonId;
    }

    /**
     * Lesson id of the current item, 0 when nothing is playing.
     */
    public int getCurrentPlayLessonId() {
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            return mMediaController.getCurrentPlayListItem().getLessonId();
        }
        return 0;
    }

    public long getCurrentPlayLessonResourceVideoId() {
        if (mMediaController != null && mMediaController.getCurrentPlayListItem() != null) {
            return mMediaController.getCurrentPlayListItem().getResourceId();
        }
        return 0;
    }

    /**
     * Called from initViewPager during onCreate and by subclasses; a null result is handled by
     * giving the handout page no material.
     */
    public abstract DBScheduleLesson getCurrentPlayLesson();

    /**
     * 未显示新版本引导且未完成弹幕引导时显示弹幕引导
     */
    private void checkBarrageGuide() {
        // The barrage guide is skipped when the new-version guide is showing or the per-user done
        // flag is already set.
        if (isShowNewVersionGuide) {
            return;
        }

        if (PrefStore.getInstance().beenDone(getBarrageGuideKey())) {
            return;
        }

        showBarrageGuide();
    }

    /**
     * One guide flag per user, e.g. user 42 gives "barrage_42".
     */
    private String getBarrageGuideKey() {
        return "barrage_" + StudyCenterUserHelper.getUserId();
    }

    /**
     * Only step 0 has a view; tapping its image completes the guide. Any exception while building
     * or showing it is logged, so a guide failure does not interrupt playback.
     */
    private void showBarrageGuide() {
        try {
            GuideWindow guideWindow = new GuideWindow(BaseStageDetailListActivity.this, (GuidePedometer pedometer, int step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(BaseStageDetailListActivity.this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                    ImageView iv1 = (ImageView) view.findViewById(R.id.iv_guide1);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_barrage_guide);
                    ImageUtil.zoomGuideBitmap(BaseStageDetailListActivity.this, iv1, bitmap);
                    iv1.setOnClickListener(v -> pedometer.onComplete());
                    return view;
                }
                return null;
            });
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " BaseCourseDetailActivity showGuide ", e);
        }
    }

    /**
     * 播放进度改变后重新请求弹幕数据
     */
    private void changeProgressBarrage() {
        // After a seek a paused barrage is resumed and reloaded from the new position.
        if (mMediaController != null && mBarrageView != null) {
            if (mBarrageView.isPause()) {
                mBarrageView.resume();
            }
            mBarrageView.loadBarrage(mMediaController.getCurrentPosition());
        }
    }

    /**
     * 实例化 BarrageDataBean
     */
    private BarrageView.BarrageDataBean getBarrageDataBean() {
        // Fields default to 0 when nothing is playing; the order id is narrowed to int, and the
        // three null and final constant arguments are passed as fixed values.
        long currentPosition = 0;
        int resourceId = 0;
        int teacherId = 0;
        int scheduleId = 0;
        int stageId = 0;
        if (mMediaController != null) {
            currentPosition = mMediaController.getCurrentPosition();
            LessonVideoPlayItem lessonVideoPlayItem = mMediaController.getCurrentPlayListItem();
            if (lessonVideoPlayItem != null) {
                resourceId = (int) lessonVideoPlayItem.getResourceId();
                teacherId = lessonVideoPlayItem.getTeacherId();
                scheduleId = lessonVideoPlayItem.getScheduleId();
                stageId = lessonVideoPlayItem.getStageId();
            }
        }

        return new BarrageView.BarrageDataBean(mGoodsId,
                currentPosition,
                mCategoryId,
                resourceId,
                null,
                null,
                teacherId,
                mSecondCategory,
                (int) mOrderId,
                scheduleId,
                stageId, null, 2);
    }

    /**
     * 清空屏幕内弹幕
     */
    protected void clearBarrage() {
        // Clears barrages on screen, used when a lesson ends.
        if (mBarrageView != null) {
            mBarrageView.clearAllBarrage();
        }
    }

    protected CourseScheduleStageListFragment getCourseScheduleStageListFragmentFormAdapter() {
        return findFragmentFromAdapter(CourseScheduleStageListFragment.class);
    }

    /**
     * Returns the first page whose fragment's class is assignable from clazz, casting without a
     * check, or null when the adapter or its page list is missing or nothing matches. The test
     * runs from the fragment's class toward clazz, so a page holding a subclass of clazz does not
     * match a lookup for clazz.
     */
    private <T> T findFragmentFromAdapter(Class<T> clazz) {
        if (mViewPagerAdapter != null && mViewPagerAdapter.getFragmentPages() != null) {
            for (int i = 0; i < mViewPagerAdapter.getFragmentPages().size(); i++) {
                FragmentPage fragmentPage = mViewPagerAdapter.getFragmentPages().get(i);
                if (fragmentPage != null && fragmentPage.getFragment() != null &&
                        fragmentPage.getFragment().getClass().isAssignableFrom(clazz)) {
                    return (T) fragmentPage.getFragment();
                }
            }
        }
        return null;
    }

    protected FAQCourseListFragment getFAQCourseListFragmentFormAdapter() {
        return findFragmentFromAdapter(FAQCourseListFragment.class);
    }

    protected CourseScheduleDetailResourceFragment getResourceFragmentFormAdapter() {
        return findFragmentFromAdapter(CourseScheduleDetailResourceFragment.class);
    }

    protected LeaveWordFragment getLeaveWordFragmentFormAdapter() {
        return findFragmentFromAdapter(LeaveWordFragment.class);
    }

    /**
     * 播放设置界面评价，子类实现
     */
    protected void playSettingEvaluateOnClick() {
    }

    /**
     * The returned bean is stored as is; a null bean leaves the evaluation prompt enabled. The
     * failure flag is cleared so a later Wi-Fi switch does not re-check.
     */
    @Override
    public void onGetOwnEvaluateSuccess(EvaluateBean evaluateBean, int objId, int objType) {
        mOwnEvaluateBean = evaluateBean;
        //重置获取失败状态
        mCheckEvaluateFailure = false;
    }

    /**
     * Flags the failure; update() retries checkEvaluatePermission when the network becomes Wi-Fi.
     */
    @Override
    public void onGetOwnEvaluateFailure(Throwable throwable) {
        //获取失败时，在网络切换到wifi时会重新获取
        mCheckEvaluateFailure = true;
        YLog.error(this, "课表排课获取评价权限失败", throwable);
    }

    /**
     * 根据课节类型获取直播,录播
     *
     * @param scheduleType 课节类型
     * @return int 0录播 1直播
     */
    protected int getCourseType(String scheduleType) {
        // Only the exact string "live_lesson" gives 1; null or any other value gives 0.
        if ("live_lesson".equals(scheduleType)) return 1;//直播
        return 0;//录播
    }

    /**
     * On each tick the prompt is considered only with network, no own evaluation, the view gone
     * and no picture-in-picture. It shows when 180000 ms or less remain, e.g. duration 1800000 at
     * position 1650000 leaves 150000 and shows it; otherwise, including unknown duration 0, the
     * view is just marked as allowed to show.
     */
    protected IOnTimerUpdateListener mOnTimerUpdateListener = new IOnTimerUpdateListener() {
        @Override
        public void onTimerUpdate(long currentPosition) {
            if (!NetworkUtils.isNetworkAvailable(BaseStageDetailListActivity.this)) {
                return;
            }

            if (mOwnEvaluateBean != null) {
                return;
            }

            // 评价在视频播放结束前三分钟展示
            if (mVideoEvaluateView.getVisibility() != View.GONE) {
                return;
            }

            if (mIsInPictureInPictureMode) {
                return;
            }

            long duration = mMediaController.getDuration();
            if (duration > 0 && duration - currentPosition <= 1000L * 60 * 3) {
                mVideoEvaluateView.showView();
            } else {
                mVideoEvaluateView.setMEnableShow(true);
            }
        }

    };


    /**
     * Entering picture-in-picture fills the window with video, hides the evaluation view and hides
     * only the views that were visible, remembering them in mPIPGoneViewList so exit restores
     * exactly those. The evaluation view is not in that list, so exit leaves it hidden for the
     * timer to show again. The media session is built once, later entries only refresh its state.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // 记录画中画状态
        mIsInPictureInPictureMode = isInPictureInPictureMode;

        if (mMediaController != null) {
            mMediaController.setIsInPictureInPictureMode(mIsInPictureInPictureMode);
        }

        if (isInPictureInPictureMode) {
            // 进入画中画
            report("进入画中画", 0);
            setVideoViewFullScreen(true);

            mBinding.videoEvaluateView.setVisibility(View.GONE);

            mPIPGoneViewList.clear();
            if (mBinding.courseContentInfoLayout.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.courseContentInfoLayout);
            }

            if (mBinding.courseGroupFrgTabLayout.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.courseGroupFrgTabLayout);
            }

            if (mBinding.courseGroupTabDivideLine.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.courseGroupTabDivideLine);
            }

            if (mBinding.statusView.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.statusView);
            }

            if (mBinding.clPaperMsg.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.clPaperMsg);
            }

            if (mBinding.courseGroupViewPager.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.courseGroupViewPager);
            }

            if (mBinding.barrageView.getVisibility() == View.VISIBLE) {
                mPIPGoneViewList.add(mBinding.barrageView);
            }

            for (View view : mPIPGoneViewList) {
                view.setVisibility(View.GONE);
            }

            // 去掉顶部状态栏高度的留白
            PipUIUtil.INSTANCE.removeTopViewStatusBarHeightPaddingTop(this, mBinding.getRoot());

            if (mMediaSessionManager == null) {
                // Session buttons drive the controller: play, pause, next and previous lesson;
                // fast-forward and rewind do nothing.
                mMediaSessionManager = new MediaSessionManager(this, new MediaSessionManager.IMediaSessionManagerListener() {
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
                        if (mMediaController != null) {
                            mMediaController.playNextLesson();
                        }
                    }

                    @Override
                    public void onSkipToPrevious() {
                        if (mMediaController != null) {
                            mMediaController.playPreviousLesson();
                        }
                    }

                    @Override
                    public boolean isPlaying() {
                        if (mMediaController != null) {
                            return mMediaController.isPlaying();
                        }
                        return false;
                    }
                });
            } else {
                mMediaSessionManager.updateState();
            }
        } else {
            // 退出画中画
            report("退出画中画", 0);

            // 当前位置有段落作业且处于暂停时继续播放
            if (mMediaController != null) {
                // Resumes on exit only when a paragraph homework sits at the current position and
                // the video is paused.
                boolean hasParagraphHomework = mMediaController.onCheckHasParagraphHomework(mMediaController.getCurrentPosition());
                if (hasParagraphHomework && !mMediaController.isPlaying()) {
                    // 继续播放
                    mMediaController.start();
                }
            }

            // 横屏设置、竖屏设置
            setVideoViewFullScreen(isLandscape);

            if (!isLandscape) {
                PipUIUtil.INSTANCE.addTopViewStatusBarHeightPaddingTop(this, mBinding.getRoot());
            }

            // 恢复到原始状态
            for (View view : mPIPGoneViewList) {
                view.setVisibility(View.VISIBLE);
            }
            mPIPGoneViewList.clear();
        }
    }

    /**
     * Full screen fills both dimensions; otherwise the 16:9 portrait height is used.
     */
    private void setVideoViewFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            // 全屏显示
            setViewSize(mContentLayout, -1, -1);
        } else {
            // 竖屏显示
            setViewSize(mContentLayout, -1, videoHeight);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Does nothing without a controller. With support, controls are hidden without animation, the
     * builder is created once and reused, and the aspect ratio follows the video size, e.g. 1080
     * by 607; without support only a toast is shown.
     */
    @Override
    protected void enterPiPMode() {
        super.enterPiPMode();

        if (mMediaController == null) {
            return;
        }

        if (checkIsSupportPip()) {
            if (mMediaController != null) {
                mMediaController.hideWithOutAnimation();
                mMediaController.setLockedRightLayoutVisible(false);
            }

            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }

            if (videoWidth != 0 && videoHeight != 0) {
                Rational ratio = new Rational(videoWidth, videoHeight);
                mPictureInPictureParamsBuilder.setAspectRatio(ratio);
            }

            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            YLog.info("BaseStageDetailListActivity", "enterPiPMode-进入画中画模式");
        } else {
            ToastUtil.showMessage(this, "该手机不支持画中画功能");
            YLog.info("BaseStageDetailListActivity", "enterPiPMode-该手机不支持画中画功能");
        }
    }

    private String getPageName() {
        return "";
    }

    /**
     * Collects lesson, resource, lengths, rate and definition from the video-log getter, turns
     * positions from ms to seconds, e.g. 125400 gives 125, and replaces an empty URL with "". The
     * metrics trace is always sent; the local study action log line is written only when no
     * network is available.
     */
    protected void report(String actionName, long beforePos) {
        String playUrl;
        int lessonId;
        int playLength;
        int videoLength;
        long startPlayTime;
        long resId;
        float currentPlayRate;
        int currentDefinition;

        playUrl = mCourseVideoLogParamValueGetter.getPlayUrl();

        if (TextUtils.isEmpty(playUrl)) {
            playUrl = "";
        }

        lessonId = mCourseVideoLogParamValueGetter.getLessonId();
        resId = mCourseVideoLogParamValueGetter.getResourceId();
        playLength = mCourseVideoLogParamValueGetter.getPlayLength();
        videoLength = mCourseVideoLogParamValueGetter.getVideoLength();
        startPlayTime = mCourseVideoLogParamValueGetter.getStartPlayTime();
        currentPlayRate = mCourseVideoLogParamValueGetter.getCurrentPlayRate();
        currentDefinition = mCourseVideoLogParamValueGetter.getCurrentDefinition();

        long curPos = mCourseVideoLogParamValueGetter.getCurrentPosition() / 1000;
        long beforePosition = beforePos / 1000;

        MetricsReportUtils.reportMediaPlayerTrace(actionName, resId, playLength, videoLength, startPlayTime, currentPlayRate, 0, 0, currentDefinition, curPos, beforePosition, playUrl, getPageName());

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            StudyActionLog.i("lid:" + lessonId + " /resId: " + resId, " actionName:" + actionName + " " + "lessonId:" + lessonId + " " + "resourceId:" + resId + " " +
                    "playLength:" + playLength + " " +
                    "videoLength:" + videoLength + " " +
                    "startPlayTime:" + startPlayTime + " " +
                    "currentPlayRate:" + currentPlayRate + " " +
                    "currentDefinition:" + currentDefinition + " " +
                    "curPos:" + curPos + " " +
                    "beforePosition:" + beforePosition + "\r\n");
        }
    }

}
