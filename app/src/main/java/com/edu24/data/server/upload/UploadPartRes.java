/*
 * Answer of multipartUpload, whose data is an UploadPartBean that getData returns unchanged.
 */
package com.edu24.data.server.upload;

import com.edu24.data.server.upload.entity.UploadPartBean;
import com.lorlanex.android.platform.server.BaseRes;

public class UploadPartRes extends BaseRes {
    public UploadPartBean data;

    public UploadPartBean getData() {
        return data;
    }
}
