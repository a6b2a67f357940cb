/*
 * Plain record of goods, category and course ids and names, all declared as int.
 */
package com.zaltenex.newclass.download.bean;

public class ExtendInfo {
	public int mGoodId;
	public int mGoodName;
	public int mCategoryId;
	public int mCategoryName;
	public int mCourseId;
	public int mCourseName;
}
