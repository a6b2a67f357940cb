/*
 * Groups a category's phases, each with an id, a name and start and end times, in a list that
 * starts empty rather than null.
 */
package com.zaltenex.newclass.download.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类分期
 * 
 */
public class DownloadCategoryPhase {
	public int mCategoryId;
	public String mCategoryName;
	/**
	 * Created empty with capacity 0, so callers can append without a null check.
	 */
	public List<CategoryPhase> mCategoryPhases = new ArrayList<CategoryPhase>(0);

	public static class CategoryPhase {
		public int mPhaseId;
		public String mPhaseName;
        public long mStartTime;
        public long mEndTime;

		public CategoryPhase() {
		}

		public CategoryPhase(int mPhaseId, String mPhaseName, long startTime, long endTime) {
			this.mPhaseId = mPhaseId;
			this.mPhaseName = mPhaseName;
            this.mStartTime = startTime;
            this.mEndTime = endTime;
		}
	}

}
