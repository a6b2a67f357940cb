/*
 * Base type for the study-setting step fragments, giving default versions of the calls the setting
 * screen makes on every step, so each subclass overrides only the ones it needs.
 */
package com.zaltenex.newclass.cspro.fragment;

import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.response.CommonRes;
import com.zaltenex.newclass.base.AppBaseFragment;

import java.util.List;

/**
 * 学习设置的Fragment基类
 */
public class CSProNewStudySettingBaseFragment extends AppBaseFragment {

    //是否可用，由子类覆盖
    public boolean isEnable(){
        return true;
    }

    /**
     * 当前科目的可选计划列表
     * */
    public void setPlanInfoList(List<CSProTeacherPlanDetailBean> infoList){
    }

    /**
     * 最新的计划
     * */
    public void updatePlanInfo(CSProTeacherPlanDetailBean planInfo){
    }

    /**
     * Default does nothing; a subclass overrides it to react to a failure message.
     */
    public void onFailed(String message){
    }

    /**
     * Default does nothing; a subclass overrides it to react to a task-delete event.
     */
    public void onTriggerDeleteTask(CSProCutTaskMsg csProCutTaskMsg){
    }

    /**
     * 最新的 已完成任务数 等信息
     * */
    public void setRecommendPlan(CommonRes.CommonDataBean recommendPlanInfo){
    }
}
