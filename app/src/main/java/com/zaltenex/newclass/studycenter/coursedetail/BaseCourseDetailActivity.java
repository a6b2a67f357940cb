/*
 * Base activity for the course playback screens. It puts a player container at the top, sized to
 * 16:9 in portrait and full screen in landscape or picture-in-picture, with tabs below for the
 * lesson list, notes, messages and, when allowed, FAQ. It reacts to the orientation sensor, the
 * auto-rotate setting, network changes, phone calls and EventBus messages. Player events pass
 * through listener objects into two delegates: CourseVideoLogDelegate for watch time and
 * StudyPathUpLoadDelegate for study actions. Both delegates read lesson data back through getter
 * objects that ask mRecordPlayerController, which this class never assigns. onCreate reads
 * mGoodsId, mCategoryId, mCourseId, mSecondCategory and the progress counts at once, so they take
 * whatever values they hold when it runs.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import base.IVideoPlayer;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.edu24.data.server.entity.EvaluateBean;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes;
import com.edu24.data.server.studycenter.response.SCMockTestRes;
import com.edu24.data.server.wechatsale.response.WechatSaleRes;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;
import com.zaltenex.newclass.cspro.widget.CSProImageViewerActivity;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;
import com.zaltenex.newclass.faq.fragment.FAQCourseListFragment;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.faq.presenter.FAQCourseListDataPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.pip.MediaSessionManager;
import com.zaltenex.newclass.pip.PipBaseActivity;
import com.zaltenex.newclass.pip.utils.PipUIUtil;
import com.zaltenex.newclass.stat.AppStat;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.CourseVideoLogDelegate;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.pageradapter.BaseCourseViewPagerAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.NPSVerticalDialog;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.PlaySettingDialog;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.BaseCourseRecordDetailPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.BaseRecordContract;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.GetGoodsGroupInfoPresenter;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.IGetGoodsGroupInfoContract;
import com.zaltenex.newclass.studycenter.coursedetail.widget.PlayAdDialog;
import com.zaltenex.newclass.studycenter.coursedetail.widget.VideoEvaluateView;
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.ExamDetailsActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams;
import com.zaltenex.newclass.studycenter.resource.CourseDetailResourceFragment;
import com.zaltenex.newclass.studycenter.studylog.StudyActionLog;
import com.zaltenex.newclass.studypathupload.IStudyPathDelegate;
import com.zaltenex.newclass.studypathupload.StudyPathUpLoadDelegate;
import com.zaltenex.newclass.utils.DensityUtil;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.NetObserver;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.IVideoLogDelegate;
import com.zaltenex.newclass.video.StudyCenterMediaController;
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
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView;
import com.lorlanex.android.playercontroller.CommonVideoController;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.playercontroller.listener.IOnTimerUpdateListener;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.ActivityBaseCourseBinding;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.TimeKeeper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 作为各种课程播放页面的继承父类
 */
@SuppressLint({"SourceLockedOrientationActivity"})
public abstract class BaseCourseDetailActivity extends PipBaseActivity implements BaseRecordContract.IBaseRecordDetailView, View.OnClickListener, Observer,
        LeaveWordFragment.IRefreshLeaveWordListener, BaseFaqFragment.IFAQNoticeListener, IGetGoodsGroupInfoContract.View {

    //横竖屏
    protected boolean isLandscape = false; //默认竖屏
    // Portrait player size in pixels, set by initVideoViews: the full screen width and 9/16 of it.
    // The same pair restores the small player after picture-in-picture and gives the
    // picture-in-picture aspect ratio in enterPiPMode.
    protected int videoWidth;
    protected int videoHeight;

    // Compared with COURSE_VIDEO_PLAY_TYPE and COURSE_LIVE_PLAY_TYPE to choose the tab title, the
    // list fragment, the FAQ source, the stat event names and getObjType. Any other value falls
    // into the generic branches: the title "目录" and the live list.
    protected int mCoursePlayType;
    protected BaseCourseViewPagerAdapter mViewPagerAdapter;
    protected ActivityBaseCourseBinding mBinding;
    protected FrameLayout mContentLayout;//播放器容器
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected ConstraintLayout mDownloadView;
    protected TextView mProductNameView;
    protected TextView mProductUpdateStatusView;
    protected RingProgressBar mRingProgressBar;
    protected ImageView mCourseType;

    //课程的一些配置信息
    protected boolean isShowNewVersionGuide = false;
    // Read once, by getFragmentPagelist, to decide whether the FAQ tab exists. setCourseCanAsk or
    // the silent check in checkFaqPermission sets it, so a change only affects tabs built after
    // that point.
    protected boolean mIsCanAsk = false;
    protected boolean mIsHaveHomework = false;
    protected int mSecondCategory;
    // When above 0, the feedback button looks up an assistant for this order; at 0 or below it
    // goes straight to the generic feedback page. It is also sent, narrowed to int, with bullet
    // chat data.
    protected long mOrderId = 0;
    protected int mGoodsId;
    private String mGoodsName;
    protected int mCategoryId;
    protected int mCourseId;
    protected String mProductName;
    // Together with mHaveFinishCount, it drives the finish text and ring in onCreate. The ring is
    // set only when this count is above 0.
    protected int mHaveUpdateCount;
    protected int mHaveFinishCount;

    private OrientationEventListener mOrientationEventListener;
    protected boolean mIsHaveNotch = false;
    protected ArrayList<Integer> mUpdateLessonIds;
    protected StudyCenterMediaController mRecordPlayerController;//播放视频组件容器
    protected long mEnterPlayLessonId = -1;
    protected long mEnterLiveLessonId = -1;

    // Last network type seen. update() ignores notifications that repeat it, and onResume
    // overwrites it with the currently connected type.
    private Network.Type mNetType;

    //Presenter 相关
    protected BaseCourseRecordDetailPresenter mBaseCourseRecordDetailPresenter;
    private FAQCourseListDataPresenter mFAQCourseListDataPresenter;

    // Created in onCreate as a CourseVideoLogDelegate. Watch time is saved and uploaded through
    // it, and it reads lesson data back through mCourseVideoLogParamValueGetter.
    protected IVideoLogDelegate mVideoLogDelegate;
    // Study action log. Each saveDBUploadStudyPathLog call pulls the action type and the speeds
    // through mStudyPathLogParamValueGetter, so setCurrentActionType and the speed setters must
    // run before it for the log to carry the new action.
    protected IStudyPathDelegate mStudyPathDelegate;

    // Label of the last player action. It is null until the first setCurrentActionType call, and
    // the study path getter hands it out as it is.
    protected String mCurrentActionType;
    protected String mOldSpeed;
    protected String mNewSpeed;

    // Preferred paper id for the e-paper card. A value of 0 or below makes getSelectPaper take the
    // first paper in the list instead of searching by id.
    protected int mPaperId;
    protected ConstraintLayout mEPaperRootView;
    protected TextView mEPaperTitle;
    protected ImageView mEPaperDelete;
    protected TextView mEPaperTodo;
    protected SCMockTestRes.MockTestDto mEPaperDto;

    // Set from onGetSupportBulletChat. onFirstPlay restores the saved bullet on/off state and
    // checks the bullet guide only while this is true.
    protected boolean isSupportBulletChat = false; //是否支持高端玩法（弹幕功能）

    protected BarrageView mBarrageView;
    protected BarrageInputPopupWindow mBarrageInputPopupWindow;

    private boolean status = true;
    private PlayAdDialog mPlayAdDialog;
    // Banner from the last successful getMultipleBanner. A failure sets it back to null, and
    // showPlayAdDialog then returns at once.
    private NewBannerBean mNewBannerBean;

    // Request code passed to both evaluation commit activities, the landscape one and the portrait
    // one.
    public static final int EVALUATE_REQUEST_CODE = 4099;
    protected VideoEvaluateView mVideoEvaluateView;
    // A non-null value means the current lesson counts as evaluated: the settings evaluation
    // button then only shows a toast, and the timer listener stops offering the evaluation view.
    // An empty bean is stored after a commit event and while a lookup is pending; a failed lookup
    // sets it to null.
    protected EvaluateBean mOwnEvaluateBean;
    protected GoodsGroupListBean mGoodsGroupInfo;
    // Created and attached on the first call to getGoodsGroupInfo and reused after that.
    protected IGetGoodsGroupInfoContract.Presenter mGetGoodsGroupInfoPresenter;

    //用户是否手动设置了屏幕方向
    private boolean mIsUserSetOrientation = false;

    // Handed to CourseRecordListFragment when the recorded lesson list tab is built.
    protected long mLastPlayLessonId;
    protected int mLastPlayPosition;

    // Epoch milliseconds. It is formatted with TimeFormatConst and passed to the paragraph
    // homework pages opened from enterParagraphDetail.
    protected long mStartWatchTime;
    //从暂停到播放标识
    private boolean isResumePlay = false;

    // Values of mCoursePlayType. getObjType maps the live value 2 to object type 1 and every other
    // value to 0.
    public static final int COURSE_VIDEO_PLAY_TYPE = 1;   //视频片段类型
    public static final int COURSE_LIVE_PLAY_TYPE = 2;   //视频直播类型

    // Order matters here. The secure flag is decided before super.onCreate, the views are bound
    // before initVideoViews uses them, and the presenter is created before the e-paper and bullet
    // chat requests that need it.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        // isNeedAddSecureFlag reads mSecondCategory as it stands at this point, before the base
        // class has run.
        if (isNeedAddSecureFlag()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        // Reported before any player is shown. When mRecordPlayerController is null, the video log
        // getter falls back to 0, 1f, 1 and an empty URL, so the report carries those values.
        report("进入播放页",0);
        mBinding = ActivityBaseCourseBinding.inflate(LayoutInflater.from(BaseCourseDetailActivity.this));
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
        // BarrageView pulls the current position and lesson ids through this supplier each time it
        // asks. The values therefore follow whichever lesson is playing at that moment, not the
        // one current at creation.
        mBarrageView.setProvidedBarrageBean(new Function0<BarrageView.BarrageDataBean>() {
            @Override
            public BarrageView.BarrageDataBean invoke() {
                return getBarrageDataBean();
            }
        });
        mDownloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadFucClick();
            }
        });
        mVideoEvaluateView = mBinding.videoEvaluateView;

        // The evaluation view asks for its submit data lazily, so it always gets the lesson that
        // is current when it submits rather than the one current now.
        mVideoEvaluateView.setIGetEvaluteParamsListener(new VideoEvaluateView.IGetEvaluteParamsListener() {
            @NonNull
            @Override
            public SubmitEvaluteInfo getSubmitEvaluteInfo() {
                return getCurLessonSubmitEvaluteInfo();
            }
        });

        // Sizes the player and bullet views, and wires the player listeners if a subclass has
        // already created the controller. The getShareFreeCourse call inside only runs when
        // mBaseCourseRecordDetailPresenter is already non-null, and this method creates that
        // presenter a few lines further down.
        initVideoViews();
        getDBUserGoods();
        // Loads the goods group that getMultipleBanner and getCurLessonSubmitEvaluteInfo need.
        // false marks the request as not triggered by the user.
        getGoodsGroupInfo(false);

        mBaseCourseRecordDetailPresenter = new BaseCourseRecordDetailPresenter(DataApiFactory.getInstance().getServerApi());
        mBaseCourseRecordDetailPresenter.onAttach(this);
        mProductNameView.setText(mProductName);
        mProductUpdateStatusView.setText(getString(R.string.product_update_finish_info, mHaveFinishCount, mHaveUpdateCount));
        if (mHaveUpdateCount > 0) {
            // Integer percent. For example, 3 finished out of 8 updated gives 300 / 8 = 37,
            // because integer division truncates. The guard above avoids dividing by zero when
            // nothing has been updated yet.
            mRingProgressBar.setProgress(mHaveFinishCount * 100 / mHaveUpdateCount);
        }

        // EventBus delivers LogicMessage and AppMessage to the onEvent methods, and NetObserver
        // calls update() on network changes. Both registrations are removed in onDestroy.
        EventBus.getDefault().register(this);
        NetObserver.getInstance().addObserver(this);
        // Orientation arrives in degrees. Only three narrow bands act: 261–279 requests landscape,
        // above 350 or below 10 requests portrait, and 81–99 requests reverse landscape. Angles in
        // between leave the request alone, so small tilts do not flip the screen. After a manual
        // switch, a band that would undo that choice is ignored, and reaching a band that agrees
        // clears mIsUserSetOrientation. Example: after back forces portrait, tilting to 270 is
        // ignored until the device has been held upright again.
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The listener reports ORIENTATION_UNKNOWN when the device lies close to flat, and
                // no band applies then.
                if (orientation == ORIENTATION_UNKNOWN) return;
                int curOrientation = getRequestedOrientation();
                if (orientation > 260 && orientation < 280) {
                    //用户手动设置了竖屏时不自动切换为横屏
                    if (mIsUserSetOrientation && curOrientation == 1) return;
                    mIsUserSetOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation > 350 || orientation < 10) {
                    //用户手动设置了横屏时不自动切换为竖屏
                    if (mIsUserSetOrientation && curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return;
                    mIsUserSetOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (orientation > 80 && orientation < 100) {
                    //用户手动设置过方向时不自动切换为反向横屏
                    if (mIsUserSetOrientation && (curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) return;
                    mIsUserSetOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        // Follows the system auto-rotate setting. A value of 1 means rotation is allowed, so the
        // sensor listener runs only then. A missing setting just prints the stack trace and leaves
        // the listener disabled, which is its default. mContentObserver repeats this check
        // whenever the setting changes.
        try {
            int i = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (i == 1) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();

        }

        ContentResolver cr = this.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        // Registered so that toggling auto-rotate while this page is open enables or disables the
        // sensor listener at once. It is unregistered in onDestroy.
        cr.registerContentObserver(uri, false, mContentObserver);

        //记录播放视频的时长
        CourseVideoLogDelegate courseVideoLogDelegate = new CourseVideoLogDelegate(this,
                getCompositeSubscription(), mCourseVideoLogParamValueGetter);
        // After each save, the delegate calls onSaveVideoLog, which decides whether to sync the
        // learned state to the server.
        courseVideoLogDelegate.setOnVideoLogEventListener(mOnVideoLogEventListener);
        mVideoLogDelegate = courseVideoLogDelegate;


        // Shares the activity's composite subscription, as the video log delegate does.
        mStudyPathDelegate = new StudyPathUpLoadDelegate(this, mStudyPathLogParamValueGetter, getCompositeSubscription());

        mEPaperRootView = mBinding.clPaperMsg;
        mEPaperTitle = mBinding.paperTitle;
        mEPaperDelete = mBinding.ivPaperDelete;
        mEPaperTodo = mBinding.paperContinueToDo;
        mEPaperTodo.setOnClickListener(this);
        mEPaperDelete.setOnClickListener(this);
        // Results come back in onGetEpaperList and onGetSupportBulletChat. The second one can turn
        // the bullet controls on after the player has already been wired.
        mBaseCourseRecordDetailPresenter.getEPaperList(mCategoryId, mGoodsId, mCourseId);
        mBaseCourseRecordDetailPresenter.getIsSupportBulletChat(mCategoryId);

        setStatusBarStyle(isLandscape);
        // The same bar style is applied a second time 500 ms later through the content layout's
        // handler. It uses isLandscape as it is at that moment, not as it was when this line ran.
        mContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setStatusBarStyle(isLandscape);
            }
        }, 500);

    }

    /**
     * 初始化ViewPager
     */
    protected void initViewPager() {
        // Builds the tabs from getFragmentPagelist at call time. An offscreen limit of 4 keeps
        // every one of the at most four pages alive, so findFragmentFromAdapter can find them
        // already added.
        mViewPagerAdapter = new BaseCourseViewPagerAdapter(getSupportFragmentManager(), getFragmentPagelist());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * 自动旋转listener
     */
    ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        // Runs on the Handler created with this field, which means the thread that constructed the
        // activity. It rereads the auto-rotate setting exactly as onCreate does.
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            YLog.info(this, "onChange: ACCELEROMETER_ROTATION");
            try {
                int i = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                if (i == 1) {
                    mOrientationEventListener.enable();
                } else {
                    mOrientationEventListener.disable();
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Returning true also delivers changes made by this app itself.
        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    };

    // Only enterParagraphDetail sets isResumePlay, when it paused a playing video to open another
    // page. Returning here restarts playback once and clears the flag, so later resumes do not
    // start the video.
    @Override
    protected void onResume() {
        super.onResume();
        report("切换前台",0);
        mNetType = Network.getConnectedNetworkType(this);
        if (isResumePlay) {
            mRecordPlayerController.start();
            isResumePlay = false;
        }
    }

    // Saves watch time with status 0 and upload false, then the playback progress, on every pause,
    // so leaving the page keeps both. The video is paused here only when the activity is
    // finishing; otherwise onStop decides, based on the background play setting.
    @Override
    protected void onPause() {
        super.onPause();
        report("切换后台",0);
        mVideoLogDelegate.saveDBUploadVideoLog(0, false);
        if (mRecordPlayerController != null) {
            mRecordPlayerController.saveCurrentVideoPlayProgress();
        }

        if (isFinishing()) {
            if (mRecordPlayerController != null && mRecordPlayerController.getCommonVideoView() != null) {
                mRecordPlayerController.getCommonVideoView().pause();
            }
        }
    }

    // The ad dialog is dismissed before super.onDestroy so it is not left attached to a window
    // that is being destroyed. The continue-lesson refresh is posted before this page unregisters.
    // Learning state is uploaded before the controller's onDestroy, because the upload reads the
    // controller's TimeKeeper.
    @Override
    protected void onDestroy() {

        dismissPlayAdDialog();
        super.onDestroy();
        report("退出播放页",0);
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_REFRESH_CONTINUE_LESSON));
        EventBus.getDefault().unregister(this);
        NetObserver.getInstance().deleteObserver(this);
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        if (mBaseCourseRecordDetailPresenter != null) {
            mBaseCourseRecordDetailPresenter.onDetach();
        }
        ContentResolver cr = this.getContentResolver();
        cr.unregisterContentObserver(mContentObserver);

        if (mRecordPlayerController != null) {
            //Activity销毁时  去保存课程的学习状态
            onDestroySaveLessonStateAndUploadLesson();
            mRecordPlayerController.onDestroy();
        }

        if (mBarrageView != null) {
            mBarrageView.onDestroy();
        }
    }

    // Silent version of onAskClick. It shows no loading dialog, and the result only sets mIsCanAsk
    // through onGetIsCanAskResult.
    protected void checkFaqPermission() {
        AnswerPermissionPresenter mAnswerPermissionPresenter = new AnswerPermissionPresenter();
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
        mAnswerPermissionPresenter.getPermission(getCompositeSubscription(), mGoodsId, mCategoryId);
    }

    /**
     * Activity销毁时  去保存课程的学习状态
     */
    public void onDestroySaveLessonStateAndUploadLesson() {
        // The caller must have checked that mRecordPlayerController is non-null. Without a
        // TimeKeeper no playback was timed, so nothing is uploaded.
        TimeKeeper timeKeeper = mRecordPlayerController.getTimeKeeper();
        if (timeKeeper == null) {
            return;
        }

        mVideoLogDelegate.uploadPlayLesson(this);
    }

    // Called by NetObserver with a Network.Type. A change to wifi retries the evaluation lookup if
    // the last one failed. A change to 2G or 3G, when mobile playback is not allowed and a
    // controller exists, saves watch time and progress and shows the mobile-data notice. Playing a
    // local file returns early instead. Other types are only recorded in mNetType.
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Network.Type) {
            Network.Type t = (Network.Type) arg;
            if (mNetType != null && mNetType.equals(t)) return; //网络状态没变化，直接返回
            mNetType = t;
            switch (t) {
                case WIFI:
                    ToastUtil.showMessage(this.getApplicationContext(), "现在是wifi");
                    if (mCheckEvaluateFailure) {
                        mBaseCourseRecordDetailPresenter.getOwnEvaluate(getObjId(), getEvaluateType());
                    }
                    break;
                case G3:
                case G2:
                    if (mRecordPlayerController != null && !PrefStore.getInstance().getIsAllowMobileNetPlayVideo()) {
                        if (mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
                            CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
                            if (mRecordPlayerController.isPlayLocalVideo(courseRecordDetailBean.getPlayVideoUrl())) {
                                return;
                            }
                        }
                        mVideoLogDelegate.saveDBUploadVideoLog(0, false);
                        mRecordPlayerController.saveCurrentVideoPlayProgress();
                        mRecordPlayerController.showLoadingMobileNetNotice();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // EventBus 2 dispatches by the method name onEvent and the parameter type.
    // ON_COMMIT_EVALUATE_SUCCESS stores an empty bean just to mark the lesson as evaluated.
    // EVALUATE_PAGE_FINISH restarts playback only if onEvaluateFuncClick paused it and tagged the
    // view with "true". The tag is cleared first, so a repeated event does nothing.
    public void onEvent(LogicMessage msg) {
        YLog.info(this, "receive msg info " + msg.type.toString());
        switch (msg.type) {
            case ON_COMMIT_EVALUATE_SUCCESS:
                mOwnEvaluateBean = new EvaluateBean();
                break;
            case EVALUATE_PAGE_FINISH:
                if ("true".equals(mBinding.videoEvaluateView.getTag(R.id.tag_need_start_video))) {
                    if (mRecordPlayerController != null) {
                        mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "");
                        mRecordPlayerController.start();
                    }
                }
                break;

            case ON_QUESTION_ACTIVITY_DESTROY:
            case ON_QUESTION_CANCEL_DO:
                if (mRecordPlayerController != null) {
                    mRecordPlayerController.onQuestionFinished();
                }
                break;
        }
    }

    // Reloads the message tab when a "discover_on_publish_article" message arrives; other
    // AppMessage values are ignored.
    public void onEvent(AppMessage msg) {
        if ("discover_on_publish_article".equals(msg.getWhat())) {
            refreshLeaveWordFragmentArgument();
        }
    }

    private void initCommonState() {
    }

    protected void initVideoViews() {
        // Portrait 16:9 box. For example, a width of 1080 px gives 1080 * 9 / 16 = 607 after
        // integer division. The bullet overlay gets the same size so bullets stay over the video.
        videoWidth = DisplayUtils.getScreenWidth(this);
        videoHeight = videoWidth * 9 / 16;
        setViewSize(mContentLayout, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        setViewSize(mBarrageView, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        // Listeners are attached only when a subclass has created the controller before this runs;
        // with no controller, none of the player wiring happens here.
        if (mRecordPlayerController != null) {
            //监听播放状态变化
            mRecordPlayerController.getCommonVideoView().setOnPlayStateChangeListener(mOnPlayStateChangeListener);
            //设置Media操作的监听, 去处理横竖屏切换,等事项(见方法OnCourseMediaControlClickListener)
            mRecordPlayerController.setOnCourseMediaControlClickListener(mOnCourseMediaControlClickListener);
            //设置 OnErrorListener
            mRecordPlayerController.getCommonVideoView().setOnErrorListener(mOnErrorListener);
            //监听播放完成事件
            mRecordPlayerController.getCommonVideoView().setOnCompletionListener(mOnCompletionListener);
            mRecordPlayerController.setOnCastViewClickListener(new CourseDetailMediaController.OnCastViewClickListener() {
                @Override
                public void onCastViewClicked(View view) {
                    onStartCast();
                }
            });
            mRecordPlayerController.setOnTopToolbarClickListener(new CourseDetailMediaController.OnTopToolbarClickListener() {
                @Override
                public void onFeedbackViewClicked(View view) {
                    onFeedbackClick();
                }

                @Override
                public void onSettingViewClicked(View view) {
                    onSettingClick();
                }

                @Override
                public void onGiftShareViewClicked(View view) {
                    onGiftShareClicked();
                }
            });
            mRecordPlayerController.setOnStatEventListener(mStatEventListener);
            mRecordPlayerController.setOnPlayNextCheckListener(mOnPlayNextCheckListener);

            mRecordPlayerController.showBarrageView(isSupportBulletChat);
            // Bridges controller events to BarrageView. updateEverySecond feeds it the playback
            // position, turning bullets on reloads them from the current position, and turning
            // them off only hides them.
            mRecordPlayerController.setBarrageListener(new CommonVideoController.IBarrageListener() {
                @Override
                public void clickSendBarrage() {
                    sendBarrage();
                }

                @Override
                public void updateEverySecond(long curPosition) {
                    mBarrageView.updateEverySecond(curPosition);
                }

                @Override
                public void openOrCloseBarrage(boolean isOpen) {
                    CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
                    if (courseRecordDetailBean != null) {
                        // The goods name for the stat event comes from the local goods table,
                        // matched by goods id alone. It stays empty when no row matches, and the
                        // stat is skipped entirely when no lesson is loaded.
                        List<DBUserGoods> list = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
                        String goodsName = "";
                        if (list != null && list.size() > 0) {
                            goodsName = list.get(0).getGoodsName();
                        }
                        CSProStat.barrage(BaseCourseDetailActivity.this, mGoodsId, goodsName,
                                (int) courseRecordDetailBean.mResourceId, isOpen, mCategoryId, EntityConvertUtils.getCategoryName(mCategoryId), false);
                    }
                    mBarrageView.closeOrOpenBarrage(isOpen);
                    if (isOpen && courseRecordDetailBean != null) {
                        mBarrageView.loadBarrage(mRecordPlayerController.getCurrentPosition());
                    }
                }

                @Override
                public void dismissDetails() {
                    mBarrageView.hideBarrageDetails();
                }

                @Override
                public void toolbarStatus(boolean isShow) {
                    mBarrageView.showToolbar(isShow);
                }
            });
        }

        if (mBaseCourseRecordDetailPresenter != null) {
            mBaseCourseRecordDetailPresenter.getShareFreeCourse(mGoodsId);
        }
        if (mRecordPlayerController != null) {
            // isFirstPlayAd also sets this listener. Setting it here makes sure the evaluation
            // prompt receives position ticks once the player is wired.
            mRecordPlayerController.setOnTimerUpdateListener(mOnTimerUpdateListener);
        }
    }

    // True when no lesson is current (id 0), or when the per-lesson preference says the ad has not
    // been shown for that lesson. As a side effect, it re-attaches the timer listener to the
    // controller.
    private boolean isFirstPlayAd() {
        long curLessonId = 0;
        if (mRecordPlayerController != null) {
            mRecordPlayerController.setOnTimerUpdateListener(mOnTimerUpdateListener);
            curLessonId = mRecordPlayerController.getCurrentCourseRecordDetailBean() != null ?
                    mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId : 0;
        }
        if (curLessonId > 0) {
            return PrefStore.getInstance().getIsFirstPlayAd(curLessonId);
        } else {
            return true;
        }
    }


    // Shows the ad dialog at most once per lesson id above 0: after showing it, setIsFirstPlayAd
    // records the lesson so that isFirstPlayAd returns false next time. The dialog is created once
    // and reused. Its listener maps button position 0 to "hide" and position 1 to "never show
    // again"; any other position sends no feedback.
    private void showPlayAdDialog() {
        //获取到banner信息且本课节首次展示时
        if (mNewBannerBean == null || !isFirstPlayAd()) {
            return;
        }

        if (mPlayAdDialog == null) {
            mPlayAdDialog = new PlayAdDialog(this);
            mPlayAdDialog.setPlayAdListener((bannerId, postion) -> {
                if (postion == 0) {
                    uploadBannerFeedback(bannerId, false, true);
                } else if (postion == 1) {
                    uploadBannerFeedback(bannerId, true, false);
                }
            });
        }
        mPlayAdDialog.show(mNewBannerBean);
        if (mRecordPlayerController != null) {
            long curLessonId = mRecordPlayerController.getCurrentCourseRecordDetailBean() != null ?
                    mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId : 0;
            if (curLessonId > 0) {
                PrefStore.getInstance().setIsFirstPlayAd(curLessonId);
            }
        }
        // mGoodsName comes from getDBUserGoods and is still null when no local goods row was
        // found.
        AppStat.onBannerPopup(mNewBannerBean.getId(), "学习页面",
                mSecondCategory, EntityConvertUtils.getCategoryName(mSecondCategory),
                mGoodsId, mGoodsName);
    }

    /**
     * 关闭课程广告弹窗
     */
    private void dismissPlayAdDialog() {
        if (mPlayAdDialog != null && mPlayAdDialog.isShowing()) {
            mPlayAdDialog.dismiss();
        }
    }

    private void uploadBannerFeedback(long bannerId, boolean isNeverLookBanner, boolean isHide) {
        if (mBaseCourseRecordDetailPresenter != null) {
            // Reports lesson id 0 when no lesson is current.
            long curLessonId = mRecordPlayerController.getCurrentCourseRecordDetailBean() != null ?
                    mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId : 0;
            mBaseCourseRecordDetailPresenter.uploadBannerFeedback(bannerId, curLessonId, isNeverLookBanner, isHide);
        }
    }

    /**
     * 获取banner图
     */
    private void getMultipleBanner() {
        // Needs the goods group from getGoodsGroupInfo. Until onGetGoodsGroupInfoSuccess has
        // stored it, no banner is requested, and none is requested once the ad has been shown for
        // this lesson.
        if (mBaseCourseRecordDetailPresenter != null && mGoodsGroupInfo != null) {
            if (isFirstPlayAd()) {
                mBaseCourseRecordDetailPresenter.getMultipleBanner(mGoodsGroupInfo.id, mSecondCategory);
            }
        }
    }

    @Override
    public void onGetMultipleBannerSuccess(NewBannerBean result) {
        this.mNewBannerBean = result;
        // The dialog appears at once only while the video is paused and the player is visible.
        // Otherwise the banner is just kept in mNewBannerBean.
        if (!mRecordPlayerController.isPlaying() && mRecordPlayerController.getVisibility() == View.VISIBLE) {
            showPlayAdDialog();
        }
    }

    @Override
    public void onGetMultipleBannerFailure(Throwable e, boolean isNetError) {
        YLog.error(this, "onGetMultipleBannerFailure: ", e);
        this.mNewBannerBean = null;
    }

    /**
     * 带课礼品分享点击
     */
    private void onGiftShareClicked() {
        // The goods name and second-category name come from the current user's local goods row.
        // Both stay empty when mGoodsId is 0 or no row matches.
        String goodsName = "";
        String secondCategoryName = "";
        if (mGoodsId > 0) {
            List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                    .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId),
                            DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
            if (dbUserGoods != null && dbUserGoods.size() > 0) {
                DBUserGoods mDBUserGoods = dbUserGoods.get(0);
                goodsName = mDBUserGoods.getGoodsName();
                secondCategoryName = mDBUserGoods.getSecondCategoryName();
            }
        }
        StudyCenterRouter.startPostSphareFreeCourse(this, mGoodsId, goodsName, mSecondCategory, secondCategoryName, "课节播放页");
    }

    protected void onStartCast() {

    }

    /**
     * 章节播放界面反馈 按钮
     */
    protected void onFeedbackClick() {
        // An order id leads to the assistant lookup, whose failure also falls back to the generic
        // feedback page. Without one, the fallback is used directly.
        if (mOrderId > 0) {
            getAssistTeacherByOrderId();
        } else {
            onGetAssistTeacherFailure();
        }
    }

    /**
     * 章节播放界面设置按钮
     */
    protected void onSettingClick() {
        // Fills the dialog from the current state: the speed label via getCurrentRateText, the
        // clarity from the saved definition, background play, brightness and volume. Definition
        // values 1, 2 and 3 map to the three labels; any other value passes null. The bar style is
        // applied before show so the dialog matches the orientation, and the dismiss hook releases
        // that styling.
        PlaySettingDialog playSettingDialog = new PlaySettingDialog(this, false);
        playSettingDialog.setPlaySettingListener(mPlaySettingListener);
        if (mRecordPlayerController != null && mRecordPlayerController.getCommonVideoView() != null) {
            float currentRate = mRecordPlayerController.getCommonVideoView().getCurrentPlayRate();
            playSettingDialog.setSpeed(getCurrentRateText(currentRate));
        }
        //设置清晰度
        int definition = PrefUtils.getVideoDefinition(this);
        String def = null;
        switch (definition) {
            case 1:
                def = "超清";
                break;
            case 2:
                def = "高清";
                break;
            case 3:
                def = "标清";
                break;
        }
        playSettingDialog.setClarity(def);

        playSettingDialog.setEnableBackgroundPlay(PrefStore.getInstance().isSupportPlayBackground());

        if (mRecordPlayerController != null) {
            playSettingDialog.setCurrentBrightness(mRecordPlayerController.getCurrentBrightness());
            playSettingDialog.setCurrentVolume(mRecordPlayerController.getCurrentVolume());
        }

        playSettingDialog.setShowBackPlay(true);//展示后台播放选项

        playSettingDialog.setHorizontalStatus(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        playSettingDialog.setDismissDialog(new Function1<Dialog, Unit>() {
            @Override
            public Unit invoke(Dialog dialog) {
                destroyDialog(dialog);
                return null;
            }
        });
        setStatusBarStyle(playSettingDialog);
        playSettingDialog.show();
        playSettingDialog.showEvaluteBtn();
    }

    // Settings dialog callbacks that route back into the same actions as the page buttons: FAQ
    // goes to onAskClick, evaluation to onEvaluateFuncClick, and feedback to onFeedbackClick.
    private PlaySettingDialog.IPlaySettingListener mPlaySettingListener = new PlaySettingDialog.PlaySettingListenerAdapter() {
        @Override
        public void clickPlayFaq() {
            onAskClick();
        }

        @Override
        public void clickPlayEvaluate() {
            onEvaluateFuncClick();
        }

        @Override
        public void clickPlayFeedback() {
            onFeedbackClick();
        }

        @Override
        public void changLoopStatus(@NotNull String text) {
        }

        @Override
        public void changBackgroundPlay(boolean isChoose) {
            PrefStore.getInstance().enablePlayBackground(isChoose);
        }

        @Override
        public void changeClarity(@NotNull String text) {
            if (mRecordPlayerController != null) {
                // Ignored when no lesson is loaded. Clarity labels map back with the inverse of
                // onSettingClick's table, and an unknown label leaves code at -1, which is passed
                // on as it is.
                if (mRecordPlayerController.getCurrentCourseRecordDetailBean() == null) return;
                int code = -1;
                switch (text) {
                    case "超清":
                        code = 1;
                        break;
                    case "高清":
                        code = 2;
                        break;
                    case "标清":
                        code = 3;
                        break;
                }
                if (mRecordPlayerController != null) {
                    //切换清晰度
                    mRecordPlayerController.clickChangerDefinition(code);
                }
            }
        }

        @Override
        public void changSpeed(@NotNull float speed) {
            // The speed label comes from getCurrentRateText and is null when the value is not in
            // the speed table.
            if (mRecordPlayerController != null) {
                //切换倍速
                mRecordPlayerController.clickChangerRate(speed, getCurrentRateText(speed));
            }
        }

        @Override
        public void changeVoice(int current) {
            if (mRecordPlayerController != null) {
                //调节音量
                mRecordPlayerController.setPlaySettingVolume(current);
            }
        }

        @Override
        public void changeLight(int current) {
            if (mRecordPlayerController != null) {
                //调节亮度
                mRecordPlayerController.setPlaySettingBrightness(current);
            }
        }
    };

    // Linear search for an exact float match in rateSelect; the label at the same index in
    // rateSelectText is returned. For example, if rateSelect[2] equals the rate, the result is
    // rateSelectText[2]. No match returns null.
    private String getCurrentRateText(float rate) {
        int position = -1;
        for (int i = 0; i < BaseVideoPlaySpeedView.rateSelect.length; i++) {
            if (BaseVideoPlaySpeedView.rateSelect[i] == rate) {
                position = i;
                break;
            }
        }
        String text = null;
        if (position != -1 && position <= BaseVideoPlaySpeedView.rateSelectText.length) {
            text = BaseVideoPlaySpeedView.rateSelectText[position];
        }
        return text;
    }

    // Completion is trusted only within 5 s of the end. With a duration of 600000 ms and a
    // position of 590000 ms, the position is below 595000, so the player shows the loading error
    // instead. Otherwise the evaluation view is hidden, the final log is saved, the bullets are
    // cleared, and the completion view shows with the saved play-next choice.
    private IVideoPlayer.OnCompletionListener mOnCompletionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer mp) {
            if (mp != null) {
                if (mp.getCurrentPosition() < mp.getDuration() - 5000) {
                    YLog.error(this, "buffer error!");
                    if (mRecordPlayerController != null) {
                        mRecordPlayerController.showLoadingVideoError();
                    }
                    return;
                }
            }

            mVideoEvaluateView.hideiew();
            onCompletionSaveLog();
            clearBarrage();

            if (mRecordPlayerController != null) {
                mRecordPlayerController.showCompletionView(PrefStore.getInstance().isCoursePlayNext());
            }
        }
    };


    // Saves watch time and progress before showing the error view, so the interrupted session
    // still counts. The toast includes what/extra and says whether the network is down.
    private IVideoPlayer.OnErrorListener mOnErrorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer mp, int what, int extra) {
            YLog.error(this, "player onError: " + what + "/" + extra);

            //播放出错的时候去保存播放数据
            mVideoLogDelegate.saveDBUploadVideoLog(0, false);

            if (mRecordPlayerController != null) {
                //保存播放进度
                mRecordPlayerController.saveCurrentVideoPlayProgress();
                mRecordPlayerController.showLoadingVideoError();
            }

            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                ToastUtil.showMessage(getApplicationContext(), "网络异常，播放器出错(" + what + "/" + extra + ")");
            } else {
                ToastUtil.showMessage(getApplicationContext(), "播放器出错(" + what + "/" + extra + ")");
            }
            return false;
        }
    };

    /**
     * 监听视频播放
     */
    private IVideoPlayer.OnPlayStateChangeListener mOnPlayStateChangeListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onOpenVideo() {
        }

        /**
         * 播放器第一次准备好，可以播放视频时
         */
        @Override
        public void onFirstPlay() {

            // Runs when the player first becomes ready for the opened video. It starts the
            // periodic log upload, removes the first-loading view, shows the controls and marks
            // the video as playing.
            if (mRecordPlayerController != null) {
                mRecordPlayerController.startUploadVideoLog();

                mRecordPlayerController.hideFirstLoading();
                //显示控制面板
                mRecordPlayerController.show();
                mRecordPlayerController.setPlayStatus(true);

                // The course QR code is requested only while it has been shown fewer than 10 times
                // for this second category.
                int count = PrefUtils.getCourseQrCodeShowCounts(BaseCourseDetailActivity.this, mSecondCategory);
                if (count < 10) {
                    mBaseCourseRecordDetailPresenter.getCourseQrCode(mSecondCategory);
                }

                // The first watch-time save, with upload true, waits 1000 ms after playback
                // starts.
                mContentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延迟保存播放日志到数据库
                        mVideoLogDelegate.saveDBUploadVideoLog(0, true);
                    }
                }, 1000);

                // true marks a watch-time check, and a later pause calls it with false. The answer
                // comes back in onGetNpsPopup.
                checkNpsPopup(true);
                //高端玩法
                if (isSupportBulletChat) {
                    // Restores the user's last bullet on/off choice. When it is on, bullets resume
                    // and reload from the current position before the guide check runs.
                    boolean status = PrefUtils.getBarrageStatus(BaseCourseDetailActivity.this);
                    mBarrageView.closeOrOpenBarrage(status);
                    if (status) {
                        mBarrageView.resume();
                        mBarrageView.loadBarrage(mRecordPlayerController.getCurrentPosition());
                    }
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

        // Keeps the controller's playing flag in step with start and pause events, so later
        // isPlaying checks see the current state.
        @Override
        public void onStartEvent() {
            mRecordPlayerController.setPlayStatus(true);
        }

        @Override
        public void onPauseEvent() {
            mRecordPlayerController.setPlayStatus(false);

        }
    };

    /**
     * Video Media Control Click Listener
     * 返回,横竖屏切换,下一集上一级切换等
     */
    private CourseDetailMediaController.OnCourseMediaControlClickListener mOnCourseMediaControlClickListener = new CourseDetailMediaController.OnCourseMediaControlClickListener() {
        // In landscape, back returns to portrait and marks the orientation as user-chosen, so the
        // sensor listener will not swing back to landscape until the device has been upright. In
        // portrait, back closes the page.
        @Override
        public void onBackClick() {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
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
        public void onVideoOrTextClick(View v, boolean isAudio) {
        }

        @Override
        public void onDefinitionChanged(int def) {
        }

        // Called on the controller's interval timer. It saves watch time with upload true, then
        // lets the subclass refresh the lesson's learn state.
        @Override
        public void onUploadByIntervalHandler() {
            //播放过程中定时器更新状态的时候
            mVideoLogDelegate.saveDBUploadVideoLog(0, true);
            refreshLessonLearnState();

        }


        /**
         * 全屏按钮点击, 切换横竖屏
         * 默认是竖屏 点击后去横屏
         */
        @Override
        public void onFullScreenClick() {
            // Marks the switch as manual so the sensor listener does not undo it with the next
            // tilt.
            mIsUserSetOrientation = true;
            setOnFullScreenStyle();
        }

        /**
         * 视频项目切换
         */
        @Override
        public void onVideosItemListClick(int position) {
            // Saves the log and progress for the lesson that is still current, then switches. The
            // reverse order would save under the new lesson. The next and previous handlers below
            // follow the same order.
            saveAndUploadLessonByPlayOtherLesson();
            setCurrentVideoIndex(position);
        }

        @Override
        public void onNextPlayLessonClick(int nextIndex) {
            //播放下节课
            saveAndUploadLessonByPlayOtherLesson();
            setCurrentVideoIndex(nextIndex);
        }

        @Override
        public void onPreviousPlayLessonClick(int previousIndex) {
            //播放上节课
            saveAndUploadLessonByPlayOtherLesson();
            setCurrentVideoIndex(previousIndex);
        }

        @Override
        public void onEnterHomeworkClick() {
            // Counts the click, lets the subclass open homework, then logs the study action. The
            // action type must be set before saving so the log records it.
            StatAgent.onEvent(getApplicationContext(), "RecordedCourse_clickHomework");
            onMediaControllerHomeworkEnterClick();
            setCurrentActionType("前往课后作业");
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        }

        @Override
        public void onStartDragSeekBar() {
            // Only recorded and live types send a drag stat; other play types send nothing.
            if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "RecordedCourse_DragProgressbar");
            } else if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "LiveCourse_DragProgressbar");
            }
        }

        @Override
        public void onSetLockEnable(boolean isTrue) {
            // Locking the screen stops sensor rotation. Unlocking enables the sensor listener
            // again.
            if (isTrue) {
                StatAgent.onEvent(getApplicationContext(), "FullScreen_clickScreenLock");
                mOrientationEventListener.disable();
            } else {
                mOrientationEventListener.enable();
            }
        }

        @Override
        public void onEnterPiPMode() {
            enterPiPMode();
            report("点击进入画中画按钮",0);
        }
    };

    protected void refreshEvalute(int courseId) {
        // The bean is set to a non-null empty value before the request. Until
        // onGetOwnEvaluateSuccess replaces it, the lesson is treated as evaluated. If the request
        // fails, the bean is cleared again.
        mVideoEvaluateView.hideiew(); //每次刷新要隐藏评价功能
        if (mBaseCourseRecordDetailPresenter != null) {
            mOwnEvaluateBean = new EvaluateBean();
            mBaseCourseRecordDetailPresenter.getOwnEvaluate(getObjId(), getEvaluateType());
        }
    }

    // Called on a lesson change: checks the evaluation state again and reloads messages for the
    // new lesson.
    protected void refreshOtherFragmentArgument(int curLessonId) {
        refreshEvalute(curLessonId);
        refreshLeaveWordFragmentArgument();
    }

    protected void refreshResourceParagraphs(long resourceId) {

    }

    // Refreshes only when the message fragment is found and attached; otherwise nothing happens.
    protected void refreshLeaveWordFragmentArgument() {
        LeaveWordFragment leaveWordFragment = getLeaveWordFragmentFormAdapter();
        if (leaveWordFragment != null && leaveWordFragment.isAdded()) {
            leaveWordFragment.refreshLeaveWord();
        }
    }

    // Points the FAQ fragment at the new lesson and refreshes it if it is attached. The lecture
    // notes are updated whether or not the FAQ tab exists.
    protected void refreshFAQCourseListFragment(int objId, int objType) {
        FAQCourseListFragment faqCourseListFragment = getFAQCourseListFragmentFormAdapter();
        if (faqCourseListFragment != null && faqCourseListFragment.isAdded()) {
            faqCourseListFragment.setLessonId(objId);
            faqCourseListFragment.refreshData();
        }
        refreshLectureNotes(objId, objType);
    }

    protected void refreshLectureNotes(int objId, int objType) {
        CourseDetailResourceFragment courseDetailResourceFragment = getResourceFragmentFormAdapter();
        if (courseDetailResourceFragment != null && courseDetailResourceFragment.isAdded()) {
            courseDetailResourceFragment.setCurrentObjId(objId, objType);
        }
    }

    // Returned as they are by getTutorType and getVideoSrc of the video log getter.
    private int mTutorType = 0;
    private int mVideoSrc = 0;

    /**
     * 点了别的章节
     */
    public void saveAndUploadLessonByPlayOtherLesson() {
        //去后台保存播放数据
        mVideoLogDelegate.saveDBUploadVideoLog(0, true);

        //去保存播放的位置
        if (mRecordPlayerController != null) {
            // The upload flag is true here, unlike in onPause, where the same save passes false.
            mRecordPlayerController.saveCurrentVideoPlayProgress();
        }
    }

    /**
     * 播放完毕时去记录保存整个课程的视频播放状态
     */
    private void onCompletionSaveLog() {
        // Status 1 marks a finished video, which makes onSaveVideoLog sync the learn state even
        // for sessions of 30 s or less. The order is log, then progress, then the controller's
        // completion handling.
        YLog.info(this, "onCompletionSaveLog: " + mRecordPlayerController.getCurrentCourseRecordDetailBean().toString());
        /**
         * 播放完成的时候最后再保存一次播放日志数据
         */
        mVideoLogDelegate.saveDBUploadVideoLog(1, true);

        /**
         * 去保存播放的位置
         */
        if (mRecordPlayerController != null) {
            //去保存播放进度状态
            mRecordPlayerController.saveCurrentVideoPlayProgress();

            mRecordPlayerController.onVideoPlayComplete();
        }
    }

    /**
     * 子类中判断切换播放其他课节视频
     *
     * @param videoIndex
     */
    protected void setCurrentVideoIndex(int videoIndex) {

    }

    // Toggles based on isLandscape, not on the real configuration. Only the switch to landscape is
    // counted in stats. onConfigurationChanged then updates isLandscape and the layout.
    private void setOnFullScreenStyle() {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "RecordedCourse_clickFullScreen");
            } else if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
                StatAgent.onEvent(getApplicationContext(), "LiveCourse_clickFullScreen");
            }
        }
    }

    // Landscape hides the bars, goes full screen and removes the top padding so the video reaches
    // the edge. Portrait shows a black status bar and adds padding for its height. Navigation bar
    // icons are styled only where ImmersionBar supports dark icons. Nothing takes effect until
    // init().
    private void setStatusBarStyle(boolean isHorizontal) {
        ImmersionBar immersionBar;
        View mRootView = mBinding.getRoot();
        if (isHorizontal) {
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
            PipUIUtil.INSTANCE.removeTopViewStatusBarHeightPaddingTop(this, mRootView);
        } else {
            immersionBar = ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColorInt(Color.BLACK)
                    .statusBarDarkFont(false)
                    .fullScreen(false)
                    .fitsSystemWindows(false)
                    .barAlpha(0);
            if (ImmersionBar.isSupportNavigationIconDark()) {
                immersionBar.navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true);
            }
            PipUIUtil.INSTANCE.addTopViewStatusBarHeightPaddingTop(this, mRootView);
        }
        immersionBar.init();
    }

    // Releases the ImmersionBar state bound to the dialog. It is hooked into the dismiss of each
    // styled dialog.
    private void destroyDialog(Dialog dialog) {
        ImmersionBar.destroy(this, dialog);
    }

    private void setStatusBarStyle(Dialog dialog) {
        // Landscape hides the system bars over the dialog. Portrait hides them only on screens
        // without a notch, and notched portrait screens get no styling.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this, dialog)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .fitsSystemWindows(false)
                    .init();
        } else {
            if (!ImmersionBar.hasNotchScreen(this)) {
                ImmersionBar.with(this, dialog)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .statusBarDarkFont(false)
                        .navigationBarDarkIcon(false)
                        .init();
            }
        }
    }

    /**
     * 旋转会触发
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Skipped in picture-in-picture, where onPictureInPictureModeChanged sizes the views. Also
        // skipped when the orientation already matches isLandscape, so repeated callbacks do not
        // redo the layout. Each real switch also logs a study action.
        if (!mIsInPictureInPictureMode && ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) != isLandscape)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
                mVideoEvaluateView.setHorizontalStyle();
                setStatusBarStyle(true);
                // Widens the surface to the screen height times 16/9; for example, 1080 gives
                // 1920.
                setHorizontalVideoViewSize();
                setViewSize(mContentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setViewSize(mBarrageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (mRecordPlayerController != null) {
                    mRecordPlayerController.setMediaControllerOriention();
                }
                setCurrentActionType("全屏播放");
                mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
            } else {
                isLandscape = false;
                mVideoEvaluateView.setVerticalStyle();
                setStatusBarStyle(false);
                setVerticalVideoViewSize();
                setViewSize(mContentLayout, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                setViewSize(mBarrageView, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                if (mRecordPlayerController != null) {
                    mRecordPlayerController.setMediaControllerOriention();
                }
                setCurrentActionType("取消全屏");
                mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
            }
            if (mPlayAdDialog != null) {
                mPlayAdDialog.setOrientation(newConfig.orientation);
            }
        }
    }

    // Edits the view's existing layout params in place and sets them back, so the view must
    // already have layout params.
    protected void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    private void setHorizontalVideoViewSize() {
        if (mContentLayout == null) {
            return;
        }
        // Looks up the surface by id inside the player container and does nothing if it is not
        // there.
        View videoView = mContentLayout.findViewById(R.id.common_surface_videoView);
        if (videoView != null) {
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.width = DisplayUtils.getScreenHeight(this) * 16 / 9;
            videoView.setLayoutParams(params);
        }
    }

    private void setVerticalVideoViewSize() {
        if (mContentLayout == null) {
            return;
        }
        View videoView = mContentLayout.findViewById(R.id.common_surface_videoView);
        if (videoView != null) {
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(params);
        }
    }

    /**
     * 加载FragmentPage list
     *
     * @return
     */
    protected List<FragmentPage> getFragmentPagelist() {
        // The tab order is fixed: list, notes, messages, then FAQ, added only if mIsCanAsk is true
        // at this moment. refreshLeaveWordCount relies on the message tab being at index 2.
        ArrayList<FragmentPage> fragmentPages = new ArrayList<>();
        fragmentPages.add(new FragmentPage(getCourseListFragment(), getCourseTitle(), 1));
        fragmentPages.add(new FragmentPage(getCourseDetailResourceFragment(), "讲义", 2));
        fragmentPages.add(new FragmentPage(LeaveWordFragment.newInstance(), "留言", 3));
        if (mIsCanAsk) {
            fragmentPages.add(new FragmentPage(getFaqCourseListFragment(), "答疑", 4));
        }
        return fragmentPages;
    }

    /**
     * 进入题目详情页面
     * 画中画模式下只暂停播放，不进入详情页
     */
    protected void enterParagraphDetail(CSProParagraphInfo paragraphInfo) {
        // In picture-in-picture no page opens. A playing video is paused and the media session is
        // updated, so the picture-in-picture controls show it as paused.
        if (mIsInPictureInPictureMode) {
            if (mRecordPlayerController.isPlaying()) {
                mRecordPlayerController.pause();
                if (mMediaSessionManager != null) {
                    mMediaSessionManager.updateState();
                }
            }
            return;
        }
        // Landscape and portrait open different activities for the same content. Type 1 builds a
        // video resource from the current lesson and opens paragraph homework, doing nothing when
        // no lesson is loaded. Type 2 opens an image viewer, and other types do nothing. A playing
        // video is paused and isResumePlay is set so onResume restarts it.
        boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        CourseRecordDetailBean detailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
        if (paragraphInfo.getContentType() == 1) {
            if (detailBean != null) {
                CSProResource resource = new CSProResource();
                resource.setResourceId((int) detailBean.mResourceId);
                resource.setResourceType(1);
                resource.setResourceName(detailBean.mVideoName);
                resource.setObjId(detailBean.mKnowledgeId);
                resource.setObjType(1);
                if (isHorizontal) {
                    CourseParagraphHomeworkAnswerHorizontalActivity.start(this, resource, mCategoryId, mSecondCategory, mCourseId, detailBean.mKnowledgeId, "", mGoodsId, 0, "", TimeFormatConst.YY_MM_DD_HH_MM_SS_FORMAT.format(new Date(mStartWatchTime)), paragraphInfo, 0);
                } else {
                    CourseParagraphHomeworkAnswerActivity.startActivity(this, resource, mCategoryId, mSecondCategory, mCourseId, detailBean.mKnowledgeId, "", mGoodsId, 0, "", TimeFormatConst.YY_MM_DD_HH_MM_SS_FORMAT.format(new Date(mStartWatchTime)), paragraphInfo, 0);
                }
                if (mRecordPlayerController.isPlaying()) {
                    mRecordPlayerController.pause();
                    isResumePlay = true;
                }
            }
        } else if (paragraphInfo.getContentType() == 2) {
            if (isHorizontal) {
                CSProImageViewerActivity.startActivity(this, mCategoryId, mSecondCategory, mCourseId, mGoodsId, paragraphInfo, false);
            } else {
                SCImageViewerActivity.startActivity(this, mCategoryId, mSecondCategory, mCourseId, mGoodsId, paragraphInfo);
            }
            if (mRecordPlayerController.isPlaying()) {
                mRecordPlayerController.pause();
                isResumePlay = true;
            }
        }
    }

    @NonNull
    protected String getCourseTitle() {
        if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
            return "录播目录";
        }
        if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
            return "直播目录";
        }
        return "目录";
    }

    @NonNull
    protected AppBaseFragment getCourseListFragment() {
        // Recorded courses get the record list starting from mLastPlayLessonId; every other type
        // gets the live list.
        if (mCoursePlayType == COURSE_VIDEO_PLAY_TYPE) {
            return CourseRecordListFragment.newInstance(mLastPlayLessonId, mCourseId, mGoodsId, mCategoryId);
        }
        if (mCoursePlayType == COURSE_LIVE_PLAY_TYPE) {
            return CourseLiveListFragment.newInstance(mCourseId, mGoodsId, mCategoryId);
        }
        return CourseLiveListFragment.newInstance(mCourseId, mGoodsId, mCategoryId);
    }

    @NonNull
    protected FAQCourseListFragment getFaqCourseListFragment() {
        String source = "";
        // The FAQ source is "record" or "live" from the play type, and empty for any other type.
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

    @NonNull
    protected CourseDetailResourceFragment getCourseDetailResourceFragment() {
        // Built with the lesson that is current when the tab is created; refreshLectureNotes
        // points it at later lessons.
        return CourseDetailResourceFragment.newInstance(getObjId(), getObjType(), mCourseId, mProductName, mGoodsId);
    }

    @Override
    public MessageLessonIntentInfo getMessageLessonIntentInfo() {
        // Starts from the object type, 0 and the product name. The current lesson's id and video
        // name are filled in only when a lesson is loaded.
        MessageLessonIntentInfo messageLessonIntentInfo = new MessageLessonIntentInfo(getObjType(), 0, mProductName);
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            CourseRecordDetailBean recordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            messageLessonIntentInfo.setObjId(recordDetailBean.mLessonId);
            messageLessonIntentInfo.setObjName(recordDetailBean.mVideoName);
        }
        return messageLessonIntentInfo;
    }

    protected int getObjType() {
        int objType = mCoursePlayType == COURSE_LIVE_PLAY_TYPE ? 1 : 0; //1直播  0课程
        return objType;
    }

    protected int getObjId() {
        // 0 when no lesson is loaded. Evaluations, notes and the FAQ use this as the object id.
        int objId = 0;
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            CourseRecordDetailBean recordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            objId = recordDetailBean.mLessonId;
        }
        return objId;
    }

    protected void onDownloadFucClick() {
    }

    protected void onEvaluateFuncClick() {
        // A non-null bean blocks a second evaluation, including the empty placeholder stored while
        // a lookup is pending. In landscape, a playing video is paused and tagged so
        // EVALUATE_PAGE_FINISH restarts it; the portrait path does not pause.
        if (mOwnEvaluateBean != null) {
            ToastUtil.showMessage(getApplicationContext(), "您已评价过该课节了~");
        } else {
            if (isLandscape) {
                if (mRecordPlayerController != null && mRecordPlayerController.isPlaying()) {
                    mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "true");
                    mRecordPlayerController.pause();
                }
                CSProCourseEvaluateCommitActivity.showActivityForResult(this, getCurLessonSubmitEvaluteInfo(), EVALUATE_REQUEST_CODE);
            } else {
                CourseEvaluateCommitActivity.showActivityForResult(this, getCurLessonSubmitEvaluteInfo(), EVALUATE_REQUEST_CODE);
            }
        }
    }

    protected SubmitEvaluteInfo getCurLessonSubmitEvaluteInfo() {
        // The object fields are set only when a lesson is loaded, while the goods, product and
        // group ids are always set. The group id is 0 until the goods group has loaded. Both star
        // values start at 0 so no earlier rating is shown.
        SubmitEvaluteInfo submitEvaluteInfo = new SubmitEvaluteInfo();
        //先设置基础信息
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            CourseRecordDetailBean recordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            submitEvaluteInfo.setObjId(getObjId());
            submitEvaluteInfo.setObjName(recordDetailBean.mVideoName);
            submitEvaluteInfo.setObjType(getEvaluateType());
        }
        //再赋值需要传入的参数
        submitEvaluteInfo.setGoodsId(this.mGoodsId);
        submitEvaluteInfo.setProductId(this.mCourseId);
        submitEvaluteInfo.setGoodsGroupId(mGoodsGroupInfo != null ? mGoodsGroupInfo.id : 0);
        //再设置默认的星星值就不回显了
        submitEvaluteInfo.setSelectedCourseStar(0);
        submitEvaluteInfo.setSelectedLecturerStar(0);
        return submitEvaluteInfo;
    }

    protected void onAskFuncClick() {
    }

    protected void onHomeworkFuncClick() {
    }

    protected void onDownloadMaterial() {
    }

    protected void refreshLessonLearnState() {

    }

    protected void onMediaControllerHomeworkEnterClick() {

    }

    @Override
    public void setCourseCanAsk(boolean isCanAsk) {
        this.mIsCanAsk = isCanAsk;
    }

    @Override
    public void onClick(View v) {

        // The e-paper card's two buttons: delete hides the card, and continue opens the selected
        // paper.
        if (v.getId() == R.id.iv_paper_delete) {
            hideEPaper();
        }

        if (v.getId() == R.id.paper_continue_to_do) {
            todoEPaper();
        }
    }

    public void onAskClick() {
        // Checks answer permission behind a progress dialog. With permission, the subclass's
        // onAskFuncClick runs; without it, a toast explains there is no FAQ service.
        AnswerPermissionPresenter mAnswerPermissionPresenter = new AnswerPermissionPresenter();
        mAnswerPermissionPresenter.setOnEventListener(new AnswerPermissionPresenter.OnEventListener() {

            @Override
            public void showLoadingDialog() {
                ProgressDialogUtil.show(BaseCourseDetailActivity.this);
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

    @Override
    protected void onStart() {
        super.onStart();
        // Phone state is watched only between onStart and onStop.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //取消监听
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        // With background play off, the video pauses once the page is hidden. With it on, playback
        // continues and only onPause's saves happen.
        if (!PrefStore.getInstance().isSupportPlayBackground()) {
            //不支持后台播放时暂停播放
            if (mRecordPlayerController != null && mRecordPlayerController.getCommonVideoView() != null) {
                mRecordPlayerController.getCommonVideoView().pause();
            }
        }
    }

    @Override
    public void onGetCourseQrCodeSuccess(String qrCode) {
        // Hands the server's QR image URL to the player controls.
        mRecordPlayerController.setQrCodeImageUrl(qrCode);
    }

    @Override
    public void onGetCourseQrCodeFailure(Throwable e) {
        YLog.error(this, "onGetCourseQrCodeFailure: ", e.getMessage());
    }

    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // OFFHOOK falls through to RINGING, so both an active and an incoming call pause the
            // video and the bullets. Idle only logs and does not resume playback.
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 当前电话处于接听中（或被接听中）状态
                case TelephonyManager.CALL_STATE_RINGING:
                    // 当前来电响铃中
                    if (mRecordPlayerController != null &&
                            mRecordPlayerController.getCommonVideoView() != null) {

                        YLog.info(this, "change status stop play video");
                        mRecordPlayerController.getCommonVideoView().pause();
                        if (mBarrageView != null) {
                            mBarrageView.pause();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    YLog.info(this, "received TelephonyManager.CALL_STATE_IDLE");
                    break;
                default:
                    break;
            }
        }
    };


    // Read-only view of the current playback for CourseVideoLogDelegate and report(). Each method
    // copes with a missing controller or lesson by returning 0, 1f, 1 or an empty string, so it
    // can be called from onCreate onward.
    private CourseVideoLogDelegate.CourseVideoLogParamValueGetter mCourseVideoLogParamValueGetter = new CourseVideoLogDelegate.CourseVideoLogParamValueGetter() {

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
            return mCourseId;
        }

        @Override
        public int getCourseId() {
            // Subclasses can override getBackVideoProductId; by default it returns mCourseId, the
            // same value as getProductId.
            return getBackVideoProductId();
        }

        @Override
        public int getLessonId() {
            if (mRecordPlayerController != null) {
                CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
                if (courseRecordDetailBean != null) {
                    return courseRecordDetailBean.mLessonId;
                }
            }
            return 0;
        }

        @Override
        public long getResourceId() {
            if (mRecordPlayerController != null) {
                CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
                if (courseRecordDetailBean != null) {
                    return courseRecordDetailBean.mResourceId;
                }
            }
            return 0;
        }

        @Override
        public long getStartPlayTime() {
            return mRecordPlayerController == null ? 0 : mRecordPlayerController.getStartPlayTime();
        }

        @Override
        public DBUploadVideoLog getCurrentUploadVideoLog() {
            if (mRecordPlayerController != null && mRecordPlayerController.getTimeKeeper() != null) {
                TimeKeeper timeKeeper = mRecordPlayerController.getTimeKeeper();
                return timeKeeper.getDBUploadVideoLog();
            } else {
                return null;
            }
        }

        /**
         * 视频播放时长 s
         */
        @Override
        public int getPlayLength() {
            // Converts milliseconds to whole seconds, truncating; for example, 95500 ms gives 95.
            if (mRecordPlayerController != null && mRecordPlayerController.getTimeKeeper() != null) {
                TimeKeeper timeKeeper = mRecordPlayerController.getTimeKeeper();
                return (int) (timeKeeper.getDuration()) / 1000;
            } else {
                return 0;
            }
        }

        /**
         * 视频总长，s
         */
        @Override
        public int getVideoLength() {
            // Total video length from the TimeKeeper, converted from milliseconds to whole seconds
            // the same way.
            if (mRecordPlayerController != null && mRecordPlayerController.getTimeKeeper() != null) {
                TimeKeeper timeKeeper = mRecordPlayerController.getTimeKeeper();
                return (int) (timeKeeper.getVideoPlayTime() / 1000);
            } else {
                return 0;
            }
        }

        @Override
        public long getCurrentPosition() {
            return mRecordPlayerController == null ? 0 : mRecordPlayerController.getCurrentPosition();
        }

        @Override
        public boolean isLocalVideo() {
            return mRecordPlayerController != null && mRecordPlayerController.getCommonVideoView().isLocalVideo();
        }

        @Override
        public long getStartPlayPosition() {
            if (mRecordPlayerController == null) {
                return 0;
            }
            CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            return courseRecordDetailBean == null ? 0 : courseRecordDetailBean.mStartPlayPosition;
        }

        @Override
        public float getCurrentPlayRate() {
            // Defaults to rate 1f and definition 1 when there is no controller.
            return mRecordPlayerController == null ? 1f : mRecordPlayerController.getCommonVideoView().getCurrentPlayRate();
        }

        @Override
        public int getCurrentDefinition() {
            return mRecordPlayerController == null ? 1 : mRecordPlayerController.getCurClarity();
        }

        @Override
        public String getPlayUrl() {
            return mRecordPlayerController == null ? "" : mRecordPlayerController.getCurPlayUrl();
        }
    };

    protected int getBackVideoProductId() {
        return mCourseId;
    }

    // Called after each log save. Unless uploadStatus is 1, meaning the video finished, sessions
    // of 30 s or less are not synced. For example, 25 s then a pause is skipped, while completion
    // always syncs. It reads the current lesson's ids from the controller.
    private IVideoLogDelegate.OnVideoLogEventListener mOnVideoLogEventListener = new IVideoLogDelegate.OnVideoLogEventListener() {
        @Override
        public void onSaveVideoLog(int uploadStatus) {
            if (mBaseCourseRecordDetailPresenter != null) {
                if (uploadStatus != 1) {
                    int playLength = mCourseVideoLogParamValueGetter.getPlayLength();
                    if (playLength <= 30) return;//30秒以下不同步观看状态
                }

                mBaseCourseRecordDetailPresenter.saveSynVideoLearnState(
                        mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId,
                        mRecordPlayerController.getCurrentCourseRecordDetailBean().mCourseId,
                        mGoodsId, mCourseVideoLogParamValueGetter.getPlayLength(), false,
                        mRecordPlayerController.getCurrentVideoSecondsLength());
            }
        }
    };


    // Supplies the fields for study path logs. The action type and speeds come from
    // setCurrentActionType and the speed setters, and the resource type is fixed at 1.
    private IStudyPathDelegate.StudyPathLogParamValueGetter mStudyPathLogParamValueGetter = new IStudyPathDelegate.StudyPathLogParamValueGetter() {
        @Override
        @Nullable
        public String getOldSpeed() {
            return getCurrentOldSpeed();
        }

        @Override
        @Nullable
        public String getNewSpeed() {
            return getCurrentNewSpeed();
        }

        @NotNull
        @Override
        public String getActionType() {
            return getCurrentActionType();
        }

        @Override
        public long getResourceId() {
            if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
                return mRecordPlayerController.getCurrentCourseRecordDetailBean().mResourceId;
            }
            return 0;
        }

        @Override
        public int getResourceType() {
            return 1;
        }

        @Override
        public int getWatchType() {
            // 0 with no controller, 3 for a local file, 1 for online playback.
            return mRecordPlayerController == null ? 0 :
                    ((mRecordPlayerController != null && mRecordPlayerController.getCommonVideoView().isLocalVideo()) ? 3 : 1);
        }

        @Override
        public int getVideoPosition() {
            return mRecordPlayerController == null ? 0 : (int) mRecordPlayerController.getCurrentPosition();
        }

        @Override
        public int getTeacherId() {
            return 0;
        }

        @Override
        public long getProductId() {
            return mCourseId;
        }

        @Override
        public int getGoodsId() {
            return mGoodsId;
        }

        @Nullable
        @Override
        public DBUploadStudyPathLog getDBUploadStudyPathLog() {
            return null;
        }
    };

    // Each timed event is reported with its start position, then mapped to an action type before
    // the study path log is saved, so the log carries it. Seeks reload bullets at the new
    // position. A pause also checks NPS and, through setCurrentActionType, may fetch an ad banner;
    // play hides the ad. Unknown actions store an empty type.
    private BaseMediaController.OnStatEventListener mStatEventListener = new BaseMediaController.OnStatEventListener() {
        @Override
        public void onStatEventByTime(String actionType, long startPlayPosition, long endPlayPosition) {
            report(actionType,startPlayPosition);
            switch (actionType) {
                case "滑动快进快退":
                    changeProgressBarrage();
                    setCurrentActionType("滑动快进快退");
                    break;
                case "进度条拖拉":
                    changeProgressBarrage();
                    setCurrentActionType("进度条拖拉");
                    break;
                case "暂停":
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
                default:
                    setCurrentActionType("");
                    break;

            }
            mStudyPathDelegate.saveDBUploadStudyPathLog(0, true);
        }

        @Override
        public void onStatEventByStatus(String actionType, String startStatus, String endStatus) {
            // The speed text is parsed for the bullet view before any rewrite, so endStatus must
            // be numeric text or parseFloat throws. In the log, "1.7" in either value is recorded
            // as "2.0". Unlike the timed events, the report comes after the switch.
            switch (actionType) {
                case "播放速度切换":
                    if (mBarrageView != null && mRecordPlayerController != null) {
                        mBarrageView.changeSpeed(Float.parseFloat(endStatus));
                    }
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

    // The argument must be non-null. "暂停" with the player visible asks for a banner and needs a
    // controller; "播放" dismisses the ad dialog; other labels are only stored.
    protected void setCurrentActionType(String actionType) {
        mCurrentActionType = actionType;
        if (mCurrentActionType.equals("暂停")
                && mRecordPlayerController.getVisibility() == View.VISIBLE) {
            getMultipleBanner();
        } else if (mCurrentActionType.equals("播放")) {
            dismissPlayAdDialog();
        }
    }

    protected String getCurrentActionType() {
        return mCurrentActionType;
    }

    protected String getCurrentOldSpeed() {
        return mOldSpeed;
    }

    protected void setOldSpeed(String speed) {
        mOldSpeed = speed;
    }

    protected String getCurrentNewSpeed() {
        return mNewSpeed;
    }

    protected void setNewSpeed(String speed) {
        mNewSpeed = speed;
    }


    @Override
    public void refreshLeaveWordCount(long count) {
        // A count of 0 gives "留言" and 5 gives "留言(5)". Index 2 is the message tab from
        // getFragmentPagelist; nothing changes when that tab is absent.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(2);
        if (tabAt != null) {
            String text = "";
            if (count == 0) {
                text = "留言";
            } else {
                text = "留言(" + count + ")";
            }
            tabAt.setText(text);
        }
    }

    /**
     * 章节右侧答疑底下  点击答疑
     */
    @Override
    public void clickFAQ() {
        onAskClick();
    }

    public CourseDetailMediaController.OnPlayNextCheckListener mOnPlayNextCheckListener = new CourseDetailMediaController.OnPlayNextCheckListener() {
        @Override
        public void playNextCheck(boolean isPlayNext) {
            // Saves the play-next choice that the completion view reads in mOnCompletionListener.
            PrefStore.getInstance().setCoursePlayNext(isPlayNext);
        }
    };

    /**
     * 点击反馈按钮后, 通过订单获取助教信息
     * OrderId -> 获取助教  -- 没有就去利用通用的
     */
    private void getAssistTeacherByOrderId() {
        // The first subscribeOn(io) decides where the request runs. doOnSubscribe follows the
        // later subscribeOn(main), so showLoading runs on the main thread. Results are observed on
        // main, and an error or an unsuccessful result falls back to the generic feedback page.
        // The subscription joins the composite one.
        Subscription subscriber = DataApiFactory.getInstance().getStudyCenterApi().getAssistTeacherByOrderId1(StudyCenterUserHelper.getAuthorization(), mOrderId)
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
                });
        getCompositeSubscription().add(subscriber);
    }

    protected void onGetAssistTeacher(WechatSaleRes wechatSaleRes) {
        // Needs a successful response with data. Its JSON string is handed to the feedback page
        // together with the order id.
        if (wechatSaleRes.isSuccessful() && wechatSaleRes.getData() != null) {
            PlayFeedbackActivity.Companion.showActivity(this, wechatSaleRes.getData().getJsonString(), mOrderId);
        } else {
            onGetAssistTeacherFailure();
        }
    }

    protected void onGetAssistTeacherFailure() {
        StudyCenterRouter.startFeedBackActivity(this);
    }

    /**
     * 分享课程
     *
     * @param isCanShareGift 是否可以分享礼物
     */
    @Override
    public void onGetShareFreesCourseSuccess(boolean isCanShareGift) {
        if (mRecordPlayerController != null && isCanShareGift) {
            mRecordPlayerController.showGiftShareImageView();
        }
    }

    @Override
    public void onGetEpaperList(SCMockTestRes res) {
        // Null or empty data changes nothing and leaves the card as it was. Otherwise the card
        // shows only when a paper is selected and already online, and is hidden in every other
        // case.
        if (res.getData() != null && res.getData().size() > 0) {
            //筛选选中
            mEPaperDto = getSelectPaper(res.getData());
            if (mEPaperDto != null) {
                //判断真题是否已经开始
                if (checkEPaperTime(mEPaperDto)) {
                    //显示真题悬浮
                    showEPaper();
                    mEPaperTitle.setText(mEPaperDto.getTitle());
                } else {
                    hideEPaper();
                }
            } else {
                hideEPaper();
            }

        }
    }

    private boolean checkEPaperTime(SCMockTestRes.MockTestDto ePaperDto) {
        // The online time is compared with System.currentTimeMillis, so it is epoch milliseconds.
        // Equal times count as online.
        long currentTime = System.currentTimeMillis();
        long onlineTime = ePaperDto.getOnLineTime();
        return currentTime >= onlineTime;
    }

    private void todoEPaper() {
        // Type 0 is sent as exam type 0. Type 1 also carries the mock start and end times and the
        // status. Other types leave the exam type unset and still open the details page.
        if (mEPaperDto != null) {
            //真题卡片埋点
            paperBuriedPoint(mEPaperDto);
            QuestionInternalParams params = new QuestionInternalParams();

            if (mEPaperDto.getType() == 0) {
                params.setExamType(0);
            }

            if (mEPaperDto.getType() == 1) {
                params.setExamType(1);
                params.setMockStartTime(mEPaperDto.getMockStartTime());
                params.setMockEndTime(mEPaperDto.getMockEndTime());
                params.setMockStatus(mEPaperDto.getStatus());
            }
            params.setPaperId(mEPaperDto.getPaperId());
            params.setGoodsId(mGoodsId);
            params.setProductId((int) mEPaperDto.getId());
            params.setProductName(mEPaperDto.getName());
            params.setCategoryId(mCategoryId);
            params.setLessonId(mEPaperDto.getLessonId());
            ExamDetailsActivity.Companion.startActivity(this, params);
        }
    }

    /**
     * 真题卡片埋点
     *
     * @param ePaperDto
     */
    private void paperBuriedPoint(SCMockTestRes.MockTestDto ePaperDto) {
        String belongSeat = "";
        String paperStatus = "";
        if (mEPaperDto.getType() == 0) {
            belongSeat = "试卷";
        }

        if (mEPaperDto.getType() == 1) {
            belongSeat = "模考";
            long mockStartTime = mEPaperDto.getMockStartTime();
            long mockEndTime = mEPaperDto.getMockEndTime();
            long currentTimeMillis = System.currentTimeMillis();

            if (mockStartTime > currentTimeMillis) {
                paperStatus = "未开始";
            } else if (currentTimeMillis > mockEndTime) {
                paperStatus = "已结束";
            } else {
                paperStatus = "进行中";
            }
        }
        String goodsName = "";
        // The goods name is matched by goods id only and stays empty when no local row exists.
        List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
        if (dbUserGoods != null && dbUserGoods.size() > 0) {
            goodsName = dbUserGoods.get(0).getGoodsName();
        }
        StatAgent.questionClickPaper(this, "播放页", belongSeat, mGoodsId,
                goodsName, mSecondCategory, EntityConvertUtils.getCategoryName(mSecondCategory),
                mCategoryId, EntityConvertUtils.getCategoryName(mCategoryId), 0, "",
                (int) ePaperDto.getId(), ePaperDto.getName(), ePaperDto.getPaperId(), ePaperDto.getTitle(),
                paperStatus, ePaperDto.getAnswerTime(), ePaperDto.getAnswerTime(), ePaperDto.getFinishCount(), ePaperDto.getCount(),
                ePaperDto.getAccuracy() + "", "做题", false);
    }

    private SCMockTestRes.MockTestDto getSelectPaper(List<SCMockTestRes.MockTestDto> list) {
        // With no preferred id, the first paper is taken. Otherwise the first paper with a
        // matching id is used, and null is returned when none matches.
        if (mPaperId <= 0) {
            if (list.size() > 0) {
                return list.get(0);
            }
        } else {
            for (SCMockTestRes.MockTestDto ePaperDto : list) {
                if (mPaperId == ePaperDto.getPaperId()) {
                    return ePaperDto;
                }
            }
        }
        return null;
    }


    private void hideEPaper() {
        // The card hidden gives the pager a 6 dp top margin, and shown gives it 0. The params are
        // cast to RelativeLayout, so the pager must sit in a RelativeLayout.
        mEPaperRootView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        params.topMargin = DensityUtil.dip2px(6);
        mViewPager.setLayoutParams(params);
    }

    private void showEPaper() {
        mEPaperRootView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        params.topMargin = DensityUtil.dip2px(0);
        mViewPager.setLayoutParams(params);
    }

    /**
     * 检测弹出nps
     *
     * @param isTimeCheck 是否为时长验证，
     */
    private void checkNpsPopup(boolean isTimeCheck) {
        // Sends the current time with the goods and course ids. The presenter's answer returns to
        // onGetNpsPopup with isTimeCheck unchanged.
        mBaseCourseRecordDetailPresenter.judgeUserNpsPopup(System.currentTimeMillis(), mGoodsId, mCourseId,
                isTimeCheck);
    }

    @Override
    public void onGetIsCanAskResult(boolean isCanAsk) {
        mIsCanAsk = isCanAsk;
    }

    /**
     * 排课使用，获取课程列表信息
     */
    protected void getLessonAllList() {
    }

    /**
     * 得到NPSPop的本地key
     *
     * @return
     */
    private String getNpsPopKey() {
        // One key per user and goods; for example, user 42 and goods 7 give
        // "key_sc_nps_pop_42_7_".
        return "key_sc_nps_pop_" + StudyCenterUserHelper.getUserId() + "_" + mGoodsId + "_";
    }

    @Override
    public void onGetNpsPopup(boolean result, boolean isTimeCheck) {
        // Time-check answers show the dialog directly. Pause answers are limited to once per day
        // per key, and the saved time is updated before showing, so a second pause on the same day
        // shows nothing.
        if (result) {
            if (isTimeCheck) {
                //学习时长满足弹出nps
                showNPSDialog(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            } else {
                //本机有时间保存，不是今天就显示弹窗 保存这次弹窗完成的时间
                if (!TimeUtils.isToday(PrefStore.getInstance().getSaveTime(getNpsPopKey()))) {
                    PrefStore.getInstance().saveTime(getNpsPopKey(), System.currentTimeMillis());
                    showNPSDialog(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    private NPSVerticalDialog npsVerticalDialog;

    private void showNPSDialog(boolean isHorizontal) {
        // A new dialog is built each time and cannot be cancelled. A chosen score is uploaded, and
        // the dialog closes in onSaveNpsEvaluate; the close click does nothing here.
        npsVerticalDialog = new NPSVerticalDialog(this, isHorizontal);
        npsVerticalDialog.setMScoreClick(new NPSVerticalDialog.IScoreClick() {
            @Override
            public void clickClose() {
            }

            @Override
            public void clickSore(int score) {
                upLoadNpsScore(score);
            }
        });
        npsVerticalDialog.setCancelable(false);
        npsVerticalDialog.setDismissDialog(new Function1<Dialog, Unit>() {
            @Override
            public Unit invoke(Dialog dialog) {
                destroyDialog(dialog);
                return null;
            }
        });
        setStatusBarStyle(npsVerticalDialog);
        npsVerticalDialog.show();
    }

    /**
     * 上传nps分数
     *
     * @param score
     */
    private void upLoadNpsScore(int score) {
        // Nothing is uploaded, and no loading is shown, when no lesson is loaded.
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            showLoading();
            mBaseCourseRecordDetailPresenter.saveUserNpsEvaluate(mGoodsId,
                    mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId,
                    mCourseId, score, 0);
        }
    }

    @Override
    public void onSaveNpsEvaluate(boolean result) {
        // The dialog is dismissed whatever the result; the success toast shows only when the save
        // worked.
        if (npsVerticalDialog != null) {
            npsVerticalDialog.dismiss();
        }
        hideLoading();
        if (result) {
            ToastUtil.showMessage(this, "提交成功");
        }
    }

    @Override
    public void onGetSupportBulletChat(boolean isSupportBulletChat) {
        // Also opens or closes the bullet overlay to match, so support turned off hides bullets at
        // once.
        this.isSupportBulletChat = isSupportBulletChat;
        if (mRecordPlayerController != null) {
            mRecordPlayerController.showBarrageView(isSupportBulletChat);
        }
        mBarrageView.closeOrOpenBarrage(isSupportBulletChat);
    }

    private void sendBarrage() {
        // The popup is created once and reused. In landscape, playback and bullets pause while
        // typing and resume on save or dismiss; portrait keeps playing. Dismiss reapplies the
        // landscape bar style in either orientation.
        if (mBarrageInputPopupWindow == null) {
            mBarrageInputPopupWindow = new BarrageInputPopupWindow(this, new BarrageInputPopupWindow.OnInputSaveListener() {
                @Override
                public void onInputSaved(@NotNull CharSequence input) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mRecordPlayerController != null) {
                        mRecordPlayerController.start();
                        if (mBarrageView != null) {
                            mBarrageView.resume();
                        }
                    }
                    submitBarrage(input.toString());
                }

                @Override
                public void dismiss() {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mRecordPlayerController != null) {
                        mRecordPlayerController.start();
                        if (mBarrageView != null) {
                            mBarrageView.resume();
                        }
                    }
                    //设置状态栏样式
                    setStatusBarStyle(true);
                }
            });
            mBarrageInputPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mRecordPlayerController != null) {
            mRecordPlayerController.pause();
            if (mBarrageView != null) {
                mBarrageView.pause();
            }
        }
        mBarrageInputPopupWindow.show();
    }

    private void submitBarrage(String content) {
        // Empty text, a missing controller or a missing lesson sends nothing. The position in ms
        // is narrowed to int, and the loading indicator shows until onGetSaveBulletChat or its
        // failure callback hides it.
        if (TextUtils.isEmpty(content)) return;

        if (mRecordPlayerController == null) return;
        CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
        if (courseRecordDetailBean == null) return;
        int knowledgeId = courseRecordDetailBean.mLessonId;

        long curPosition = mRecordPlayerController.getCurrentPosition();
        showLoading();
        mBaseCourseRecordDetailPresenter.saveBulletChat(content, (int) curPosition, mGoodsId, 0, mCategoryId, knowledgeId, mCourseId,
                mSecondCategory, (int) mOrderId, (int) courseRecordDetailBean.mResourceId, null, null, null);
    }

    @Override
    public void onGetSaveBulletChat(SCBulletDetailsRes result) {
        // On success the keyboard and popup close and the new bullet is inserted at the top. A
        // failure closes the popup and shows the error message.
        hideLoading();
        hideInputMethod();
        if (mBarrageInputPopupWindow != null) {
            mBarrageInputPopupWindow.dismiss();
        }
        ToastUtil.showMessage(this, "发送成功");
        if (mBarrageView != null) {
            mBarrageView.insertTopBarrage(result);
        }
    }

    @Override
    public void onGetSaveBulletChatFailure(Throwable e) {
        hideLoading();
        if (mBarrageInputPopupWindow != null) {
            mBarrageInputPopupWindow.dismiss();
        }
        ToastUtil.showMessage(this, e.getMessage());
    }

    private void checkBarrageGuide() {
        // Skipped while the new-version guide is showing. Otherwise it shows once per user key,
        // for example "barrage_42", until PrefStore marks it done.
        if (isShowNewVersionGuide)
            return;//如果新手引导在显示，则返回
        if (!PrefStore.getInstance().beenDone(getBarrageGuideKey())) {//如果弹幕新手引导没有完成则展示。
            showBarrageGuide();
        }
    }

    protected String getBarrageGuideKey() {
        String barrageKey = "barrage_" + StudyCenterUserHelper.getUserId();
        return barrageKey;
    }

    private void showBarrageGuide() {
        // Builds a single guide page for sequence 0, and tapping the image completes it. Any
        // exception is logged and the page carries on.
        try {
            GuideWindow mGuideWindow = new GuideWindow(this, (pedometer, sequnce) -> {
                if (sequnce == 0) {
                    View view = LayoutInflater.from(BaseCourseDetailActivity.this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(BaseCourseDetailActivity.this, imageView, BitmapFactory.decodeResource(getResources(), R.mipmap.bg_barrage_guide));
                    imageView.setOnClickListener(v -> {
                        pedometer.onComplete();
                    });
                    return view;
                }
                return null;
            });
            mGuideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " BaseCourseDetailActivity showGuide ", e);
        }
    }

    private void changeProgressBarrage() {
        // After a seek, paused bullets resume and reload from the new position. Nothing happens
        // without a controller or bullet view.
        if (mRecordPlayerController != null && mBarrageView != null) {
            if (mBarrageView.isPause()) { //如果处于暂停状态则改变它的状态。
                mBarrageView.resume();
            }
            mBarrageView.loadBarrage(mRecordPlayerController.getCurrentPosition());
        }
    }

    private BarrageView.BarrageDataBean getBarrageDataBean() {
        // Defaults to position 0 and ids 0 when no controller or lesson is present; the order id
        // is narrowed to int.
        long curPosition = 0;
        int resourceId = 0;
        int knowledgeId = 0;
        if (mRecordPlayerController != null) {
            curPosition = mRecordPlayerController.getCurrentPosition();
            CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
            if (courseRecordDetailBean != null) {
                resourceId = (int) courseRecordDetailBean.mResourceId;
                knowledgeId = courseRecordDetailBean.mLessonId;
            }
        }
        return new BarrageView.BarrageDataBean(mGoodsId, curPosition, mCategoryId, resourceId, knowledgeId, mCourseId, null, mSecondCategory, (int) mOrderId, null, null, null, 0);
    }


    protected void clearBarrage() {
        if (mBarrageView != null) {
            mBarrageView.clearAllBarrage();
        }
    }

    // Returns the first page whose fragment's class is the requested class or a superclass of it
    // (isAssignableFrom called on the fragment's class). Otherwise it returns null. The cast is
    // unchecked.
    protected <T> T findFragmentFromAdapter(Class<T> findFragmentClass) {
        if (mViewPagerAdapter != null && mViewPagerAdapter.getFragmentPages() != null) {
            for (int i = 0; i < mViewPagerAdapter.getFragmentPages().size(); i++) {
                FragmentPage fragmentPage = mViewPagerAdapter.getFragmentPages().get(i);
                if (fragmentPage != null && fragmentPage.getFragment() != null && fragmentPage.getFragment().getClass().isAssignableFrom(findFragmentClass)) {
                    return (T) fragmentPage.getFragment();
                }
            }
        }
        return null;
    }

    protected FAQCourseListFragment getFAQCourseListFragmentFormAdapter() {
        return findFragmentFromAdapter(FAQCourseListFragment.class);
    }

    protected CourseDetailResourceFragment getResourceFragmentFormAdapter() {
        return findFragmentFromAdapter(CourseDetailResourceFragment.class);
    }

    protected LeaveWordFragment getLeaveWordFragmentFormAdapter() {
        return findFragmentFromAdapter(LeaveWordFragment.class);
    }

    protected int getEvaluateType() {
        // Evaluation object type sent with the lookup and with the submit info; subclasses can
        // return another value.
        return 0;
    }

    protected void getDBUserGoods() {
        // Fills mGoodsName for the banner stat. It stays unchanged when the goods id is 0 or the
        // current user has no matching row.
        if (mGoodsId > 0) {
            List<DBUserGoods> dbUserGoods = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                    .where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId),
                            DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).list();
            if (dbUserGoods != null && dbUserGoods.size() > 0) {
                DBUserGoods mDBUserGoods = dbUserGoods.get(0);
                mGoodsName = mDBUserGoods.getGoodsName();
            }
        }
    }

    protected void getGoodsGroupInfo(Boolean isHandClick) {
        // Does nothing once the group is loaded. A failure leaves it null, so a later call asks
        // again.
        if (mGoodsGroupInfo != null) return;
        if (mGetGoodsGroupInfoPresenter == null) {
            mGetGoodsGroupInfoPresenter = new GetGoodsGroupInfoPresenter(DataApiFactory.getInstance().getStudyCenterApi());
            mGetGoodsGroupInfoPresenter.onAttach(this);
        }
        mGetGoodsGroupInfoPresenter.getGoodsGroupInfo(isHandClick, StudyCenterUserHelper.getAuthorization(), mOrderId, mGoodsId);
    }

    @Override
    public void onGetGoodsGroupInfoSuccess(boolean isClickGet, GoodsGroupListBean goodsGroupInfo) {
        this.mGoodsGroupInfo = goodsGroupInfo;
    }

    @Override
    public void onGetGoodsGroupInfoFailed(boolean isClickGet, Throwable error) {
        YLog.error(this, "onGetGoodsGroupInfoFailed: ", error);
    }

    protected IOnTimerUpdateListener mOnTimerUpdateListener = new IOnTimerUpdateListener() {
        @Override
        public void onTimerUpdate(long curPosition) {
            // The evaluation view is offered only when online, not yet evaluated, currently hidden
            // and not in picture-in-picture. Within 3 minutes of the end it is shown: a duration
            // of 1200000 ms and a position of 1030000 ms leave 170000 ms, which is at most 180000.
            // Further from the end, the call only enables showing.
            if (NetworkUtils.isNetworkAvailable(BaseCourseDetailActivity.this) && mOwnEvaluateBean == null && mVideoEvaluateView.getVisibility() == View.GONE && !mIsInPictureInPictureMode) {//如果有网络&&用户没有评论&&评论控件隐藏
                long videoDuration = mRecordPlayerController.getDuration();
                if (videoDuration > 0 && (videoDuration - curPosition) <= 3 * 60 * 1000) {//距离视频播放结束有3分钟就展示这个view
                    mVideoEvaluateView.showView();
                } else {
                    mVideoEvaluateView.setMEnableShow(true);
                }
            }
        }
    };

    @Override
    public void onGetOwnEvaluateSuccess(EvaluateBean bean, int objId, int objType) {
        // Stores whatever bean the lookup returned and clears the failure flag, so wifi no longer
        // triggers a retry.
        mOwnEvaluateBean = bean;
        mCheckEvaluateFailure = false;
    }

    // Set on a failed lookup. update() retries the lookup when the network switches to wifi.
    protected boolean mCheckEvaluateFailure; //获取评价记录是否失败

    @Override
    public void onGetOwnEvaluateFailure(Throwable e) {
        mCheckEvaluateFailure = true; //记录错误 保证网络再次回来的时候检测
        mOwnEvaluateBean = null;
        YLog.error(this, "产品排课获取评价权限失败", e);
    }

    protected String getPageName(){
        return "";
    }

    protected void report(String actionName,long beforePosition){
        // Positions are converted from ms to s; for example, 125400 becomes 125. The trace always
        // goes to metrics, and a line is also written to the local study log, but only while
        // offline.
        String playUrl = mCourseVideoLogParamValueGetter.getPlayUrl();
        if (playUrl == null) playUrl = "";
        int mLessonId = mCourseVideoLogParamValueGetter.getLessonId();
        long mResourceId = mCourseVideoLogParamValueGetter.getResourceId();
        int playLength = mCourseVideoLogParamValueGetter.getPlayLength();
        int videoLength = mCourseVideoLogParamValueGetter.getVideoLength();
        long startPlayTime = mCourseVideoLogParamValueGetter.getStartPlayTime();
        float currentPlayRate = mCourseVideoLogParamValueGetter.getCurrentPlayRate();
        int currentDefinition = mCourseVideoLogParamValueGetter.getCurrentDefinition();
        long curPosition = mCourseVideoLogParamValueGetter.getCurrentPosition()/1000;
        beforePosition /=1000;
        MetricsReportUtils.reportMediaPlayerTrace(actionName,mLessonId,playLength,videoLength,startPlayTime,currentPlayRate,0,0,currentDefinition,curPosition,beforePosition,playUrl,getPageName());

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            StudyActionLog.i("lid:"+mLessonId+" /resid:"+mResourceId,
                    " actionName:"+actionName+
                            " lessonId:"+mLessonId+
                            " resourceId:"+mResourceId+
                            " playLength:"+playLength+
                            " videoLength:"+videoLength+
                            " startPlayTime:"+startPlayTime+
                            " currentPlayRate:"+currentPlayRate+
                            " currentDefinition:"+currentDefinition+
                            " curPos:"+curPosition+
                            " beforePosition:"+beforePosition+
                            "\r\n");
        }
    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // On entering, the evaluation view is hidden, and each listed view that is visible is
        // remembered, then hidden, so exiting restores only those. The media session is created
        // once and only updated after that. On exiting, if a paragraph homework exists at the
        // current position and the video is paused, playback restarts. The player size then
        // returns to the landscape or portrait layout.
        this.mIsInPictureInPictureMode = isInPictureInPictureMode;
        if (mRecordPlayerController != null) {
            mRecordPlayerController.setIsInPictureInPictureMode(mIsInPictureInPictureMode);
        }
        if (isInPictureInPictureMode) {
            report("进入画中画",0);
            //隐藏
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
            PipUIUtil.INSTANCE.removeTopViewStatusBarHeightPaddingTop(this, mBinding.getRoot());
            if (mMediaSessionManager == null) {
                mMediaSessionManager = new MediaSessionManager(this, new MediaSessionManager.IMediaSessionManagerListener() {
                    @Override
                    public void onPause() {
                        if (mRecordPlayerController != null) {
                            mRecordPlayerController.pause();
                        }

                    }

                    @Override
                    public void onPlay() {
                        if (mRecordPlayerController != null) {
                            mRecordPlayerController.start();
                        }
                    }

                    @Override
                    public void onFastForward() {
                        if (mRecordPlayerController != null) {
                            mRecordPlayerController.start();
                        }
                    }

                    @Override
                    public void onRewind() {
                    }

                    @Override
                    public void onSkipToNext() {
                        if (mRecordPlayerController != null) {
                            mRecordPlayerController.playNextLesson();
                        }
                    }

                    @Override
                    public void onSkipToPrevious() {
                        if (mRecordPlayerController != null) {
                            mRecordPlayerController.playPreviousLesson();
                        }
                    }

                    @Override
                    public boolean isPlaying() {
                        if (mRecordPlayerController != null) {
                            return mRecordPlayerController.isPlaying();
                        }
                        return false;
                    }
                });
            } else {
                mMediaSessionManager.updateState();
            }
            setVideoViewFullScreen(true);
        } else {//退出画中画
            report("退出画中画",0);
            if (mRecordPlayerController != null) {
                boolean isNeedSendDoHomework = mRecordPlayerController.onCheckHasParagraphHomework(mRecordPlayerController.getCurrentPosition());
                if (isNeedSendDoHomework) {
                    if (!mRecordPlayerController.isPlaying()) {
                        mRecordPlayerController.start();
                    }
                }
            }
            for (View view : mPIPGoneViewList) {
                view.setVisibility(View.VISIBLE);
            }
            mPIPGoneViewList.clear();
            setVideoViewFullScreen(isLandscape);
            if (!isLandscape) {
                PipUIUtil.INSTANCE.addTopViewStatusBarHeightPaddingTop(this, mBinding.getRoot());
            }
        }
    }

    private void setVideoViewFullScreen(boolean fullScreen) {
        // Full screen fills the parent. Otherwise the player goes back to the portrait size
        // computed in initVideoViews.
        if (fullScreen) {
            setViewSize(mContentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setViewSize(mContentLayout, videoWidth, videoHeight);
        }
    }

    @Override
    protected void enterPiPMode() {
        // Requires platform picture-in-picture support and API 26. The controls are hidden so the
        // small window shows only video. The aspect ratio comes from the portrait size, for
        // example 1080:607, and is skipped when either value is 0.
        super.enterPiPMode();
        if (mRecordPlayerController == null) {
            return;
        }
        if ((getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            mRecordPlayerController.hideWithOutAnimation();
            mRecordPlayerController.setLockedRightLayoutVisible(false);//画中画被挡住处理

            if (mPictureInPictureParamsBuilder == null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            if (videoWidth != 0 && videoHeight != 0) {
                Rational aspectRatio = new Rational(videoWidth, videoHeight);
                mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
            }
            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            YLog.info("BaseCourseDetailActivity", "enterPiPMode-进入画中画模式");
        } else {
            ToastUtil.showMessage(this, "该手机不支持画中画功能");
            YLog.info("BaseCourseDetailActivity", "enterPiPMode-该手机不支持画中画功能");
        }
    }

    @Override
    protected void onHandleConfigurationChanged(Configuration newConfig) {
        // Checks the current configuration text, not newConfig. When it contains
        // "hw-magic-windows", the base handling is skipped; otherwise the base class handles the
        // change.
        String configString = getResources().getConfiguration().toString();
        boolean isInMagicWindow = configString.contains("hw-magic-windows");
        if (!isInMagicWindow) {
            super.onHandleConfigurationChanged(newConfig);
        }
    }

    protected boolean isNeedAddSecureFlag() {
        // Decided from mSecondCategory as text. onCreate calls this before the base class runs.
        return StudyCenterPreUtils.INSTANCE.isForbiddenRecordExam(this, String.valueOf(mSecondCategory));
    }

}
