/*
 * Carries course-detail results in public fields: tree nodes, live lesson details, and recording
 * lists grouped by an integer key in ascending order.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.server.entity.CourseLiveDetail;

import java.util.List;
import java.util.TreeMap;

public class CourseLiveDetailListModel {
    public List<BaseNode> mCourseNodeList;
    public List<CourseLiveDetail> mCourseLiveDetailList;
    public TreeMap<Integer, List<CourseRecordDetailBean>> mLiveRecordListMap;

}
