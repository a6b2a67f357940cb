package com.edu24.data.server.study.response;

import com.edu24.data.server.cspro.entity.CSProStudyLengthBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SCNewReportRes extends BaseRes {
    public String minDate;
    public String beforeDate;
    public String boundaryDate;
    public String afterDate;
    public List<SCNewReportRes.UsetimeCountVo> usetimeCountVoList;

    /**
     * The chart bars for the report type (0 by day, 1 by week, 2 by month), one per entry and in the
     * same order (the current one labelled 今天, 本周 or 本月, its time in seconds). Entries before leftDate (when given) count no study time.
     */
    public List<CSProStudyLengthBean> transform(int type, String leftDate) {
        List<CSProStudyLengthBean> beans = new ArrayList<>();
        if (usetimeCountVoList == null) {
            return beans;
        }
        for (UsetimeCountVo vo : usetimeCountVoList) {
            CSProStudyLengthBean bean = new CSProStudyLengthBean();
            String time = type == 2 ? vo.monthStr : type == 1 ? vo.weekStr : vo.dateStr;
            bean.showTime = vo.isCurrentData ? (type == 2 ? "本月" : type == 1 ? "本周" : "今天") : time;
            bean.dateForChart = time;
            bean.showDayOfWeek = type == 0;
            boolean beforeLeft = leftDate != null && time != null && time.length() == leftDate.length()
                    && time.compareTo(leftDate) < 0;
            bean.realStudyLength = beforeLeft ? 0 : vo.allUsetime * 60;
            bean.studyLength = String.valueOf(bean.realStudyLength);
            beans.add(bean);
        }
        return beans;
    }

    public static class UsetimeCountVo implements Serializable {

        public String dateStr;
        public String weekStr;
        public String monthStr;
        /** Study time in this day, week or month, in minutes. */
        public long allUsetime;
        /** This entry is today, this week or this month. */
        public boolean isCurrentData;
    }
}
