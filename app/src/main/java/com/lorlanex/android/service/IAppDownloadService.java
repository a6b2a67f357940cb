package com.lorlanex.android.service;

import android.content.Context;

/** Downloads of single files (course material) by URL. */
public interface IAppDownloadService {

    /** Starts a download into folder/fileName; returns its id (0 when it could not start). */
    long addDownload(Context context, String url, String mimeType, String fileName, String folder, String title,
                     String fromClassName);

    void deleteDownload(Context context, long downloadId);

    /** The local file of a finished download of the URL; null when there is none. */
    String getDownloadFilePathByUrl(Context context, String url);

    /** Whether a download of the URL is started and not finished yet. */
    boolean isDownloadUnCompletedByUrl(Context context, String url);

    /** Whether the URL was never downloaded, or its download failed. */
    boolean isDownloadNotBegunOrErrorByUrl(Context context, String url);
}
