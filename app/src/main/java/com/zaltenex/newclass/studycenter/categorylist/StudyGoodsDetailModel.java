/*
 * Plain mutable holder for one category data bean and a hasCSPro flag, with getters and setters
 * and no checks.
 */
package com.zaltenex.newclass.studycenter.categorylist;

import com.edu24.data.server.entity.StudyGoodsCategoryDataBean;

public class StudyGoodsDetailModel {

    private StudyGoodsCategoryDataBean mStudyGoodsCategoryDataBean;

    public StudyGoodsCategoryDataBean getStudyGoodsCategoryDataBean() {
        return mStudyGoodsCategoryDataBean;
    }

    public void setStudyGoodsCategoryDataBean(StudyGoodsCategoryDataBean studyGoodsCategoryDataBean) {
        mStudyGoodsCategoryDataBean = studyGoodsCategoryDataBean;
    }

    /**
     * Stays false until setHasCSPro is called.
     */
    private boolean hasCSPro;

    public boolean isHasCSPro() {
        return hasCSPro;
    }

    public void setHasCSPro(boolean hasCSPro) {
        this.hasCSPro = hasCSPro;
    }
}
