/*
 * Declares a single delete call for a downloaded item that returns a boolean.
 */
package com.zaltenex.newclass.download;

public interface IDeleteDownload {

    boolean deleteDownloaded(int courseId, int chapterId, int callbackId,
                             int type, long downloadId);
}
