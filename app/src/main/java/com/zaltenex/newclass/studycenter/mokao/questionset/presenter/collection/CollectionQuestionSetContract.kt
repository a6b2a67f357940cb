/*
 * Pairs each presenter request for a collected-question set with its view callback:
 * getCollectionCount answers through onCollectionCount, and removeCollectionQuestion answers
 * through onRemoveCollection. isAl defaults to null.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection

import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CollectionQuestionSetContract {
    interface IView : MvpView {
        fun onCollectionCount(count: Int)
        fun onRemoveCollection(result:Boolean)
    }

    interface IPresenter : MvpPresenter<IView> {
        fun getCollectionCount(categoryId: Int, goodsId: Int, isAl: Int? = null)
        fun removeCollectionQuestion(categoryId: Int, goodsId: Int, isAl: Int? = null)
    }
}
