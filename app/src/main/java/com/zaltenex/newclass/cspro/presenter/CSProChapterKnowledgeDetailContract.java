/*
 * Extends the chapter review report contract with one more request, which fetches study-log
 * chapter tags by passport, subject and chapter ID, and with view callbacks for the chapter list
 * or the error.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;

import java.util.List;

public interface CSProChapterKnowledgeDetailContract {

    /**
     * Inherits every request of the chapter review report presenter.
     */
    interface Presenter extends CSProReviewReportByChapterContract.Presenter {
        /**
         * 获取学习记录章节标签
         *
         * @param passport
         * @param subjectId
         * @param chapterId
         */
        public void getStudyLogChapter(String passport, long subjectId, long chapterId);
    }

    interface View extends CSProReviewReportByChapterContract.View {

        /**
         * 回调学习记录章节标签
         *
         * @param data
         */
        void onGetStudyLogChapterSuccess(List<CSProStudyLogChapterRes.ChapterBean> data);

        /**
         * 回调错误
         *
         * @param t
         */
        void onGetStudyLogChapterFailed(Throwable t);
    }
}
