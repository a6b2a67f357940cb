package com.zaltenex.newclass.studycenter.coursedetail.evaluate;

/** Loads a lesson's evaluations page by page (queryType 1 the user's own, 2 all). */
public interface ICourseEvaluateListActPresenter {

    int getMorePageCount();

    void getNextEvaluateList(int id, int type, int queryType);

    void reset();

    void getEvaluateList(int id, int type, int queryType, boolean isShowDialog, boolean isRefresh);
}
