/*
 * Declares the contract between the intensive-teaching screen and its presenter. The presenter
 * loads chapters and per-section knowledge items and refreshes their downloaded-file paths, and it
 * reports each outcome through a matching success or failure callback on the view.
 */
package com.zaltenex.newclass.cspro.selftask.intensiveteach;

import com.edu24.data.server.cspro.response.CSProStudyLogChapterRes;
import com.edu24.data.server.cspro.response.CSProStudyLogRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProIntensiveTeachConstract {

    /**
     * onGetKnowledgeSuccess passes back the section id that was requested, so the view can tell
     * which section the returned items belong to.
     */
    interface View extends MvpView {

        //章节获取成功
        void onGetChapterSuccess(List<CSProStudyLogChapterRes.ChapterBean> chapterBeanList);

        //章节获取失败
        void onGetChapterFailed(Throwable throwable);

        //知识点获取成功
        void onGetKnowledgeSuccess(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeList, long sectionId);

        //知识点获取失败
        void onGetKnowledgeFailed(Throwable throwable);

        //刷新 选择了 Item, 下载已经更改状态
        void onRefreshDownloadedState(boolean isSuccess);

    }

    interface Presenter {
        //章节获取
        void getChapterSection(String passport, long secondCategoryId, long productId);

        //知识条目获取
        void getKnowledge(String passport, long secondCategoryId, long chapter0ssectionId, int allWeKnow, long productId);

        /**
         * 更改下载状态, 这里比较耗用户时间， 统一update  或 获取 状态 （利用 父章节id work）
         */
        void refreshDownloadedState(List<CSProStudyLogChapterRes.ChapterBean> chapterBeanList, long shouldUpdateChapterId);

    }
}
