package com.zaltenex.newclass.download.bean;

import com.halzhang.android.download.DownloadManager;

/**
 * isDownloadComplete and startDownload each have forms with and without a DownloadManager.
 * AbsDownloadBean stubs only some methods, so getState, getId, getDownloadId, getFilePath,
 * getFileLength, getFileName, getProgress, hasDownloaded and the other two overloads must come
 * from subclasses.
 */
public interface IDownloadBean {

    /**
     * 下载状态
     * @return  下载状态
     */
    public int getState();

    /**
     * 获得唯一ID，用于ListView等使用
     * @return 用于列表展示的ID
     */
    public long getId();

    /**
     * 获得DownloadManager 分配的下载ID
     * @return  下载ID
     */
    public long getDownloadId();

    /**
     * 获得文件存储路径
     * @return  文件存储路径
     */
    public String getFilePath();

    /**
     * 获取文件总大小
     * @return
     */
    public long getFileLength();

    /**
     * 获得文件名，用于显示。
     * @return  文件名
     */
    public String getFileName();

    /**
     * 获得下载进度
     * @return  下载进度
     */
    public long getProgress();

    /**
     * 判断文件是否已下载完成
     * @param u
     * @return
     */
    public boolean isDownloadComplete(DownloadManager u);

    /**
     * 开始指定默认路径的下载
     * @param u
     * @param defaultPath   存储路径
     * @return
     */
    public long startDownload(DownloadManager u, String defaultPath);

    /**
     * 判断文件是否已下载完成
     * @return
     */
    public boolean isDownloadComplete();

    /**
     * 开始指定默认路径的下载
     * @param defaultPath   存储路径
     * @return
     */
    public long startDownload(String defaultPath);

    /**
     * 开始根据子类规则默认路径下载
     * @return
     */
    public long startDownload();

    /**
     * 是否已经下载
     * @return  true 表示已经下载，文件不再资源库
     */
    public boolean hasDownloaded();

    /**
     * 获得文件的大小
     * @return  文件大小，未知或服务器不支持是返回0
     */
    public long getFileSize();

    /**
     * 获得资源标题
     * @return
     */
    public String getTitle();

    /**
     * 能否做下载任务
     * @return  是否可以下载
     */
    public boolean canDownload();
}
