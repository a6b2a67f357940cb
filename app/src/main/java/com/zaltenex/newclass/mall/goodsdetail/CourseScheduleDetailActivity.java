/*
 * Lists the lessons of one course that was opened from a course schedule. It shows either a
 * live-session list or a recorded-lesson list, chosen by the course type passed in the intent.
 * onCreate finds the views, reads the intent extras (which also fills the two header labels), and
 * installs the adapter that matches the type before getDataFromServer routes to getLiveList or
 * getRecordList. Each request shows a progress dialog and then either fills the adapter and
 * reveals the header, or passes loadErrorView a flag that picks between the empty notice and the
 * network error. Tapping a recorded lesson logs statistics and opens trial video playback.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.TabScheduleLiveDetailBean;
import com.edu24.data.server.response.NewLessonListRes;
import com.edu24.data.server.response.TabScheduleLiveDetailListRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.base.MallBaseActivity;
import com.zaltenex.newclass.mall.goodsdetail.adapter.CourseScheduleLiveAdapter;
import com.zaltenex.newclass.mall.goodsdetail.adapter.CourseScheduleRecordAdapter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Description :点击课程表课程时跳转到的课程详情
 */
public class CourseScheduleDetailActivity extends MallBaseActivity {
    private TextView scheduleCategoryNameView;
    private TextView scheduleCourseNameView;
    private View scheduleCourseNameLeftView;
    private String mCategoryName; //分类名称
    private String mCourseName; //课程名称
    private int mCourseId;
    private int mCategoryId;
    private int mCourseType;

    /**
     * Only one of the two adapters is created, according to mCourseType. The other stays null,
     * which is why the response handlers check for null before using it.
     */
    private CourseScheduleRecordAdapter mCourseScheduleRecordAdapter;
    private CourseScheduleLiveAdapter mCourseScheduleLiveAdapter;

    private LoadingDataStatusView mLoadingDataStatusView;

    /**
     * Passed on unchanged to trial playback as the course group id.
     */
    private int mGroupId;    //课程组id
    /**
     * mCourseType is compared only with TAB_COURSE_LIVE. Any other value, including 0 or an
     * unknown type, takes the recorded-lesson path.
     */
    private static final int TAB_COURSE_RECORD = 0;    //0：录播
    private static final int TAB_COURSE_LIVE = 13;    //13: 直播体验


    /**
     * @param context
     * @param categoryId        一级分类的ID
     * @param categoryName      一级分类的Name
     * @param courseName        课程名称
     * @param courseId          课程ID
     * @param courseType        此课程直播or录播
     * @param secondCategoryId
     * @param secondCategoryName
     * @param groupId            课程组id
     */
    public static void showActivity(Context context
            , int categoryId
            , String categoryName
            , String courseName
            , int courseId
            , int courseType
            , int secondCategoryId
            , String secondCategoryName
            , int groupId) {
        // Every key written here must match the one read in getIntentValue. The second-category
        // values are used only for the statistics sent in onLessonItemClick.
        Intent intent = new Intent(context, CourseScheduleDetailActivity.class);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("course_name", courseName);
        intent.putExtra("course_id", courseId);
        intent.putExtra("course_type", courseType);
        intent.putExtra("secondCategoryId", secondCategoryId);
        intent.putExtra("secondCategoryName", secondCategoryName);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }


    private int mSecondCategoryId;
    private String mSecondCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_course_schedule_detail);

        scheduleCategoryNameView = findViewById(R.id.schedule_detail_category_name);
        scheduleCourseNameView = findViewById(R.id.schedule_detail_course_name);
        scheduleCourseNameLeftView = findViewById(R.id.schedule_detail_course_name_left_view);
        RecyclerView recyclerView = findViewById(R.id.schedule_detail_recycler_view);
        mLoadingDataStatusView = findViewById(R.id.schedule_loading_status_layout);
        mLoadingDataStatusView.setLoadingBackgroundColor(Color.WHITE);
        // Tapping the status view retries the full request for the current course type.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer();
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, 1));
        // Must run after the header views are found, because it sets their text. It must also run
        // before the switch below, because it is where mCourseType is assigned.
        getIntentValue();

        switch (mCourseType) {
            case TAB_COURSE_LIVE:
                mCourseScheduleLiveAdapter = new CourseScheduleLiveAdapter(CourseScheduleDetailActivity.this);
                recyclerView.setAdapter(mCourseScheduleLiveAdapter);
                break;
            default:
                mCourseScheduleRecordAdapter = new CourseScheduleRecordAdapter(CourseScheduleDetailActivity.this);
                // Only the recorded-lesson adapter gets an item click listener, so live entries
                // open nothing from this screen.
                mCourseScheduleRecordAdapter.setOnCourseScheduleLessonItemClickListener(new CourseScheduleRecordAdapter.OnCourseScheduleLessonItemClickListener() {
                    @Override
                    public void onCourseScheduleLessonItemClick(NewLessonListRes.CourseListBean.NewLessonBean bean) {
                        onLessonItemClick(bean);
                    }
                });
                recyclerView.setAdapter(mCourseScheduleRecordAdapter);
                break;
        }

        getDataFromServer();
    }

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
        mGroupId = intent.getIntExtra("groupId", 0);
    }

    /**
     * 加载错误页面
     */
    private void loadErrorView(boolean isNoData) {
        // isNoData picks the empty notice, while false picks the network error view. In both cases
        // the header labels and their left marker are hidden so the status view stands alone.
        if (isNoData) {
            mLoadingDataStatusView.showEmptyView(getString(R.string.mall_course_schedule_detail_empty_notice));
        } else {
            mLoadingDataStatusView.showNetErrorView();
        }
        scheduleCategoryNameView.setVisibility(View.GONE);
        scheduleCourseNameView.setVisibility(View.GONE);
        scheduleCourseNameLeftView.setVisibility(View.GONE);

        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    /**
     * 课程列表点击事件
     */
    private void onLessonItemClick(NewLessonListRes.CourseListBean.NewLessonBean selectedLesson) {
        // The click event is logged before the null check, so it is counted even when no lesson is
        // passed.
        StatAgent.onEvent(getApplicationContext(), "Home_CourseDetail_CourseCatalogue_LessonsPage_clickAudition");
        if (selectedLesson != null) {
            StatAgent.onDemoCourse(this
                    , mCourseId
                    , mCourseName
                    , mCategoryId
                    , mCategoryName
                    , selectedLesson.lesson_id
                    , selectedLesson.title
                    , mSecondCategoryId
                    , mSecondCategoryName
            );
            /*
            * @param context
            @param trialliveRoomInfo  直播课程的对象实体，此页面 暂时都传null
            @param trailLives 直播课程的具体直播时段列表，此页面暂时都传null
            @param trialVideoId 录播课程的videoId
            @param courseId
            @param year 暂时都传0
            @param groupId 课程组id
            * */
            AppRouter.startTrialVideoPlay(this, null, null, selectedLesson.lesson_id, mCourseId, 0L, mGroupId);
        }
    }

    /**
     * 请求课程列表
     */
    private void getDataFromServer() {
        // Hides the status view before requesting, so a retry starts without the previous error on
        // screen. The switch matches the one in onCreate, which guarantees the adapter that
        // receives the result is the one that was created.
        mLoadingDataStatusView.setVisibility(View.GONE);
        switch (mCourseType) {
            case TAB_COURSE_LIVE:
                getLiveList();
                break;
            default:
                getRecordList();
                break;
        }
    }

    private void getLiveList() {

        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        // Outcomes are handled as follows. A success with a non-empty list fills the adapter and
        // shows the header. A success with an empty list, or a failure with status code 30001,
        // shows the empty notice. Any other failure, a missing status, or a thrown error shows the
        // network error.
        mCompositeSubscription.add(serverApi.getTabScheduleCourseLiveDetail(mCourseId, ServiceFactory.getAccountService().getHqToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CourseScheduleDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TabScheduleLiveDetailListRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        loadErrorView(false);
                    }

                    @Override
                    public void onNext(TabScheduleLiveDetailListRes tabScheduleLiveDetailListRes) {
                        if (tabScheduleLiveDetailListRes.isSuccessful() && tabScheduleLiveDetailListRes.data != null) {
                            List<TabScheduleLiveDetailBean> tabScheduleLiveDetailBeenList = tabScheduleLiveDetailListRes.data;
                            if (tabScheduleLiveDetailBeenList.size() > 0) {
                                scheduleCategoryNameView.setVisibility(View.VISIBLE);
                                scheduleCourseNameView.setVisibility(View.VISIBLE);
                                scheduleCourseNameLeftView.setVisibility(View.VISIBLE);
                                if (mCourseScheduleLiveAdapter != null) {
                                    mCourseScheduleLiveAdapter.setData(tabScheduleLiveDetailBeenList);
                                    mCourseScheduleLiveAdapter.notifyDataSetChanged();
                                }
                            } else {
                                loadErrorView(true);
                            }
                        } else {
                            if (tabScheduleLiveDetailListRes.mStatus != null) {
                                if (tabScheduleLiveDetailListRes.mStatus.code == 30001) {
                                    loadErrorView(true);
                                } else {
                                    loadErrorView(false);
                                }
                            } else {
                                loadErrorView(false);
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as getLiveList, but the lesson list is read from data.lessonList. Only a null list
     * counts as empty, so a non-null empty list shows the header with no rows instead of the empty
     * notice.
     */
    private void getRecordList() {

        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        mCompositeSubscription.add(serverApi.getLessonListByCourseId(mCourseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CourseScheduleDetailActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewLessonListRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtil.dismiss();
                        loadErrorView(false);
                    }

                    @Override
                    public void onNext(NewLessonListRes newLessonListRes) {
                        if (newLessonListRes.isSuccessful() && newLessonListRes.data != null) {
                            List<NewLessonListRes.CourseListBean.NewLessonBean> newLessonBeanList = newLessonListRes.data.lessonList;
                            if (newLessonBeanList != null) {
                                scheduleCategoryNameView.setVisibility(View.VISIBLE);
                                scheduleCourseNameView.setVisibility(View.VISIBLE);
                                scheduleCourseNameLeftView.setVisibility(View.VISIBLE);
                                if (mCourseScheduleRecordAdapter != null) {
                                    mCourseScheduleRecordAdapter.setData(newLessonBeanList);
                                    mCourseScheduleRecordAdapter.notifyDataSetChanged();
                                }
                            } else {
                                loadErrorView(true);
                            }
                        } else {
                            // As in the live request, status code 30001 maps to the empty notice,
                            // and every other failure maps to the network error.
                            if (newLessonListRes.mStatus != null) {
                                if (newLessonListRes.mStatus.code == 30001) {
                                    loadErrorView(true);
                                } else {
                                    loadErrorView(false);
                                }
                            } else {
                                loadErrorView(false);
                            }
                        }
                    }
                }));
    }

}
