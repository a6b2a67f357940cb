/*
 * Abstract callback for a resource-info lookup: success delivers a CSProResourceDetailBean and
 * failure a Throwable. The download parameters the lookup was made for can be attached with
 * setDownloadParam so the handler can read them back.
 */
package com.zaltenex.newclass.cspro.controller;

import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.zaltenex.newclass.cspro.entity.CSProResourceDownloadParam;

public abstract class CSProGetResourceInfoCallback {
    private CSProResourceDownloadParam mDownloadParam;

    public abstract void onGetInfoBack(CSProResourceDetailBean detailBean);

    public abstract void onGetInfoFailed(Throwable throwable);

    public CSProResourceDownloadParam getDownloadParam() {
        return mDownloadParam;
    }

    public void setDownloadParam(CSProResourceDownloadParam downloadParam) {
        this.mDownloadParam = downloadParam;
    }

}
