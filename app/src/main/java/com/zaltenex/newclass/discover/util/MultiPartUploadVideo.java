/*
 * IHandleUploadVideo variant that hands the passport, path and listener straight to
 * MultipartUploadUtil.
 */
package com.zaltenex.newclass.discover.util;

public class MultiPartUploadVideo implements IHandleUploadVideo {

    @Override
    public void handleUploadVideo(String passport, String videoFilePath, final UploadListener uploadListener) {
        MultipartUploadUtil.handleUploadVideo(passport, videoFilePath, uploadListener);
    }
}
