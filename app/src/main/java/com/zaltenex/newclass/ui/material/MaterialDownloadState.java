package com.zaltenex.newclass.ui.material;

/**
 * Download-page flags; a new instance assumes downloads remain and nothing was deleted.
 */
public class MaterialDownloadState {
    /**
     * 是否存在下载中的页面包括 等待 下载中  和暂停
     * */
    public boolean isHaveDownloading = true;

    //是否删除了课件
    public boolean isHaveDeleted = false;
}
