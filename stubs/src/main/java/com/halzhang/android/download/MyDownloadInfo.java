// Stand-in for the halzhang download library (com.halzhang.android.download, not served): one
// download record as the app reads it (a row of DownloadManager's table).
package com.halzhang.android.download;

public class MyDownloadInfo {
    public int mId;
    public String mUri;
    /** The local file (folder + name). */
    public String mFileName;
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
}
