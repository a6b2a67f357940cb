/*
 * Shows the replay lessons of one course as a selectable list and queues the selected ones with
 * the download manager. The host activity passes in the lessons, course, goods id and category id,
 * and these must be set before the view is created, because onCreateView builds the rows once from
 * them. Each row is a LessonDownloadBean whose isSelected flag drives the select-all checkbox and
 * the start button at the bottom. The start button hands the work to a background job that starts
 * the downloads and writes the lesson relations to the database, then refreshes the list and the
 * parent activity's download tabs.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.storage.StorageManager;
import com.zaltenex.newclass.storage.storage.StorageVolume;
import com.zaltenex.newclass.studycenter.coursedetail.adapter.CourseRecordDownloadListAdapter;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.DownloadLogUploadUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 回放视频下载
 *
 */
public class CourseRecordDownloadFragment extends AppBaseFragment implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    private CourseRecordDownloadListAdapter mRecordDownloadListAdapter;
    /**
     * Copy of the lessons given to setupLessonData; mDownloadBeans and mDBLessonRelations are
     * rebuilt from it, so all three share one index per lesson.
     */
    private ArrayList<DBLesson> mDBLessons = new ArrayList<>();
    private List<LessonDownloadBean> mDownloadBeans = new ArrayList<>();
    private List<DBLessonRelation> mDBLessonRelations = new ArrayList<>();
    private Course mCourse;
    private int mCategoryId;
    private int mGoodsId;
    private CourseRecordDownloadActivity mParentActivity;

    //全选框
    private CheckBox mTotalCheckBox;
    //开始下载
    private TextView mStartDownloadView;
    //可用空间
    private TextView mAvailableSpaceView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the fragment is hosted by any other activity; the result is
        // later used to refresh the downloading and downloaded states.
        mParentActivity = (CourseRecordDownloadActivity) activity;
    }

    public void setupLessonData(List<DBLesson> DBLessonList) {
        // Clearing first means a second call replaces the list rather than appending, but rows are
        // only rebuilt when onCreateView runs initDownloadInfo.
        mDBLessons.clear();
        mDBLessons.addAll(DBLessonList);
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    public void setGoodsId(int goodsId) {
        mGoodsId = goodsId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    private void initDownloadInfo() {
        // Both lists are cleared before the null check, so without a course they stay empty and
        // the adapter keeps whatever data it had.
        mDownloadBeans.clear();
        mDBLessonRelations.clear();
        if (mCourse == null) {
            return;
        }

        for (int i = 0; i < mDBLessons.size(); i++) {
            // Resolves the lesson against the course id, category id and goods id set by the host;
            // the relation taken on the next line stays at the same index as its bean.
            DBLesson dbLesson = mDBLessons.get(i).getRelationDBLesson(mCourse.course_id,
                    mCategoryId, mGoodsId);
            DBLessonRelation dbLessonRelation = mDBLessons.get(i).getmDBLessonRelation();

            LessonDownloadBean lessonDownloadBean = null;
            // When attached, the application context goes to the DownloadManager singleton, so the
            // shared instance is not tied to this activity.
            if (getContext() != null) {
                lessonDownloadBean = new LessonDownloadBean(dbLesson,
                        DownloadManager.getInstance(getContext().getApplicationContext()),
                        dbLessonRelation);
            } else {
                lessonDownloadBean = new LessonDownloadBean(dbLesson,
                        DownloadManager.getInstance(getContext()), dbLessonRelation);
            }
            mDownloadBeans.add(lessonDownloadBean);
            // This list is written as a whole in one transaction after downloads are started, so
            // it must keep one entry per bean.
            mDBLessonRelations.add(dbLessonRelation);
        }
        mRecordDownloadListAdapter.setData(mDownloadBeans);
        mRecordDownloadListAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_record_download_frg_layout, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.course_record_download_frg_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) view.findViewById(R.id.course_record_download_frg_loading_view);

        mTotalCheckBox = (CheckBox) view.findViewById(R.id.course_record_download_select_total_cbx);
        mStartDownloadView = (TextView) view.findViewById(R.id.course_record_download_start_view);
        mAvailableSpaceView = (TextView) view.findViewById(R.id.course_record_download_space_desc);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Lets the RecyclerView measure itself from its items, so the list can wrap its content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecordDownloadListAdapter = new CourseRecordDownloadListAdapter(getContext());
        mRecyclerView.setAdapter(mRecordDownloadListAdapter);
        mRecordDownloadListAdapter.setOnDownloadItemClickListener(
                new CourseRecordDownloadListAdapter.OnCourseRecordDownloadItemClickListener() {
                    @Override
                    public void onCourseRecordDownloadItemClick(LessonDownloadBean downloadBean) {
                        //已下载条目或者无法下载的条目 不可以重复点击
                        if (downloadBean.hasDownloaded()) return;
                        DBLesson dbLesson = downloadBean.getLesson();
                        if (!isLessonCanDownload(dbLesson)) {
                            return;
                        }

                        downloadBean.isSelected = !downloadBean.isSelected;
                        mRecordDownloadListAdapter.notifyDataSetChanged();
                        refreshBottomLayout();
                    }
                }
        );
        // Must run after the adapter is created, since it calls setData and notifyDataSetChanged
        // on it.
        initDownloadInfo();

        initBottomLayoutView();
        return view;
    }

    /**
     * 初始化底部视图
     */
    private void initBottomLayoutView() {
        //底部可用空间
        refreshCanUseSpace();

        mTotalCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatAgent.onEvent(getContext(), "VideoDownload_clickSelectAll");
                // The checkbox has already toggled itself when the click arrives, so isChecked is
                // the state the user asked for.
                if (mTotalCheckBox.isChecked()) {
                    //设置 全部条目为选中
                    setAllLessonBeanSelectStatus(true);
                } else {
                    //设置全部条目为未选中
                    setAllLessonBeanSelectStatus(false);
                }
                // The adapter is redrawn even when the request was rejected with the toast, which
                // is harmless since no bean changed.
                mRecordDownloadListAdapter.notifyDataSetChanged();
            }
        });
        mStartDownloadView.setOnClickListener(this);
    }

    /**
     * 全选 或 全不选
     *
     * @param isSelected true-全选；false-全不选
     */
    private void setAllLessonBeanSelectStatus(boolean isSelected) {
        // If every selectable row already matches the request, only a toast is shown. Rows that
        // are downloaded or not downloadable are not inspected, so a list with none left to choose
        // also lands here, because checkAllSelectedState returns true for it.
        if (checkAllSelectedState(isSelected)) {
            ToastUtil.showMessage(getContext(), "当前全选不能生效！");
            return;
        }
        setTotalCheckBoxState(isSelected);

        // Example: rows A downloaded, B with status 0, C unselected; select-all skips A and B,
        // selects C, sets this flag, and the start button is enabled. Deselecting always disables
        // the button.
        boolean hasDownloadCanCheck = false;
        for (LessonDownloadBean lessonDownloadBean : mDownloadBeans) {
            if (!lessonDownloadBean.hasDownloaded()) {
                DBLesson dbLesson = lessonDownloadBean.getLesson();
                if (isLessonCanDownload(dbLesson)) {
                    hasDownloadCanCheck = true;
                    lessonDownloadBean.isSelected = isSelected;
                }
            }
        }

        if (isSelected) {
            setEnableStartDownloadView(hasDownloadCanCheck);
        } else {
            setEnableStartDownloadView(false);
        }
    }

    public void setEnableStartDownloadView(boolean enable) {
        if (enable) {
            mStartDownloadView.setEnabled(true);
        } else {
            mStartDownloadView.setEnabled(false);
        }
    }

    public void setTotalCheckBoxState(boolean isChecked) {
        if (isChecked) {
            mTotalCheckBox.setChecked(true);
        } else {
            mTotalCheckBox.setChecked(false);
        }
    }

    private void refreshCanUseSpace() {
        StorageVolume volume = StorageManager.getInstance(getContext(),
                getContext().getPackageName())
                .getDownloadStoragePath(getContext());

        String canUseSpacCapacity = "";
        if (volume != null) {
            // The available space is multiplied by 1024 before formatting, so the value from
            // FileUtils is treated as kilobytes; without a download volume an empty string fills
            // the format.
            canUseSpacCapacity = Formatter.formatFileSize(getContext(),
                    FileUtils.getAvailableSpace(volume.getmPath()) * 1024L);
        }
        mAvailableSpaceView.setText(getString(R.string.course_record_download_available_space_string,
                canUseSpacCapacity));
    }

    /**
     * 重置底部 checkbox 和 开始下载 按钮
     */
    public void refreshBottomLayout() {

        // Start is enabled when any downloadable row is selected; select-all stays checked unless
        // some downloadable row is neither selected nor downloaded. Example: A selected and B
        // downloaded gives an enabled button and a checked box; if no row is downloadable, the box
        // ends checked and the button disabled.
        boolean checkBoolean = false;
        boolean checkBoxState = true;
        for (LessonDownloadBean lessonDownloadBean : mDownloadBeans) {
            DBLesson dbLesson = lessonDownloadBean.getLesson();
            //不可下载的条目不影响`开始下载`状态的判断
            if (!isLessonCanDownload(dbLesson)) continue;

            if (lessonDownloadBean.isSelected) {
                checkBoolean = true;
            } else if (!lessonDownloadBean.hasDownloaded()) {
                checkBoxState = false;
            }
        }

        setEnableStartDownloadView(checkBoolean);
        setTotalCheckBoxState(checkBoxState);
    }


    /**
     * 检查当前 条目是否都是全选或全不选
     *
     * @return true：都是；false：不是
     */
    public boolean checkAllSelectedState(boolean isChecked) {
        // Stays true for an empty list or one where every row is skipped.
        boolean result = true;
        for (LessonDownloadBean downloadBean : mDownloadBeans) {
            if (downloadBean.hasDownloaded()) continue;

            DBLesson dbLesson = downloadBean.getLesson();
            if (!isLessonCanDownload(dbLesson)) continue;

            // The XOR is true when the row's selection differs from the requested state, and one
            // such row is enough to stop the loop.
            if (isChecked ^ downloadBean.isSelected) {
                result = false;
                break;
            }
        }
        return result;
    }

    private boolean isLessonCanDownload(DBLesson dbLesson) {
        // The checks run in order: a status of 0, a can-download value of zero or less, or an
        // empty package url each make the lesson not downloadable.
        boolean canDownload = true;
        if (dbLesson.getSafeStatus() == 0) {
            //未上架
            canDownload = false;
        } else if (dbLesson.getSafeCanDownload() <= 0) {
            //不可下载
            canDownload = false;
        } else if (TextUtils.isEmpty(dbLesson.getPak_url())) {
            //失效的课程（找不到下载链接）
            canDownload = false;
        }
        return canDownload;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.course_record_download_start_view) {
            onAllSelectLessonDownload();
        }

    }


    public void refreshDownloadState() {
        // On an IO thread each bean is matched by package url to any record the download manager
        // already holds, then the list is rebound on the main thread. With no course nothing is
        // emitted, so the adapter is not refreshed.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (mCourse == null) {
                    return;
                }

                for (int i = 0; i < mDownloadBeans.size(); i++) {
                    LessonDownloadBean downloadBean = mDownloadBeans.get(i);
                    DBLesson dbLesson = downloadBean.mDBLesson;
                    String downloadUrl = dbLesson.getPak_url();
                    MyDownloadInfo downloadInfo = DownloadManager.getInstance(getContext()).getAlreadyDownloadInfoByUrl(downloadUrl);
                    //当前DBlesson对应的downloadInfo信息
                    downloadBean.setDownloadInfo(downloadInfo);
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mRecordDownloadListAdapter.setData(mDownloadBeans);
                        mRecordDownloadListAdapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * 把选择的课程写入下载数据库
     */
    private void onAllSelectLessonDownload() {
        StatAgent.onEvent(getContext(), "VideoDownload_clickDownloadStart");
        // On an IO thread, for each selected row: its lesson id is queued for the download log; if
        // the manager already has a record for the url, that id is stored in the relation and
        // saved through the DB API; otherwise, if the row is not downloaded, a download is started
        // into the video path. Each handled row is deselected.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                //待上报的下载课程id
                List<Integer> downloadLessonIds = new ArrayList<>();
                for (int i = 0; i < mDownloadBeans.size(); i++) {
                    LessonDownloadBean downloadBean = mDownloadBeans.get(i);
                    DBLesson dbLesson = downloadBean.mDBLesson;
                    DBLessonRelation dbLessonRelation = dbLesson.getmDBLessonRelation();
                    if (!downloadBean.isSelected) continue;

                    // Ids are collected for every selected row, including those whose download
                    // already existed.
                    downloadLessonIds.add(dbLesson.getSafeLesson_id());
                    String downloadUrl = dbLesson.getPak_url();
                    MyDownloadInfo info = DownloadManager.getInstance(getContext()).getAlreadyDownloadInfoByUrl(downloadUrl);
                    if (info != null) {//点击的课程已经存在于已下载数据中，不用再添加
                        //这里直接更新一下本地数据库
                        long downloadID = info.mId;
                        dbLessonRelation.setLessonDownloadId(downloadID);
                        DataApiFactory.getInstance().getDBApi()
                                .saveDBLessonRelation(dbLessonRelation, StudyCenterUserHelper.getUserId());
                    } else if (!downloadBean.hasDownloaded()) {
                        //开始下载
                        long longId = downloadBean.startDownload(AppPathUtil
                                .getVideoDownloadPath(getContext()));
                        // A non-positive id from startDownload leaves the relation and the
                        // lesson's class and category names unchanged.
                        if (longId > 0) {
                            dbLessonRelation.setLessonDownloadId(longId);
                            dbLesson.setClassName(mCourse.name);
                            dbLesson.setCategoryName(mCourse.category_name);
                        }
                    }
                    downloadBean.isSelected = false;
                }
                // Writes every relation in the list, not just the selected ones, in a single
                // transaction.
                DaoFactory.getInstance().getDBLessonRelationDao().insertOrReplaceInTx(mDBLessonRelations);
                // The log upload is skipped when nothing was selected.
                if (!downloadLessonIds.isEmpty()) {
                    DownloadLogUploadUtils.getInstance().saveAndUpDownloadLogs(downloadLessonIds);
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(getActivity());
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already run at this point, so the toast appears after the
                        // list and the parent tabs are refreshed.
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showToastWithView(getContext(),
                                R.layout.download_toast_layout,
                                Gravity.CENTER);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the dialog is dismissed; rows handled before the failure have
                        // already been deselected.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Redraws rows whose selection was cleared in the background pass.
                        mRecordDownloadListAdapter.notifyDataSetChanged();

                        // Announces to EventBus subscribers that downloads were added, then resets
                        // the bottom bar since no row is selected any more.
                        EventBus.getDefault().post(new LogicMessage(LogicType.ON_DOWNLOAD_ADD));
                        setTotalCheckBoxState(false);
                        setEnableStartDownloadView(false);

                        //刷新'下载中'和'已下载'的状态
                        if (mParentActivity != null) {
                            mParentActivity.refreshDownloadingState();
                            mParentActivity.refreshDownloadedState();
                        }
                    }
                }));
    }

}
