/*
 * Shows one course material as a PDF, fetching it through the app download service when no local
 * copy exists. onResume, or setCurrentMaterial while resumed, calls refreshData, which either
 * shows the empty view or starts downloadPdf. downloadPdf loads an already downloaded file, or
 * registers a new download, records it in the material table on an IO thread and posts a
 * one-second poll. DownloadHandler turns each poll into getDownLoadState, which reposts itself
 * until the file path appears and loadPdf renders it, or the download has failed. mUrl is the
 * shared state: it is non-empty while a material is loading or shown, and noData and
 * setCurrentMaterial clear it so the next onResume retries.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.courseschedule.entity.IntentMaterial;
import com.edu24.data.courseschedule.entity.IntentStage;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.shockwave.pdfium.PdfDocument;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseScheduleDetailResourceFragment extends StudyCenterBaseFragment implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener {

    /**
     * MIME type handed to addDownload for every material download this fragment starts.
     */
    public static final String MIME="material/pdfepub";

    /**
     * Posts the one-second download polls; onDestroy removes its pending messages and then nulls
     * it.
     */
    private DownloadHandler mHandler = new DownloadHandler(this);
    /**
     * Message code for a download poll; each one ends in getDownLoadState.
     */
    public static final int DOWNLOAD_INGT = 100;
    private LoadingDataStatusView mLoadingStatusView;
    /**
     * URL of the material being loaded or shown; empty means nothing is in progress, which is what
     * onResume checks before refreshing.
     */
    private String mUrl;

    /**
     * Id returned by addDownload for a download this fragment started, or 0 when the file was
     * already local or another download of the URL was running; only a positive id is deleted on
     * failure.
     */
    private long mDownloadId;
    private int mGoodsId;
    private ImageView upView;
    private PDFView mPDFView;

    private IntentCourseSchedule courseSchedule;
    private IntentStage stage;
    private int resourceVideoId;
    private IntentMaterial material;


    /**
     * Packs the arguments that onCreate reads back; material is optional and comes back null if
     * omitted, while courseSchedule and stage are dereferenced later when a download is recorded.
     */
    public static CourseScheduleDetailResourceFragment newInstance(
            IntentCourseSchedule courseSchedule,
            IntentStage stage, int mGoodsId,
            int resourceVideoId,
            IntentMaterial material) {

        CourseScheduleDetailResourceFragment fragment = new CourseScheduleDetailResourceFragment();
        Bundle args = new Bundle(5);
        args.putParcelable("extra_course_schedule", courseSchedule);
        args.putParcelable("extra_stage_id", stage);
        args.putInt("extra_goods_id", mGoodsId);
        args.putInt("resourceVideoId", resourceVideoId);
        if (material != null) {
            args.putParcelable("material", material);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setCurrentMaterial(int resourceVideoId, IntentMaterial material) {
        // Acts only when the resource id changes; clearing mUrl and the pending poll drops the old
        // material's state so no poll continues for the old URL. Without a resumed view, the next
        // onResume refreshes because mUrl is now empty.
        if (this.resourceVideoId != resourceVideoId) {
            this.resourceVideoId = resourceVideoId;
            this.material = material;
            mUrl = null;
            if (mHandler != null) {
                mHandler.removeMessages(DOWNLOAD_INGT);
            }
            if (upView != null && isResumed()) {
                refreshData();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseSchedule = getArguments().getParcelable("extra_course_schedule");
        stage = getArguments().getParcelable("extra_stage_id");
        mGoodsId = getArguments().getInt("extra_goods_id");
        resourceVideoId = getArguments().getInt("resourceVideoId");
        material = getArguments().getParcelable("material");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sc_course_detail_resource_frg, null);
        mLoadingStatusView = (LoadingDataStatusView) view.findViewById(R.id.course_evaluate_list_act_loading_status);
        upView = (ImageView) view.findViewById(R.id.up_view);
        mPDFView = (PDFView) view.findViewById(R.id.pdfView);
        upView.setOnClickListener(this);
        mLoadingStatusView.setInCenterWithNoMargin();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when nothing is loading or shown, so returning to a fragment with a
        // displayed PDF does not download again; noData clears mUrl, so an empty view is retried
        // here.
        if (TextUtils.isEmpty(mUrl)) {
            refreshData();
        }
    }

    private void refreshData() {
        // A non-positive resource id, or a material without a download URL, ends in the empty view
        // without touching the download service.
        if (this.resourceVideoId <= 0) {
            noData();
            return;
        }
        if (material == null || TextUtils.isEmpty(material.getMaterialDownloadUrl())) {
            noData();
        } else {
            mLoadingStatusView.setVisibility(View.VISIBLE);
            downloadPdf(material);
        }
    }

    /**
     * Returns the pdftemp folder under the app's external files directory, creating it on first
     * use; new downloads are written there.
     */
    private String getLocaPath() {
        File file = new File(getContext().getExternalFilesDir(null), "pdftemp");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    private void downloadPdf(IntentMaterial dbMaterialDetailInfo) {
        // mUrl is set before any lookup so that polls and onResume see a load in progress.
        mUrl = dbMaterialDetailInfo.getMaterialDownloadUrl();
        mDownloadId = 0;
        // A non-empty path means the service already has this file; loadPdf still checks that it
        // exists.
        String path = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(requireContext(), mUrl);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            loadPdf(file);
        } else {
            // A download of the same URL is already running, so this only polls and leaves
            // mDownloadId at 0.
            if (ServiceFactory.getAppDownloadService().isDownloadUnCompletedByUrl(requireContext(), mUrl)) {
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
            } else {
                // FilenameUtils.getName keeps the part after the last slash, e.g. a URL ending in
                // /notes/ch1.pdf gives ch1.pdf.
                String fileName = FilenameUtils.getName(mUrl);
                mDownloadId = ServiceFactory.getAppDownloadService().addDownload(requireContext(), mUrl, MIME, fileName, getLocaPath(), dbMaterialDetailInfo.getMaterialName(), CourseScheduleDetailResourceFragment.class.getName());
                saveDownloadInfo(dbMaterialDetailInfo, mDownloadId);
                // Example: the poll at 1 s finds no path and no failure and reposts; the one at 2
                // s does the same; at 3 s the path exists and loadPdf runs, which ends the chain.
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
            }
        }
    }

    /**
     * Writes a DBMaterialDetailInfo row on an IO thread, linking the download id to the material,
     * schedule, stage, goods and current user; insertOrReplace overwrites a row with the same key.
     * Results and errors are ignored, so a failed write does not affect the download or the
     * display.
     */
    private void saveDownloadInfo(IntentMaterial dbMaterialDetailInfo, long downloadID) {
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                DBMaterialDetailInfo info = new DBMaterialDetailInfo();
                info.setDownloadID(downloadID);
                info.setMaterialID(dbMaterialDetailInfo.getMaterialID());
                info.setMaterialName(dbMaterialDetailInfo.getMaterialName());
                info.setMaterialSizeByte(dbMaterialDetailInfo.getMaterialSize());
                info.setMaterialDownloadUrl(dbMaterialDetailInfo.getMaterialDownloadUrl());
                info.setUserType(dbMaterialDetailInfo.getUserType());

                // courseSchedule and stage must be non-null here; they come only from the fragment
                // arguments.
                info.setMaterialCategoryID(courseSchedule.getCategoryId());
                info.setScheduleId(courseSchedule.getScheduleId());
                info.setScheduleName(courseSchedule.getName());

                info.setStageGroupId(stage.getStageGroupId());
                info.setStageGroupName(stage.getStageGroupName());
                info.setStageId(stage.getStageId());
                info.setStageName(stage.getStageName());

                info.setGoodsId(mGoodsId);

                // The goods name comes from the first user-goods row with this goods id; with no
                // such row it stays unset.
                List<DBUserGoods> list = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
                if (list != null && list.size() > 0) {
                    String goodsName = list.get(0).getGoodsName();
                    info.setGoodsName(goodsName);
                }

                info.setUserID(ServiceFactory.getAccountService().getUid());
                DaoFactory.getInstance().getDBMaterialDetailInfoDao().insertOrReplace(info);
                subscriber.onNext(true);

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        }));
    }

    /**
     * Runs once per poll. A local path loads the PDF and ends polling. A download that has not
     * begun or is in error stops polling, shows the empty view and is deleted only if this
     * fragment created it. Anything else reposts the poll one second later. It does nothing once
     * mUrl has been cleared.
     */
    public void getDownLoadState() {
        if (!TextUtils.isEmpty(mUrl)) {
            String path = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(requireContext(), mUrl);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                loadPdf(file);
            } else {
                if (ServiceFactory.getAppDownloadService().isDownloadNotBegunOrErrorByUrl(requireContext(), mUrl)) {  //下载失败,停止下载
                    mHandler.removeMessages(DOWNLOAD_INGT);
                    noData();
                    if (mDownloadId > 0) {
                        ServiceFactory.getAppDownloadService().deleteDownload(requireContext(), mDownloadId);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1000);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending polls are dropped so none reaches the fragment after destruction.
        if (mHandler != null) {
            mHandler.removeMessages(DOWNLOAD_INGT);
            mHandler = null;
        }
    }

    /**
     * If the file is missing, it shows the empty view and returns.
     */
    private void loadPdf(File file) {
        if (!file.exists()) {
            noData();
            return;
        }
        upView.setVisibility(View.VISIBLE);
        mLoadingStatusView.hide();
        // Renders from page 0 with vertical scrolling, page snapping, no spacing and pages fitted
        // in both dimensions; this fragment receives the load, page change and page error
        // callbacks.
        mPDFView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(0) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true)
                .swipeHorizontal(false)
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading view once the document has loaded.
        mLoadingStatusView.setVisibility(View.GONE);
        PdfDocument.Meta meta = mPDFView.getDocumentMeta();
        List<PdfDocument.Bookmark> tree = mPDFView.getTableOfContents();
        printBookmarksTree(tree, "-");
    }

    /**
     * Recurses depth-first into bookmarks that have children, adding one dash to sep per level.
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
        YLog.info(this, page + ",page");
    }

    @Override
    public void onPageError(int page, Throwable t) {
        YLog.error(this, t);
        noData();
    }

    /**
     * Clearing mUrl marks that no material is loaded, so onResume retries and getDownLoadState
     * stops acting.
     */
    private void noData() {
        mUrl = null;
        mLoadingStatusView.showEmptyViewWithMargin(R.mipmap.platform_empty, "暂无内容");
    }


    @Override
    public void onClick(View v) {
        // The up button returns to the first page.
        if (v.getId() == R.id.up_view) {
            mPDFView.jumpTo(0);
        }
    }


    /**
     * Holds the fragment weakly so queued polls do not keep it in memory; a message arriving after
     * the fragment is collected is dropped.
     */
    protected static class DownloadHandler extends Handler {
        private WeakReference<CourseScheduleDetailResourceFragment> mRef;

        public DownloadHandler(CourseScheduleDetailResourceFragment frg) {
            this.mRef = new WeakReference<>(frg);
        }

        @Override
        public void handleMessage(Message msg) {
            CourseScheduleDetailResourceFragment f = mRef.get();
            if (f != null) {
                f.getDownLoadState();
            }
        }
    }
}
