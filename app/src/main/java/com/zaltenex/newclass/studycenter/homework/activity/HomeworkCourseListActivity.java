/*
 * Lists the courses that have homework for the given course ids and product id, and opens a
 * course's homework list when its row is tapped. onCreate reads the ids from the intent, sets up
 * the list and status views, and asks HomeworkCourseListPresenter for data, which comes back
 * through onSuccess or onFailure. onSuccess keeps the course-to-lessons map and fills a parallel
 * list of names. The row click relies on each row's position matching the map's key index. The
 * title bar's right button opens the wrong-answer collection for the same ids.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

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

import com.edu24.data.models.LessonListModel;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.wrongcollect.WrongCollectActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCourseListActivity extends AppBaseActivity implements HomeworkCourseListContract.View {
    private HomeworkCourseListPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mStatusView;
    /**
     * Maps each course id to its lesson groups; kept so a row click can look up the lessons of
     * that row's course.
     */
    private SparseArray<List<LessonListModel>> mListSparseArray;

    public static void start(Context context, ArrayList<Integer> courseIds, int goodsId) {
        Intent starter = new Intent(context, HomeworkCourseListActivity.class);
        // Must be an ArrayList because it is read back with getIntegerArrayListExtra.
        starter.putExtra("extra_course_ids", courseIds);
        starter.putExtra("extra_goods_id", goodsId);
        context.startActivity(starter);
    }

    private SimpleCourseAdapter mAdapter;
    private List<String> mCourseNames = new ArrayList<>(0);
    private ArrayList<Integer> mCourseIds;
    private int mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_course_list);
        ((TitleBar) findViewById(R.id.title_bar)).setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar tb) {
                WrongCollectActivity.start(view.getContext(), mCourseIds, mGoodsId);
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mStatusView = (LoadingDataStatusView) findViewById(R.id.status_view);
        // Hidden until a load ends empty or fails; tapping it then reloads.
        mStatusView.setVisibility(View.GONE);
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this, 1));
        mAdapter = new SimpleCourseAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Read before loadData, which passes both values to the presenter.
        mCourseIds = getIntent().getIntegerArrayListExtra("extra_course_ids");
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mPresenter = new HomeworkCourseListPresenter(this);
        loadData();
    }

    private void loadData() {
        // The dialog shown here is dismissed by onSuccess or onFailure.
        ProgressDialogUtil.show(this);
        mPresenter.getHomeworkCourseList(mCourseIds, mGoodsId);
    }

    /**
     * Left empty because the presenter is created and held in onCreate.
     */
    @Override
    public void setPresenter(HomeworkCourseListContract.Presenter presenter) {
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before each callback, so results that arrive after the screen
        // starts finishing are dropped.
        return !isFinishing();
    }

    @Override
    public void onSuccess(SparseArray<List<LessonListModel>> listSparseArray) {
        mListSparseArray = listSparseArray;
        // Keys are course ids. Names come from the local course store for the current user; a
        // course not found there gets an empty name, so each row stays at its key's index.
        int size = mListSparseArray.size();
        // Cleared first so a reload replaces the names instead of appending to them.
        mCourseNames.clear();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int courseId = mListSparseArray.keyAt(i);
                // SparseArray keeps its keys sorted, so rows appear in ascending course id order.
                Course course = DbStore.g().getCourseStorage().getCourseByClassId(courseId, StudyCenterUserHelper.getUserId());
                mCourseNames.add(course != null ? course.name : "");
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mStatusView.setVisibility(View.VISIBLE);
            // Reached when no course had any lesson with questions.
            mStatusView.showEmptyView("本科目中还没有课后作业呢。");
        }
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onFailure(Throwable throwable) {
        mRecyclerView.setVisibility(View.GONE);
        // Shows the network error view, which the click listener set in onCreate turns into a
        // retry.
        mStatusView.showNetErrorView();
        ProgressDialogUtil.dismiss();
    }

    private class SimpleCourseAdapter extends RecyclerView.Adapter<SimpleCourseAdapter.SimpleCourseViewHolder> {

        @Override
        public SimpleCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text_arrow, parent, false));
        }

        @Override
        public void onBindViewHolder(SimpleCourseViewHolder holder, int position) {
            holder.mText.setText(mCourseNames.get(position));
            // The click handler reads this position tag to find the row's course.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mCourseNames.size();
        }

        class SimpleCourseViewHolder extends RecyclerView.ViewHolder {
            public TextView mText;

            public SimpleCourseViewHolder(View itemView) {
                super(itemView);
                mText = (TextView) itemView.findViewById(R.id.text);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(getApplicationContext(), "LessonsHomework_clickProduct");
                        // Example: with keys {101, 205}, tapping row 1 gives courseId 205 and its
                        // lesson groups.
                        int position = (int) v.getTag();
                        int courseId = mListSparseArray.keyAt(position);
                        List<LessonListModel> lessonListModels = mListSparseArray.get(courseId);
                        // The presenter builds each value as an ArrayList, so the cast holds for
                        // data that came through onSuccess.
                        HomeworkListActivity.start(v.getContext(), (ArrayList<LessonListModel>) lessonListModels, courseId, mGoodsId);
                    }
                });
            }
        }
    }
}
