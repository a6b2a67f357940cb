/*
 * Shows one course's lesson list in a mode picked by the "course_type" extra: 13 for live
 * sessions, 24 for MP3 auditions, and anything else for recorded lessons. onCreate reads the
 * extras, installs the matching adapter, attaches the presenter and requests data. The presenter
 * replies through the IView success callbacks, which reveal the header and fill the adapter, or
 * fall back to loadErrorView. In MP3 mode a bottom audition bar plays clicked items through an
 * MP3PlayerController, whose per-second callback drives the bar's progress. MP3-only views and the
 * unused adapters stay null in the other modes.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.IBaseVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.TabScheduleLiveDetailBean;
import com.edu24.data.server.response.NewLessonListRes;
import com.edu24.data.server.response.TabScheduleLiveDetailListRes;
import com.edu24.data.server.response.TabScheduleMP3DetailListRes;
import com.zaltenex.newclass.mall.goodsdetail.adapter.SCCourseScheduleLiveAdapter;
import com.zaltenex.newclass.mall.goodsdetail.adapter.SCCourseScheduleMP3Adapter;
import com.zaltenex.newclass.mall.goodsdetail.adapter.SCCourseScheduleRecordAdapter;
import com.zaltenex.newclass.mall.goodsdetail.presenter.SCCourseDetailContract;
import com.zaltenex.newclass.mall.goodsdetail.presenter.SCCourseDetailPresenter;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity;
import com.zaltenex.newclass.studycenter.mp3lession.mp3player.MP3PlayerController;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 学习中心-课程进度详情
 */

@RouterUri(path = "/SCCourseScheduleDetailAct")
public class SCCourseScheduleDetailActivity extends StudyCenterBaseActivity implements SCCourseDetailContract.IView {

    /**
     * These three header views are hidden by loadErrorView and shown again by each success
     * callback that accepts data.
     */
    private TextView scheduleCategoryNameView;
    private TextView scheduleCourseNameView;
    private View scheduleCourseNameLeftView;
    /**
     * Read from the "course_id" extra with a default of 0; every presenter request and the
     * trial-play route receive this id.
     */
    private int mCourseId;
    private String mCourseName;
    /**
     * Mode selector read from the "course_type" extra. Both onCreate and getDataFromServer switch
     * on it, so it must be set before either switch runs.
     */
    private int mCourseType;
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    /**
     * onCreate creates exactly one of these three adapters, the one matching mCourseType. The
     * other two stay null, which is why the success callbacks check before using an adapter.
     */
    private SCCourseScheduleRecordAdapter mCourseScheduleRecordAdapter;
    private SCCourseScheduleLiveAdapter mCourseScheduleLiveAdapter;
    private SCCourseScheduleMP3Adapter mCourseScheduleMP3Adapter;
    private LoadingDataStatusView mLoadingDataStatusView;

    /**
     * These values are compared with mCourseType. TAB_COURSE_MP3 is also passed to the presenter
     * as the second argument of getMP3AuditionCourse.
     */
    private static final int TAB_COURSE_RECORD = 0;
    private static final int TAB_COURSE_LIVE = 13;
    private static final int TAB_COURSE_MP3 = 24;
    private SCCourseDetailContract.IPresenter mSCCoursePresenter;
    /**
     * The audition bar views are found only in initMP3AuditionView, so they remain null outside
     * MP3 mode.
     */
    private View mMp3AuditionPlayView;
    private TextView mMp3AuditionName;
    private ImageView mMp3AuditionImage;
    private ImageView mMp3AuditionPlay;
    private ProgressBar mMp3AuditionPb;
    /**
     * Mirrors what the play button shows. playWithLog sets it true, each play-button tap flips it,
     * and the delete button sets it false.
     */
    private boolean isPlaying = false;
    /**
     * Created only in MP3 mode, then destroyed and nulled in onDestroy. The play helpers check it
     * for null before use.
     */
    private MP3PlayerController mMp3PlayerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_activity_course_schedule_detail);

        scheduleCategoryNameView = (TextView) findViewById(R.id.schedule_detail_category_name);
        scheduleCourseNameView = (TextView) findViewById(R.id.schedule_detail_course_name);
        scheduleCourseNameLeftView = findViewById(R.id.schedule_detail_course_name_left_view);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.schedule_detail_recycler_view);

        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.schedule_loading_status_layout);
        mLoadingDataStatusView.setLoadingBackgroundColor(Color.WHITE);
        // Tapping the status view retries the request; getDataFromServer hides the status view
        // before asking again.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);// 设置为true recycleView的宽高 才会被真正的测量
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Must run after the header views are found, because it sets their text, and before the
        // switch below, which reads mCourseType from the extras.
        getIntentValue();


        // For example, a course_type of 24 selects MP3 mode, while an unlisted value such as 5
        // falls through to the recorded-lesson adapter.
        switch (mCourseType) {
            case TAB_COURSE_LIVE:
                mCourseScheduleLiveAdapter = new SCCourseScheduleLiveAdapter(this);
                recyclerView.setAdapter(mCourseScheduleLiveAdapter);
                break;
            case TAB_COURSE_MP3:
                mCourseScheduleMP3Adapter = new SCCourseScheduleMP3Adapter(this);
                mCourseScheduleMP3Adapter.setOnCourseScheduleLessonItemClickListener(new SCCourseScheduleMP3Adapter.OnCourseScheduleMP3ItemClickListener() {
                    @Override
                    public void onCourseScheduleMp3ItemClick(TabScheduleMP3DetailListRes.TabScheduleMP3DetailBean lessonBean) {
                        onMP3ItemClick(lessonBean);
                    }
                });
                recyclerView.setAdapter(mCourseScheduleMP3Adapter);
                initMP3AuditionView();
                // The controller listener is a field initializer, so it already exists when it is
                // attached on the next line.
                mMp3PlayerController = new MP3PlayerController(this, null);
                mMp3PlayerController.setControllerListener(mMp3PlayerControllerListener);
                break;
            case TAB_COURSE_RECORD:
            default:
                mCourseScheduleRecordAdapter = new SCCourseScheduleRecordAdapter(this);
                mCourseScheduleRecordAdapter.setOnCourseScheduleLessonItemClickListener(new SCCourseScheduleRecordAdapter.OnCourseScheduleLessonItemClickListener() {
                    @Override
                    public void onCourseScheduleLessonItemClick(NewLessonListRes.CourseListBean.NewLessonBean lessonBean) {
                        onLessonItemClick(lessonBean);
                    }
                });
                recyclerView.setAdapter(mCourseScheduleRecordAdapter);
                break;
        }

        // The presenter is attached before the first fetch because each get*List helper calls it
        // directly.
        mSCCoursePresenter = new SCCourseDetailPresenter();
        mSCCoursePresenter.onAttach(this);
        getDataFromServer();
    }

    private void initMP3AuditionView() {
        mMp3AuditionPlayView = findViewById(R.id.mp3_include_audition_play_view);
        mMp3AuditionName = findViewById(R.id.tv_mp3_audition_name);
        mMp3AuditionImage = findViewById(R.id.iv_mp3_audition_image);
        mMp3AuditionPlay = findViewById(R.id.iv_mp3_audition_play);
        mMp3AuditionPb = findViewById(R.id.pb_audition);

        LinearLayout rightDelete = findViewById(R.id.ll_right_delete);
        rightDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPlaying = false;
                stopPlayAndHideView();
            }
        });
        mMp3AuditionPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playStartOrStop();
            }
        });

    }

    /**
     * Starts or stops playback according to the current flag, then flips the flag and refreshes
     * the icon. From a stopped state, playStart sends clickStart(true), isPlaying becomes true and
     * the now-playing image is set.
     */
    private void playStartOrStop() {
        if (isPlaying) {
            playStop();
        } else {
            playStart();
        }

        isPlaying = !isPlaying;

        setPlayImage();
    }

    private void playStart() {
        if (mMp3PlayerController != null) {
            mMp3PlayerController.clickStart(true);
        }
    }

    private void playStop() {
        if (mMp3PlayerController != null) {
            mMp3PlayerController.clickStart(false);
        }
    }

    private void setPlayImage() {
        if (mMp3AuditionPlay != null) {
            if (isPlaying) {
                mMp3AuditionPlay.setImageResource(R.mipmap.sc_mp3_ic_player_now_playing);
            } else {
                mMp3AuditionPlay.setImageResource(R.mipmap.sc_mp3_ic_player_pause_playback);
            }
        }
    }

    /**
     * Hides the bar and then stops playback. Its only caller is the delete button, which has
     * already cleared isPlaying.
     */
    private void stopPlayAndHideView() {
        mMp3AuditionPlayView.setVisibility(View.GONE);
        playStop();
    }

    private void startPlayAndShowView() {
        mMp3AuditionPlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a new path into the controller and shows the bar with the playing icon. Without a
     * controller nothing changes, not even the flag.
     */
    private void playWithLog(String path) {
        if (mMp3PlayerController != null) {
            mMp3PlayerController.setPlayVideoPath(path);
            isPlaying = true;
            startPlayAndShowView();
            setPlayImage();
        }
    }

    /**
     * Returns early when the bar is hidden or when the progress bar, the controller or the player
     * view is missing.
     */
    private void updatePb() {
        if (mMp3AuditionPlayView.getVisibility() == View.GONE) {
            return;
        }
        if (mMp3AuditionPb == null) {
            return;
        }
        if (mMp3PlayerController == null) {
            return;
        }
        IBaseVideoView mp3View = mMp3PlayerController.getMP3View();
        if (mp3View == null) {
            return;
        }
        long duration = mp3View.getDuration();
        long currentPosition = mp3View.getCurrentPosition();
        // Both values are divided by 1000 before the int cast. A duration of 185000 and a position
        // of 62500 give a max of 185 and a progress of 62.
        mMp3AuditionPb.setMax((int) (duration / 1000));
        mMp3AuditionPb.setProgress((int) (currentPosition / 1000));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped, and the player controller, when present, is
        // destroyed and released.
        mSCCoursePresenter.onDetach();
        mSCCoursePresenter = null;
        if (mMp3PlayerController != null) {
            mMp3PlayerController.onDestroy();
            mMp3PlayerController = null;
        }
    }

    /**
     * Missing int extras default to 0, so a missing course_type selects recorded mode. Missing
     * string extras come back null, and the header setText calls then receive null.
     */
    private void getIntentValue() {
        Intent intent = getIntent();
        mCategoryId = intent.getIntExtra("category_id", 0);
        mCategoryName = intent.getStringExtra("category_name");
        mCourseName = intent.getStringExtra("course_name");

        mCourseId = intent.getIntExtra("course_id", 0);
        mCourseType = intent.getIntExtra("course_type", 0);
        scheduleCategoryNameView.setText(mCategoryName);
        scheduleCourseNameView.setText(mCourseName);

        mSecondCategoryId = intent.getIntExtra("secondCategoryId", 0);
        mSecondCategoryName = intent.getStringExtra("secondCategoryName");
    }

    @Override
    public void loadErrorView(boolean isEmpty) {
        if (isEmpty) {
            mLoadingDataStatusView.showEmptyView(getString(R.string.sc_course_schedule_detail_empty_notice));
        } else {
            mLoadingDataStatusView.showNetErrorView();
        }
        // 布局显示空时隐藏上面三个
        scheduleCategoryNameView.setVisibility(View.GONE);
        scheduleCourseNameView.setVisibility(View.GONE);
        scheduleCourseNameLeftView.setVisibility(View.GONE);

        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    //课程item点击事件
    private void onMP3ItemClick(TabScheduleMP3DetailListRes.TabScheduleMP3DetailBean lessonBean) {
        // Items without an audio URL are ignored and leave the bar unchanged.
        String audio_url = lessonBean.getAudio_url();
        if (TextUtils.isEmpty(audio_url)) {
            return;
        }
        // The cover image loads into the bar, with the default MP3 icon used both while loading
        // and on failure.
        Glide.with(this)
                .load(lessonBean.getProduct_pic())
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.sc_ic_mp3_lesson_default_icon)
                        .error(R.mipmap.sc_ic_mp3_lesson_default_icon)
                )
                .into(mMp3AuditionImage);
        mMp3AuditionName.setText(lessonBean.getTitle());
        playWithLog(audio_url);
    }

    //课程item点击事件
    private void onLessonItemClick(NewLessonListRes.CourseListBean.NewLessonBean lessonBean) {
        // This event is logged on every click, before the null check on the lesson.
        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseCatalogue_LessonsPage_clickAudition");//埋点 试听
        if (lessonBean != null) {
            // The demo-course record combines the clicked lesson's id and title with the course
            // and category values read from the intent.
            StatAgent.onDemoCourse(
                    this,
                    mCourseId,
                    mCourseName,
                    mCategoryId,
                    mCategoryName,
                    lessonBean.lesson_id,
                    lessonBean.title,
                    mSecondCategoryId,
                    mSecondCategoryName
            );
            // Opens trial playback for this lesson within mCourseId; the remaining arguments are
            // passed as null, null and 0L.
            AppRouter.startTrialVideoPlay(SCCourseScheduleDetailActivity.this,
                    null,
                    null,
                    lessonBean.lesson_id, mCourseId, 0L);
        }

    }

    private void getDataFromServer() {
        // Clears any earlier error or empty view before a new request in the mode chosen at
        // creation.
        mLoadingDataStatusView.setVisibility(View.GONE);
        switch (mCourseType) {
            case TAB_COURSE_LIVE:
                getLiveList();
                break;
            case TAB_COURSE_MP3:
                getMP3List();
                break;
            case TAB_COURSE_RECORD:
            default:
                getRecordList();
                break;
        }
    }

    private void getLiveList() {
        mSCCoursePresenter.getLiveList(mCourseId);
    }

    private void getRecordList() {
        mSCCoursePresenter.getRecordList(mCourseId);
    }

    private void getMP3List() {
        mSCCoursePresenter.getMP3AuditionCourse(mCourseId, TAB_COURSE_MP3);
    }

    @Override
    public void onGetLiveListSuccess(@NotNull TabScheduleLiveDetailListRes tabScheduleLiveDetailListRes) {
        // Nothing changes on screen when the response is unsuccessful or its data is null. An
        // empty list shows the empty notice, while a non-empty one reveals the header and replaces
        // the adapter's data.
        if (tabScheduleLiveDetailListRes.isSuccessful()) {
            if (tabScheduleLiveDetailListRes.data != null) {
                List<TabScheduleLiveDetailBean> data = tabScheduleLiveDetailListRes.data;
                if (data.size() > 0) {
                    scheduleCategoryNameView.setVisibility(View.VISIBLE);
                    scheduleCourseNameView.setVisibility(View.VISIBLE);
                    scheduleCourseNameLeftView.setVisibility(View.VISIBLE);
                    if (mCourseScheduleLiveAdapter != null) {
                        mCourseScheduleLiveAdapter.setData(data);
                        mCourseScheduleLiveAdapter.notifyDataSetChanged();
                    }
                } else {
                    loadErrorView(true);
                }
            }
        }
    }

    @Override
    public void onGetLiveListFailure() {

    }

    @Override
    public void onGetRecordListSuccess(@NotNull NewLessonListRes newLessonListRes) {
        // Only lessonList decides the outcome here. A null list shows the empty notice, and any
        // non-null list, even one with no items, reveals the header and goes to the adapter.
        if (newLessonListRes.isSuccessful()) {
            if (newLessonListRes.data != null) {
                List<NewLessonListRes.CourseListBean.NewLessonBean> data = newLessonListRes.data.lessonList;
                if (data != null) {
                    scheduleCategoryNameView.setVisibility(View.VISIBLE);
                    scheduleCourseNameView.setVisibility(View.VISIBLE);
                    scheduleCourseNameLeftView.setVisibility(View.VISIBLE);
                    if (mCourseScheduleRecordAdapter != null) {
                        mCourseScheduleRecordAdapter.setData(data);
                        mCourseScheduleRecordAdapter.notifyDataSetChanged();
                    }
                } else {
                    loadErrorView(true);
                }
            }
        }
    }

    @Override
    public void onGetRecordListFailure() {

    }

    @Override
    public void onGetMP3AuditionCourseSuccess(@NotNull TabScheduleMP3DetailListRes tabScheduleMP3DetailList) {
        // An unsuccessful response or null data leaves the screen as it is. Otherwise the header
        // is shown and the list is handed to the MP3 adapter.
        if (tabScheduleMP3DetailList.isSuccessful()) {
            if (tabScheduleMP3DetailList.data != null) {
                List<TabScheduleMP3DetailListRes.TabScheduleMP3DetailBean> data = tabScheduleMP3DetailList.data;
                if (data != null) {
                    scheduleCategoryNameView.setVisibility(View.VISIBLE);
                    scheduleCourseNameView.setVisibility(View.VISIBLE);
                    scheduleCourseNameLeftView.setVisibility(View.VISIBLE);
                    if (mCourseScheduleMP3Adapter != null) {
                        mCourseScheduleMP3Adapter.setData(data);
                        mCourseScheduleMP3Adapter.notifyDataSetChanged();
                    }
                } else {
                    loadErrorView(true);
                }
            }
        }
    }

    @Override
    public void onGetMP3AuditionCourseFailure() {

    }

    /**
     * Of these controller callbacks, only updateEverySecond does anything: it refreshes the
     * audition progress bar through updatePb.
     */
    private MP3PlayerController.IControllerListener mMp3PlayerControllerListener = new MP3PlayerController.IControllerListener() {

        @Override
        public void barDragEnd() {

        }

        @Override
        public void playerFinish() {
        }

        @Override
        public void playerPrepared() {

        }

        @Override
        public void playerError() {
        }

        @Override
        public void onUploadByIntervalHandler() {

        }

        @Override
        public void updateEverySecond() {
            updatePb();
        }
    };

}
