/*
 * Shows the screen of downloaded content, with three parts: a panel for the current download, a
 * storage-usage line, and a list of finished downloads grouped into sections. The presenter
 * reports back through onGetDownloading and onGetDownloadFinish. A 3-second handler loop, two
 * broadcasts and EventBus messages all trigger those reports again. onGetDownloadFinish rebuilds
 * mDownloadedListData, a SparseArray that the activity and the inner adapter share. The adapter
 * maps flat list positions onto it section by section, with an optional tip row at the end.
 * Registrations made in onCreate are undone in onDestroy.
 */
package com.zaltenex.newclass.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.db.entity.DBCSProVideo;
import com.edu24.data.db.entity.DBCSProVideoDao;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.db.entity.DBEBookDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.ExamCategory;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateMvpPresenter;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.download.bean.DownloadConstantParams;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.ebook.download.EBookDownloadController;
import com.zaltenex.newclass.ebook.download.EBookDownloadListActivity;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.storage.storage.StorageManager;
import com.zaltenex.newclass.storage.storage.StorageVolume;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yy.android.educommon.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description : 已下载页面
 */
@RouterUri(path = "/offline", interceptors = {LoginInterceptor.class})
public class AlreadyDownloadActivity extends AppBaseActivity implements View.OnClickListener,
        AlreadyDownloadContract.View {
    // Opens this screen through the router path "/offline" without a source tag, so onCreate falls
    // back to its default label. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. The
    // interceptor named in the class's RouterUri annotation is attached to this path.
    public static void start(Context context) {
        new DefaultUriRequest(context, "/offline")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    // Same as the other start method, but also passes fromTag as the FROM_TAG extra. onCreate
    // reads it into mFromTag, which is sent with each download-click statistics event.
    public static void start(Context context, String fromTag) {
        new DefaultUriRequest(context, "/offline")
                .putExtra(FROM_TAG, fromTag)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    private static final String TAG = "AlreadyDownloadActivity";
    private static final String FROM_TAG = "from_tag";

    private DownloadManager mDownloadManager;

    private static final int MSG_REFRESH = 1;

    // Drives the refresh loop: MSG_REFRESH is posted every 3 seconds and handled in
    // onHandleMessage.
    private ModuleBaseActivity.UIHandler mHandler;
    private TextView mDownloadFinishTitle;

    private AlreadyDownloadPresenter mPresenter;
    // Keyed by adapter view type (TYPE_GOODS, TYPE_EBOOK). Each value is the list of rows for that
    // section. SparseArray keeps keys in ascending order, so the goods section is always listed
    // before the e-book section. setupDownloadedListData clears and refills it, and the adapter
    // reads it on every position lookup.
    private SparseArray<List<DownloadedDataWrapper>> mDownloadedListData = new SparseArray<>(3);
    private DownloadedAdapter mAdapter;

    private String mFromTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_already_download);

        // An empty or missing extra is replaced by the study-center home label below, so mFromTag
        // is never empty when statistics are sent.
        mFromTag = getIntent().getStringExtra(FROM_TAG);
        if (TextUtils.isEmpty(mFromTag)) {
            mFromTag = "学习中心首页";
        }
        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        // Views must be bound before any presenter callback, because onGetDownloading and
        // onGetDownloadFinish write to them directly.
        initView();
        // Passing null makes the used-space part show "0B" until the downloaded list has been
        // loaded.
        initStorageInfo(null);

        //动态注册广播，及时更新下载状态信息
        IntentFilter intentFilter = new IntentFilter();
        // Both actions lead the receiver to refresh the downloading panel, the storage line and
        // the list.
        intentFilter.addAction("download.intent.action.SUCCESS");
        intentFilter.addAction("action.delete_ebook");
        registerReceiver(mBroadcastReceiver, intentFilter);

        mHandler = new ModuleBaseActivity.UIHandler(this);
        // The first refresh fires 3 seconds after this call. By then onCreate has returned, so
        // mPresenter, created further down, is already set.
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 3000);

        //事件总线监听下载更新
        EventBus.getDefault().register(this);

        // mPresenter is null until this line, so updateDownloadFileInfo and getListData must not
        // be called earlier in onCreate.
        mPresenter = new AlreadyDownloadPresenter(mDownloadManager, DaoFactory.getInstance().getDaoSession(), this);
        updateDownloadFileInfo();
        getListData();
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);
        if (msg.what == MSG_REFRESH) {
            updateDownloadFileInfo();
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 3000);
        }
    }

    // Left empty; the presenter is held in mPresenter, which onCreate creates directly.
    @Override
    public void setPresenter(AlreadyDownloadContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // Returns false once the activity is finishing.
        return !isFinishing();
    }

    // The last result passed to onGetDownloading, read later by onClick for statistics. It stays
    // null until the first result arrives.
    private Pair<Integer, MyDownloadInfo> mDownloadingPair;

    @Override
    public void onGetDownloading(Pair<Integer, MyDownloadInfo> result) {
        mDownloadingPair = result;
        int count = result.first;
        if (count > 0) {
            MyDownloadInfo myDownloadInfo = result.second;
            showDownloadingPanel();
            mCount.setText(String.valueOf(count));
            if (myDownloadInfo.mTotalBytes != 0) {
                //下载进度
                int progress = Math.round((myDownloadInfo.mCurrentBytes / 1024f * 100) / (myDownloadInfo.mTotalBytes / 1024f));
                mProDownloading.setProgress(progress);
                mTvProgressRatio.setText(Formatter.formatFileSize(myDownloadInfo.mCurrentBytes) + "/" + Formatter.formatFileSize(myDownloadInfo.mTotalBytes));
            } else {
                mProDownloading.setProgress(0);
                mTvProgressRatio.setText("0B" + "/" + Formatter.formatFileSize(myDownloadInfo.mTotalBytes));
            }
            mTvDownloadingLessonName.setText(myDownloadInfo.mTitle);
            setStateDesc(AbsDownloadBean.getState(myDownloadInfo.mStatus, myDownloadInfo.mControl));
        } else {
            hideDownloadingPanel();
        }
    }

    // Counts sections, not rows. For example, goods plus e-books gives 2 however many goods rows
    // exist.
    private int downloadedCount() {
        return mDownloadedListData.size();
    }

    /**
     * 设置已下载的数据
     *
     * @param downloadGoodList 商品列表 这里只有表内容，需要另外判断表内容没有的其他数据
     */
    @Override
    public void onGetDownloadFinish(List<SparseArray<DownloadGood>> downloadGoodList) {
        // courseCountTemp is the number of lessons and e-books the local tables account for. It is
        // compared below with the download manager's own count of finished downloads.
        int courseCountTemp = setupDownloadedListData(downloadGoodList);
        initStorageInfo(mDownloadedListData);
        // The number of successful downloads of the listed MIME types, according to the download
        // manager.
        int downloadCourseCount = mDownloadManager.getSuccessDownloadedCountWithType(DownloadConstantParams.DOWNLOADED_MIME_TYPES);

        // The empty-state view appears only when there are no sections, nothing is downloading,
        // and the tables cover every finished download. Example: 0 sections, 0 downloading,
        // courseCountTemp 0 and downloadCourseCount 3 still shows the list, and the list then
        // holds only the tip row.
        if (!(downloadedCount() <= 0 // 已下载 是空
                && getDownloadingFileInfoCount() <= 0 // 下载中 也是空
                && courseCountTemp >= downloadCourseCount)) {
            // When the manager reports more finished downloads than the tables explain, the
            // adapter appends a tip row as its last item.
            mAdapter.setHasTip(courseCountTemp < downloadCourseCount);
            mNoDownloadFileWarnView.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mDownloadContentView.setVisibility(View.VISIBLE);
            // 已下载列表为空则隐藏已下载标题
            mDownloadFinishTitle.setVisibility(downloadedCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            mDownloadContentView.setVisibility(View.GONE);
            mNoDownloadFileWarnView.setVisibility(View.VISIBLE);
        }
    }

    // Maps a download state to a label and icon for the panel. The default progress drawable is
    // set first, so only STATE_LOADING ends up with the downloading drawable. STATE_SUCCESS
    // changes the label only and keeps whatever icon was shown before.
    private void setStateDesc(int state) {
        ImageView stateIv = findViewById(R.id.iv_download_file_icon);
        mProDownloading.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.already_download_progressbar));
        switch (state) {
            case AbsDownloadBean.STATE_WAITING:
                String stateWait = "等待中";
                mTvStateDesc.setText(stateWait);
                Glide.with(this).load(R.mipmap.ic_downloading_pause).into(stateIv);
                break;
            case AbsDownloadBean.STATE_STARTED:
                String stateOnStart = "开始";
                mTvStateDesc.setText(stateOnStart);
                Glide.with(this).load(R.mipmap.ic_downloading_pause).into(stateIv);
                break;
            case AbsDownloadBean.STATE_LOADING:
                String stateDowning = "下载中";
                mTvStateDesc.setText(stateDowning);
                mProDownloading.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.downloading_progressbar));
                Glide.with(this).load(R.mipmap.ic_downloading).into(stateIv);
                break;
            case AbsDownloadBean.STATE_STOPPED:
                String stateOnPause = "暂停中";
                mTvStateDesc.setText(stateOnPause);
                Glide.with(this).load(R.mipmap.ic_downloading_pause).into(stateIv);
                break;
            case AbsDownloadBean.STATE_SUCCESS:
                String stateSuccess = "下载完成";
                mTvStateDesc.setText(stateSuccess);
                break;
            case AbsDownloadBean.STATE_FAILURE:
                String stateFailed = "下载失败";
                mTvStateDesc.setText(stateFailed);
                Glide.with(this).load(R.mipmap.ic_downloading_pause).into(stateIv);
                break;
            default:
                break;
        }
    }

    // Counts the rows of the downloading cursor and closes it afterwards. A null cursor counts as
    // 0.
    private int getDownloadingFileInfoCount() {
        int count = 0;
        Cursor cursor = mDownloadManager.getDownloadingListByType(DownloadConstantParams.DOWNLOADING_MIME_TYPES);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    // Used space is the sum of fileSize over every row of every section. When no download storage
    // volume is found, the method returns without touching mTvStorage, so the previous text stays.
    private void initStorageInfo(SparseArray<List<DownloadedDataWrapper>> downloadedData) {
        StorageManager mStorageManager = StorageManager.getInstance(this, getPackageName());
        //获取可用的存储路径
        StorageVolume storageVolume = mStorageManager.getDownloadStoragePath(getApplicationContext());
        if (storageVolume == null) {
            return;
        }
        //已占用空间
        String usedSpace = null;
        if (downloadedData != null) {
            int categoryCount = downloadedData.size();
            long totalFileSize = 0;
            for (int k = 0; k < categoryCount; k++) {
                List<DownloadedDataWrapper> downloadedGoodCategoryList = downloadedData.valueAt(k);
                for (DownloadedDataWrapper downloadedGoodCategory : downloadedGoodCategoryList) {
                    totalFileSize += downloadedGoodCategory.fileSize;
                }
            }
            if (totalFileSize > 0) {
                usedSpace = Formatter.formatFileSize(totalFileSize);
            } else {
                usedSpace = "0B";
            }
        } else {
            usedSpace = "0B";
        }

        //剩余空间
        long availableSpace = FileUtils.getAvailableSpace(storageVolume.getmPath());
        // The free-space figure is scaled by 1024 before being formatted as a byte count.
        availableSpace = availableSpace * 1024;
        String availableSpaceStr = Formatter.formatFileSize(availableSpace);

        mTvStorage.setText(getString(R.string.storage_size, usedSpace, availableSpaceStr));
    }


    // One adapter row. data is a DownloadGood for goods rows and an Integer download count for the
    // e-book row. fileSize is that row's size in bytes and is summed by initStorageInfo.
    private class DownloadedDataWrapper<T> {
        T data;
        long fileSize;
    }

    /**
     * @param downloadGoodList list<sparsearray<downloadGood>>
     * @return 返回表中课程数量总和
     */
    private int setupDownloadedListData(List<SparseArray<DownloadGood>> downloadGoodList) {
        // Clears the shared data first, so sections that no longer have content disappear. Goods
        // from every SparseArray are flattened, in list order, into a single TYPE_GOODS section,
        // and mLessonCount is summed into totalCount.
        int totalCount = 0;
        mDownloadedListData.clear();
        DownloadedDataWrapper dataWrapper = null;
        ArrayList<DownloadedDataWrapper> list = new ArrayList<>();
        int downloadGoodSize = 0;
        for (SparseArray downloadGoodSparseArray : downloadGoodList) {
            downloadGoodSize = downloadGoodSparseArray.size();
            if (downloadGoodSize > 0) {
                for (int i = 0; i < downloadGoodSize; i++) {
                    dataWrapper = new DownloadedDataWrapper();
                    DownloadGood downloadGood = (DownloadGood) downloadGoodSparseArray.valueAt(i);
                    dataWrapper.data = downloadGood;
                    dataWrapper.fileSize = downloadGood.getTotalSize();
                    totalCount += downloadGood.mLessonCount;
                    list.add(dataWrapper);
                }
            }
        }

        // A section is stored only when it has rows, so the adapter never walks an empty section.
        if (list.size() > 0) {
            mDownloadedListData.put(DownloadedAdapter.TYPE_GOODS, list);
        }

        //获取下载的电子书
        List<DBEBook> dbeBooks = DaoFactory.getInstance().getDBEBookDao().queryBuilder().where(
                DBEBookDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())
        ).list();
        // The e-book section needs both e-book rows for the current user and successful "ebook/eb"
        // downloads. It becomes one row whose data is the number of downloads and whose size is
        // their total. Example: three downloads of 10 MB, 5 MB and 1 MB give one row with data 3
        // and fileSize 16 MB, and totalCount grows by 3.
        if (dbeBooks != null && dbeBooks.size() > 0) {
            List<MyDownloadInfo> downloadInfos = DownloadManager.getInstance(getApplicationContext()).getSuccessDownloadInfoByType("ebook/eb");
            if (downloadInfos != null && downloadInfos.size() > 0) {
                totalCount += downloadInfos.size();
                dataWrapper = new DownloadedDataWrapper();
                dataWrapper.data = downloadInfos.size();
                for (MyDownloadInfo downloadInfo : downloadInfos) {
                    dataWrapper.fileSize += downloadInfo.mTotalBytes;
                }
                // A new list is used so the goods list already stored under TYPE_GOODS is not
                // changed.
                list = new ArrayList<>(1);
                list.add(dataWrapper);
                mDownloadedListData.put(DownloadedAdapter.TYPE_EBOOK, list);
            }
        }

        return totalCount;
    }

    private void getListData() {
        // The result comes back through onGetDownloadFinish.
        mPresenter.getDownloadFinish();
    }

    /**
     * 下载中UI
     */
    private View mDownloadFileView;
    private TextView mTvDownloadingLessonName;
    private ProgressBar mProDownloading;
    private TextView mTvStateDesc;
    private TextView mTvProgressRatio;
    private TextView mCount;
    /**
     * 存储空间UI
     */
    private TextView mTvStorage;
    /**
     * 无下载文件提示框
     */
    private View mNoDownloadFileWarnView;
    /**
     * 已下载内容列表
     */
    private View mDownloadContentView;

    // Binds all views and sets up the list with a vertical layout. A click on the downloading
    // panel goes to onClick.
    private void initView() {
        mDownloadFileView = findViewById(R.id.rl_download_file);
        mTvDownloadingLessonName = findViewById(R.id.tv_downloading_lesson_name);
        mProDownloading = findViewById(R.id.pro_downloading);
        mTvStateDesc = findViewById(R.id.tv_state);
        mTvProgressRatio = findViewById(R.id.tv_progress_ratio);
        mTvStorage = findViewById(R.id.tv_storage_info);
        mCount = findViewById(R.id.tv_count);

        mNoDownloadFileWarnView = findViewById(R.id.rl_warn);
        mDownloadContentView = findViewById(R.id.download_content);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new DownloadedAdapter();
        recyclerView.setAdapter(mAdapter);
        mDownloadFileView.setOnClickListener(this);

        mDownloadFinishTitle = findViewById(R.id.tv_finished);
    }

    /**
     * 显示或隐藏下载信息panel
     */
    private void showDownloadingPanel() {
        mDownloadFileView.setVisibility(View.VISIBLE);
    }

    private void hideDownloadingPanel() {
        mDownloadFileView.setVisibility(View.GONE);
    }

    private void updateDownloadFileInfo() {
        // The result comes back through onGetDownloading.
        mPresenter.getDownloading();
    }


    @Override
    public void onClick(View view) {
        // A statistics event is sent from the cached mDownloadingPair only when it exists and its
        // count is positive. The downloading screen is opened in every case.
        if (view.getId() == R.id.rl_download_file) {
            if (mDownloadingPair != null) {
                int count = mDownloadingPair.first;
                if (count > 0) {
                    MyDownloadInfo myDownloadInfo = mDownloadingPair.second;
                    upDownloadingInfo(count, myDownloadInfo);
                }
            }
            StatAgent.onEvent(getApplicationContext(), "LearningCenter_Loading");
            StatAgent.onEvent(getApplicationContext(), "Downloads_clickDownloading");
            NewDownloadingActivity.Companion.start(this, false);
        }
    }

    // Looks up course, second-category and category names for the statistics event by MIME type.
    // "video/edu5" goes through the lesson relation, then the course and the user goods.
    // "video/cspro" and "material/cspro" read their own tables. Any other type, or a missing row,
    // leaves empty strings. Where several rows match, the first one is used.
    private void upDownloadingInfo(int count, MyDownloadInfo myDownloadInfo) {
        String courseName = "";
        String secondCategoryName = "";
        String categoryName = "";
        String mimeTypes = myDownloadInfo.mMimeType;
        if (mimeTypes.equals("video/edu5")) {
            List<DBLessonRelation> list = DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder().where(
                    DBLessonRelationDao.Properties.LessonDownloadId.eq(myDownloadInfo.mId)
            ).list();
            if (list != null && list.size() > 0) {
                DBLessonRelation lessonRelation = list.get(0);
                Course course = DbStore.g().getCourseStorage().getCourseByClassId(lessonRelation.getCourseId(), StudyCenterUserHelper.getUserId());
                if (course != null) {
                    secondCategoryName = course.second_category_name;
                    categoryName = course.category_name;
                }
                Integer goodId = lessonRelation.getGoodsId();
                if (course != null) {
                    secondCategoryName = course.second_category_name;
                    categoryName = course.category_name;
                }
                // The goods name comes from the user goods table, looked up by the goods id stored
                // on the lesson relation.
                List<DBUserGoods> goodList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(goodId)).list();
                if (goodList != null && goodList.size() > 0) {
                    DBUserGoods good = goodList.get(0);
                    courseName = good.getGoodsName();
                }
            }
        }

        if (mimeTypes.equals("video/cspro")) {
            List<DBCSProVideo> csProVideoList = DaoFactory.getInstance().getDBCSProVideoDao().queryBuilder().where(
                    DBCSProVideoDao.Properties.DownloadId.eq(myDownloadInfo.mId)
            ).list();
            if (csProVideoList != null && csProVideoList.size() > 0) {
                DBCSProVideo csProVideo = csProVideoList.get(0);
                courseName = csProVideo.getGoodsName();
                secondCategoryName = csProVideo.getSecondCategoryName();
                categoryName = csProVideo.getCategoryName();
            }
        }

        if (mimeTypes.equals("material/cspro")) {
            List<DBCSProMaterial> csProMaterials = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder().where(
                    DBCSProMaterialDao.Properties.DownloadId.eq(myDownloadInfo.mId)
            ).list();
            if (csProMaterials != null && csProMaterials.size() > 0) {
                DBCSProMaterial csProMaterial = csProMaterials.get(0);
                courseName = csProMaterial.getGoodsName();
                secondCategoryName = csProMaterial.getSecondCategoryName();
                categoryName = csProMaterial.getCategoryName();
            }
        }
        Date date = new Date();
        // The click time is sent as text in the "yyyy-MM-dd HH:mm:ss" pattern.
        String dateStr = CSProStudyLogDateMvpPresenter.Companion.getDateToString(date.getTime(), "yyyy-MM-dd HH:mm:ss");
        StatAgent.onDownloadedClick(getApplicationContext(),
                courseName,
                secondCategoryName,
                categoryName,
                count,
                Formatter.getFileSizeWithMBRemoveUnits(myDownloadInfo.mTotalBytes),
                dateStr,
                mFromTag,
                getUpLoadText(AbsDownloadBean.getState(myDownloadInfo.mStatus, myDownloadInfo.mControl)));
    }

    // Groups the six states into three statistics labels: waiting, started and loading give
    // "正在下载"; stopped gives "已暂停"; success and failure give "已完成". Any other state gives an empty
    // string.
    private String getUpLoadText(int state) {

        String upLoadTxt = "";
        switch (state) {
            case AbsDownloadBean.STATE_WAITING:
            case AbsDownloadBean.STATE_STARTED:
            case AbsDownloadBean.STATE_LOADING:
                upLoadTxt = "正在下载";
                break;
            case AbsDownloadBean.STATE_STOPPED:
                upLoadTxt = "已暂停";
                break;
            case AbsDownloadBean.STATE_SUCCESS:
            case AbsDownloadBean.STATE_FAILURE:
                upLoadTxt = "已完成";
                break;
            default:
                break;
        }
        return upLoadTxt;
    }

    /**
     * 删除下载完成电子书
     */
    private void deleteDownloadedEbook() {
        // For each successful "ebook/eb" download, the matching e-book row must belong to the
        // current user, have the same download id and have an EndTime no earlier than now.
        // Downloads with no such row are skipped, and the first matching row is passed to the
        // controller for deletion.
        List<MyDownloadInfo> downloadInfos = DownloadManager.getInstance(getApplicationContext()).getSuccessDownloadInfoByType("ebook/eb");
        List<DBEBook> dbeBooks = new ArrayList<>();
        for (MyDownloadInfo downloadInfo : downloadInfos) {
            List<DBEBook> result = DaoFactory.getInstance().getDBEBookDao().queryBuilder().where(
                    DBEBookDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()),
                    DBEBookDao.Properties.DownloadId.eq(downloadInfo.mId),
                    DBEBookDao.Properties.EndTime.ge(System.currentTimeMillis())).list();

            if (result != null && result.size() > 0) {
                DBEBook ebook = result.get(0);
                EBookDownloadController.deleteEBookDownloadFile(this, new EBookDownloadBean(ebook, downloadInfo));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up. Removing MSG_REFRESH stops the self-reposting loop, and the
        // receiver and EventBus are unregistered to match their registration.
        mHandler.removeMessages(MSG_REFRESH);
        unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // The storage line is first recomputed from the current data. getListData then reloads the
    // list, and onGetDownloadFinish recomputes storage again from the new data.
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive: " + action);
            if ("download.intent.action.SUCCESS".equals(action) || action.equals("action.delete_ebook")) {
                AlreadyDownloadActivity.this.updateDownloadFileInfo();
                initStorageInfo(mDownloadedListData);
                getListData();
            }
        }
    };

    // By the EventBus naming convention, onEventMainThread is delivered on the main thread, so the
    // views can be updated here. Both message types reload the list and the storage line.
    public void onEventMainThread(CommonDownloadMessage messageEvent) {
        switch (messageEvent.type) {
            case KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE:
            case KEY_DOWNLOAD_REMOVE_DOWNLOADING:
                initStorageInfo(mDownloadedListData);
                getListData();
                break;
            default:
                break;
        }
    }

    // Turns mDownloadedListData into one flat list: the sections come in key order, and the rows
    // of each section follow on. When hasTip is set, one extra tip row is added after all
    // sections. The view type of each row is its section's key.
    private class DownloadedAdapter extends RecyclerView.Adapter implements SectionIndexer {
        public static final int TYPE_GOODS = 1;
        public static final int TYPE_CLOUD_SCHOOL = 2;
        public static final int TYPE_EBOOK = 3;
        public static final int TYPE_TIP = 4;

        /**
         * Set from onGetDownloadFinish before notifyDataSetChanged, and read by getItemCount and
         * getItemViewType.
         */
        private boolean hasTip = false;

        public void setHasTip(boolean hasTip) {
            this.hasTip = hasTip;
        }

        @Override
        public Object[] getSections() {
            // One label per section, "0", "1" and so on, matching the section indexes used below.
            String[] sections = new String[mDownloadedListData.size()];
            for (int i = 0; i < mDownloadedListData.size(); i++) {
                sections[i] = String.valueOf(i);
            }
            return sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Out-of-range indexes are clamped. The position is the sum of the sizes of all
            // earlier sections. Example: 4 goods rows and 1 e-book row give position 4 for section
            // 1.
            if (sectionIndex < 0) {
                sectionIndex = 0;
            }
            if (sectionIndex > mDownloadedListData.size() - 1) {
                sectionIndex = mDownloadedListData.size() - 1;
            }
            int pos = 0;
            if (sectionIndex == 0) {
                return 0;
            }

            for (int i = 0; i < sectionIndex; i++) {
                int key = mDownloadedListData.keyAt(i);
                pos += mDownloadedListData.get(key).size();
            }

            return pos;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Walks cumulative ranges. With 4 goods rows and 1 e-book row, positions 0 to 3 give 0
            // and position 4 gives 1. Positions past every section, such as the tip row, fall back
            // to 0.
            if (position == 0) {
                return 0;
            }
            int secpos = 0;
            for (int i = 0; i < mDownloadedListData.size(); i++) {
                int key = mDownloadedListData.keyAt(i);
                if (position >= secpos && position < secpos + mDownloadedListData.get(key).size()) {
                    return i;
                }
                secpos += mDownloadedListData.get(key).size();
            }
            return 0;
        }

        private class DownloadedViewHolder extends RecyclerView.ViewHolder {
            TextView mSecondCategoryName;
            TextView mGoodName;
            TextView mLessonCount;
            TextView mTotalSizeTv;

            public DownloadedViewHolder(View itemView) {
                super(itemView);

                mSecondCategoryName = itemView.findViewById(R.id.tv_second_category_name);
                mGoodName = itemView.findViewById(R.id.tv_course_name);
                mLessonCount = itemView.findViewById(R.id.tv_count);
                mTotalSizeTv = itemView.findViewById(R.id.tv_total_size);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is set in onBindViewHolder. A DownloadGood with goods id 0 opens
                        // the material download list. Otherwise getType 2 opens the cspro view,
                        // getType 3 opens the course-schedule view, and anything else opens the
                        // default view.
                        Object object = v.getTag();
                        if (object instanceof DownloadGood) {
                            StatAgent.onEvent(getApplicationContext(), "Downloads_clickDownloadedCard");
                            DownloadGood downloadGood = (DownloadGood) object;
                            Date date = new Date();
                            String dateStr = CSProStudyLogDateMvpPresenter.Companion.getDateToString(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                            StatAgent.onDownloadedClick(getApplicationContext(),
                                    downloadGood.mGoodName,
                                    downloadGood.mSecondCategoryName,
                                    "",
                                    downloadGood.mLessonCount,
                                    Formatter.getFileSizeWithMBRemoveUnits(downloadGood.getTotalSize()),
                                    dateStr,
                                    mFromTag,
                                    "已完成");
                            if (downloadGood.mGoodId == 0) {
                                StudyCenterRouter.startMaterialDownloadManagerList(AlreadyDownloadActivity.this, true);
                            } else {
                                if (downloadGood.getType() == 2) {
                                    DownloadedActivity.Companion.start(v.getContext(), downloadGood, DownloadConstantParams.TYPE_RESOURCE_CSPRO);
                                } else if (downloadGood.getType() == 3) {
                                    DownloadedActivity.Companion.start(v.getContext(), downloadGood, DownloadConstantParams.TYPE_RESOURCE_COURSE_SCHEDULE);
                                } else {
                                    DownloadedActivity.Companion.start(v.getContext(), downloadGood, DownloadConstantParams.TYPE_RESOURCE_DEFAULT);
                                }
                            }
                        } else if (object instanceof ExamCategory) {

                        }
                    }
                });
            }
        }

        private class EBookViewHolder extends RecyclerView.ViewHolder {

            TextView mName;
            TextView mCount;

            public EBookViewHolder(View itemView) {
                super(itemView);

                mName = itemView.findViewById(R.id.tv_course_name);
                mCount = itemView.findViewById(R.id.tv_count);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Casts the item view's context to Activity; the items are inflated from
                        // the RecyclerView's own context in this activity.
                        EBookDownloadListActivity.showActivity((Activity) v.getContext());
                    }
                });

            }
        }

        private class TipViewHolder extends RecyclerView.ViewHolder {

            public TipViewHolder(View itemView) {
                super(itemView);
            }
        }


        /**
         * Uses the same cumulative walk as getSectionForPosition and returns the row at the offset
         * within its section. The tip row lies outside every section, so it yields null.
         */
        private Object getItem(int position) {
            int c = 0;
            for (int i = 0; i < mDownloadedListData.size(); i++) {
                int key = mDownloadedListData.keyAt(i);
                if (position >= c && position < c + mDownloadedListData.get(key).size()) {
                    return mDownloadedListData.get(key).get(position - c);
                }

                c += mDownloadedListData.get(key).size();
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // The tip row is always last when hasTip is set. Any other position takes the key of
            // its section, such as TYPE_GOODS or TYPE_EBOOK.
            if (hasTip && position == getItemCount() - 1) {
                return TYPE_TIP;
            }
            int section = getSectionForPosition(position);
            return mDownloadedListData.keyAt(section);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than the goods, cloud-school and e-book types falls through to
            // the tip layout.
            if (viewType == TYPE_CLOUD_SCHOOL || viewType == TYPE_GOODS) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_good_category, parent, false);
                return new DownloadedViewHolder(view);
            } else if (viewType == TYPE_EBOOK) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_course, parent, false);
                return new EBookViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded_data_tran_tip, parent, false);
                return new TipViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DownloadedDataWrapper downloadedGoodCategory = (DownloadedDataWrapper) getItem(position);
            // A null item means the tip row; it keeps its inflated layout and needs no binding.
            if (downloadedGoodCategory == null) return;
            if (holder instanceof DownloadedViewHolder) {
                int itemViewType = getItemViewType(position);
                if (itemViewType == TYPE_CLOUD_SCHOOL) {
                    ExamCategory examCategory = (ExamCategory) downloadedGoodCategory.data;
                    ((DownloadedViewHolder) holder).mGoodName.setText("云私塾");
                    ((DownloadedViewHolder) holder).mSecondCategoryName.setText(examCategory.second_category_name);
                    ((DownloadedViewHolder) holder).mLessonCount.setText("已下载" + examCategory.mDownloadCount);
                    ((DownloadedViewHolder) holder).mTotalSizeTv.setText(Formatter.formatFileSize(examCategory.getTotalSize()));
                    holder.itemView.setTag(examCategory);
                } else {
                    DownloadGood downloadGood = (DownloadGood) downloadedGoodCategory.data;
                    ((DownloadedViewHolder) holder).mGoodName.setText(downloadGood.mGoodName);
                    // The second-category name is cut to its first 8 characters. Null or empty
                    // becomes "".
                    String secondCategoryNameTxt = TextUtils.isEmpty(downloadGood.mSecondCategoryName) ? "" : downloadGood.mSecondCategoryName.length() > 8 ? downloadGood.mSecondCategoryName.substring(0, 8) : downloadGood.mSecondCategoryName;
                    ((DownloadedViewHolder) holder).mSecondCategoryName.setText(secondCategoryNameTxt);
                    ((DownloadedViewHolder) holder).mLessonCount.setText("已下载" + downloadGood.mLessonCount);
                    ((DownloadedViewHolder) holder).mTotalSizeTv.setText(Formatter.formatFileSize(downloadGood.getTotalSize()));
                    holder.itemView.setTag(downloadGood);
                }
            } else if (holder instanceof EBookViewHolder) {
                ((EBookViewHolder) holder).mName.setText("电子书");
                ((EBookViewHolder) holder).mCount.setText("已下载" + downloadedGoodCategory.data);
            }
        }

        @Override
        public int getItemCount() {
            // The total is the sum of all section sizes, plus one when the tip row is shown.
            int count = 0;
            int cSparseSize = mDownloadedListData.size();
            for (int i = 0; i < cSparseSize; i++) {
                count += mDownloadedListData.valueAt(i).size();
            }
            if (hasTip) {
                count++;
            }
            return count;
        }
    }
}
