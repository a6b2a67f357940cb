/*
 * Plain mutable holder for a category's id, name, item count and total size.
 */
package com.zaltenex.newclass.download.bean;

/**
 * 课程分类
 * 
 */
public class DownloadCategory {
	public int mCategoryId;
	public String mCategoryName;
	public int mCount;
    public long mTotalSize;
}
