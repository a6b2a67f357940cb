/*
 * Wraps one course video for the download list. A CSProDownloadInfo supplies the title, declared
 * size and package url, and the download manager's MyDownloadInfo, once it exists, supplies state,
 * path and byte progress. Until a download exists, the download getters fall back to 0 or null.
 * startDownload registers the url with the DownloadManager, reloads the record by its new id, and
 * then saves a DBCSProVideo row that links that id to the course metadata.
 */
package com.zaltenex.newclass.cspro.entity;

import android.text.TextUtils;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProVideo;
import com.zaltenex.newclass.download.DownloadingActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;

import org.apache.commons.io.FilenameUtils;

public class CSProVideoDownloadBean extends AbsDownloadBean<CSProDownloadInfo> {
    /**
     * The MIME type passed to addDownload for every video this class starts.
     */
    public static final String MIME = "video/cspro";
    private DownloadManager mDownloadManager;
    private DBCSProVideo mDBCSProVideo;

    public CSProVideoDownloadBean(CSProDownloadInfo csProDownloadInfo, MyDownloadInfo downloadInfo, DBCSProVideo DBCSProVideo, DownloadManager downloadManager) {
        super(csProDownloadInfo, downloadInfo);
        this.mDBCSProVideo = DBCSProVideo;
        this.mDownloadManager = downloadManager;
    }

    @Override
    public int getState() {
        // Returns 0 when there is no download yet. Otherwise the status and control values go to
        // the two-argument getState.
        if (mDownloadInfo == null) {
            return 0;
        }
        return getState(mDownloadInfo.mStatus, mDownloadInfo.mControl);
    }

    @Override
    public long getId() {
        // The identity is the resource id from the course data, not the download id, so it is
        // known before any download starts.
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
    public String getTitle() {
        return getB().getObjName();
    }

    @Override
    public long getFileSize() {
        // This is the size declared in the course data. getFileLength reports the total bytes the
        // download manager records.
        return getB().getSize();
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
    public long startDownload(String path) {
        // The file name is the last segment of the package url, so .../lesson1.mp4 gives
        // lesson1.mp4 with extension mp4. The extension is appended only when the name does not
        // end with it, and an empty name or extension leaves the name unchanged.
        String fileFullname = FilenameUtils.getName(getB().getPakurl());
        String extension = FilenameUtils.getExtension(getB().getPakurl());
        if (!TextUtils.isEmpty(fileFullname) && !TextUtils.isEmpty(extension)) {
            if (!fileFullname.endsWith(extension)) {
                fileFullname += "." + extension;
            }
        }
        long downloadId = this.mDownloadManager.addDownload(
                getB().getPakurl(),// 实际存放的的URL
                MIME,// 文件类型
                fileFullname, // 文件名
                path, // 保存的路劲
                getB().getObjName(), // 展示名字
                DownloadingActivity.class.getName()// 属于哪个Activty
        );

        // Reloads the record by id so the state, path and progress getters see this download right
        // away.
        mDownloadInfo = this.mDownloadManager.getDownloadInfoById(downloadId);

        // 添加到本地数据库
        DBCSProVideo localDbcsProVideo = new DBCSProVideo();
        localDbcsProVideo.setDownloadId(downloadId);
        localDbcsProVideo.setCategoryId(getB().getCategoryId());
        localDbcsProVideo.setCategoryName(getB().getCategoryName());
        localDbcsProVideo.setDate(getB().getPlanDate());
        localDbcsProVideo.setObjId(getB().getObjId());
        localDbcsProVideo.setObjName(getB().getObjName());
        localDbcsProVideo.setResourceId(getB().getResourceId());
        localDbcsProVideo.setSecondCategoryId(getB().getSecondCategoryId());
        localDbcsProVideo.setSecondCategoryName(getB().getSecondCategoryName());
        localDbcsProVideo.setGoodsId(getB().getGoodsId());
        localDbcsProVideo.setGoodsName(getB().getGoodsName());
        localDbcsProVideo.setProductId(getB().getProductId());
        localDbcsProVideo.setPathSource(getB().getPathSource());
        localDbcsProVideo.setPathId(getB().getPathId());
        localDbcsProVideo.setStage(getB().getStage());
        localDbcsProVideo.setStageName(getB().getStageName());
        localDbcsProVideo.setCategoryAlias(getB().getCategoryAlias());
        DaoFactory.getInstance().getDBCSProVideoDao().insert(localDbcsProVideo);

        return downloadId;
    }

    @Override
    public boolean hasDownloaded() {
        // True as soon as a record with a positive id is held, whatever its status. canDownload is
        // its negation, so a failed download also blocks a new start.
        return getDownloadId() > 0;
    }

    @Override
    public boolean canDownload() {
        return !hasDownloaded();
    }
}
