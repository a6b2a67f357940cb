/*
 * Holds one course's ids, name and type, along with a per-category count, a total size and the
 * lesson and download id lists, both created empty.
 */
package com.zaltenex.newclass.download.bean;

import java.util.ArrayList;

/**
 * 课程
 * 
 */
public class DownloadCourse {
	public int mGoodId;
	public int mCategoryId;
	public int mCourseId;
	public String name;
	public int type;
	// 分类统计数量,分类显示用(显示方便)
	public int mCount;
	// 单元下用的lessonId
	public ArrayList<Integer> mLessonIds = new ArrayList<Integer>();
	// 考点用到的downloadIds.用于操作用的ids
	public ArrayList<Long> mDownloadIds = new ArrayList<Long>();
	// 分类统计大小
    public long mTotalSize;
}
