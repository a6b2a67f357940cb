/*
 * MVP contract for the stage groups of a course schedule, shown as an expandable BaseNode tree.
 * The presenter first loads stage groups by schedule id, then loads the lessons of one stage on
 * demand. The view gets the group model or a failure, and for lessons it gets a node list plus the
 * last played lesson id.
 */
package com.zaltenex.newclass.studycenter.courseschedule.presenter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.edu24.data.server.entity.ProductGroupBean;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StudyCenterStageGroupListModel;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface IStudyCenterStageGroupListContract {

    interface View extends MvpView {
        void onGetStageGroupListFailure(Throwable e);
        void onGetStageGroupList(StudyCenterStageGroupListModel stageGroupListModel);
        /**
         * adapterPosition, baseNode and productType echo the request arguments. This lets the view
         * attach nodeList under the node that asked for it.
         */
        void onGetLessonListByStageIdSuccess(int adapterPosition, BaseNode baseNode, List<BaseNode> nodeList, long lastPlayLessonId, ProductGroupBean.ProductTypeBean productType);
        /**
         * Unlike the success callback, this carries no adapter position or node, so a failure is
         * not tied to the node that asked.
         */
        void onGetLessonListByStageIdFailure(Throwable e);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * goodsType is passed here, but the lesson request below takes only goodsId, scheduleId
         * and the product type.
         */
        void getStageGroupListByScheduleId(int courseScheduleId, int goodsId, int goodsType);
        void getLessonListByStageId(int adapterPosition, BaseNode baseNode, int goodsId, int scheduleId, ProductGroupBean.ProductTypeBean productType);
    }
}
