/*
 * Shows a course material PDF: it gets a lesson's file resource from the study-center API, or
 * takes a direct URL, then opens a local copy in a PDFView or queues a download through the app
 * download service. While a download is pending, a handler calls getDownLoadState once a second.
 * Polling stops when a local path appears and the PDF loads, or when the download has not begun or
 * has failed and the empty view shows. mUrl doubles as state: non-empty means a resource is being
 * shown or fetched, so onResume skips refreshData, and noData clears it. Downloads started for a
 * lesson also save material details to the local database.
 */
package com.zaltenex.newclass.studycenter.resource;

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

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes;
import com.edu24.data.server.sc.reponse.SCFileResourceRes;
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 资料 fragment
 */

public class CourseDetailResourceFragment extends StudyCenterBaseFragment implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener {

    public static final String TAG = CourseDetailResourceFragment.class.getName();
    /**
     * Passed as the MIME type to every addDownload call in this class.
     */
    public static final String MIME = "material/pdfepub";
    private LoadingDataStatusView mLoadingStatusView;
    /**
     * Posts the one-second DOWNLOAD_INGT polls; onDestroy removes pending messages and sets it to
     * null.
     */
    private DownloadHandler mHandler = new DownloadHandler(this);
    /**
     * The only message code the handler gets; downloadPdf removes any pending one before starting
     * a new poll chain.
     */
    public static final int DOWNLOAD_INGT = 100;

    private PDFView mPDFView;
    private ImageView upView;

    /**
     * A positive id means the resource is fetched through the API; 0 marks the direct-URL mode set
     * by setCurrentResourcesUrl.
     */
    private int mObjId;
    private int mObjType;
    // product信息
    private int mProductId, mGoodsId;
    private String mProductName;

    /**
     * URL being shown or downloaded; empty means the next onResume fetches again.
     */
    private String mUrl;
    /**
     * Id returned by addDownload, or 0 when the file was already local or an existing download was
     * joined, so getDownLoadState deletes only downloads this instance queued.
     */
    private long mDownloadId;
    public static final int PRODUCT_COMMIT_RECORD_TYPE = 0;
    public static final int PRODUCT_COMMIT_LIVE_TYPE = 1;

    /**
     * Stores the five values under the keys that onCreate reads back.
     */
    public static CourseDetailResourceFragment newInstance(int objId, int objType, int productId, String productName, int goodsId) {
        CourseDetailResourceFragment fragment = new CourseDetailResourceFragment();
        Bundle bundle = new Bundle(5);
        bundle.putInt("extra_obj_id", objId);
        bundle.putInt("extra_obj_type", objType);
        bundle.putInt("extra_product_id", productId);
        bundle.putString("extra_product_name", productName);
        bundle.putInt("extra_goods_id", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    //手动刷新
    public void setCurrentObjId(int objId, int objType) {
        // Only a different id resets state; clearing mUrl lets onResume fetch again if the view is
        // not yet resumed, otherwise the fetch starts right away.
        if (mObjId != objId) {
            mObjId = objId;
            mObjType = objType;
            mUrl = null;

            // upView is non-null only after onCreateView, so no fetch is tried before the view
            // exists.
            if (upView != null) {
                if (isResumed()) {
                    refreshData();
                }
            }
        }
    }

    // 判断为 url 类型
    public void setCurrentResourcesUrl(String url) {
        // An id of 0 makes onCreateView reload this URL rather than drop it, and would make
        // refreshData show the empty view.
        mObjId = 0;
        mObjType = PRODUCT_COMMIT_LIVE_TYPE;
        mUrl = url;
        downloadPdf(mUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; with no arguments getArguments returns
        // null here.
        mObjId = getArguments().getInt("extra_obj_id");
        mObjType = getArguments().getInt("extra_obj_type");
        mProductId = getArguments().getInt("extra_product_id");
        mProductName = getArguments().getString("extra_product_name", "");
        mGoodsId = getArguments().getInt("extra_goods_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sc_course_detail_resource_frg, null);

        mLoadingStatusView = v.findViewById(R.id.course_evaluate_list_act_loading_status);
        upView = v.findViewById(R.id.up_view);
        mPDFView = (PDFView) v.findViewById(R.id.pdfView);
        upView.setOnClickListener(this);
        mLoadingStatusView.setInCenterWithNoMargin();
        // A kept instance gets a new view here, so the shown resource is loaded again.
        if (!TextUtils.isEmpty(mUrl)) {
            // With a lesson id the URL is cleared so onResume fetches it again through the API; in
            // URL mode the URL is reopened directly.
            if (mObjId > 0) {
                mUrl = null;
            } else {
                downloadPdf(mUrl);
            }
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a URL is set, so returning to the fragment does not restart a fetch that
        // is polling or already shown.
        if (TextUtils.isEmpty(mUrl)) {
            refreshData();
        }
    }

    private void refreshData() {
        YLog.info(TAG, "video play load pdf mObjId = " + mObjId);
        // A zero or negative id goes straight to the empty view.
        if (mObjId > 0) {
            mLoadingStatusView.setVisibility(View.VISIBLE);
            // The request runs on the io scheduler; the later subscribeOn(mainThread) makes the
            // doOnSubscribe spinner update run on the main thread.
            mCompositeSubscription.add(DataApiFactory.getInstance().getStudyCenterApi()
                    .getFileResourceByLessonId(ServiceFactory.getAccountService().getHqToken(), mObjId, mObjType)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            mLoadingStatusView.setVisibility(View.VISIBLE);
                            mLoadingStatusView.showLoadingProgressBarView();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SCFileResourceRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            noData();
                        }

                        @Override
                        public void onNext(SCFileResourceRes scFileResourceRes) {

                            // A failed response, a successful one with null data, or an error all
                            // end in the empty view.
                            if (scFileResourceRes.isSuccessful()) {

                                if (scFileResourceRes.getData() != null) {

                                    String url = scFileResourceRes.getData().getDownloadUrl();
                                    downloadPdf(url, scFileResourceRes.getData());

                                } else {
                                    noData();
                                }

                            } else {
                                noData();
                            }
                        }
                    }));
        } else {
            noData();
        }
    }


    /**
     * Creates the pdftemp folder under the app's external files directory on first use and returns
     * its path as the download target.
     */
    private String getLocaPath() {
        File file = new File(getContext().getExternalFilesDir(null), "pdftemp");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    /**
     * Storing the URL first lets the polls check the right download; resetting the id and removing
     * pending messages keeps a single poll chain.
     */
    private void downloadPdf(String url, SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO scFileResource) {
        mUrl = url;
        mDownloadId = 0;
        mHandler.removeMessages(DOWNLOAD_INGT);
        String path = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(requireContext(), url);

        YLog.info(TAG, "on download PDF url = " + url + "--->local file path = " + path);

        if (!TextUtils.isEmpty(path)) {
            loadPdf(new File(path));
        } else {
            // An unfinished download for the same URL is joined rather than queued twice, and
            // mDownloadId stays 0 so a failure will not delete it.
            if (ServiceFactory.getAppDownloadService().isDownloadUnCompletedByUrl(requireContext(), url)) {
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1 * 1000);
                return;
            }
            // Example: a URL ending in notes.pdf gives the name notes.pdf and the extension pdf,
            // so the name is kept; the extension is appended only when the name does not end with
            // it.
            String resFileName = FilenameUtils.getName(url);
            String resExt = FilenameUtils.getExtension(url);
            if (!(TextUtils.isEmpty(resFileName) || TextUtils.isEmpty(resExt)) && !resFileName.endsWith(resExt)) {
                resFileName = resFileName + "." + resExt;
            }


            // The resource name becomes the download title and this class name tags where the
            // download came from.
            mDownloadId = ServiceFactory.getAppDownloadService().addDownload(requireContext(), url, MIME, resFileName, getLocaPath(), scFileResource.getResourceName(), CourseDetailResourceFragment.class.getName());
            // Saved with the new download id so the material record points to this download.
            saveDownloadInfo(scFileResource, mDownloadId);
            // 一秒之后再来检测下载状态
            mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1 * 1000);
        }
    }

    /**
     * Builds one material record from the resource and the product fields set in onCreate;
     * insertOrReplace overwrites an existing row with the same key. A null resource saves nothing.
     */
    private void saveDownloadInfo(SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO scFileResource, long downloadID) {
        if (null != scFileResource) {
            DBMaterialDetailInfo materialDetailInfo = new DBMaterialDetailInfo();
            materialDetailInfo.setDownloadID(downloadID);
            materialDetailInfo.setMaterialID(scFileResource.getId());
            materialDetailInfo.setMaterialName(scFileResource.getResourceName());
            materialDetailInfo.setMaterialSizeByte(scFileResource.getSize());
            materialDetailInfo.setMaterialDownloadUrl(scFileResource.getDownloadUrl());
            materialDetailInfo.setMaterialFirstCategoryID(scFileResource.getFirstCategory());
            materialDetailInfo.setMaterialSecondCategoryID(scFileResource.getSecondCategory());
            materialDetailInfo.setMaterialCategoryID(scFileResource.getCategoryId());
            materialDetailInfo.setMaterialGroupID(scFileResource.getGroupId());
            materialDetailInfo.setProductId(mProductId);
            materialDetailInfo.setProductName(mProductName);
            materialDetailInfo.setGoodsId(mGoodsId);
            materialDetailInfo.setMaterialFileFormat("pdf");
            // The goods name comes from the first local goods row with mGoodsId; with no match it
            // stays unset.
            List<DBUserGoods> dbUserGoodsList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(mGoodsId)).list();
            if (null != dbUserGoodsList && dbUserGoodsList.size() > 0) {
                materialDetailInfo.setGoodsName(dbUserGoodsList.get(0).getGoodsName());
            }
            materialDetailInfo.setUserID(ServiceFactory.getAccountService().getUid());
            materialDetailInfo.setUserType(scFileResource.getUseType());
            DaoFactory.getInstance().getDBMaterialDetailInfoDao().insertOrReplace(materialDetailInfo);
        }
    }

    /**
     * Runs on each handler tick. An empty mUrl, set by noData, posts nothing, which ends the
     * chain. Otherwise it loads the file, gives up, or checks again in a second.
     */
    public void getDownLoadState() {
        if (!TextUtils.isEmpty(mUrl)) {
            String path = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(requireContext(), mUrl);

            if (!TextUtils.isEmpty(path)) {
                loadPdf(new File(path));
            } else if (ServiceFactory.getAppDownloadService().isDownloadNotBegunOrErrorByUrl(requireContext(), mUrl)) {
                mHandler.removeMessages(DOWNLOAD_INGT);
                noData();
                // Deletes the download only when this instance queued it.
                if (mDownloadId > 0) ServiceFactory.getAppDownloadService().deleteDownload(requireContext(), mDownloadId);
            } else {
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1 * 1000);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping pending messages stops polls from reaching a destroyed fragment.
            mHandler.removeMessages(DOWNLOAD_INGT);
            mHandler = null;
        }
    }

    private void loadPdf(File file) {
        YLog.info(TAG, "load pdf the path = " + file.getAbsolutePath() + "==>the file exists = " + file.exists());
        // A missing file leaves the loading view as it was and checks again in a second.
        if (!file.exists()) {
            mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1 * 1000);
            return;
        }
        // The back-to-top view appears only once a file is there to show.
        upView.setVisibility(View.VISIBLE);
        mLoadingStatusView.setVisibility(View.GONE);

        // Opens at the first page with vertical scrolling, page snapping and pages fit to both
        // width and height; this fragment receives page changes, load completion and page errors.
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
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // Logs, then switches to the empty view like a page error.
                        YLog.info(TAG, "load pdf error msg = " + t.getMessage());
                        noData();
                    }
                })
                .load();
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


    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading view again once PDFView has opened the file.
        mLoadingStatusView.setVisibility(View.GONE);

        PdfDocument.Meta meta = mPDFView.getDocumentMeta();

        List<PdfDocument.Bookmark> bookmarks = mPDFView.getTableOfContents();

        printBookmarksTree(bookmarks, "-");

    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b :
                tree) {

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }


    /**
     * Clearing mUrl ends any poll chain and lets the next onResume fetch again.
     */
    private void noData() {
        mUrl = null;
        mLoadingStatusView.showEmptyViewWithMargin(R.mipmap.platform_empty, "暂无内容");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The up view scrolls the PDF back to its first page.
        if (i == R.id.up_view) {
            mPDFView.jumpTo(0);
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; the no-argument Handler
     * constructor binds it to the looper of the thread that creates the fragment.
     */
    protected static class DownloadHandler extends Handler {

        private WeakReference<CourseDetailResourceFragment> mRef;

        public DownloadHandler(final CourseDetailResourceFragment fragment) {
            mRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CourseDetailResourceFragment fragment = mRef.get();
            if (fragment != null) {
                fragment.getDownLoadState();
            }
        }
    }


    /**
     * Used for direct URLs: mUrl is already set by the caller, so polling checks this URL. No
     * material record is saved, the file name is used as is, and the download has a fixed title
     * tagged with ResourceUrlActivity.
     */
    private void downloadPdf(String url) {
        mDownloadId = 0;
        mHandler.removeMessages(DOWNLOAD_INGT);
        String path = ServiceFactory.getAppDownloadService().getDownloadFilePathByUrl(getActivity(), url);

        YLog.info(TAG, "on download PDF url = " + url + "--->local file path = " + path);

        if (!TextUtils.isEmpty(path)) {
            loadPdf(new File(path));
        } else {
            if (ServiceFactory.getAppDownloadService().isDownloadUnCompletedByUrl(getActivity(), url)) {
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1 * 1000);
                return;
            }
            String resFileName = FilenameUtils.getName(url);
            mDownloadId = ServiceFactory.getAppDownloadService().addDownload(getActivity(), url, MIME, resFileName, getLocaPath(), "直播回放页在线观看", ResourceUrlActivity.class.getName());

            // 一秒之后再来检测下载状态
            mHandler.sendEmptyMessageDelayed(DOWNLOAD_INGT, 1 * 1000);

        }
    }
}
