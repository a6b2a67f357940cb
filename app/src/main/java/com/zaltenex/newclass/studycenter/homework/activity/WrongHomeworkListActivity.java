/*
 * Shows a learner's wrong homework answers grouped by lesson, with one ViewPager page per lesson
 * group and a list fragment on each page. Data either arrives ready-made as ErrorLessonList
 * extras, or is built by two chained server calls. The first call fetches error records keyed by
 * lesson id; the second fetches the course's lesson groups and keeps only lessons that have
 * errors. Both routes fill mLessonListModels, which the page adapter reads directly, and then
 * setupData builds the pager. Tapping a lesson opens the question screen with that lesson's error
 * question ids, and an empty or failed load shows a no-data view that retries the fetch when
 * tapped.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.HomeworkError;
import com.edu24.data.server.response.HomeworkErrorRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.homework.adapter.WrongHomeworkListAdapter;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLesson;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLessonList;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Hosts the pager of lesson groups and owns the list of groups that every page and title is drawn
 * from.
 */
public class WrongHomeworkListActivity extends AppBaseActivity {

    /**
     * Shows one lesson group as a list. It is static so the framework can recreate it from its
     * arguments alone, with course and goods ids passed through newInstance.
     */
    public static class HomeworkListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {

        private static final String ARG_COURSE_ID = "course_id";
        private static final String ARG_GOODS_ID = "goods_id";
        private ListView mListView;
        private WrongHomeworkListAdapter mAdapter;
        /**
         * Holds the page's lessons even before the view exists, so lessons given by the pager
         * adapter ahead of onCreateView are not lost.
         */
        private List<ErrorLesson> mLessonsCache = new ArrayList<>(0);
        private int mCourseId;

        private int mGoodsId;

        public HomeworkListFragment() {
        }

        /**
         * Both ids go into the arguments Bundle rather than fields, so they survive the fragment
         * being destroyed and recreated by the system.
         */
        public static HomeworkListFragment newInstance(int courseId, int goodsId) {
            HomeworkListFragment fragment = new HomeworkListFragment();
            Bundle args = new Bundle(1);
            args.putInt(ARG_COURSE_ID, courseId);
            args.putInt(ARG_GOODS_ID, goodsId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are always set by newInstance, and a recreated fragment gets the same
            // Bundle back, so both ids are read here each time.
            mCourseId = getArguments().getInt(ARG_COURSE_ID);
            mGoodsId = getArguments().getInt(ARG_GOODS_ID);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_homework_list, null);
            mListView = (ListView) view.findViewById(R.id.list_view);
            mAdapter = new WrongHomeworkListAdapter(getActivity());
            // The cache may already hold lessons from setupData, called by the pager adapter
            // before the view was created.
            mAdapter.setData(mLessonsCache);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
            return view;
        }

        /**
         * The adapter keeps its own copy of the list, so once the view exists it is given the
         * refilled cache. Before onCreateView, mAdapter is null and only the cache changes.
         */
        public void setupData(@NonNull List<ErrorLesson> data) {
            mLessonsCache.clear();
            mLessonsCache.addAll(data);
            if (mAdapter != null) {
                mAdapter.setData(mLessonsCache);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StatAgent.onEvent(getContext(), "WrongSummary_clickLessons");
            // Collects every error question id of the tapped lesson in list order. For example,
            // errors with question ids 11 and 42 give the list [11, 42].
            List<HomeworkError> errorHomeworkList = mAdapter.getItem(position).errorHomeworkList;
            ArrayList<Long> questionIds = new ArrayList<>();
            for (int i = 0; i < errorHomeworkList.size(); i++) {
                questionIds.add(errorHomeworkList.get(i).questionId);
            }
            // The lesson id is narrowed from Long to int, and the course and goods ids come from
            // the fragment arguments; the other fixed values are passed as they stand.
            OldQuestionAnswerActivity.startActivityNoDialog(getActivity(), mCourseId, mAdapter.getItem(position).lessonInfo.getLesson_id().intValue(), questionIds, 0, 0, 3, 1, mGoodsId, 0);
        }
    }


    /**
     * Not static, so it reads the activity's courseId, mGoodsId and mLessonListModels live each
     * time a page is built or counted.
     */
    public class LessonPageAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        /**
         * Maps page position to the tag the FragmentManager gave that page's fragment, filled in
         * instantiateItem.
         */
        private SparseArray mFragmentTags = new SparseArray(2);

        public LessonPageAdapter(FragmentManager fm) {
            super(fm);
            mTitles = getResources().getStringArray(R.array.lesson_type);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a HomeworkListFragment (defined as a static inner class above).
            HomeworkListFragment fragment = HomeworkListFragment.newInstance(courseId,mGoodsId);
            // Called right after creation, before the view exists, so only the fragment's cache is
            // filled here.
            fragment.setupData(mLessonListModels.get(position).mLessons);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object ret = super.instantiateItem(container, position);
            if (ret instanceof Fragment) {
                // Records the tag so getFragment can find this page's fragment again later.
                mFragmentTags.put(position, ((Fragment) ret).getTag());
                // A fragment restored after recreation skips getItem, so its page's lessons are
                // given here too.
                ((HomeworkListFragment) ret).setupData(mLessonListModels.get(position).mLessons);
            }
            return ret;
        }

        /**
         * Returns null for a position whose fragment has not yet been instantiated, since no tag
         * is stored for it.
         */
        public Fragment getFragment(int position) {
            String tag = (String) mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            // With no groups the pager shows no pages.
            return mLessonListModels != null ? mLessonListModels.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are taken by the page's mType from R.array.lesson_type: type 1 (new) is
            // entry 0, type 0 (old) entry 1, whichever groups were dropped.
            return mTitles[mLessonListModels.get(position).mType == 1 ? 0 : 1];
        }
    }


    private final static String KEY_EXTRA_ERROR_LESSON_LIST = "extra_error_lesson_list";  //错题课程节列表关键字
    private final static String KEY_EXTRA_COURSE_ID = "extra_course_id";  //course id

    /**
     * Passes the already-built lesson groups, which makes onCreate skip both server calls.
     */
    public static void start(Context context, ArrayList<ErrorLessonList> errorLessonLists, int courseId, int goodsId) {
        Intent starter = new Intent(context, WrongHomeworkListActivity.class);
        starter.putExtra(KEY_EXTRA_ERROR_LESSON_LIST, errorLessonLists);
        starter.putExtra(KEY_EXTRA_COURSE_ID, courseId);
        starter.putExtra("extra_goods_id",goodsId);
        context.startActivity(starter);
    }

    /**
     * Starts empty; the server path appends groups to it, and the intent path replaces it with the
     * list from the extras.
     */
    private List<ErrorLessonList> mLessonListModels = new ArrayList<>();  //列表课程销
    private int courseId;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private RelativeLayout mWarnNoData;
    /**
     * Error records from the first call, keyed by lesson id as a string, for example "1024" for
     * lesson 1024. They are looked up while filtering lessons in the second call.
     */
    private Map<String, List<HomeworkError>> errorHomeworks;
    private TextView tv_error_page_desc;
    TitleBar title_bar;
    private int mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homewrok_list);
        bindView();
        tv_error_page_desc = findViewById(R.id.tv_error_page_desc);
        title_bar = findViewById(R.id.title_bar);
        // Tapping the no-data view reruns the whole two-step fetch.
        mWarnNoData.setOnClickListener((v) -> {
            getAllErrorHomeworkFromServer();
        });
        title_bar.setTitle("错题");
        title_bar.setLeftText("错题记录");
        // The extras list wins; only when it is absent is a Course extra looked up. If neither
        // extra exists, nothing is fetched and the layout stays as inflated.
        List<ErrorLessonList> errorLessonLists = getIntent().getParcelableArrayListExtra(KEY_EXTRA_ERROR_LESSON_LIST);
        courseId = getIntent().getIntExtra(KEY_EXTRA_COURSE_ID, 0);

        mGoodsId = getIntent().getIntExtra("extra_goods_id",0);

        if (errorLessonLists != null) {
            mLessonListModels = errorLessonLists;
            setupData();
        } else {
            Course course = (Course) getIntent().getSerializableExtra("course");
            if (course != null) {
                // A Course extra overrides any course id read from the extras above.
                courseId = course.course_id;
                getAllErrorHomeworkFromServer();
            }
        }

    }

    private void getAllErrorHomeworkFromServer() {

        // Hides the no-data view while loading so a retry starts from a clean screen.
        mWarnNoData.setVisibility(View.GONE);

        IServerApi api = DataApiFactory.getInstance().getServerApi();
        // The first subscribeOn runs the request on the IO scheduler. The later
        // subscribeOn(mainThread) governs the doOnSubscribe above it, so the progress dialog is
        // shown on the main thread. The dialog stays open into the second request and is dismissed
        // only on an error or empty result here, or when the second request ends.
        api.getHomeworkError(StudyCenterUserHelper.getAuthorization(), null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(WrongHomeworkListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkErrorRes>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        mWarnNoData.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onNext(HomeworkErrorRes homeworkErrorRes) {
                        // No error records means nothing to show, so the lesson request is never
                        // made.
                        if (null == homeworkErrorRes || null == homeworkErrorRes.data || homeworkErrorRes.data.size() <= 0) {
                            ProgressDialogUtil.dismiss();
                            showNoDataView();
                            return;
                        }
                        errorHomeworks = homeworkErrorRes.data;
                        // The second request needs errorHomeworks filled, which is why it starts
                        // only from here.
                        getLessInfoFromServer(courseId);
                    }
                });
    }

    private void getLessInfoFromServer(int courseId) {
        mWarnNoData.setVisibility(View.GONE);
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        // Fetches all lesson groups of the course for the current user and goods id; the goods id
        // is widened to long for the call.
        api.getLessonAllList(courseId, StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId(), 6,(long) mGoodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {
                        // Dismissed here on normal completion, including when onNext returned
                        // early or added no groups.
                        ProgressDialogUtil.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        mWarnNoData.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onNext(LessonListWithLogModel lessonListWithLogModel) {
                        if (lessonListWithLogModel == null) {
                            return;
                        }
                        List<LessonListModel> lessonListModels = lessonListWithLogModel.lessonListModels;
                        if (lessonListModels.size() > 0) {
                            for (int i = 0; i < lessonListModels.size(); i++) {
                                LessonListModel lessonListModel = lessonListModels.get(i);
                                ErrorLessonList errorLessonList = new ErrorLessonList();
                                // Each server lesson group becomes at most one page, keeping its
                                // type, which drives the tab title.
                                errorLessonList.mType = lessonListModel.getType();
                                List<ErrorLesson> errorLessons = new ArrayList<>();
                                for (DBLesson lesson : lessonListModel.getLessons()) {
                                    // A lesson is kept only when the error map has an entry under
                                    // its id string. For example, lessons 5 and 7 with a map
                                    // holding only "7" yield one ErrorLesson for lesson 7.
                                    if (errorHomeworks.get(lesson.getLesson_id()+"") != null){
                                        ErrorLesson errorLesson = new ErrorLesson();
                                        errorLesson.lessonInfo = lesson;
                                        errorLesson.errorHomeworkList = errorHomeworks.get(lesson.getLesson_id()+"");
                                        errorLessons.add(errorLesson);
                                    }
                                }
                                errorLessonList.mLessons = errorLessons;
                                // Groups with no erroneous lessons are dropped, so a group holding
                                // only error-free lessons gets no page.
                                if (errorLessons == null || errorLessons.size() <= 0){
                                    continue;
                                }
                                // Appends to whatever mLessonListModels already holds.
                                mLessonListModels.add(errorLessonList);
                            }
                        }
                        // Runs even when every group was dropped; setupData then shows the no-data
                        // view.
                        setupData();
                    }
                });
    }


    private void setupData() {
        if (mLessonListModels == null || mLessonListModels.size() <= 0) {
            showNoDataView();
            return;
        }
        // Tabs appear only with two or more groups. For example, if one of two groups was dropped,
        // a single page is shown with no tab strip.
        mTabLayout.setVisibility(mLessonListModels.size() < 2 ? View.GONE : View.VISIBLE);
        // A new adapter is built on each call and reads mLessonListModels as it stands at that
        // time.
        LessonPageAdapter adapter = new LessonPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * Also hides the tabs, so no empty tab strip shows above the message.
     */
    private void showNoDataView() {
        mWarnNoData.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.GONE);
        tv_error_page_desc.setText("暂无错题");
    }

    /**
     * These three views are used by onCreate right after this call, so it must run before any of
     * them is touched.
     */
    private void bindView() {
        mViewPager = findViewById(R.id.pager);
        mTabLayout = findViewById(R.id.tabs);
        mWarnNoData = findViewById(R.id.rl_no_data);
    }
}
