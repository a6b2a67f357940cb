/*
 * Screen that lists, for one goods item passed in the intent, the categories that have downloaded
 * lessons. onCreate reads the goods, falling back to saved state, builds the list and asks the
 * presenter to load categories. The presenter answers through onSuccess, which copies the result
 * into the activity's sparse array and redraws the adapter. Tapping a row opens
 * DownloadedCourseActivity for this goods item and the row's category id.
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
import com.zaltenex.newclass.download.bean.DownloadCategory;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.utils.FsSize;
import com.zaltenex.newclass.utils.SparseArrayUtils;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

/**
 * 下载的课程 - 列分类页
 */
public class DownloadedCategoryActivity extends AppBaseActivity implements DownloadedCategoryContract.View {
    /**
     * One key serves both the launch intent and the saved instance state, so either source yields
     * the same goods object.
     */
    private static final String EXTRA_DOWNLOAD_GOOD = "extra_download_good";

    /**
     * Owned by the activity and filled in onSuccess; the adapter reads it by index with valueAt,
     * so rows appear in the sparse array's ascending key order.
     */
    private SparseArray<DownloadCategory> mDownloadCategorySparseArray = new SparseArray<>();

    private DownloadedCategoryContract.Presenter mPresenter;
    private DownloadedCategoryAdapter mAdapter;

    private DownloadGood mGood;

    /**
     * Launches this screen with the goods item in the intent; the goods must be parcelable, and
     * the screen finishes at once if none arrives.
     */
    public static void start(Context context, DownloadGood good) {
        Intent starter = new Intent(context, DownloadedCategoryActivity.class);
        starter.putExtra(EXTRA_DOWNLOAD_GOOD, good);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGood = getIntent().getParcelableExtra(EXTRA_DOWNLOAD_GOOD);
        if (mGood == null && savedInstanceState != null) {
            mGood = savedInstanceState.getParcelable(EXTRA_DOWNLOAD_GOOD);
        }
        // Without goods there is nothing to load, so the screen finishes before any view is set
        // up; everything after this point relies on mGood being non-null.
        if (mGood == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_downloaded_category);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new DownloadedCategoryAdapter();
        recyclerView.setAdapter(mAdapter);

        TextView headerGoodName = (TextView) findViewById(R.id.tv_header_good_name);
        headerGoodName.setText(mGood.mGoodName);

        // The presenter is built here with this activity as its view; setPresenter is empty, so
        // the only reference to it is mPresenter.
        mPresenter = new DownloadedCategoryPresenter(DownloadManager.getInstance(this),
                DaoFactory.getInstance().getDaoSession(), this);

        mPresenter.getDownloadedCategory(mGood.mGoodId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mGood != null) {
            outState.putParcelable(EXTRA_DOWNLOAD_GOOD, mGood);
        }
    }

    @Override
    public void setPresenter(DownloadedCategoryContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Active until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    public void onSuccess(SparseArray<DownloadCategory> downloadCategorySparseArray) {
        // Copies the result into the array the adapter reads, then redraws the whole list.
        SparseArrayUtils.copy(downloadCategorySparseArray, mDownloadCategorySparseArray);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A load failure is only logged; the list keeps whatever it last showed.
        YLog.error(this, throwable);
    }

    private class DownloadedCategoryAdapter extends RecyclerView.Adapter {

        private class DownloadedViewHolder extends RecyclerView.ViewHolder {

            TextView mSecondCategoryName;
            TextView mCategoryName;
            TextView mLessonCount;
            TextView mLessonTotalSize;

            public DownloadedViewHolder(View itemView) {
                super(itemView);

                mSecondCategoryName = (TextView) itemView.findViewById(R.id.tv_second_category_name);
                mCategoryName = (TextView) itemView.findViewById(R.id.tv_course_name);
                mLessonCount = (TextView) itemView.findViewById(R.id.tv_count);
                mLessonTotalSize = (TextView) itemView.findViewById(R.id.tv_total_size);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatAgent.onEvent(getApplicationContext(),"DownloadedCourses_clickCourses");

                        // The position comes from the tag set in onBindViewHolder and is used as a
                        // sparse array index to find this row's category.
                        int position = (int) v.getTag();
                        final DownloadCategory downloadCategory = mDownloadCategorySparseArray.valueAt(position);
                        DownloadedCourseActivity.start(v.getContext(), mGood, downloadCategory.mCategoryId);
                    }
                });

            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_good_category, parent, false);
            return new DownloadedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DownloadedViewHolder) {
                // Rows are read by index, not by key, so position 0 is the entry with the smallest
                // key.
                final DownloadCategory downloadCategory = mDownloadCategorySparseArray.valueAt(position);

                ((DownloadedViewHolder) holder).mSecondCategoryName.setText(mGood.mSecondCategoryName);
                ((DownloadedViewHolder) holder).mCategoryName.setText(downloadCategory.mCategoryName);
                ((DownloadedViewHolder) holder).mLessonCount.setText("已下载" + downloadCategory.mCount);
                // The category's total size is shown in megabytes after a separator bar.
                FsSize mFsSize = new FsSize(downloadCategory.mTotalSize);
                ((DownloadedViewHolder) holder).mLessonTotalSize.setText("| " + mFsSize.toMBString());

                // Stores the position for the click listener, which has no other way to know its
                // row.
                holder.itemView.setTag(position);
            }
        }

        @Override
        public int getItemCount() {
            // One row per entry in the sparse array; empty until onSuccess fills it.
            return mDownloadCategorySparseArray.size();
        }

    }

}
