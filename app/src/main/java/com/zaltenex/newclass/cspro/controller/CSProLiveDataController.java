/*
 * Process-wide singleton owning one MutableLiveData of CSProStudyScheduleBean, so code that sets a
 * new study schedule and observers that read it share the same holder. setCSProStudyScheduleBean
 * pushes a value and getCSProStudyScheduleBeanMutableLiveData hands out the holder to observe.
 */
package com.zaltenex.newclass.cspro.controller;

import androidx.lifecycle.MutableLiveData;

import com.edu24.data.server.cspro.entity.CSProStudyScheduleBean;

public class CSProLiveDataController {

    private static CSProLiveDataController sController;

    /**
     * Lazy creation with a recheck under the class lock, so racing first calls still end with one
     * controller.
     */
    public static CSProLiveDataController getInstance() {
        if (sController == null) {
            synchronized (CSProLiveDataController.class) {
                if (sController == null) {
                    sController = new CSProLiveDataController();
                }
            }
        }
        return sController;
    }

    private CSProLiveDataController() {

    }

    /**
     * CSPro 任务学习进度变化
     */
    private MutableLiveData<CSProStudyScheduleBean> mCSProStudyScheduleBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Returns the live holder itself, so callers can observe it and can also set values on it
     * directly.
     */
    public MutableLiveData<CSProStudyScheduleBean> getCSProStudyScheduleBeanMutableLiveData() {
        return mCSProStudyScheduleBeanMutableLiveData;
    }

    /**
     * LiveData.setValue must be called on the main thread; active observers are then notified with
     * the new bean.
     */
    public void setCSProStudyScheduleBean(CSProStudyScheduleBean csProStudyScheduleBean) {
        mCSProStudyScheduleBeanMutableLiveData.setValue(csProStudyScheduleBean);
    }

}
