/*
 * Shows the courses, among those whose ids come in the launch intent, that have wrong homework
 * answers, and opens a course's wrong-homework list when its row is tapped. onCreate shows a
 * progress dialog and asks the presenter to load. The presenter then calls onGetSuccess or
 * onGetFailure, and both dismiss the dialog. onGetSuccess refills mCourses, the same list object
 * the adapter reads, and keeps the result map that row clicks look up by course id.
 */
package com.zaltenex.newclass.studycenter.wrongcollect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.homework.activity.WrongHomeworkListActivity;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLessonList;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题按课程汇总页面
 */

public class WrongCollectActivity extends AppBaseActivity implements
        WrongCollectActivityContract.View {
    private static final String EXTRA_COURSE_IDS = "extra_course_ids";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";

    /**
     * Course ids are stored under EXTRA_COURSE_IDS and read back in onCreate. goodsId is only
     * handed on to the next screen when a row is clicked.
     */
    public static void start(Context context, ArrayList<Integer> courseIds, int goodsId) {
        Intent starter = new Intent(context, WrongCollectActivity.class);
        starter.putExtra(EXTRA_COURSE_IDS, courseIds);
        starter.putExtra(EXTRA_GOODS_ID, goodsId);
        context.startActivity(starter);
    }

    private RecyclerView mRecyclerView;

    private SimpleCourseAdapter mAdapter;
    private WrongCollectActivityContract.Presenter mPresenter;

    private LoadingDataStatusView mStatusView;

    /**
     * The adapter holds this same list object, so refilling it and calling notifyDataSetChanged
     * updates the rows. Index i holds the course for the i-th key of mListSparseArray, or null.
     */
    private List<Course> mCourses = new ArrayList<>(0);

    /**
     * The last successful result, keyed by course id. Row clicks read from it, and it stays null
     * until the first success.
     */
    private SparseArray<List<ErrorLessonList>> mListSparseArray;
    private ArrayList<Integer> mCourseIds;
    private int mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_collect);
        mPresenter = new WrongCollectPresenter(this);
        mCourseIds = getIntent().getIntegerArrayListExtra(EXTRA_COURSE_IDS);
        // Defaults to 0 when the extra is absent.
        mGoodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, 0);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("错题汇总");

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new SimpleCourseAdapter(mCourses);
        mRecyclerView.setAdapter(mAdapter);

        mStatusView = findViewById(R.id.status_view);
        // Hidden until a result arrives; only an empty result shows it.
        mStatusView.setVisibility(View.GONE);
        ProgressDialogUtil.show(this);
        mPresenter.getErrorLessons(mCourseIds);
    }

    @Override
    protected void onDestroy() {
        mPresenter.stop();
        super.onDestroy();
    }

    /**
     * Left empty because mPresenter is assigned in onCreate; the presenter's constructor calls
     * this method.
     */
    @Override
    public void setPresenter(WrongCollectActivityContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Same as !isFinishing(). The presenter drops results once the activity is finishing.
        return isFinishing() ? false : true;
    }

    @Override
    public void onGetSuccess(SparseArray<List<ErrorLessonList>> sparseArray) {
        mListSparseArray = sparseArray;
        mCourses.clear();
        // The presenter only adds courses with at least one wrong lesson group, so a size of 0
        // means there are no wrong answers at all.
        int size = sparseArray.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // SparseArray keeps its keys in ascending order, so the rows appear sorted by
                // course id.
                int courseId = mListSparseArray.keyAt(i);
                // This can return null for a course not stored locally, and the adapter then leaves
                // that row blank.
                Course course = DbStore.g().getCourseStorage()
                        .getCourseByClassId(courseId, StudyCenterUserHelper.getUserId());
                mCourses.add(course);
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mStatusView.setVisibility(View.VISIBLE);
            mStatusView.showEmptyView("你还没有做错的作业呢，棒棒哒~");
        }
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onGetFailure(Throwable throwable) {
        ProgressDialogUtil.dismiss();
        // The list and status view keep their previous state; only a toast with the error message
        // is shown.
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    private class SimpleCourseAdapter extends RecyclerView.Adapter<SimpleCourseAdapter.SimpleCourseViewHolder> {

        private List<Course> mCourses;

        private SimpleCourseAdapter(List<Course> courses) {
            mCourses = courses;
        }

        @Override
        public SimpleCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text_arrow,
                    parent, false);
            return new SimpleCourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleCourseViewHolder holder, int position) {
            Course course = mCourses.get(position);
            if (course == null) {
                // Clearing both the text and the tag stops a recycled row from showing or opening
                // an earlier course.
                holder.mText.setText(null);
                holder.itemView.setTag(null);
                return;
            }

            holder.mText.setText(course.name);
            // The click handler uses this course id tag to find the row's error lessons.
            holder.itemView.setTag(course.course_id);
        }

        @Override
        public int getItemCount() {
            return mCourses == null ? 0 : mCourses.size();
        }

        class SimpleCourseViewHolder extends RecyclerView.ViewHolder {
            public TextView mText;

            public SimpleCourseViewHolder(View itemView) {
                super(itemView);
                mText = itemView.findViewById(R.id.text);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            StatAgent.onEvent(getApplicationContext(), "WrongSummary_clickProduct");
                            // For a row with no course the tag is null, so unboxing it throws. The
                            // catch below swallows that, and the click does nothing.
                            int courseId = (int) v.getTag();
                            List<ErrorLessonList> errorLessonLists = mListSparseArray.get(courseId);
                            // Passes the course's lesson groups, which the presenter builds as an
                            // ArrayList, along with the course id and goods id.
                            WrongHomeworkListActivity.start(v.getContext(),
                                    (ArrayList<ErrorLessonList>) errorLessonLists, courseId, mGoodsId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
