/*
 * Lists the homework lessons of one course schedule and opens the answer screen for a tapped
 * lesson. start puts the lesson list into the static lessonListCache under the schedule id and
 * passes only that id; onCreate reads the list back and onDestroy removes the entry. When there
 * are lessons, a single-page ViewPager hosts one HomeworkListFragment that receives the goods id,
 * the lesson list and the user's question record. A local broadcast for a saved question record
 * reloads that record and pushes it into the shown fragment.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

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
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseScheduleHomeworkListAdapter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseScheduleHomeworkListActivity extends AppBaseActivity {
    /**
     * Static hand-off from start to onCreate, keyed by schedule id; onDestroy removes the entry,
     * after which onCreate would read null for that id.
     */
    public static HashMap<Integer, List<DBScheduleLesson>> lessonListCache = new HashMap<Integer, List<DBScheduleLesson>>(1);

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private List<DBScheduleLesson> homeworkLessonList;
    private RelativeLayout mWarnNoData;
    private TextView tv_error_page_desc;
    private ImageView iv_error_page;

    private int mGoodsId;
    private int mCourseScheduleId;
    /**
     * Question record of the current user, loaded in onGetDataSuccess and handed to the page
     * fragment.
     */
    DBQuestionRecord dbQuestionRecord;

    public static void start(Context context, List<DBScheduleLesson> homeworkLessonList, int scheduleId, int goodsId) {
        Intent starter = new Intent(context, CourseScheduleHomeworkListActivity.class);
        lessonListCache.put(scheduleId, homeworkLessonList);
        starter.putExtra("schedule", scheduleId);
        starter.putExtra("extra_goods_id", goodsId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homewrok_list);
        bindView();
        // Missing extras default to 0, which then reads cache key 0.
        mCourseScheduleId = getIntent().getIntExtra("schedule", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        homeworkLessonList = lessonListCache.get(mCourseScheduleId);
        // A null or empty list shows the no-homework message with no click action, and it
        // registers no receiver and sets no pager adapter.
        if (homeworkLessonList == null || homeworkLessonList.size() == 0) {
            mWarnNoData.setVisibility(View.VISIBLE);
            tv_error_page_desc.setText("老师暂未下发作业");
            iv_error_page.setImageResource(R.mipmap.icon_empty_data);
            mWarnNoData.setOnClickListener(null);
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_homework_finish");
            filter.addAction("action_save_quetion_record");
            // Registered only when lessons exist; both actions go to receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
            onGetDataSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Removing the cache entry keeps the static map from holding the list after the screen
        // closes.
        lessonListCache.remove(mCourseScheduleId);
    }

    private void onGetDataSuccess() {
        dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        // The query matches the current user id with source 1; the returned record replaces the
        // query object.
        dbQuestionRecord.setSource(1);
        dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(dbQuestionRecord);
        // The tab strip is hidden because the adapter has a single page.
        mTabLayout.setVisibility(View.GONE);
        LessonPageAdapter adapter = new LessonPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void bindView() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mWarnNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_error_page_desc = findViewById(R.id.tv_error_page_desc);
        iv_error_page = findViewById(R.id.iv_error_page);
    }

    /**
     * Supplies the single homework page and remembers each created fragment's tag so getFragment
     * can find it again through the fragment manager.
     */
    public class LessonPageAdapter extends FragmentPagerAdapter {

        private String[] mTitles;
        private SparseArray mFragmentTags = new SparseArray(2);

        public LessonPageAdapter(FragmentManager fm) {
            super(fm);
            // Titles come from the lesson_type array, and getPageTitle indexes it by position, so
            // it needs at least one entry.
            this.mTitles = getResources().getStringArray(R.array.lesson_type);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when no fragment exists for the position; data is set
            // before the fragment has a view, and onCreateView passes it on.
            HomeworkListFragment fragment = HomeworkListFragment.newInstance(mGoodsId);
            fragment.setDbQuestionRecord(dbQuestionRecord);
            fragment.setupData(homeworkLessonList);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return an existing fragment here instead of calling getItem, so
            // the tag is recorded on every call.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) obj).getTag());
            }
            return obj;
        }

        /**
         * Returns null until the page has been instantiated.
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
            // Only position 0 exists.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * Shows the lessons in a ListView and starts the homework answer activity for a tapped lesson;
     * the question record and lessons may arrive before the view exists and are applied when it is
     * created.
     */
    public static class HomeworkListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
        private static final String ARG_COURSE_ID = "course_id";
        private static final String ARG_GOODS_ID = "goods_id";

        private ListView mListView;
        private CourseScheduleHomeworkListAdapter mAdapter;

        private int mGoodsId;
        private List<DBScheduleLesson> mLessonsCache = new ArrayList<DBScheduleLesson>(0);


        DBQuestionRecord dbQuestionRecord;

        /**
         * Stores the record and forwards it to the adapter only once onCreateView has built one.
         */
        public void setDbQuestionRecord(DBQuestionRecord dbQuestionRecord) {
            this.dbQuestionRecord = dbQuestionRecord;
            if (mAdapter != null) {
                mAdapter.setDbQuestionRecord(dbQuestionRecord);
            }

        }

        public static HomeworkListFragment newInstance(int goodsId) {
            final HomeworkListFragment fragment = new HomeworkListFragment();
            final Bundle args = new Bundle(1);
            args.putInt(ARG_GOODS_ID, goodsId);
            fragment.setArguments(args);
            return fragment;
        }

        public HomeworkListFragment() {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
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
            View rootView = inflater.inflate(R.layout.fragment_homework_list, null);
            mListView = (ListView) rootView.findViewById(R.id.list_view);
            mAdapter = new CourseScheduleHomeworkListAdapter(getActivity());
            // Applies the data that setDbQuestionRecord and setupData stored before the view
            // existed.
            mAdapter.setDbQuestionRecord(dbQuestionRecord);
            mAdapter.setData(mLessonsCache);

            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
            return rootView;
        }

        /**
         * Replaces the contents of mLessonsCache, the list given to the adapter in onCreateView,
         * then refreshes the adapter when one exists.
         */
        public void setupData(@NonNull List<DBScheduleLesson> data) {
            mLessonsCache.clear();
            mLessonsCache.addAll(data);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the lesson's ids, progress, schedule, stage, category and deadline, null and
            // 0L for two parameters, and whether the lesson work status equals 1.
            final DBScheduleLesson lesson = mAdapter.getItem(position);
            StatAgent.onEvent(getContext(), "LessonsHomework_clickLessons");
            StatAgent.onEvent(getActivity(), "LearningCenter_Do_Homework");
            ScheduleLessonHomeworkAnswerActivity.startActivity(getActivity()
                    , lesson.getHqProductId(), lesson.getLessonId(), lesson.getHqLessonId(), null
                    , 0L, lesson.getHomeworkProgress(), mGoodsId, lesson.getRelationId()
                    , lesson.getLessonWorkStatus() == 1, lesson.getScheduleId(), lesson.getStageId()
                    , lesson.getRelationType(), lesson.getCategoryId(), lesson.getDeadline());
        }

        public void notifyDataSetChanged() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on the main thread, where LocalBroadcastManager delivers; a saved question record is
     * re-read for the current user and set on the page currently shown, which then redraws its
     * list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("action_homework_finish")) {
                // a finished homework needs no refresh here
            } else if (action.equals("action_save_quetion_record")) {
                DBQuestionRecord query = new DBQuestionRecord();
                query.setUserId(StudyCenterUserHelper.getUserId());
                query.setSource(1);
                DBQuestionRecord new_dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(query);
                LessonPageAdapter adapter = (LessonPageAdapter) mViewPager.getAdapter();
                // getFragment looks the fragment up by the tag recorded in instantiateItem.
                HomeworkListFragment fragment = (HomeworkListFragment) adapter.getFragment(mViewPager.getCurrentItem());
                fragment.setDbQuestionRecord(new_dbQuestionRecord);
                fragment.notifyDataSetChanged();
            }
        }
    };

}
