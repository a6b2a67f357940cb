/*
 * Wraps a stored e-book row (mB) and its optional download-manager record (mDownloadInfo) as a
 * downloadable item. State, file path, size and progress are read from the download record.
 * Whether the book counts as downloaded depends only on the row's download id. Downloads are
 * started and resumed through a DownloadManager passed in by the caller. Parcelling carries the
 * folder children, category, selection, type and product id alongside the row and record.
 */
package com.zaltenex.newclass.ebook.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.edu24.data.db.entity.DBEBook;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.ebook.list.EBookListActivity;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.halzhang.android.download.MyDownloads;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class EBookDownloadBean extends AbsDownloadBean<DBEBook> implements Parcelable{

    /**
     * Passed as the type of every download started here, and used by the controller to list e-book
     * records only.
     */
    public static final String MIME = "ebook/eb";
    public ArrayList<EBookDownloadBean> childrenBooks;
    public String categoryName;
    public boolean isSelected;
    public int ebookInfoType;
    public int productId;

    public EBookDownloadBean() {
    }

    public EBookDownloadBean(DBEBook dbeBookInfo) {
        this(dbeBookInfo, null);
    }

    public EBookDownloadBean(DBEBook dbeBookInfo, MyDownloadInfo downloadInfo) {
        super(dbeBookInfo, downloadInfo);
    }

    @Override
    public int getState() {
        // Without a download record, a book with a download id reports STATE_LOADING and any other
        // book reports the plain value 0.
        if (mDownloadInfo == null) {
            if (hasDownloaded()) {
                return STATE_LOADING;
            } else {
                return 0;
            }
        }
        // map the download manager status code to the bean's state
        switch (mDownloadInfo.mStatus) {
            case 190:
            case 194:
            case 195:
            case 197:
                return STATE_WAITING;
            case 191:
                return STATE_STARTED;
            case 192:
                return STATE_LOADING;
            case 193:
                return STATE_STOPPED;
            case 200:
            case 201:
                return STATE_SUCCESS;
            // Any status not listed above, for example 196, falls to STATE_FAILURE.
            default:
                return STATE_FAILURE;
        }
    }

    @Override
    public long getId() {
        return mB.getId();
    }

    @Override
    public long getDownloadId() {
        return mB.getSafeDownloadId();
    }

    @Override
    public String getFilePath() {
        // Path, length and progress come only from the download record, so they read null or 0
        // until one is attached.
        if (mDownloadInfo != null) {
            return mDownloadInfo.mFileName;
        }
        return null;
    }

    @Override
    public long getFileLength() {
        if (this.mDownloadInfo != null) {
            return mDownloadInfo.mTotalBytes;
        }
        return 0;
    }

    @Override
    public long getProgress() {
        if (this.mDownloadInfo != null) {
            return mDownloadInfo.mCurrentBytes;
        }
        return 0;
    }

    @Override
    public String getFileName() {
        return mB.getBookName();
    }

    @Override
    public boolean isDownloadComplete(DownloadManager downloadManager) {
        // A non-null manager replaces the cached record with a fresh lookup by download id, which
        // may be null; with a null manager the cached record decides.
        if (downloadManager != null) {
            this.mDownloadInfo = downloadManager.getDownloadInfoById(mB.getSafeDownloadId());
        }
        return (this.mDownloadInfo != null) && MyDownloads.isStatusSuccess(mDownloadInfo.mStatus);
    }

    @Override
    public boolean isDownloadComplete() {
        return false;
    }

    @Override
    public long startDownload(String parentPath) { return 0L; }

    @Override
    public long startDownload(DownloadManager downloadManager, String downloadParentPath) {
        // A null manager returns 0, which downloadBook treats as not started; otherwise the saved
        // file name is the last path segment of the resource url.
        if (downloadManager == null) {
            return 0L;
        }

        return downloadManager.addDownload(mB.getBookResourceUrl(), MIME, FilenameUtils.getName(mB.getBookResourceUrl()), downloadParentPath, mB.getBookName(), EBookListActivity.class.getName(), 2);
    }

    public void resumeDownload(DownloadManager downloadManager) {
        if (downloadManager == null) {
            return;
        }

        downloadManager.resumeDownload(getDownloadId());
    }

    /**
     * 当前版本使用downloadId的值为0作为未下载的标识
     */
    @Override
    public boolean hasDownloaded() {
        // This counts paused and failed downloads too, which is why downloadBook resumes them
        // rather than starting a new task.
        return getDownloadId() > 0;
    }

    public int getBookId() {
        return mB.getBookId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, field for field.
        dest.writeTypedList(this.childrenBooks);
        dest.writeString(this.categoryName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ebookInfoType);
        dest.writeInt(this.productId);
        // The row is written with Java serialization, so DBEBook must be Serializable at runtime
        // or this cast throws.
        dest.writeSerializable((Serializable) this.mB);
        dest.writeParcelable(this.mDownloadInfo, flags);
    }

    protected EBookDownloadBean(Parcel in) {
        // Child beans are rebuilt through the same CREATOR, so nested folders round-trip
        // recursively.
        this.childrenBooks = in.createTypedArrayList(EBookDownloadBean.CREATOR);
        this.categoryName = in.readString();
        this.isSelected = in.readByte() != 0;
        this.ebookInfoType = in.readInt();
        this.productId = in.readInt();
        this.mB = (DBEBook) in.readSerializable();
        this.mDownloadInfo = in.readParcelable(MyDownloadInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<EBookDownloadBean> CREATOR = new Parcelable.Creator<EBookDownloadBean>() {
        @Override
        public EBookDownloadBean createFromParcel(Parcel source) {
            return new EBookDownloadBean(source);
        }

        @Override
        public EBookDownloadBean[] newArray(int size) {
            return new EBookDownloadBean[size];
        }
    };
}
