/*
 * Shows one course's lessons as pager tabs, one page per lesson-type list the presenter returns,
 * with a title-bar button that switches the current page into download-edit mode and a banner for
 * the last played lesson. onCreate reads the ids from the intent, reads the local play record and
 * asks the presenter for the lesson list. The presenter answers through onLoadLessonListSuccess or
 * onLoadLessonListFailure; on success the course is resolved from local storage, a new page
 * adapter is installed, the newer of the server and local last lesson is kept, and every page is
 * told to refresh. Later sync callbacks rebuild the pages and refresh progress again.
 */
package com.zaltenex.newclass.studycenter.productrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCourseRelation;
import com.edu24.data.db.entity.DBCourseRelationDao;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.LastLearnLesson;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.DatabaseUtils;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.SwipeDisableViewPager;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.playercontroller.CourseVideoPlayRecordDelegate;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.utils.NetworkUtil;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ProductRecordListActivity extends AppBaseActivity implements IProductRecordListActPresenter.IProductRecordListActView {

    /**
     * Intent keys read in onCreate; a missing key yields 0 for that id.
     */
    public static final String EXTRA_COURSE_ID = "extra_course_id";

    private SwipeDisableViewPager mViewPager;
    private LoadingDataStatusView mLoadingDataStatusView;
    private TabLayout mTabLayout;
    private TitleBar mTitleBar;
    private DBPlayRecord mPlayRecord; //最近播放的计录
    private List<LessonListModel> mLessonListModels;
    private LessonListWithLogModel mLessonListWithLogModel;
    /**
     * Updated by the page-change listener and mapped to a lesson type by
     * refreshRightViewWithPageIndex.
     */
    private int mTabIndex;//当前tab index
    public DownloadManager mDownloadManager;
    /**
     * Course id taken from EXTRA_COURSE_ID and used for the play record, lesson request, download
     * query and page fragments.
     */
    private int mClassId;
    /**
     * Restored from saved state, then replaced on each successful load; setPlayRecord does nothing
     * while it is null.
     */
    private Course mCourse;

    private ProductLessonListPageAdapter mPageAdapter;
    private ProductRecordListActPresenter mProductRecordListActPresenter;
    private int mCategoryId;
    //试听状态
    private boolean isTryingCourse;
    public static final String EXTRA_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_GOODS_ID = "extra_goods_id";
    private int mGoodsId;

    /**
     * Puts all three ids in the intent; category and goods ids reach the presenter, and all three
     * ids reach each page fragment.
     */
    public static void showActivity(Context context, int courseId, int categoryId, int goodsId) {
        Intent intent = new Intent(context, ProductRecordListActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Deprecated
    public static void showActivity(Context context, Course course) {
        Intent intent = new Intent(context, ProductRecordListActivity.class);
        intent.putExtra("extra_course", course);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("current_course", mCourse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_record_list);
        mTitleBar = findViewById(R.id.title_bar);
        if (savedInstanceState != null) {
            //持久化的恢复数据
            mCourse = (Course) savedInstanceState.getSerializable("current_course");
        }
        mViewPager = findViewById(R.id.product_list_act_pager);
        mLoadingDataStatusView =  findViewById(R.id.product_list_act_loading_layout);
        mTabLayout = findViewById(R.id.product_list_act_tab_layout);
        // Tabs stay hidden until a lesson list with two or more types arrives.
        mTabLayout.setVisibility(View.GONE);
        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        mClassId = getIntent().getIntExtra(EXTRA_COURSE_ID, 0);
        mCategoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, 0);
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        // Category and goods ids are fixed for the presenter here; the course id is passed on each
        // request.
        mProductRecordListActPresenter = new ProductRecordListActPresenter(this,mCategoryId,mGoodsId);
        initListener();
        // No adapter exists yet, so this only loads mPlayRecord; the banner is drawn later when
        // onLoadLessonListSuccess calls refreshRecentPlayView.
        setRecentPlayView();
        getDataFromServer(true);
    }


    private void initListener() {
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // Trial courses get a notice and never reach edit mode.
                if (isTryingCourse) {
                    // 试听课程不能做下载处理
                    ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.trying_lesson_list_homework_notice));
                    return;
                }
                // The current page's bottom bar is refreshed before its edit mode is switched.
                refreshBottomLeft();
                refreshBottomRight();
                toggleEditMode();
            }
        });

        // Tapping the loading, empty or error view retries the request with the progress dialog.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer(true);
            }
        });

        // The download button follows the lesson type of the tab now shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabIndex = position;
                refreshRightViewWithPageIndex(mTabIndex);
            }
        });
    }

    /**
     * 切换编辑模式
     */
    public void toggleEditMode() {
        // fragment.toggleEditMode() returning true is treated as having entered edit mode: the
        // button reads cancel, swiping is locked so editing stays on one page, and the tab strip
        // gives way to that page's title. getChildCount counts attached page views, not adapter
        // pages, so with one page the tabs are left alone.
        ProductRecordListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            if (fragment.toggleEditMode()) {
                StatAgent.onEvent(getApplicationContext(),"ProductPage_clickDownload");
                mTitleBar.setRightText("取消");
                mViewPager.setSwipeDisable(true);
                if (mViewPager.getChildCount() > 1) {
                    mTabLayout.setVisibility(View.GONE);
                    mTitleBar.setTitle(mViewPager.getAdapter().getPageTitle(mViewPager.getCurrentItem()));
                }
            } else {
                mTitleBar.setRightText("下载");
                mViewPager.setSwipeDisable(false);
                if (mViewPager.getChildCount() > 1) {
                    mTabLayout.setVisibility(View.VISIBLE);
                }
                mTitleBar.setTitle(R.string.title_lesson_list);
            }
        }
    }

    private void refreshBottomRight() {
        ProductRecordListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.refreshBottomRight();
        }
    }

    private void refreshBottomLeft() {
        ProductRecordListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.refreshBottomLeft();
        }
    }

    /**
     * Returns null before the first adapter is set or while the current page has not been
     * instantiated yet.
     */
    private ProductRecordListFragment getCurrentFragment() {
        ProductLessonListPageAdapter adapter = (ProductLessonListPageAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            ProductRecordListFragment fragment = (ProductRecordListFragment) adapter.getFragment(mViewPager.getCurrentItem());
            return fragment;
        }
        return null;
    }



    /**
     * 请求课程的讲义列表
     */
    public void getDataFromServer(boolean isShowDialog) {
        mProductRecordListActPresenter.getLessonAllList(mClassId, isShowDialog);
    }

    /**
     * 设置最近播放的view
     */
    public void setRecentPlayView() {
       // Local record for this course, goods id and current user; may be null when nothing was
       // played.
       mPlayRecord = CourseVideoPlayRecordDelegate.getRecordByCourseIdWithGoodsId(mClassId,mGoodsId, StudyCenterUserHelper.getUserId());
       refreshRecentPlayView();
    }

    private void refreshRecentPlayView() {
        ProductLessonListPageAdapter adapter = (ProductLessonListPageAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            // Visits positions 0 and 1 only; getFragment returns null for a position that was
            // never created, so a one-page course is handled.
            for (int i = 0; i < 2; i++) {
                ProductRecordListFragment fragment = (ProductRecordListFragment) adapter.getFragment(i);
                if (fragment != null) {
                    fragment.refreshRecentPlayView(mPlayRecord);
                }
            }
        }
    }


    /**
     * 刷新课程学习进度
     */
    private void refreshStudyProgress() {
        ProductLessonListPageAdapter adapter = (ProductLessonListPageAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < 2; i++) {
                ProductRecordListFragment  fragment = (ProductRecordListFragment ) adapter.getFragment(i);
                if (fragment != null) {
                    fragment.getStudyProgress();
                }
            }
        }
    }

    /**
     * Builds only an in-memory record for the banner; the matching database save is done by the
     * caller just before this. Position starts at 0.
     */
    private void setPlayRecord(LastLearnLesson.LastLesson lastLesson) {
        if (mCourse == null) { return; }
        DBPlayRecord record = new DBPlayRecord();
        record.setLid(lastLesson.lesson_id);
        record.setName(lastLesson.title);
        record.setCid(mCourse.course_id);
        record.setEid(mCourse.second_category);
        record.setUserId(String.valueOf(StudyCenterUserHelper.getUserId()));
        record.setPosition(0L);
        record.setCourseName(mCourse.name);
        record.setSubjectName(mCourse.second_category_name);
        record.setWatchTime(lastLesson.watchTime);
        record.setGoodsId(mGoodsId);
        mPlayRecord = record;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void showLoadingDialog() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void disLoadingDialog() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onLoadLessonListSuccess(LessonListWithLogModel lessonListWithLogModel) {
        // A null model changes nothing on screen, not even the loading view.
        mLessonListWithLogModel = lessonListWithLogModel;
        if (mLessonListWithLogModel != null) {
            mLessonListModels = mLessonListWithLogModel.lessonListModels;
            if (mLessonListModels != null && !mLessonListModels.isEmpty()) {
                int size = lessonListWithLogModel.lessonListModels.size();

                // Local course relation for this course and goods id; only the first matching row
                // is used.
                List<DBCourseRelation> dbCourseList = DaoFactory.getInstance().getDBCourseRelationDao()
                        .queryBuilder().where(DBCourseRelationDao.Properties.CourseId.eq(mClassId),
                                DBCourseRelationDao.Properties.GoodsId.eq(mGoodsId)
                        )
                        .list();
                if (dbCourseList != null && dbCourseList.size() > 0) {

                    DBCourseRelation dbCourseRelation = dbCourseList.get(0);
                    // If the category is missing, mCourse keeps its earlier value; if the parent
                    // is missing, an empty parent name is passed to the conversion.
                    Category category = DbStore.g().getCategoryStorage().getCategoryById(dbCourseRelation.getCategoryId());
                    String parentCategoryName = "";
                    if (category != null) {
                        Category parentCategory = DbStore.g().getCategoryStorage().getCategoryById(category.parent_id);
                        if (parentCategory != null) {
                            parentCategoryName = parentCategory.name;
                        }
                        mCourse = dbCourseRelation.convertDBCourseToCourse(category, parentCategoryName);
                    }
                    // Fallback to the user's stored course, overriding its category with the one
                    // from the intent.
                    if (mCourse == null) {
                        mCourse = DbStore.g().getCourseStorage().getCourseByClassId(mClassId, StudyCenterUserHelper.getUserId());
                        mCourse.category_id = mCategoryId;
                    }
                } else {
                    mCourse = DbStore.g().getCourseStorage().getCourseByClassId(mClassId, StudyCenterUserHelper.getUserId());
                    mCourse.category_id = mCategoryId;
                }

                mLoadingDataStatusView.setVisibility(View.GONE);
                // Example: two type lists show the tabs, one list hides them.
                mTabLayout.setVisibility(size < 2 ? View.GONE : View.VISIBLE);
                // A new adapter per success replaces any earlier pages and their recorded tags.
                mPageAdapter = new ProductLessonListPageAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(mPageAdapter);
                // Linking tabs to the pager is queued on the tab layout rather than run inline.
                mTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mTabLayout.setupWithViewPager(mViewPager);
                    }
                });
                // With one page its own lesson type drives the download button; otherwise the
                // saved tab index is mapped, so tab 0 checks type 1.
                if (size == 1) {
                    refreshRightView(mLessonListModels.get(0).getType());
                } else {
                    refreshRightViewWithPageIndex(mTabIndex);
                }
                LastLearnLesson.LastLesson lastLesson = lessonListWithLogModel.lastLesson;
                // lesson_id 0 means the server has no last lesson. Example: local watch time 100,
                // server 200, so the server lesson is saved locally and shown; with server 50 the
                // local record stays.
                if (lastLesson != null && lastLesson.lesson_id != 0 && (mPlayRecord == null || mPlayRecord.getWatchTime() < lastLesson.watchTime)) {  //服务端返回的记录比本地记录新时才使用服务端返回的记录
                    CourseVideoPlayRecordDelegate.save(lastLesson.lesson_id, mCourse.course_id, mCourse.second_category, String.valueOf(StudyCenterUserHelper.getUserId()), 0L, lastLesson.title, mCourse.second_category_name, mCourse.name,
                            lastLesson.watchTime, 0,mGoodsId);  //将服务端返回的播放记录保存到本地
                    setPlayRecord(lastLesson);
                }
                if (mPlayRecord != null) {
                    refreshRecentPlayView();
                }
                refreshStudyProgress();  //获取课程学习进度
            } else {
                // A non-null model with no type lists shows the empty message instead of pages.
                mTabLayout.setVisibility(View.GONE);
                mLoadingDataStatusView.showEmptyView("当前班次无讲义");
            }
        }
    }


    @Override
    public void onLoadSynVideoLogSuccess() {
        // getItemPosition always answers POSITION_NONE, so this makes the pager drop and re-add
        // every live page before the banner and progress are refreshed; nothing happens before the
        // first adapter exists.
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
            if (mPlayRecord != null) {
                refreshRecentPlayView();
            }
            refreshStudyProgress();
        }
    }

    public void refreshRightView(int lessonType) {
        // The button is enabled only while at least one lesson of this type for the user and
        // course is not yet added to downloads; the disabled state uses white text.
        if (DatabaseUtils.getUnAddToDownload(StudyCenterUserHelper.getUserId(), mClassId, lessonType).size() > 0) {
            mTitleBar.setRightButtonEnable(true);
            mTitleBar.setRightTextColor(getResources().getColor(R.color.common_title_text_color));
        } else {
            mTitleBar.setRightButtonEnable(false);
            mTitleBar.setRightTextColor(getResources().getColor(R.color.common_white));
        }
    }

    /**
     * Tab 0 maps to lesson type 1 and any other tab to type 0, which relies on the page order of
     * the lesson list.
     */
    public void refreshRightViewWithPageIndex(int tabIndex) {
        int lessonType = 0;
        if (tabIndex == 0) {
            lessonType = 1;
        } else {
            lessonType = 0;
        }
        refreshRightView(lessonType);
    }


    @Override
    public void onLoadLessonListFailure() {
        // No network gives the network error view; otherwise the failure is shown as an empty
        // course.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
        {
            mLoadingDataStatusView.showNetErrorView();
        } else {
            mLoadingDataStatusView.showEmptyView("当前课程无相关讲义");
        }
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    /**
     * One page per entry of mLessonListModels; remembers each page's fragment tag so the activity
     * can reach live fragments by position.
     */
    public class ProductLessonListPageAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position, so the lesson_type array needs at least as many entries as
         * there are pages.
         */
        private String[] mTitles ;

        public ProductLessonListPageAdapter(FragmentManager fm) {
            super(fm);
            mTitles = getResources().getStringArray(R.array.lesson_type);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the fragment manager holds no fragment for this position, so
            // restored fragments do not receive lesson data here.
            ProductRecordListFragment fragment = ProductRecordListFragment.newInstance(mClassId,mLessonListModels.get(position).getType(),isTryingCourse,mGoodsId,mCategoryId);
                fragment.setupLessonData(mLessonListModels.get(position).getLessons());
            return fragment;
        }

        /**
         * Filled in instantiateItem, where the fragment manager has assigned the tag; positions
         * never shown have no entry.
         */
        private SparseArray<String> mFragmentTags = new SparseArray<>(2);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                mFragmentTags.put(position, fragment.getTag());
            }
            return object;
        }

        public Fragment getFragment(int position) {
            // A missing tag means the page was never instantiated, so null is returned.
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            // Zero pages until a lesson list has been stored.
            return mLessonListModels != null ? mLessonListModels.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed so notifyDataSetChanged removes and re-adds them.
            return POSITION_NONE;
        }
    }

    /**
     * Null until a course is restored from saved state or resolved by a successful load.
     */
    public Course getmCourse() {
        return mCourse;
    }
}
