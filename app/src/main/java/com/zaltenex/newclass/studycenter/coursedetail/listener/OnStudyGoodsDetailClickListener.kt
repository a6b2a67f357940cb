package com.zaltenex.newclass.studycenter.coursedetail.listener

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.db.entity.DBLesson
import com.edu24.data.server.entity.ProductGroupBean
import com.edu24.data.server.response.StudyCenterMP3LessonRes
import com.zaltenex.newclass.studycenter.coursedetail.adapter.NodeCourseScheduleLesson
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel

/**
 * 商品Item点击接口
 */
interface OnStudyGoodsDetailClickListener {

    //点击课程分组
    fun onItemGoodsCategoryClick(studyGoodsCategoryBean: ProductGroupBean.ProductTypeBean)
    //点击直播课
    fun onItemGoodsCategoryClick(studyGoodsCategoryBean: ProductGroupBean.ProductTypeBean, liveLessonModel: ProductLiveLessonModel)
    //点击课表课节
    fun onItemGoodsCategoryClick(studyGoodsCategoryBean: ProductGroupBean.ProductTypeBean, node: NodeCourseScheduleLesson)
    //点击点播课
    fun onItemGoodsCategoryClick(studyGoodsCategoryBean: ProductGroupBean.ProductTypeBean, dbLesson: DBLesson)
    //点击音频课
    fun onItemGoodsCategoryClick(studyGoodsCategoryBean: ProductGroupBean.ProductTypeBean, audioLesson: StudyCenterMP3LessonRes.AudioLesson)
    //隐藏开始学习标记
    fun hideStartStudyFlag()
    //点击阶段名称
    fun onStageNameOnClick(stageId:Int, stageName:String)
    //点击商品名称
    fun onProductNameOnClick(stageId:Int, productId:Int,productName:String)
    //获取二级列表（每个课程下的具体课节列表）
    fun getChildNodeList(pos: Int, node: BaseNode,studyGoodsCategoryBean: ProductGroupBean.ProductTypeBean)
    //展开缩起操作
    fun expandOrCollapse(pos: Int, lastPlayLessonId: Long)
}
