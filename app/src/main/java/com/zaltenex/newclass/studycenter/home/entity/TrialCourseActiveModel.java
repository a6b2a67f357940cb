package com.zaltenex.newclass.studycenter.home.entity;

import com.edu24.data.server.wechatsale.entity.ISaleBean;

/**
 * A trial course's activation check: whether it is active and, when it is not, the teacher's sale
 * code to add (or the error met while asking for it).
 */
public class TrialCourseActiveModel {

    private final boolean active;
    private ISaleBean iSaleBean;
    private Exception exception;

    public TrialCourseActiveModel(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public ISaleBean getISaleBean() {
        return iSaleBean;
    }

    public void setISaleBean(ISaleBean iSaleBean) {
        this.iSaleBean = iSaleBean;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
