/*
 * Connects a lifecycle owner to the answer-permission presenter. When the owner is created, it
 * builds the presenter, attaches itself as the view and runs a check for the given goods and
 * category. Results are forwarded unchanged to the callback. On destroy, the presenter is detached
 * and the observer removes itself from the lifecycle.
 */
package com.zaltenex.newclass.studycenter.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.edu24.data.DataApiFactory
import com.edu24.data.server.faq.entity.FAQCategory
import com.zaltenex.newclass.studycenter.answersdoubts.presenter.CheckAnswerPermissionContract
import com.zaltenex.newclass.studycenter.answersdoubts.presenter.CheckAnswerPermissionPresenter

class CheckAnswerPermissionObserver(private val goodsId: Long, val categoryId: Int?,
                                    private val callback: CheckAnswerPermissionContract.CheckAnswerPermissionView) : DefaultLifecycleObserver, CheckAnswerPermissionContract.View {


    private var owner: LifecycleOwner? = null
    private var presenter: CheckAnswerPermissionContract.Presenter<CheckAnswerPermissionContract.View>? = null

    /**
     * Runs only after the observer is added to an owner's lifecycle. Calling checkAnswerPermission
     * before then does nothing, because the presenter is still null.
     */
    override fun onCreate(owner: LifecycleOwner) {
        this.owner = owner
        presenter = CheckAnswerPermissionPresenter(DataApiFactory.getInstance().faqQuestionJApi)
        presenter!!.onAttach(this)
        presenter!!.checkAnswerPermission(goodsId, categoryId)
    }

    fun checkAnswerPermission(goodsId: Long, categoryId: Int?) {
        presenter?.checkAnswerPermission(goodsId, categoryId)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Reports false before onCreate has stored the owner, and after the owner reaches DESTROYED.
     */
    override fun isActive(): Boolean {
        return owner != null && owner?.lifecycle?.currentState != Lifecycle.State.DESTROYED
    }

    /**
     * The loading callbacks are empty, so no progress UI is shown through this observer.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun onGetCategoryList(dataList: List<FAQCategory>) {
        callback.onGetCategoryList(dataList)
    }

    override fun onCheckSuccess(hasEbook: Boolean) {
        callback.onCheckSuccess(hasEbook)
    }

    override fun onCheckFailure(throwable: Throwable) {
        callback.onCheckFailure(throwable)
    }
}
