/*
 * Supplies the study-center home RecyclerView with a view holder for each item type. It also keeps
 * the user's course list, the recent live list and a single banner, which callers set and later
 * read back. Most view types are layout resource ids, so onCreateViewHolder matches on a number
 * and then inflates that same number. setLiveList sorts the lives into three groups: live now,
 * ended and upcoming. clearCacheData resets all three stores together, while the course-only
 * methods leave the lives and the banner untouched.
 */
package com.zaltenex.newclass.studycenter.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.RecentLive;
import com.edu24.data.server.study.entity.NewBannerBean;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterLoadErrorItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.SingleBannerItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterBottomItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterButCourseViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterChildCourseItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterCollapseItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterCourseItemViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterCourseTitleViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterLiveCornerBottomViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterLiveCourseTitleViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterLiveCourseViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterNoCourseViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterNoLiveCourseTitleViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterNoLoginViewHolder;
import com.zaltenex.newclass.studycenter.home.viewholder.StudyCenterTeacherViewHolder;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each view-type constant below, except ITEM_LOAD_ERROR, is the layout id that onCreateViewHolder
 * inflates for it. Adding a type therefore means adding a constant here and a matching branch
 * there, or the new type falls through to the fallback course holder.
 */
public class StudyCenterAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {
    // 直播课title
    public static final int ITEM_TYPE_LIVE_TITLE = R.layout.sc_home_list_item_live_course_title;
    // 直播课列表item
    public static final int ITEM_TYPE_LIVE = R.layout.sc_home_list_item_live;
    // 没有直播课的item
    public static final int ITEM_TYPE_NO_LIVE_COURSE = R.layout.sc_home_list_item_no_live_course;
    // 直播课列表显示全部按钮的item
    public static final int ITEM_TYPE_LIVE_CORNER_BOTTOM = R.layout.sc_home_live_item_corner_bottom;
    // 课程列表项
    public static final int ITEM_TYPE_COURSE = R.layout.sc_course_item;
    // 课程列表项(子课)
    public static final int ITEM_TYPE_CHILD_COURSE = R.layout.sc_child_course_item;
    // 可展开课程(子课)
    public static final int ITEM_TYPE_COLLAPSE_COURSE = R.layout.sc_home_item_collapse;
    // 课程标题 正在学习中 已结束
    public static final int ITEM_TYPE_COURSE_TITLE = R.layout.sc_home_list_item_course_title;
    // banner 项
    public static final int ITEM_TYPE_BANNER = R.layout.sc_layout_single_banner_item;
    // 空的课程列表项
    public static final int ITEM_TYPE_NO_COURSE = R.layout.sc_home_item_no_course_data;
    // 课程列表底部提醒
    public static final int ITEM_BOTTOM = R.layout.sc_home_item_show_hide_and_out_day;
    // 不可用课程
    public static final int ITEM_BUY_COURSE = R.layout.sc_course_empty_layout;
    // 加载更多失败项
    public static final int ITEM_LOAD_ERROR = 65689;
    // 未登录显示的item
    public static final int ITEM_NO_LOGIN = R.layout.sc_course_no_login;
    // 老师推荐item
    public static final int ITEM_TEACHERS = R.layout.sc_teacher_item;
    // 初始化加载最多直播课课程数量(但是展开后还是看的到的)
    public static final int DEFAULT_LIVE_ITEM_COUNT = 2;

    /**
     * Holds the rows given to setCourseList and addCourseList. getCourseList hands out this same
     * list object, so changes a caller makes through it show up here.
     */
    private List<DBUserGoods> mCourseList = new ArrayList<>();
    /**
     * Sorted only at the moment setLiveList runs. Items that a caller adds later through
     * getLiveList are not re-sorted.
     */
    private List<RecentLive> mLiveList = new ArrayList<>();
    /**
     * Null until setBanner is called, and null again after clearCacheData.
     */
    private NewBannerBean mBanner;

    public StudyCenterAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Compares viewType against each constant in turn and returns on the first match. The
        // banner, buy-course, no-login and teacher holders also receive mContext in their
        // constructor.
        if (viewType == ITEM_TYPE_LIVE_TITLE) {
            return new StudyCenterLiveCourseTitleViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_LIVE_TITLE, parent, false));
        } else if (viewType == ITEM_TYPE_LIVE) {
            return new StudyCenterLiveCourseViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_LIVE, parent, false));
        } else if (viewType == ITEM_TYPE_NO_LIVE_COURSE) {
            return new StudyCenterNoLiveCourseTitleViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_NO_LIVE_COURSE, parent, false));
        } else if (viewType == ITEM_TYPE_LIVE_CORNER_BOTTOM) {
            return new StudyCenterLiveCornerBottomViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_LIVE_CORNER_BOTTOM, parent, false));
        } else if (viewType == ITEM_TYPE_COURSE) {
            return new StudyCenterCourseItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_COURSE, parent, false));
        } else if (viewType == ITEM_TYPE_CHILD_COURSE) {
            return new StudyCenterChildCourseItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_CHILD_COURSE, parent, false));
        } else if (viewType == ITEM_TYPE_COURSE_TITLE) {
            return new StudyCenterCourseTitleViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_COURSE_TITLE, parent, false));
        } else if (viewType == ITEM_TYPE_BANNER) {
            return new SingleBannerItemViewHolder(mContext, LayoutInflater.from(mContext).inflate(ITEM_TYPE_BANNER, parent, false));
        } else if (viewType == ITEM_TYPE_COLLAPSE_COURSE) {
            return new StudyCenterCollapseItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_COLLAPSE_COURSE, parent, false));
        } else if (viewType == ITEM_TYPE_NO_COURSE) {
            return new StudyCenterNoCourseViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_NO_COURSE, parent, false));
        } else if (viewType == 1087897) {
            return new ItemExpandCollapseViewHolder(LayoutInflater.from(mContext).inflate(com.lorlanex.android.platform.R.layout.platform_item_expand_collapse_view, parent, false));
        } else if (viewType == ITEM_BOTTOM) {
            return new StudyCenterBottomItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_BOTTOM, parent, false));
        } else if (viewType == ITEM_BUY_COURSE) {
            return new StudyCenterButCourseViewHolder(mContext, LayoutInflater.from(mContext).inflate(ITEM_BUY_COURSE, parent, false));
        } else if (viewType == ITEM_LOAD_ERROR) {
            return new StudyCenterLoadErrorItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.platform_item_load_error, parent, false));
        } else if (viewType == ITEM_NO_LOGIN) {
            return new StudyCenterNoLoginViewHolder(mContext, LayoutInflater.from(mContext).inflate(ITEM_NO_LOGIN, parent, false));
        } else if (viewType == ITEM_TEACHERS) {
            return new StudyCenterTeacherViewHolder(mContext, LayoutInflater.from(mContext).inflate(ITEM_TEACHERS, parent, false));
        }
        // Any other viewType is logged and still gets a course-item holder, so the method never
        // returns null, as its @NonNull contract requires.
        YLog.error(this, "StudyCenterAdapter Unexpected value: " + viewType);
        //兜底处理
        return new StudyCenterCourseItemViewHolder(LayoutInflater.from(mContext).inflate(ITEM_TYPE_COURSE, parent, false));
    }

    /**
     * Replaces the contents in place rather than the list object, so references obtained from
     * getCourseList stay valid. A null argument makes addAll throw a NullPointerException after
     * the old rows are already cleared.
     */
    public void setCourseList(List<DBUserGoods> courseList) {
        mCourseList.clear();
        mCourseList.addAll(courseList);
    }

    /**
     * Appends the rows in the given order behind the existing ones. Rows already present are not
     * checked, so adding the same goods twice keeps two copies.
     */
    public void addCourseList(List<DBUserGoods> courseList) {
        mCourseList.addAll(courseList);
    }

    public void clearCourseList() {
        mCourseList.clear();
    }

    /**
     * Empties both lists in place and drops the banner, so any list reference a caller still holds
     * becomes empty too.
     */
    public void clearCacheData() {
        mCourseList.clear();
        mLiveList.clear();
        mBanner = null;
    }

    /**
     * 直播列表排序
     */
    public void setLiveList(List<RecentLive> liveList) {
        // Copies into the adapter's own list first, so the sort below reorders mLiveList and
        // leaves the order of the caller's list unchanged.
        mLiveList.clear();
        mLiveList.addAll(liveList);

        // Read once, so every comparison in this sort judges "ended" against the same instant.
        // Reading the clock inside compare could rank the same pair differently partway through
        // the sort.
        final long currentTime = System.currentTimeMillis();

        //排序，分为三组，进行中的课程、已结束的课程、即将开始的课程，组内按开始时间排序，三组拼接
        Collections.sort(mLiveList, new Comparator<RecentLive>() {

            @Override
            public int compare(RecentLive o1, RecentLive o2) {
                // Example with the time now 12:00: A is live 11:00-13:00, B ended 08:00-09:00, C
                // is upcoming 15:00-16:00 and D ended 07:00-08:00. The order becomes A, D, B, C:
                // live first, then ended, then upcoming, each group by ascending start_time.
                if (LiveTimeUtils.isCourseOnLive(o1.start_time, o1.end_time)) {//如果第一个课程直播中
                    if (LiveTimeUtils.isCourseOnLive(o2.start_time, o2.end_time)) {//第一个直播中，第二个直播中
                        //一二都在直播中按开始时间排
                        return Long.compare(o1.start_time, o2.start_time);
                    } else {
                        //一在直播中，二不在直播中，一排前
                        return -1;
                    }
                } else if (LiveTimeUtils.isCourseOnLive(o2.start_time, o2.end_time)) {//如果1不在直播中，2在直播中
                    //1不直播，2直播，2排前
                    return 1;
                } else if (LiveTimeUtils.getLiveEndTime(o1.end_time) < currentTime) {
                    if (LiveTimeUtils.getLiveEndTime(o2.end_time) < currentTime) {
                        return Long.compare(o1.start_time, o2.start_time);
                    } else {
                        return -1;
                    }
                } else if (LiveTimeUtils.getLiveEndTime(o2.end_time) < currentTime) {
                    return 1;
                }
                // Both items are upcoming, meaning neither is live nor ended, so the earlier start
                // comes first.
                return Long.compare(o1.start_time, o2.start_time);
            }
        });
    }

    public void setBanner(NewBannerBean banner) {
        mBanner = banner;
    }

    public List<RecentLive> getLiveList() {
        // Returns the internal list itself, so a caller that edits it changes the adapter's data
        // directly.
        return mLiveList;
    }

    public List<DBUserGoods> getCourseList() {
        return mCourseList;
    }

    public NewBannerBean getBanner() {
        return mBanner;
    }

    public boolean isTodayHaveLivingCourse() {
        // Returns true as soon as any live's start_time falls on today's date per
        // TimeUtils.isSameDay, whether or not that live has already ended. An empty list returns
        // false.
        for (RecentLive recentLive : mLiveList) {
            if (TimeUtils.isSameDay(System.currentTimeMillis(), recentLive.start_time)) {
                return true;
            }
        }
        return false;
    }
}
