/*
 * Carries one list row that can hold any of several download payloads: a downloaded course, a
 * resource, a video download, a lesson download and two schedule lesson downloads, along with
 * edit, selection and lock flags. Each payload has its own getter and setter. Nothing records
 * which payload is filled, and any payload that was not set stays null.
 */
package com.zaltenex.newclass.download.adapter;

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean;
import com.zaltenex.newclass.download.presenter.DownloadedCourseBean;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean;

public class DownloadedSecondBean {
    private DownloadedCourseBean downloadedCourseBean;

    private CSProDownloadResource csProDownloadResource;
    /**
     * This field and mDownloadedScheduleLessonBean share a type but are separate slots.
     * setScheduleLessonDownloadBean fills only this one and setDownloadedScheduleLessonBean fills
     * only the other, so a value stored through one pair is never returned by the other pair's
     * getter.
     */
    private CourseScheduleLessonDownloadBean mScheduleLessonDownloadBean;
    private CSProVideoDownloadBean csProVideoDownloadBean;
    private LessonDownloadBean lessonDownloadBean;
    private CourseScheduleLessonDownloadBean mDownloadedScheduleLessonBean;

    private boolean editMode;

    private boolean selectStatus;

    /**
     * Starts unlocked. Like the edit and selection flags, it changes only through its setter, and
     * nothing here relates the three flags to each other.
     */
    private boolean isLock = false;


    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public DownloadedCourseBean getDownloadedCourseBean() {
        return downloadedCourseBean;
    }

    public void setDownloadedCourseBean(DownloadedCourseBean downloadedCourseBean) {
        this.downloadedCourseBean = downloadedCourseBean;
    }

    public CSProDownloadResource getCsProDownloadResource() {
        return csProDownloadResource;
    }

    public void setCsProDownloadResource(CSProDownloadResource csProDownloadResource) {
        this.csProDownloadResource = csProDownloadResource;
    }

    public CSProVideoDownloadBean getCsProVideoDownloadBean() {
        return csProVideoDownloadBean;
    }

    public void setCsProVideoDownloadBean(CSProVideoDownloadBean csProVideoDownloadBean) {
        this.csProVideoDownloadBean = csProVideoDownloadBean;
    }

    public LessonDownloadBean getLessonDownloadBean() {
        return lessonDownloadBean;
    }

    public void setLessonDownloadBean(LessonDownloadBean lessonDownloadBean) {
        this.lessonDownloadBean = lessonDownloadBean;
    }

    public CourseScheduleLessonDownloadBean getScheduleLessonDownloadBean() {
        return mScheduleLessonDownloadBean;
    }

    public void setScheduleLessonDownloadBean(CourseScheduleLessonDownloadBean downloadBean) {
        this.mScheduleLessonDownloadBean = downloadBean;
    }

    public CourseScheduleLessonDownloadBean getDownloadedScheduleLessonBean() {
        return mDownloadedScheduleLessonBean;
    }

    public void setDownloadedScheduleLessonBean(CourseScheduleLessonDownloadBean downloadBean) {
        this.mDownloadedScheduleLessonBean = downloadBean;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
