/*
 * Pairs a download id with its mime type as a plain mutable record.
 */
package com.zaltenex.newclass.download.bean;

public class DownloadingDBBean {
	public long mDownloadId;
	public String mMimeType;
}
