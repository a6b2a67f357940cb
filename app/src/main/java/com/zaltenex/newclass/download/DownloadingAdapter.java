/*
 * A list adapter for unfinished downloads that also keeps the set of selected download ids for
 * edit mode. Its rows come from the DownloadingDBBean list shared with the activity, each holding
 * a download id and mime type. getView picks the data source by mime type and hands it to
 * DownloadHolder.refresh along with the edit flag and selection set. The selection set changes
 * through the checkbox listener, selectAll, clearAllSelect and the add and remove methods, and the
 * activity reads it to label buttons and to delete.
 */
package com.zaltenex.newclass.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.download.bean.DownloadingDBBean;
import com.zaltenex.newclass.download.bean.LessonDownloadingBean;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate;
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean;
import com.zaltenex.newclass.utils.LongArraySet;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class DownloadingAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes the activity makes to its list show after
     * notifyDataSetChanged.
     */
    private List<DownloadingDBBean>  mBeans;
    private DownloadManager mDownloadManager;
    private boolean         mInEditMode;
    // 选择集id
    private LongArraySet    mSelectIdSet;

    public DownloadingAdapter(DownloadManager downloadManager,
                              List<DownloadingDBBean> beans) {
        mDownloadManager = downloadManager;
        mSelectIdSet = new LongArraySet();
        mBeans = beans;
    }

    public void addSelect(long id) {
        mSelectIdSet.add(id);
    }

    public void removeSelect(long id) {
        mSelectIdSet.remove(id);
    }

    public long[] getAllSelectIds() {
        return mSelectIdSet.getAllItems();
    }

    /**
     * 是否选中所有条目
     */
    public boolean isAllSelected() {
        // Compares the selection size with the row count, so with zero rows and nothing selected
        // it returns true.
        return mSelectIdSet.size() == getCount();
    }

    public boolean isHasSelected() {
        return !mSelectIdSet.isEmpty();
    }

    /**
     * 选择所有条目
     */
    public void selectAll() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            // Uses download ids from getItemId, the same ids the checkbox listener stores.
            mSelectIdSet.add(getItemId(i));
        }
    }

    public void clearAllSelect() {
        mSelectIdSet.clear();
    }

    protected boolean isEditMode() {
        return mInEditMode;
    }

    public void setInEditMode(boolean inEditMode) {
        // Also writes the shared PrefStore flag, keeping it equal to the adapter's own mode.
        PrefStore.getInstance().setIsEditMode(inEditMode);
        mInEditMode = inEditMode;
    }

    private void setupViewHolder(View view, DownloadHolder downloadHolder) {
        downloadHolder.mLessonName = (TextView) view.findViewById(R.id.tv_lesson_name);
        downloadHolder.mProgressBar = (ProgressBar) view.findViewById(R.id.pro_download);
        downloadHolder.mState = (TextView) view.findViewById(R.id.tv_state);
        downloadHolder.mContainer = view.findViewById(R.id.rl_container);
        downloadHolder.mCbSelect = (CheckBox) view.findViewById(R.id.cb_select);
        // One listener serves every row; it tells rows apart by the download id in the checkbox
        // tag.
        downloadHolder.mCbSelect.setOnCheckedChangeListener(mOnCheckedChangeListener);
        downloadHolder.mProgressRatio = (TextView) view.findViewById(R.id.tv_progress);
        downloadHolder.mClassName = (TextView) view.findViewById(R.id.tv_class_name);
        downloadHolder.mCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
        view.setTag(downloadHolder);
    }

    private CheckBox.OnCheckedChangeListener mOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Object tag = buttonView.getTag();
            // A null tag means the row is being reset in getView, so the change is ignored and the
            // selection set stays as it was.
            if (null != tag) {
                long downloadId = (Long) tag;
                if (isChecked) {
                    mSelectIdSet.add(downloadId);
                } else {
                    mSelectIdSet.remove(downloadId);
                }
            }
        }
    };

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mBeans == null ? 0 : mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the live MyDownloadInfo, not the bean, and may be null when DownloadManager has
        // no record for the id.
        long downloadId = this.mBeans.get(position).mDownloadId;
        return mDownloadManager.getDownloadInfoById(downloadId);
    }

    @Override
    public long getItemId(int position) {
        return this.mBeans.get(position).mDownloadId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadHolder downloadHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloading, null);
            downloadHolder = new DownloadHolder();
            setupViewHolder(convertView, downloadHolder);
        } else {
            downloadHolder = (DownloadHolder) convertView.getTag();
        }
        long downloadId = this.mBeans.get(position).mDownloadId;
        String mimeType = this.mBeans.get(position).mMimeType;
        // The tag is cleared before setChecked(false), so resetting a recycled row does not remove
        // the previous row's id from the selection through the checked listener.
        downloadHolder.mCbSelect.setTag(null);
        downloadHolder.mCbSelect.setChecked(false);
        downloadHolder.mLessonName.setText("");
        downloadHolder.mState.setText("");
        downloadHolder.mProgressRatio.setText("");
        downloadHolder.mClassName.setText("");
        downloadHolder.mCategoryName.setText("");
        downloadHolder.mProgressBar.setProgress(0);
        // Which bean binds the row depends on the mime type. edu5 uses the lesson table,
        // course_schedule uses the schedule lesson table, and any other type binds the raw
        // MyDownloadInfo. A failed lookup leaves the row blank.
        if (mimeType.equals("video/edu5")) {
            DBLesson mDBLesson = DatabaseUtils.getLessonByDownloadId(downloadId);
            if (mDBLesson != null) {
                LessonDownloadBean bean = new LessonDownloadingBean(mDBLesson, DownloadManager.getInstance(parent.getContext()), mDBLesson.getmDBLessonRelation());
                downloadHolder.refresh(parent.getContext(), bean, mInEditMode, mSelectIdSet);
            }
        } else if (mimeType.equals("video/course_schedule")) {
            DBScheduleLesson scheduleLesson = CourseScheduleLessonDBDelegate.getDBScheduleLessonByDownloadId(downloadId);
            if (scheduleLesson != null) {
                CourseScheduleLessonDownloadBean downloadBean = new CourseScheduleLessonDownloadBean(scheduleLesson, DownloadManager.getInstance(parent.getContext()));
                downloadHolder.refresh(parent.getContext(), downloadBean, mInEditMode, mSelectIdSet);
            }
        } else {
            MyDownloadInfo mDownloadInfo = mDownloadManager.getDownloadInfoById(downloadId);
            if (mDownloadInfo != null) {
                downloadHolder.refresh(parent.getContext(), mDownloadInfo, mInEditMode, mSelectIdSet);
            }
        }
        return convertView;
    }
}
