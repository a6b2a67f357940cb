/*
 * Shows a study-material PDF inside the app after fetching it through the app download service.
 * onCreate reads the parameters from the intent, then downloadPdf either uses a local path the
 * service already reports for the URL or registers a new download and records its details in the
 * local material table. Progress is polled once a second: DownloadHandler delivers DOWNLOAD_INGT
 * messages to getDownLoadState, which loads the file, shows the empty view when the download has
 * not begun or failed, or schedules another check. Once the file is on disk, loadPdf configures
 * the PDFView, whose tap, page and error callbacks drive page turns, title bar toggling and the
 * empty view.
 */
package com.zaltenex.newclass.studycenter.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity;
import com.zaltenex.newclass.studycenter.resource.bean.ResourseUrlParams;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyCenterActivityResourseUrlBinding;
import com.shockwave.pdfium.PdfDocument;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

/**
 * 资源 PDF 展示
 *
 */

public class ResourceUrlActivity extends StudyCenterBaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener,View.OnClickListener{



    /**
     * View binding, inflated in onCreate only after mParams has passed its null check.
     */
    private StudyCenterActivityResourseUrlBinding mBinding;

    public static final String TAG = ResourceUrlActivity.class.getName();

    /**
     * MIME type handed to addDownload when a new download task is registered.
     */
    public static final String MIME = "material/pdfepub";

    private LoadingDataStatusView mLoadingStatusView;

    /**
     * Created with the activity; onDestroy clears its messages and sets it to null, which is why
     * loadPdf checks it before rescheduling.
     */
    private DownloadHandler mHandler = new DownloadHandler(this);

    /**
     * Message code for the one-second download poll; sending, handling and removal all use this
     * same value.
     */
    public static final int DOWNLOAD_INGT = 100;

    public static final int PRODUCT_COMMIT_RECORD_TYPE = 0; //录播
    public static final int PRODUCT_COMMIT_LIVE_TYPE = 1;     //直播

    /**
     * Up arrow, made visible only once loadPdf finds the file; tapping it goes back to the first
     * page.
     */
    private ImageView upView;

    private PDFView mPDFView;

    /**
     * Set only when this activity registers a new download; it stays 0 when the service already
     * knew the URL, so getDownLoadState then deletes no task on failure.
     */
    private long mDownloadId;

    /**
     * @param context
     * @param params  ResourseUrlParams
     */
    public static void start(Context context, ResourseUrlParams params) {
        // Without extra_can_share, onCreate reads false and hides the share button.
        Intent starter = new Intent(context, ResourceUrlActivity.class);
        starter.putExtra("extra_params", params);
        context.startActivity(starter);
    }

    public static void start(Context context, ResourseUrlParams params, boolean canShare) {
        Intent starter = new Intent(context, ResourceUrlActivity.class);
        starter.putExtra("extra_params", params);
        starter.putExtra("extra_can_share", canShare);
        context.startActivity(starter);
    }

    /**
     * 传参
     */
    private ResourseUrlParams mParams;

    /**
     * When true, the title bar's right button shares the local file through PdfViewActivity.
     */
    private boolean mCanShare;

    /**
     * 本地文件路径
     */
    private String mFilePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            mParams = intent.getParcelableExtra("extra_params");
            mCanShare = intent.getBooleanExtra("extra_can_share", false);
        }
        // Nothing can be shown without parameters, so the activity finishes before any layout is
        // inflated.
        if (null == mParams) {
            finish();
            return;
        }
        mBinding = StudyCenterActivityResourseUrlBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mLoadingStatusView = findViewById(R.id.loading_status);
        upView = findViewById(R.id.up_view);
        mPDFView = findViewById(R.id.pdfView);
        mBinding.titleBar.setTitle(mParams.getName());
        mLoadingStatusView.setInCenterWithNoMargin();
        //点击向上图标 回到顶部
        upView.setOnClickListener(this);

        // With an empty download URL no download or polling starts, and the loading view stays on
        // screen.
        if (!TextUtils.isEmpty(mParams.getDownloadUrl())) {
            downloadPdf(mParams.getDownloadUrl());
        }

        if (!mCanShare) {
            mBinding.titleBar.setRightVisibility(View.GONE);
        }else {
            mBinding.titleBar.setRightVisibility(View.VISIBLE);
            // mFilePath is filled as soon as the service reports a path, so until then a tap only
            // shows the loading toast.
            mBinding.titleBar.setOnRightClickListener((view, titleBar) -> {
                if (!TextUtils.isEmpty(mFilePath)) {
                    PdfViewActivity.sharePDF(ResourceUrlActivity.this, mFilePath);
                }else {
                    ToastUtil.showMessage(ResourceUrlActivity.this, "正在加载中...");
                }
            });
        }
    }


    /**
     * Splits the screen into three vertical bands. With a width of 1080, 1080/2 - 1080/6 = 360 and
     * 1080/2 + 1080/6 = 720: a tap at x <= 360 goes back one page, at x >= 720 goes forward one
     * page, and anything between toggles the title bar. Returning false reports the tap to PDFView
     * as not consumed.
     */
    private OnTapListener mOnTapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // Integer division, so the band edges are truncated for widths not divisible by 6.
                int windowManager = DisplayUtils.getScreenWidth(getApplicationContext());
                if (e.getRawX() <= windowManager / 2 - windowManager / 6) {
                    mPDFView.jumpTo(mPDFView.getCurrentPage() - 1, true);
                    if (mBinding.titleBar.getVisibility() == View.VISIBLE) {
                        showOrDisTitleBar(false);
                    }
                } else if (e.getRawX() >= windowManager / 2 + windowManager / 6) {
                    mPDFView.jumpTo(mPDFView.getCurrentPage() + 1, true);
                    if (mBinding.titleBar.getVisibility() == View.VISIBLE) {
                        showOrDisTitleBar(false);
                    }
                } else {
                    if (mBinding.titleBar.getVisibility() == View.VISIBLE) {
                        showOrDisTitleBar(false);
                    } else {
                        showOrDisTitleBar(true);
                    }
                }
            }
            return false;
        }
    };

    /**
     * @param flag true显示 TitleBar false 隐藏
     */
    private void showOrDisTitleBar(final boolean flag) {
        // The visibility change runs 500 ms after the tap rather than immediately.
        mBinding.titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.titleBar.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        },500);
    }


    /**
     * 获取文件的路径存储路径
     *
     * @return 文件的路径
     */
    private String getLocaPath() {
        // Folder pdftemp under the app-specific external files directory; new downloads are
        // written here.
        File file = new File(getExternalFilesDir(null), "pdftemp");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 开始下载, 下载的过程需要等些时间，提取一个 handler 方法
     *
     * @param url
     */
    private void downloadPdf(String url) {
        // The service maps the URL to a local file path; an empty result means it has no file for
        // this URL.
        String filePath = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(this, url);
        YLog.info(TAG, "on download PDF url = " + url + "--->local file path = " + filePath);
        // A non-empty path means the download service already knows a file for this URL. loadPdf
        // schedules another check if that file is not on disk yet.
        if (!TextUtils.isEmpty(filePath)) {
            //文件正在下载或已经下载完成
            mFilePath = filePath;
            loadPdf(new File(filePath));
        } else {
            // A task already exists but is unfinished, so only polling starts and no second task
            // is added.
            if (ServiceFactory.getAppDownloadService().isDownloadUnCompletedByUrl(this, url)) {
                //已添加下载任务但是未完成下载
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
            } else {
                // The file name comes from the last URL segment; for a URL ending in notes.pdf the
                // name is notes.pdf and the extension pdf, which it already ends with, so it is
                // kept as is.
                String filename = FilenameUtils.getName(url);
                String extension = FilenameUtils.getExtension(url);
                if (!TextUtils.isEmpty(filename) && (!TextUtils.isEmpty(extension))) {
                    if (!filename.endsWith(extension)) {
                        filename += "." + extension;
                    }
                }
                //新建下载任务
                mDownloadId = ServiceFactory.getAppDownloadService()
                        .addDownload(this, url, MIME, filename, getLocaPath(), mParams.getName()
                                , ResourceUrlActivity.class.getName());
                // The material metadata is stored under the new download id before the first poll
                // is scheduled.
                saveDownloadInfo(mDownloadId);
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
            }
        }
    }

    /**
     * 组装下载文件相关信息
     */
    private void saveDownloadInfo(long downloadID){
        // onCreate finishes when mParams is null, so this guard only matters if the method is
        // reached another way.
        if (null != mParams) {
            DBMaterialDetailInfo dbMaterialDetailInfo = new DBMaterialDetailInfo();
            dbMaterialDetailInfo.setDownloadID(downloadID);
            dbMaterialDetailInfo.setMaterialID((long) mParams.getId());
            dbMaterialDetailInfo.setMaterialName(mParams.getName());
            // The size goes through intValue before being widened to long for the entity.
            dbMaterialDetailInfo.setMaterialSizeByte((long) mParams.getSize().intValue());
            dbMaterialDetailInfo.setMaterialDownloadUrl(mParams.getDownloadUrl());
            dbMaterialDetailInfo.setMaterialFirstCategoryID(mParams.getFirstCategory());
            dbMaterialDetailInfo.setMaterialSecondCategoryID(mParams.getSecondCategory());
            dbMaterialDetailInfo.setMaterialCategoryID(mParams.getCategoryId());
            dbMaterialDetailInfo.setMaterialGroupID((long) mParams.getGroupId());
            dbMaterialDetailInfo.setProductId(mParams.getProductId());
            dbMaterialDetailInfo.setProductName(mParams.getProductName());
            dbMaterialDetailInfo.setGoodsId(mParams.getGoodsId());
            //获取课程名称
            List<DBUserGoods> goodsList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                    .where(DBUserGoodsDao.Properties.GoodsId.eq(mParams.getGoodsId())).list();
            // The course name is taken from the first user goods row with the same goods id; with
            // no match the goods name stays unset.
            if(null != goodsList && goodsList.size() > 0) {
                dbMaterialDetailInfo.setGoodsName(goodsList.get(0).getGoodsName());
            }
            dbMaterialDetailInfo.setUserID(ServiceFactory.getAccountService().getUid());
            dbMaterialDetailInfo.setUserType(mParams.getUseType());
            // insertOrReplace overwrites an existing row with the same key instead of failing.
            DaoFactory.getInstance().getDBMaterialDetailInfoDao().insertOrReplace(dbMaterialDetailInfo);
        }
    }

    /**
     * Handler 用，检查下载，下载好后即加载
     */
    public void getDownLoadState() {
        // Runs on each DOWNLOAD_INGT message; with an empty URL it does nothing and polling stops.
        if (!TextUtils.isEmpty(mParams.getDownloadUrl())) {
            String filePath = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(this,
                    mParams.getDownloadUrl());
            if (!TextUtils.isEmpty(filePath)) {
                mFilePath = filePath;
                loadPdf(new File(filePath));
            } else if (ServiceFactory.getAppDownloadService().isDownloadNotBegunOrErrorByUrl(this,
                    mParams.getDownloadUrl())) {
                // The download has not begun or failed: polling stops, the empty view is shown,
                // and the task is removed only if this activity created it.
                mHandler.removeMessages(DOWNLOAD_INGT);
                noData();
                if (mDownloadId > 0) {
                    ServiceFactory.getAppDownloadService().deleteDownload(this, mDownloadId);
                }
            } else {
                // Still in progress, so check again one second later.
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, delayed posts from loadPdf are skipped because mHandler is null.
        if (null != mHandler) {
            mHandler.removeMessages(DOWNLOAD_INGT);
            mHandler = null;
        }
    }

    /**
     * 加载PDF
     *
     * @param file
     */
    private void loadPdf(File file) {
        // Logs the path and whether it exists, before the existence check decides between
        // rendering and polling.
        YLog.info(TAG, "load pdf the path = " + file.getAbsolutePath() + "==>the file exists = " + file.exists());
        // Leaves the loading view in place when the file is missing and checks again in a second.
        if (!file.exists()) {
            if (null != mHandler) {
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
            }
            return;
        }
        // The up arrow is shown and the loading view hidden before rendering starts; a load or
        // page error later brings back the empty view through noData.
        upView.setVisibility(View.VISIBLE);
        mLoadingStatusView.setVisibility(View.GONE);
        // Renders from page 0 with vertical scrolling, page snapping, no page spacing, annotations
        // off, and each page fitted to both width and height.
        mPDFView.
                fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0)
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)//宽高都适配
                .pageSnap(true)
                .swipeHorizontal(false)
                .onTap(mOnTapListener)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        YLog.info(TAG, "load pdf error msg = " + t.getMessage());
                        noData();
                    }
                })
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading status once PDFView reports the page count.
        mLoadingStatusView.setVisibility(View.GONE);
        mPDFView.getDocumentMeta();

        printBookmarksTree(mPDFView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmark tree depth-first, calling itself for each bookmark with children and
     * adding one dash to sep per level.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Logs each page change with the new zero-based page index.
        YLog.info(this, page + ",page");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A failure on any single page replaces the screen with the empty view.
        YLog.error(this, t);
        noData();
    }

    private void noData() {
        // Shows the platform empty icon with the text 暂无内容 in the loading status view.
        mLoadingStatusView.showEmptyViewWithMargin(R.mipmap.platform_empty, "暂无内容");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_view) {
            // Jumps straight to the first page without animation.
            mPDFView.jumpTo(0);
        }
    }

    /**
     * Static and holding only a weak reference, so delayed poll messages do not keep a destroyed
     * activity reachable; once the activity is collected, messages are ignored.
     */
    protected static class DownloadHandler extends Handler {

        private WeakReference<ResourceUrlActivity> mRef;

        public DownloadHandler(ResourceUrlActivity fragment) {
            mRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null when the activity has been collected, in which case the message is dropped and
            // polling ends.
            ResourceUrlActivity activity = mRef.get();
            if (activity != null) {
                activity.getDownLoadState();
            }
        }
    }

}
