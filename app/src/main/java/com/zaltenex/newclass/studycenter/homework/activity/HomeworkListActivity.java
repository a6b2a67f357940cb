/*
 * Shows a course's homework lessons as one list page per lesson group, with tabs over the pages.
 * The groups come from the launching intent or, when that carries none, from a server call. The
 * server reply is filtered down to lessons that have questions. The user's question records are
 * read from the local database and shared with every page's adapter, which lists each page's
 * lessons. A local broadcast re-reads those records and refreshes only the page that is currently
 * shown.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.homework.adapter.HomeworkListAdapter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class HomeworkListActivity extends AppBaseActivity {
    private ViewPager    mViewPager;
    private TabLayout    mTabLayout;
    /**
     * Lesson groups, one per pager page; null until the intent or the server supplies them, and
     * the pager indexes into it by position.
     */
    private List<LessonListModel> mLessonListModels;
    /**
     * Defaults to 0 when launched through showActivity without an id extra.
     */
    private int courseId;
    private RelativeLayout mWarnNoData;
    private TextView       tv_error_page_desc;
    private ImageView      iv_error_page;
    /**
     * Defaults to 0 when the launching intent has no goods extra, as with both showActivity
     * overloads.
     */
    private int mGoodsId;
    /**
     * Held so onDestroy can cancel an in-flight request; each reload overwrites it with the newest
     * call.
     */
    private Subscription mSubscription;

    /**
     * Passing a lesson list skips the server call in onCreate; an empty list goes straight to the
     * empty-state view.
     */
    public static void start(Context context, ArrayList<LessonListModel> lessonListModels, int courseId, int goodsId) {
        Intent starter = new Intent(context, HomeworkListActivity.class);
        starter.putExtra("extra_lesson_list_models", lessonListModels);
        starter.putExtra("extra_course_id", courseId);
        starter.putExtra("extra_goods_id", goodsId);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homewrok_list);
        bindView();

        // Null only when the extra is absent, which is what selects the server path below.
        mLessonListModels = getIntent().getParcelableArrayListExtra("extra_lesson_list_models");
        courseId = getIntent().getIntExtra("extra_course_id", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_homework_finish");
        intentFilter.addAction("action_save_quetion_record");
        // Registered before any data loads, so a record-saved broadcast can arrive before the
        // pager has an adapter; the receiver checks for that.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, intentFilter);
        if (mLessonListModels != null) {
            if (mLessonListModels.size() > 0) {
                onGetDataSuccess();
            } else {
                mWarnNoData.setVisibility(View.VISIBLE);
                tv_error_page_desc.setText("老师暂未下发作业");
                iv_error_page.setImageResource(R.mipmap.icon_empty_data);
                mWarnNoData.setOnClickListener(null);
            }
        } else {
            getDataFromServer(courseId);
        }

        // Installed last, so tapping the warning view after this point re-requests the course's
        // lessons from the server until the request's callbacks set their own listener.
        mWarnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer(courseId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in onCreate, so no broadcast reaches a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Hides the warning view and fetches all lesson groups for the course with the user's
     * credentials and the goods id. The trailing subscribeOn(mainThread) makes doOnSubscribe run
     * on the main thread, so the progress dialog is shown there while the request itself runs on
     * io. Results and errors are delivered on the main thread, where the views are touched.
     */
    private void getDataFromServer(int courseId) {
        mWarnNoData.setVisibility(View.GONE);
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        mSubscription = serverApi.getLessonAllList(courseId,
                StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId(), 6, (long) mGoodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(HomeworkListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonListWithLogModel>() {
                    @Override
                    public void onCompleted() {
                        // Reached only after onNext, so the dialog stays up until the reply has
                        // been handled.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the warning view shows the
                        // load-failed text and a tap-to-retry listener.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        mWarnNoData.setVisibility(View.VISIBLE);
                        tv_error_page_desc.setText(getString(R.string.load_failed_tips));
                        iv_error_page.setImageResource(R.mipmap.icon_warn_error);
                        mWarnNoData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataFromServer(courseId);
                            }
                        });
                    }

                    @Override
                    public void onNext(LessonListWithLogModel lessonListWithLogModel) {
                        // A null reply or null group list is treated the same as an empty one and
                        // shows the empty-state text.
                        if (lessonListWithLogModel != null && lessonListWithLogModel.lessonListModels != null) {
                            List<LessonListModel> lessonListModels = lessonListWithLogModel.lessonListModels;
                            List<LessonListModel> dataList = new ArrayList<>();
                            List<DBLesson> tempLessonList = new ArrayList<>();
                            // Keeps only lessons whose questionIds list is non-empty, rewriting
                            // each group's lesson list in place, then keeps only groups left with
                            // at least one lesson. Example: group A with lessons of 2 and 0
                            // questions and group B with one lesson of 0 questions give dataList =
                            // [A] holding one lesson. getLessons() must be non-null for every
                            // group that is not null.
                            for (int i = 0; i < lessonListModels.size(); i++) {
                                LessonListModel lessonListModel = lessonListModels.get(i);
                                if (lessonListModel != null && lessonListModel.getLessons().size() > 0) {
                                    // The scratch list is reused for each group; addAll below
                                    // copies its elements, so clearing it for the next group
                                    // leaves the earlier group intact.
                                    tempLessonList.clear();
                                    for (int j = 0; j < lessonListModel.getLessons().size(); j++) {
                                        DBLesson lesson = lessonListModel.getLessons().get(j);
                                        if (lesson.questionIds != null && lesson.questionIds.size() > 0) {
                                            tempLessonList.add(lesson);
                                        }
                                    }
                                    lessonListModel.getLessons().clear();
                                    lessonListModel.getLessons().addAll(tempLessonList);
                                    if (tempLessonList.size() > 0) {
                                        dataList.add(lessonListModel);
                                    }
                                }
                            }

                            if (dataList.size() > 0) {
                                mLessonListModels = dataList;
                                // The filtered list replaces the field before the pager adapter
                                // reads it.
                                onGetDataSuccess();
                            } else {
                                mWarnNoData.setVisibility(View.VISIBLE);
                                tv_error_page_desc.setText("老师暂未下发作业");
                                iv_error_page.setImageResource(R.mipmap.icon_empty_data);
                                // A null listener here means an empty course offers no retry tap.
                                mWarnNoData.setOnClickListener(null);
                            }
                        } else {
                            mWarnNoData.setVisibility(View.VISIBLE);
                            tv_error_page_desc.setText("老师暂未下发作业");
                            iv_error_page.setImageResource(R.mipmap.icon_empty_data);
                            mWarnNoData.setOnClickListener(null);
                        }
                    }
                });
    }

    /**
     * The user's question records, written on the main thread here and in the receiver. The pager
     * adapter hands this same list to each page when the page is created or re-attached.
     */
    List<DBQuestionRecord> dbQuestionRecords;

    /**
     * Reads the records synchronously on the calling thread, then builds a new pager adapter over
     * mLessonListModels. The record read must come first because the adapter's page callbacks use
     * dbQuestionRecords. Callers must have set mLessonListModels to a non-null list.
     */
    private void onGetDataSuccess() {
        DBQuestionRecord tempRecord = new DBQuestionRecord();
        tempRecord.setUserId(StudyCenterUserHelper.getUserId());
        tempRecord.setSource(1);
        dbQuestionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(tempRecord);

        // With one group the tabs are hidden; two or more groups show them.
        mTabLayout.setVisibility(mLessonListModels.size() < 2 ? View.GONE : View.VISIBLE);
        LessonPageAdapter adapter = new LessonPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void bindView() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mWarnNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_error_page_desc = (TextView) findViewById(R.id.tv_error_page_desc);
        iv_error_page = (ImageView) findViewById(R.id.iv_error_page);
    }


    /**
     * Builds one HomeworkListFragment per lesson group and records each page's fragment tag, so
     * the broadcast receiver can later find the fragment that is showing.
     */
    public class LessonPageAdapter extends FragmentPagerAdapter {

        private String[]    mTitles;
        /**
         * Maps page position to the tag of the fragment placed there; positions without a live
         * page have no entry.
         */
        private SparseArray mFragmentTags = new SparseArray(2);

        public LessonPageAdapter(FragmentManager fm) {
            super(fm);

            // Page titles are taken by position from this array, so it needs at least as many
            // entries as there are lesson groups.
            mTitles = getResources().getStringArray(R.array.lesson_type);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when no fragment exists yet for the position; the data set here is
            // cached by the fragment until its view exists.
            HomeworkListFragment fragment = HomeworkListFragment.newInstance(courseId, mGoodsId);
            fragment.setDbQuestionRecord(dbQuestionRecords);
            fragment.setupData(mLessonListModels.get(position).getLessons());
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Also reached when the FragmentManager reuses an existing fragment and skips getItem,
            // so the records and lessons are pushed again below to keep a reused page current.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) obj).getTag());
            }
            if (obj instanceof HomeworkListFragment) {
                ((HomeworkListFragment) obj).setDbQuestionRecord(dbQuestionRecords);
                ((HomeworkListFragment) obj).setupData(mLessonListModels.get(position).getLessons());
            }
            return obj;
        }

        /**
         * Returns null for a position that has not been instantiated yet or whose fragment is no
         * longer in the FragmentManager.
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

            // Zero before any data is loaded, so an adapter set early shows no pages.
            return mLessonListModels != null ? mLessonListModels.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    /**
     * One page's lesson list. It caches the lessons and records it is handed until its view and
     * adapter exist, so the setters may be called before or after onCreateView.
     */
    public static class HomeworkListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {

        private static final String ARG_COURSE_ID = "course_id";
        private static final String ARG_GOODS_ID = "goods_id";
        private ListView mListView;
        private HomeworkListAdapter mAdapter;
        private int mCourseId;
        private int mGoodsId;
        /**
         * Owned by the fragment: setupData refills it from the caller's list instead of keeping
         * the caller's list.
         */
        private List<DBLesson> mLessonsCache = new ArrayList<>(0);
        List<DBQuestionRecord> dbQuestionRecord;

        /**
         * Safe to call before onCreateView; the stored list is handed to the adapter when it is
         * created.
         */
        public void setDbQuestionRecord(List<DBQuestionRecord> dbQuestionRecords) {
            dbQuestionRecord = dbQuestionRecords;
            if (mAdapter != null) {
                mAdapter.setDbQuestionRecord(dbQuestionRecords);
            }
        }

        public HomeworkListFragment() {
            // Required empty public constructor
        }

        /**
         * Course and goods ids go in the arguments bundle, so they survive the fragment being
         * recreated by the system.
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
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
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
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied against the container.
            View view = inflater.inflate(R.layout.fragment_homework_list, null);
            mListView = (ListView) view.findViewById(R.id.list_view);
            mAdapter = new HomeworkListAdapter(getActivity());
            mAdapter.setDbQuestionRecord(dbQuestionRecord);
            // The adapter copies the cache list, so later calls to setupData hand it the refilled
            // list again.
            mAdapter.setData(mLessonsCache);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);

            return view;
        }

        /**
         * Before the view exists this only fills the cache; afterwards it also refreshes the list.
         */
        public void setupData(@NonNull List<DBLesson> data) {
            mLessonsCache.clear();
            mLessonsCache.addAll(data);
            if (mAdapter != null) {
                mAdapter.setData(mLessonsCache);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click statistic below is sent for every lesson, and the homework statistic only
            // for lessons that have questions.
            DBLesson lesson = mAdapter.getItem(position);

            StatAgent.onEvent(getContext(), "LessonsHomework_clickLessons");
            if (lesson.questionIds != null && lesson.questionIds.size() > 0) {
                StatAgent.onEvent(getActivity(), "LearningCenter_Do_Homework");
                // Opens the question screen with the lesson's progress, done flag and deadline.
                OldQuestionAnswerActivity.startActivity(getActivity(), mCourseId,
                        mAdapter.getItem(position),
                        lesson.getHomeworkProgress(), mGoodsId,  lesson.getSafeHasDoHomework(), 0, lesson.getDeadline());
            } else {
                // Reached only for lessons without question ids, which the server filter removes
                // but an intent-supplied list may still contain.
                ToastUtil.showMessage(getContext(), "老师暂未下发作业 ");
            }
        }

        /**
         * Does nothing before onCreateView has created the adapter.
         */
        public void notifyDataSetChanged() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends no lesson list or goods id, so onCreate always fetches from the server with goods id
     * 0.
     */
    public static void showActivity(Context context, int courseId) {
        Intent intent = new Intent(context, HomeworkListActivity.class);
        intent.putExtra("extra_course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * A null course starts nothing.
     */
    public static void showActivity(Context context, Course course) {
        if (course != null) {
            showActivity(context, course.course_id);
        }
    }

    /**
     * On a record-saved broadcast, re-reads the user's question records and pushes them to the
     * page currently shown. Other pages pick up the new list from dbQuestionRecords when the pager
     * instantiates them again.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "action_homework_finish" is registered but needs no refresh here
            if (action.equals("action_save_quetion_record")) {
                DBQuestionRecord tempRecord = new DBQuestionRecord();
                tempRecord.setUserId(StudyCenterUserHelper.getUserId());
                tempRecord.setSource(1);
                dbQuestionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(tempRecord);

                LessonPageAdapter adapter = (LessonPageAdapter) mViewPager.getAdapter();
                // No adapter means the lesson data has not loaded yet, so only the shared record
                // list is refreshed.
                if (adapter == null) {
                    return;
                }
                // Null when the current page's fragment has not been created or its tag no longer
                // resolves.
                HomeworkListFragment fragment = (HomeworkListFragment) adapter.getFragment(mViewPager.getCurrentItem());
                if (fragment == null) {
                    return;
                }
                fragment.setDbQuestionRecord(dbQuestionRecords);
                fragment.notifyDataSetChanged();

            }
        }
    };

}
