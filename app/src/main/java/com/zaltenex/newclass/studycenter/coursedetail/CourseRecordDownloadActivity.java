/*
 * Shows a course's recorded lessons for download as tabs in a ViewPager, one
 * CourseRecordDownloadFragment per lesson group, and keeps a badge and the fragments in step with
 * the download manager. showActivity puts the lesson groups in a SimpleDiskLruCache entry and the
 * course, goods and category ids in the intent; onCreate reads both back and either builds the
 * pager at once or first rebuilds the groups from the local database in initDownloadData.
 * judgeDownloadingState then starts two 2-second polling loops through mUIHandler: one updates the
 * badge and isAllDownloadListFinished, the other refreshes every fragment until that flag turns
 * true. onDestroy drops all pending messages, which ends both loops.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.AlreadyDownloadActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 录播下载列表
 */
public class CourseRecordDownloadActivity extends AppBaseActivity {

    private TitleBar mTitleBar;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * Goods and category ids come from the intent with a default of 0; together with the course id
     * they select the lesson relations in initDownloadData and are handed to every fragment.
     */
    private int mGoodsId;
    private int mCategoryId;
    private Course mCourse;
    private View mBadgerView;

    /**
     * One entry per tab. The cached path takes the groups in the caller's order; the database path
     * yields at most two, new lessons first and then old ones.
     */
    private List<LessonListModel> mLessonListModelList;

    /**
     * Message codes that onHandleMessage switches on: DOWNLOADING_VIDEO drives the badge poll and
     * DOWNLOADED_VIDEO drives the fragment refresh poll.
     */
    private static final int DOWNLOADING_VIDEO = 1;
    private static final int DOWNLOADED_VIDEO = 2;

    private ModuleBaseActivity.UIHandler mUIHandler;

    /**
     * Set only by the result of isCurrentHaveDownloading (true when no download is active) and
     * reset to false by refreshDownloadedState; while false the DOWNLOADED_VIDEO loop keeps
     * rescheduling itself.
     */
    private boolean isAllDownloadListFinished;

    private CourseRecordListPagerAdapter mPagerAdapter;

    public static void showActivity(Context context, ArrayList<LessonListModel> lessonListModels,
                                    Course course, int goodsId, int categoryId) {
        // The lesson list goes through the disk cache under a key that onCreate reads back, not
        // through the intent; the cache is closed right after the write.
        SimpleDiskLruCache mCache = SimpleDiskLruCache.newInstance(context);
        mCache.set("extra_lessonlist_model", lessonListModels);
        mCache.close();

        Intent intent = new Intent(context, CourseRecordDownloadActivity.class);
        intent.putExtra("extra_course", course);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_category_id", categoryId);
        context.startActivity(intent);
    }

    /**
     * This overload writes an empty list to the cache. onCreate queries the database only when the
     * cached value is null or an empty list.
     */
    public static void showActivity(Context context, Course course, int goodsId, int categoryId) {
        SimpleDiskLruCache mCache = SimpleDiskLruCache.newInstance(context);
        mCache.set("extra_lessonlist_model", new ArrayList<LessonListModel>());
        mCache.close();

        Intent intent = new Intent(context, CourseRecordDownloadActivity.class);
        intent.putExtra("extra_course", course);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_category_id", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_record_download);

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mViewPager = (ViewPager) findViewById(R.id.course_record_download_view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.course_record_download_tab_layout);
        mBadgerView = findViewById(R.id.course_record_download_tab_badger);

        mCourse = (Course) getIntent().getSerializableExtra("extra_course");
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mCategoryId = getIntent().getIntExtra("extra_category_id", 0);

        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                StatAgent.onEvent(getApplicationContext(), "VideoDownload_clickCacheManagement");
                AlreadyDownloadActivity.start(CourseRecordDownloadActivity.this);
            }
        });

        // Reads the same cache key that either showActivity overload wrote. A missing entry gives
        // null, which takes the database branch below.
        SimpleDiskLruCache mCache = SimpleDiskLruCache.newInstance(this);
        mLessonListModelList = (List<LessonListModel>) mCache.getSerializable("extra_lessonlist_model");
        mCache.close();

        if (mLessonListModelList != null && mLessonListModelList.size() > 0) {
            mPagerAdapter = new CourseRecordListPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            int type_size = mLessonListModelList.size();
            // The tab strip only appears with two or more groups; for example a course with both
            // new and old lessons gives two entries and visible tabs, a single group hides them.
            mTabLayout.setVisibility(type_size < 2 ? View.GONE : View.VISIBLE);
            // 判断是否有正在下载的视频
            judgeDownloadingState();
        } else {
            // 当数据为空时，进行数据库查询
            initDownloadData();
        }
    }

    /**
     * init Course Records
     */
    private void initDownloadData() {
        // 从本地数据库查询课节
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                List<DBLesson> allDBLesson;

                // Runs on the io scheduler. It first finds the relation rows for this course,
                // category and goods id, then gathers their lesson ids for the second query.
                List<DBLessonRelation> list = DaoFactory.getInstance().getDBLessonRelationDao()
                        .queryBuilder().where(DBLessonRelationDao.Properties.CourseId.eq(mCourse.course_id),
                                DBLessonRelationDao.Properties.CategoryId.eq(mCategoryId),
                                DBLessonRelationDao.Properties.GoodsId.eq(mGoodsId)).list();

                List<Integer> lessonIds = new ArrayList<>();
                for (DBLessonRelation relation : list) {
                    lessonIds.add(relation.getLessonId());
                }

                YLog.warn(this, "Query dblesson from database!");
                // Loads the lessons among those ids that belong to the current user, so lessons
                // cached for another account are not shown.
                allDBLesson = DaoFactory.getInstance().getLessonDao().queryBuilder()
                        .where(DBLessonDao.Properties.Lesson_id.in(lessonIds),
                                DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                        .list();

                // Replaces the list on the io thread; onNext reads it later on the main thread,
                // after this call has returned.
                mLessonListModelList = new ArrayList<>(2);
                if (allDBLesson.size() > 0) {
                    //0 老课程；1 新课程
                    List<DBLesson> newCourseLessons = new ArrayList<>(0);
                    List<DBLesson> oldCourseLessons = new ArrayList<>(0);
                    // Each lesson takes its download permission, watch status and learning state
                    // from the relation row with the same lesson id; if several rows match, the
                    // last one in the list wins. For example lessons a, b, c with types 1, 0, 1
                    // give the groups [1: a, c] and [0: b].
                    for (DBLesson dbLesson : allDBLesson) {
                        //设置录播相关信息
                        for (DBLessonRelation relation : list) {
                            if (dbLesson.getLesson_id().equals(relation.getLessonId())) {
                                dbLesson.setCan_download(relation.getLessonCanDownload());
                                dbLesson.setStatus(relation.getLessonWatchStatus());
                                dbLesson.setStudy_progress(relation.getLessonLearnState());
                            }
                        }

                        if (dbLesson.getLessonType() == 1) {
                            newCourseLessons.add(dbLesson);
                        } else {
                            oldCourseLessons.add(dbLesson);
                        }
                    }
                    // 新课程
                    if (newCourseLessons.size() > 0) {
                        mLessonListModelList.add(new LessonListModel(1, newCourseLessons));
                    }
                    // 老课程
                    if (oldCourseLessons.size() > 0) {
                        mLessonListModelList.add(new LessonListModel(0, oldCourseLessons));
                    }
                }

                // Emits even when no lesson was found, so onNext still runs and the download check
                // below happens with or without a pager.
                subscriber.onNext(1);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "onError: ", e);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // With no groups the pager gets no adapter and stays empty, but the badge
                        // check still runs.
                        if (mLessonListModelList != null && mLessonListModelList.size() > 0) {
                            // init view pager
                            mPagerAdapter = new CourseRecordListPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(mPagerAdapter);
                            mTabLayout.setupWithViewPager(mViewPager);
                            int type_size = mLessonListModelList.size();
                            mTabLayout.setVisibility(type_size < 2 ? View.GONE : View.VISIBLE);
                        }
                        // 判断是否有正在下载的视频
                        judgeDownloadingState();
                    }
                });
    }

    /**
     * One-off check after the pager is set up. If something is downloading, the badge is shown and
     * both polling loops are started right away; otherwise no loop runs until a refresh method is
     * called.
     */
    private void judgeDownloadingState() {
        // 进行获取课程下载中的视频
        getHaveDownloadingVideo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mBadgerView.setVisibility(View.VISIBLE);
                            // The handler is created lazily here and in both refresh methods, so
                            // refreshAdapterList and onHandleMessage only run after one of these
                            // paths created it.
                            if (mUIHandler == null) {
                                mUIHandler = new UIHandler(CourseRecordDownloadActivity.this);
                            }
                            mUIHandler.sendEmptyMessage(DOWNLOADING_VIDEO);
                            mUIHandler.sendEmptyMessage(DOWNLOADED_VIDEO);
                        } else {
                            mBadgerView.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * 获取课程下载中的视频
     */
    private Observable<Boolean> getHaveDownloadingVideo() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Asks the download manager for active downloads of the given type string; a null
                // or empty result counts as nothing downloading.
                List<MyDownloadInfo> infos = DownloadManager.getInstance(getApplicationContext())
                        .getDownloadingInfoListByType(new String[]{"video/edu5"});
                boolean isHaveDownloading = false;
                if (infos != null && infos.size() > 0) {
                    isHaveDownloading = true;
                }
                subscriber.onNext(isHaveDownloading);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Poll step for the badge. When nothing is downloading it sets the finished flag, which lets
     * the DOWNLOADED_VIDEO loop stop after one more refresh.
     */
    private void isCurrentHaveDownloading() {
        getHaveDownloadingVideo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            isAllDownloadListFinished = false;
                            mBadgerView.setVisibility(View.VISIBLE);
                        } else {
                            isAllDownloadListFinished = true;
                            mBadgerView.setVisibility(View.GONE);
                            if (mUIHandler != null) {
                                // onHandleMessage queues the next DOWNLOADING_VIDEO right after
                                // starting this query, so removing it here, once the result is in,
                                // is what ends the badge loop.
                                mUIHandler.removeMessages(DOWNLOADING_VIDEO);
                            }
                        }
                    }
                });

    }

    /**
     * Public entry point that starts the badge poll at once, creating the handler if needed.
     */
    public void refreshDownloadingState() {
        if (mUIHandler == null) {
            mUIHandler = new UIHandler(this);
        }
        mUIHandler.sendEmptyMessage(DOWNLOADING_VIDEO);
    }

    public void refreshDownloadedState() {
        if (mUIHandler == null) {
            mUIHandler = new UIHandler(this);
        }
        // Clears the finished flag before sending, so the refresh loop keeps rescheduling until a
        // later badge poll finds no active download.
        isAllDownloadListFinished = false;
        mUIHandler.sendEmptyMessage(DOWNLOADED_VIDEO);
    }

    private void refreshAdapterList() {
        // On the tick after the flag turned true, pending refresh messages are removed; the
        // fragments are still refreshed once more below, and onHandleMessage then does not queue
        // another.
        if (isAllDownloadListFinished) {
            mUIHandler.removeMessages(DOWNLOADED_VIDEO);
        }
        if (mPagerAdapter != null) {
            int count = mPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // getFragment returns null for pages the adapter has not instantiated yet, so only
                // pages that exist are refreshed.
                CourseRecordDownloadFragment fragment = (CourseRecordDownloadFragment) mPagerAdapter.getFragment(i);
                if (fragment != null) {
                    fragment.refreshDownloadState();
                }
            }
        }
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        switch (msg.what) {
            case DOWNLOADING_VIDEO:
                isCurrentHaveDownloading();
                // Always queues the next tick; only the handler in isCurrentHaveDownloading or
                // onDestroy removes it.
                mUIHandler.sendEmptyMessageDelayed(DOWNLOADING_VIDEO, 2000);
                break;
            case DOWNLOADED_VIDEO:
                refreshAdapterList();
                // Continues every 2000 ms only while downloads may still be running, as judged by
                // the last badge poll.
                if (!isAllDownloadListFinished) {
                    mUIHandler.sendEmptyMessageDelayed(DOWNLOADED_VIDEO, 2000);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks and messages stops both loops, so no tick touches views after the
        // activity is gone.
        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * FragmentPagerAdapter reuses fragments through the FragmentManager by tag. The adapter
     * records each page's tag so the activity can find the live fragment for a position.
     */
    public class CourseRecordListPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private SparseArray<String> mFragmentTags = new SparseArray<>(2);

        public CourseRecordListPagerAdapter(FragmentManager fm) {
            super(fm);
            // Page titles come from a string array indexed by tab position, so its order must
            // match the order of the lesson groups.
            mTitles = getResources().getStringArray(R.array.lesson_type);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                // Records the tag on every instantiation, including when an existing fragment is
                // reattached, so the tag stays current after recreation.
                mFragmentTags.put(position, ((Fragment) obj).getTag());
            }
            return obj;
        }

        @Override
        public Fragment getItem(int i) {
            // Called only when the FragmentManager has no fragment for this position; each new
            // fragment gets the course, the ids and the lessons of group i.
            CourseRecordDownloadFragment fragment = new CourseRecordDownloadFragment();
            fragment.setCourse(mCourse);
            fragment.setGoodsId(mGoodsId);
            fragment.setCategoryId(mCategoryId);
            fragment.setupLessonData(mLessonListModelList.get(i).getLessons());
            return fragment;
        }

        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            } else {
                return getSupportFragmentManager().findFragmentByTag(tag);
            }
        }

        @Override
        public int getCount() {
            // Zero when the list is null, so the adapter shows no pages.
            return mLessonListModelList != null ? mLessonListModelList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
