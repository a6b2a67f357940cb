/*
 * Gives the same recorded course detail contract as CourseRecordContract, but uses the product
 * lesson types ProductRecordLessonInfo, ProductRecordLessonListModel and
 * ProductLessonListWithLogModel in place of DBLesson and the plain lesson models. It adds
 * refreshLessonInfo, which takes a context and course id, the existing download records, and the
 * lessons not yet downloaded, including those still downloading.
 */
package com.zaltenex.newclass.studycenter.coursedetail.presenter;

import android.content.Context;

import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.RecordDetailListModel;
import com.lorlanex.android.studycenter.model.ProductLessonListWithLogModel;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;
import com.lorlanex.android.studycenter.model.ProductRecordLessonListModel;

import java.util.List;

public interface CourseRecordContractV1 {

    interface ICourseRecordDetailPresenter<V extends ICourseRecordDetailView> extends BaseRecordContract.IBaseCourseRecordDetailPresenter<V>{

        /**
         * 获取课程下课时列表
         * @param classId
         * @param isShowDialog  是否显示进度条
         */
        void getLessonAllList(int classId, boolean isShowDialog);

        /**
         * Uses ProductRecordLessonInfo items, and its result reaches the view through
         * onRefreshHomeWork.
         */
        void refreshHomeWork(List<ProductRecordLessonInfo> lessonList);

        void submitUserGoodsLastClickLog(final int goodsId, int productId, int lessonId);


        /**
         * 刷新课时信息
         * @param context
         * @param courseId
         * @param models 下载记录
         * @param mList  未下载的课时信息(含下载中)
         */
        void refreshLessonInfo(Context context, int courseId, List<RecordDetailListModel> models, List<ProductRecordLessonListModel> mList);
    }

    interface ICourseRecordDetailView extends BaseRecordContract.IBaseRecordDetailView {
        void onLoadLessonListSuccess(ProductLessonListWithLogModel lessonListWithLogModel);
        void onLoadLessonListFailure();

        void setRecordDetailListModels(List<RecordDetailListModel> recordDetailListModels, List<CourseRecordDetailBean> dbDataSource);

        void setLastPlayIndex(int index);

        /**
         * Receives the product lesson infos together with the source list models they came from.
         */
        void setCurrentLessonList(List<ProductRecordLessonInfo> dbLessonList, List<ProductRecordLessonListModel> sourceLessonList);

        void setLastPlayType(int goodsType);

        void setIsCourseHaveHomework(boolean isCourseHaveHomework);

        void onRefreshHomeWork(boolean isSuccess);

    }
}
