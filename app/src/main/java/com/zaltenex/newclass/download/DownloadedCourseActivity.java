/*
 * Shows the downloaded courses of one goods item within one category. The static start method
 * packs a DownloadGood and a category id into the Intent, and onCreate reads them back, shows the
 * goods name in a header and asks DownloadedCoursePresenter for the courses. The presenter's
 * onSuccess fills mDownloadCourseSparseArray, which the inner adapter reads by index to show each
 * course's name and downloaded-lesson count. Tapping a row opens AlreadyDownloadDetailActivity
 * with that course's lesson ids.
 */
package com.zaltenex.newclass.download;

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

import com.edu24.data.db.DaoFactory;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.bean.DownloadCourse;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.utils.SparseArrayUtils;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.studycenter.R;

/**
 * 展示某个Category下目录
 */
public class DownloadedCourseActivity extends AppBaseActivity implements DownloadedCourseContract.View {

    private static final String EXTRA_GOOD = "extra_download_good";
    private static final String EXTRA_CATEGORY = "extra_category_id";

    /**
     * The good travels as a Parcelable extra and is read back with getParcelableExtra in onCreate.
     */
    public static void start(Context context, DownloadGood good, int categoryId) {
        Intent starter = new Intent(context, DownloadedCourseActivity.class);
        starter.putExtra(EXTRA_GOOD, good);
        starter.putExtra(EXTRA_CATEGORY, categoryId);
        context.startActivity(starter);
    }

    private DownloadedCoursePresenter mPresenter;
    private DownloadedCourseAdapter mAdapter;
    /**
     * Shared between onSuccess and the adapter; rows are its values by index, so they follow the
     * SparseArray's ascending course-id order.
     */
    private SparseArray<DownloadCourse> mDownloadCourseSparseArray = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_course);

        Intent intent = getIntent();
        DownloadGood good = intent.getParcelableExtra(EXTRA_GOOD);
        // Without a goods item there is nothing to show, so the screen closes before any views or
        // presenter are set up.
        if (good == null) {
            finish();
            return;
        }
        // A missing category extra falls back to 0, which is passed on unchanged as the category
        // filter.
        int categoryId = intent.getIntExtra(EXTRA_CATEGORY, 0);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, 1));
        mAdapter = new DownloadedCourseAdapter();
        recyclerView.setAdapter(mAdapter);
        TextView headerGoodName = (TextView) findViewById(R.id.tv_header_good_name);
        headerGoodName.setText(good.mGoodName);

        // The presenter starts its background load at once; results arrive later through onSuccess
        // or onFailure on the main thread.
        mPresenter = new DownloadedCoursePresenter(DownloadManager.getInstance(this), DaoFactory.getInstance().getDaoSession(), this);
        mPresenter.getDownloadedCourse(good.mGoodId, categoryId);
    }

    /**
     * Left empty because the activity already keeps the presenter it created in mPresenter.
     */
    @Override
    public void setPresenter(DownloadedCourseContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Reports inactive once the activity is finishing, which makes the presenter discard late
        // results.
        return !isFinishing();
    }

    @Override
    public void onSuccess(SparseArray<DownloadCourse> downloadCourseSparseArray) {
        // Data is copied into the field the adapter reads, and then the whole list is redrawn.
        SparseArrayUtils.copy(downloadCourseSparseArray, mDownloadCourseSparseArray);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Failures are ignored here, and the list keeps its current contents.
     */
    @Override
    public void onFailure(Throwable throwable) {

    }

    private class DownloadedCourseAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_course, parent, false);
            return new DownloadedCourseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DownloadedCourseViewHolder) {
                // Position maps straight to valueAt, so row order equals the SparseArray's key
                // order.
                DownloadCourse downloadCourse = mDownloadCourseSparseArray.valueAt(position);
                ((DownloadedCourseViewHolder) holder).mCourseName.setText(downloadCourse.name);
                ((DownloadedCourseViewHolder) holder).mLessonCount.setText("已下载" + downloadCourse.mCount);
                // The position is stored as the tag so the click listener, created once per
                // holder, can find the course currently bound to that holder.
                holder.itemView.setTag(position);
            }
        }

        @Override
        public int getItemCount() {
            return mDownloadCourseSparseArray.size();
        }


        private class DownloadedCourseViewHolder extends RecyclerView.ViewHolder{
            TextView mCourseName;
            TextView mLessonCount;

            public DownloadedCourseViewHolder(View itemView) {
                super(itemView);
                mCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
                mLessonCount = (TextView) itemView.findViewById(R.id.tv_count);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(getApplicationContext(), "DownloadedCourses_clickProducts");
                        // The tag set in onBindViewHolder identifies the bound row; that course's
                        // lesson ids, goods id, category id and course id are passed to the detail
                        // screen after a stats event is logged.
                        int position = (int) v.getTag();
                        DownloadCourse downloadCourse = mDownloadCourseSparseArray.valueAt(position);
                        AlreadyDownloadDetailActivity.start(v.getContext(), downloadCourse.mLessonIds, downloadCourse.mGoodId, downloadCourse.mCategoryId, downloadCourse.mCourseId);
                    }
                });
            }
        }

    }
}
