/*
 * Answer of multipartInit. DataBean's uploadId is the value that multipartUpload and
 * multipartComplete later take as uploadId, and DataBean also carries a url.
 */
package com.edu24.data.server.upload;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class UploadPartInitRes extends BaseRes {
    public UploadPartInitRes.DataBean data;

    public UploadPartInitRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String uploadId;
        public String url;

        public String getUploadId() {
            return uploadId;
        }

        public String getUrl() {
            return url;
        }
    }
}
