/*
 * Models a study-progress answer: a category report holding up to five parts (video, live, audio,
 * homework and paper), plus advice text, an unfinished count and an overall progress value. Each
 * part's transform builds a fresh StudyPathProgressReport row. It copies the part's total,
 * finished count and finish percentage, and stamps a fixed type code and display name. No part
 * computes a rate: finishPercent passes through as given. Any part may be null, so a caller must
 * check each one before calling transform.
 */
package com.edu24.data.server.study.response;

import com.edu24.data.server.cspro.entity.CSProStudyReportDailyBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class SCNewReportProgressRes extends BaseRes {
    /**
     * Null until set, and each of its five parts may also be null on its own.
     */
    public SCNewReportProgressRes.CategoryStudyReportDTO categoryStudyReport;
    public String studyAdvice;
    /**
     * Boxed, so it can be null. Unboxing it into an int without a check would throw
     * NullPointerException.
     */
    public Integer unFinishCount;
    /**
     * Primitive, so it reads 0 when never set. It has no getter, so code reads the field.
     */
    public int studyProgress;

    public SCNewReportProgressRes.CategoryStudyReportDTO getCategoryStudyReport() {
        return categoryStudyReport;
    }

    public String getStudyAdvice() {
        return studyAdvice;
    }

    public Integer getUnFinishCount() {
        return unFinishCount;
    }

    /**
     * Groups the five parts. Its getters return the stored part objects, and none of them is
     * defaulted.
     */
    public static class CategoryStudyReportDTO implements Serializable {
        public SCNewReportProgressRes.CategoryStudyReportDTO.VideoStudyReportDTO videoStudyReport;
        public SCNewReportProgressRes.CategoryStudyReportDTO.LiveStudyReportDTO liveStudyReport;
        public SCNewReportProgressRes.CategoryStudyReportDTO.AudioStudyReportDTO audioStudyReport;
        public SCNewReportProgressRes.CategoryStudyReportDTO.HomeWorkStudyReportDTO homeWorkStudyReport;
        public SCNewReportProgressRes.CategoryStudyReportDTO.PaperStudyReportDTO paperStudyReport;

        public SCNewReportProgressRes.CategoryStudyReportDTO.VideoStudyReportDTO getVideoStudyReport() {
            return videoStudyReport;
        }

        public SCNewReportProgressRes.CategoryStudyReportDTO.LiveStudyReportDTO getLiveStudyReport() {
            return liveStudyReport;
        }

        public SCNewReportProgressRes.CategoryStudyReportDTO.AudioStudyReportDTO getAudioStudyReport() {
            return audioStudyReport;
        }

        public SCNewReportProgressRes.CategoryStudyReportDTO.HomeWorkStudyReportDTO getHomeWorkStudyReport() {
            return homeWorkStudyReport;
        }

        public SCNewReportProgressRes.CategoryStudyReportDTO.PaperStudyReportDTO getPaperStudyReport() {
            return paperStudyReport;
        }

        /**
         * Audio part. transform tags it type 1, the same code live and video use, so type alone
         * does not tell these three rows apart; only name does.
         */
        public static class AudioStudyReportDTO implements Serializable {
            public int lessonCount;

            public int getLessonCount() {
                return lessonCount;
            }

            public int finishLessonCount;
            public String finishPercent;
            
            /** The bar row the report draws for this part. */
            public CSProStudyReportDailyBean.StudyPathProgressReport transform() {
                // A new row is made on every call, so changing one returned row never affects
                // another.
                CSProStudyReportDailyBean.StudyPathProgressReport report = new CSProStudyReportDailyBean.StudyPathProgressReport();
                report.type = 1;
                report.name = "音频课";
                report.totalCount = lessonCount;
                report.finishCount = finishLessonCount;
                // Copied as is. No rate is recomputed from the counts, so it can disagree with
                // finishCount over totalCount if the inputs disagree.
                report.finishRate = finishPercent;
                return report;
            }
        }

        /**
         * Counts questions rather than lessons. transform maps questionCount to totalCount and
         * finishQuestionCount to finishCount, under type 4.
         */
        public static class HomeWorkStudyReportDTO implements Serializable {
            public int questionCount;

            public int getQuestionCount() {
                return questionCount;
            }

            public int finishQuestionCount;
            public String finishPercent;
            
            /** The bar row the report draws for this part. */
            public CSProStudyReportDailyBean.StudyPathProgressReport transform() {
                CSProStudyReportDailyBean.StudyPathProgressReport report = new CSProStudyReportDailyBean.StudyPathProgressReport();
                report.type = 4;
                report.name = "课后作业";
                report.totalCount = questionCount;
                report.finishCount = finishQuestionCount;
                report.finishRate = finishPercent;
                return report;
            }
        }

        /**
         * Live part. For example, lessonCount 8 and finishLessonCount 3 give a type-1 row with
         * totalCount 8 and finishCount 3.
         */
        public static class LiveStudyReportDTO implements Serializable {
            public int lessonCount;

            public int getLessonCount() {
                return lessonCount;
            }

            public int finishLessonCount;
            public String finishPercent;
            
            /** The bar row the report draws for this part. */
            public CSProStudyReportDailyBean.StudyPathProgressReport transform() {
                CSProStudyReportDailyBean.StudyPathProgressReport report = new CSProStudyReportDailyBean.StudyPathProgressReport();
                report.type = 1;
                report.name = "直播课";
                report.totalCount = lessonCount;
                report.finishCount = finishLessonCount;
                report.finishRate = finishPercent;
                return report;
            }
        }

        /**
         * Counts papers. totalPaperCount and finishPaperCount become totalCount and finishCount,
         * under type 3.
         */
        public static class PaperStudyReportDTO implements Serializable {
            public int totalPaperCount;

            public int getTotalPaperCount() {
                return totalPaperCount;
            }

            public int finishPaperCount;
            public String finishPercent;
            
            /** The bar row the report draws for this part. */
            public CSProStudyReportDailyBean.StudyPathProgressReport transform() {
                CSProStudyReportDailyBean.StudyPathProgressReport report = new CSProStudyReportDailyBean.StudyPathProgressReport();
                report.type = 3;
                report.name = "试卷";
                report.totalCount = totalPaperCount;
                report.finishCount = finishPaperCount;
                report.finishRate = finishPercent;
                return report;
            }
        }

        /**
         * Video part. Its row shares type 1 with audio and live and differs from them only in
         * name.
         */
        public static class VideoStudyReportDTO implements Serializable {
            public int lessonCount;

            public int getLessonCount() {
                return lessonCount;
            }

            public int finishLessonCount;
            public String finishPercent;
            
            /** The bar row the report draws for this part. */
            public CSProStudyReportDailyBean.StudyPathProgressReport transform() {
                CSProStudyReportDailyBean.StudyPathProgressReport report = new CSProStudyReportDailyBean.StudyPathProgressReport();
                report.type = 1;
                report.name = "录播课";
                report.totalCount = lessonCount;
                report.finishCount = finishLessonCount;
                report.finishRate = finishPercent;
                return report;
            }
        }
    }
}
