/*
 * Runs the recorded-course study page. It reads course identifiers from intent extras, builds the
 * video controller and a tips view, and attaches a presenter. The presenter loads lessons and
 * reports back through the view callbacks. Those callbacks fill two parallel lists:
 * mCourseDBLessonList holds per-lesson study data and mCourseRecordBeanList holds the playable
 * beans. Code that picks a lesson uses the same index in both lists and checks that the lesson id
 * matches before playing. Local broadcasts refresh homework state or skip past a paragraph. The
 * menu actions lead to download, evaluation, FAQ, homework and casting.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.RecordDetailListModel;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.pageradapter.BaseCourseViewPagerAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseRecordContractV1;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseRecordDetailV1Presenter;
import com.zaltenex.newclass.studycenter.coursedetail.widget.LiveInfoTipsView;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.video.StudyCenterMediaController;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductLessonListWithLogModel;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;
import com.lorlanex.android.studycenter.model.ProductRecordLessonListModel;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuideWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one recorded course. It fills the inherited player, tab and progress views from
 * presenter callbacks and keeps the selected lesson in step across the controller, the lesson-list
 * fragment and the other tabs.
 */
public class CourseRecordDetailActivity extends BaseCourseDetailActivity implements View.OnClickListener, CourseRecordContractV1.ICourseRecordDetailView {

    /**
     * Course info block under the player; its click goes to onClick, which only delegates to the
     * base class.
     */
    private View mContentInfoView;

    private List<ProductRecordLessonListModel> mHomeWorkModelsList = new ArrayList<>();//有作业的资源列表
    /**
     * Lesson list models from the last successful load; passed back to the presenter when lesson
     * info is refreshed.
     */
    private List<ProductRecordLessonListModel> mLessonListModelsList;
    /**
     * Per-lesson study records, indexed by play position. They drive the finish and update counts,
     * the update flags, the homework entry and the index-to-lesson lookups.
     */
    private List<ProductRecordLessonInfo> mCourseDBLessonList;
    /**
     * Playable beans for the current group, handed to the controller as the same reference so both
     * index the same items.
     */
    private List<CourseRecordDetailBean> mCourseRecordBeanList;
    /**
     * Value reported by the presenter; only forwarded to the list fragment as its class type view.
     */
    private int mLastPlayType;
    /**
     * Set by the presenter; decides whether the homework menu item shows a toast instead of doing
     * anything.
     */
    private boolean mIsCourseHaveHomework;
    /**
     * Course row reloaded from the database on each download click and handed to the dialog.
     */
    private Course mCurrentCourse;
    /**
     * Bean groups keyed by type; setCourseRecordBeanList(int, List) swaps in the group whose type
     * matches.
     */
    private List<RecordDetailListModel> mRecordDetailListModels;
    private static final int ITEM_ENABLE_TRUE = 1;

    /**
     * Created and attached in initView; most loading and logging calls go through it, so it must
     * exist before any of them run.
     */
    private CourseRecordDetailV1Presenter mCourseRecordDetailPresenter;
    /**
     * Shown in place of the player when the selected lesson has no playable video.
     */
    private LiveInfoTipsView mLiveInfoTipsView;

    /**
     * Launches with no extras, so onCreate falls back to id 0 and lesson ids of -1.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, CourseRecordDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * The update and finish counts passed here only seed the header; refreshProductFinishState
     * replaces them once a non-empty lesson list arrives.
     */
    public static void showActivity(Context context, int courseId, int categoryId, int goodsId, String productName, int haveUpdateCount, int haveFinishCount, int secondCategory, long orderId) {
        Intent intent = new Intent(context, CourseRecordDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        intent.putExtra("extra_update_count", haveUpdateCount);
        intent.putExtra("extra_finish_count", haveFinishCount);
        intent.putExtra("extra_second_category", secondCategory);
        intent.putExtra("extra_order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * The updated-lesson id list is attached only when non-null; setUpdateLesson later flags the
     * matching lessons.
     */
    public static void showActivity(Context context, int courseId, int categoryId, int goodsId, String productName, int haveUpdateCount, int haveFinishCount, int secondCategory, long orderId, ArrayList<Integer> updateLessondId) {
        Intent intent = new Intent(context, CourseRecordDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        intent.putExtra("extra_update_count", haveUpdateCount);
        intent.putExtra("extra_finish_count", haveFinishCount);
        intent.putExtra("extra_second_category", secondCategory);
        intent.putExtra("extra_order_id", orderId);
        if (updateLessondId != null) {
            intent.putIntegerArrayListExtra("extra_update_lesson_id", updateLessondId);
        }
        context.startActivity(intent);
    }

    /**
     * Also passes the lesson to enter and the last played lesson; when these extras are absent,
     * onCreate reads -1 for both.
     */
    public static void showActivity(Context context, int courseId, int categoryId, int goodsId, String productName, int haveUpdateCount, int haveFinishCount, int secondCategory, long orderId, ArrayList<Integer> updateLessondId, long enterPlayLessonId, long lastPlayLessonId) {
        Intent intent = new Intent(context, CourseRecordDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        intent.putExtra("extra_update_count", haveUpdateCount);
        intent.putExtra("extra_finish_count", haveFinishCount);
        intent.putExtra("extra_second_category", secondCategory);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_enter_play_lesson", enterPlayLessonId);
        intent.putExtra("extra_last_play_lesson", lastPlayLessonId);
        if (updateLessondId != null) {
            intent.putIntegerArrayListExtra("extra_update_lesson_id", updateLessondId);
        }
        context.startActivity(intent);
    }

    /**
     * Passes a paper id; this variant omits the update and finish counts, so they read as 0.
     */
    public static void showActivity(Context context, int courseId, int categoryId, int goodsId, String productName, int secondCategory, long enterPlayLessonId, long orderId, int paperId) {
        Intent intent = new Intent(context, CourseRecordDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        intent.putExtra("extra_second_category", secondCategory);
        intent.putExtra("extra_enter_play_lesson", enterPlayLessonId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_paper_id", paperId);
        context.startActivity(intent);
    }

    /**
     * Minimal variant: no order id or counts, so onCreate reads 0 for them.
     */
    public static void showActivity(Context context, int courseId, int categoryId, int goodsId, String productName, int secondCategory, long enterPlayLessonId) {
        Intent intent = new Intent(context, CourseRecordDetailActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_product_name", productName);
        intent.putExtra("extra_second_category", secondCategory);
        intent.putExtra("extra_enter_play_lesson", enterPlayLessonId);
        //非Activity的context启动时需要设置IntentFlag
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Extras are copied into the inherited fields before super.onCreate. initView runs after
     * super.onCreate because it uses inherited views such as mContentLayout and
     * mVideoEvaluateView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mCoursePlayType = 1;
        mCourseId = getIntent().getIntExtra("extra_course_id", 0);
        mCategoryId = getIntent().getIntExtra("extra_category_id", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mProductName = getIntent().getStringExtra("extra_product_name");
        mHaveUpdateCount = getIntent().getIntExtra("extra_update_count", 0);
        mHaveFinishCount = getIntent().getIntExtra("extra_finish_count", 0);
        mSecondCategory = getIntent().getIntExtra("extra_second_category", 0);
        // -1 marks "no lesson requested"; the value goes to the presenter unchanged.
        mEnterPlayLessonId = getIntent().getLongExtra("extra_enter_play_lesson", -1L);
        mLastPlayLessonId = getIntent().getLongExtra("extra_last_play_lesson", -1L);
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        // May be null when no list was passed; setUpdateLesson checks for that.
        mUpdateLessonIds = getIntent().getIntegerArrayListExtra("extra_update_lesson_id");
        mPaperId = getIntent().getIntExtra("extra_paper_id", 0);

        YLog.info(this, "course-path: record product:" + mProductName);
        super.onCreate(savedInstanceState);
        initView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_homework_finish");
        intentFilter.addAction("action_save_quetion_record");
        // Both receivers are registered after initView, because their handlers use the presenter
        // and the controller created there. They are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        IntentFilter paragraphFilter = new IntentFilter("sc_pass_paragraph");
        LocalBroadcastManager.getInstance(this).registerReceiver(mParagraphReceiver,  paragraphFilter);
    }

    /**
     * Unregisters the two receivers registered in onCreate and detaches both presenters. Each
     * presenter is null-checked because it may not have been created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mParagraphReceiver);
        if (mGetGoodsGroupInfoPresenter != null) {
            mGetGoodsGroupInfoPresenter.onDetach();
        }
        if (mCourseRecordDetailPresenter != null) {
            mCourseRecordDetailPresenter.onDetach();
        }
    }

    /**
     * Order matters here. The controller and tips view are built and added before the presenter
     * exists. The enter-play lesson id is set before getLessonAllList starts the load, so the
     * presenter already has it when results come back.
     */
    private void initView() {
        mVideoEvaluateView.setLessonParam(mGoodsId, mCourseId);
        mCourseType.setImageResource(R.mipmap.sc_icon_video);
        mContentInfoView = findViewById(R.id.course_content_info_layout);
        mRecordPlayerController = new StudyCenterMediaController(this);
        mRecordPlayerController.setTaskPlayType(0, mCourseId, mSecondCategory);
        // Paragraph taps inside the controller are forwarded to the activity's inherited
        // enterParagraphDetail.
        mRecordPlayerController.setOnEventListener(new StudyCenterMediaController.OnEventListener() {
            @Override
            public void enterParagraphDetail(CSProParagraphInfo paragraphInfo) {
                CourseRecordDetailActivity.this.enterParagraphDetail(paragraphInfo);
            }
        });
        mLiveInfoTipsView = new LiveInfoTipsView(mSecondCategory, mCategoryId, mGoodsId, mCourseId, mOrderId, this);
        mContentLayout.addView(mLiveInfoTipsView);
        mContentLayout.addView(mRecordPlayerController);
        mContentInfoView.setOnClickListener(this);
        initVideoViews();
        initViewPager();
        // Built with the server API, category and goods ids; onAttach binds this activity as the
        // view that receives callbacks.
        mCourseRecordDetailPresenter = new CourseRecordDetailV1Presenter<>(this, DataApiFactory.getInstance().getServerApi(), mCategoryId, mGoodsId);
        mCourseRecordDetailPresenter.onAttach(this);
        mCourseRecordDetailPresenter.setEnterPlayLessonId(mEnterPlayLessonId);
        getLessonAllList();
        // Its answer arrives in onGetIsCanAskResult, which is where the tab adapter gets created.
        checkFaqPermission();
    }

    /**
     * Replaces the bean list and gives the controller the same list. Positions used later are
     * therefore valid for both the activity and the controller.
     */
    public void setCourseRecordBeanList(List<CourseRecordDetailBean> courseRecordBeanList) {
        mCourseRecordBeanList = courseRecordBeanList;
        mRecordPlayerController.setCourseRecordBeansList(mCourseRecordBeanList);
    }

    /**
     * Selects the first group whose type equals view_position_count. It then swaps in its beans
     * and the given lessons and recounts progress. If the group list is null or empty, or no type
     * matches, nothing changes.
     */
    public void setCourseRecordBeanList(int view_position_count, List<ProductRecordLessonInfo> currentDBLessons) {
        if (mRecordDetailListModels != null && mRecordDetailListModels.size() > 0) {
            for (RecordDetailListModel recordDetailListModel : mRecordDetailListModels) {
                if (view_position_count == recordDetailListModel.getType()) {
                    mCourseRecordBeanList = recordDetailListModel.getRecordDetailBeanList();
                    mRecordPlayerController.setCourseRecordBeansList(mCourseRecordBeanList);
                    mCourseDBLessonList = currentDBLessons;
                    refreshProductFinishState();
                    return;
                }
            }
        }
    }

    /**
     * Plays only when position is in range and the bean there has the same lesson id; anything
     * else is ignored. For example, position 3 in a 3-bean list does nothing. Barrage clearing and
     * saving the previous lesson happen before the controller switches beans, so the old lesson's
     * progress is saved first.
     */
    public void setCurrentCourseRecordDetailBean(int position, int lessonId) {
        if (mCourseRecordBeanList != null && mCourseRecordBeanList.size() > position && mCourseRecordBeanList.get(position).mLessonId == lessonId) {
            CourseRecordDetailBean courseRecordDetailBean = mCourseRecordBeanList.get(position);
            //清除弹幕
            clearBarrage();
            //保存且上传lessonid其他课
            saveAndUploadLessonByPlayOtherLesson();
            mRecordPlayerController.setCurrentCourseRecordDetailBean(courseRecordDetailBean, true);
            mRecordPlayerController.setPlayVideoPath(true);
            // A lesson counts as playable if the bean reports a valid video or has a non-empty
            // play URL. Only then is the last click logged and the watch timer restarted.
            if (courseRecordDetailBean.isValidVideo() || !TextUtils.isEmpty(courseRecordDetailBean.getPlayVideoUrl())) {
                showVideoView(true);
                mCourseRecordDetailPresenter.submitUserGoodsLastClickLog(mGoodsId, mCourseId, lessonId);
                mStartWatchTime = System.currentTimeMillis();//获取系统当前时间
            } else {
                setInvalidVideoView(courseRecordDetailBean.mVideoName);
            }
        }
    }

    /**
     * Hides the player and shows the not-updated tip with the lesson name.
     */
    public void setInvalidVideoView(String lessonName) {
        showVideoView(false);
        if (mLiveInfoTipsView != null) {
            mLiveInfoTipsView.setRecordNotUpdated(lessonName);
        }
    }

    /**
     * The player and the tips view are always shown in opposite states. Hiding the player also
     * pauses it so audio does not keep running behind the tip.
     */
    public void showVideoView(boolean needShowVideoView) {
        if (mRecordPlayerController != null) {
            if (needShowVideoView) {
                mRecordPlayerController.setVisibility(View.VISIBLE);
            } else {
                mRecordPlayerController.setVisibility(View.INVISIBLE);
                mRecordPlayerController.pauseMediaByOtherClick();
            }
        }

        if (mLiveInfoTipsView != null) {
            if (needShowVideoView) {
                mLiveInfoTipsView.setVisibility(View.INVISIBLE);
            } else {
                mLiveInfoTipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Falls back to index 0 when the controller is missing.
     */
    public int getCurrentVideoIndex() {
        if (mRecordPlayerController != null) {
            return mRecordPlayerController.getCurrentCourseIndex();
        }
        return 0;
    }

    /**
     * position must be a valid index into mCourseDBLessonList; only nulls are checked. An early
     * return when the fragment or list is missing also skips the last-click log below.
     */
    @Override
    protected void setCurrentVideoIndex(int position) {
        if (mViewPagerAdapter != null) {
            CourseRecordListFragment courseRecordListFragment = getCourseRecordListFragmentFormAdapter();
            if (courseRecordListFragment == null || mCourseDBLessonList == null) return;
            ProductRecordLessonInfo recordLessonInfo = mCourseDBLessonList.get(position);
            courseRecordListFragment.setCurrentPlayItem(recordLessonInfo);
            // Every other tab, the paragraph points and the FAQ tab are refreshed for the same
            // lesson, so they stay in step with the highlighted row.
            refreshOtherFragmentArgument(recordLessonInfo.getSafeLesson_id());
            refreshResourceParagraphs(recordLessonInfo.getResource_id());
            refreshFAQCourseListFragment(recordLessonInfo.getSafeLesson_id(),0);
        }

        // Logs the lesson the controller currently holds, which is not necessarily the lesson at
        // position.
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            mCourseRecordDetailPresenter.submitUserGoodsLastClickLog(mGoodsId, mCourseId, mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId);
        }
    }

    /**
     * Highlights and scrolls the list row only. It does not refresh the other tabs and does not
     * log. Callers do those steps themselves.
     */
    private void setCurrentVideoIndexWithScroll(int position) {
        if (mViewPagerAdapter != null) {
            CourseRecordListFragment courseRecordListFragment = getCourseRecordListFragmentFormAdapter();
            if (courseRecordListFragment == null || mCourseDBLessonList == null) return;
            ProductRecordLessonInfo recordLessonInfo = mCourseDBLessonList.get(position);
            courseRecordListFragment.setCurrentPlayItem(recordLessonInfo);
            courseRecordListFragment.scrollAdapterViewToPosition(position);
        }
    }

    /**
     * Picks the lesson to play from mLastPlayPosition when it is in range, otherwise from index 0.
     * With 10 lessons, a last position of 5 plays and scrolls to item 5, while 12 or 0 falls back
     * to item 0.
     */
    @Override
    public void onLoadLessonListSuccess(ProductLessonListWithLogModel result) {
        if (mCourseDBLessonList != null && mCourseDBLessonList.size() > 0) {
            int lessonId = 0;
            long resourceId = 0L;
            if (mLastPlayPosition > 0 && mLastPlayPosition < mCourseDBLessonList.size()) {
                lessonId = mCourseDBLessonList.get(mLastPlayPosition).getSafeLesson_id();
                resourceId = mCourseDBLessonList.get(mLastPlayPosition).getResource_id();
                setCurrentCourseRecordDetailBean(mLastPlayPosition, lessonId);
                // The scroll variant does not refresh the FAQ tab, so that is done here
                // explicitly; the else branch gets it through setCurrentVideoIndex.
                setCurrentVideoIndexWithScroll(mLastPlayPosition);
                refreshFAQCourseListFragment(lessonId, 0);
            } else {
                lessonId = mCourseDBLessonList.get(0).getSafeLesson_id();
                resourceId = mCourseDBLessonList.get(0).getResource_id();
                setCurrentCourseRecordDetailBean(0, lessonId);
                setCurrentVideoIndex(0);
            }
            // Both branches end by pointing the other tabs and the paragraph request at the chosen
            // lesson and resource.
            refreshOtherFragmentArgument(lessonId);
            refreshResourceParagraphs(resourceId);
        }

        if (result != null && result.lessonListModels != null) {
            mLessonListModelsList = result.lessonListModels;
            // Progress is recomputed only when at least one lesson model came back.
            if (mLessonListModelsList.size() >= 1) {
                refreshProductFinishState();
            }
        }
        mRecordPlayerController.showCastView();
        // Posted to the pager's queue, so the guide appears after the work already queued on the
        // main thread, rather than during this callback.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                handleShowNewGuide();
            }
        });
    }

    /**
     * 刷新课程的完成状态
     */
    private void refreshProductFinishState() {
        // Falls back to the course name stored in the database when the intent carried no product
        // name.
        if (TextUtils.isEmpty(mProductName)) {
            Course course = DbStore.g().getCourseStorage().getCourseByClassId(mCourseId, StudyCenterUserHelper.getUserId());
            if (course != null) {
                mProductName = course.name;
                mProductNameView.setText(mProductName);
            }
        }

        if (mCourseDBLessonList != null && mCourseDBLessonList.size() > 0) {
            int finishCount = 0;
            int updateCount = 0;
            // A lesson counts as finished when its study progress is 1 and as updated when its
            // status is 1. For example, 8 updated and 4 finished gives 100*4/8 = 50 on the ring.
            // Integer division rounds down, so 1 of 3 shows 33.
            for (int i = 0; i < mCourseDBLessonList.size(); i++) {
                if (mCourseDBLessonList.get(i).getSafeStudyProgress() == 1) finishCount += 1;
                if (mCourseDBLessonList.get(i).getSafeStatus() == 1) updateCount += 1;
            }
            mHaveFinishCount = finishCount;
            mHaveUpdateCount = updateCount;
            // Guards the division; with zero updated lessons the ring keeps its old value while
            // the text still shows 0/0.
            if (mHaveUpdateCount > 0)
                mRingProgressBar.setProgress(100 * mHaveFinishCount / mHaveUpdateCount);
            mProductUpdateStatusView.setText(getString(R.string.product_update_finish_info, mHaveFinishCount, mHaveUpdateCount));
        }
    }

    /**
     * Update flags are applied before the list goes to the fragment so the fragment shows them.
     * The list is stored even when no fragment is attached yet.
     */
    @Override
    public void setCurrentLessonList(List<ProductRecordLessonInfo> currentDBLessonList, List<ProductRecordLessonListModel> lessonListModels) {
        mCourseDBLessonList = currentDBLessonList;
        setUpdateLesson();
        CourseRecordListFragment courseRecordListFragment = getCourseRecordListFragmentFormAdapter();
        if (courseRecordListFragment == null) return;
        courseRecordListFragment.setDBLessonList(mCourseDBLessonList);
        courseRecordListFragment.setLessonListModelsList(lessonListModels);
        courseRecordListFragment.setClassTypeView(mLastPlayType);
    }

    /**
     * For each positive id in mUpdateLessonIds, marks every lesson with that id. Null and
     * non-positive ids are skipped. Flags are only ever set to true here, never cleared.
     */
    private void setUpdateLesson() {
        if (mUpdateLessonIds != null && mUpdateLessonIds.size() > 0) {
            for (Integer updateLessonId : mUpdateLessonIds) {
                if (updateLessonId != null && updateLessonId > 0) {
                    if (mCourseDBLessonList != null && mCourseDBLessonList.size() > 0) {
                        for (ProductRecordLessonInfo dbLesson : mCourseDBLessonList) {
                            if (dbLesson.getSafeLesson_id() == updateLessonId) {
                                dbLesson.setUpdateLesson(true);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setLastPlayType(int lastPlayType) {
        mLastPlayType = lastPlayType;
    }

    /**
     * The groups are stored first so setCourseRecordBeanList(int, List) can later switch between
     * them. The given list becomes the initial playing list.
     */
    @Override
    public void setRecordDetailListModels(List<RecordDetailListModel> recordDetailListModels, List<CourseRecordDetailBean> courseBeanList) {
        mRecordDetailListModels = recordDetailListModels;
        setCourseRecordBeanList(courseBeanList);
    }

    /**
     * Read in onLoadLessonListSuccess to choose the lesson to resume.
     */
    @Override
    public void setLastPlayIndex(int lastPlayPosition) {
        mLastPlayPosition = lastPlayPosition;
    }

    @Override
    public void onLoadLessonListFailure() {
    }

    /**
     * Study-log sync finished; the list fragment redraws lesson states if it is attached.
     */
    @Override
    public void onLoadSynVideoLogSuccess() {
        CourseRecordListFragment courseRecordListFragment = getCourseRecordListFragmentFormAdapter();
        if (courseRecordListFragment != null) {
            courseRecordListFragment.notifyLessonStudyState();
        }
    }

    /**
     * Uses the application context rather than the activity.
     */
    @Override
    public DownloadManager getDownloadManager() {
        return DownloadManager.getInstance(getApplicationContext());
    }

    @Override
    protected void setViewSize(View view, int width, int height) {
        super.setViewSize(view, width, height);
    }

    @Override
    public void setIsCourseHaveHomework(boolean isCourseHaveHomework) {
        this.mIsCourseHaveHomework = isCourseHaveHomework;
        YLog.info(this, "setIsCourseHaveHomework: " + mIsCourseHaveHomework);
    }

    /**
     * Reloads the course from the database on each click. The dialog height is the screen height
     * minus the top of the content info block. For example, 1920 − 600 gives 1320, so the dialog
     * covers the area below the player.
     */
    @Override
    protected void onDownloadFucClick() {
        StatAgent.onEvent(getApplicationContext(), "RecordedCourse_more_clickVideoDownload");

        super.onDownloadFucClick();
        mCurrentCourse = DbStore.g().getCourseStorage().getCourseByClassId(mCourseId, StudyCenterUserHelper.getUserId());
        DownloadDialog dialog = new DownloadDialog();
        dialog.setHeight(DisplayUtils.getScreenHeight(this)
                - findViewById(R.id.course_content_info_layout).getTop());
        dialog.setMLessonType(0);
        dialog.setMCurrentCourse(mCurrentCourse);
        dialog.setMProductId(mCourseId);
        // A null product name is passed as an empty string.
        dialog.setMProductName(mProductName == null ? "" : mProductName);
        dialog.setMGoodsId(mGoodsId);
        // The dialog only gets a current lesson when the controller has a selected bean.
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            dialog.setCurrentLessonId(mRecordPlayerController.getCurrentCourseRecordDetailBean().mLessonId);
        }
        dialog.show(getSupportFragmentManager(), DownloadDialog.class.getName());
    }

    /**
     * Without a selected bean, a toast is shown and the base handler is not called.
     */
    @Override
    protected void onEvaluateFuncClick() {
        StatAgent.onEvent(getApplicationContext(), "RecordedCourse_more_clickEvaluate");
        CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
        if (courseRecordDetailBean == null) {
            ToastUtil.showMessage(getApplicationContext(), "当前所选讲信息无效！");
            return;
        }
        super.onEvaluateFuncClick();
    }

    /**
     * Same bean guard as evaluation. The FAQ parameters below describe the selected lesson and the
     * current playback point.
     */
    @Override
    protected void onAskFuncClick() {
        StatAgent.onEvent(getApplicationContext(), "RecordedCourse_more_clickAsking");
        CourseRecordDetailBean courseRecordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
        if (courseRecordDetailBean == null) {
            ToastUtil.showMessage(getApplicationContext(), "当前所选讲信息无效！");
            return;
        }
        super.onAskFuncClick();
        FAQRecordAnswerParams faqRecordAnswerParams = new FAQRecordAnswerParams();
        faqRecordAnswerParams.courseId = mCourseId;
        faqRecordAnswerParams.lessonId = courseRecordDetailBean.mLessonId;
        faqRecordAnswerParams.categoryId = mCategoryId;
        faqRecordAnswerParams.secondCategoryId = mSecondCategory;
        faqRecordAnswerParams.source = "record";
        faqRecordAnswerParams.goods_id = mGoodsId;
        // productId is filled with the course id, the same value as courseId.
        faqRecordAnswerParams.productId = mCourseId;
        faqRecordAnswerParams.orderId = mOrderId;
        if (mRecordPlayerController != null) {
            // The controller position is divided by 1000 and cast to int. For example, 95500 gives
            // 95.
            faqRecordAnswerParams.videoPosition = (int) (mRecordPlayerController.getCurrentPosition() / 1000);
        }
        StudyCenterRouter.startFaqCommitQuestionWithSearch(this, faqRecordAnswerParams);
    }

    private void enterHomeworkListActivity() {
    }

    /**
     * When the presenter reported no homework, only a toast is shown.
     */
    @Override
    protected void onHomeworkFuncClick() {
        StatAgent.onEvent(getApplicationContext(), "RecordedCourse_more_clickHomework");
        super.onHomeworkFuncClick();
        if (mIsCourseHaveHomework) {
            enterHomeworkListActivity();
        } else {
            ToastUtil.showMessage(getApplicationContext(), "没有课后作业！");
        }
    }

    /**
     * Finds the first stored lesson whose id matches the selected bean and opens its homework. If
     * there is no selected bean, no stored lessons or no match, nothing happens.
     */
    @Override
    protected void onMediaControllerHomeworkEnterClick() {
        CourseRecordDetailBean recordDetailBean = mRecordPlayerController.getCurrentCourseRecordDetailBean();
        if (recordDetailBean != null) {
            ProductRecordLessonInfo currentDBLesson = null;
            if (mCourseDBLessonList != null && mCourseDBLessonList.size() > 0) {
                for (ProductRecordLessonInfo dbLesson : mCourseDBLessonList) {
                    if (recordDetailBean.mLessonId == dbLesson.getSafeLesson_id()) {
                        currentDBLesson = dbLesson;
                        break;
                    }
                }
                if (currentDBLesson != null) {
                    OldQuestionAnswerActivity.startActivity(this
                            , mCourseId
                            , currentDBLesson.getLesson_id()
                            , (ArrayList<Long>) currentDBLesson.getQuestionIds()
                            , 0
                            , currentDBLesson.getHomeworkProgress()
                            , mGoodsId
                            , currentDBLesson.getSafeHasDoHomework()
                            , mCategoryId
                            , currentDBLesson.getDeadline()
                    );
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * In landscape, back closes the lecture view and returns to portrait instead of leaving the
     * page.
     */
    @Override
    public void onBackPressed() {
        if (isLandscape) {
            if (mRecordPlayerController != null) {
                mRecordPlayerController.hideLectureViewWithBack();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void refreshLessonLearnState() {
        refreshDBLessonInfo();
    }

    /**
     * Passes the current groups and lesson models to the presenter; either may still be null if
     * the lesson list has not loaded.
     */
    private void refreshDBLessonInfo() {
        mCourseRecordDetailPresenter.refreshLessonInfo(CourseRecordDetailActivity.this, mCourseId, mRecordDetailListModels, mLessonListModelsList);
    }

    /**
     * Besides the base handling, only a newly added download triggers a reload of lesson info.
     */
    @Override
    public void onEvent(LogicMessage event) {
        super.onEvent(event);
        switch (event.type) {
            case ON_DOWNLOAD_ADD:
                refreshDBLessonInfo();
                break;
        }
    }

    /**
     * Pauses local playback and builds one cast item per bean, in list order. The current item
     * starts at the live position and the others at their saved start position, both divided by
     * 1000. For example, 125300 gives 125. A null or empty bean list casts nothing.
     */
    @Override
    protected void onStartCast() {
        super.onStartCast();
        if (mCourseRecordBeanList != null && mCourseRecordBeanList.size() > 0) {
            mRecordPlayerController.pause();
            ArrayList<CastCourseRecordPlayItem> castRecordPlayItems = new ArrayList<>(mCourseRecordBeanList.size());
            CastCourseRecordPlayItem castCourseRecordPlayItem = null;
            int currentIndex = getCurrentVideoIndex();
            for (int i = 0; i < mCourseRecordBeanList.size(); i++) {
                CourseRecordDetailBean courseRecordDetailBean = mCourseRecordBeanList.get(i);
                int position;
                if (i == currentIndex) {
                    position = (int) (mRecordPlayerController.getCurrentPosition() / 1000);
                } else {
                    position = courseRecordDetailBean.mStartPlayPosition / 1000;

                }
                castCourseRecordPlayItem = new CastCourseRecordPlayItem(courseRecordDetailBean.mLessonId, courseRecordDetailBean.mResourceId, 0, 0, 0, position, position, courseRecordDetailBean.mMiddleUrl, courseRecordDetailBean.mStandUrl, courseRecordDetailBean.mHighUrl, 1.0f, courseRecordDetailBean.mGoodsId, 0, mCourseId, mSecondCategory, courseRecordDetailBean.mVideoName, courseRecordDetailBean.mCategoryName, courseRecordDetailBean.mClassName, mCourseId);
                castRecordPlayItems.add(castCourseRecordPlayItem);
            }

            // Casting starts at the controller's current index, so the cast list and the local
            // list share positions.
            CastCourseRecordPlayActivity.start(this, castRecordPlayItems, getCurrentVideoIndex());
        }
    }

    /**
     * Handles the results of two requests: a lesson chosen on another screen and a finished
     * evaluation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        YLog.info(this, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Missing extras fall back to the current index, a lessonId of -1,
                        // position 0 and resource id 0.
                        int playToVideoIndex = data.getIntExtra("index", getCurrentVideoIndex()); // 要播放的课程序号
                        int playToLessonId = data.getIntExtra("lessonId", -1);
                        long playToStartPosition = data.getLongExtra("position", 0); // 课程开始播放位置
                        long playToResourceId = data.getLongExtra("resourceId", 0); // 课程资源id
                        // With no lessonId, the id is looked up at the returned index when it is
                        // in range. For example, index 4 in 10 lessons uses the id of item 4.
                        // playCourseRecordDetailBean still plays only if the bean at that index
                        // has that id.
                        if (playToLessonId == -1 && mCourseDBLessonList != null && playToVideoIndex < mCourseDBLessonList.size()) {
                            playToLessonId = mCourseDBLessonList.get(playToVideoIndex).getSafeLesson_id();
                        }
                        playCourseRecordDetailBean(playToVideoIndex, playToLessonId, playToStartPosition);
                        setCurrentVideoIndexWithScroll(playToVideoIndex);
                        refreshOtherFragmentArgument(playToLessonId);
                        refreshResourceParagraphs(playToResourceId);
                        refreshFAQCourseListFragment(playToLessonId, 0);
                    }
                }
                break;

            case EVALUATE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The video is restarted only if the evaluate view was tagged "true". The tag
                    // is cleared first so the restart happens once per tagging.
                    if ("true".equals(mBinding.videoEvaluateView.getTag(R.id.tag_need_start_video))
                            && mRecordPlayerController != null) {
                        mBinding.videoEvaluateView.setTag(R.id.tag_need_start_video, "");
                        mRecordPlayerController.start();
                    }
                }
                break;

            default:
                break;
        }
    }

    //跳转到某一讲
    public void playCourseRecordDetailBean(int position, int lessonId, long seekTime) {
        if (mCourseRecordBeanList != null && mCourseRecordBeanList.size() > position && mCourseRecordBeanList.get(position).mLessonId == lessonId) {
            CourseRecordDetailBean courseRecordDetailBean = mCourseRecordBeanList.get(position);
            mRecordPlayerController.setCurrentCourseRecordDetailBean(courseRecordDetailBean, true);
            mRecordPlayerController.setPlayVideoPath(true, seekTime);
            mStartWatchTime = System.currentTimeMillis();//获取系统当前时间
        }
    }

    @Override
    protected void getLessonAllList() {
        mCourseRecordDetailPresenter.getLessonAllList(mCourseId, true);
    }

    /**
     * Null-checked because the presenter only exists after initView.
     */
    @Override
    protected void refreshResourceParagraphs(long resourceId) {
        if (mCourseRecordDetailPresenter != null) {
            mCourseRecordDetailPresenter.getResourceParagraphs(mCategoryId, mCourseId, resourceId);
        }
    }

    /**
     * The guide is shown only when the preference for this user's key is not marked done. This
     * method only reads the preference.
     */
    private void handleShowNewGuide() {
        if (!PrefStore.getInstance().beenDone(getNewVersionGuideKey())) {
            isShowNewVersionGuide = true;
            showNewVersionGuide();
        }
    }

    private String getNewVersionGuideKey() {
        // The user id is part of the key, so each account on the device sees the guide separately.
        return "study_center_new_version_notice_" + StudyCenterUserHelper.getUserId();
    }


    /**
     * The guide has three steps, all using the same layout with a different image. Tapping the
     * image advances a step, and tapping on the last step completes the guide. Any other step
     * index gets no view. An exception while building or showing the guide is logged and no guide
     * appears.
     */
    private void showNewVersionGuide() {
        try {
            GuideWindow guideWindow = new GuideWindow(this, (pedometer, step) -> {
                if (step == 0) {
                    View view = LayoutInflater.from(this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(this, ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.sc_play_new_version_guide_1));
                    ivGuide.setOnClickListener(v -> pedometer.onNext());
                    return view;
                } else if (step == 1) {
                    View view = LayoutInflater.from(this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(this, ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.sc_play_new_version_guide_2));
                    ivGuide.setOnClickListener(v -> pedometer.onNext());
                    return view;
                } else if (step == 2) {
                    View view = LayoutInflater.from(this).inflate(R.layout.sc_layout_new_version_guide_1, null);
                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide1);
                    ImageUtil.zoomGuideBitmap(this, ivGuide, BitmapFactory.decodeResource(getResources(), R.mipmap.sc_play_new_version_guide_3));
                    ivGuide.setOnClickListener(v -> pedometer.onComplete());
                    return view;
                }
                return null;
            });
            guideWindow.show(getWindow().getDecorView());
        } catch (Exception e) {
            YLog.error(this, " CourseRecordDetailActivity showGuide ", e);
        }
    }

    /**
     * Both registered actions, finished homework and a saved question record, trigger the same
     * homework refresh over the current lesson list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
            mCourseRecordDetailPresenter.refreshHomeWork(mCourseDBLessonList);
        }
    };

    //过段落 跳到下一段落起始位置
    private BroadcastReceiver mParagraphReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Seeks to the paragraph's end point multiplied by 1000. For example, 90 becomes
            // 90000. A missing paragraph or an end point of 0 or less is ignored.
            if (intent.getAction().equals("sc_pass_paragraph")) {
                CSProParagraphInfo info = intent.getParcelableExtra("paragraph");
                if (info != null && info.getEndPoint() > 0) {
                    mRecordPlayerController.getCommonVideoView().seekTo(info.getEndPoint() * 1000);
                }
            }
        }
    };

    /**
     * The list redraws whether or not the refresh succeeded.
     */
    @Override
    public void onRefreshHomeWork(boolean isSuc) {
        CourseRecordListFragment courseRecordListFragment = getCourseRecordListFragmentFormAdapter();
        if (courseRecordListFragment != null) {
            courseRecordListFragment.notifyLessonStudyState();
        }
    }

    /**
     * The first answer creates the tab adapter from the base page list and binds the tabs. Later
     * answers only add the FAQ page, and only when asking is allowed.
     */
    @Override
    public void onGetIsCanAskResult(boolean isCanAsk) {
        mIsCanAsk = isCanAsk;
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = new BaseCourseViewPagerAdapter(getSupportFragmentManager(), getFragmentPagelist());
            mViewPager.setAdapter(mViewPagerAdapter);
            // Keeps up to four pages on each side of the current one alive, so lookups through the
            // adapter can still find the list fragment after tab switches.
            mViewPager.setOffscreenPageLimit(4);
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            if (mIsCanAsk) {
                mViewPagerAdapter.addFragmentPages(new FragmentPage(getFaqCourseListFragment(), "答疑", 4L));
            }
        }
    }

    /**
     * The current bean is given the paragraphs along with their resource id and reports whether
     * its points changed. The points are redrawn only when it returns true.
     */
    @Override
    public void onGetResourceParagraphs(long resourceId, List<CSProParagraphInfo> data) {
        if (mRecordPlayerController != null && mRecordPlayerController.getCurrentCourseRecordDetailBean() != null) {
            boolean needRefreshParagraph = mRecordPlayerController.getCurrentCourseRecordDetailBean().setCSProParagraphInfoListByResourceId(resourceId, data);
            if (needRefreshParagraph) {
                mRecordPlayerController.showParagraphPoints();
            }
        }
    }

    /**
     * Looks up the lesson-list fragment held by the pager adapter; every caller here null-checks
     * the result.
     */
    protected CourseRecordListFragment getCourseRecordListFragmentFormAdapter() {
        return findFragmentFromAdapter(CourseRecordListFragment.class);
    }

    /**
     * Fixed page name returned for the base class.
     */
    @Override
    protected String getPageName() {
        return "CourseRecordDetailActivity";
    }

}
