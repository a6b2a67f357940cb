/*
 * Declares the contract for the recorded course detail screen on top of the shared calls in
 * BaseRecordContract. The presenter loads a class's lessons, refreshes homework for DBLesson
 * entities and logs the last clicked lesson. The view receives the lesson list with its log, the
 * detail list models, the last played index and type, the homework flag and the homework refresh
 * result.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.LessonListWithLogModel;
import com.edu24.data.models.RecordDetailListModel;

import java.util.List;

public interface CourseRecordContract {

    interface ICourseRecordDetailPresenter<V extends ICourseRecordDetailView> extends BaseRecordContract.IBaseCourseRecordDetailPresenter<V>{

        /**
         * 获取课程下课时列表
         * @param classId
         * @param isShowDialog  是否显示进度条
         */
        void getLessonAllList(int classId, boolean isShowDialog);


        /**
         * Its outcome comes back through onRefreshHomeWork on the view.
         */
        void refreshHomeWork(List<DBLesson> lessonList);

        void submitUserGoodsLastClickLog(final int goodsId, int productId, int lessonId);
    }

    interface ICourseRecordDetailView extends BaseRecordContract.IBaseRecordDetailView {
        void onLoadLessonListSuccess(LessonListWithLogModel lessonListWithLogModel);
        void onLoadLessonListFailure();

        /**
         * Takes the list models to show together with the matching course record detail beans read
         * from the database.
         */
        void setRecordDetailListModels(List<RecordDetailListModel> recordDetailListModels, List<CourseRecordDetailBean> dbDataSource);

        void setLastPlayIndex(int index);

        void setCurrentLessonList(List<DBLesson> dbLessonList, List<LessonListModel> sourceLessonList);

        void setLastPlayType(int goodsType);

        void setIsCourseHaveHomework(boolean isCourseHaveHomework);

        void onRefreshHomeWork(boolean isSuccess);

    }
}
