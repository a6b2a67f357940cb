/*
 * Declares the submit-paper contract: the presenter takes a finished paper's answers and metadata,
 * and the view receives either the answer-detail result or the throwable.
 */
package com.zaltenex.newclass.cspro.presenter;

import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.ArrayList;

public interface CSProSubmitPaperContract {
    interface Presenter {
        /**
         * Answers travel as one JSON string in jsonAnswerList; startTime and endTime bound the
         * attempt, and ids is a list of Long ids.
         */
        void submitAlPaper(String token, int categoryId, int paperId, int paperType, long startTime,
                long endTime, String jsonAnswerList, long chapterId, Integer needFeedback,
                Integer source, Long productId, Integer goodsId, ArrayList<Long> ids,
                Long pathId, int pathSource, String planDate, Integer usetime);
    }

    interface View extends MvpView {

        /**
         * 提交试卷接口调用成功
         * @param questionAnswerDetailListRes 提交成功的试卷数据
         */
        void onSubmitCSProPaperSuccess(PaperQuestionAnswerDetailListRes questionAnswerDetailListRes);

        /**
         * 提交试卷接口调用失败回调
         * @param throwable 异常信息
         */
        void onSubmitCSProPaperFailed(Throwable throwable);
    }
}
