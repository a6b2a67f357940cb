/*
 * Wraps a domain object of type B together with the download library's MyDownloadInfo record, so
 * that different resources can be handled through the IDownloadBean interface. Subclasses must
 * supply the remaining interface methods, such as getState and getId. The few methods implemented
 * here return 0, false or null until a subclass overrides them. The static getState helper turns a
 * library status code plus a control flag into one of the six STATE_ constants.
 */
package com.zaltenex.newclass.download.bean;

import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;

/**
 * 下载bean抽象基类
 * 
 */
public abstract class AbsDownloadBean<B> implements IDownloadBean{
    public static final int STATE_WAITING = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_SUCCESS = 5;
    public static final int STATE_FAILURE = 6;

	protected B mB;
	/**
	 * Stays null when the object is built with the empty or one-argument constructor, and
	 * setDownloadInfo can attach it later.
	 */
	protected MyDownloadInfo mDownloadInfo;
    public boolean isSelected; // 需要一个标记选中状态的字段

	public AbsDownloadBean() {
		super();
	}
	
	public AbsDownloadBean(B b) {
		super();
		this.mB = b;
	}

	public AbsDownloadBean(B b, MyDownloadInfo downloadInfo) {
		super();
		this.mB = b;
		this.mDownloadInfo = downloadInfo;
	}

	public B getB() {
		return mB;
	}

	public MyDownloadInfo getDownloadInfo() {
		return mDownloadInfo;
	}
	
	public void setDownloadInfo(MyDownloadInfo downloadInfo) {
		this.mDownloadInfo = downloadInfo;
	}

	/**
	 * 将下载库的状态码映射为本类的状态
     * @see AbsDownloadBean#STATE_WAITING
     * @see AbsDownloadBean#STATE_STARTED
     * @see AbsDownloadBean#STATE_LOADING
     * @see AbsDownloadBean#STATE_STOPPED
     * @see AbsDownloadBean#STATE_SUCCESS
     * @see AbsDownloadBean#STATE_FAILURE
	 */
	public static int getState(int status, int control) {
		// Any status code not listed below falls through to STATE_FAILURE; for example,
		// getState(404, 0) returns STATE_FAILURE.
		switch (status) {
		case 190:
		case 194:
		case 195:
		case 197:
			return STATE_WAITING;
		case 191:
			return STATE_STARTED;
		case 192:
			return STATE_LOADING;
		case 193:
			// This status is the only one that depends on control: getState(193, 1) gives
			// STATE_STOPPED and getState(193, 0) gives STATE_WAITING.
			return control == 1 ? STATE_STOPPED : STATE_WAITING;
		case 200:
		case 201:
			return STATE_SUCCESS;
		default:
			return STATE_FAILURE;
		}
	}

    @Override
    public boolean isDownloadComplete(DownloadManager u) {
        return false;
    }

    @Override
    public long startDownload(DownloadManager u, String destPath) {
        return 0;
    }

    @Override
    public long startDownload() { return 0; }

    @Override
    public long getFileSize() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean canDownload() {
        return false;
    }
}
