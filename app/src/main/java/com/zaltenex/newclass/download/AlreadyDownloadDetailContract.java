/*
 * MVP contract for one downloaded group's lessons. The presenter loads lessons by id and context
 * ids and also offers IDeleteDownload's deletion; the view gets either the result or the error.
 */
package com.zaltenex.newclass.download;

import com.edu24.data.models.LessonListModel;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface AlreadyDownloadDetailContract {

    interface View extends BaseView<Presenter> {
        void onSuccess(List<LessonListModel> lessonListModels);
        void onFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter, IDeleteDownload
    {
        void getDownloadedLessons(List<Integer> lessonList, int goodId, int chapterId, int packageId);
    }
}
