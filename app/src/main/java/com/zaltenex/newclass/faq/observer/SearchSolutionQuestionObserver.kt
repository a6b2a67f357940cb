/*
 * Connects a lifecycle owner to the similar-question search presenter. onCreate stores the owner,
 * creates the presenter and attaches this object as its view. Search results and failures are
 * passed straight to the supplied callback. onDestroy detaches the presenter and unregisters this
 * observer. Until onCreate has run, the presenter is null, so searchTitle does nothing.
 */
package com.zaltenex.newclass.faq.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.edu24.data.server.faq.response.SearchSolutionQuestionRes.SearchSolutionQuestionData
import com.zaltenex.newclass.faq.askquestion.presenter.SearchSolutionQuestionContract
import com.zaltenex.newclass.faq.askquestion.presenter.SearchSolutionQuestionPresenter

class SearchSolutionQuestionObserver(
    private val categoryId: Int?,
    private val callback: SearchSolutionQuestionContract.SearchSolutionQuestionView
) : DefaultLifecycleObserver, SearchSolutionQuestionContract.View {

    private var presenter: SearchSolutionQuestionContract.Presenter<SearchSolutionQuestionContract.View>? =
        null
    private var owner: LifecycleOwner? = null

    override fun onCreate(owner: LifecycleOwner) {
        this.owner = owner
        this.presenter = SearchSolutionQuestionPresenter()
        presenter?.onAttach(this)
    }

    /**
     * 获取当前categoryId
     */
    fun getCategoryId(): Int? {
        return categoryId
    }

    /**
     * 查询相似题
     */
    fun searchTitle(categoryId: Int?, title: String?, pageNo: Int) {
        // The page size is fixed at 10. The categoryId argument is used rather than the
        // constructor's value; callers who want that value pass getCategoryId().
        presenter?.searchSolutionQuestion(categoryId, title, pageNo, 10)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        // Unregistering here stops the destroyed owner from sending any further lifecycle
        // callbacks to this observer.
        owner.lifecycle.removeObserver(this)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }

    /**
     * This is true only once an owner has been stored and its lifecycle has not reached DESTROYED,
     * so it is false before onCreate.
     */
    override fun isActive(): Boolean {
        owner?.apply {
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                return true
            }
        }

        return false
    }

    override fun onSearchSolutionQuestionSuccess(dataList: List<SearchSolutionQuestionData>) {
        callback.onSearchSolutionQuestionSuccess(dataList)
    }

    override fun onSearchSolutionQuestionFailure(throwable: Throwable) {
        callback.onSearchSolutionQuestionFailure(throwable)
    }
}
