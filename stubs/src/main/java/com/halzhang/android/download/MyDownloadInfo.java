// Stand-in for the halzhang download library (com.halzhang.android.download, not served): one
// download record as the app reads it (a row of DownloadManager's table); it travels in intents and
// parcels with the beans that hold it.
package com.halzhang.android.download;

import android.os.Parcel;
import android.os.Parcelable;

public class MyDownloadInfo implements Parcelable {
    public long mId;
    public String mUri;
    /** The local file (folder + name). */
    public String mFileName;
    /** The local file's path as the older callers name it (the same file as mFileName). */
    public String mPath;
    public String mMimeType;
    public String mTitle;
    /** 190 pending, 192 running, 193 paused, 200 success, 4xx/49x failed. */
    public int mStatus;
    /** 0 run, 1 paused by the user. */
    public int mControl;
    public int mReason;
    public int mTotalBytes;
    public int mCurrentBytes;
    /** Bytes per second of the running download. */
    public long mSpeed;

    public MyDownloadInfo() {
    }

    protected MyDownloadInfo(Parcel in) {
        mId = in.readLong();
        mUri = in.readString();
        mFileName = in.readString();
        mPath = mFileName;
        mMimeType = in.readString();
        mTitle = in.readString();
        mStatus = in.readInt();
        mControl = in.readInt();
        mReason = in.readInt();
        mTotalBytes = in.readInt();
        mCurrentBytes = in.readInt();
        mSpeed = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mUri);
        dest.writeString(mFileName);
        dest.writeString(mMimeType);
        dest.writeString(mTitle);
        dest.writeInt(mStatus);
        dest.writeInt(mControl);
        dest.writeInt(mReason);
        dest.writeInt(mTotalBytes);
        dest.writeInt(mCurrentBytes);
        dest.writeLong(mSpeed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyDownloadInfo> CREATOR = new Creator<MyDownloadInfo>() {
        @Override
        public MyDownloadInfo createFromParcel(Parcel in) {
            return new MyDownloadInfo(in);
        }

        @Override
        public MyDownloadInfo[] newArray(int size) {
            return new MyDownloadInfo[size];
        }
    };
}
