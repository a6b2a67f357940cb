/*
 * Adapts a material item, the CSProDownloadInfo returned by getB, to the download list by pairing
 * it with a download-manager record held in mDownloadInfo. Status, path, length and progress come
 * from that record and fall back to 0 or null when none exists. startDownload derives a file name,
 * queues the URL with the DownloadManager, then stores the item's metadata in a database row keyed
 * by the new download id.
 */
package com.zaltenex.newclass.cspro.entity;

import android.text.TextUtils;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.zaltenex.newclass.download.DownloadingActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;

import org.apache.commons.io.FilenameUtils;

public class CSProMaterialDownloadBean extends AbsDownloadBean<CSProDownloadInfo> {

    /**
     * Sent as the MIME type with each download this class queues.
     */
    public static final String MIME = "material/cspro";

    private DownloadManager mDownloadManager;

    public CSProMaterialDownloadBean(CSProDownloadInfo CSProDownloadInfo, MyDownloadInfo downloadInfo, DownloadManager downloadManager) {
        super(CSProDownloadInfo, downloadInfo);
        this.mDownloadManager = downloadManager;
    }

    @Override
    public int getState() {
        //获取下载状态
        if (mDownloadInfo == null) {
            return 0;
        }
        // With a record, the inherited getState maps its status and control values to one state
        // code.
        return getState(mDownloadInfo.mStatus, mDownloadInfo.mControl);
    }

    @Override
    public long getId() {
        // The resource id serves as this item's id, independent of any download record.
        return getB().getResourceId();
    }

    @Override
    public long getDownloadId() {
        if (mDownloadInfo != null) {
            return mDownloadInfo.mId;
        }
        return 0;
    }

    @Override
    public String getFilePath() {
        if (mDownloadInfo != null) {
            return mDownloadInfo.mFileName;
        }
        return null;
    }

    @Override
    public long getFileLength() {
        if (mDownloadInfo != null) {
            return mDownloadInfo.mTotalBytes;
        }
        return 0;
    }

    @Override
    public long getProgress() {
        if (mDownloadInfo != null) {
            return mDownloadInfo.mCurrentBytes;
        }
        return 0;
    }

    @Override
    public String getFileName() {
        return getB().getObjName();
    }

    @Override
    public boolean isDownloadComplete() {
        return mDownloadInfo != null && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }

    @Override
    public long startDownload(String partition) {
        // Names the file after the resource but keeps the URL's extension: resource name Notes and
        // URL .../x/file.pdf give Notes.pdf. An empty resource name, or a URL file name with no
        // dot, keeps the URL's file name.
        String rn = this.getB().getResourceName();
        String fn = FilenameUtils.getName(getB().getPakurl());
        String finalFileName = fn;
        if (!TextUtils.isEmpty(rn)) {
            int spotIndex = fn.lastIndexOf(".");
            if (spotIndex >= 0 && spotIndex <= fn.length()) {
                finalFileName = rn + fn.substring(fn.lastIndexOf("."));
            }
        }
        // 添加下载任务
        long did = mDownloadManager.addDownload(getB().getPakurl(), MIME, finalFileName, partition,
                this.getB().getObjName(), DownloadingActivity.class.getName());
        // The record is fetched and kept even if it is null, so the state getters then fall back
        // to their defaults.
        mDownloadInfo = mDownloadManager.getDownloadInfoById(did);
        // A non-positive id or a missing record returns -1 before any database row is written.
        if (did <= 0 || mDownloadInfo == null) {
            return -1;
        }

        // add to db
        DBCSProMaterial downloadInfo = new DBCSProMaterial();
        // The row links to the manager's record by download id and copies the item's category,
        // goods, path, folder and study-method metadata.
        downloadInfo.setDownloadId(did);
        downloadInfo.setCategoryId(getB().getCategoryId());
        downloadInfo.setCategoryName(getB().getCategoryName());
        downloadInfo.setDate(getB().getPlanDate());
        downloadInfo.setObjId(getB().getObjId());
        downloadInfo.setObjName(getB().getObjName());
        downloadInfo.setResourceId(getB().getResourceId());
        downloadInfo.setResourceName(getB().getResourceName());
        downloadInfo.setSecondCategoryId(getB().getSecondCategoryId());
        downloadInfo.setSecondCategoryName(getB().getSecondCategoryName());
        downloadInfo.setGoodsId(getB().getGoodsId());
        downloadInfo.setGoodsName(getB().getGoodsName());
        downloadInfo.setProductId(getB().getProductId());
        downloadInfo.setPathSource(getB().getPathSource());
        downloadInfo.setBelongResourceId(getB().getBelongResourceId());
        downloadInfo.setBelongResourceName(getB().getBelongResourceName());
        downloadInfo.setBelongResourceType(getB().getBelongResourceType());
        downloadInfo.setPathId(getB().getPathId());
        downloadInfo.setFoldId(getB().getFoldId());
        downloadInfo.setFoldName(getB().getFoldName());
        downloadInfo.setCategoryAlias(getB().getCategoryAlias());
        downloadInfo.setStudyMethodId(getB().getStudyMethodId());
        downloadInfo.setStudyMethodName(getB().getStudyMethodName());
        DaoFactory.getInstance().getDBCSProMaterialDao().insert(downloadInfo);
        return did;
    }

    @Override
    public boolean hasDownloaded() {
        // True once a download id exists, whether or not the file has finished; canDownload is its
        // inverse.
        return getDownloadId() > 0;
    }

    @Override
    public boolean canDownload() {
        return !hasDownloaded();
    }

    @Override
    public String getTitle() {
        return getB().getObjName();
    }

    @Override
    public long getFileSize() {
        // The size comes from the item, not the download record, so it is known before downloading
        // starts.
        return getB().getSize();
    }
}
