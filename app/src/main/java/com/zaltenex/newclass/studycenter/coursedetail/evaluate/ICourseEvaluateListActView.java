package com.zaltenex.newclass.studycenter.coursedetail.evaluate;

import android.content.Context;

import com.edu24.data.server.entity.EvaluateBean;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/** The screen listing a lesson's evaluations: the user's own one, pages of all, and their ends. */
public interface ICourseEvaluateListActView {

    CompositeSubscription getCompositeSubscription();

    Context getMyContext();

    void onGetOwnEvaluateSuccess(EvaluateBean evaluateBean);

    void onRefreshEvaluateListSuccess(List<EvaluateBean> list);

    void onGetEvaluateListSuccess(List<EvaluateBean> list);

    void onGetEvaluateListError(boolean isRefresh);

    void onNoMoreData(boolean isRefresh);

    void onNoData();
}
