/*
 * MVP contract for a course schedule stage detail screen. The presenter loads a stage's lessons,
 * saves video learning progress, refreshes homework question records and play items, and fetches
 * resource paragraphs. The view receives each outcome through its own callback, such as the stage
 * lesson model, record lists, the last played index and type, homework flags and paragraph lists.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.RecordDetailListModel;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StageLessonListModel;
import com.zaltenex.newclass.studycenter.courseschedule.video.LessonVideoPlayItem;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface ICourseScheduleStageDetailContract {

    interface View extends MvpView {
        void onGetCourseScheduleSuccess(StageLessonListModel stageLessonListModel);
        /**
         * Failure comes through a separate callback from success and carries no error object.
         */
        void onGetCourseScheduleFailure();
        /**
         * Both record lists arrive together in one call, so the view can pair them.
         */
        void setRecordDetailListModels(List<RecordDetailListModel> courses, List<CourseRecordDetailBean> courseRecordDetailBeanList);
        void setLastPlayIndex(int index);
        void setCurrentLessonList(List<DBLesson> lessonList, List<LessonListModel> lessonListModelList);
        void setLastPlayType(int type);
        void setIsCourseHaveHomework (boolean isCourseHaveHomework);
        void onLoadSynVideoLogSuccess();
        void onRefreshHomeWork(boolean isHaveHomework);
        void onRefreshPlayItem(boolean isHaveVideo);
        void onGetResourceParagraphs(long resourceId, List<CSProParagraphInfo> paragraphInfoList);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * Takes the stage group id and the stage id together with the schedule, goods, order and
         * buy type, so the request can be narrowed to one stage.
         */
        void getLessonAllList(IntentCourseSchedule courseSchedule, int goodsId, long orderId, int buyType, int stageGroupId, int stageId);
        void saveSynVideoLearnState(int lessonId, int courseId, int goodsId, long playLength, boolean isFinish, long lessonLength);
        /**
         * These overloads accept either a whole list of schedule lessons or a single one.
         */
        void refreshQuestionRecord(List<DBScheduleLesson> dbLessonList);
        void refreshQuestionRecord(DBScheduleLesson dbLesson);
        /**
         * Takes the play item along with two separate indexes, curIndex and playIndex.
         */
        void refreshPlayItem(LessonVideoPlayItem playItem, int curIndex, int playIndex);
        /**
         * The resourceId passed here relates to the resourceId returned in
         * onGetResourceParagraphs.
         */
        void getResourceParagraphs(int categoryId, int productId, long resourceId);
    }
}
