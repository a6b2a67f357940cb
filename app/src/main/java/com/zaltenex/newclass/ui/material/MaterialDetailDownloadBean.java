/*
 * Wraps one stored material record as a downloadable item, linked to a download-manager record
 * through the record's download id. The constructor caches the manager's info for that id; state,
 * path, length and progress are then read from that cached info, and isDownloadComplete with a
 * manager refreshes it. Two startDownload overloads queue the file under MIME, one with a manager
 * passed in and one with the manager held since construction.
 */
package com.zaltenex.newclass.ui.material;

import android.text.TextUtils;

import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloads;

import org.apache.commons.io.FilenameUtils;

public class MaterialDetailDownloadBean extends AbsDownloadBean<DBMaterialDetailInfo> {


    /**
     * The same record is passed to the superclass; startDownload(String) and the presenter read it
     * through this field.
     */
    public  DBMaterialDetailInfo mDBMaterialDetailInfo;
    public  DownloadManager mDownloadManager;
    /**
     * Every material download is tagged with this type, and the presenter queries the manager with
     * the same string.
     */
    public static final String MIME = "material/pdfepub";
    public boolean isSelected;
    private String materialDetailListActivityName = "com.zaltenex.newclass.ui.material.MaterialDetailListActivity";
    private String meteraMaterialDownloadManagerListActivityName = "com.zaltenex.newclass.ui.material.MaterialDownloadManagerListActivity";
    private String categoryName;

    public MaterialDetailDownloadBean(DBMaterialDetailInfo dbMaterialDetailInfo, DownloadManager mDownloadManager) {
        super(dbMaterialDetailInfo);
        this.mDBMaterialDetailInfo = dbMaterialDetailInfo;
        this.mDownloadManager = mDownloadManager;
        // Without a manager nothing is looked up, and the getters below use their fallbacks for
        // missing info.
        if (this.mDownloadManager != null) {
            mDownloadInfo = this.mDownloadManager.getDownloadInfoById(getDownloadId());
        }
    }

    @Override
    public int getState() {
        // With no cached info, a positive download id still reports STATE_LOADING, while an id of
        // 0 or less reports 0.
        if (mDownloadInfo == null) {
            if (hasDownloaded()) {
                return STATE_LOADING;
            } else {
                return 0;
            }
        }
        return getState(mDownloadInfo.mStatus, mDownloadInfo.mControl);
    }

    @Override
    public long getId() {
        return mB.getSafeID();
    }

    @Override
    public long getDownloadId() {
        return mB.getSafeDownloadID();
    }


    @Override
    public String getFilePath() {
        if (mDownloadInfo != null)
            return mDownloadInfo.mFileName;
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
        return mB.getMaterialName();
    }


    /**
     * Re-reads the info for the download id and replaces the cached copy, so later getters see the
     * new status as well; a null manager keeps the old copy.
     */
    @Override
    public boolean isDownloadComplete(DownloadManager dm) {
        if (dm != null) {
            mDownloadInfo = dm.getDownloadInfoById(mB.getSafeDownloadID());
        }
        return mDownloadInfo != null && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }

    @Override
    public long startDownload(DownloadManager dm, String folderPath) {
        if (dm == null) {
            return 0;
        }
        long downloadID;

        // Queues the download under the base name of the material name, with no suffix handling,
        // and passes this activity name and a 2 that the other overload leaves out.
        downloadID = dm.addDownload(
                mB.getMaterialDownloadUrl(),
                MIME,
                FilenameUtils.getName(mB.getMaterialName()),
                folderPath,
                mB.getMaterialName(),
                materialDetailListActivityName,
                2);

        return downloadID;
    }

    @Override
    public boolean isDownloadComplete() {
        return false;
    }

    @Override
    public long startDownload(String folderPath) {
        long downloadId = 0;

        // Example: a.epub becomes a.eb; then, for a URL such as .../f.pdf, ch1 becomes ch1.pdf and
        // report.pdf stays as it is. An empty URL extension leaves the name unchanged.
        String name = FilenameUtils.getName(mDBMaterialDetailInfo.getMaterialName());
        if (name.endsWith("epub")) {
            name = name.substring(0, name.lastIndexOf(".")) + ".eb";
        }
        String suffix = FilenameUtils.getExtension(mDBMaterialDetailInfo.getMaterialDownloadUrl());
        if (!TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(suffix)
                && !name.endsWith(suffix)) {
            name += "." + suffix;
        }
        // Uses the manager given at construction and, like the overload that receives one,
        // returns 0 when it is null.
        if (mDownloadManager == null) {
            return 0;
        }
        downloadId = mDownloadManager.addDownload(
                mDBMaterialDetailInfo.getMaterialDownloadUrl(),
                MIME,
                name, folderPath,
                mDBMaterialDetailInfo.getMaterialName(),
                meteraMaterialDownloadManagerListActivityName);


        return downloadId;
    }

    /**
     * Any positive download id counts, whether or not that download finished.
     */
    @Override
    public boolean hasDownloaded() {
        return getDownloadId() > 0;
    }


    /**
     * The size stored in the record comes first, so it is known before any download info exists.
     */
    @Override
    public long getFileSize() {
        if (getB() != null) {
            return getB().getSafeMaterialSizeByte();
        }

        return super.getFileSize();
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
