/*
 * Pairs the play screen's presenter requests with the view callbacks that answer them. NPS and
 * bullet-support requests report only a Boolean. Bullet sending, own-evaluation and resource-log
 * requests have separate success and failure callbacks, carrying either a result or a Throwable.
 */
package com.zaltenex.newclass.cspro.presenter

import com.edu24.data.server.cspro.response.CSProLastUserResourceLogRes
import com.edu24.data.server.entity.EvaluateBean
import com.edu24.data.server.studycenter.response.SCBulletDetailsRes
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface CSProBasePlayContract {
    interface IPresenter : MvpPresenter<IView> {
        fun judgeUserNpsPopup(curDate: Long, goodsId: Int, productId: Int, categoryId: Int, isTimeCheck: Boolean)
        fun saveUserNpsEvaluate(goodsId: Int, productId: Int, categoryId: Int, pathId: Int, recommendValue: Int, resourceId: Int, npsType: Int)
        fun getIsSupportBulletChat(categoryId: Int)
        fun saveBulletChat(content: String?, playPoint: Int, goodsId: Int, type: Int, categoryId: Int, resId: Int, productId: Int, pathId: Int)
        fun getOwnEvaluate(objId: Int, objType: Int)
        fun getLastUserResourceLog(goodsId: Long, productId: Long, resourceId: Long)
    }

    interface IView : MvpView {
        /**
         * isTimeCheck repeats the flag passed to judgeUserNpsPopup, so the view can tell which
         * check produced the answer.
         */
        fun onGetNpsPopup(result: Boolean, isTimeCheck: Boolean)
        fun onSaveNpsEvaluate(result: Boolean)
        fun onGetSupportBulletChat(result: Boolean)
        /**
         * result may be null; errors and server-side rejections arrive through
         * onGetSaveBulletChatFailure instead.
         */
        fun onGetSaveBulletChat(result: SCBulletDetailsRes?)
        fun onGetSaveBulletChatFailure(throwable: Throwable?)
        /**
         * objId and objType repeat the request's values, so the view knows which object the
         * evaluation belongs to; the evaluation is null when none exists.
         */
        fun onGetOwnEvaluateSuccess(evaluateBean: EvaluateBean?, objId: Int, objType: Int)
        fun onGetOwnEvaluateFailure(throwable: Throwable?)
        fun onGetLastUserResourceLog(result: CSProLastUserResourceLogRes.LastUserResourceLog?)
        fun onGetLastUserResourceLogFailure(throwable: Throwable?)
    }
}
