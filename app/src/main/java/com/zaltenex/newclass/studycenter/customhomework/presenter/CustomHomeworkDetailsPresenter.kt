/*
 * Fetches the details of one custom homework and reports either the data or a failure to the view.
 * Unlike the answers presenter, it has no fallback, so request errors go straight to the failure
 * callback.
 */
package com.zaltenex.newclass.studycenter.customhomework.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.repo.StudyCenterRepository

class CustomHomeworkDetailsPresenter : BaseMvpPresenter<CustomHomeworkDetailsContract.IView>(),
    CustomHomeworkDetailsContract.IPresenter {
    override fun getCustomHomeworkDetails(homeworkId: Long) {
        val customHomeworkDetailsRes = StudyCenterRepository.getInstance().iStudycenterApi
            .getCustomHomeworkDetail(ServiceFactory.getAccountService().hqToken, homeworkId)
        customHomeworkDetailsRes.toSubscribe(compositeSubscription, mvpView, {
            // A response that succeeds but has null data is still reported as a failure, with the
            // message "暂无内容".
            if (it.data != null) {
                mvpView.onGetCustomHomeworkDetailsSuccess(it.data!!)
            } else {
                mvpView.onGetCustomHomeworkDetailsFailure(HqException("暂无内容"))
            }
        }, {
            mvpView.onGetCustomHomeworkDetailsFailure(it)
        })
    }
}
