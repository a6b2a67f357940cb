/*
 * Contract for a question-set screen. The presenter fetches the last record, the error count and
 * the collection count by category and goods, each with an optional isAl. Each request has its own
 * success and failure callback on the view.
 */
package com.zaltenex.newclass.cspro.questionset.presenter

import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

class CSProQuestionSetFragmentContract {
    interface IView: MvpView{
        fun onGetLastRecordSuccess(res: SCBaseResponseRes<QuestionSetRecordRes>?)
        fun onGetLastRecordFailed(t: Throwable)
        fun onGetCollectionCountResult(count: Int)
        fun onGetCollectionCountFailed(t: Throwable)
        fun onGetErrorCountResult(count: Int)
        fun onGetErrorCountFailed(t: Throwable)
    }
    interface IPresenter: MvpPresenter<IView>{
        fun getLastRecord( categoryId: Int, goodsId: Int, objType: Int, isAl: Int?)
        fun getErrorCount(categoryId: Int, goodsId: Int, isAl: Int?)
        fun getCollectionCount( categoryId: Int, goodsId: Int,  isAl: Int?)
    }
}
