/*
 * Carries a daily study report made of separate sections: study-path progress, a weekly knowledge
 * report, the current knowledge progress, check-in statistics, a pass rate, and tips as plain and
 * HTML text. Each section is a nested Serializable class, so the whole report can be written with
 * Java serialization. Any section may be null if the data leaves it out.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyReportDailyBean implements Serializable {
    /**
     * One progress entry per study-path type.
     */
    public List<CSProStudyReportDailyBean.StudyPathProgressReport> studyPathProgressReport;
    /**
     * The weekly report reuses KnowledgeProgressReport for each day's figures.
     */
    public CSProStudyReportDailyBean.KnowledgeWeekReport knowledgeWeekReport;
    public String tipsHtml;
    public String tips;
    /**
     * Holds the current knowledge progress in the same shape as one day of the weekly report.
     */
    public CSProStudyReportDailyBean.KnowledgeProgressReport knowledgeProgressReport;
    public CSProStudyReportDailyBean.PunchCardStatisticVoBean punchCardStatisticVo;
    public CSProStudyReportDailyBean.PassRate passRate;

    public List<CSProStudyReportDailyBean.StudyPathProgressReport> getStudyPathProgressReport() {
        return studyPathProgressReport;
    }

    public CSProStudyReportDailyBean.KnowledgeWeekReport getKnowledgeWeekReport() {
        return knowledgeWeekReport;
    }

    public String getTipsHtml() {
        return tipsHtml;
    }

    public String getTips() {
        return tips;
    }

    public CSProStudyReportDailyBean.KnowledgeProgressReport getKnowledgeProgressReport() {
        return knowledgeProgressReport;
    }

    public CSProStudyReportDailyBean.PunchCardStatisticVoBean getPunchCardStatisticVo() {
        return punchCardStatisticVo;
    }

    public CSProStudyReportDailyBean.PassRate getPassRate() {
        return passRate;
    }

    /**
     * Mastery and total counts are ints, but the not-mastered and improving counts are strings, so
     * code comparing them must parse the strings.
     */
    public static class KnowledgeProgressReport implements Serializable {
        public int masteryKnowledgeCount;
        public int totalKnowledgeCount;
        public String date;
        /**
         * The three rates are ints; nothing here makes them add up to any fixed total.
         */
        public int notMasteredKnowledgeRate;
        public int improvingKnowledgeRate;
        public int masteryKnowledgeRate;
        public String notMasteredKnowledgeCount;
        public String improvingKnowledgeCount;

        public int getMasteryKnowledgeCount() {
            return masteryKnowledgeCount;
        }

        public int getTotalKnowledgeCount() {
            return totalKnowledgeCount;
        }

        public String getDate() {
            return date;
        }

        public int getNotMasteredKnowledgeRate() {
            return notMasteredKnowledgeRate;
        }

        public int getImprovingKnowledgeRate() {
            return improvingKnowledgeRate;
        }

        public int getMasteryKnowledgeRate() {
            return masteryKnowledgeRate;
        }

        public String getNotMasteredKnowledgeCount() {
            return notMasteredKnowledgeCount;
        }

        public String getImprovingKnowledgeCount() {
            return improvingKnowledgeCount;
        }
    }

    /**
     * Each entry in dayStudyKnowledge is one day's progress; the summary counts here are strings,
     * unlike the ints in a single day's entry.
     */
    public static class KnowledgeWeekReport implements Serializable {
        public List<CSProStudyReportDailyBean.KnowledgeProgressReport> dayStudyKnowledge;
        public String totalKnowledgeCount;
        public String masteryKnowledgeCount;
        public String improvingKnowledgeCount;
        public String notMasteredKnowledgeCount;

        public List<CSProStudyReportDailyBean.KnowledgeProgressReport> getDayStudyKnowledge() {
            return dayStudyKnowledge;
        }

        public String getTotalKnowledgeCount() {
            return totalKnowledgeCount;
        }

        public String getMasteryKnowledgeCount() {
            return masteryKnowledgeCount;
        }

        public String getImprovingKnowledgeCount() {
            return improvingKnowledgeCount;
        }

        public String getNotMasteredKnowledgeCount() {
            return notMasteredKnowledgeCount;
        }
    }

    /**
     * The int field shares the class's name, so getPassRate on the report returns this object, and
     * getPassRate on this object returns the number.
     */
    public static class PassRate implements Serializable {
        public int passRate;
        public String tips;

        public int getPassRate() {
            return passRate;
        }

        public String getTips() {
            return tips;
        }
    }

    /**
     * Holds check-in counts and sums for videos and papers, all as strings.
     */
    public static class PunchCardStatisticVoBean implements Serializable {
        /**
         * The getter name repeats the prefix, isIsShowPunchCard, because the field itself starts
         * with "is".
         */
        public boolean isShowPunchCard;
        public String videoPunchCardCount;
        public String videoPunchCardSum;
        public String paperPunchCardCount;
        public String paperPunchCardSum;

        public boolean isIsShowPunchCard() {
            return isShowPunchCard;
        }

        public String getVideoPunchCardCount() {
            return videoPunchCardCount;
        }

        public String getVideoPunchCardSum() {
            return videoPunchCardSum;
        }

        public String getPaperPunchCardCount() {
            return paperPunchCardCount;
        }

        public String getPaperPunchCardSum() {
            return paperPunchCardSum;
        }
    }

    /**
     * Counts are ints while finishRate is text, so the rate is shown as given and not worked out
     * from the counts here.
     */
    public static class StudyPathProgressReport implements Serializable {
        public int type;
        public String name;
        public int totalCount;
        public int finishCount;
        public String finishRate;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public String getFinishRate() {
            return finishRate;
        }
    }
}
