/*
 * Keeps one shared, ordered list of study-path tasks and a cursor into it, so screens can fetch
 * the current task and step to the next one. setTaskList fills the list, setCurrentIndex places
 * the cursor, and getNextTask or nextTask move forward while passing over chapter-review entries.
 * Reads and writes of the list run under the instance's own lock. The static launcher opens the
 * question, video or material screen that matches a task's object and resource type.
 */
package com.zaltenex.newclass.cspro.controller;

import android.content.Context;

import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProStudyPathRes.StudyPathBean;
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;

import java.util.ArrayList;
import java.util.List;

public class TaskListController {

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TaskListController getInstance() {
        if (mSelf == null)
            mSelf = new TaskListController();
        return mSelf;
    }
    private static TaskListController mSelf;

    private ArrayList<StudyPathBean> mTaskList = new ArrayList<>();

    /**
     * Returns the live internal list, not a copy, so a caller's edits change what the cursor
     * methods see.
     */
    public ArrayList<StudyPathBean> getTaskList(){
        return mTaskList;
    }

    /**
     * Replaces the contents in place instead of swapping the list object, so references taken
     * earlier from getTaskList see the new tasks; a null argument makes addAll throw.
     */
    public void setTaskList(List<StudyPathBean> tl){
        synchronized (this) {
            mTaskList.clear();
            mTaskList.addAll(tl);
        }
    }

    /**
     * Not range-checked when set; getTaskAt turns an out-of-range cursor into null.
     */
    private int currentIndex = 0;

    public int getCurrentIndex(){
        return currentIndex;
    }

    public void setCurrentIndex(int i){
        synchronized (this) {
            currentIndex = i;
        }
    }

    /**
     * Looks ahead one slot, but each chapter review it passes over advances the cursor. With [A,
     * R, B], where R is a review, and the cursor at 0: R is skipped, the cursor becomes 1, and B
     * is returned while the cursor stays at 1. Returns null past the end or for a null entry.
     */
    public StudyPathBean getNextTask(){
        synchronized (this) {
            if(currentIndex+1<mTaskList.size()){
                StudyPathBean nsp = mTaskList.get(currentIndex+1);
                //若课程是 巩固复习，则继续取下一个课程
                if(nsp != null && nsp.isChapterReview()){
                    ++currentIndex;
                    return getNextTask();
                }
                return nsp;
            }
            return null;
        }
    }

    /**
     * Moves the cursor first, then recurses past reviews, so the cursor ends on the returned task.
     * With [A, R, B] from cursor 0 it returns B with the cursor at 2; with [A, R] it returns null
     * and leaves the cursor on R. The recursion re-enters the same lock, which Java allows.
     */
    public StudyPathBean nextTask(){
        synchronized (this) {
            if(currentIndex+1<mTaskList.size()){
                ++currentIndex;
                StudyPathBean nsp = mTaskList.get(currentIndex);
                //若课程是 巩固复习，则继续取下一个课程
                if(nsp != null && nsp.isChapterReview()){
                    return nextTask();
                }
                return nsp;
            }
            return null;
        }
    }

    public StudyPathBean getTaskAt(int index){
        synchronized (this) {
            if(index >= 0 && index < mTaskList.size())
                return mTaskList.get(index);
            return null;
        }
    }

    public StudyPathBean getCurrentTask() {
        return getTaskAt(currentIndex);
    }

    public void clearListData(){
        synchronized (this) {
            mTaskList.clear();
        }
    }

    /**
     * Chooses the screen from the task's types: objType 2 opens questions, and objType 1 opens
     * video with resourceType 1 or notes with resourceType 2. Any other pairing starts nothing,
     * and a null task throws.
     */
    public static void toStudyPlanPathTargetActivity(Context context, StudyPathBean studyPathBean, int categoryId, int secondCategoryId,
                                                     int goodsId, long productId, int pathSource, String planDate) {
        //题目
        if (studyPathBean.getObjType() == 2) {
            CSProResource resource = new CSProResource();
            resource.setResourceId(studyPathBean.getResourceId());
            resource.setResourceType(studyPathBean.getResourceType());
            resource.setResourceName(studyPathBean.getObjName());
            resource.setObjId(studyPathBean.getObjId());
            resource.setObjName(studyPathBean.getObjName());
            resource.setObjType(1);
            resource.setPathId(studyPathBean.getPathId());

            CSProPaperQuestionAnswerActivity.startActivity(context, studyPathBean.getObjId(), categoryId, secondCategoryId,
                    productId, studyPathBean.getObjId(), studyPathBean.getObjName(), goodsId, studyPathBean.getUserAnswerId(),
                    null, pathSource, planDate, studyPathBean.getPathId());
        } else if (studyPathBean.getObjType() == 1) {
            //视频
            if (studyPathBean.getResourceType() == 1) {
                // Video tasks show the next-task and FAQ buttons and hide homework.
                CSProVideoPlayParams params = new CSProVideoPlayParams();
                params.setResourceId(studyPathBean.getResourceId());
                params.setKnowledgeId(studyPathBean.getObjId());
                params.setKnowledgeName(studyPathBean.getObjName());
                params.setCategoryId(categoryId);
                params.setSecondCategoryId(secondCategoryId);
                params.setGoodsId(goodsId);
                params.setProductId(productId);
                params.setShowNextTask(true);
                params.setShowFAQQuestionButton(true);
                params.setShowHomework(false);
                params.setPathSource(pathSource);
                params.setPlanDate(planDate);
                params.setPathId(studyPathBean.getPathId());
                params.setChapterId(studyPathBean.getChapterId());
                CSProVideoPlayActivity.showActivity(context, params);
            //老师笔记
            } else if (studyPathBean.getResourceType() == 2) {
                CSProMaterialStudyActivity.start(context, categoryId, secondCategoryId,
                        studyPathBean.getResourceId(), studyPathBean.getResourceType(),
                        studyPathBean.getObjId(), studyPathBean.getObjName(),
                        CSProMaterialStudyActivity.TaskFrom.FROM_TODAY_STUDY,
                        goodsId, productId, pathSource, planDate, studyPathBean.getPathId());
            }
        }
    }

}
